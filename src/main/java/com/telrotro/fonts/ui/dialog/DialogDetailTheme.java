package com.telrotro.fonts.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.databinding.FragmentDetailThemeBinding;
import com.telrotro.fonts.ui.base.BaseBindingDialogFragment;
import com.telrotro.fonts.util.Utils;

/**
 * Shows one keyboard theme: its preview picture, an apply or download button, a screenshot save
 * and a share. The caller passes the theme as JSON under "key_theme_normal" (a catalogue theme)
 * or "key_my_theme" (one of the user's themes), the result key under "key_class_listener" and the
 * layout style under "key_style_download". A tap on apply or close goes back to the caller as a
 * fragment result: "action_type" plus the theme JSON under the key it came in.
 */
public class DialogDetailTheme extends BaseBindingDialogFragment<FragmentDetailThemeBinding> {
    public static final String KEY_STYLE_DOWNLOAD = "key_style_download";
    public static final String KEY_CLASS_LISTENER = "key_class_listener";
    public static final String KEY_THEME_NORMAL = "key_theme_normal";
    public static final String KEY_MY_THEME = "key_my_theme";
    public static final String ACTION_TYPE = "action_type";

    /** STYLE_1 brings the download layout to the front, STYLE_2 the ad template. */
    public enum STYLE_DOWNLOAD {STYLE_1, STYLE_2}

    /** DOWNLOAD hides the apply button and shows the download group; the other two show it. */
    public enum STATE_THEME {DOWNLOAD, APPLY, APPLIED}

    /** DOWNLOADABLE is a catalogue theme (ThumbKeyboard), LOCAL one of the user's (MyTheme). */
    public enum THEME_SOURCE {DOWNLOADABLE, LOCAL}

    public STYLE_DOWNLOAD viewMode = STYLE_DOWNLOAD.STYLE_1;
    public THEME_SOURCE themeSource = THEME_SOURCE.DOWNLOADABLE;
    public STATE_THEME stateTheme = STATE_THEME.APPLY;
    public ThumbKeyboard downloadableTheme = new ThumbKeyboard();
    public MyTheme localTheme = new MyTheme();
    public String imageUrl;
    public long saveStartTime = 0L;
    public boolean isClosing = false;
    public boolean loadFailed = false;
    private String keyClassListener = "";
    private String themeKey = KEY_THEME_NORMAL;
    private String themeValue;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_theme;
    }

    @Override
    public void setupViews() {
        new DialogInvokeSetup(this, 0).invoke();
        // The button reads "Preview" once the theme can be applied: it leads where download does.
        binding.applyThemeButton.setOnClickListener(new DetailThemeClickListener(this, 3));
    }

    @Override
    public void setupData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyClassListener = arguments.getString(KEY_CLASS_LISTENER, "");
            Object style = arguments.getSerializable(KEY_STYLE_DOWNLOAD);
            if (style instanceof STYLE_DOWNLOAD) viewMode = (STYLE_DOWNLOAD) style;
            if (arguments.getString(KEY_MY_THEME) != null) {
                themeKey = KEY_MY_THEME;
                themeValue = arguments.getString(KEY_MY_THEME);
                themeSource = THEME_SOURCE.LOCAL;
                localTheme = (MyTheme) Utils.fromJson(MyTheme.class, themeValue);
                imageUrl = localTheme.getLinkThumb();
            } else if (arguments.getString(KEY_THEME_NORMAL) != null) {
                themeValue = arguments.getString(KEY_THEME_NORMAL);
                downloadableTheme = (ThumbKeyboard) Utils.fromJson(ThumbKeyboard.class, themeValue);
                imageUrl = downloadableTheme.getImage();
            }
        }
        setupViews();
    }

    /** The ad template shows only to users who have not bought premium. */
    public void prepareView() {
        binding.adTemplate.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    /** Every button first keeps the main screen from taking a second tap. */
    public void prepareAction() {
        refreshMainActivity();
    }

    public void sendAction(String action) {
        Bundle result = new Bundle();
        result.putString(ACTION_TYPE, action);
        if (themeValue != null) result.putString(themeKey, themeValue);
        getParentFragmentManager().setFragmentResult(keyClassListener, result);
    }

    /** The preview picture has loaded: it replaces the progress. */
    public void showPreview(Bitmap bitmap) {
        binding.previewImage.setImageBitmap(bitmap);
        binding.previewImage.setAlpha(1.0f);
    }

    /** The screenshot is saved: the progress dialog closes and the file goes to the share sheet. */
    public void shareSavedImage(String path) {
        dismissDialog();
        Utils.shareFile(getContext(), path);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        isClosing = true;
        super.onDismiss(dialog);
    }
}
