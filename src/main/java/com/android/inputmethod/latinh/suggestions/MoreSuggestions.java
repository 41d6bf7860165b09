package com.android.inputmethod.latinh.suggestions;

import android.content.Context;
import android.graphics.Paint;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.latinh.SuggestedWords;
import com.telrotro.fonts.R;

import java.util.ArrayList;
import java.util.List;

/** The suggestions that don't fit on the strip, as a keyboard of word keys: a key's code is its word's index. */
public final class MoreSuggestions extends Keyboard {
    public final SuggestedWords mSuggestedWords;

    MoreSuggestions(List<Key> keys, int width, int height, SuggestedWords suggestedWords) {
        super(-1, keys, width, height);
        mSuggestedWords = suggestedWords;
    }

    public static final class Builder {
        private final Paint mPaint = new Paint();
        private final float mKeyPadding;
        private SuggestedWords mSuggestedWords;
        private List<Key> mKeys;
        private int mWidth;
        private int mHeight;

        public Builder(Context context, MoreSuggestionsView paneView) {
            // Word keys draw their labels at the size MainKeyboardView gives long labels.
            mPaint.setTextSize(context.getResources().getDimension(R.dimen.config_key_label_size) * 0.7f);
            mKeyPadding = context.getResources().getDisplayMetrics().density * 12;
        }

        /**
         * Words from fromIndex on, in rows of at most maxWidth, at most maxRow rows, with the
         * parent keyboard's key height; the panel is at least minWidth wide.
         */
        public Builder layout(SuggestedWords suggestedWords, int fromIndex, int maxWidth, int minWidth,
                int maxRow, Keyboard parentKeyboard) {
            int keyHeight = parentKeyboard.getSortedKeys().get(0).getHeight();
            mSuggestedWords = suggestedWords;
            mKeys = new ArrayList<>();
            int x = 0;
            int row = 0;
            int widest = minWidth;
            for (int index = fromIndex; index < suggestedWords.size(); index++) {
                String word = suggestedWords.getWord(index);
                int width = Math.min(maxWidth, (int) (mPaint.measureText(word) + 2 * mKeyPadding));
                if (x > 0 && x + width > maxWidth) {
                    row++;
                    x = 0;
                }
                if (row >= maxRow) {
                    break;
                }
                mKeys.add(new Key(index, word, null, x, row * keyHeight, width, keyHeight));
                x += width;
                widest = Math.max(widest, x);
            }
            mWidth = widest;
            mHeight = (row >= maxRow ? maxRow : row + 1) * keyHeight;
            return this;
        }

        public MoreSuggestions build() {
            return new MoreSuggestions(mKeys, mWidth, mHeight, mSuggestedWords);
        }
    }
}
