/*
 * Drives the keyboard service under Robolectric against one local MockWebServer, which answers for
 * both the GIF API and the translate API, and checks what the GIF panel, its strip search and the
 * translate bar show and write into the text field. setUp must run in this order: start the
 * server, point both URL settings at it, clear the two static Retrofit client fields, then open
 * the keyboard. The dispatcher records each API path in apiPaths in arrival order, so tests can
 * assert on the first, second or last request. tearDown stops the server and empties
 * FileProvider's static root cache before the next test.
 */
package com.android.inputmethod.latinh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.remote.RetrofitClient;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The keyboard's GIF panel and translate bar on a text field, against a Klipy server and a
 * translate server on this machine (one MockWebServer that the url_klipy and url_translate
 * settings name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LatinIMETest.ShadowImmWithSubtypes.class)
public class ServedPanelsTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own server and its own
     * recorded paths.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds API requests only, so GIF file downloads never shift the indexes: 0 is the trending
     * request and 1 is the first search. It is copy-on-write because the dispatcher adds from the
     * server's threads while the test reads from its own.
     */
    private final List<String> apiPaths = new CopyOnWriteArrayList<>();
    /** How long the trending page takes to arrive. */
    private long trendingDelayMs;
    /**
     * The view lookups in find go through this helper's strip root view.
     */
    private final LatinIMETest keyboard = new LatinIMETest();

    /** A Klipy page of count GIFs named after the query, each with its sm, md and hd file. */
    private String gifPage(String query, int count) {
        StringBuilder gifs = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // For query "trending" and count 2 this gives /trending0.gif and /trending1.gif on
            // this server. The same object fills hd, md and sm, so whichever size the panel loads,
            // the URL is the same.
            String url = server.url("/" + query + i + ".gif").toString();
            String file = "{\"gif\":{\"url\":\"" + url + "\",\"width\":10,\"height\":10}}";
            // A comma goes before every item except the first. Each item's title is the query.
            gifs.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"").append(query)
                    .append("\",\"file\":{\"hd\":").append(file).append(",\"md\":").append(file)
                    .append(",\"sm\":").append(file).append("}}");
        }
        // The items are wrapped in a one-page envelope: current_page 1 and has_next false.
        return "{\"result\":true,\"data\":{\"data\":[" + gifs + "],\"current_page\":1,\"has_next\":false}}";
    }

    /**
     * The translate server answers nested arrays whose first holds [translation, original] pieces,
     * and refuses French; the Klipy server answers its trending and search pages; any other path is
     * a GIF file.
     */
    private MockResponse serve(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        // Translate requests are recorded and answered from the query, except that tl=fr gets a
        // 400. That refusal is what the refused-pair test waits on.
        if (request.getPath().startsWith("/translate_a/")) {
            apiPaths.add(request.getPath());
            String query = url.queryParameter("q");
            if ("fr".equals(url.queryParameter("tl"))) {
                return new MockResponse().setResponseCode(400);
            }
            // Only "good morning" gets a real translation. Anything else comes back bracketed,
            // e.g. q=hi gives [hi], which lets the asserts tell translated text from typed text.
            String translated = query.equals("good morning") ? "bonjour" : "[" + query + "]";
            // For the phrase above the body is [[["bonjour","good
            // morning",null,null,1]],null,"en"].
            return new MockResponse().setBody("[[[\"" + translated + "\",\"" + query + "\",null,null,1]],null,\"en\"]");
        }
        if (request.getPath().startsWith("/api/")) {
            apiPaths.add(request.getPath());
            // Trending pages hold 2 GIFs and searches hold 3, so the adapter's item count alone
            // tells which page the grid shows. trendingDelayMs holds back only the trending body.
            return request.getPath().contains("/gifs/trending")
                    ? new MockResponse().setBody(gifPage("trending", 2)).setBodyDelay(trendingDelayMs, TimeUnit.MILLISECONDS)
                    : new MockResponse().setBody(gifPage(url.queryParameter("q"), 3));
        }
        // Any other path is a GIF download, answered with the six ASCII bytes that the last test
        // reads back from the cached file.
        return new MockResponse().setBody("GIF89a");
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        // A single dispatcher routes all three kinds of path through serve.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        server.start();
        Context context = ApplicationProvider.getApplicationContext();
        // Both settings name the server's root. commit() writes them synchronously, so they are
        // stored before the keyboard starts at the end of setUp.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("url_klipy", server.url("/").toString())
                .putString("url_translate", server.url("/").toString()).commit();
        // Clears both static client fields, so no client aimed at an earlier test's stopped server
        // stays in them.
        RetrofitClient.klipyRetrofit = null;
        RetrofitClient.translateRetrofit = null;
        keyboard.startKeyboardOnTextField();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // FileProvider keeps the roots under this test's app folders in a static map; the app of the
        // next test (as a new process) has other folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it; it is a static field, so it is read with a
        // null target.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The palette, GIF panel and translate bar views are all looked up from the strip's root view
     * rather than from the editor.
     */
    private <T extends View> T find(int id) {
        return keyboard.strip().getRootView().findViewById(id);
    }

    /** Strip icon 0 opens the emoji palette, whose GIF button opens the GIF panel. */
    private void openGifPanel() {
        keyboard.fontChip(0).performClick();
        // Runs what the chip click posted on the main looper, so the palette's GIF button can be
        // found before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        find(R.id.emoji_keyboard_gif).performClick();
    }

    private RecyclerView gifGrid() {
        return find(R.id.gifsGridView);
    }

    @Test
    public void gifPanelListsTheTrendingGifsThenThoseTheStripSearchFinds() throws Exception {
        openGifPanel();
        // A count of 2 means the grid holds the trending page, since searches return 3.
        keyboard.idleUntil(() -> gifGrid().getAdapter().getItemCount() == 2);
        // The first API request is trending, page 1, 50 per page.
        assertEquals("/api/v1/YOUR_KLIPY_API_KEY/gifs/trending?per_page=50&page=1", apiPaths.get(0));
        assertFalse(find(R.id.tvNoData).isShown() || find(R.id.btnRetry).isShown()); // the error row shows no more

        // Its search: the keys type into the strip's field, enter searches.
        find(R.id.tvSearchGif).performClick();
        keyboard.type("cat");
        assertEquals("cat", keyboard.strip().getTextSearch());
        // The editor stays empty, which shows the keys typed only into the strip's search field.
        assertEquals("", keyboard.editText.getText().toString());
        keyboard.tap("↵");
        // Waits for 3 items, which is the search page arriving after enter.
        keyboard.idleUntil(() -> gifGrid().getAdapter().getItemCount() == 3);
        assertTrue(gifGrid().isShown());
        // The main keyboard view is gone while the search results show.
        assertEquals(View.GONE, KeyboardSwitcher.getInstance().getMainKeyboardView().getVisibility());
        assertEquals("/api/v1/YOUR_KLIPY_API_KEY/gifs/search?q=cat&per_page=50&page=1", apiPaths.get(1));
    }

    @Test
    public void stripSearchMadeWhileTheTrendingGifsLoadShowsWhatItFinds() throws Exception {
        // The trending body arrives 1.5 s late, so the search is typed and sent while trending is
        // still loading. The wait for 3 items then shows that the search results reached the grid.
        trendingDelayMs = 1500;
        openGifPanel();
        find(R.id.tvSearchGif).performClick();
        keyboard.type("cat");
        keyboard.tap("↵");
        keyboard.idleUntil(() -> gifGrid().getAdapter().getItemCount() == 3);
        assertTrue(apiPaths.contains("/api/v1/YOUR_KLIPY_API_KEY/gifs/search?q=cat&per_page=50&page=1"));
    }

    @Test
    public void translationFromTheStripsTranslateIconReplacesTheTypedText() throws Exception {
        keyboard.type("ok");
        // Tapping the key labelled English adds the space that separates "ok" from the later
        // translation in the expected text.
        keyboard.tap("English");
        // Strip icon 3 toggles the translate bar; this first click opens it.
        keyboard.fontChip(3).performClick();
        assertTrue(keyboard.ime.isViewTranslateShow());

        keyboard.type("good");
        keyboard.tap("English");
        keyboard.type("morning");
        // While the bar is open, typing goes into the bar's own input, including the space from
        // the English key.
        assertEquals("good morning", ((TextView) find(R.id.edtInput)).getText().toString());
        // The text typed before the bar opened stays in the field, and the translation follows it.
        keyboard.idleUntil(() -> keyboard.editText.getText().toString().equals("ok bonjour"));
        // tl=en because no output language was chosen in this test. The space in the query is sent
        // as %20.
        assertEquals("/translate_a/single?client=gtx&sl=auto&tl=en&dt=t&q=good%20morning",
                apiPaths.get(apiPaths.size() - 1));

        // Enter keeps the translation; the next text is translated after it.
        keyboard.tap("↵");
        keyboard.type("hi");
        // q=hi comes back as [hi] and lands right after bonjour with no space added.
        keyboard.idleUntil(() -> keyboard.editText.getText().toString().equals("ok bonjour[hi]"));

        // The icon again closes the bar: the keys type into the field again.
        keyboard.fontChip(3).performClick();
        assertFalse(keyboard.ime.isViewTranslateShow());
        keyboard.type("a");
        // The "a" lands at the end of the field, showing the keys type into the editor again.
        assertEquals("ok bonjour[hi]a", keyboard.editText.getText().toString());
    }

    @Test
    public void tappedGifOnAFieldThatTakesNoPicturesGivesAToast() throws Exception {
        openGifPanel();
        // Waits for both trending GIFs to be laid out as grid children, not just counted by the
        // adapter, so child 0 can be clicked.
        keyboard.idleUntil(() -> gifGrid().getChildCount() == 2);
        gifGrid().getChildAt(0).findViewById(R.id.imgGif).performClick();
        // On the field opened in setUp, the tap ends in this toast rather than in any content
        // reaching the field.
        assertEquals(keyboard.ime.getString(R.string.not_support_insert_picture_here), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void translateLanguageChosenInTheBarsListIsKeptAndARefusedPairSaysSo() throws Exception {
        keyboard.fontChip(3).performClick();
        find(R.id.tvOutputLanguage).performClick();
        RecyclerView outputs = find(R.id.rcvOutput);
        int french = 0;
        // The loop finds French by the first column of each LIST_LANGUAGE row. The adapter shows
        // row french + 1 at position french, so the list's first row has no position.
        while (!RepositoryProvider.getEntryPoint().getTranslateRepository().LIST_LANGUAGE[french + 1][0].equals("fr")) {
            french++;
        }
        outputs.scrollToPosition(french);
        // The scroll is run on the main looper so the holder at that position is bound; otherwise
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.fingerTap(outputs.findViewHolderForAdapterPosition(french).itemView.findViewById(R.id.rBtnLanguage));
        // Choosing a language closes the list.
        assertFalse(outputs.isShown());
        assertTrue(((TextView) find(R.id.tvOutputLanguage)).getText().toString().endsWith("French"));

        keyboard.type("hi");
        // The server's 400 for tl=fr shows the no-support group and hides the translation group.
        // Nothing is written to the editor.
        keyboard.idleUntil(() -> find(R.id.groupNoSupport).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, find(R.id.groupShowTranslate).getVisibility());
        assertTrue(apiPaths.get(apiPaths.size() - 1).contains("&tl=fr&"));
        assertEquals("", keyboard.editText.getText().toString());

        // The next time the keyboard opens, the bar translates into French again.
        keyboard.startKeyboardOnTextField();
        keyboard.fontChip(3).performClick();
        assertTrue(((TextView) find(R.id.tvOutputLanguage)).getText().toString().endsWith("French"));
    }

    @Test
    public void tappedGifGoesToAFieldThatTakesGifsAsTheAppsFileOfIt() throws Exception {
        // The field takes GIFs (its app listens for them), and hands the keyboard its EditorInfo again.
        List<Uri> received = new CopyOnWriteArrayList<>();
        // A listener for image/gif makes the field accept GIF content. It records the first clip
        // item's URI and returns null, which marks the whole payload as consumed.
        ViewCompat.setOnReceiveContentListener(keyboard.editText, new String[] {"image/gif"}, (view, payload) -> {
            received.add(payload.getClip().getItemAt(0).getUri());
            return null;
        });
        EditorInfo field = new EditorInfo();
        keyboard.ime.onCreateInputMethodInterface().startInput(keyboard.editText.onCreateInputConnection(field), field);
        // The system runs the keyboard's service (Ion downloads only for a service that runs).
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName(keyboard.ime, LatinIME.class);
        shadowOf(keyboard.ime.getSystemService(ActivityManager.class)).setServices(List.of(service));

        openGifPanel();
        keyboard.idleUntil(() -> gifGrid().getChildCount() == 2);
        gifGrid().getChildAt(0).findViewById(R.id.imgGif).performClick();
        keyboard.idleUntil(() -> !received.isEmpty());
        // The cache file is named by the whole GIF URL under cacheDir/gifs, so the slashes in the
        // URL turn it into nested folders.
        File gif = new File(new File(keyboard.ime.getCacheDir(), "gifs"), server.url("/trending0.gif").toString());
        // The field receives the FileProvider content URI for that same cached file, with the
        // package name as authority.
        assertEquals(FileProvider.getUriForFile(keyboard.ime, keyboard.ime.getPackageName(), gif), received.get(0));
        // The file holds the server's six bytes, so it is the downloaded GIF and not a
        // placeholder.
        assertEquals("GIF89a", new String(Files.readAllBytes(gif.toPath()), StandardCharsets.US_ASCII));
    }
}
