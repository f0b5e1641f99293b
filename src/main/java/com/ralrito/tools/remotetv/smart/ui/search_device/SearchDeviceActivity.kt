/*
 * Finds TVs on the local network through the Connect SDK's DiscoveryManager, shows them grouped by
 * name in a list, and connects to the one the user taps. Each discovery callback reads
 * DiscoveryManager's compatible-device map again and rebuilds the adapter through getArrayTV. A
 * tap on a Samsung TV first opens a socket through SamSungRemoteController. Any other TV goes
 * straight to connectToDevice, which attaches connectableDeviceListener and prepares the pairing
 * dialogs. Once a device is ready, connectDeviceReady stores it in TVConnectController, posts a
 * connect event and returns to MainActivity, with isConnected keeping that hand-off to one run.
 */
package com.ralrito.tools.remotetv.smart.ui.search_device

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.ads.ITGAd
import com.ads.control.billing.AppPurchase
import com.bumptech.glide.Glide
import com.connectsdk.TVConnectController
import com.connectsdk.core.Util
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.ralrito.tools.remotetv.smart.App
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.callback.PreLoadNativeListener
import com.ralrito.tools.remotetv.smart.data.model.MessageEventModel
import com.ralrito.tools.remotetv.smart.data.model.SmartTVModel
import com.ralrito.tools.remotetv.smart.databinding.ActivitySearchDeviceBinding
import com.ralrito.tools.remotetv.smart.dialog.DisconnectTVDialog
import com.ralrito.tools.remotetv.smart.dialog.PairingAlertDialog
import com.ralrito.tools.remotetv.smart.dialog.PairingCodeDialog
import com.ralrito.tools.remotetv.smart.ui.base.BaseActivity
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.how_to_use.GuideActivity
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.StateRemote
import com.ralrito.tools.remotetv.smart.ui.search_device.adapter.DeviceAdapter
import com.ralrito.tools.remotetv.smart.utils.ConnectionLiveData
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.TVType
import com.ralrito.tools.remotetv.smart.utils.ads.AdsConfig
import com.ralrito.tools.remotetv.smart.utils.ads.RemoteConfigUtils
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.ext.inVisible
import com.ralrito.tools.remotetv.smart.utils.ext.isNetwork
import com.ralrito.tools.remotetv.smart.utils.ext.printLog
import com.ralrito.tools.remotetv.smart.utils.ext.visible
import com.ralrito.tools.remotetv.smart.utils.remote.other.SamSungRemoteController
import com.ralrito.tools.remotetv.smart.utils.remote.other.SamsungRemoteManager
import com.ralrito.tools.remotetv.smart.utils.tracking.EventTracking
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper
import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the discovery listener for the shared DiscoveryManager and as the callback for native-ad
 * preloading, so both the device list and the ad slot refresh from outside events.
 */
class SearchDeviceActivity : BaseActivity<SearchDeviceViewModel, ActivitySearchDeviceBinding>(), DiscoveryManagerListener, PreLoadNativeListener {

    private var deviceAdapter: DeviceAdapter? = null
    /**
     * Holds a copy of DiscoveryManager.compatibleDevices; it is cleared and refilled on every
     * discovery callback before getArrayTV groups it, so it never mixes old and new results.
     */
    private val connectableDevices = ArrayList<ConnectableDevice>()

    private var pairingAlertDialog: PairingAlertDialog? = null
    private var pairingCodeDialog: PairingCodeDialog? = null
    /**
     * Set once a native ad view has been populated, so later calls to initAdmob, for example from
     * onLoadNativeSuccess, do not populate it a second time.
     */
    private var populateNative = false
    /**
     * Set by connectDeviceReady; onDeviceReady checks it so a device that has already been handed
     * off, such as a Samsung TV handed off directly from setDataSamsung, is not handed off again.
     */
    private var isConnected = false

    /**
     * The row icon and spinner of the device currently connecting, stored in connectToDevice so
     * connectDeviceReady can restore that row once the device is ready.
     */
    private var imgConnect: ImageView? = null
    private var progressConnect: ProgressBar? = null

    override fun getContentView(): Int {
        return R.layout.activity_search_device
    }

    override fun createViewModel(): Class<SearchDeviceViewModel> {
        return SearchDeviceViewModel::class.java
    }

