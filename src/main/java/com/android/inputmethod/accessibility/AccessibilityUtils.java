/*
 * Answers, through one shared instance, whether the platform's touch exploration is on;
 * init(context) must run first, since the answer stays false while no accessibility manager is
 * stored.
 */
package com.android.inputmethod.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** Whether the user explores the screen by touch (TalkBack), which turns touches into hover events. */
public final class AccessibilityUtils {
    private static final AccessibilityUtils sInstance = new AccessibilityUtils();

    private AccessibilityManager mAccessibilityManager;

    private AccessibilityUtils() {
    }

    public static AccessibilityUtils getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        // A later init replaces the stored manager; the context only supplies the system service.
        sInstance.mAccessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public boolean isTouchExplorationEnabled() {
        return mAccessibilityManager != null && mAccessibilityManager.isTouchExplorationEnabled();
    }
}
