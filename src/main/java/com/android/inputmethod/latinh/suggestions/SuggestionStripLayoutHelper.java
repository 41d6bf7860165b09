package com.android.inputmethod.latinh.suggestions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latinh.SuggestedWords;
import com.telrotro.fonts.R;

import java.util.ArrayList;

/**
 * Lays the best suggestions out on the strip, an equal share each with dividers between; the
 * rest wait for the more-suggestions panel, which a long press on the middle word (marked with a
 * bar under it) opens.
 */
final class SuggestionStripLayoutHelper {
    private static final int SUGGESTIONS_COUNT_IN_STRIP = 3;
    private static final int DEFAULT_MAX_MORE_SUGGESTIONS_ROW = 2;

    /** The more-suggestions panel is at least this share of the strip's width. */
    public final float mMinMoreSuggestionsWidth = 0.9f;
    /** The gap between the panel and the strip. */
    public final int mMoreSuggestionsBottomGap;

    private final int mMoreSuggestionsRowHeight;
    private int mMaxMoreSuggestionsRow = DEFAULT_MAX_MORE_SUGGESTIONS_ROW;
    private final ArrayList<TextView> mWordViews;
    private final ArrayList<View> mDividerViews;
    private final Drawable mMoreSuggestionsHint;

    SuggestionStripLayoutHelper(Context context, AttributeSet attrs, int defStyle,
            ArrayList<TextView> wordViews, ArrayList<View> dividerViews, ArrayList<TextView> debugInfoViews) {
        mWordViews = wordViews;
        mDividerViews = dividerViews;
        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;
        mMoreSuggestionsBottomGap = res.getDimensionPixelOffset(R.dimen.config_more_suggestions_modal_tolerance);
        mMoreSuggestionsRowHeight = res.getDimensionPixelSize(R.dimen.config_key_height);
        mMoreSuggestionsHint = new ColorDrawable(context.getColor(R.color.key_background_pressed));
        mMoreSuggestionsHint.setBounds(0, 0, (int) (24 * density), (int) (3 * density));
        for (TextView word : wordViews) {
            word.setGravity(Gravity.CENTER);
            word.setSingleLine(true);
            word.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public int getMaxMoreSuggestionsRow() {
        return mMaxMoreSuggestionsRow;
    }

    /** The rows of the panel that fit in this height above the strip. */
    public int getMaxMoreSuggestionsRowForHeight(int height) {
        return Math.max(0, (height - mMoreSuggestionsBottomGap) / mMoreSuggestionsRowHeight);
    }

    /** The keyboard leaves this much height above the strip: fewer rows when the panel would not fit. */
    public void setMoreSuggestionsHeight(int remainingHeight) {
        mMaxMoreSuggestionsRow = Math.min(DEFAULT_MAX_MORE_SUGGESTIONS_ROW,
                getMaxMoreSuggestionsRowForHeight(remainingHeight));
    }

    /**
     * Puts the first words on the strip, each tagged with its index for the click that picks it.
     * Returns the index of the first word left for the panel.
     */
    public int layoutAndReturnStartIndexOfMoreSuggestions(Context context, SuggestedWords suggestedWords,
            ViewGroup stripView, SuggestionStripView placerView) {
        stripView.removeAllViews();
        int count = Math.min(suggestedWords.size(), Math.min(SUGGESTIONS_COUNT_IN_STRIP, mWordViews.size()));
        for (int index = 0; index < count; index++) {
            if (index > 0) {
                View divider = mDividerViews.get(index);
                stripView.addView(divider);
            }
            TextView word = mWordViews.get(index);
            word.setTag(index);
            word.setText(suggestedWords.getWord(index));
            word.setContentDescription(suggestedWords.getWord(index));
            word.setCompoundDrawables(null, null, null, null);
            stripView.addView(word, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (suggestedWords.size() > count && count > 0) {
            mWordViews.get(count / 2).setCompoundDrawables(null, null, null, mMoreSuggestionsHint);
        }
        return count;
    }

    public void layoutImportantNotice(View importantNoticeStrip, String importantNoticeTitle) {
        if (importantNoticeStrip instanceof TextView) {
            ((TextView) importantNoticeStrip).setText(importantNoticeTitle);
        }
    }

    /** The words take the colour of the keys' labels. */
    public void changeColorTextSuggest(int color) {
        for (TextView word : mWordViews) {
            word.setTextColor(color);
        }
    }
}
