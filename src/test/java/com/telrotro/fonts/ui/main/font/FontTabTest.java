/*
 * Robolectric tests that drive the Font tab of MainActivity through real clicks and check what
 * each tap leaves behind: the dialogs, the stored "key font" preference, the repository, the
 * toasts and the panels shown. Every test calls fontTab, which opens the main screen, switches to
 * the font tab and polls until the serif list has been filled. rowOf and fontAt translate between
 * adapter positions and the section lists. A row's section is the nearest row above it with view
 * type 0 (a title), and font rows have view type 1. tapRow scrolls before it clicks, so the holder
 * it needs has been laid out.
 */
package com.telrotro.fonts.ui.main.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.common.models.ChangeToEnglishKb;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.ItemFontBinding;
import com.telrotro.fonts.ui.adapter.FontHomeAdapter;
import com.telrotro.fonts.ui.dialog.DialogDetailFont;
import com.telrotro.fonts.ui.dialog.DialogDetailFontPremium;
import com.telrotro.fonts.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;

/** The Font tab, from the main screen as onboarding opens it: browse, detail, apply, locked fonts, try. */
@RunWith(RobolectricTestRunner.class)
public class FontTabTest {

    @Before
    public void before() throws Exception {
        // Runs before each test, so every test starts from the state TestSupport.newProcess sets
        // up; fontTab then waits on the first-run set-up it triggers.
        TestSupport.newProcess();
    }

