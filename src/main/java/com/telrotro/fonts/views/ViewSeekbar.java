/*
 * Compound control that inflates a seek bar with a title, an optional icon, a percentage text and
 * a background bubble that follows the thumb. The title and icon come from styled attributes. A
 * change by the user updates the text and bubble position. On release the final progress also goes
 * to OnChangeSeekbarListener. setValue sets progress from code and updates the label directly,
 * because the change callback ignores changes not made by the user. Bubble placement needs the
 * seek bar's width, so it is put off until layout when the width is still 0, and redone when the
 * width changes.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.ViewSeekBarControlKbBinding;
import com.telrotro.fonts.util.Utils;

public class ViewSeekbar extends FrameLayout {
    public ViewSeekBarControlKbBinding binding;
    public OnChangeSeekbarListener changeListener;
    /**
     * Last seek bar width the bubble was placed for; 0 until the first layout.
     */
    public int lastWidth = 0;


    public interface OnChangeSeekbarListener {
        void onProgressSelected(int progress);
    }

    public ViewSeekbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ViewSeekbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Seekbar_theme);
        String title = a.getString(R.styleable.Seekbar_theme_seekbarTitle);
        Drawable icon = a.getDrawable(R.styleable.Seekbar_theme_seekbarIcon);
        // The title and icon are already read, so the attribute array can be recycled before the
        // views are set up.
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this view makes the inflated layout its child.
        binding = ViewSeekBarControlKbBinding.inflate(inflater, this, true);
        binding.progressText.setText(title);
        if (icon != null) {
            binding.blurIcon.setImageDrawable(icon);
        }
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code does not pass through here; setValue updates the label
                // itself.
                if (fromUser) {
                    applyValueToView(ViewSeekbar.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The listener receives a value only on release, not during the drag.
                applyValueToView(ViewSeekbar.this, progress);
                if (changeListener != null) {
                    changeListener.onProgressSelected(progress);
                }
            }
        });
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int newWidth = binding.seekBar.getWidth();
        // Repositions only when the inner seek bar's width differs from the last one seen.
        if (lastWidth != newWidth) {
            lastWidth = newWidth;
            setChangeLocationTextProgress(binding.seekBar.getProgress());
        }
    }

    public void setOnChangeSeekbarListener(OnChangeSeekbarListener changeListener) {
        this.changeListener = changeListener;
    }

    private void setChangeLocationTextProgress(int progress) {
        int paddingDp = 16;
        // 16dp of inset on each side of the track, 32dp in total.
        float mTextMarginProgress = Utils.dpToPx(paddingDp) * 2;
        float startTextLocation = binding.seekBar.getX() + mTextMarginProgress / 2;
        // Centres the bubble over the thumb, assuming progress runs 0 to 100. With seek bar x 0,
        // width 600, total inset 64, progress 50 and a bubble 80 wide: start 32, offset (600 - 64)
        // * 0.5 = 268, plus 32 - 40, gives 260, so the bubble's centre sits at 300.
        float textLocation = ((binding.seekBar.getWidth() - mTextMarginProgress) * progress / 100F) + (startTextLocation - binding.progressBackground.getWidth() / 2F);
        binding.progressBackground.setX(textLocation);

    }

    public void setName(String name) {
    }

    public void setValue(int value) {
        // binding is set in the constructors, so this only matters if it is cleared later.
        if (binding != null) {
            binding.seekBar.setProgress(value);
            setValueToView(value);
        }
    }

    public static void applyValueToView(ViewSeekbar layout, int progress) {
        layout.setValueToView(progress);
    }

    private void setValueToView(int newValue) {
        // Shown as a percentage, for example 42 becomes "42%".
        String valuePercent = newValue + "%";
        binding.titleText.setText(valuePercent);
        if (binding.seekBar.getWidth() == 0) {
            // Placement is retried after the next layout pass, when the seek bar has a width.
            post(() -> shiftLabel(this, newValue));   // A workaround for ensuring the width is available
        } else {
            setChangeLocationTextProgress(newValue);
        }
    }

    public static void shiftLabel(ViewSeekbar layout, int newValue) {
        layout.setChangeLocationTextProgress(newValue);
    }

    public void setVisibleSeekbar(boolean visible) {
        // The title and percentage text stay visible; only the icon, the bubble and the bar are
        // hidden.
        binding.blurIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.progressBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.seekBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
