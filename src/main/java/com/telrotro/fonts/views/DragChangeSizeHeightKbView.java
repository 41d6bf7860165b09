/*
 * A ConstraintLayout panel for resizing the keyboard height, inflated from
 * view_change_size_height_kb through data binding. It gives the top drag handle a
 * DragTouchListener and the done button a HideClickListener, and listens on the default EventBus
 * while attached to a window. setLatinIME must be called before showView, because showView divides
 * by heightScale. showView derives the drag margins from the current keyboard height and turns the
 * panel and the keyboard's drag background on or off together.
 */
package com.telrotro.fonts.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latinh.LatinIME;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.databinding.ViewChangeSizeHeightKbBinding;
import com.telrotro.fonts.util.CommonUtil;
import com.telrotro.fonts.util.LocaleUtils;
import com.telrotro.fonts.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class DragChangeSizeHeightKbView extends ConstraintLayout {

    public ViewChangeSizeHeightKbBinding binding;
    public float dragTopMargin;
    public float dragBottomMargin;
    public float keyboardHeight;
    public float dragSpare;
    /**
     * Starts at 100, but init replaces it with 48dp in pixels before any margin is computed.
     */
    public int baseHeight = 100;
    public float dragExtraOffset;
    public float heightScale;
    public LatinIME latinIME;
    public SharedPreferences preferences;

    public static final int INITIAL_FLAG = 0;

    public DragChangeSizeHeightKbView(@NonNull @NotNull Context context) {
        super(context);
        init(context);
    }

    public DragChangeSizeHeightKbView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragChangeSizeHeightKbView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void init(Context context) {
        Timber.d("NVQ - DragChangeSizeHeightKbView");
        LocaleUtils.applySavedLanguage(context);
        baseHeight = Utils.dpToPx(48);
        preferences = App.getInstance().sharedPreferences;

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_change_size_height_kb, this, true);

        binding.vDragTop.setOnTouchListener(new DragTouchListener(this));
        binding.btnOk.setOnClickListener(new HideClickListener(this));

        binding.btnOk.setText(App.getAppContext().getString(R.string.label_done_key));

    }


    /**
     * true swaps the done button for the progress indicator, and false restores the button. Each
     * branch hides one and shows the other, so both are never visible at once. A null binding
     * makes the call do nothing.
     */
    public final void setDoneButtonVisible(boolean enable) {
        if (binding != null) {
            if (enable) {
                binding.btnOk.setVisibility(GONE);
                binding.progressChangeSize.setVisibility(VISIBLE);
            } else {
                binding.progressChangeSize.setVisibility(GONE);
                binding.btnOk.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister call in onDetachedFromWindow, so events reach this view only
        // while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        // Only messages of type 225 refresh the done label; all other types are ignored.
        if (messageEvent.getType() == 225) {
            binding.btnOk.setText(App.getAppContext().getString(R.string.label_done_key));
        }
    }

    public void setLatinIME(LatinIME latinIME, float heightScale) {
        this.latinIME = latinIME;
        this.heightScale = heightScale;
    }

    public final void showView(boolean isShow) {
        if (isShow) {
            // The drag fields are reset before recomputing, so values from an earlier showing do
            // not carry over.
            keyboardHeight = 0.f;
            dragTopMargin = 0;
            dragBottomMargin = 0;
            dragExtraOffset = 0.f;
            dragSpare = 0.f;
            keyboardHeight = KeyboardSwitcher.getInstance().getHeightKeyboard();
            if (CommonUtil.isVerticalRotation()) {
                // Worked example with keyboardHeight 600, heightScale 1 and baseHeight 144. The
                // isVerticalRotation branch gives 600*1.3+72 = 852. The other branch gives
                // 600*1.05+72-50 = 652. dragBottomMargin below gives 600*0.7+72 = 492.
                dragTopMargin = keyboardHeight / heightScale * 1.3f
                        + baseHeight / 2.f;
            } else {
                dragTopMargin = keyboardHeight / heightScale
                        * 1.05f + baseHeight / 2.f - 50f;
            }
            dragBottomMargin = keyboardHeight / heightScale * 0.7f
                    + baseHeight / 2.f;
            binding.viewGroup.setVisibility(VISIBLE);
            // The keyboard's drag background is switched in step with the panel's visibility.
            KeyboardSwitcher.getInstance().setShowViewBgDragInKbView(true);
            if (binding != null) {
                binding.getRoot().requestLayout();
                invalidate();
            }
        } else {
            // INVISIBLE rather than GONE keeps the panel's space in the layout.
            binding.viewGroup.setVisibility(INVISIBLE);
            KeyboardSwitcher.getInstance().setShowViewBgDragInKbView(false);
        }
        Timber.d("NVQ showView++++++++++++++++++ " + (binding.viewGroup.getVisibility() == VISIBLE));
    }


}
