package com.telrotro.fonts.ui.base;

import com.telrotro.fonts.ui.dialog.DialogPrivacy;

/**
 * Adds no methods of its own and only keeps the fragment reference.
 */
public final class PolicyListener implements DialogPrivacy.ListenerAcceptPolicy {
    public final BaseBindingFragment fragment;

    public PolicyListener(BaseBindingFragment fragment) {
        this.fragment = fragment;
    }
}
