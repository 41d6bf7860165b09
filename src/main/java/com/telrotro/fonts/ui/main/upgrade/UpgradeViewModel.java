package com.telrotro.fonts.ui.main.upgrade;

import com.telrotro.fonts.ui.base.BaseViewModel;

import javax.inject.Inject;

/**
 * Holds no state; the upgrade screen reads its plans from BillingManager. The Hilt component has
 * no entry for it, so the default factory makes it with this constructor.
 */
public class UpgradeViewModel extends BaseViewModel {

    @Inject
    public UpgradeViewModel() {
        super();
    }
}
