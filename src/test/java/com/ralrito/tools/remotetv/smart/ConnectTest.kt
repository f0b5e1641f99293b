/*
 * Robolectric tests of finding and connecting TVs. Most open the search screen from the main
 * screen's cast icon, wait until DiscoveryManager has found the test TVs, whose addresses begin
 * with net, and then act on rows found by name. They cover how services are grouped into rows, the
 * Wi-Fi label across network changes and screen stops, and rows of closed screens and of TVs that
 * leave. They also cover the progress and events of a connection, LG PIN pairing, and
 * disconnecting from the toolbar or from a row.
 */
package com.ralrito.tools.remotetv.smart

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import com.connectsdk.TVConnectController
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.ralrito.tools.remotetv.smart.data.model.MessageEventModel
import com.ralrito.tools.remotetv.smart.data.model.SmartTVModel
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.StateRemote
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.ui.search_device.adapter.DeviceAdapter
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.TVType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import tvstandin.TvStandIn

/** Search, connect, pairing and disconnect, from the app's start against the TV stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    /**
     * Read from the system property tvstandin.net; host numbers are appended to it, as "$net.5"
     * for the Fire TV and "$net.3" for the LG.
     */
    private val net = System.getProperty("tvstandin.net", "127.0.0")

    @Before fun setUp() = Drive.reset()

    private fun search(main: MainActivity): SearchDeviceActivity {
        main.mBinding.toolbar.ivCast.performClick()
        return Drive.next(main)
    }

    /**
     * ic_cast_24 when disconnected and ic_cast_connect_24 when connected, as the tests below
     * check.
     */
    private fun castIcon(main: MainActivity) = shadowOf(main.mBinding.toolbar.ivCast.drawable).createdFromResId

    private fun <T : View> find(view: View, id: Int): T = view.findViewById(id)

    private fun dialogTexts(): String = Drive.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test fun searchListsTheTvsGroupedByNameWithoutDial() {
        val search = search(Drive.toMain())
        // Eight services make six rows. Roku, Samsung, Sony and the Living Room TV give one
        // service each. The LG (DLNA and webOS TV) and the Fire TV (DLNA and DIAL) give two each,
        // which share a row.
        Drive.waitUntil("all found") { DiscoveryManager.getInstance().compatibleDevices.size == 8 && Drive.row(search, "Living") != null }
        assertEquals(View.VISIBLE, search.mBinding.llDevices.visibility)
        assertEquals(6, search.mBinding.rclDevices.adapter!!.itemCount)
        // the LG is listed through webOS only, the Fire TV through DLNA only; its DIAL address is kept
        val rows = listOf("Roku", "LG", "Samsung", "FireTV", "Sony", "Living").map { Drive.texts(Drive.row(search, it)!!) }
        assertEquals(listOf("[Roku] ", "[webOS TV] ", "[DLNA] ", "[DLNA] ", "[DLNA] ", "[DLNA] "), rows)
        // Though its row shows DLNA, the address saved for the Fire TV is its host, .5.
        assertEquals("$net.5", SearchDeviceActivity.ipAddressFireTV)
        // A set, so the two services of the LG and of the Fire TV each collapse into one entry:
        // eight devices, six strings.
        val types = DiscoveryManager.getInstance().compatibleDevices.values.map { it.friendlyName + "=" + TVType.getTVType(it) }.toSet()
        assertEquals(setOf("Roku Express=Roku", "[LG] webOS TV OLED55C1=LG", "[TV] Samsung 7 Series=Samsung", "FireTV Stick=Fire TV",
            "Sony BRAVIA KD-55X80J=Sony", "Living Room TV=TV"), types)
    }

    @Test fun wifiLabelAndConnectButtonFollowTheNetwork() {
        val search = search(Drive.toMain())
        val cm = search.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        Drive.online(cm)
        Drive.waitUntil("Wi-Fi connected") { search.mBinding.tvStatusWifi.text.toString() == search.getString(R.string.wifi_connected) }
        (search.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(false)
        // Every registered callback hears the network go. The screen must then say disconnected
        // and show the connect button.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        Drive.idle()
        assertEquals(search.getString(R.string.wifi_disconnected), search.mBinding.tvStatusWifi.text.toString())
        assertEquals(View.VISIBLE, search.mBinding.btnConnect.visibility)
        search.mBinding.btnConnect.performClick()
        // The connect button opens the system's Wi-Fi settings panel.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(search).nextStartedActivity.action)
    }

    /** The search screen the cast icon starts, under the test's own lifecycle control. */
    private fun searchScreen(main: MainActivity) = main.mBinding.toolbar.ivCast.performClick().let {
        // A controller rather than the screen, so a test can pause, stop, restart and destroy it
        // itself.
        Drive.nextScreen<SearchDeviceActivity>(main)
    }

    @Test fun aNetworkLostWhileTheScreenIsAwayIsNotCountedOnReturn() {
        val screen = searchScreen(Drive.toMain())
        val search = screen.get()
        val cm = search.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        Drive.online(cm)
        Drive.waitUntil("Wi-Fi connected") { search.mBinding.tvStatusWifi.text.toString() == search.getString(R.string.wifi_connected) }
        // the Wi-Fi goes while the screen is stopped; back on it, mobile data comes and then goes too
        screen.pause().stop()
        screen.restart().resume()
        // A second network, id 2, given the active network's capabilities.
        val mobile = ShadowNetwork.newInstance(2)
        shadowOf(cm).setNetworkCapabilities(mobile, cm.getNetworkCapabilities(cm.activeNetwork))
        // Cleared so the wait below ends only once the screen has handled onAvailable.
        search.mBinding.tvStatusWifi.text = ""
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(mobile) }
        Drive.waitUntil("mobile data checked") { search.mBinding.tvStatusWifi.text.isNotEmpty() }
        shadowOf(cm).networkCallbacks.forEach { it.onLost(mobile) }
        Drive.idle()
        // With mobile data lost too, the label must read disconnected.
        assertEquals(search.getString(R.string.wifi_disconnected), search.mBinding.tvStatusWifi.text.toString())
    }

    @Test fun aClosedSearchScreenIsNoLongerToldOfTvs() {
        val main = Drive.toMain()
        val closed = searchScreen(main)
        closed.pause().stop().destroy()
        // its rows are wiped; the next screen's new search must not fill them again
        val rows = closed.get().mBinding.rclDevices.adapter as DeviceAdapter
        Drive.reset()
        // Empties it now, so any row here later can only come from the new search.
        rows.addList(ArrayList())
        val next = search(main)
        Drive.waitUntil("listed anew") { Drive.row(next, "Living") != null }
        // Still empty after the new screen has listed every TV.
        assertEquals(0, rows.itemCount)
    }

    @Test fun aTvLeavingTheNetworkTakesOnlyItsOwnRow() {
        val search = search(Drive.toMain())
        val manager = DiscoveryManager.getInstance()
        Drive.waitUntil("all found") { manager.compatibleDevices.size == 8 && Drive.row(search, "Living") != null }
        // the library drops the TV that stopped answering and reports it
        val gone = manager.compatibleDevices.entries.first { it.value.friendlyName == "Living Room TV" }
        // As the library would: drop the entry from compatibleDevices, then report it through
        // onDeviceRemoved.
        manager.compatibleDevices.remove(gone.key)
        search.onDeviceRemoved(manager, gone.value)
        Drive.idle()
        // Six rows become five, and only the Living Room TV's row goes.
        assertEquals(5, search.mBinding.rclDevices.adapter!!.itemCount)
        assertNull(Drive.row(search, "Living"))
        assertTrue(Drive.row(search, "Roku") != null)
    }

    @Test fun aTapOnARowOfTwoServicesConnectsOnlyItsDirectOne() {
        val search = search(Drive.toMain())
        val manager = DiscoveryManager.getInstance()
        Drive.waitUntil("all found") { manager.compatibleDevices.size == 8 }
        // an LG TV renamed without "LG" is listed as one row of its DLNA and webOS TV services
        val services = ArrayList(manager.compatibleDevices.values.filter { it.ipAddress == "$net.3" }.sortedBy { it.serviceId })
        assertEquals(listOf("DLNA", "webOS TV"), services.map { it.serviceId })
        val adapter = search.mBinding.rclDevices.adapter as DeviceAdapter
        val tapped = ArrayList<ConnectableDevice>()
        // Records taps instead of connecting.
        adapter.onClickItem = { device, _, _ -> tapped.add(device) }
        adapter.addList(arrayListOf(SmartTVModel(services, "Bedroom TV")))
        Drive.idle()
        search.mBinding.rclDevices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Of the row's two services, only webOS TV is handed to the click.
        assertEquals(listOf("webOS TV"), tapped.map { it.serviceId })
    }

    /**
     * Collects the message of each MessageEventModel posted on the default EventBus.
     */
    class Events { val got = ArrayList<String>(); @Subscribe fun on(e: MessageEventModel) { got.add(e.message) } }

    @Test fun tapConnectsShowsProgressAndReturnsToMain() {
        // Registered before the tap and dropped in finally, so a failure leaves no subscriber on
        // the shared bus for later tests.
        val events = Events().also { EventBus.getDefault().register(it) }
        try {
            val search = search(Drive.toMain())
            Drive.waitUntil("Roku listed") { Drive.row(search, "Roku") != null }
            val row = Drive.row(search, "Roku")!!
            row.performClick()
            // Shown right after the tap, before the connection is made.
            assertEquals(View.VISIBLE, find<ProgressBar>(row, R.id.progress_connect).visibility)
            Drive.waitUntil("connected") { TVConnectController.getInstance().isConnected }
            val main = Drive.next<MainActivity>(search)
            Drive.idle()
            assertEquals(true, StateRemote.stateRemoteTV.value)
            // One KEY_CONNECT message and no other.
            assertEquals(listOf(Constant.KEY_CONNECT), events.got)
            assertEquals("Remote Roku", main.mBinding.toolbar.tvTitle.text.toString())
            assertEquals(R.drawable.ic_cast_connect_24, castIcon(main))
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    @Test fun lgAsksAPinAndOnlyTheRightOneConnects() {
        val search = search(Drive.toMain())
        Drive.waitUntil("LG listed") { Drive.row(search, "LG") != null }
        Drive.row(search, "LG")!!.performClick()
        // Waits for the dialog and for the TV to have a PIN to read.
        Drive.waitUntil("PIN dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && TvStandIn.lgPin() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val shown = TvStandIn.lgPin()
        // retyped in the same dialog: an empty and a wrong PIN are refused, then the right one connects
        for (pin in listOf("", "%06d".format((shown.toInt() + 1) % 1000000), shown)) {
            find<EditText>(dialog, R.id.edt_pin_code_input).setText(pin)
            find<View>(dialog, R.id.tv_ok).performClick()
            // After the right PIN the loop ends, and the connection is awaited below.
            if (pin == shown) break
            Drive.waitUntil("PIN refused") { Drive.sent("LG").any { it.endsWith("refused") } }
            Drive.idle(1)
            assertFalse(TVConnectController.getInstance().isConnected)
            // Cleared so the next round waits for its own refusal.
            TvStandIn.clear()
        }
        Drive.waitUntil("connected") { TVConnectController.getInstance().isConnected }
        assertEquals("Remote LG", Drive.next<MainActivity>(search).mBinding.toolbar.tvTitle.text.toString())
    }

    @Test fun disconnectFromToolbarResetsStateIconAndTitle() {
        val main = Drive.connect(Drive.toMain(), "Roku")
        // Cleared here so the SSDP check at the end sees only traffic after the disconnect.
        TvStandIn.clear()
        main.mBinding.toolbar.ivCast.performClick()
        // The dialog names the TV by its friendly name.
        assertTrue(dialogTexts().contains("Disconnect from Roku Express"))
        find<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_disconnect).performClick()
        Drive.idle()
        assertFalse(TVConnectController.getInstance().isConnected)
        assertEquals(false, StateRemote.stateRemoteTV.value)
        assertEquals(R.drawable.ic_cast_24, castIcon(main))
        assertEquals("Remote", main.mBinding.toolbar.tvTitle.text.toString())
        // the search screen then shows the TVs found before, without a new search
        val again = search(main)
        Drive.idle()
        assertTrue(Drive.row(again, "Roku") != null)
        // No SSDP traffic: the rows come from the TVs found earlier.
        assertTrue(Drive.sent("SSDP").isEmpty())
    }

    @Test fun disconnectFromAConnectedRow() {
        val search = search(Drive.toMain())
        Drive.waitUntil("Roku listed") { Drive.row(search, "Roku") != null }
        val row = Drive.row(search, "Roku")!!
        row.performClick()
        Drive.waitUntil("connected") { TVConnectController.getInstance().isConnected }
        // On a connected row this icon opens the same disconnect dialog.
        find<View>(row, R.id.img_connect).performClick()
        assertTrue(dialogTexts().contains("Disconnect from Roku Express"))
        find<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_disconnect).performClick()
        Drive.idle()
        assertFalse(TVConnectController.getInstance().isConnected)
        assertEquals(View.INVISIBLE, find<View>(row, R.id.img_connect).visibility)
        // INVISIBLE keeps the space of both views in the row.
        assertEquals(View.INVISIBLE, find<View>(row, R.id.progress_connect).visibility)
    }
}
