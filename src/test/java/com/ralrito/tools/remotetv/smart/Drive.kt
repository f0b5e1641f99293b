package com.ralrito.tools.remotetv.smart

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ads.control.ads.RewardedAdStandIn
import com.ads.control.billing.AppPurchase
import com.connectsdk.TVConnectController
import com.connectsdk.discovery.DiscoveryManager
import com.ralrito.tools.remotetv.smart.data.model.SmartTVModel
import com.ralrito.tools.remotetv.smart.dialog.PairingCodeDialog
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter
import com.ralrito.tools.remotetv.smart.ui.language.LanguageActivity
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.StateRemote
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteFragment
import com.ralrito.tools.remotetv.smart.ui.on_boarding.OnBoardingActivity
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.ui.splash.SplashActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import tvstandin.TvStandIn
import java.time.Duration

/** Test support: runs the app from its start as a user would, under Robolectric. */
object Drive {
    /** Puts the statics that outlive one test back to the state of a fresh start. */
    fun reset() {
        TVConnectController.getInstance().disconnect()
        // A search started by the last test would swallow this test's search: let it end first.
        val searching = DiscoveryManager::class.java.getDeclaredField("searching").apply { isAccessible = true }
        waitUntil("the last search to end") { searching.get(DiscoveryManager.getInstance()) == false }
        DiscoveryManager.getInstance().compatibleDevices.clear()
        SearchDeviceActivity.ipAddressFireTV = ""
        RemoteFragment.fireTVManager = null
        Constant.countRewardPower = 3
        Constant.countRewardOK = 3
        App.showLock.value = false
        StateRemote.stateRemoteTV.value = false
        purchased(false)
        RewardedAdStandIn.fillRewarded = true
        TvStandIn.start()
        TvStandIn.clear()
    }

    /** Sets the billing stand-in's purchase, which no app code can set. */
    fun purchased(value: Boolean) = AppPurchase::class.java.getDeclaredField("purchased")
        .apply { isAccessible = true }.set(AppPurchase.getInstance(), value)

    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets background threads and the main looper run until [done] holds, or fails. */
    fun waitUntil(what: String, millis: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** The system reports its network, with internet, as available (Robolectric's default network has none). */
    fun online(cm: ConnectivityManager) {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
    }

    /** Starts the screen the app itself asked [from] to start; its controller drives its lifecycle. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> nextScreen(from: Activity): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    fun <T : Activity> next(from: Activity): T = nextScreen<T>(from).get()

    fun splashScreen(): ActivityController<SplashActivity> = Robolectric.buildActivity(
        SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup()

    fun splash(): SplashActivity = splashScreen().get()

    /** Splash, language (Done), onboarding (Next x3): the first launch up to the main screen; the two
     * actions run on the language and onboarding screens before they are left. */
    fun toMain(atLanguage: (LanguageActivity) -> Unit = {}, atOnBoarding: (OnBoardingActivity) -> Unit = {}): MainActivity {
        val splash = splash()
        idle(7)
        val language = next<LanguageActivity>(splash)
        atLanguage(language)
        language.mBinding.ivDone.performClick()
        val onBoarding = next<OnBoardingActivity>(language)
        atOnBoarding(onBoarding)
        repeat(3) { onBoarding.mBinding.tvStart.performClick(); idle(1) }
        return next(onBoarding)
    }

    /** From the main screen: cast icon, search, tap the TV named [name] (typing the PIN it asks for); back on the main screen. */
    fun connect(main: MainActivity, name: String): MainActivity {
        main.mBinding.toolbar.ivCast.performClick()
        val search = next<SearchDeviceActivity>(main)
        waitUntil("$name listed") { row(search, name) != null }
        row(search, name)!!.performClick()
        var pin = ShadowDialog.getLatestDialog()
        waitUntil("$name connected") {
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog !== pin && dialog is PairingCodeDialog && dialog.isShowing) {
                pin = dialog
                dialog.dataBinding.edtPinCodeInput.setText(TvStandIn.lgPin())
                dialog.dataBinding.tvOk.performClick()
            }
            TVConnectController.getInstance().isConnected
        }
        return next(search)
    }

    /** The row of the TV whose name holds [name] (rows show only service names). */
    @Suppress("UNCHECKED_CAST")
    fun row(search: SearchDeviceActivity, name: String): View? {
        val list = search.mBinding.rclDevices
        val field = BaseAdapter::class.java.getDeclaredField("listData").apply { isAccessible = true }
        val tvs = field.get(list.adapter) as List<SmartTVModel>
        return list.findViewHolderForAdapterPosition(tvs.indexOfFirst { it.tvName?.contains(name) == true })?.itemView
    }

    /** The visible texts under [view], in order. */
    fun texts(view: View): String = StringBuilder().also { collect(view, it) }.toString()

    private fun collect(v: View, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    fun screen(activity: Activity) = texts(activity.window.decorView)

    /** Commands the TV stand-in received from [tv] since the last reset. */
    fun sent(tv: String) = TvStandIn.commands().filter { it.startsWith("[$tv]") }
}
