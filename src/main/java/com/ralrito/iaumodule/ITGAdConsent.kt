package com.ralrito.iaumodule

/**
 * Ad consent flow. The consent service stand-in never requires a consent form, so every request ends
 * in onNotUsingAdConsent.
 */
object ITGAdConsent {
    fun loadAndShowConsent(showForm: Boolean, callBack: IAdConsentCallBack) {
        callBack.onNotUsingAdConsent()
    }

    /** No consent is stored, so there is nothing to reset. */
    fun resetConsentDialog() {}
}
