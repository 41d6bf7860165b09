/*
 * Holds typed references to the views of dialog_color. These are a colour list reachable under two
 * names, a gradient list, an alpha seek bar with its label, container and percent text, a preview
 * view, and apply and close buttons. Nothing is data-bound. The two inflate overloads differ only
 * in whether a parent is given.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telrotro.fonts.R;

public abstract class DialogColorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout alphaContainer;
    @NonNull
    public final LinearLayout lnOpacityGradient;
    @NonNull
    public final RecyclerView layoutColorPicker;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final RecyclerView rvGradients;
    @NonNull
    public final SeekBar seekBarAlpha;
    @NonNull
    public final TextView btnApply;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView alphaLabel;
    @NonNull
    public final View imagePreview;
    @NonNull
    public final TextView tvAlphaPercent;

    /**
     * There is no rvColor parameter, and rvGradients comes right after layoutColorPicker;
     * arguments are assigned by position.
     */
    public DialogColorBinding(DataBindingComponent component, View root, LinearLayout alphaContainer, LinearLayout lnOpacityGradient, RecyclerView layoutColorPicker, RecyclerView rvGradients, SeekBar seekBarAlpha, TextView btnApply, TextView btnClose, TextView alphaLabel, View imagePreview, TextView tvAlphaPercent) {
        // 0 observable local fields.
        super((Object) component, root, 0);
        this.alphaContainer = alphaContainer;
        this.lnOpacityGradient = lnOpacityGradient;
        this.layoutColorPicker = layoutColorPicker;
        // rvColor and layoutColorPicker are the same RecyclerView, so an adapter or layout manager
        // set through one shows through the other.
        this.rvColor = layoutColorPicker;
        this.rvGradients = rvGradients;
        this.seekBarAlpha = seekBarAlpha;
        this.btnApply = btnApply;
        this.btnClose = btnClose;
        this.alphaLabel = alphaLabel;
        this.imagePreview = imagePreview;
        this.tvAlphaPercent = tvAlphaPercent;
    }

    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_color, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The caller must attach getRoot() itself,
        // and the root's layout_ attributes have no parent to apply them.
        return inflate(inflater, null, false);
    }
}
