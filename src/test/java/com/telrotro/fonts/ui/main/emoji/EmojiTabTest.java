package com.telrotro.fonts.ui.main.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerFragment;
import com.telrotro.fonts.ui.main.font.FontTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Emoji art tab: its three pages list their type from Room; a tap copies the art. */
@RunWith(RobolectricTestRunner.class)
public class EmojiTabTest {

    @Before
    public void before() throws Exception {
        TestSupport.newProcess();
    }

    @Test
    public void pagesListTheirTypeAndTapCopies() {
        MainActivity activity = FontTabTest.openMain();
        FontTabTest.tapTab(activity, 3);
        EmojiIconFragment tab = null;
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
        List<ArrayList<EmojiIcon>> lists = List.of(activity.viewModel.listEmojiTrendingLiveData.getValue(),
                activity.viewModel.listEmojiTopLiveData.getValue(), activity.viewModel.listEmojiNewLiveData.getValue());
        for (int type = 0; type < 3; type++) {
            assertTrue(lists.get(type).size() > 0);
            for (EmojiIcon icon : lists.get(type)) {
                assertEquals(type, icon.getType());
            }
        }

        EmojiPagerFragment trending = pages.get(0);
        RecyclerView list = trending.requireView().findViewById(R.id.rcvEmoji);
        assertTrue(list.getChildCount() > 0);
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder.itemView.findViewById(R.id.tvState) != null) {
                row = holder;
            }
        }
        String art = ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString();
        row.itemView.findViewById(R.id.tvState).performClick();
        TestSupport.idle(10);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(art, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
    }
}
