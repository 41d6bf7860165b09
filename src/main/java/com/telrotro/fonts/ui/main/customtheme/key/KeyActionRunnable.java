/*
 * Runs one of several small UI or I/O follow-up actions against a target object, with an integer
 * type code choosing the action. The constructor pairs the code with the target, and run casts the
 * target to the class that code's case expects. The pair must therefore match: a code whose case
 * casts to another class than the target's throws a ClassCastException when run executes. Any code
 * without its own case, whether listed elsewhere or not, treats the target as a FixedTextView.
 */
package com.telrotro.fonts.ui.main.customtheme.key;

import com.telrotro.fonts.ui.main.emoji.EmojiIconFragment;
import com.telrotro.fonts.views.demokb.BasePreviewKeyboard;
import com.telrotro.fonts.views.demokb.PreviewCustomKeyboardMyTheme;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.tabs.TabLayout;
import com.koushikdutta.async.callback.WritableCallback;
import com.koushikdutta.async.http.server.AsyncHttpServerResponseImpl;

import java.util.Objects;

public final class KeyActionRunnable implements Runnable {
    /**
     * Selects the switch case in run: 0 to 3, 7 and 9 have their own cases, and every other value
     * takes the default branch.
     */
    public final int type;
    /**
     * Held as Object so one class can carry a target for every case; each case casts it to the
     * type it needs.
     */
    public final Object target;

    public KeyActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The company.librate FixedTextView posts type 29, which falls to the default case. Types
        // that only reached SDK internals (nothing posts them) are gone.
        switch (this.type) {
            case 0:
                KeyFragment keyFragment = (KeyFragment) this.target;
                // Scrolls so the selected color entry sits centered. The index is read when the
                // posted task runs, not when the runnable was built, so a later selection change
                // is picked up.
                keyFragment.scrollToCenter(keyFragment.selectedColorIndex);
                return;
            case 1:
                EmojiIconFragment emojiIconFragment = (EmojiIconFragment) this.target;
                // An empty tab strip has no tab 0 to style, so nothing is done then.
                if (emojiIconFragment.binding.tabLayout.getTabCount() > 0) {
                    TabLayout.Tab tabAt = emojiIconFragment.binding.tabLayout.getTabAt(0);
                    Objects.requireNonNull(tabAt);
                    emojiIconFragment.updateTabStyle(tabAt, true);
                    return;
                }
                return;
            case 2:
                BasePreviewKeyboard basePreviewKeyboard = (BasePreviewKeyboard) this.target;
                int i = BasePreviewKeyboard.NONE;
                int[] iArr = new int[2];
                // The view's top-left corner in window coordinates becomes its offsets; a view
                // drawn at x 24, y 310 in the window gets offsetX 24 and offsetY 310.
                basePreviewKeyboard.getLocationInWindow(iArr);
                basePreviewKeyboard.offsetX = iArr[0];
                basePreviewKeyboard.offsetY = iArr[1];
                return;
            case 3:
                PreviewCustomKeyboardMyTheme previewCustomKeyboardMyTheme = (PreviewCustomKeyboardMyTheme) this.target;
                int i2 = PreviewCustomKeyboardMyTheme.NONE2;
                int[] iArr2 = new int[2];
                previewCustomKeyboardMyTheme.getLocationInWindow(iArr2);
                previewCustomKeyboardMyTheme.offsetX = iArr2[0];
                previewCustomKeyboardMyTheme.offsetY = iArr2[1];
                return;
            case 7:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 9:
                AsyncHttpServerResponseImpl asyncHttpServerResponseImpl = (AsyncHttpServerResponseImpl) this.target;
                WritableCallback writeableCallback = asyncHttpServerResponseImpl.getWriteableCallback();
                // With no writeable callback registered there is nobody to notify, so the task
                // ends quietly.
                if (writeableCallback != null) {
                    writeableCallback.onWriteable();
                    return;
                }
                return;
            default:
                company.librate.view.FixedTextView.unscaleTextSize((company.librate.view.FixedTextView) this.target);
                return;
        }
    }
}
