/*
 * Robolectric tests for the Theme tab and the custom theme maker. setUp starts a MockWebServer
 * whose dispatcher serves a theme list, a background list, a blue PNG and a zip of bundled asset
 * theme 15 filed under ONLINE_ID, and writes the server's base URL to the url_themes preference.
 * start() then builds MainActivity and waits until ThemeFragment has themes. Tests drive
 * categories, the detail dialog, the preview and apply, and the maker's background, key, effect
 * and sound pages, checking Hawk, preferences, files and the Room repository. waitFor is how every
 * step waits for background work: it advances the main looper and sleeps in turns until a
 * condition holds. The server is shut down after every test.
 */
package com.telrotro.fonts.ui.main.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.preference.PreferenceManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.data.remote.RetrofitClient;
import com.telrotro.fonts.data.repository.ThemeRepository;
import com.telrotro.fonts.databinding.DialogDeleteCustomThemeBinding;
import com.telrotro.fonts.ui.adapter.MyThemeAdapter;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.adapter.CategoryThemeAdapter;
import com.telrotro.fonts.ui.adapter.ThemeAdapter;
import com.telrotro.fonts.ui.dialog.DialogDetailTheme;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.adapter.EffectAdapter;
import com.telrotro.fonts.ui.adapter.FontColorAdapter;
import com.telrotro.fonts.ui.main.customtheme.CustomThemeFragment;
import com.telrotro.fonts.ui.main.customtheme.adapter.BackgroundAdapter;
import com.telrotro.fonts.ui.main.customtheme.adapter.PopularButtonAdapter;
import com.telrotro.fonts.ui.main.customtheme.adapter.SoundAdapter;
import com.telrotro.fonts.ui.main.customtheme.background.BackgroundFragment;
import com.telrotro.fonts.ui.main.customtheme.effect.EffectFragment;
import com.telrotro.fonts.ui.main.customtheme.key.KeyFragment;
import com.telrotro.fonts.ui.main.customtheme.sound.SoundFragment;
import com.telrotro.fonts.views.demokb.PreviewCustomKeyboardMyTheme;
import com.telrotro.fonts.views.demokb.ViewKey;
import com.telrotro.fonts.ui.main.previewtheme.PreviewThemeFragment;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.PreferenceColorKeyboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import servers.StandInServers;

