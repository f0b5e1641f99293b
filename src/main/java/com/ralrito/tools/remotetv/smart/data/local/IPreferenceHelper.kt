/*
 * Declares three persisted flags and the saved language name.
 */
package com.ralrito.tools.remotetv.smart.data.local

interface IPreferenceHelper {
    var consentApp: Boolean
    var isUserGlobal: Boolean
    var isFirstLanguage: Boolean
    var languageName: String?
}
