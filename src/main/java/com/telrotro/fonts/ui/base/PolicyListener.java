package com.telrotro.fonts.ui.base;

import com.telrotro.fonts.ui.dialog.DialogPrivacy;

/**
 * Once the notice is accepted, the fragment goes on to the keyboard activation dialog.
 */
public final class PolicyListener implements DialogPrivacy.ListenerAcceptPolicy {
    public final BaseBindingFragment fragment;

    public PolicyListener(BaseBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrivacyAccepted() {
        fragment.showDataPrivacyDialog();
    }
}
