package com.telrotro.fonts.ui.main.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.data.repository.ThemeRepository;
import com.telrotro.fonts.databinding.DialogDeleteCustomThemeBinding;
import com.telrotro.fonts.ui.adapter.MyThemeAdapter;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.adapter.CategoryThemeAdapter;
import com.telrotro.fonts.ui.adapter.ThemeAdapter;
import com.telrotro.fonts.ui.dialog.DialogDetailTheme;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.previewtheme.PreviewThemeFragment;
import com.telrotro.fonts.data.local.PreferenceColorKeyboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The Theme tab as a user meets it: MainActivity opens on it, the categories and the themes of
 * Room (thumb.json) and of the theme server (a MockWebServer that the url_themes setting names).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ThemeTabTest {
    static final int ONLINE_ID = 9001;
    MockWebServer server;
    MainActivity activity;
    ThemeFragment fragment;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestSupport.newProcess();
        server = new MockWebServer();
        byte[] zip = themeZip(context);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/theme")) {
                    return new MockResponse().setBody("{\"LastTimeLoaded\":5,\"Items\":[{\"category_name\":\"black\","
                            + "\"download_count\":\"7\",\"id_theme\":\"" + ONLINE_ID + "\",\"is_hot\":\"0\","
                            + "\"preview\":\"" + server.url("/preview.png") + "\",\"theme_name\":\"Served\","
                            + "\"url_theme\":\"" + server.url("/download/" + ONLINE_ID + ".zip") + "\"}]}");
                }
                if (request.getPath().startsWith("/download/")) {
                    return new MockResponse().setBody(new Buffer().write(zip));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("url_themes", server.url("/").toString()).commit();
    }

    /** Opens the app's main screen on its first tab and waits for the themes. */
    void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class)).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemeFragment) fragment = (ThemeFragment) f;
        }
        waitFor(() -> fragment.allThemes.size() > 1);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A served theme: the files of a theme (theme.json, its pictures) under <id>/, as the theme server zips it. */
    static byte[] themeZip(Context context) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zipAssets(context, zip, "theme/15", String.valueOf(ONLINE_ID));
        }
        return bytes.toByteArray();
    }

    static void zipAssets(Context context, ZipOutputStream zip, String path, String entry) throws Exception {
        String[] children = context.getAssets().list(path);
        if (children.length == 0) {
            zip.putNextEntry(new ZipEntry(entry));
            try (InputStream in = context.getAssets().open(path)) {
                in.transferTo(zip);
            }
            zip.closeEntry();
        }
        for (String child : children) {
            zipAssets(context, zip, path + "/" + child, entry + "/" + child);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    ThumbKeyboard byId(int id) {
        for (ThumbKeyboard t : fragment.allThemes) if (t.getId() == id) return t;
        return null;
    }

    void tapCategory(String key) {
        CategoryThemeAdapter adapter = fragment.categoryAdapter;
        for (int i = 0; i < adapter.categories.size(); i++) {
            if (adapter.categories.get(i).getKey().equals(key)) {
                fragment.binding.rcvSuggest.scrollToPosition(i);
                TestSupport.idle(2);
                ((CategoryThemeAdapter.ViewHolder) fragment.binding.rcvSuggest.findViewHolderForAdapterPosition(i))
                        .binding.rootLayout.performClick();
                TestSupport.idle(2);
                return;
            }
        }
        throw new AssertionError(key);
    }

    /** Taps the theme's card in the grid, then Preview in its detail dialog: the preview opens. */
    PreviewThemeFragment openPreview(int themeId) throws Exception {
        RecyclerView grid = fragment.binding.rcvThemes;
        int index = -1;
        for (int i = 0; i < fragment.themeAdapter.getItemCount(); i++) {
            grid.scrollToPosition(i);
            TestSupport.idle(2);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            if (holder instanceof ThemeAdapter.GetViewHolder && index < 0
                    && ((ThemeAdapter.GetViewHolder) holder).binding.txtNameKeyboard.getText().toString().equals(byId(themeId).getName())) {
                index = i;
                ((ThemeAdapter.GetViewHolder) holder).binding.customCusview.performClick();
            }
        }
        assertTrue("theme " + themeId + " in the grid", index >= 0);
        waitFor(() -> detail() != null);
        detail().binding.applyThemeButton.performClick();
        waitFor(() -> activity.previewThemeFragment != null && activity.previewThemeFragment.isVisible());
        return activity.previewThemeFragment;
    }

    DialogDetailTheme detail() {
        for (FragmentManager fm : new FragmentManager[]{fragment.getChildFragmentManager(),
                fragment.getParentFragmentManager(), activity.getSupportFragmentManager()}) {
            for (Fragment f : fm.getFragments()) if (f instanceof DialogDetailTheme) return (DialogDetailTheme) f;
        }
        return null;
    }

    @Test
    public void pickCategoryShowsItsThemes() throws Exception {
        start();
        tapCategory("Black");
        assertEquals("Black", fragment.selectedCategory);
        assertTrue(fragment.themeAdapter.items.contains(byId(15)));
        assertTrue(fragment.themeAdapter.items.contains(byId(ONLINE_ID)));
        for (ThumbKeyboard t : fragment.themeAdapter.items) assertEquals("Black", t.getFilterCategories());
    }

    @Test
    public void applyLocalTheme() throws Exception {
        start();
        PreviewThemeFragment preview = openPreview(6);
        preview.binding.tvThemeName.performClick();
        waitFor(() -> "6".equals(RepositoryProvider.getEntryPoint().getResourceRepository().getIdTheme()));
        assertEquals("6", Hawk.get("HAWK_ID_THEME_APPLY"));
        assertEquals("6", PreferenceColorKeyboard.getKeyboardColor(activity, "THEM_ID", ""));
    }

    @Test
    public void downloadServedThemeAndApplyIt() throws Exception {
        start();
        PreviewThemeFragment preview = openPreview(ONLINE_ID);
        preview.binding.tvThemeName.performClick();
        String id = String.valueOf(ONLINE_ID);
        waitFor(() -> id.equals(Hawk.get("HAWK_ID_THEME_APPLY", "")));
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "themeon/" + ONLINE_ID);
        assertTrue(new File(dir, "theme.json").isFile());
        assertEquals(id, PreferenceColorKeyboard.getKeyboardColor(activity, "THEM_ID", ""));
        waitFor(() -> id.equals(RepositoryProvider.getEntryPoint().getResourceRepository().getIdTheme()));
    }

    @Test
    public void deleteMyTheme() throws Exception {
        File thumb = new File(RuntimeEnvironment.getApplication().getFilesDir(), "custom_theme1.png");
        thumb.createNewFile();
        MyTheme mine = new MyTheme();
        mine.setId(7);
        mine.setName("Mine");
        mine.setLinkThumb(thumb.getPath());
        ThemeRepository repository = RepositoryProvider.getEntryPoint().getThemeRepository();
        repository.addMyThemeToRoom(mine).subscribe();
        waitFor(() -> repository.getListMyTheme().blockingGet().size() == 1);
        start();
        tapCategory("My theme");
        waitFor(() -> fragment.myThemeAdapter.themes.size() == 1);
        RecyclerView grid = fragment.binding.rcvFontsPreview;
        TestSupport.idle(2);
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; holder == null && i < fragment.myThemeAdapter.getItemCount(); i++) {
            if (grid.findViewHolderForAdapterPosition(i) instanceof MyThemeAdapter.HolderTheme) {
                holder = grid.findViewHolderForAdapterPosition(i);
            }
        }
        ((MyThemeAdapter.HolderTheme) holder).binding.tvState.performClick();
        TestSupport.idle(2);
        ViewGroup content = fragment.deleteDialog.findViewById(android.R.id.content);
        DialogDeleteCustomThemeBinding dialog = DataBindingUtil.getBinding(content.getChildAt(0));
        dialog.btnDelete.performClick();
        waitFor(() -> !thumb.exists());
        assertTrue(repository.getListMyTheme().blockingGet().isEmpty());
        assertEquals(0, fragment.myThemeAdapter.themes.size());
    }
}
