/*
 * Shows one category of emojis (trending, top or newest) in a list and reacts to copy and favorite
 * taps. The category is set through setType before the view is created, or restored from the saved
 * state. initView builds the adapter with it, and observeData then subscribes to the matching list
 * in the shared mainViewModel. Copying and favoriting are handed to this fragment's own view
 * model. Pro changes add or remove ad items in the adapter.
 */
package com.telrotro.fonts.ui.main.emoji.emojiPager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.databinding.FragmentEmojiPagerBinding;
import com.telrotro.fonts.ui.adapter.EmojiIconAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class EmojiPagerFragment extends BaseBindingFragment<FragmentEmojiPagerBinding, EmojiPagerViewModel> implements EmojiIconAdapter.IClickEmoji {


    /**
     * Stored in the saved state as a Serializable under "type_emoji", so renaming a constant
     * breaks restoring it.
     */
    public enum typeEmoji {
        trending,
        top,
        newest
    }

    EmojiIconAdapter emojiIconAdapter;
    /**
     * Stays null until setType runs or the state is restored; while it is null no emoji list is
     * observed and the adapter stays empty.
     */
    public typeEmoji type = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emoji_pager;
    }

    @Override
    public Class<EmojiPagerViewModel> getViewModelClass() {
        return EmojiPagerViewModel.class;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // When a saved state holds a type, it replaces any value given by setType; the
            // instanceof check also rejects a missing or foreign value.
            Serializable serializable = savedInstanceState.getSerializable("type_emoji");
            if (serializable instanceof typeEmoji) {
                type = (typeEmoji) serializable;
            }
        }

        initView();

        observeData();
    }

    private void initView() {
        // The adapter receives the type at construction, so a later setType does not affect an
        // already created adapter.
        emojiIconAdapter = new EmojiIconAdapter(getActivity(), type, this);
        binding.rcvEmoji.setAdapter(emojiIconAdapter);

        // Turning off change animations stops the cross-fade flicker when an item is rebound in
        // place.
        if (binding.rcvEmoji.getItemAnimator() != null && binding.rcvEmoji.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.rcvEmoji.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    private void observeData() {

        // The copy toast is observed for every page, including one with no type.
        viewModel.resultCopyEmojiLiveEvent.observe(getViewLifecycleOwner(), it -> showToast(R.string.text_copied));

        // Without a type there is no list to pick, so only the copy toast observer is set up.
        if (type == null || emojiIconAdapter == null) return;

        switch (type) {
            case trending:
                mainViewModel.listEmojiTrendingLiveData.observe(getViewLifecycleOwner(), this::applyTrending);
                break;
            case top:
                mainViewModel.listEmojiTopLiveData.observe(getViewLifecycleOwner(), this::applyTop);
                break;
            case newest:
                mainViewModel.listEmojiNewLiveData.observe(getViewLifecycleOwner(), this::applyNewest);
                break;
        }
    }

    /**
     * Each category handler passes the whole list to the adapter, which replaces what it showed
     * before.
     */
    private void applyNewest(ArrayList objects) {
        new EmojiListUpdater(this, 2).invoke(objects);
    }

    private void applyTop(ArrayList objects) {
        new EmojiListUpdater(this, 1).invoke(objects);
    }

    private void applyTrending(ArrayList objects) {
        new EmojiListUpdater(this, 0).invoke(objects);

    }

    public void onPermissionGranted() {

    }

    @Override
    public void copyEmoji(EmojiIcon emoji) {
        if (getContext() != null) {
            viewModel.copyEmojiToClipboard(getContext(), emoji.getContent());
        }
    }

    @Override
    public void clickFavorite(EmojiIcon emoji) {
        viewModel.updateFavorite(emoji);
    }

    @Override
    public void setupObservers() {
        // Only touches the adapter while the fragment is attached, and relies on the adapter to
        // add or remove the ad entries.
        if (isAdded()) {
            if (isPremium) {
                emojiIconAdapter.removeAdsItem();
            } else {
                emojiIconAdapter.addAdsItem();

            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a set type is saved; onCreatedView treats a missing key the same as "no type".
        if (type != null) {
            outState.putSerializable("type_emoji", type);
        }
    }

    /**
     * Must be called before the view is created, because initView and observeData read the type
     * only once, in onCreatedView.
     */
    public void setType(typeEmoji type) {
        this.type = type;
    }

}
