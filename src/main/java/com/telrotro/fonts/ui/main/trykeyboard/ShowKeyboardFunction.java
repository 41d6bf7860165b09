/*
 * A deferred keyboard show that ImageUrlConsumer runs after a delay. It opens the input keyboard
 * only if the fragment's root is still on screen, and returns null as its Function0 result.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import kotlin.jvm.functions.Function0;

public final class ShowKeyboardFunction implements Function0 {
    public final TryKeyboardFragment fragment;

    public ShowKeyboardFunction(TryKeyboardFragment tryKeyboardFragment) {
        this.fragment = tryKeyboardFragment;
    }

    @Override
    public final Object invoke() {
        TryKeyboardFragment tryKeyboardFragment = this.fragment;
        // This check runs again here because the view may have been hidden during the delay.
        if (tryKeyboardFragment.binding.getRoot().isShown()) {
            tryKeyboardFragment.showKeyboardInput();
        }
        return null;
    }
}