    /**
     * Public and static so other test classes can open the main screen the same way.
     */
    public static MainActivity openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup() takes the activity through create, start, resume and visible, and the idle
        // afterwards lets posted work run before callers touch its views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idle(10);
        return activity;
    }

    /** Taps the bottom bar's tab. */
    public static void tapTab(MainActivity activity, int index) {
        // Clicks the cell's vClickNormal view, the same view a finger would hit; the idle lets the
        // fragment switch finish before find reads the fragment manager.
        activity.binding.bottomNavigation.cells.get(index).binding.vClickNormal.performClick();
        TestSupport.idle(10);
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached;
     * fontTab uses the result without a null check.
     */
    static <F extends Fragment> F find(MainActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The Font tab once the first-run set-up has stored the fonts and the tab shows them. */
    static FontFragment fontTab() {
        MainActivity activity = openMain();
        tapTab(activity, MainActivity.TAB_FONT);
        FontFragment fragment = find(activity, FontFragment.class);
        // Polls for at most 60 rounds of idle(10) until the serif list is non-empty; if it stays
        // empty, the fragment is returned anyway and the calling test's assertions fail.
        for (int i = 0; i < 60 && fragment.homeAdapter.group.getListSerif().isEmpty(); i++) {
            TestSupport.idle(10);
        }
        return fragment;
    }

    /** Scrolls the home list to the row and taps it (the card, or the title's "more"). */
    static void tapRow(FontFragment fragment, int position, boolean title) {
        // Scrolling and idling first matters because findViewHolderForAdapterPosition only returns
        // holders that are laid out; an off-screen row would give null.
        RecyclerView list = fragment.binding.categoryList;
        list.scrollToPosition(position);
        TestSupport.idle(10);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // With title set, the holder must be a TitleHolder and its tvFontName is clicked;
        // otherwise the whole card is clicked.
        if (title) {
            ((FontHomeAdapter.TitleHolder) holder).getBinding().tvFontName.performClick();
        } else {
            holder.itemView.performClick();
        }
        TestSupport.idle(10);
    }

    /** The first font of the tab's sections that is premium (or free and not applied), by its row. */
    static int rowOf(FontFragment fragment, boolean premium) {
        // Title positions of the nine sections, in the order they are searched; the first match in
        // this order wins.
        FontHomeAdapter home = fragment.homeAdapter;
        int[] titles = {home.sansSerifPosition, home.serifPosition, home.displayPosition, home.handwrittenPosition,
                home.scriptPosition, home.tiktokPosition, home.instagramPosition, home.mixturePosition, home.otherPosition};
        for (int title : titles) {
            // Walks the rows after each title while their view type is 1, so the scan stops at the
            // next title. For example, a title at 4 with fonts at 5–9 and a title at 10 scans rows
            // 5 to 9 only.
            for (int row = title + 1; row < home.getItemCount() && home.getItemViewType(row) == 1; row++) {
                ItemFont font = fontAt(fragment, row);
                // A candidate is free when it is not locked for this context, its text has no
                // "Font normal", and it is not the font already stored under "key font", so
                // applying it is sure to change that key.
                boolean free = !font.isLocked(fragment.requireContext()) && !font.getTextFont().contains("Font normal")
                        && !font.getTextFont().equals(MySharePreferences.getString2("key font"));
                if (premium ? font.isPremiumPhase19() : free) {
                    return row;
                }
            }
        }
        // Reached when no section has a matching font; the caller's test fails here instead of
        // tapping a wrong row.
        throw new AssertionError("no such font");
    }

    /** The font of a row, from the section whose title is the nearest above it. */
    static ItemFont fontAt(FontFragment fragment, int row) {
        // The row must be a font row. Walking back stops at the first view type 0 above it, which
        // is that row's section title.
        FontHomeAdapter home = fragment.homeAdapter;
        int title = row;
        while (home.getItemViewType(title) != 0) {
            title--;
        }
        // Matches the title position against each section's position in turn; a title that matches
        // none of the first eight maps to the "other" list.
        ArrayList<ItemFont> fonts = title == home.sansSerifPosition ? home.group.getListSansSerif()
                : title == home.serifPosition ? home.group.getListSerif()
                : title == home.displayPosition ? home.group.getListDisplay()
                : title == home.handwrittenPosition ? home.group.getListHandWritten()
                : title == home.scriptPosition ? home.group.getListScript()
                : title == home.tiktokPosition ? home.group.getListTiktok()
                : title == home.instagramPosition ? home.group.getListInstagram()
                : title == home.mixturePosition ? home.group.getListMixtureFonts() : home.group.getListOther();
        // The offset from the title gives the index in the section's list. For example, a title at
        // 12 and row 15 gives index 2, the section's third font.
        return fonts.get(row - title - 1);
    }

    @Test
    public void browseCategoryAndShowMore() {
        FontFragment fragment = fontTab();
        // Checks both the data and the laid-out list, so a filled group that was never bound to
        // the list still fails.
        assertTrue(fragment.groupFont.getListSerif().size() > 0);
        assertTrue(fragment.binding.categoryList.getChildCount() > 0);

        // The strip's "Serif" chip takes the list to that section.
        TestSupport.fingerTap(fragment.binding.fontList.findViewHolderForAdapterPosition(2).itemView);
        TestSupport.idle(10);
        // The serif section's title must now be the first visible row of the home list.
        assertEquals(fragment.homeAdapter.serifPosition, fragment.homeAdapter.layoutManager.findFirstVisibleItemPosition());

        // Tapping the serif title's "more" must show the flMoreFont panel listing exactly as many
        // fonts as the serif group holds.
        tapRow(fragment, fragment.homeAdapter.serifPosition, true);
        MainActivity activity = (MainActivity) fragment.requireActivity();
        assertEquals(View.VISIBLE, activity.binding.flMoreFont.getVisibility());
        assertEquals(fragment.groupFont.getListSerif().size(),
                activity.showMoreFontsFragment.fontAdapter.getItemCount());
    }

    @Test
    public void applyFontThenTryKeyboard() {
        FontFragment fragment = fontTab();
        // A free, unapplied font is chosen so that the stored key visibly changes when it is
        // applied.
        int row = rowOf(fragment, false);
        ItemFont font = fontAt(fragment, row);
        tapRow(fragment, row, false);
        // The card shows the font's name and demo in its style, as the font's detail does.
        ItemFontBinding card = ((FontHomeAdapter.FontHolder) fragment.binding.categoryList
                .findViewHolderForAdapterPosition(row)).getBinding();
        // The detail dialog is looked up in the parent fragment manager by the tag of its class
        // name.
        DialogDetailFont dialog = (DialogDetailFont) fragment.getParentFragmentManager()
                .findFragmentByTag(DialogDetailFont.class.getName());
        assertNotNull(dialog);
        assertFalse(card.txtNameFont.getText().toString().isEmpty());
        assertEquals(dialog.binding.txtNameFont.getText().toString(), card.txtNameFont.getText().toString());
        assertEquals(dialog.binding.txtDemoFont.getText().toString(), card.txtDemoFont.getText().toString());
        // ctlDownload applies the font. After idling, the preference, the repository's keyFont and
        // the latest toast must all reflect it.
        dialog.binding.ctlDownload.performClick();
        TestSupport.idle(10);

        assertEquals(font.getTextFont(), MySharePreferences.getString2("key font"));
        assertEquals(font.getTextFont(), App.getInstance().resourceRepository.keyFont);
        assertEquals(fragment.getString(R.string.font_has_been_applied), ShadowToast.getTextOfLatestToast());
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // Applying also opens the try-keyboard panel in flDetailFonts, and its suggestion list
        // must not be empty.
        assertNotNull(activity.tryKeyboardFragment);
        assertEquals(View.VISIBLE, activity.binding.flDetailFonts.getVisibility());
        assertTrue(activity.tryKeyboardFragment.fontSuggestAdapter.getItemCount() > 0);
    }

    @Test
    public void premiumFontStaysLockedForUnpaidUser() {
        FontFragment fragment = fontTab();
        // As on the next start: the migration's flag makes the phase-19 fonts premium (AppInitTask).
        App.getInstance().setPremiumPhaseUpdated(MySharePreferences.getBoolean2("update_font_premium_phase_19"));
        // The key stored before the tap, so the end of the test can show the premium tap applied
        // nothing.
        String before = MySharePreferences.getString2("key font");
        tapRow(fragment, rowOf(fragment, true), false);
        // A premium font opens its own dialog, found by the literal tag "DialogDetailFontPremium",
        // and no free-font detail is added beside it.
        DialogDetailFontPremium dialog = (DialogDetailFontPremium) fragment.getParentFragmentManager()
                .findFragmentByTag("DialogDetailFontPremium");
        assertNotNull(dialog);
        assertNull(fragment.getParentFragmentManager().findFragmentByTag(DialogDetailFont.class.getName()));
        // Remote config's default leaves the reward offer off, so only the upgrade unlocks it.
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.tvWatchAdToDownload).getVisibility());
        assertEquals(before, MySharePreferences.getString2("key font"));
    }
    @Test
    public void offlineAFontTapShowsTheInternetToastAndNoDetail() {
        FontFragment fragment = fontTab();
        // With a null active network, the shadow ConnectivityManager reports no connection, so the
        // tap is expected to stop at the toast.
        shadowOf(fragment.requireContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tapRow(fragment, rowOf(fragment, false), false);
        assertNull(fragment.getParentFragmentManager().findFragmentByTag(DialogDetailFont.class.getName()));
        assertEquals(fragment.getString(R.string.pleaseTurnOnInternet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondFontTapWithinASecondIsDropped() {
        FontFragment fragment = fontTab();
        int row = rowOf(fragment, false);
        RecyclerView list = fragment.binding.categoryList;
        list.scrollToPosition(row);
        TestSupport.idle(10);
        RecyclerView.ViewHolder other = null;
        // Finds another laid-out font row (view type 1, other position). The loop ends at the
        // first match because `other` stays non-null; a non-match sets it back to null.
        for (int i = 0; i < list.getChildCount() && other == null; i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            int position = holder.getAdapterPosition();
            other = position != row && fragment.homeAdapter.getItemViewType(position) == 1 ? holder : null;
        }
        // Both clicks are made with no idle between them, so the second falls inside the
        // one-second window the test name refers to.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        other.itemView.performClick();
        TestSupport.idle(10);
        DialogDetailFont dialog = (DialogDetailFont) fragment.getParentFragmentManager()
                .findFragmentByTag(DialogDetailFont.class.getName());
        // The dialog shown holds the first tapped font, and the second tap did not open a premium
        // dialog either.
        assertEquals(fontAt(fragment, row).getTextFont(), dialog.itemFontDetail.getTextFont());
        assertNull(fragment.getParentFragmentManager().findFragmentByTag("DialogDetailFontPremium"));
    }

    @Test
    public void fontAppliedWhileTheKeyboardShowsAnotherAlphabetAsksForTheEnglishKeyboard() {
        FontFragment fragment = fontTab();
        // Marks the keyboard as using an alphabet other than QWERTY before the apply.
        RepositoryProvider.getEntryPoint().getResourceRepository().isUsingLanguageKeyboardOtherQwerty = true;
        // Clears any leftover sticky ChangeToEnglishKb, so the final check only passes if this
        // apply posted a new one.
        EventBus.getDefault().removeStickyEvent(ChangeToEnglishKb.class);
        int row = rowOf(fragment, false);
        ItemFont font = fontAt(fragment, row);
        tapRow(fragment, row, false);
        ((DialogDetailFont) fragment.getParentFragmentManager().findFragmentByTag(DialogDetailFont.class.getName()))
                .binding.ctlDownload.performClick();
        TestSupport.idle(10);
        // The font is stored even in this case; only the toast and the sticky event differ from a
        // plain apply.
        assertEquals(font.getTextFont(), MySharePreferences.getString2("key font"));
        assertEquals(fragment.getString(R.string.font_not_support_this_language_please_use_english_keyboard),
                ShadowToast.getTextOfLatestToast());
        assertNotNull(EventBus.getDefault().getStickyEvent(ChangeToEnglishKb.class));
    }
}
