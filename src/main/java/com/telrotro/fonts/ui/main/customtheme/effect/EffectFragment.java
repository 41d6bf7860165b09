/*
 * Fragment that shows the effect choices in a RecyclerView and keeps the chosen position.
 * initFragment builds the EffectAdapter over effectList and starts the local effect load. It then
 * registers EffectChangeObserver type 0 on the view model's effects and type 1 on the main view
 * model's resetEffectSelection. Those observers write effectList and selectedIndex back into this
 * fragment and refresh the adapter, and taps arrive through onEffectClick.
 */
package com.telrotro.fonts.ui.main.customtheme.effect;

import android.os.Bundle;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.EffectPopup;
import com.telrotro.fonts.databinding.FragmentEffectBinding;
import com.telrotro.fonts.interfaces.IEffectClick;
import com.telrotro.fonts.ui.adapter.EffectAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.Objects;

public class EffectFragment extends BaseBindingFragment<FragmentEffectBinding, EffectViewModel> implements IEffectClick {
    public EffectAdapter adapter;
    /**
     * Replaced as a whole by EffectChangeObserver whenever a new effect list is posted; the
     * adapter gets the new reference at that time.
     */
    public ArrayList<EffectPopup> effectList = new ArrayList<>();
    public int selectedIndex = 0;

    @Override
    public void initFragment(Bundle bundle) {
        if (getContext() != null) {
            // The adapter is built only when a context exists, and the cast requires that context
            // to be Hilt's FragmentContextWrapper.
            this.adapter = new EffectAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), this.effectList, this);
            this.binding.recyclerView.setAdapter(this.adapter);
            ((SimpleItemAnimator) Objects.requireNonNull(this.binding.recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        }
        EffectViewModel effectViewModel = (EffectViewModel) this.viewModel;
        // Starts the local load. The result reaches effects through LocalEffectsObserver, which puts
        // the "none" entry at index 0.
        effectViewModel.localLoader.getListEffectLocal(getContext()).subscribe(new LocalEffectsObserver(effectViewModel, (ViewComponentManager.FragmentContextWrapper) getContext()));
        ((EffectViewModel) this.viewModel).effects.observe(getViewLifecycleOwner(), new EffectChangeObserver(this, 0));
        this.mainViewModel.resetEffectSelection.observe(getViewLifecycleOwner(), new EffectChangeObserver(this, 1));
    }

    /** A tapped effect becomes the selection, and the theme being edited takes it (soundEvent carries the effect). */
    @Override
    public void onEffectClick(EffectPopup effect, int position) {
        // selectedIndex is kept as well as the adapter position, because EffectChangeObserver
        // copies it into the adapter each time the list changes; without it, a later list update
        // would move the highlight.
        selectedIndex = position;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        mainViewModel.soundEvent.postValue(effect.getId());
    }

    @Override
    public void setupObservers() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect;
    }

    @Override
    public Class<EffectViewModel> getViewModelClass() {
        return EffectViewModel.class;
    }
}
