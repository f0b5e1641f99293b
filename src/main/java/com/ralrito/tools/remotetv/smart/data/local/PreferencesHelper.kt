/*
 * Stores four app settings in one private SharedPreferences file, each under a key equal to its
 * property name. Reads fall back to false, or "English" for the language name. Writes use apply,
 * which updates memory at once and saves to disk in the background.
 */
package com.ralrito.tools.remotetv.smart.data.local

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Keeps the app flags in the SharedPreferences file named by @PreferenceInfo ("KeyPreference").
 */
class PreferencesHelper @Inject constructor(context: Context, @PreferenceInfo prefFileName: String) :
    IPreferenceHelper {
    private val prefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    override var consentApp: Boolean
        get() = prefs.getBoolean("consentApp", false)
        set(value) = prefs.edit().putBoolean("consentApp", value).apply()

    override var isUserGlobal: Boolean
        get() = prefs.getBoolean("isUserGlobal", false)
        set(value) = prefs.edit().putBoolean("isUserGlobal", value).apply()

    override var isFirstLanguage: Boolean
        get() = prefs.getBoolean("isFirstLanguage", false)
        set(value) = prefs.edit().putBoolean("isFirstLanguage", value).apply()

    /**
     * Setting null removes the key, so the next read returns "English" again.
     */
    override var languageName: String?
        get() = prefs.getString("languageName", "English")
        set(value) = prefs.edit().putString("languageName", value).apply()
}
