/*
 * Supplies the four pages of the customize pager: position 1 gives a KeyFragment, 2 an
 * EffectFragment, 3 a SoundFragment, and 0 or any other position a BackgroundFragment. getItem
 * builds a new fragment on each call, and FragmentPagerAdapter calls it only when no fragment for
 * that position exists yet.
 */
package com.telrotro.fonts.ui.main.customtheme.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrotro.fonts.ui.main.customtheme.background.BackgroundFragment;
import com.telrotro.fonts.ui.main.customtheme.effect.EffectFragment;
import com.telrotro.fonts.ui.main.customtheme.key.KeyFragment;
import com.telrotro.fonts.ui.main.customtheme.sound.SoundFragment;

public class CustomizePagerAdapter extends FragmentPagerAdapter {

     public CustomizePagerAdapter(FragmentManager fragmentManager, int i) {
         super(fragmentManager, i);
     }

     @Override  // androidx.fragment.app.FragmentPagerAdapter
     @NonNull
     public Fragment getItem(int i) {
         return i != 1 ? i != 2 ? i != 3 ? new BackgroundFragment() : new SoundFragment() : new EffectFragment() : new KeyFragment();
     }

     @Override  // androidx.fragment.app.PagerAdapter
     public int getCount() {
         // Must match the number of pages that getItem can return.
         return 4;
     }
 }
