/*
 * Adapts one object to three callback interfaces, and the class the target must have depends on
 * which callback runs. onDecoration restyles a TemplateViewMultiAds ad view, while
 * onFragmentResult and showNativeAds act on a ThemeFragment. A fragment result stores the pending
 * theme key and title on the fragment, then calls runDelayed, posts a preview theme, or posts an
 * upgrade source string that ThemeFragmentObserver's default case matches.
 */
package com.telrotro.fonts.ui.main.theme;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentResultListener;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.PreviewTheme;
import com.telrotro.fonts.interfaces.OnLoadAdsListener;
import com.google.android.ads.nativetemplates.OnDecorationAds;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public final class ThemeCallbacks implements FragmentResultListener, OnLoadAdsListener, OnDecorationAds {
    public final int type;
    /**
     * The target is cast on each callback, so a target of the wrong class fails only when that
     * callback fires.
     */
    public final Object target;

    public ThemeCallbacks(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onDecoration(String str) {
        TemplateViewMultiAds templateViewMultiAds = (TemplateViewMultiAds) this.target;
        // Each element is looked up by the ad key and checked for null first, so keys without a
        // view are skipped.
        if (templateViewMultiAds.getNativeAdView(str) != null) {
            templateViewMultiAds.getNativeAdView(str).setBackgroundResource(R.drawable.bg_item_theme);
        }
        if (templateViewMultiAds.getTvBody(str) != null) {
            ((TextView) templateViewMultiAds.getTvBody(str)).setMaxLines(1);
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        ThemeFragment themeFragment = (ThemeFragment) this.target;
        // Defaulting to "" keeps the equals checks below from failing when the bundle has no
        // action type.
        String string = bundle.getString("action_type", "");
        // Both fields are overwritten before the action is chosen, with null for an absent key,
        // and the upgrade path reads them later.
        themeFragment.pendingKey = bundle.getString("key_my_theme");
        themeFragment.pendingTitle = bundle.getString("key_theme_normal");
        if (string.equals("action_show_ads_full")) {
            themeFragment.runDelayed(R.string.tag_inter_back_detail_theme);
        } else if (string.equals("action_click_theme")) {
            // A my-theme key wins over a normal title when both are present.
            String pendingKey = themeFragment.pendingKey;
            if (pendingKey != null) {
                themeFragment.mainViewModel.previewTheme.postValue(new PreviewTheme("key_my_theme", pendingKey));
                return;
            }
            String pendingTitle = themeFragment.pendingTitle;
            if (pendingTitle != null) {
                themeFragment.mainViewModel.previewTheme.postValue(new PreviewTheme("key_theme_normal", pendingTitle));
            }
        } else if (string.equals("action_click_upgrade")) {
            themeFragment.mainViewModel.upgradeSource.postValue("com.telrotro.fonts.ui.main.theme.ThemeFragment");
        }
    }

    /**
     * In either branch, native ads load only while the fragment is not premium.
     */
    public void showNativeAds(TemplateViewMultiAds templateViewMultiAds, int i) {
        switch (this.type) {
            case 1:
                ThemeFragment fragment = (ThemeFragment) this.target;
                if (!fragment.isPremium) {
                    fragment.loadNativeAd(templateViewMultiAds, i);
                    return;
                }
                return;
            default:
                ThemeFragment themeFragment = (ThemeFragment) this.target;
                if (!themeFragment.isPremium) {
                    themeFragment.loadNativeAd(templateViewMultiAds, i);
                    return;
                }
                return;
        }
    }
}
