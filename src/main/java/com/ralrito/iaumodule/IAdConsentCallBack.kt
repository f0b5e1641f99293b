/*
 * Declares what a consent flow asks of its caller, the activity plus debug and under-age settings,
 * and how it reports the outcome.
 */
package com.ralrito.iaumodule

import android.app.Activity
import com.google.android.ump.FormError

/**
 * Results of the ad consent flow started by ITGAdConsent.loadAndShowConsent.
 */
interface IAdConsentCallBack {
    fun getCurrentActivity(): Activity
    fun onNotUsingAdConsent()
    fun onRequestShowDialog()
    fun onConsentError(formError: FormError)
    fun onConsentSuccess(canPersonalized: Boolean)
    fun onConsentStatus(consentStatus: Int)
    fun isDebug(): Boolean
    fun isUnderAgeAd(): Boolean
}
