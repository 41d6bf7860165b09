/*
 * Holds a bottom navigation bar and a ViewPager2 of one screen as non-null final fields, each set
 * once in the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;

public abstract class FragmentTypeBackgroundBinding extends ViewDataBinding {

  public FragmentTypeBackgroundBinding(DataBindingComponent _bindingComponent, View _root,
      @NonNull SSCustomBottomNavigation bottomNavigation, @NonNull ViewPager2 viewPager) {
    // 0 is the count of observed local fields, so nothing in this binding is watched for changes.
    super((Object) _bindingComponent, _root, 0);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  @NonNull
  public final SSCustomBottomNavigation bottomNavigation;

  @NonNull
  public final ViewPager2 viewPager;
}
