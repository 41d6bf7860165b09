/*
 * Runs one of two setup routines, chosen by the int mode. Mode 0 builds the theme detail dialog.
 * It picks which layer sits on top, works out the theme's apply state from the stored applied id,
 * and sets the button. Then it starts the preview load and wires the click listeners and the save
 * observer. Any other mode restarts the guide animation in the keyboard activation sheet. The
 * fragment passed in must match the mode, or the cast throws ClassCastException.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.View;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.telrotro.fonts.R;
import com.orhanobut.hawk.Hawk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class DialogInvokeSetup implements Function0 {
    public final int mode;
    public final DialogFragment fragment;

    public DialogInvokeSetup(DialogFragment dialogFragment, int i) {
        this.mode = i;
        this.fragment = dialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        DialogFragment dialogFragment = this.fragment;
        switch (i) {
            case 0:
                DialogDetailTheme dialogDetailTheme = (DialogDetailTheme) dialogFragment;
                Timber.d("setUpView");
                // viewMode ordinal 0 raises the download layout and ordinal 1 raises the ad
                // template; other ordinals leave the z-order as it is.
                int ordinal = dialogDetailTheme.viewMode.ordinal();
                if (ordinal == 0) {
                    dialogDetailTheme.binding.downloadLayout.bringToFront();
                } else if (ordinal == 1) {
                    dialogDetailTheme.binding.adTemplate.bringToFront();
                }
                dialogDetailTheme.prepareView();
                // Falls back to "15" when nothing is stored, so a theme whose id is 15 counts as
                // applied until another id is saved.
                String appliedThemeId = Hawk.get("HAWK_ID_THEME_APPLY", "15");
                Timber.d("setUpStateTheme idThemeApply " + appliedThemeId);
                int ordinal2 = dialogDetailTheme.themeSource.ordinal();
                DialogDetailTheme.STATE_THEME stateApply = DialogDetailTheme.STATE_THEME.APPLY;
                DialogDetailTheme.STATE_THEME stateApplied = DialogDetailTheme.STATE_THEME.APPLIED;
                // themeSource ordinal 0 reads downloadableTheme and ordinal 1 reads localTheme;
                // any other ordinal keeps the stateTheme already set. For example, a downloaded
                // theme with id 15 and no stored id gives "15".equals("15"), so it becomes
                // APPLIED.
                if (ordinal2 == 0) {
                    if (!dialogDetailTheme.downloadableTheme.isDownloaded()) {
                        dialogDetailTheme.stateTheme = DialogDetailTheme.STATE_THEME.DOWNLOAD;
                    } else if ((dialogDetailTheme.downloadableTheme.getId() + "").equals(appliedThemeId)) {
                        dialogDetailTheme.stateTheme = stateApplied;
                    } else {
                        dialogDetailTheme.stateTheme = stateApply;
                    }
                } else if (ordinal2 == 1) {
                    if ((dialogDetailTheme.localTheme.getId() + "").equals(appliedThemeId)) {
                        dialogDetailTheme.stateTheme = stateApplied;
                    } else {
                        dialogDetailTheme.stateTheme = stateApply;
                    }
                }
                Timber.d("setUpStateTheme stateTheme" + dialogDetailTheme.stateTheme);
                // Ordinal 0 shows the download group and hides the apply button; ordinals 1 and 2
                // show the button labelled preview and hide the download group.
                int ordinal3 = dialogDetailTheme.stateTheme.ordinal();
                if (ordinal3 == 0) {
                    dialogDetailTheme.binding.applyThemeButton.setVisibility(View.GONE);
                    dialogDetailTheme.binding.downloadGroup.setVisibility(View.VISIBLE);
                    dialogDetailTheme.binding.applyThemeButton.setAllCaps(true);
                    dialogDetailTheme.binding.applyThemeButton.setText(R.string.download);
                } else if (ordinal3 == 1 || ordinal3 == 2) {
                    dialogDetailTheme.binding.applyThemeButton.setVisibility(View.VISIBLE);
                    dialogDetailTheme.binding.downloadGroup.setVisibility(View.GONE);
                    dialogDetailTheme.binding.applyThemeButton.setAllCaps(false);
                    dialogDetailTheme.binding.applyThemeButton.setText(R.string.preview);
                }
                // The preview is hidden with a spinner shown until ThemePreviewRequestListener
                // reacts to the Glide result, which updates these views through
                // DetailThemeUiRunnable.
                dialogDetailTheme.binding.previewImage.setAlpha(0.0f);
                dialogDetailTheme.binding.progressBar.setVisibility(View.VISIBLE);
                Glide.with(dialogDetailTheme).asBitmap().load(dialogDetailTheme.imageUrl).addListener(new ThemePreviewRequestListener(dialogDetailTheme)).submit();
                dialogDetailTheme.binding.closeView.setOnClickListener(new DetailThemeClickListener(dialogDetailTheme, 0));
                dialogDetailTheme.binding.screenShotImage.setOnClickListener(new DetailThemeClickListener(dialogDetailTheme, 1));
                dialogDetailTheme.binding.shareAppImage.setOnClickListener(new DetailThemeClickListener(dialogDetailTheme, 2));
                dialogDetailTheme.binding.downloadLayout.setOnClickListener(new DetailThemeClickListener(dialogDetailTheme, 3));
                // Observing with the view lifecycle owner stops updates when the dialog's view is
                // destroyed, so ThemeStateObserver never touches a dead view.
                dialogDetailTheme.mainViewModel.savedImagePath.observe(dialogDetailTheme.getViewLifecycleOwner(), new ThemeStateObserver(dialogDetailTheme));
                return null;
            default:
                DialogBottomSheetActiveKeyboard dialogBottomSheetActiveKeyboard = (DialogBottomSheetActiveKeyboard) dialogFragment;
                LottieAnimationView lottieAnimationView = dialogBottomSheetActiveKeyboard.getBinding().lottieGuide;
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setProgress(0.0f);
                // Old listeners are removed first, so repeated calls do not stack
                // GuideAnimatorListener instances on the same view.
                lottieAnimationView.removeAllAnimatorListeners();
                lottieAnimationView.playAnimation();
                lottieAnimationView.addAnimatorListener(new GuideAnimatorListener(lottieAnimationView));
                return Unit.INSTANCE;
        }
    }
}
