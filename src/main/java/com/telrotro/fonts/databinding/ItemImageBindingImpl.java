/*
 * Connects the image item layout to its card and background fields and binds no data. mapBindings
 * yields four slots: the card and image go to the superclass, the tick image stays local, and the
 * root CardView in slot 0 has its tag cleared. The constructor then tags the root and marks the
 * binding dirty.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemImageBindingImpl extends ItemImageBinding  {
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.imgBg, 1);
		sViewsWithIds.put(R.id.cvTick, 2);
		sViewsWithIds.put(R.id.imgTick, 3);
	}

	public ItemImageBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// Four slots are the root plus three ids: imgBg 1, cvTick 2, imgTick 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}
	private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
				, (androidx.cardview.widget.CardView) bindings[2]
				, (android.widget.ImageView) bindings[1]
		);
		// The tick image has no field in the binding; the cast still checks its type.
		android.widget.ImageView imgTick = (android.widget.ImageView) bindings[3];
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

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * No variables exist, so any id and value are ignored and true is returned.
	 */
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

	/**
	 * Only clears the flag under the lock; no view is touched.
	 */
	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
