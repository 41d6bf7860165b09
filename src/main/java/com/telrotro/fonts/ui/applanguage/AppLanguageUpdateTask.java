/*
 * Runs one of two updates on an AppLanguageActivity, chosen by the action code fixed at
 * construction: 0 calls showLoadedContent, and any other value makes the binding's tvDone visible.
 */
package com.telrotro.fonts.ui.applanguage;

import android.view.View;


public final class AppLanguageUpdateTask implements Runnable {

    public final /* synthetic */ int action;

    public final /* synthetic */ AppLanguageActivity activity;

    public /* synthetic */ AppLanguageUpdateTask(AppLanguageActivity appLanguageActivity, int i) {
        this.action = i;
        this.activity = appLanguageActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        AppLanguageActivity appLanguageActivity = this.activity;
        switch (i) {
            case 0:
                appLanguageActivity.showLoadedContent();
                return;
            default:
                // The activity's binding must be set before run, or this dereference throws.
                appLanguageActivity.binding.tvDone.setVisibility(View.VISIBLE);
                return;
        }
    }
}