/**
 * The Theme tab as a user meets it: MainActivity opens on it, the categories and the themes of
 * Room (thumb.json) and of the theme server (a MockWebServer that the url_themes setting names).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ThemeTabTest {
    /**
     * The served theme's id. The zip's entries sit under this number, the list body names it as
     * id_theme, and the download path ends in it, so byId(ONLINE_ID) depends on all three
     * agreeing.
     */
    static final int ONLINE_ID = 9001;
    /** The served background: a blue picture. */
    static final byte[] SKY = png(Color.BLUE);
    /**
     * Set by setUp for each test and shut down in tearDown.
     */
    MockWebServer server;
    /**
     * activity and fragment are null until start() runs; every helper that reads them needs
     * start() first.
     */
    MainActivity activity;
    ThemeFragment fragment;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Called before the server starts and before url_themes is written below.
        TestSupport.newProcess();
        server = new MockWebServer();
        // The zip is built once, before the dispatcher, so every download request gets the same
        // bytes.
        byte[] zip = themeZip(context);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // startsWith accepts any path beginning with "/theme". The body's first entry has
                // no id_theme, and the second entry's preview and download URLs point back at this
                // server.
                if (request.getPath().startsWith("/theme")) {
                    // An entry without its id is left out; the served list still shows.
                    return new MockResponse().setBody("{\"LastTimeLoaded\":5,\"Items\":["
                            + "{\"category_name\":\"black\",\"download_count\":\"1\",\"is_hot\":\"0\",\"preview\":\"p.png\","
                            + "\"theme_name\":\"No id\",\"url_theme\":\"t.zip\"},{\"category_name\":\"black\","
                            + "\"download_count\":\"7\",\"id_theme\":\"" + ONLINE_ID + "\",\"is_hot\":\"0\","
                            + "\"preview\":\"" + server.url("/preview.png") + "\",\"theme_name\":\"Served\","
                            + "\"url_theme\":\"" + server.url("/download/" + ONLINE_ID + ".zip") + "\"}]}");
                }
                // Exact paths: "/background/sky.png" gets the PNG, and "/background" alone gets
                // the list that names it twice, as picture and thumbnail.
                if (request.getPath().equals("/background/sky.png")) {
                    return new MockResponse().setBody(new Buffer().write(SKY));
                }
                if (request.getPath().equals("/background")) {
                    return new MockResponse().setBody("{\"Items\":[{\"id_bg\":\"1\",\"link_bg\":\""
                            + server.url("/background/sky.png") + "\",\"link_bg_thumb\":\"" + server.url("/background/sky.png") + "\"}]}");
                }
                if (request.getPath().startsWith("/download/")) {
                    return new MockResponse().setBody(new Buffer().write(zip));
                }
                // Any other path, for example "/preview.png" named in the theme list, gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // commit() writes synchronously, so the URL is stored before start() builds the activity.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("url_themes", server.url("/").toString()).commit();
    }

    /** Opens the app's main screen on its first tab and waits for the themes. */
    void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class)).setup().get();
        // Keeps the last ThemeFragment attached. If there is none, fragment stays null and the
        // condition in waitFor throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemeFragment) fragment = (ThemeFragment) f;
        }
        // Waits until allThemes holds at least two themes.
        waitFor(() -> fragment.allThemes.size() > 1);
    }

    @After
    public void tearDown() throws Exception {
        // Each test gets its own server from setUp, so each one is shut down here.
        server.shutdown();
    }

    /** A served theme: the files of a theme (theme.json, its pictures) under <id>/, as the theme server zips it. */
    static byte[] themeZip(Context context) throws Exception {
        // The try-with-resources closes the ZipOutputStream, which writes the zip's central
        // directory before the bytes are read.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zipAssets(context, zip, "theme/15", String.valueOf(ONLINE_ID));
        }
        return bytes.toByteArray();
    }

    static void zipAssets(Context context, ZipOutputStream zip, String path, String entry) throws Exception {
        // AssetManager.list gives an empty array for a file, so an empty result is treated as a
        // leaf and copied as one entry. Otherwise each child is recursed with "/child" added to
        // both the asset path and the entry name, so "theme/15/theme.json" becomes
        // "9001/theme.json".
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

    static byte[] png(int colour) {
        // A 40×30 bitmap filled with one colour and stored as lossless PNG, so its centre pixel is
        // exactly that colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the main looper by 200 ms and sleeps 20 ms so other threads can
        // finish. 300 rounds come to 60 s of looper time and 6 s of real time before the "timed
        // out" assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    ThumbKeyboard byId(int id) {
        // Linear search of the tab's themes; returns null when the id is absent.
        for (ThumbKeyboard t : fragment.allThemes) if (t.getId() == id) return t;
        return null;
    }

    void tapCategory(String key) {
        CategoryThemeAdapter adapter = fragment.categoryAdapter;
        for (int i = 0; i < adapter.categories.size(); i++) {
            // Keys are compared exactly, so "Black" and "black" are different. With no match, an
            // AssertionError names the key.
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
        // Every adapter position is scrolled into view so its holder exists. Only GetViewHolder
        // rows are compared by their shown name, and only the first match is clicked because of
        // the index guard.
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
        // Fails when no card shows the theme's name.
        assertTrue("theme " + themeId + " in the grid", index >= 0);
        waitFor(() -> detail() != null);
        // applyThemeButton in the detail dialog is what opens the preview, awaited on the next
        // line.
        detail().binding.applyThemeButton.performClick();
        waitFor(() -> activity.previewThemeFragment != null && activity.previewThemeFragment.isVisible());
        return activity.previewThemeFragment;
    }

    DialogDetailTheme detail() {
        // The dialog is searched in the child, parent and activity managers in that order, and the
        // first DialogDetailTheme found is returned.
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
        // Both the bundled theme 15 and the served one must be in the "Black" list. The served
        // entry's category_name is "black", yet every item must report getFilterCategories
        // "Black".
        assertTrue(fragment.themeAdapter.items.contains(byId(15)));
        assertTrue(fragment.themeAdapter.items.contains(byId(ONLINE_ID)));
        for (ThumbKeyboard t : fragment.themeAdapter.items) assertEquals("Black", t.getFilterCategories());
    }

    @Test
    public void themeTabListsTheBuiltInThemesAndThoseOfTheStandInServers() throws Exception {
        try (MockWebServer servers = StandInServers.start(RuntimeEnvironment.getApplication())) {
            start();
            waitFor(() -> byId(9001) != null && byId(9002) != null);
            for (int id : new int[] {1, 6, 15}) assertTrue("built-in theme " + id, byId(id) != null);
            assertEquals("Mint", byId(9001).getName());
            assertEquals("White", byId(9001).getFilterCategories());
            assertEquals("true", byId(9001).getIsBest());
            assertEquals(servers.url("/download/9001.zip").toString(), byId(9001).getUrlOnline());
        }
    }

    @Test
    public void applyLocalTheme() throws Exception {
        start();
        PreviewThemeFragment preview = openPreview(6);
        // Tapping tvThemeName in the preview applies the theme. Its id then reaches the
        // repository, Hawk and the "THEM_ID" colour preference.
        preview.binding.tvThemeName.performClick();
        waitFor(() -> "6".equals(RepositoryProvider.getEntryPoint().getResourceRepository().getIdTheme()));
        assertEquals("6", Hawk.get("HAWK_ID_THEME_APPLY"));
        assertEquals("6", PreferenceColorKeyboard.getKeyboardColor(activity, "THEM_ID", ""));
        // The theme's load ends on the main looper; it must not end in the next test.
        waitFor(() -> activity.getString(R.string.theme_applied).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadServedThemeAndApplyIt() throws Exception {
        start();
        // The served theme is not on the device, so applying it has to download and unpack the zip
        // first.
        PreviewThemeFragment preview = openPreview(ONLINE_ID);
        preview.binding.tvThemeName.performClick();
        String id = String.valueOf(ONLINE_ID);
        waitFor(() -> id.equals(Hawk.get("HAWK_ID_THEME_APPLY", "")));
        // The zip's "9001/…" entries must end up under filesDir/themeon/9001, theme.json included.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "themeon/" + ONLINE_ID);
        assertTrue(new File(dir, "theme.json").isFile());
        assertEquals(id, PreferenceColorKeyboard.getKeyboardColor(activity, "THEM_ID", ""));
        waitFor(() -> id.equals(RepositoryProvider.getEntryPoint().getResourceRepository().getIdTheme()));
        waitFor(() -> activity.getString(R.string.theme_applied).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteMyTheme() throws Exception {
        // The thumbnail file is created so the test can show that deletion removes it.
        File thumb = new File(RuntimeEnvironment.getApplication().getFilesDir(), "custom_theme1.png");
        thumb.createNewFile();
        MyTheme mine = new MyTheme();
        mine.setId(7);
        mine.setName("Mine");
        mine.setLinkThumb(thumb.getPath());
        ThemeRepository repository = RepositoryProvider.getEntryPoint().getThemeRepository();
        // The insert runs asynchronously, so the repository is polled until it lists the theme
        // before the tab is opened.
        repository.addMyThemeToRoom(mine).subscribe();
        waitFor(() -> repository.getListMyTheme().blockingGet().size() == 1);
        start();
        tapCategory("My theme");
        waitFor(() -> fragment.myThemeAdapter.themes.size() == 1);
        RecyclerView grid = fragment.binding.rcvFontsPreview;
        TestSupport.idle(2);
        RecyclerView.ViewHolder holder = null;
        // Takes the first HolderTheme among the laid-out positions, skipping holders of other
        // types.
        for (int i = 0; holder == null && i < fragment.myThemeAdapter.getItemCount(); i++) {
            if (grid.findViewHolderForAdapterPosition(i) instanceof MyThemeAdapter.HolderTheme) {
                holder = grid.findViewHolderForAdapterPosition(i);
            }
        }
        ((MyThemeAdapter.HolderTheme) holder).binding.tvState.performClick();
        TestSupport.idle(2);
        // The delete dialog's binding is recovered from the first child of its content view;
        // btnDelete then removes the file, the Room row and the adapter item.
        ViewGroup content = fragment.deleteDialog.findViewById(android.R.id.content);
        DialogDeleteCustomThemeBinding dialog = DataBindingUtil.getBinding(content.getChildAt(0));
        dialog.btnDelete.performClick();
        waitFor(() -> !thumb.exists());
        assertTrue(repository.getListMyTheme().blockingGet().isEmpty());
        assertEquals(0, fragment.myThemeAdapter.themes.size());
    }

    /** A finger on tab {@code index} of the custom theme's bar; returns its page. */
    static <F extends Fragment> F page(CustomThemeFragment custom, int index, Class<F> type) {
        TestSupport.fingerTap(custom.binding.bottomNavigation.cells.get(index).binding.getRoot());
        TestSupport.idle(2);
        for (Fragment f : custom.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    /** A finger on the row of {@code list} at {@code position}, on the picture that {@code target} picks. */
    static void tapRow(RecyclerView list, int position, Function<RecyclerView.ViewHolder, View> target) {
        list.scrollToPosition(position);
        TestSupport.idle(2);
        // The finger goes on the view that target picks from the holder at that position, after
        // scrolling so the holder exists.
        TestSupport.fingerTap(target.apply(list.findViewHolderForAdapterPosition(position)));
        TestSupport.idle(2);
    }

    /**
     * Unwraps one InsetDrawable and reads the centre pixel of the underlying bitmap; a 40×30
     * bitmap is read at (20, 15). Any drawable other than a BitmapDrawable after unwrapping fails
     * the cast.
     */
    static int centre(Drawable drawable) {
        if (drawable instanceof InsetDrawable) drawable = ((InsetDrawable) drawable).getDrawable();
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The Theme tab's add button opens the theme maker on a new theme. */
    CustomThemeFragment openCustomTheme() throws Exception {
        start();
        // Tapping tvAddThemes must bring up the activity's customThemeFragment.
        TestSupport.fingerTap(activity.findViewById(R.id.tvAddThemes));
        TestSupport.idle(2);
        waitFor(() -> activity.customThemeFragment != null && activity.customThemeFragment.isVisible());
        TestSupport.idle(2);
        return activity.customThemeFragment;
    }

    @Test
    public void makeCustomTheme() throws Exception {
        CustomThemeFragment custom = openCustomTheme();
        PreviewCustomKeyboardMyTheme preview = custom.binding.keyboardPreview;
        BackgroundFragment background = page(custom, 0, BackgroundFragment.class);
        waitFor(() -> background.adapter.getItemCount() > 2);
        // Adapter row 1 is a choose row whose gallery icon opens colorDialog, which is dismissed
        // before going on.
        tapRow(background.binding.recyclerView, 1, h -> ((BackgroundAdapter.ViewHolder) h).chooseBinding.imgIcGallery);
        assertTrue(background.colorDialog.isAdded());
        background.colorDialog.dismiss();
        int forest = 0;
        while (!background.backgrounds.get(forest).getFileName().equals("bgforest.jpg")) forest++;
        // The background list is shifted by two in the adapter, so the forest entry at index
        // forest is tapped at position forest + 2.
        tapRow(background.binding.recyclerView, forest + 2, h -> ((BackgroundAdapter.ViewHolder) h).thumbnailBinding.imgDown);
        Bitmap forestPicture = BitmapFactory.decodeStream(activity.getAssets().open("customize/background/bgforest.jpg"));
        // The preview's centre pixel is compared with the forest picture's pixel at (0, 0).
        waitFor(() -> preview.getBackgroundImageView().getDrawable() instanceof BitmapDrawable
                && centre(preview.getBackgroundImageView().getDrawable()) == forestPicture.getPixel(0, 0));

        KeyFragment key = page(custom, 1, KeyFragment.class);
        waitFor(() -> key.popularAdapter.getItemCount() > 1 && key.fontColorAdapter.getItemCount() > 2);
        // The key's colour before the tap, so the wait below passes only once the popular button
        // has changed it.
        int keyBefore = centre(preview.keyNormal);
        tapRow(key.binding.colorFontList, 1, h -> ((PopularButtonAdapter.ViewHoler) h).binding.imgKey);
        waitFor(() -> centre(preview.keyNormal) != keyBefore);
        // The colour row at position 2 sets the label colour to the parsed getColorStart of
        // colorList entry 2.
        tapRow(key.binding.simpleButtonList, 2, h -> ((FontColorAdapter.ViewHolder) h).binding.imgColor);
        int textColour = Color.parseColor(key.colorList.get(2).getColorStart());
        waitFor(() -> ((ViewKey) preview.keys.get(0)).label.getCurrentTextColor() == textColour);

        EffectFragment effect = page(custom, 2, EffectFragment.class);
        waitFor(() -> effect.adapter.getItemCount() > 1);
        // The effect starts empty, and picking effect row 1 must set one.
        assertNull(preview.effectDrawable);
        tapRow(effect.binding.recyclerView, 1, h -> ((EffectAdapter.ViewHolder) h).binding.imgBg);
        waitFor(() -> preview.effectDrawable != null);

        SoundFragment sound = page(custom, 3, SoundFragment.class);
        waitFor(() -> sound.adapter.getItemCount() > 1);
        tapRow(sound.binding.rcvSound, 1, h -> ((SoundAdapter.ViewHolder) h).binding.effectImage);
        // Picking sound row 1 must create the preview's player, named "click".
        waitFor(() -> preview.mediaPlayer != null);
        assertEquals("click", preview.soundName);
        SeekBar volume = sound.binding.viewSeekBar.binding.seekBar;
        volume.setProgress(40);
        // setProgress alone does not call onStopTrackingTouch, so the shadow's listener is called
        // directly; the progress of 40 is expected to be saved as 0.4.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        TestSupport.idle(2);

        // imgShare opens the name dialog, and Ok with "Forest" saves the theme to Room.
        custom.binding.imgShare.performClick();
        TestSupport.idle(2);
        custom.nameDialog.binding.edtName.setText("Forest");
        custom.nameDialog.binding.tvOk.performClick();
        ThemeRepository repository = RepositoryProvider.getEntryPoint().getThemeRepository();
        waitFor(() -> repository.getListMyTheme().blockingGet().size() == 1);
        MyTheme saved = repository.getListMyTheme().blockingGet().get(0);
        assertEquals("Forest", saved.getName());
        assertEquals("file:///android_asset/customize/background/bgforest.jpg", saved.getBackground());
        assertEquals(key.popularButtons.get(1).getId(), saved.getButton());
        assertEquals("heart", saved.getEffect());
        assertEquals("click", saved.getSound());
        assertEquals(0.4f, saved.getVolumeSound(), 0.001f);
        assertTrue(new File(saved.getLinkThumb()).length() > 0);
        // After saving, the maker closes. The new theme is then found under "My theme" and applied
        // through the detail dialog and the preview.
        waitFor(() -> !custom.isVisible());
        tapCategory("My theme");
        waitFor(() -> fragment.myThemeAdapter.themes.size() == 1);
        TestSupport.idle(2);
        RecyclerView grid = fragment.binding.rcvFontsPreview;
        for (int i = 0; i < fragment.myThemeAdapter.getItemCount(); i++) {
            if (grid.findViewHolderForAdapterPosition(i) instanceof MyThemeAdapter.HolderTheme) {
                ((MyThemeAdapter.HolderTheme) grid.findViewHolderForAdapterPosition(i)).binding.getRoot().performClick();
                break;
            }
        }
        waitFor(() -> detail() != null);
        detail().binding.applyThemeButton.performClick();
        waitFor(() -> activity.previewThemeFragment != null && activity.previewThemeFragment.isVisible());
        activity.previewThemeFragment.binding.tvThemeName.performClick();
        waitFor(() -> ("" + saved.getId()).equals(Hawk.get("HAWK_ID_THEME_APPLY")));
        // Applying a custom theme stores its background path and its sound name in the shared
        // preferences.
        assertEquals(saved.getBackground(), MySharePreferences.getString2("PATH_THEME_CUSTOMIZE_BACKGROUND_DOWNLOADED"));
        assertEquals("click", MySharePreferences.getString2("key effect sound"));
        // The theme's load ends on the main looper; it must not end in the next test.
        waitFor(() -> activity.getString(R.string.theme_applied).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backgroundFromDevicePictureThroughCrop() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 400×300 all-magenta picture, so any crop of it still has a magenta centre.
        Bitmap magenta = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        magenta.eraseColor(Color.MAGENTA);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            magenta.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CustomThemeFragment custom = openCustomTheme();
        BackgroundFragment background = page(custom, 0, BackgroundFragment.class);
        waitFor(() -> background.adapter.getItemCount() > 2);
        tapRow(background.binding.recyclerView, 0, h -> ((BackgroundAdapter.ViewHolder) h).chooseBinding.imgIcGallery);
        // The gallery row starts a chooser for a result; receiveResult answers it with the
        // picture's file Uri.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> activity.cropFragment != null && activity.cropFragment.binding.imgSave.getVisibility() == View.VISIBLE);
        activity.cropFragment.binding.imgSave.performClick();
        // After the crop is saved, the theme's background must be a file under
        // filesDir/customize/background.
        waitFor(() -> custom.theme.getBackground().startsWith(new File(activity.getFilesDir(), "customize/background").getPath()));
        // The picked picture becomes backgrounds entry 0, marked as from the device and holding
        // the same path as the theme.
        assertTrue(background.backgrounds.get(0).isImageFromDevice());
        assertEquals(custom.theme.getBackground(), background.backgrounds.get(0).getPathDownloaded());
        PreviewCustomKeyboardMyTheme preview = custom.binding.keyboardPreview;
        waitFor(() -> centre(preview.getBackgroundImageView().getDrawable()) == Color.MAGENTA);
        // Saving the crop must also remove the crop fragment.
        assertFalse(activity.cropFragment.isAdded());
    }

    @Test
    public void servedBackgroundDownloadsOnTap() throws Exception {
        // The background API's client is built once a process, from the url_background setting.
        RetrofitClient.backgroundRetrofit = null;
        // The server's base URL is written with commit() before the maker opens, so the rebuilt
        // client uses it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("url_background", server.url("/").toString()).commit();
        CustomThemeFragment custom = openCustomTheme();
        BackgroundFragment background = page(custom, 0, BackgroundFragment.class);
        waitFor(() -> background.backgrounds.stream().anyMatch(b -> "sky.png".equals(b.getFileName())));
        int sky = 0;
        while (!"sky.png".equals(background.backgrounds.get(sky).getFileName())) sky++;
        // sky.png's index is shifted by the two choose rows, and its download view is tapped.
        tapRow(background.binding.recyclerView, sky + 2, h -> ((BackgroundAdapter.ViewHolder) h).thumbnailBinding.imgDown);
        File saved = new File(activity.getFilesDir(), "customize/background/sky.png");
        // The download is stored under filesDir/customize/background with the served name, and the
        // theme's background points at it.
        waitFor(() -> custom.theme.getBackground().equals(saved.getAbsolutePath()));
        assertTrue(saved.length() > 0);
        // Saved as a JPEG: blue within its loss.
        waitFor(() -> Color.blue(centre(custom.binding.keyboardPreview.getBackgroundImageView().getDrawable())) > 200
                && Color.red(centre(custom.binding.keyboardPreview.getBackgroundImageView().getDrawable())) < 60);
        // Cleared again, so a later test builds the client from its own setting.
        RetrofitClient.backgroundRetrofit = null;
    }

    @Test
    public void leavingUnsavedThemeAsksFirst() throws Exception {
        CustomThemeFragment custom = openCustomTheme();
        // Back on a new, unsaved theme must ask through doNotSaveDialog and not close at once.
        activity.onBackPressed();
        TestSupport.idle(2);
        assertTrue(custom.doNotSaveDialog.isShowing());
        // Keep editing closes the question and leaves the maker open.
        custom.doNotSaveDialog.findViewById(R.id.tvKeepEditing).performClick();
        TestSupport.idle(2);
        assertTrue(custom.isVisible());
        activity.onBackPressed();
        TestSupport.idle(2);
        // Leave closes the maker without saving anything to Room.
        custom.doNotSaveDialog.findViewById(R.id.tvLeave).performClick();
        TestSupport.idle(2);
        assertFalse(custom.isVisible());
        assertTrue(RepositoryProvider.getEntryPoint().getThemeRepository().getListMyTheme().blockingGet().isEmpty());
        // viewGone reopens the maker; the same fragment instance becomes visible again.
        fragment.binding.viewGone.performClick();
        waitFor(custom::isVisible);
        activity.onBackPressed();
        TestSupport.idle(2);
        // Back must ask again on the reopened, still unsaved theme.
        assertTrue("a new theme asks again", custom.doNotSaveDialog.isShowing());
    }
}
