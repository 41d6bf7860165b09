/*
 * Kotlin Function1 callback that takes a list and makes it the items of the fragment's
 * emojiIconAdapter, then renumbers and redraws that adapter. Each of the three kind branches runs
 * the same steps, so kind does not change the result.
 */
package com.telrotro.fonts.ui.main.emoji.emojiPager;

import com.telrotro.fonts.ui.adapter.EmojiIconAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class EmojiListUpdater implements Function1 {
    public final int kind;
    public final EmojiPagerFragment fragment;

    public EmojiListUpdater(EmojiPagerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object list) {
        int kind = this.kind;
        // The argument must be an ArrayList; any other type makes this cast throw
        // ClassCastException.
        ArrayList items = (ArrayList) list;
        switch (kind) {
            case 0:
                EmojiIconAdapter mAdapter = this.fragment.emojiIconAdapter;
                // The items are replaced first, so updateNumbering works on the new list before
                // notifyDataSetChanged redraws every row.
                mAdapter.items = items;
                mAdapter.updateNumbering();
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                EmojiIconAdapter mAdapter2 = this.fragment.emojiIconAdapter;
                mAdapter2.items = items;
                mAdapter2.updateNumbering();
                mAdapter2.notifyDataSetChanged();
                break;
            default:
                EmojiIconAdapter mAdapter3 = this.fragment.emojiIconAdapter;
                mAdapter3.items = items;
                mAdapter3.updateNumbering();
                mAdapter3.notifyDataSetChanged();
                break;
        }
        return null;
    }
}
