/*
 * Runs each time a background image URL arrives. It loads the URL into the background image, and a
 * request listener then reveals the content and fills the keyboard preview. It then shows either
 * the theme list or the font list, depending on the fragment's mode, and creates that list's
 * adapter on first use. It wires two observers: the main view model's full list feeds a
 * SuggestObserver that picks a sample off the main thread, and the resulting view-model list feeds
 * a second SuggestObserver that pushes it into the adapter. It may finally open the soft keyboard.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import com.bumptech.glide.Glide;
import com.telrotro.fonts.databinding.FragmentTryKeyboardBinding;
import com.telrotro.fonts.ui.adapter.FontSuggestAdapter;
import com.telrotro.fonts.ui.adapter.ThemeSuggestAdapter;
import com.telrotro.fonts.util.UtilsKt;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class ImageUrlConsumer implements Consumer {
    public final boolean showKeyboard;
    public final TryKeyboardFragment fragment;

    public ImageUrlConsumer(TryKeyboardFragment tryKeyboardFragment, boolean showKeyboard) {
        this.fragment = tryKeyboardFragment;
        this.showKeyboard = showKeyboard;
    }

    @Override
    public final void accept(Object obj) {
        String url = (String) obj;
        TryKeyboardFragment tryKeyboardFragment = this.fragment;
        // Everything is skipped once the binding is null, so a URL delivered after the view is
        // gone does nothing.
        if (tryKeyboardFragment.binding != null) {
            Glide.with(((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).imgBackground).load(url).addListener(new TryKeyboardFragment$1(tryKeyboardFragment, url)).into(((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).imgBackground);
            // Mode 0 shows theme suggestions, mode 1 font suggestions.
            switch (tryKeyboardFragment.mode.ordinal()) {
                // Visibility 0 is VISIBLE and 8 is GONE, so exactly one of the two lists shows.
                // Any other mode ordinal changes neither list and registers no observers.
                case 0:
                    ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).rvTheme.setVisibility(0);
                    ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).rvFont.setVisibility(8);
                    // The adapter is created only the first time, so the RecyclerView keeps one
                    // adapter when this runs again.
                    if (tryKeyboardFragment.themeAdapter == null) {
                        ThemeSuggestAdapter themeSuggestAdapter = new ThemeSuggestAdapter(1, new SuggestClickHandler(tryKeyboardFragment));
                        tryKeyboardFragment.themeAdapter = themeSuggestAdapter;
                        ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).rvTheme.setAdapter(themeSuggestAdapter);
                    }
                    // SuggestObserver mode 0 samples the main view model's themes into the view
                    // model's themes. Mode 2 then shows that sample in the theme list.
                    tryKeyboardFragment.mainViewModel.themesLiveData.observe(tryKeyboardFragment, new SuggestObserver(tryKeyboardFragment, 0));
                    ((TryKeyboardViewModel) tryKeyboardFragment.viewModel).themes.observe(tryKeyboardFragment, new SuggestObserver(tryKeyboardFragment, 2));
                    break;
                case 1:
                    ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).rvFont.setVisibility(0);
                    ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).rvTheme.setVisibility(8);
                    if (tryKeyboardFragment.fontAdapter == null) {
                        FontSuggestAdapter fontSuggestAdapter = new FontSuggestAdapter(new SuggestClickHandler(tryKeyboardFragment));
                        tryKeyboardFragment.fontAdapter = fontSuggestAdapter;
                        ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).rvFont.setAdapter(fontSuggestAdapter);
                    }
                    // This mirrors the theme branch: mode 1 samples fonts into the view model's
                    // fonts, and mode 3 shows them in the font list.
                    tryKeyboardFragment.mainViewModel.fontsLiveData.observe(tryKeyboardFragment, new SuggestObserver(tryKeyboardFragment, 1));
                    ((TryKeyboardViewModel) tryKeyboardFragment.viewModel).fonts.observe(tryKeyboardFragment, new SuggestObserver(tryKeyboardFragment, 3));
                    break;
            }
            // The keyboard opens unless a show is still pending and this consumer wasn't asked to
            // show it. For example, pendingShow true with showKeyboard false skips it, while
            // pendingShow false always proceeds.
            if (!tryKeyboardFragment.pendingShow || this.showKeyboard) {
                Timber.d("ABC showKeyBoardEdt++++++++++", new Object[0]);
                if (tryKeyboardFragment.binding.getRoot().isShown()) {
                    tryKeyboardFragment.showKeyboardInput();
                    return;
                }
                // If the root isn't on screen yet, the show is retried once after 800 ms.
                // ShowKeyboardFunction checks visibility again before acting.
                UtilsKt.postDelayed(800L, new ShowKeyboardFunction(tryKeyboardFragment));
            }
        }
    }
}
