/*
 * Implements DataManager by forwarding every preference property to the injected
 * IPreferenceHelper.
 */
package com.ralrito.tools.remotetv.smart.data

import com.ralrito.tools.remotetv.smart.data.local.IPreferenceHelper
import javax.inject.Inject

class AppDataManager @Inject constructor(mPreferencesHelper: IPreferenceHelper) :
    DataManager, IPreferenceHelper by mPreferencesHelper
