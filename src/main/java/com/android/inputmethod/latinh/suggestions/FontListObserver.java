/*
 * Receives on the main thread the font list built by SuggestionStripView.loadDataInternal and
 * applies it to the strip. On success it replaces listFont, highlights idSelect in the adapter,
 * re-enables font clicks and waits for the next layout before centring. It then always syncs the
 * keyboard's fonts view and marks the strip loaded. Errors are only printed.
 */
package com.android.inputmethod.latinh.suggestions;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.telrotro.fonts.data.model.ItemFont;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import timber.log.Timber;

class FontListObserver implements SingleObserver<ArrayList<ItemFont>> {

  final SuggestionStripView stripView;

  public FontListObserver(SuggestionStripView stripView) {
    this.stripView = stripView;
  }

  @Override
  public void onSubscribe(@NonNull Disposable d) {
    // Kept in the strip's CompositeDisposable so that the next loadData call, which clears it
    // first, disposes this subscription if it is still pending.
    SuggestionStripView.getDisposable(stripView).add(d);
  }

  @Override
  public void onSuccess(@NonNull ArrayList<ItemFont> listData) {
    stripView.listFont.clear();
    stripView.listFont.addAll(listData);
    if (!stripView.listFont.isEmpty() && SuggestionStripView.getChangeFontAdapter(stripView) != null) {
      Timber.d("XYZ scrollToCenter ++++ " + stripView.listFont.size());
      SuggestionStripView.getChangeFontAdapter(stripView)
          .selectFont(stripView.listFont, SuggestionStripView.getIdSelect(stripView), true);
      SuggestionStripView.clearPreventClick(stripView);
      // Centring is deferred to the next global layout so the scroll runs after the new adapter
      // items have positions.
      SuggestionStripView.getRclChangeFont(stripView).getViewTreeObserver().addOnGlobalLayoutListener(new CenterScrollLayoutListener(this));
    }

    SuggestionStripView.getKeyboardSwitcher(stripView).setListForFontsView(stripView.listFont, SuggestionStripView.getIdSelect(stripView));
    KeyboardSwitcher.getInstance().checkShowViewDownFont();
    SuggestionStripView.markLoaded(stripView);
  }

  @Override
  public void onError(@NonNull Throwable e) {
    e.printStackTrace();
  }

}
