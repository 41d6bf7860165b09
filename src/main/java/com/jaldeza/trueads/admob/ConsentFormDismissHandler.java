package com.jaldeza.trueads.admob;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import timber.log.Timber;

/**
 * Listener for the consent form closing. It logs the current consent state and then passes the
 * form error, which may be null, on to the stored callback.
 */
public final class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {

    public final AdsConsentManager manager;
    public final androidx.media3.exoplayer.analytics.b callback;

    public ConsentFormDismissHandler(AdsConsentManager manager, androidx.media3.exoplayer.analytics.b callback) {
        this.manager = manager;
        this.callback = callback;
    }


    @Override
    public void onConsentFormDismissed(FormError formError) {
        AdsConsentManager.Companion companion = AdsConsentManager.Companion;
        // The error code is logged only when a FormError is present; otherwise the message ends in
        // "formError null".
        Timber.Forest.d("requestConsentInfoUpdate success consentStatus " + manager.consentInformation.getConsentStatus() + " isPrivacyOptionsRequired " + (manager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) + " formError " + (formError != null ? Integer.valueOf(formError.getErrorCode()) : null));
        callback.a(formError);
    }
}
