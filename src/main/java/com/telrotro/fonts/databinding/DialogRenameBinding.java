/*
 * Holds the views of the dialog_rename layout: a CustomEditText, OK and cancel labels, two divider
 * lines and a FrameLayout root. inflate builds the layout through the data binding library and
 * returns the concrete binding.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;
import com.telrotro.fonts.views.CustomEditText;

public abstract class DialogRenameBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText edtName;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final View vLineHorizontal;
    @NonNull
    public final View vLineVertical;

    /**
     * rootLayout comes before edtName here, the reverse of the field order. The fields are set by
     * name, so only the argument order that callers use has to match this signature.
     */
    public DialogRenameBinding(DataBindingComponent component, View root, FrameLayout rootLayout, CustomEditText edtName, TextView tvCancel, TextView tvOk, View vLineHorizontal, View vLineVertical) {
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
        this.edtName = edtName;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.vLineHorizontal = vLineHorizontal;
        this.vLineVertical = vLineVertical;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false the dialog root stays detached even when root is given, but root
        // still supplies layout params for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rename, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
