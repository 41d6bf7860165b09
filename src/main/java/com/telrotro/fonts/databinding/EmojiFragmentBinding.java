/*
 * Holds final references to a tab strip and a ViewPager2 from one inflated layout, passed in by
 * the subclass that finds them.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class EmojiFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public EmojiFragmentBinding(DataBindingComponent dataBindingComponent, View rootView, TabLayout tabLayout,
            ViewPager2 viewPager) {
        // The zero count means no observable fields are registered for change tracking.
        super((Object) dataBindingComponent, rootView, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
