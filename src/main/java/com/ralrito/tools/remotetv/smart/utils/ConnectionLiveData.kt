package com.ralrito.tools.remotetv.smart.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.LiveData

import com.ralrito.tools.remotetv.smart.utils.ext.printLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Collections

/**
 * Emits true while at least one network with INTERNET capability has passed a real connectivity
 * check, and false once none remain. Tracks only while observed.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Created anew in every onActive. onInactive relies on onActive having run first.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    /**
     * A set, so a network reported more than once is counted once. Synchronized, since onLost
     * runs on the connectivity thread and onAvailable adds on the main thread.
     */
    private val validNetworks: MutableSet<Network> = Collections.synchronizedSet(HashSet())

    private fun checkValidNetworks() {
        // postValue can be called from any thread.
        postValue(validNetworks.size > 0)
    }

    override fun onActive() {
        // A new callback each time, since the platform rejects registering the same callback
        // object twice.
        networkCallback = createNetworkCallback()
        cm.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    override fun onInactive() {
        cm.unregisterNetworkCallback(networkCallback)
        // A network lost while unobserved is never reported, so onActive's callback refills the set.
        validNetworks.clear()
    }

    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            printLog("onAvailable: $network")
            val networkCapability = cm.getNetworkCapabilities(network)
            val hasNetworkConnection = networkCapability?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            printLog("onAvailable: $network, $hasNetworkConnection")
            hasNetworkConnection?.let { hasInternet ->
                if (hasInternet == true) {
                     // Verify real internet access off the main thread, then record the network on it
                     CoroutineScope(Dispatchers.IO).launch {
                         if (DoesNetworkHaveInternet.execute(network.socketFactory)){
                             withContext(Dispatchers.Main){
                                 printLog("onAvailable: adding network. $network")
                                 validNetworks.add(network)
                                 checkValidNetworks()
                             }
                         }
                     }
                }
            }
        }

        override fun onLost(network: Network) {
            printLog("onLost: $network")
            // Removing a network that never passed the check is harmless; remove just returns
            // false.
            validNetworks.remove(network)
            checkValidNetworks()
        }
    }

}
