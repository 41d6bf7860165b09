/*
 * Connects the editable image item layout to its three view fields and binds no data. mapBindings
 * fills five slots, the root CardView plus four id-tagged views. container, img and vLickMore go
 * to the superclass, and imgMore stays local. The constructor tags the root and marks the binding
 * dirty, and the other methods only handle that flag.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemImageEditBindingImpl extends ItemImageEditBinding  {
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.container, 1);
		sViewsWithIds.put(R.id.img, 2);
		sViewsWithIds.put(R.id.imgMore, 3);
		sViewsWithIds.put(R.id.vLickMore, 4);
	}

	public ItemImageEditBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// Five slots are the root plus four ids, so vLickMore, mapped to 4, is the last slot and
		// the last superclass argument.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}
	private ItemImageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (android.widget.ImageView) bindings[2]
				, (android.view.View) bindings[4]
		);
		// The "more" image has no field in the binding; the cast still checks its type.
		android.widget.ImageView imgMore = (android.widget.ImageView) bindings[3];
		((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * Any nonzero flag, whether the all-ones start or the 1 from invalidateAll, reports pending
	 * work until executeBindings sets 0.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return false;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
