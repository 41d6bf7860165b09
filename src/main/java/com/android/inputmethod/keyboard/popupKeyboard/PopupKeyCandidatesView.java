package com.android.inputmethod.keyboard.popupKeyboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.emoji2.widget.EmojiTextView;

import com.android.inputmethod.keyboard.clipboard.ClickDispatchListener;
import com.android.inputmethod.keyboard.internal.CodesArrayParser;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;

import java.util.List;

/**
 * The row of variants (skin tones) of one emoji, shown above its key on a long press. A tap on a
 * variant hands its text to the listener.
 */
public class PopupKeyCandidatesView extends LinearLayout {
    private static final float TEXT_SIZE_SP = 28f;
    private static final int PADDING_DP = 6;

    /** Variants beyond this many make the row wider than the emoji grid's; the popup then sits lower. */
    public int countItemEmoji = 8;
    private int textColor;
    private ClickMoreEmoji clickMoreEmoji;

    public PopupKeyCandidatesView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setClickMoreEmoji(ClickMoreEmoji clickMoreEmoji) {
        this.clickMoreEmoji = clickMoreEmoji;
    }

    /** One candidate for each variant of the emoji with this code point ("1f44d"), as the emoji assets list them. */
    public void initData(String codePointEmoji) {
        removeAllViews();
        List<String> variants = RepositoryProvider.getEntryPoint().getEmojiRepository()
                .emojiMultipleHashMap.get(codePointEmoji.toLowerCase());
        if (variants == null) {
            return;
        }
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
                getResources().getDisplayMetrics()));
        for (String variant : variants) {
            EmojiTextView candidate = new EmojiTextView(getContext());
            candidate.setText(CodesArrayParser.parseLabel(variant));
            candidate.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            candidate.setTextColor(textColor);
            candidate.setGravity(Gravity.CENTER);
            candidate.setPadding(padding, padding, padding, padding);
            candidate.setOnClickListener(new ClickDispatchListener(3, this, candidate));
            addView(candidate);
        }
    }

    public int getSizeItemPopup() {
        return getChildCount();
    }

    public static void onCandidateClick(PopupKeyCandidatesView view, EmojiTextView candidate, View clicked) {
        if (view.clickMoreEmoji != null) {
            view.clickMoreEmoji.onClickMoreEmoji(candidate.getText().toString());
        }
    }

    public interface ClickMoreEmoji {
        void onClickMoreEmoji(String character);
    }
}
