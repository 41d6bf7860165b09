/*
 * Observer shared by three base screens that chooses its behaviour from an int type. Type 0 treats
 * the value as a network state for a BaseBindingActivity, 1 as a premium flag for a
 * BaseBindingDialogFragment, and any other type as a premium flag for a BaseBindingFragment.
 * Target and value are cast without checks, so the type must match both the object and the source
 * it observes. On a connected network it reconnects billing or starts purchase setup; on a premium
 * change it stores the flag, refreshes the screen and, for fragments, posts EventBus events.
 */
package com.telrotro.fonts.ui.base;

import androidx.lifecycle.Observer;

import com.jaldeza.trueads.admob.ControlAds;
import com.jaldeza.trueads.internetdetect.networkchecker.NetworkState;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.renmerel.spark.billing.BillingManager;
import com.renmerel.spark.billing.PremiumLiveData;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class ChangeObserver implements Observer {
    // Selects which kind of screen the target is and how it reacts.
    public final int type;
    public final Object target;

    public ChangeObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.type) {
            case 0: {
                BaseBindingActivity activity = (BaseBindingActivity)this.target;
                NetworkState state = (NetworkState)value;
                // Only a connected state does anything; null or disconnected values are ignored.
                if (state != null && state.connected) {
                    // While billing is not ready, only a reconnect is tried; purchase setup
                    // happens on a later connected event, once billing reports ready.
                    if (!BillingManager.isReady()) {
                        IgnoringBillingListener listener = new IgnoringBillingListener();
                        // The readiness check is repeated together with isConnecting so a
                        // connection already in progress is not started twice. The listener is
                        // held only through a WeakReference, and reconnectDelay is set before
                        // startConnection is called.
                        if (!BillingManager.isReady() && !BillingManager.isConnecting()) {
                            BillingManager.listenerRef = new WeakReference<>(listener);
                            BillingManager.reconnectDelay = 1000L;
                            BillingManager.startConnection();
                        }
                    } else if (Boolean.FALSE.equals(PremiumLiveData.Companion.getInstance().getValue())) {
                        // Skips setupControlPurchase when ControlAds already reports itself
                        // initialized.
                        if (!ControlAds.isInitialized) {
                            activity.setupControlPurchase();
                        }
                    }
                }
                return;
            }
            case 1: {
                BaseBindingDialogFragment dialogFragment = (BaseBindingDialogFragment)this.target;
                Boolean premium = (Boolean)value;
                // A null value leaves the dialog's cached flag and its UI unchanged.
                if (premium != null) {
                    dialogFragment.isPremium = premium;
                    dialogFragment.onPremiumStateChanged();
                }
                return;
            }
            // Any type other than 0 or 1 is taken as a fragment target.
            default: {
                BaseBindingFragment fragment = (BaseBindingFragment)this.target;
                Boolean premium = (Boolean)value;
                if (premium != null) {
                    fragment.isPremium = premium;
                    fragment.updateAdsVisibility();
                    String message = "ABC ABC testchecklock type_re++++++++++++++++++" + fragment.isPremium;
                    Object[] args = new Object[0];
                    Timber.Forest.d(message, args);
                    // Two events are posted after the UI update: code 223 with no payload, then
                    // code 11 carrying the new premium value.
                    EventBus.getDefault().post(new MessageEvent(223));
                    EventBus.getDefault().post(new MessageEvent(11, premium.booleanValue()));
                }
                return;
            }
        }
    }
}
