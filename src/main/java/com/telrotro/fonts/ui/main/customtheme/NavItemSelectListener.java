/*
 * Connects the bottom navigation to the pager. It treats the tapped item's id as the page index
 * and switches without animation.
 */
package com.telrotro.fonts.ui.main.customtheme;

import com.belmevan.custombottomnavigation.Model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavItemSelectListener implements Function1<Model, Unit> {

    public final CustomThemeFragment fragment;

    public NavItemSelectListener(CustomThemeFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public Unit invoke(Model model) {
        int positionPager = model.id;
        // Skips the switch when the tapped item's page is already showing.
        if (fragment.binding.viewPager.getCurrentItem() != positionPager) {
            fragment.binding.viewPager.setCurrentItem(positionPager, false);
        }
        return null;
    }
}
