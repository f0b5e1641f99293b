/*
 * A process-wide object holding a LiveData flag that starts false and is updated with postValue.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab

import androidx.lifecycle.MutableLiveData

object StateRemote {
    var stateRemoteTV = MutableLiveData(false)
    fun setStateRemote(state: Boolean) {
        stateRemoteTV.postValue(state)
    }
}
