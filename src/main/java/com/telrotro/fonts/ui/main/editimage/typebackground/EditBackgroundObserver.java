/*
 * Reacts to the main view model's page-switch signals for EditBackgroundFragment, one instance per
 * signal, with id choosing the target page. Each branch sets currentPosition first, then moves the
 * pager and syncs the bottom navigation from that field, keeping all three in step. Id 0 animates
 * according to the Boolean it receives, 1 and 2 use the pager's default smooth scroll, and any
 * other id returns to page 0 without animation.
 */
package com.telrotro.fonts.ui.main.editimage.typebackground;

import androidx.lifecycle.Observer;

public final class EditBackgroundObserver implements
        Observer {
  public final int id;

  public final EditBackgroundFragment fragment;

  public EditBackgroundObserver(EditBackgroundFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  // id selects which page switch of the fragment this observer handles
  @Override
  public final void onChanged(Object o) {
    switch (id) {
      case 0: {
        // Only this branch reads the value, as the smooth-scroll flag: true slides to page 0,
        // false jumps; a null value would fail on unboxing.
        Boolean l = (Boolean) o;
        fragment.currentPosition = 0;
        fragment.binding.viewPager.setCurrentItem(0, l);
        fragment.binding.bottomNavigation.setSelectedIndex(fragment.currentPosition);
        break;
      }
      case 1: {
        // Uses the pager's default smooth scroll and keeps navigation and currentPosition in step.
        fragment.currentPosition = 1;
        fragment.binding.viewPager.setCurrentItem(1);
        fragment.binding.bottomNavigation.setSelectedIndex(fragment.currentPosition);
        break;
      }
      case 2: {
        // The value is ignored; any emission selects page 2.
        fragment.currentPosition = 2;
        fragment.binding.viewPager.setCurrentItem(2);
        fragment.binding.bottomNavigation.setSelectedIndex(fragment.currentPosition);
        break;
      }
      // Id 3 and unknown ids reset to the first page at once, whatever value arrives.
      default: {
        fragment.currentPosition = 0;
        fragment.binding.viewPager.setCurrentItem(0, false);
        fragment.binding.bottomNavigation.setSelectedIndex(fragment.currentPosition);
        break;
      }
    }
  }
}
