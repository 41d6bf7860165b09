/*
 * Feeds a ViewPager2 with three emoji list pages: position 0 is trending, 1 is top, and any other
 * position gets newest. Each call builds a new EmojiPagerFragment and sets its type before
 * returning it, so the type is in place before the pager attaches the fragment.
 */
package com.telrotro.fonts.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public class EmojiIconPagerAdapter extends FragmentStateAdapter {

    public ViewComponentManager.FragmentContextWrapper context;

    public EmojiIconPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    @NonNull
    public final Fragment createFragment(int position) {
        EmojiPagerFragment pagerFragment = new EmojiPagerFragment();
        switch (position) {
            case 0:
                pagerFragment.type = EmojiPagerFragment.typeEmoji.trending;
                break;
            case 1:
                pagerFragment.type = EmojiPagerFragment.typeEmoji.top;
                break;
            default:
                pagerFragment.type = EmojiPagerFragment.typeEmoji.newest;
                break;
        }
        return pagerFragment;
    }

    @Override
    public final int getItemCount() {
        // Fixed at three, which keeps the positions createFragment receives to 0, 1 and 2.
        return 3;
    }

}
