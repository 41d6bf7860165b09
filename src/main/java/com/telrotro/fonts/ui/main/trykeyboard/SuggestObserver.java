/*
 * Runs the suggestion flow for the try-keyboard screen, chosen by mode. Modes 0 and 1 receive the
 * main view model's full theme or font list. They sample it with RandomSampleTask on the io
 * scheduler, and the result reaches TryKeyboardViewModel through the SuggestedThemesObserver or
 * SuggestedFontsObserver. Modes 2 and 3 receive those view-model lists, reset the matching list to
 * the top and swap the adapter's data. Any other mode opens the edit keyboard if the screen is
 * showing.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.ui.adapter.FontSuggestAdapter;
import com.telrotro.fonts.ui.adapter.ThemeSuggestAdapter;
import com.orhanobut.hawk.Hawk;

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class SuggestObserver implements Observer {
    public final int mode;
    public final TryKeyboardFragment fragment;

    public SuggestObserver(TryKeyboardFragment tryKeyboardFragment, int mode) {
        this.mode = mode;
        this.fragment = tryKeyboardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                ArrayList arrayList = (ArrayList) obj;
                TryKeyboardViewModel tryKeyboardViewModel = this.fragment.viewModel;
                // Work runs on an io thread and nothing switches back to the main thread. That is
                // why the observer uses postValue rather than setValue.
                new SingleFromCallable(new RandomSampleTask(arrayList, 1)).subscribeOn(Schedulers.io()).subscribe(new SuggestedThemesObserver(tryKeyboardViewModel));
                return;
            }
            case 1: {
                ArrayList arrayList = (ArrayList) obj;
                TryKeyboardViewModel tryKeyboardViewModel = this.fragment.viewModel;
                // Same as mode 0, but for fonts. Note that the second argument to RandomSampleTask
                // is 0 here and 1 for themes.
                new SingleFromCallable(new RandomSampleTask(arrayList, 0)).subscribeOn(Schedulers.io()).subscribe(new SuggestedFontsObserver(tryKeyboardViewModel));
                return;
            }
            case 2: {
                List<ThumbKeyboard> list = (List) obj;
                TryKeyboardFragment tryKeyboardFragment = this.fragment;
                // The list scrolls to the top before its data is replaced, so a new sample starts
                // at its first item.
                tryKeyboardFragment.binding.rcvSuggestTheme.scrollToPosition(0);
                ThemeSuggestAdapter themeSuggestAdapter = tryKeyboardFragment.themeSuggestAdapter;
                themeSuggestAdapter.keyboards = list;
                // The applied theme id comes from Hawk storage, with a literal default when
                // nothing is stored. The adapter reads it to mark the applied theme.
                themeSuggestAdapter.appliedId = (String) Hawk.get("HAWK_ID_THEME_APPLY", "15");
                // A full notifyDataSetChanged is needed because the whole list is replaced, not
                // edited item by item.
                themeSuggestAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                List<ItemFont> list = (List) obj;
                TryKeyboardFragment tryKeyboardFragment = this.fragment;
                tryKeyboardFragment.binding.rcvSuggestFont.scrollToPosition(0);
                FontSuggestAdapter fontSuggestAdapter = tryKeyboardFragment.fontSuggestAdapter;
                fontSuggestAdapter.fonts = list;
                fontSuggestAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                TryKeyboardFragment tryKeyboardFragment = this.fragment;
                // The binding null check comes first so that getRoot isn't called on a destroyed
                // view.
                if (tryKeyboardFragment.binding != null && tryKeyboardFragment.binding.getRoot().isShown()) {
                    Timber.d("ABC showKeyBoardEdt++++++++++");
                    tryKeyboardFragment.showKeyBoardEdt();
                    return;
                }
                return;
            }
        }
    }
}
