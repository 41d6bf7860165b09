// Stand-in for Google User Messaging Platform (no registry here serves it): consent is reported as not required, so no form is ever shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
