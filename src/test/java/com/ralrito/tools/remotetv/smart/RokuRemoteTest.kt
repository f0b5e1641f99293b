/*
 * Checks the Roku remote panel in the remote tab. It covers each button's ECP keypress name, the
 * three mode buttons that swap the home, pad and number panels, and flings and taps on the pad. It
 * also covers voice results typed as Lit_ keypresses and the switch to device search once the Roku
 * disconnects. Keys are read from Drive.sent as the text after /keypress/. They arrive
 * asynchronously, so each check first waits with Drive.waitUntil on the key count.
 */
package com.ralrito.tools.remotetv.smart

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import com.connectsdk.TVConnectController
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.roku.RokuFragment
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Roku remote, from the app's start with the stand-in's Roku connected. */
@RunWith(RobolectricTestRunner::class)
class RokuRemoteTest {
    @Before fun setUp() = Drive.reset()

    /** The remote tab's panel once the Roku is connected. */
    private fun roku(main: MainActivity): RokuFragment {
        val remote = main.supportFragmentManager.fragments.filterIsInstance<RemoteFragment>().single()
        // The remote tab fills its child manager after connecting, so the test polls until the
        // only child is a RokuFragment.
        Drive.waitUntil("the Roku remote") { remote.childFragmentManager.fragments.singleOrNull() is RokuFragment }
        return remote.childFragmentManager.fragments.single() as RokuFragment
    }

    /**
     * Strips the path and keeps names such as Select or Lit_h.
     */
    private fun keypresses() = Drive.sent("Roku").filter { "/keypress/" in it }.map { it.substringAfter("/keypress/") }

    @Test
    fun theRemoteTabShowsTheRokuRemoteAndEachKeySendsItsEcpKey() {
        val main = Drive.connect(Drive.toMain(), "Roku")
        val b = roku(main).dataBinding
        // The screen dump doubles as the failure message; the Voice label must appear on screen.
        assertTrue(Drive.screen(main), "[Voice]" in Drive.screen(main))
        // Source sends Select and Exit sends Back, the same keys as OK and Back.
        val keys = linkedMapOf(
            b.llRemoteUp to "Up", b.llRemoteDown to "Down", b.llRemoteLeft to "Left", b.llRemoteRight to "Right",
            b.llRemoteOk to "Select", b.ivSource to "Select", b.ivHome to "Home", b.ivBack to "Back", b.ivExit to "Back",
            b.ivGuide to "Info", b.ivSearch to "Search", b.ivVolUp to "VolumeUp", b.ivVolDown to "VolumeDown",
            b.ivMute to "VolumeMute", b.ivChUp to "ChannelUp", b.ivChDown to "ChannelDown", b.ivFastRewind to "Rev",
            b.ivPlayPause to "Play", b.ivFastForward to "Fwd", b.ivPower to "Power"
        )
        for ((view, key) in keys) {
            val before = keypresses().size
            view.performClick()
            // The test waits for one more key than before each click, so every entry checks its
            // own key and not a late one from the previous button.
            Drive.waitUntil(key) { keypresses().size > before }
            assertEquals(key, keypresses().last())
        }
    }

    @Test
    fun theThreeModeButtonsSwitchThePanelsAndThePadSendsSwipesAndTaps() {
        val b = roku(Drive.connect(Drive.toMain(), "Roku")).dataBinding
        val panels = listOf(b.cslHome, b.ivMouse, b.llNumber)
        for ((button, shown) in listOf(b.ivRm2 to b.ivMouse, b.ivRm3 to b.llNumber, b.ivRm1 to b.cslHome)) {
            button.performClick()
            // After each mode button only its own panel is visible.
            assertEquals(panels.map { it === shown }, panels.map { it.visibility == View.VISIBLE })
        }
        // These are an up swipe, a right swipe and a touch that does not move; the set check below
        // accepts them in any order.
        for ((dx, dy) in listOf(0f to -300f, 300f to 0f, 0f to 0f)) touch(b.ivMouse, dx, dy)
        Drive.waitUntil("3 keys") { keypresses().size == 3 }
        assertEquals(setOf("Up", "Right", "Select"), keypresses().toSet())
    }

    /** A finger down on [pad], moved by (dx, dy) within 60 ms, and lifted: a fling, or a tap when not moved. */
    private fun touch(pad: View, dx: Float, dy: Float) {
        // Sends three events 30 ms apart; the move lands halfway. For example, dx = 300 gives x
        // values of 200, 350 and 500.
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * i, action, 200 + dx * i / 2, 200 + dy * i / 2, 0))
    }

    @Test
    fun voiceInputTypesTheRecognisedTextAsLiteralKeypresses() {
        val main = Drive.connect(Drive.toMain(), "Roku")
        val b = roku(main).dataBinding
        // With activity checks on, no speech recogniser resolves, so the record button toasts
        // error instead.
        shadowOf(main.application).checkActivities(true)
        b.ivRecord.performClick()
        assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        shadowOf(main.application).checkActivities(false)
        b.ivRecord.performClick()
        val speech = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.action)
        // Only the first result, "hi yo", is typed, one keypress per character, and the space goes
        // as %20.
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("hi yo", "high yo")))
        Drive.waitUntil("5 letters") { keypresses().size == 5 }
        assertEquals(listOf("Lit_h", "Lit_i", "Lit_%20", "Lit_y", "Lit_o"), keypresses())
        // punctuation and other letters go percent-encoded in UTF-8
        b.ivRecord.performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("ça?")))
        Drive.waitUntil("3 more letters") { keypresses().size == 8 }
        assertEquals(listOf("Lit_%C3%A7", "Lit_a", "Lit_%3F"), keypresses().drop(5))
    }

    @Test
    fun withTheRokuGoneAKeyOpensTheSearchScreen() {
        val main = Drive.connect(Drive.toMain(), "Roku")
        val b = roku(main).dataBinding
        // Disconnecting leaves the panel on screen, so the keys can still be clicked.
        TVConnectController.getInstance().connectableDevice.disconnect()
        for (key in listOf(b.llRemoteUp, b.ivPower, b.ivRecord)) {
            key.performClick()
            // Each key, the record button included, starts SearchDeviceActivity instead of
            // sending.
            assertEquals(SearchDeviceActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        // Idling gives any late send time to show up before the test checks that none was made.
        Drive.idle(1)
        assertEquals(emptyList<String>(), keypresses())
    }
}
