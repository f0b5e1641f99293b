/*
 * Tests the Fire TV remote through the real app flow: each test resets shared state, walks from
 * the splash screen to the main screen, and connects to the FireTV that TvStandIn answers for. The
 * main screen's RemoteFragment holds the Fire TV remote as a child fragment. The tests read that
 * fragment, the DialogConnectFireTV the main screen shows, and the commands TvStandIn logged. Only
 * logged entries that begin with "input" count as key presses.
 */
package com.ralrito.tools.remotetv.smart

import com.connectsdk.TVConnectController
import com.ralrito.tools.remotetv.smart.dialog.DialogConnectFireTV
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.fire_tv.FireTVFragment
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Fire TV remote over ADB, from the app's start with the stand-in's Fire TV connected. */
@RunWith(RobolectricTestRunner::class)
class FireTvRemoteTest {
    /**
     * Each test starts from a fresh launch state with no connection and an empty TvStandIn command
     * log, so the counts of key events start at zero.
     */
    @Before fun setUp() = Drive.reset()

    /**
     * single() fails the test if the main screen holds no RemoteFragment or more than one.
     */
    private fun remote(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<RemoteFragment>().single()

    private fun fireTv(main: MainActivity): FireTVFragment {
        // The Fire TV remote appears after the connection finishes, so the test polls until it is
        // the RemoteFragment's only child.
        Drive.waitUntil("the Fire TV remote") { remote(main).childFragmentManager.fragments.singleOrNull() is FireTVFragment }
        return remote(main).childFragmentManager.fragments.single() as FireTVFragment
    }

    /** The connecting dialog [main] showed. */
    private fun dialog(main: MainActivity) = ShadowDialog.getShownDialogs().filterIsInstance<DialogConnectFireTV>().single { it.activity === main }

    /** The key commands the Fire TV ran (the channel tab's app list queries left out). */
    private fun keyevents() = Drive.sent("FireTV").map { it.removePrefix("[FireTV] ") }.filter { it.startsWith("input") }

    @Test
    fun theDialogShowsWhileConnectingAndClosesWhenTheFireTvRemoteAppears() {
        val main = Drive.connect(Drive.toMain(), "FireTV")
        // Fetched right after connecting, while the dialog may still be showing; single() requires
        // that this main screen showed exactly one such dialog.
        val dialog = dialog(main) // shown by the time the Fire TV answers (it may already have closed)
        fireTv(main)
        // Once the remote is in place, the same dialog object must have closed.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun eachKeySendsItsInputKeyevent() {
        val b = fireTv(Drive.connect(Drive.toMain(), "FireTV")).dataBinding
        // Each view is paired with the code its click should send, in tap order; the OK key and
        // the input-channel icon both expect 23.
        val keys = linkedMapOf(
            b.llRemoteUp to 19, b.llRemoteDown to 20, b.llRemoteLeft to 21, b.llRemoteRight to 22, b.llRemoteOk to 23,
            b.ivInputChanel to 23, b.ivHome to 3, b.ivRemoteChanel to 82, b.ivRewind to 89, b.ivPlayPause to 85, b.ivNext to 90
        )
        for ((view, code) in keys) {
            // The log only grows, so a new entry past this size belongs to this click alone.
            val before = keyevents().size
            view.performClick()
            Drive.waitUntil("keyevent $code") { keyevents().size > before }
            assertEquals("input keyevent $code", keyevents().last())
        }
    }

    /** A Fire TV with ADB debugging off refuses the connection: the dialog keeps its help on screen until Cancel. */
    @Test
    fun whenAdbIsRefusedTheDialogStaysUntilCancel() {
        val search = Drive.next<SearchDeviceActivity>(Drive.toMain().also { it.mBinding.toolbar.ivCast.performClick() })
        Drive.waitUntil("FireTV listed") { Drive.row(search, "FireTV") != null }
        Drive.row(search, "FireTV")!!.performClick()
        Drive.waitUntil("FireTV connected") { TVConnectController.getInstance().isConnected }
        // Moves the saved Fire TV address to host .7 on the same subnet before the main screen
        // starts and reads it. The assertions below expect the connection to that address to be
        // refused.
        SearchDeviceActivity.ipAddressFireTV = SearchDeviceActivity.ipAddressFireTV.substringBeforeLast('.') + ".7"
        val main = Drive.next<MainActivity>(search)
        // The sleep gives the background connection attempt real time to fail; idle(5) then runs
        // the main-looper work that follows it.
        Thread.sleep(300)
        Drive.idle(5)
        val dialog = dialog(main)
        assertTrue(dialog.isShowing)
        // A refused connection must never put the Fire TV remote in place.
        assertTrue(remote(main).childFragmentManager.fragments.none { it is FireTVFragment })
        dialog.dataBinding.tvCancel.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withTheFireTvGoneAKeyOpensTheSearchScreen() {
        val main = Drive.connect(Drive.toMain(), "FireTV")
        val b = fireTv(main).dataBinding
        // Drops the link at the device while the remote stays on screen, so the keys see no live
        // TV.
        TVConnectController.getInstance().connectableDevice.disconnect()
        for (key in listOf(b.llRemoteUp, b.llRemoteOk, b.ivHome)) {
            key.performClick()
            // nextStartedActivity consumes the intent, so every key is checked for its own
            // search-screen start.
            assertEquals(SearchDeviceActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        Drive.idle(1)
        // The one-second idle lets any queued command reach the log; none may reach it.
        assertEquals(emptyList<String>(), keyevents())
    }
}
