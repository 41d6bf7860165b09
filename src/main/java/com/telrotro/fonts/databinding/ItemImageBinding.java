/*
 * Declares the image item's two view fields, a tick card and a background image; inflate builds an
 * instance from item_image.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {

	@NonNull
	public final CardView cvTick;
	@NonNull
	public final ImageView imgBg;

	public ItemImageBinding(DataBindingComponent _bindingComponent, View _root,
							   CardView cvTick, ImageView imgBg) {
		// Registers no observed local fields.
		super((Object) _bindingComponent, _root, 0);
		this.cvTick = cvTick;
		this.imgBg = imgBg;
	}

	public static final int includedLayoutIndex = 0;

    /**
     * Inflates item_image with the default binding component; attachToRoot decides whether the new
     * view is added to root or root only supplies layout parameters.
     */
    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_image, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
