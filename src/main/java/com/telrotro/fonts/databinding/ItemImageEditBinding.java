/*
 * Declares the editable image item's three view fields, a ConstraintLayout container, an image and
 * a plain view, set once in the constructor. inflate builds an instance from item_image_edit.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageEditBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final ImageView img;
	@NonNull
	public final View vLickMore;

	public ItemImageEditBinding(DataBindingComponent _bindingComponent, View _root,
								   ConstraintLayout container, ImageView img, View vLickMore) {
		// No observed local fields are registered.
		super((Object) _bindingComponent, _root, 0);
		this.container = container;
		this.img = img;
		this.vLickMore = vLickMore;
	}

	public static final int includedLayoutIndex = 0;

    /**
     * The default binding component is used; when attachToRoot is false the new view stays
     * unattached and root only gives layout parameters.
     */
    @NonNull
    public static ItemImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_edit, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
