/*
 * Captures up to three untyped arguments and a count, then interprets them only when run. The two
 * constructors differ only in argument order. Kind 0 builds a NativeInterRewardedDialog and shows
 * it with its countdown unless the host activity is gone. Kind 2 opens the font detail dialog on a
 * fragment. Any other kind does nothing.
 */
package com.jaldeza.trueads.multiads;

import android.app.Activity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.telrotro.fonts.ui.base.BaseBindingFragment;

/**
 * Runnable that dispatches on kind to one of two deferred actions (0: the native inter/reward dialog, 2: the font detail dialog). first, second, third and count
 * are cast according to kind, so a mismatch throws ClassCastException.
 */
public final class DeferredTaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final int count;
    public final Object third;

    /**
     * This constructor takes count and kind first; it fills the same fields as the other
     * constructor.
     */
    public DeferredTaskRunnable(
        int count,
        int kind,
        Object first,
        Object second,
        Object third
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.count = count;
        this.third = third;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                String adUnitId = (String) second;
                String adType = (String) third;
                // count goes to the dialog unchanged. The dialog is built before the activity
                // check below, so it is created even when showing is abandoned.
                NativeInterRewardedDialog dialog = new NativeInterRewardedDialog((Activity) first, adUnitId, adType, count);

                dialog.setCancelable(false);

                // If the activity is finishing or destroyed, the task returns quietly, because a
                // dialog cannot be shown on it.
                if (((Activity) first).isFinishing() || ((Activity) first).isDestroyed()) return;
                NativeInterRewardedDialog dialogAfterClean = dialog;
                // This second check goes through the dialog's own activity and logs a warning
                // before giving up.
                if (dialogAfterClean.getActivity().isFinishing() || dialogAfterClean.getActivity().isDestroyed()) {
                    Log.w("NativeInterDialog", "Cannot show: Activity destroyed");
                    return;
                }

                try {
                    // The countdown starts only after show() succeeds, and setShown(true) then
                    // marks the dialog as displayed.
                    if (!dialogAfterClean.isShowing()) {
                        dialogAfterClean.show();
                        dialogAfterClean.setupCountDown();
                        dialogAfterClean.setShown(true);

                        Window window = dialogAfterClean.getWindow();
                        // The window is null-checked before NavigationBarHelper applies immersive
                        // mode to it.
                        if (window != null) {
                            NavigationBarHelper.INSTANCE.getClass();
                            NavigationBarHelper.applyImmersive(window);
                        }
                    }
                } catch (WindowManager.BadTokenException e) {
                    // A bad window token means the activity window can no longer host the dialog,
                    // so the dialog's ads are released.
                    dialogAfterClean.releaseAds();
                    Log.e("NativeInterDialog", "Bad token on show", e);
                } catch (Exception e) {
                    // Any other failure on show is logged and also releases the ads, so both
                    // failure paths end the same way.
                    Log.e("NativeInterDialog", "Unexpected error on show", e);
                    dialogAfterClean.releaseAds();
                }

                break;
            }
            case 2: {
                BaseBindingFragment fragment = (BaseBindingFragment) first;
                String fontName = (String) second;
                String featureTag = (String) third;
                int currentPos = count;


                // The position passed is count plus one. For example, a count of 4 opens the
                // dialog at position 5.
                fragment.showDetailFontDialog(
                        currentPos + 1,
                        fontName,
                        featureTag
                );
                break;
            }
            // Kinds other than 0 and 2, including 1, do nothing.
            default:
                break;
        }
    }

    /**
     * This constructor takes first, second and third before count and kind. Here second and third
     * are typed String, which matches the casts made in both cases.
     */
    public DeferredTaskRunnable(
        Object first, String second, String third, int count, int kind
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
    }
}
