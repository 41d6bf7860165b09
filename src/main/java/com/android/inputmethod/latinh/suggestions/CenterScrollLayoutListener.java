/*
 * One-shot global-layout listener: once the font list has been laid out, it posts a smooth scroll
 * that centres the selected font, then unregisters itself. The target is idSelect plus 4, which
 * turns a list index into an adapter position.
 */
package com.android.inputmethod.latinh.suggestions;

import android.view.ViewTreeObserver;

class CenterScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final FontListObserver observer;

  public CenterScrollLayoutListener(FontListObserver observer) {
    this.observer = observer;
  }

  @Override
  public void onGlobalLayout() {
    SuggestionStripView.getRclChangeFont(observer.stripView).post(this::runScrollToCenter);
    SuggestionStripView.getRclChangeFont(observer.stripView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  private void runScrollToCenter() {
    observer.stripView.scrollToCenter(
        SuggestionStripView.getLayoutManager(observer.stripView),
        SuggestionStripView.getRclChangeFont(observer.stripView),
        SuggestionStripView.getIdSelect(observer.stripView) + 4);
  }

}
