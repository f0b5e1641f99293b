/*
 * Tests the generic remote screen that LG, Sony and plain DLNA TVs get, including its keyboard
 * dialog. Each test connects through the search screen with Drive.connect, taps views by id on the
 * main screen, and waits for the commands TvStandIn logs for that TV. Commands are filtered by
 * prefix, so each assertion sees only the service it checks. The tests also check the reward
 * counters in Constant, which reset sets to 3.
 */
package com.ralrito.tools.remotetv.smart

import android.view.View
import androidx.fragment.app.Fragment
import com.connectsdk.TVConnectController
import com.ralrito.tools.remotetv.smart.dialog.DialogKeyboard
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.lg.LGFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.other.OtherRemoteFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.sony.SonyFragment
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The generic remote of LG, Sony and plain DLNA TVs, and its keyboard dialog. */
@RunWith(RobolectricTestRunner::class)
class OtherRemoteTest {
    /**
     * Each test starts with no connection, empty TvStandIn logs and reward counters at 3.
     */
    @Before fun setUp() = Drive.reset()

    /**
     * Searches the whole fragment tree for exactly one OtherRemoteFragment. The tests expect the
     * LG and Sony remotes to be found through that type.
     */
    private fun remote(main: MainActivity) = all(main.supportFragmentManager.fragments).filterIsInstance<OtherRemoteFragment>().single()
    /**
     * Depth-first, with each fragment listed before its children.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    /**
     * Idles after every tap, so work posted by one click runs before the next click.
     */
    private fun tap(main: MainActivity, vararg ids: Int) = ids.forEach { main.findViewById<View>(it).performClick(); Drive.idle() }

    /** What [tv] got of the [kinds] of command, once there are [count] of them. */
    private fun sent(tv: String, count: Int, vararg kinds: String): List<String> {
        // Strips the "[tv] " prefix and keeps only commands that start with one of the kinds.
        fun now() = Drive.sent(tv).map { it.removePrefix("[$tv] ") }.filter { c -> kinds.any { c.startsWith(it) } }
        // Waits for at least count matches and then returns all of them, so extra matches show up
        // in the assertions.
        Drive.waitUntil("$count $tv ${kinds.toList()}") { now().size >= count }
        return now()
    }

    /** Connects the LG from the search screen, typing the PIN the TV asks for. */
    private fun connectLg(main: MainActivity) = Drive.connect(main, "LG").also { Drive.idle() }

    @Test
    fun lgRemoteSendsKeysNumbersChannelsVolumeMutePowerAndPlayPause() {
        val main = connectLg(Drive.toMain())
        assertTrue(remote(main) is LGFragment)
        tap(main, R.id.ll_remote_up, R.id.ll_remote_down, R.id.ll_remote_left, R.id.ll_remote_right, R.id.ll_remote_ok, R.id.iv_home,
            R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine)
        // Sixteen taps must yield sixteen button commands in tap order, with the digits sent as
        // their own names.
        assertEquals("UP DOWN LEFT RIGHT ENTER HOME 0 1 2 3 4 5 6 7 8 9".split(" ").map { "button $it" }, sent("LG", 16, "button"))
        tap(main, R.id.iv_ch_up, R.id.iv_ch_down, R.id.iv_vol_up, R.id.iv_vol_up, R.id.iv_vol_down, R.id.iv_mute, R.id.iv_mute, R.id.iv_power, R.id.iv_power)
        // Each volume tap moves the level one point (51, 52, then back to 51). Mute toggles on and
        // then off. The two power taps send turnOff and then turnOnScreen.
        assertEquals(listOf("tv/channelUp", "tv/channelDown", "audio/setVolume {\"volume\":51}", "audio/setVolume {\"volume\":52}",
            "audio/setVolume {\"volume\":51}", "audio/setMute {\"mute\":true}", "audio/setMute {\"mute\":false}", "system/turnOff", "com.webos.service.tvpower/power/turnOnScreen")
            .map { "ssap://$it" }, sent("LG", 9, "ssap://tv", "ssap://audio", "ssap://system/", "ssap://com.webos.service.tvpower"))
        // At 0.995, one step up would pass the top, and the command sent is 100. At 0.005, one
        // step down gives 0.
        TVConnectController.getInstance().volume = 0.995f
        tap(main, R.id.iv_vol_up)
        TVConnectController.getInstance().volume = 0.005f
        tap(main, R.id.iv_vol_down)
        // drop(3) skips the three setVolume commands from the earlier taps.
        assertEquals(listOf("{\"volume\":100}", "{\"volume\":0}").map { "ssap://audio/setVolume $it" }, sent("LG", 5, "ssap://audio/setVolume").drop(3))
        tap(main, R.id.iv_play_pause)
        sent("LG", 1, "ssap://media.controls/pause")
        tap(main, R.id.iv_play_pause)
        // Play/pause alternates, starting with pause.
        assertEquals(listOf("pause", "play"), sent("LG", 2, "ssap://media.controls/").map { it.substringAfterLast('/') })
        // After this sequence of taps, countRewardOK has dropped from 3 to 0.
        assertEquals(0, Constant.countRewardOK)
    }

