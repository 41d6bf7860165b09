/*
 * Bottom sheet base that reports font actions to a listener on the parent fragment manager and
 * shows rewarded ads.
 */
package com.telrotro.fonts.ui.base;

import android.os.Bundle;

import com.jaldeza.trueads.multiads.MultiAdsControl;
import com.telrotro.fonts.ui.dialog.DialogDetailFontPremium;
import com.telrotro.fonts.ui.main.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment
 {
    /**
     * The bundle always carries action_type and is_show_font_reward, plus is_reset_premium set to
     * false. key_value_font is added only for a non-null value. A null isShow throws when unboxed.
     */
    public final void sendFragmentResult(String actionType, String value, String classListener, Boolean isShow) {
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("action_type", actionType));
        bundle.putBoolean("is_show_font_reward", isShow);
        bundle.putBoolean("is_reset_premium", false);
        if (value != null) {
            bundle.putString("key_value_font", value);
        }
        getParentFragmentManager().setFragmentResult( classListener,bundle);
    }

    public final void showRewardAd(String adId) {
        // Requires this sheet to be a DialogDetailFontPremium. The listener receives it along with
        // adId.
        MultiAdsControl.showReward(requireActivity(), adId, new FontRewardListener((DialogDetailFontPremium) this, adId));
    }
    public final void refreshMainActivity() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).lockTouchBriefly();
        }
    }
}
