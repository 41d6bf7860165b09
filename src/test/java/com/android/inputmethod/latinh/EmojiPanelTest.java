/*
 * Tests the emoji palette under Robolectric, driving the keyboard through a LatinIMETest instance
 * to reuse its setup and its tap and wait helpers. Before each test, the keyboard starts on a text
 * field and the setup waits until the emoji repository has loaded both the emoticon list and the
 * search list. Strip chip 0 then swaps the letter keys for the palette. The helpers find the pager
 * page on show by matching a child's left edge to the pager's scroll. press sends a down and an up
 * with the looper idled for a given time between them, which is how a long press is made.
 */
package com.android.inputmethod.latinh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.data.repository.EmojiRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The emoji palette and the emoji search, opened from the strip's emoji icon with the keyboard on a text field.
 * Native graphics, whose fonts hold the emoji glyphs that the palette checks before it lists an emoji.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LatinIMETest.ShadowImmWithSubtypes.class)
public class EmojiPanelTest {
    private final LatinIMETest keyboard = new LatinIMETest();
    private View inputView;

    @Before
    public void openTheEmojiPaletteFromTheStrip() throws Exception {
        TestSupport.newProcess();
        keyboard.startKeyboardOnTextField();
        EmojiRepository emoji = RepositoryProvider.getEntryPoint().getEmojiRepository();
        // The repository fills these lists off the main thread; idleUntil polls up to 250 times,
        // 20 ms apart (about 5 s), before the palette can list any emoji.
        keyboard.idleUntil(() -> !emoji.keyEmojiArrayListEmoticons.isEmpty() && !emoji.emojiSearchOnKb.isEmpty());
        // The keyboard view's parent holds the palette, the search and the strip, so every later
        // findViewById starts from here.
        inputView = (View) keyboard.keyboardView.getParent();
        // Chip 0 of the strip is the emoji icon; opening the palette hides the letter keys, which
        // the two asserts check.
        keyboard.fontChip(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(inputView.findViewById(R.id.emoji_palettes_view).isShown());
        assertFalse(keyboard.keyboardView.isShown());
    }

    /** A category's tab (Robolectric's TabHost draws no tab views to tap). */
    private void openTab(String category) {
        TabHost tabs = inputView.findViewById(R.id.emoji_category_tabhost);
        // Setting the tag switches the pager to that category's page; the idle lets the switch and
        // its layout finish before cells are read.
        tabs.setCurrentTabByTag(category);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The emoji cells of the page on show. */
    private List<TextView> cells() {
        ViewPager pager = inputView.findViewById(R.id.emoji_keyboard_pager);
        RecyclerView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side at multiples of the pager width, so the one whose left equals
            // scrollX is on screen; e.g. with width 1080 and scrollX 2160 that is the third page.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i).findViewById(R.id.rcEmojiKb);
            }
        }
        List<TextView> cells = new ArrayList<>();
        // Only rows that are bound are children, so this returns the cells laid out now, not every
        // emoji of the category.
        for (int i = 0; i < page.getChildCount(); i++) {
            cells.add(page.getChildAt(i).findViewById(R.id.txtEmojiKeyBoard));
        }
        return cells;
    }

    private TextView cell(String emoji) {
        for (TextView cell : cells()) {
            if (cell.getText().toString().equals(emoji)) {
                return cell;
            }
        }
        throw new AssertionError("no emoji " + emoji);
    }

    private void press(View view, long heldMillis) {
        long now = SystemClock.uptimeMillis();
        // Down and up share downTime now; the up's eventTime is read after idling, so the gesture
        // lasts heldMillis, which decides between a tap and a long press.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmojiAndASkinToneVariantReachTheFieldAndShowUnderRecents() throws Exception {
        // A 10 ms press is a plain tap, which types the emoji at once.
        press(cell("😀"), 10);
        openTab("emoji & people-0");
        // Held for 500 ms, the thumbs-up cell opens its variants popup instead of typing.
        press(cell("👍"), 500);
        PopupWindow variants = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(variants.isShowing());
        ViewGroup row = (ViewGroup) variants.getContentView();
        assertEquals(6, row.getChildCount());
        // Child 3 is the variant whose tap puts 👍🏽 into the field, and the tap closes the popup.
        row.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(variants.isShowing());
        assertEquals("😀👍🏽", keyboard.editText.getText().toString());

        // After the wait, the recents page lists the last emoji used first, so the skin-tone
        // variant comes before 😀.
        TestSupport.idle(10);
        openTab("recents-0");
        List<String> recents = new ArrayList<>();
        for (TextView cell : cells()) {
            recents.add(cell.getText().toString());
        }
        assertEquals(List.of("👍🏽", "😀"), recents);
    }

    @Test
    public void theSearchFindsAnEmojiByNameTypedOnTheKeysOrSaysNoneMatch() throws Exception {
        // The search icon brings the letter keys back, and what is typed goes into the strip's
        // search text, not into the field.
        inputView.findViewById(R.id.emoji_keyboard_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(keyboard.keyboardView.isShown());
        // thumbx matches no emoji name, so the no-data label shows; deleting the x leaves thumb,
        // which matches.
        keyboard.type("thumbx");
        View noData = inputView.findViewById(R.id.txtNoData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        keyboard.tap("⌫");
        assertEquals("thumb", keyboard.strip().getTextSearch());
        // Backspace edits only the search text, so the field stays empty, and the label is set
        // INVISIBLE rather than GONE.
        assertEquals("", keyboard.editText.getText().toString());
        assertEquals(View.INVISIBLE, noData.getVisibility());

        RecyclerView results = inputView.findViewById(R.id.rcSearchEmoji);
        // thumb gives exactly one result, the thumbs-up, and tapping it types it into the field.
        assertEquals(1, results.getChildCount());
        TextView found = results.getChildAt(0).findViewById(R.id.txtEmojiSearch);
        assertEquals("👍", found.getText().toString());
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("👍", keyboard.editText.getText().toString());
    }
}
