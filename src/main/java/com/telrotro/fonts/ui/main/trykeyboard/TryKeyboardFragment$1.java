/*
 * A Glide listener on the background image load. When the image arrives, it fades the content
 * layout in and loads the same URL into the keyboard preview image. The preview load happens only
 * after the background succeeds, so a failed background leaves the preview unloaded.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrotro.fonts.databinding.FragmentTryKeyboardBinding;

class TryKeyboardFragment$1 implements RequestListener {
    public final TryKeyboardFragment fragment;
    public final String url;

    public TryKeyboardFragment$1(TryKeyboardFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure itself, including any error drawable set
        // on the request.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Object drawable, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
        ((FragmentTryKeyboardBinding) this.fragment.binding).layoutContent.animate().alpha(1.0f).setDuration(300L).start();
        // The preview image is loaded with the fragment's context rather than a view, so
        // requireContext throws if the fragment is no longer attached.
        Glide.with(this.fragment.requireContext()).load(this.url).into(((FragmentTryKeyboardBinding) this.fragment.binding).keyboardPreview.imgKeyboard);
        // Returning false lets Glide still set the drawable into the background target.
        return false;
    }
}
