/*
 * Exposes the keyboard demo layout: its background image and four LinearLayout key rows, plus the
 * root view itself under keyboardView. inflate builds layout_keyboard_demo through the library.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class LayoutKeyboardDemoBinding extends ViewDataBinding {
    /**
     * keyboardView has no constructor parameter of its own. It is the same object that getRoot()
     * returns.
     */
    @NonNull
    public final View keyboardView;
    @NonNull
    public final ImageView bgKeyboard;
    @NonNull
    public final LinearLayout rowQwertyzxcv;
    @NonNull
    public final LinearLayout rowNumber;
    @NonNull
    public final LinearLayout rowQwertyAsdf;
    @NonNull
    public final LinearLayout rowQwerty;

    /**
     * Rows arrive as rowNumber, rowQwerty, rowQwertyAsdf, rowQwertyzxcv, an order different from
     * the field declarations. Each is assigned by name, so callers must follow this parameter
     * order.
     */
    public LayoutKeyboardDemoBinding(DataBindingComponent component, View root, ImageView bgKeyboard, LinearLayout rowNumber, LinearLayout rowQwerty, LinearLayout rowQwertyAsdf, LinearLayout rowQwertyzxcv) {
        super((Object) component, root, 0);
        // root is stored here after super has already kept it as the binding root, so both
        // references point to one view.
        this.keyboardView = root;
        this.bgKeyboard = bgKeyboard;
        this.rowNumber = rowNumber;
        this.rowQwerty = rowQwerty;
        this.rowQwertyAsdf = rowQwertyAsdf;
        this.rowQwertyzxcv = rowQwertyzxcv;
    }

    @NonNull
    public static LayoutKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_keyboard_demo, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
