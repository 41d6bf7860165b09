/*
 * Shows one font's details in a dialog: its background image, its name and demo text drawn in that
 * font's own characters, a native ad unless the user is pro, and an apply or download state for
 * the action button. The caller passes the font as a serialized string plus a result key in the
 * arguments. These are parsed in setupData before any view setup runs. Tapping download closes
 * the dialog and posts a fragment result under the caller's key, carrying the action and the
 * unchanged font string, so the caller decides what to do next.
 */
package com.telrotro.fonts.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.Font;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.DialogDetailFontBinding;
import com.telrotro.fonts.ui.base.BaseBindingDialogFragment;
import com.telrotro.fonts.util.CommonUtil;
import com.telrotro.fonts.util.Utils;
import com.jaldeza.trueads.common.Common;
import com.jaldeza.trueads.multiads.MultiAdsControl;

import java.util.HashMap;
import java.util.Objects;

public class DialogDetailFont extends BaseBindingDialogFragment<DialogDetailFontBinding> {
    public static final String TAG = DialogDetailFont.class.getName();
    public static final String KEY_STYLE_DOWNLOAD = "key_style_download";
    public static final String KEY_CLASS_LISTENER = "key_class_listener";
    public static final String KEY_VALUE_FONT = "key_value_font";
    public static final String ACTION_TYPE = "action_type";
    public static final String ACTION_CLICK_UPGRADE = "action_click_upgrade";
    public static final String ACTION_CLICK_FONT = "action_click_font";
    /**
     * Starts as an empty ItemFont and is replaced by whatever convertStringToObj returns, which is
     * why setBackgroundFont and setUpContent check it for null.
     */
    public ItemFont itemFontDetail = new ItemFont();
    /**
     * Used as the request key for setFragmentResult; the caller must listen on the parent fragment
     * manager with this same key. It is overwritten from the arguments and becomes null if the
     * bundle lacks the key.
     */
    String keyClassListener = "";
    /**
     * Kept as the raw argument string so the result can hand back exactly what the caller sent,
     * with no re-serialization.
     */
    String valueFont;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_detail_font;
    }

    @Override
    public void onPremiumStateChanged() {
        // Re-runs the ad setup so the ad container hides or shows as soon as pro status changes
        // while the dialog is open.
        setViewAds();
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            keyClassListener = getArguments().getString(KEY_CLASS_LISTENER);
            valueFont = getArguments().getString(KEY_VALUE_FONT);
            if (valueFont != null) {
                // Only a present string is parsed; without one, the default empty ItemFont stays
                // in place.
                itemFontDetail = (ItemFont) Utils.fromJson(ItemFont.class, valueFont);
            }
        }
        // Setup must come after argument parsing, because every view step reads itemFontDetail.
        setUpView();
        eventClick();
        observer();
    }

    private void observer() {

    }

    private void eventClick() {
        binding.imgClose.setOnClickListener(this::clickClose);
        binding.ctlDownload.setOnClickListener(this::clickDownload);
    }

    private void clickDownload(View view) {
        handleDownload(view);
    }

    private void clickClose(View view) {
        handleClose(view);
    }

    private void handleClose(View view) {
        refreshMainActivity();
        // dismiss commits a fragment transaction, and that throws after the state has been saved,
        // so it is only called while the dialog is at least STARTED.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            dismiss();
        }
    }

    private void handleDownload(View view) {
        refreshMainActivity();
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            dismiss();
        }
        // The result is posted even when the dialog could not be dismissed, so the caller is still
        // told about the click.
        setResult(ACTION_CLICK_FONT);
    }

    private void handleAdBackground(String typeAd) {
        // Native ad views are looked up by ad type; a type with no view gets no background change.
        if (binding.flAds.getNativeAdView(typeAd) != null)
            binding.flAds.getNativeAdView(typeAd).setBackgroundResource(R.drawable.bg_ads_gray_detail);
    }

    private void setBackgroundFont() {
        if (itemFontDetail == null) return;
        String imgBackground = itemFontDetail.getImgBackground();
        // Glide bound to this fragment stops the load when the dialog goes away; the cross-fade
        // softens the swap from empty to loaded image.
        Glide.with(this)
                .load(imgBackground)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imBackground);
    }

    private void setResult(String action) {
        Bundle setResultBundle = new Bundle();
        setResultBundle.putString(ACTION_TYPE, action);
        if (valueFont != null) {
            setResultBundle.putString(KEY_VALUE_FONT, valueFont);
        }
        // A caller listening under keyClassListener receives, for example, action_type =
        // action_click_font plus key_value_font holding the original font JSON whenever one was
        // passed.
        getParentFragmentManager().setFragmentResult(keyClassListener, setResultBundle);
    }

    private void setUpContent() {
        if (itemFontDetail == null) {
            // With no font to show the dialog closes at once; the state-loss variant avoids the
            // exception when this runs after the state has been saved.
            dismissAllowingStateLoss();
            return;
        }
        Font font = new Font();
        // One glyph array, looked up by the font's text key, is used for both the name and the
        // demo text, so both appear in the selected font's style.
        CharSequence[] textArray = font.getFont(itemFontDetail.getTextFont());
        StringBuilder textName = new StringBuilder();
        CommonUtil.appendText(font, textArray, textName, itemFontDetail.getTextFont(), 0);
        StringBuilder textDemo = new StringBuilder();
        CommonUtil.appendText(font, textArray, textDemo, itemFontDetail.getTextDemo(), 0);
        binding.txtNameFont.setText(textName);
        binding.txtDemoFont.setText(textDemo);
    }

    private void setUpStateFont() {
        if (itemFontDetail == null) return;
        int textResource;
        String keyFont = null;
        // The font held in memory by the resource repository takes precedence, and the stored
        // preference is only read when that is null.
        if (App.getInstance().resourceRepository.keyFont != null) {
            keyFont = App.getInstance().resourceRepository.keyFont;
        } else {
            keyFont = MySharePreferences.getString2("key font");
        }

        // Three states are possible: a locked font shows the download group and hides the apply
        // button, a font matching the current key shows the applied label, and any other font
        // shows the apply label.
        if (itemFontDetail.isLocked(requireContext())) {
            binding.btnApplyTheme.setVisibility(View.GONE);
            binding.groupDownload.setVisibility(View.VISIBLE);

            textResource = R.string.text_download_detail_theme;
        } else if (Objects.equals(itemFontDetail.getTextFont(), keyFont)) {
            binding.btnApplyTheme.setVisibility(View.VISIBLE);
            binding.groupDownload.setVisibility(View.GONE);
            textResource = R.string.text_applied_detail_theme;

        } else {
            binding.btnApplyTheme.setVisibility(View.VISIBLE);
            binding.groupDownload.setVisibility(View.GONE);
            textResource = R.string.text_apply_detail_theme;
        }

        binding.btnApplyTheme.setText(textResource);
    }

    private void setUpView() {
        setBackgroundFont();
        setUpContent();
        setUpViewStyleDownload();
        setViewAds();
        setUpStateFont();
    }

    private void setUpViewStyleDownload() {
        // The style is fixed to STYLE_2, so the ad container is always raised above the download
        // control.
        STYLE_DOWNLOAD styleDownload = STYLE_DOWNLOAD.STYLE_2;
        switch (styleDownload) {
            case STYLE_1:
                binding.ctlDownload.bringToFront();
                break;
            case STYLE_2:
                binding.flAds.bringToFront();
                break;
        }
    }

    private void setViewAds() {
        binding.flAds.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        if (!isPremium) {

            // The ad unit ids are built from the AdMob and AppLovin string arrays.
            // handleAdBackground receives the ad type that loaded and restyles that ad view's
            // background.
            HashMap<String, String> idsMap = Common.getResourceNameMap(requireActivity(), R.array.admob_id_native_save_font, R.array.applovin_id_native_save_font);
            MultiAdsControl.showNativeAdsSimple((AppCompatActivity) requireActivity(), idsMap, binding.flAds, this::handleAdBackground);
        }
    }


    public enum STYLE_DOWNLOAD {
        STYLE_1, STYLE_2
    }
}
