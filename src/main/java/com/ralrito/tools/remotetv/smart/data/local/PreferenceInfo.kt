package com.ralrito.tools.remotetv.smart.data.local

import javax.inject.Qualifier

/**
 * Marks the String binding that names the preferences file.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceInfo
