/*
 * Tests the emoji art tab against the emoji stored in Room, with TestSupport.newProcess run before
 * each test. The main screen is opened through FontTabTest and switched to tab 3; helpers find the
 * trending page among the tab's child fragments, a laid-out row that has an action button, and an
 * item by its art in the trending LiveData. The tests check that each page's list holds only its
 * own type, that the action copies the art and toggles a counted favourite that the keyboard's
 * favourite page lists, and that two starts import the JSON assets into Room only once.
 */
package com.telrotro.fonts.ui.main.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.emoji.EmotionFavouriteVerticalView;
import com.orhanobut.hawk.Hawk;
import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.data.repository.EmojiRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerFragment;
import com.telrotro.fonts.ui.main.font.FontTabTest;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The Emoji art tab: its three pages list their type from Room; "Get" copies the art and keeps it as a favourite. */
@RunWith(RobolectricTestRunner.class)
public class EmojiTabTest {

    @Before
    public void before() throws Exception {
        // The later tests expect no favourites at first and exactly one import, so they depend on
        // this running before each of them.
        TestSupport.newProcess();
    }

    @Test
    public void pagesListTheirTypeAndTapCopies() {
        MainActivity activity = FontTabTest.openMain();
        FontTabTest.tapTab(activity, 3);
        EmojiIconFragment tab = null;
        // Keeps the last EmojiIconFragment found; if none is added, tab stays null and the next
        // loop throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EmojiIconFragment) {
                tab = (EmojiIconFragment) fragment;
            }
        }
        List<EmojiPagerFragment> pages = new ArrayList<>();
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (fragment instanceof EmojiPagerFragment) {
                pages.add((EmojiPagerFragment) fragment);
            }
        }
        assertEquals(3, pages.size());
        // Ordered so the list index equals the type each item must carry: 0 trending, 1 top, 2
        // new.
        List<ArrayList<EmojiIcon>> lists = List.of(activity.viewModel.listEmojiTrendingLiveData.getValue(),
                activity.viewModel.listEmojiTopLiveData.getValue(), activity.viewModel.listEmojiNewLiveData.getValue());
        for (int type = 0; type < 3; type++) {
            assertTrue(lists.get(type).size() > 0);
            for (EmojiIcon icon : lists.get(type)) {
                assertEquals(type, icon.getType());
            }
        }

        // With null art this is the first laid-out trending row that has an action button.
        RecyclerView.ViewHolder row = row(pages.get(0), null);
        String art = ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString();
        row.itemView.findViewById(R.id.tvState).performClick();
        TestSupport.idle(10);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(art, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy must also be announced with the copied-text toast.
        assertEquals(activity.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
    }

    /** The trending page's first emoji row, or the row that shows this art. */
    static RecyclerView.ViewHolder row(EmojiPagerFragment page, String art) {
        RecyclerView list = page.requireView().findViewById(R.id.rcvEmoji);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Only rows with a tvState action count; with art null the first such row is returned,
            // otherwise the one whose tvContent equals art.
            if (holder.itemView.findViewById(R.id.tvState) != null && (art == null
                    || art.equals(((TextView) holder.itemView.findViewById(R.id.tvContent)).getText().toString()))) {
                return holder;
            }
        }
        throw new AssertionError("no row");
    }

    static EmojiPagerFragment trendingPage(MainActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof EmojiIconFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof EmojiPagerFragment
                            && ((EmojiPagerFragment) page).type == EmojiPagerFragment.typeEmoji.trending) {
                        return (EmojiPagerFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no trending page");
    }

    static EmojiIcon stored(MainActivity activity, String art) {
        // Reads the LiveData's current value, so it reflects a change only after that change has
        // been posted to the main looper.
        for (EmojiIcon icon : activity.viewModel.listEmojiTrendingLiveData.getValue()) {
            if (icon.getContent().equals(art)) {
                return icon;
            }
        }
        throw new AssertionError("not listed");
    }

    /** The keyboard's favourite emoji page, as its emoji panel builds it, shown: how many favourites it lists. */
    static int keyboardFavourites(MainActivity activity) {
        // Built with empty lists; setDataFavourite then loads the favourites on its own.
        EmotionFavouriteVerticalView page = new EmotionFavouriteVerticalView(activity, new ArrayList<>(), new ArrayList<>(), "favourite-0");
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(page.getRootView());
        page.setDataFavourite();
        TestSupport.idle(10);
        // The adapter holds one item besides the favourites, which is subtracted here: an adapter
        // count of 1 means no favourites.
        return page.getEmojiKeyboardAdapter().getItemCount() - 1;
    }

    @Test
    public void getKeepsTheArtAsACountedFavouriteForTheKeyboardAndDeleteDropsIt() {
        MainActivity activity = FontTabTest.openMain();
        FontTabTest.tapTab(activity, 3);
        EmojiPagerFragment trending = trendingPage(activity);
        RecyclerView.ViewHolder row = row(trending, null);
        String art = ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString();
        // The count is read before the tap, so the assertion below checks an increase of exactly
        // one.
        int count = stored(activity, art).getCount_favorite();
        assertEquals(0, keyboardFavourites(activity));

        row.itemView.findViewById(R.id.tvState).performClick();
        TestSupport.idle(10);
        EmojiIcon kept = stored(activity, art);
        assertEquals(EmojiIcon.IS_FAVORITE, kept.getFavorite());
        assertEquals(count + 1, kept.getCount_favorite());
        // Read as a Boolean; if the key were absent, get would return null and unboxing would
        // throw.
        assertTrue(Hawk.<Boolean>get("KEY_RELOAD_DATA_EMOJI_FAVORITE"));
        // Found again by its art, since the list may rebind after the change; the action now reads
        // Delete.
        TextView action = row(trending, art).itemView.findViewById(R.id.tvState);
        assertEquals(activity.getString(R.string.delete), action.getText().toString());
        assertEquals(1, keyboardFavourites(activity));

        action.performClick();
        TestSupport.idle(10);
        // Delete clears the favourite mark; the count is not checked on the way down.
        assertEquals(EmojiIcon.NOT_FAVORITE, stored(activity, art).getFavorite());
        assertEquals(0, keyboardFavourites(activity));
    }
    static int storedEmoji(EmojiRepository emoji) {
        int count = 0;
        for (int type = 0; type < 3; type++) {
            // blockingFirst waits for the first list emitted for each type, 0 to 2.
            count += emoji.getListEmojiIconRx(type).blockingFirst().size();
        }
        return count;
    }

    /** The first start reads the two emoji assets into Room (emoji_icon); a later start adds none again. */
    @Test
    public void firstStartReadsTheEmojiAssetsIntoRoomOnce() throws Exception {
        FontTabTest.openMain();
        int assets = 0;
        // Counts the entries of both JSON arrays, decoded as UTF-8.
        for (String name : new String[]{"emoji/emoji_icon.json", "emoji/emoji_icon_phase9.json"}) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
                assets += new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).length();
            }
        }
        EmojiRepository emoji = RepositoryProvider.getEntryPoint().getEmojiRepository();
        assertEquals(assets, storedEmoji(emoji));
        // A second start must not import the assets again, so the total stays the same.
        FontTabTest.openMain();
        assertEquals(assets, storedEmoji(emoji));
    }
}
