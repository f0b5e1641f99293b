/*
 * Holds a LiveData flag that starts false. setStateRemote posts each new value, so it may be
 * called from any thread.
 */
package com.ralrito.tools.remotetv.smart.ui.main

import androidx.lifecycle.MutableLiveData

import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

class MainViewModel : BaseViewModel() {
    var stateRemoteTV= MutableLiveData(false)
    fun setStateRemote(state: Boolean) {
        stateRemoteTV.postValue(state)
    }
}
