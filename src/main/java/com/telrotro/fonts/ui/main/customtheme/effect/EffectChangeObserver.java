/*
 * Observer that feeds one EffectFragment from two LiveData streams, told apart by the type given
 * when it is built. With type 0 it stores the posted effect list in the fragment and, when the
 * fragment has both a context and an adapter, pushes that list and the fragment's selected index
 * into the adapter and redraws it. With any other type, a true value resets the selection to index
 * 0 and refreshes the adapter the same way.
 */
package com.telrotro.fonts.ui.main.customtheme.effect;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.common.models.EffectPopup;
import com.telrotro.fonts.ui.adapter.EffectAdapter;

import java.util.ArrayList;

public final class EffectChangeObserver implements Observer {
    public final int type;
    public final EffectFragment fragment;

    public EffectChangeObserver(EffectFragment effectFragment, int i) {
        this.type = i;
        this.fragment = effectFragment;
    }

    // Type 0 receives the loaded effect list; any other type receives the reset request.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                EffectFragment effectFragment = this.fragment;
                // The list is stored before the context and adapter checks, so the fragment keeps
                // it even when the view cannot be redrawn yet.
                effectFragment.effectList = (ArrayList) obj;
                if (effectFragment.getContext() != null) {
                    EffectAdapter effectAdapter = effectFragment.adapter;
                    if (effectAdapter != null) {
                        ArrayList<EffectPopup> arrayList = effectFragment.effectList;
                        effectAdapter.selectedPosition = effectFragment.selectedIndex;
                        effectAdapter.effects = arrayList;
                        effectAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            default:
                // Ignoring false keeps the false this branch posts back from causing a second
                // reset, so each true request is handled once.
                if ((Boolean) obj) {
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.selectedIndex = 0;
                    if (effectFragment.getContext() != null) {
                        EffectAdapter effectAdapter = effectFragment.adapter;
                        if (effectAdapter != null) {
                            ArrayList<EffectPopup> arrayList = effectFragment.effectList;
                            effectAdapter.selectedPosition = effectFragment.selectedIndex;
                            effectAdapter.effects = arrayList;
                            effectAdapter.notifyDataSetChanged();
                        }
                    }
                    effectFragment.mainViewModel.resetEffectSelection.postValue(Boolean.FALSE);
                }
                return;
        }
    }
}