    override fun initView() {
        Glide.with(this).load(R.drawable.wifi).into(mBinding.lavLoadingGift)

        // Only toggles the Wi-Fi label and the connect button; discovery itself is started in
        // initDiscoveryManager and does not react to this observer.
        ConnectionLiveData(this).observe(this) {
            if (it) {
                mBinding.tvStatusWifi.text = getString(R.string.wifi_connected)
                mBinding.btnConnect.gone()
            } else {
                mBinding.tvStatusWifi.text = getString(R.string.wifi_disconnected)
                mBinding.btnConnect.visible()
            }
        }

        mBinding.rclDevices.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SearchDeviceActivity)
            // The first lambda handles a tap on a row, sending Samsung TVs through the socket
            // check in setDataSamsung first; the second lambda handles the row's disconnect
            // action.
            deviceAdapter = DeviceAdapter(this@SearchDeviceActivity, ArrayList(), { connectableDevice, imageView, progressBar ->
                if (TVType.isSamsungTV(connectableDevice)) {
                    setDataSamsung(connectableDevice, imageView, progressBar)
                } else {
                    connectToDevice(connectableDevice, imageView, progressBar)
                }
            }, { img, pro ->
                disConnectDialogShow(img, pro)
            })
            adapter = deviceAdapter
        }

        // Registered before initDiscoveryManager calls start(), so devices found by the scan reach
        // onDeviceAdded; onDestroy removes this registration.
        DiscoveryManager.getInstance().addListener(this)
        initDiscoveryManager()

        // The callback is set before initAdmob, so a preload that completes later re-enters
        // initAdmob through onLoadNativeSuccess.
        AdsConfig.setPreLoadNativeSelectDeviceCallback(this)
        initAdmob()
    }

    private fun initAdmob() {
        // With no network, or with the remote-config flag off, the shimmer placeholder is hidden
        // and no ad is shown.
        if (!isNetwork(this) || !RemoteConfigUtils.onNativeSelectDevice) {
            mBinding.shimmerAds.shimmerNativeLarge.gone()
            return
        }

        if (!populateNative) {
            // A null ad view means the preload has not finished yet; the shimmer stays hidden
            // until onLoadNativeSuccess calls this method again.
            if (AdsConfig.nativeAdViewSelectDevice != null) {
                printLog("nativeAdViewSelectDevice")
                mBinding.shimmerAds.shimmerNativeLarge.visible()
                ITGAd.getInstance().populateNativeAdView(this, AdsConfig.nativeAdViewSelectDevice, mBinding.frAds, mBinding.shimmerAds.shimmerNativeLarge)
                populateNative = true
            } else mBinding.shimmerAds.shimmerNativeLarge.gone()
        }
    }

    override fun bindView() {
        mBinding.toolbar.ivBack.click { onBackPressed() }

        mBinding.toolbar.ivHelp.setOnClickListener {
            showActivity(GuideActivity::class.java)
        }

        mBinding.toolbar.ivReload.setOnClickListener {
            // Only the icon rotates, through three 500 ms turns (the first run plus repeatCount
            // 2), from 360 to 0 degrees around its center.
            val rotate = RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 500
                repeatCount = 2
                repeatMode = Animation.RESTART
                interpolator = LinearInterpolator()
            }
            mBinding.toolbar.ivReload.startAnimation(rotate)
        }

        mBinding.btnConnect.click {
            val mWifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Nothing happens when Wi-Fi is already on.
            if (!mWifiManager.isWifiEnabled) {
                // From Android 10 apps cannot switch Wi-Fi on themselves, so the system Wi-Fi
                // panel is opened instead; on older versions setWifiEnabled is called directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        startActivity(Intent(Settings.Panel.ACTION_WIFI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mWifiManager.setWifiEnabled(true)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onLoadNativeSuccess() {
        initAdmob()
    }

    /**
     * The shimmer stays visible only if an earlier preload left an ad view in place.
     */
    override fun onLoadNativeFail() {
        if (AdsConfig.nativeAdViewSelectDevice != null) {
            mBinding.shimmerAds.shimmerNativeLarge.visible()
        } else {
            mBinding.shimmerAds.shimmerNativeLarge.gone()
        }
    }


    private fun initDiscoveryManager() {
        // Seeds the list from devices the shared manager already knows about, so reopening the
        // screen shows earlier results at once.
        DiscoveryManager.getInstance().pairingLevel = DiscoveryManager.PairingLevel.ON
        connectableDevices.clear()
        connectableDevices.addAll(DiscoveryManager.getInstance().compatibleDevices.values)

        try {
            // Class.forName looks up each service and provider class by name, and each pair is
            // unregistered from discovery; a ClassNotFoundException is caught, but it also skips
            // the second call if it comes from the first.
            DiscoveryManager.getInstance().unregisterDeviceService(Class.forName("com.connectsdk.service.AirPlayService"), Class.forName("com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider"))
            DiscoveryManager.getInstance().unregisterDeviceService(Class.forName("com.connectsdk.service.DIALService"), Class.forName("com.connectsdk.discovery.provider.SSDPDiscoveryProvider"))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        deviceAdapter?.addList(getArrayTV(connectableDevices))

        // start() is only called when the manager knows no compatible devices yet; otherwise the
        // list is shown straight away and no scan is started here.
        if (DiscoveryManager.getInstance().compatibleDevices.values.isNotEmpty()) {
            mBinding.llConnect.gone()
            mBinding.llDevices.visible()
        } else {
            mBinding.llConnect.visible()
            mBinding.llDevices.gone()
            DiscoveryManager.getInstance().start()
        }
    }


    // Tries port 8002 first and falls back to port 8001 if that fails.
    private fun setDataSamsung(connectableDevice: ConnectableDevice, imageView: ImageView, progressBar: ProgressBar) {
        // If both ports fail, the failures are only logged; the row spinner is never shown,
        // because connectToDevice runs only after a success.
        val samsung = SamSungRemoteController.getInstance(this)
        samsung.connect(connectableDevice.ipAddress, 8002, false, object : SamsungRemoteManager.SamsungConnectListener {
            override fun onFailure(msg: String) {
                Log.d("TAG-SS", "onFailure:port1 $msg")
                samsung.connect(connectableDevice.ipAddress, 8001, true, object : SamsungRemoteManager.SamsungConnectListener {
                    override fun onFailure(msg: String) {
                        Log.d("TAG-SS", "onFailure:port2 $msg")
                    }

                    override fun onSuccess() {
                        try {
                            connectToDevice(connectableDevice, imageView, progressBar)
                            connectDeviceReady(connectableDevice)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }
                })
            }
            // Calling connectDeviceReady here sets isConnected, so a later onDeviceReady from the
            // Connect SDK listener for the same tap does nothing.
            override fun onSuccess() {
                try {
                    connectToDevice(connectableDevice, imageView, progressBar)
                    connectDeviceReady(connectableDevice)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
    }


    private fun connectToDevice(connectableDevice: ConnectableDevice, imageView: ImageView?, progressBar: ProgressBar) {
        printLog("connectToDevice")
        // When called from a socket callback thread, this block and the one in connectDeviceReady
        // are both queued on the UI thread in call order, so the row views are stored before they
        // are restored.
        runOnUiThread {
            imageView?.inVisible()
            progressBar.visible()
            imgConnect = imageView
            progressConnect = progressBar

            connectableDevice.addListener(connectableDeviceListener)
            connectableDevice.setPairingType(null)
            connectableDevice.connect()
        }

        // Both dialogs are rebuilt on every call so their callbacks refer to the device that was
        // tapped; until then they are null.
        pairingAlertDialog = PairingAlertDialog(this, true) {
            // Cancelling pairing stops the connectableDevice passed to this call.
            hConnectToggle(connectableDevice)
        }

        // The entered code goes to the device, whose listener then reports onDeviceReady if
        // pairing succeeds; send errors are only printed.
        pairingCodeDialog = PairingCodeDialog(this, true) { pairingCode ->
            try {
                connectableDevice.sendPairingKey(pairingCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removing the listener means this device can no longer open pairing dialogs or reach
     * connectDeviceReady.
     */
    private fun hConnectToggle(connectableDevice: ConnectableDevice) {
        if (connectableDevice.isConnected) {
            connectableDevice.disconnect()
        }
        connectableDevice.removeListener(connectableDeviceListener)
        connectableDevice.disconnect()
    }


    /**
     * Public and called both from connectableDeviceListener and from the Samsung success path; the
     * row views are restored only if connectToDevice stored them earlier.
     */
    fun connectDeviceReady(connectableDevice: ConnectableDevice) {
        printLog("connectDeviceReady")
        runOnUiThread {
            if (imgConnect != null && progressConnect != null) {
                imgConnect?.visible()
                progressConnect?.inVisible()
            }
            // The shared controller now owns the connection; disConnectDialogShow later
            // disconnects through it.
            TVConnectController.getInstance().connectableDevice = connectableDevice

            EventBus.getDefault().post(MessageEventModel(Constant.KEY_CONNECT))

            EventTracking.logDeviceTV(connectableDevice)
            ITGTrackingHelper.logEvent(EventTracking.CONNECTED, null)

            // After the remote state and isConnected are set, onBackPressed leaves this screen for
            // MainActivity.
            StateRemote.setStateRemote(true)
            isConnected = true
            onBackPressed()
        }
    }

    /**
     * Only onDeviceReady and onPairingRequired act; disconnect, capability and failure events are
     * ignored, so a failed connection leaves the row spinner visible.
     */
    private val connectableDeviceListener: ConnectableDeviceListener = object : ConnectableDeviceListener {
        override fun onDeviceReady(connectableDevice: ConnectableDevice) {
            if (!isConnected) {
                connectDeviceReady(connectableDevice)
                isConnected = true
            }
        }

        override fun onDeviceDisconnected(connectableDevice: ConnectableDevice) {}
        override fun onPairingRequired(connectableDevice: ConnectableDevice, deviceService: DeviceService, pairingType: DeviceService.PairingType) {
            try {
                // A PIN_CODE pairing opens the code-entry dialog; any other pairing type opens the
                // confirmation alert, whose cancel runs hConnectToggle.
                if (pairingCodeDialog != null && pairingType ==  DeviceService.PairingType.PIN_CODE) {
                    pairingCodeDialog?.show()
                } else if (pairingAlertDialog != null) {
                    pairingAlertDialog?.show()
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
        override fun onCapabilityUpdated(device: ConnectableDevice, added: MutableList<String>, removed: MutableList<String>) {}
        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {}
    }

    private fun disConnectDialogShow(img: ImageView, pro: ProgressBar) {
        // On confirm the controller's current device is disconnected and both views of that row
        // are hidden.
        DisconnectTVDialog(this, TVConnectController.getInstance().deviveName, true) {
            TVConnectController.getInstance().disconnect()
            img.visibility = View.INVISIBLE
            pro.visibility = View.INVISIBLE
        }.show()
    }

    // Groups devices by name; LG DLNA services are skipped and the address of a FireTV DIAL device is remembered.
    private fun getArrayTV(arrayList: ArrayList<ConnectableDevice>): ArrayList<SmartTVModel> {
        // Worked example: webOS "Living Room", DLNA "Living Room" (name without "LG") and
        // "Bedroom" give two entries, "Living Room" with two services and "Bedroom" with one,
        // because names are compared ignoring case.
        val listTV: ArrayList<SmartTVModel> = ArrayList()
        for (i in arrayList.indices) {
            // Devices whose id is DIAL never enter the list; a name containing "FireTV" only
            // updates the shared ipAddressFireTV.
            if (arrayList[i].id.equals("DIAL", true)) {
                if (arrayList[i].friendlyName != null) {
                    val name: String = arrayList[i].friendlyName
                    if (name.contains("FireTV")) {
                        ipAddressFireTV = arrayList[i].ipAddress
                    }
                }
            } else {
                // The model name is used as the group label when the device has no friendly name.
                val nameTV = if (arrayList[i].friendlyName != null) arrayList[i].friendlyName else arrayList[i].modelName

                val arrType: ArrayList<ConnectableDevice> = ArrayList()
                if (arrayList[i].friendlyName?.contains("LG") == true) {
                    if (arrayList[i].serviceId == "DLNA") {
                        printLog("getArrayTV: LG_DLNA")
                    } else {
                        arrType.add(arrayList[i])
                    }
                } else {
                    arrType.add(arrayList[i])
                }

                // number stays 1 only while listTV is empty; it becomes 0 when a name matches,
                // which adds to that group and breaks, and 2 after a mismatch, which makes a new
                // group once the loop ends with no match.
                var number = 1
                if (listTV.size != 0) {
                    for (j in listTV.indices) {
                        if (nameTV.equals(listTV[j].tvName, true)) {
                            number = 0

                            if (arrayList[i].friendlyName?.contains("LG") == true) {
                                if (arrayList[i].serviceId == "DLNA") {
                                    printLog("getArrayTV: LG_DLNA")
                                } else {
                                    listTV[j].arrType.add(arrayList[i])
                                }
                            } else {
                                listTV[j].arrType.add(arrayList[i])
                            }
                            break
                        } else {
                            number = 2
                        }
                    }
                    if (number == 2) {
                        listTV.add(SmartTVModel(arrType, nameTV))
                    }
                } else {
                    listTV.add(SmartTVModel(arrType, nameTV))
                }
            }
        }
        return listTV
    }

    /**
     * Every callback rebuilds the whole list from the manager's current map instead of applying
     * only the one device passed in.
     */
    override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
        printLog("onDeviceAdded")
        // Discovery callbacks can arrive off the main thread, so list and view changes are posted
        // to the UI thread.
        Util.runOnUI {
            connectableDevices.clear()
            connectableDevices.addAll(DiscoveryManager.getInstance().compatibleDevices.values)
            deviceAdapter?.addList(getArrayTV(connectableDevices))

            if (DiscoveryManager.getInstance().compatibleDevices.values.isNotEmpty()) {
                mBinding.llConnect.gone()
                mBinding.llDevices.visible()
            } else {
                mBinding.llConnect.visible()
                mBinding.llDevices.gone()
            }
        }
    }

    /**
     * Works like onDeviceAdded; the adapter is refreshed after the visibility switch instead of
     * before, which gives the same final state.
     */
    override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
        printLog("onDeviceUpdated")
        Util.runOnUI {
            connectableDevices.clear()
            connectableDevices.addAll(DiscoveryManager.getInstance().compatibleDevices.values)

            if (DiscoveryManager.getInstance().compatibleDevices.values.isNotEmpty()) {
                mBinding.llConnect.gone()
                mBinding.llDevices.visible()
            } else {
                mBinding.llConnect.visible()
                mBinding.llDevices.gone()
            }
            deviceAdapter?.addList(getArrayTV(connectableDevices))
        }
    }

    /**
     * The removed device is already gone from compatibleDevices, so rebuilding from that map drops
     * it from the list.
     */
    override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
        printLog("onDeviceRemoved")
        Util.runOnUI {
            connectableDevices.clear()
            connectableDevices.addAll(DiscoveryManager.getInstance().compatibleDevices.values)
            if (DiscoveryManager.getInstance().compatibleDevices.values.isNotEmpty()) {
                mBinding.llConnect.gone()
                mBinding.llDevices.visible()
            } else {
                mBinding.llConnect.visible()
                mBinding.llDevices.gone()
            }
            deviceAdapter?.addList(getArrayTV(connectableDevices))
        }
    }

    /**
     * Shows the devices found so far even when discovery fails; with none found, the connect
     * prompt stays visible.
     */
    override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
        printLog("onDeviceRemoved")
        Util.runOnUI {
            connectableDevices.clear()
            connectableDevices.addAll(DiscoveryManager.getInstance().compatibleDevices.values)
            if (DiscoveryManager.getInstance().compatibleDevices.values.isNotEmpty()) {
                mBinding.llConnect.gone()
                mBinding.llDevices.visible()
            } else {
                mBinding.llConnect.visible()
                mBinding.llDevices.gone()
            }
            deviceAdapter?.addList(getArrayTV(connectableDevices))
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the ad container is hidden as soon as a purchase is
        // recorded.
        if (AppPurchase.getInstance().isPurchased()) {
            mBinding.frAds.gone()
        }
    }

    override fun onDestroy() {
        DiscoveryManager.getInstance().removeListener(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Never calls super, so leaving this screen always opens MainActivity and posts true to
        // App.showLock; connectDeviceReady also uses this to exit after connecting.
        showActivity(MainActivity::class.java)
        App.showLock.postValue(true)
    }

    override fun navigate(fragmentId: Int, bundle: Bundle?, addToBackStack: Boolean) {}
    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}
    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {}
    override fun navigateUp() {}

    companion object {
        /**
         * Shared across the app and overwritten each time getArrayTV sees a DIAL device with
         * "FireTV" in its name; it keeps the last value even after this activity is destroyed.
         */
        var ipAddressFireTV = ""
    }
}
