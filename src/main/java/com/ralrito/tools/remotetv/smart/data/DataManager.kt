package com.ralrito.tools.remotetv.smart.data

import com.ralrito.tools.remotetv.smart.data.local.IPreferenceHelper

/**
 * The one data entry point the screens get injected; today it is the preferences only.
 */
interface DataManager : IPreferenceHelper