    @Test
    fun lgKeyboardTypesTextAndEmptyTextSendsNothing() {
        val main = connectLg(Drive.toMain())
        tap(main, R.id.iv_keyboard)
        val keyboard = ShadowDialog.getLatestDialog() as DialogKeyboard
        keyboard.dataBinding.tvSend.performClick()
        // Send with an empty field leaves the dialog open. The single logged insertText below
        // shows it also sent nothing.
        assertTrue(keyboard.isShowing)
        keyboard.dataBinding.edtText.setText("hello tv")
        keyboard.dataBinding.tvSend.performClick()
        assertFalse(keyboard.isShowing)
        assertEquals(listOf("ssap://com.webos.service.ime/insertText {\"text\":\"hello tv\",\"replace\":0}"), sent("LG", 1, "ssap://com.webos.service.ime"))
    }

    @Test
    fun lgChannelAndProgramListsAnswerWithTheirToasts() {
        val main = connectLg(Drive.toMain())
        tap(main, R.id.iv_remote_channel_list)
        // Each list key is answered with a toast. The toast count is polled, since the answers
        // arrive from the TV.
        Drive.waitUntil("channel list toast") { ShadowToast.shownToastCount() == 1 }
        tap(main, R.id.iv_remote_program_list)
        Drive.waitUntil("program list toast") { ShadowToast.shownToastCount() == 2 }
        assertEquals(main.getString(R.string.not_support), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("ssap://tv/getChannelList", "ssap://tv/getChannelProgramInfo"), sent("LG", 2, "ssap://tv/"))
    }

    @Test
    fun sonyGetsTheGenericRemoteWithWhatItsDlnaServiceOffers() {
        val main = Drive.connect(Drive.toMain(), "Sony")
        Drive.idle()
        // A Sony TV gets SonyFragment inside the generic remote.
        assertTrue(remote(main) is SonyFragment)
        tap(main, R.id.iv_play_pause)
        // Each play/pause tap first asks GetTransportInfo; the first tap then pauses and the
        // second plays.
        sent("Sony", 1, "AVTransport Pause")
        tap(main, R.id.iv_play_pause)
        sent("Sony", 1, "AVTransport Play")
        tap(main, R.id.iv_mute, R.id.ll_remote_up, R.id.iv_power)
        // The expected five commands include the SetMute request from mute but nothing from the up
        // key or power.
        assertEquals(listOf("AVTransport GetTransportInfo", "AVTransport Pause", "AVTransport GetTransportInfo", "AVTransport Play Speed=1",
            "RenderingControl SetMute Channel=Master DesiredMute=1"), sent("Sony", 5, "AVTransport", "RenderingControl"))
        // Power on a Sony leaves countRewardPower at 3.
        assertEquals(3, Constant.countRewardPower)
    }

    @Test
    fun plainDlnaTvGetsTheGenericRemote() {
        val main = Drive.connect(Drive.toMain(), "Living Room")
        Drive.idle()
        // The exact class is checked, so a plain DLNA TV gets no subclass.
        assertEquals(OtherRemoteFragment::class.java, remote(main).javaClass)
    }

    @Test
    fun withNoTvEveryKeyOpensTheSearchScreen() {
        val main = Drive.toMain()
        Drive.idle()
        val ids = intArrayOf(R.id.iv_power, R.id.iv_home, R.id.iv_keyboard, R.id.iv_vol_up, R.id.iv_vol_down, R.id.iv_ch_up, R.id.iv_ch_down,
            R.id.iv_mute, R.id.ll_remote_up, R.id.ll_remote_down, R.id.ll_remote_left, R.id.ll_remote_right, R.id.ll_remote_ok, R.id.iv_enter,
            R.id.iv_remote_channel_list, R.id.iv_remote_program_list, R.id.iv_play_pause, R.id.tv_zero, R.id.tv_five, R.id.tv_nine)
        // nextStartedActivity consumes each intent, so every key must start the search screen on
        // its own.
        for (id in ids) {
            tap(main, id)
            assertEquals(SearchDeviceActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        // With no TV, none of these keys use up countRewardOK.
        assertEquals(3, Constant.countRewardOK)
    }
}
