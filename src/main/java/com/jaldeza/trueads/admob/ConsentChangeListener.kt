package com.jaldeza.trueads.admob

/** Told once consent gathering has ended, with whether ads may be requested. */
interface ConsentChangeListener {
    fun onConsentChange(hasConsent: Boolean)
}
