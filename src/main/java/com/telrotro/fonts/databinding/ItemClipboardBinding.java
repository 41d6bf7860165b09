/*
 * Holds the views of a clipboard history row: a background line view, a pin image, a remove image
 * and the clip text. The constructor stores them as final fields and reports zero observable local
 * fields to ViewDataBinding; there is no inflate helper.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClipboardBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final View bgLine;

    @NonNull
    public final ImageView imgPin;

    @NonNull
    public final ImageView imgRemoveClipboard;

    @NonNull
    public final TextView txtItemClipboard;

    public ItemClipboardBinding(DataBindingComponent _bindingComponent, View _root, View bgLine, ImageView imgPin, ImageView imgRemoveClipboard, TextView txtItemClipboard) {
        super((Object) _bindingComponent, _root, 0);
        this.bgLine = bgLine;
        this.imgPin = imgPin;
        this.imgRemoveClipboard = imgRemoveClipboard;
        this.txtItemClipboard = txtItemClipboard;
    }
}
