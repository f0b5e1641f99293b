package com.ralrito.tools.remotetv.smart.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The language chosen on the language screen, saved as an ISO code and applied as the locale.
 */
object SystemUtil {
    private const val KEY_LANGUAGE = "KEY_LANGUAGE"

    private fun prefs(context: Context) = context.getSharedPreferences("language", Context.MODE_PRIVATE)

    fun setPreLanguage(context: Context, lang: String) {
        prefs(context).edit().putString(KEY_LANGUAGE, lang).apply()
    }

    /**
     * English until a language is saved.
     */
    fun getPreLanguage(context: Context): String = prefs(context).getString(KEY_LANGUAGE, null) ?: "en"

    @Suppress("DEPRECATION")
    fun setLocale(context: Context) {
        val locale = Locale(getPreLanguage(context))
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
