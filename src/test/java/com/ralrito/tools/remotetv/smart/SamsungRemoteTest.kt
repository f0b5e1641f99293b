/*
 * Checks the Samsung remote. After connecting, every button goes over the TV socket as KEY_ plus
 * its name. The mode buttons swap panels, and flings and a tap on the pad send arrow keys and
 * ENTER. With the socket closed, each key opens device search instead. Lines come from Drive.sent
 * with the "[Samsung] " prefix removed. Constant.countRewardOK shows how many free OK and Power
 * presses each path spent.
 */
package com.ralrito.tools.remotetv.smart

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.samsung.SamsungFragment
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.remote.other.SamSungRemoteController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvstandin.SamsungSocket

/** The Samsung remote sends its keys over the Samsung TV socket. */
@RunWith(RobolectricTestRunner::class)
class SamsungRemoteTest {
    @Before fun setUp() = Drive.reset()

    /**
     * Walks the fragments depth-first together with all their children, so a SamsungFragment
     * nested in any child manager is found.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    private fun tap(main: MainActivity, id: Int) = main.findViewById<View>(id).performClick()
    /**
     * Waits for at least count lines and then returns all of them, so an exact comparison by the
     * caller catches any extras.
     */
    private fun keys(count: Int) = Drive.waitUntil("$count Samsung keys") { Drive.sent("Samsung").size >= count }
        .let { Drive.sent("Samsung").map { it.removePrefix("[Samsung] ") } }

    /** A fling by (dx, dy) on the touch pad, or a tap when both are 0. */
    private fun swipe(v: View, dx: Float, dy: Float) {
        // The finger goes down at (200, 200) and lifts 20 ms later at (200 + dx, 200 + dy). The
        // midway move is sent only when dx or dy is nonzero, so (0, 0) is a plain tap.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        if (dx != 0f || dy != 0f) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200 + dx / 2, 200 + dy / 2, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0))
    }

    @Test
    fun connectFallsBackTo8001AndEveryKeySendsItsSamsungName() {
        val main = Drive.connect(Drive.toMain(), "Samsung")
        Drive.idle()
        val remote = all(main.supportFragmentManager.fragments).filterIsInstance<SamsungFragment>().single()
        assertTrue(SamSungRemoteController.getInstance(main).samsungRemoteManager.isConnected)
        val buttons = listOf(
            R.id.iv_home to "HOME", R.id.ll_tools to "TOOLS", R.id.ll_info to "INFO", R.id.ll_return to "RETURN",
            R.id.ll_exit to "EXIT", R.id.ll_remote_left to "LEFT", R.id.ll_remote_right to "RIGHT", R.id.ll_remote_up to "UP",
            R.id.ll_remote_down to "DOWN", R.id.ll_remote_ok to "ENTER", R.id.iv_vol_up to "VOLUP", R.id.iv_vol_down to "VOLDOWN",
            R.id.tv_mute to "MUTE", R.id.tv_ch_list to "CH_LIST", R.id.iv_ch_up to "CHUP", R.id.iv_ch_down to "CHDOWN",
            R.id.tv_menu to "MENU", R.id.iv_source to "SOURCE", R.id.iv_record to "REC", R.id.iv_ch_app to "APP_LIST",
            R.id.tv_zero to "0", R.id.tv_one to "1", R.id.tv_two to "2", R.id.tv_three to "3", R.id.tv_four to "4",
            R.id.tv_five to "5", R.id.tv_six to "6", R.id.tv_seven to "7", R.id.tv_eight to "8", R.id.tv_nine to "9",
            R.id.tv_program_red to "RED", R.id.tv_program_green to "GREEN", R.id.tv_program_yellow to "YELLOW",
            R.id.tv_program_blue to "CYAN", R.id.iv_power to "POWER"
        )
        // The buttons are clicked in list order, and the exact-order check below expects the
        // socket to receive them in that same order.
        buttons.forEach { tap(main, it.first) }
        tap(main, R.id.iv_rm2)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(remote.dataBinding.cslHome, remote.dataBinding.ivMouse, remote.dataBinding.llNumber).map { it.visibility })
        tap(main, R.id.iv_rm3)
        assertEquals(View.VISIBLE, remote.dataBinding.llNumber.visibility)
        val pad = remote.dataBinding.ivMouse
        swipe(pad, 300f, 0f); swipe(pad, -300f, 0f); swipe(pad, 0f, -300f); swipe(pad, 0f, 300f); swipe(pad, 0f, 0f)
        Drive.idle(1)
        // The pad's right, left, up and down swipes and its tap follow the buttons as RIGHT, LEFT,
        // UP, DOWN and ENTER.
        val expected = buttons.map { it.second } + listOf("RIGHT", "LEFT", "UP", "DOWN", "ENTER")
        assertEquals(expected.map { "KEY_$it" }, keys(expected.size))
        // The free count starts at 3, as the closed-socket test shows, so a value of 1 means only
        // OK and Power spent one each. The pad's ENTER spent nothing.
        assertEquals("OK and Power each used one free press", 1, Constant.countRewardOK)
    }

    @Test
    fun withTheSocketClosedAKeyOpensTheSearchScreenAndCostsNothing() {
        val main = Drive.connect(Drive.toMain(), "Samsung")
        Drive.idle()
        SamsungSocket.closeAll()
        // The close is only seen asynchronously, so the test waits for isConnected to turn false
        // before pressing.
        Drive.waitUntil("socket closed") { !SamSungRemoteController.getInstance(main).samsungRemoteManager.isConnected }
        for (id in listOf(R.id.ll_remote_up, R.id.ll_remote_ok, R.id.iv_power)) {
            tap(main, id)
            assertEquals(SearchDeviceActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        // The count is still 3, so OK and Power spent no free press while disconnected.
        assertEquals(3, Constant.countRewardOK)
        assertEquals(listOf<String>(), Drive.sent("Samsung"))
    }
}
