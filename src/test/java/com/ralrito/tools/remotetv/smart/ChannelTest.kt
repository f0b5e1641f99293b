/*
 * Robolectric tests of the channel tab. Each reaches the main screen, opens the tab through the
 * bottom bar, may connect one brand of TV, and then checks the rows and what the TV records after
 * a tap. The helpers wait for rows to be bound before reading them. pictures turns each row's icon
 * into the resource id it was made from, so lists compare with R.drawable ids.
 */
package com.ralrito.tools.remotetv.smart

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.tools.remotetv.smart.dialog.DisconnectTVDialog
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.channel.ChannelFragment
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The channel tab lists the connected TV's apps and a tap opens one; no TV, a prompt. */
@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    @Before
    fun setUp() = Drive.reset()

    /** Taps the bottom bar's channel tab and returns its fragment. */
    private fun tab(main: MainActivity): ChannelFragment {
        main.mBinding.bottomBar.llChannel.performClick()
        // Runs the pending fragment transaction; single() then fails if there is no
        // ChannelFragment or more than one.
        Drive.idle()
        return main.supportFragmentManager.fragments.filterIsInstance<ChannelFragment>().single()
    }

    /** Waits for the tab's list to hold [n] rows and returns it laid out. */
    private fun rows(f: ChannelFragment, n: Int): RecyclerView {
        val list = f.dataBinding.rclChannel
        // A matching itemCount can come before layout, so it also waits for the last row's holder,
        // which row() needs.
        Drive.waitUntil("$n apps listed") { list.adapter?.itemCount == n && list.findViewHolderForAdapterPosition(n - 1) != null }
        return list
    }

    /**
     * Only valid for rows already laid out; an absent holder throws here.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    /** Each row's picture, as the drawable it was made from. */
    private fun pictures(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        shadowOf(row(list, it).findViewById<ImageView>(R.id.icon_color).drawable).createdFromResId
    }

    /** Waits until every row shows the icon the TV serves. */
    private fun iconsShown(list: RecyclerView) = Drive.waitUntil("icons shown") {
        (0 until list.adapter!!.itemCount).all { row(list, it).findViewById<ImageView>(R.id.icon_color).drawable != null }
    }

    /** Taps row [i] and waits for the TV stand-in [tv] to record [command]. */
    private fun tapSends(list: RecyclerView, i: Int, tv: String, command: String) {
        row(list, i).performClick()
        // Recorded lines carry the TV name in brackets, as "[Roku] POST /launch/837".
        Drive.waitUntil("$command sent") { Drive.sent(tv).contains("[$tv] $command") }
    }

    @Test
    fun noTvPromptOpensSearch() {
        val main = Drive.toMain()
        val f = tab(main)
        assertEquals(View.VISIBLE, f.dataBinding.llNoDevice.visibility)
        // No adapter is set while no TV is connected.
        assertNull(f.dataBinding.rclChannel.adapter)
        f.dataBinding.tvConnect.performClick()
        // The prompt's button starts the search screen.
        assertEquals(SearchDeviceActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun rokuListFillsOnConnectAndTapLaunches() {
        val main = Drive.toMain()
        val f = tab(main)
        Drive.connect(main, "Roku")
        // the tab already open on the first main screen fills from the connection event
        val list = rows(f, 3)
        assertEquals(View.GONE, f.dataBinding.llNoDevice.visibility)
        iconsShown(list)
        tapSends(list, 1, "Roku", "POST /launch/837")
    }

    @Test
    fun disconnectFromToolbarBringsBackPrompt() {
        val main = Drive.connect(Drive.toMain(), "Roku")
        val f = tab(main)
        rows(f, 3)
        // On a connected main screen the cast icon opens DisconnectTVDialog.
        main.mBinding.toolbar.ivCast.performClick()
        (ShadowDialog.getLatestDialog() as DisconnectTVDialog).dataBinding.tvDisconnect.performClick()
        Drive.idle()
        assertEquals(View.VISIBLE, f.dataBinding.llNoDevice.visibility)
        // Disconnecting brings the prompt back and removes the adapter.
        assertNull(f.dataBinding.rclChannel.adapter)
    }

    @Test
    fun samsungListsDefaultsAndTapLaunchesOverSocket() {
        val f = tab(Drive.connect(Drive.toMain(), "Samsung"))
        val list = rows(f, 8)
        // The eight pictures come in this fixed order.
        assertEquals(
            listOf(R.drawable.netflix, R.drawable.youtube, R.drawable.hulu, R.drawable.primevideo, R.drawable.disneyplus,
                R.drawable.appletv, R.drawable.internetspeedtest, R.drawable.spotify), pictures(list)
        )
        // Row 1, the YouTube picture, is launched by its app id over the socket.
        tapSends(list, 1, "Samsung", "launch 111299001912")
    }

    @Test
    fun lgListsTvAppsAndTapLaunches() {
        val f = tab(Drive.connect(Drive.toMain(), "LG"))
        val list = rows(f, 3)
        // texts wraps each row's text as "[name] " and joins them.
        assertEquals("[Netflix] [YouTube] [Prime Video] ", Drive.texts(list))
        tapSends(list, 1, "LG", "ssap://system.launcher/launch {\"id\":\"youtube.leanback.v4\"}")
    }

    @Test
    fun sonyListsAppsAndTapStartsOne() {
        val f = tab(Drive.connect(Drive.toMain(), "Sony"))
        val list = rows(f, 3)
        assertEquals("[Netflix] [YouTube] [Prime Video] ", Drive.texts(list))
        iconsShown(list)
        // Row 2 is Prime Video, and its activity name is what the TV is told to start.
        tapSends(list, 2, "Sony", "setActiveApp com.sony.dtv.com.amazon.amazonvideo.livingroom.com.amazon.ignition.IgnitionActivity")
    }

    @Test
    fun fireTvListsPackagesAndTapStartsOneOverAdb() {
        val f = tab(Drive.connect(Drive.toMain(), "FireTV"))
        val list = rows(f, 4)
        // Row 3 shows the Spotify picture, and its package is what the tap passes to monkey.
        assertEquals(listOf(R.drawable.netflix, R.drawable.youtube, R.drawable.hulu, R.drawable.spotify), pictures(list))
        tapSends(list, 3, "FireTV", "monkey -p com.spotify.tv.android 1")
    }
}
