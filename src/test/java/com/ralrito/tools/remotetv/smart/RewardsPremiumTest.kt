/*
 * Exercises the ad-gated and paid features. OK and Power share a free-press count shown in the
 * toolbar, both lock after three presses, and a watched reward sends the held press and unlocks.
 * The lock is checked on the Roku, Samsung and Fire TV remotes. Screen mirroring opens system
 * settings only after a reward, and the premium screen shows prices, toggles plans and plays a
 * video. Sent keys come from Drive.sent, polled with Drive.waitUntil, and dialogs from
 * ShadowDialog. Setting RewardedAdStandIn.fillRewarded to false makes later rewards fail, which is
 * how the tests reach the try-again toast.
 */
package com.ralrito.tools.remotetv.smart

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.ads.control.ads.RewardedAdStandIn
import com.google.android.exoplayer2.ExoPlayer
import com.ralrito.tools.remotetv.smart.data.local.SharePrefUtils
import com.ralrito.tools.remotetv.smart.dialog.DialogWatchReward
import com.ralrito.tools.remotetv.smart.ui.iap.IapActivity
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowToast

/** The Power/OK lock and its reward, screen mirroring behind a reward, the premium screen. */
@RunWith(RobolectricTestRunner::class)
class RewardsPremiumTest {
    /**
     * These are the exact lines Drive.sent records for the Roku OK and Power keys.
     */
    private val select = "[Roku] POST /keypress/Select"
    private val power = "[Roku] POST /keypress/Power"

    @Before fun setUp() = Drive.reset()

    /**
     * Returns the resource id of the ImageView's drawable, which tells the key icon from the lock
     * icon.
     */
    private fun icon(main: MainActivity, id: Int) = shadowOf(main.findViewById<ImageView>(id).drawable).createdFromResId
    /**
     * Idling after the click lets the dialogs and icon changes caused by the click settle before
     * the next check.
     */
    private fun tap(main: MainActivity, id: Int) { main.findViewById<View>(id).performClick(); Drive.idle() }
    /**
     * Throws if the latest dialog is some other type.
     */
    private fun rewardDialog() = ShadowDialog.getLatestDialog() as DialogWatchReward
    /**
     * Whether this watch earns a reward depends on RewardedAdStandIn.fillRewarded.
     */
    private fun watch() { rewardDialog().dataBinding.btnWatchAds.performClick(); Drive.idle() }
    /**
     * Keeps only keypress lines, so other Roku requests do not shift the indexes.
     */
    private fun keys() = Drive.sent("Roku").filter { "keypress" in it }
    /**
     * Waits for at least count keys and then returns all of them. Extra keys do not fail this
     * helper, so callers check exact sizes themselves.
     */
    private fun roku(count: Int) = Drive.waitUntil("$count Roku keys") { keys().size >= count }.let { keys() }

    /**
     * The free count starts at 3: after one OK the toolbar shows 2, and after OK, OK and Power it
     * shows 0 with both icons locked. A fourth OK opens the reward dialog and sends nothing.
     * Watching sends the held Select and gives OK three more free presses, so the eighth OK opens
     * a second dialog.
     */
    @Test
    fun powerAndOkLockAfterThreePressesAndARewardGivesOkThreeMore() {
        val main = Drive.connect(Drive.toMain(), "Roku")
        assertEquals(R.drawable.ic_key_22, icon(main, R.id.iv_lock_ok))
        tap(main, R.id.ll_remote_ok)
        assertEquals("2", main.mBinding.toolbar.tvCount.text.toString())
        tap(main, R.id.ll_remote_ok)
        tap(main, R.id.iv_power)
        assertEquals("0", main.mBinding.toolbar.tvCount.text.toString())
        assertEquals(R.drawable.ic_lock_22, icon(main, R.id.iv_lock_ok))
        assertEquals(R.drawable.ic_lock_22, icon(main, R.id.iv_lock_power))
        assertEquals(listOf(select, select, power).sorted(), roku(3).sorted()) // each key goes on its own io thread

        tap(main, R.id.ll_remote_ok)
        assertTrue(rewardDialog().isShowing)
        // This pause gives any stray send time to land before checking that the locked press sent
        // nothing.
        Thread.sleep(300)
        assertEquals(3, keys().size)
        watch()
        assertFalse(rewardDialog().isShowing)
        // The held press goes out only after the reward, as the fourth key.
        assertEquals(select, roku(4)[3])
        assertEquals(R.drawable.ic_key_22, icon(main, R.id.iv_lock_ok))
        repeat(3) { tap(main, R.id.ll_remote_ok) }
        assertEquals(7, roku(7).size)
        // The three presses after the reward were free, so still only one dialog has been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        tap(main, R.id.ll_remote_ok)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    /**
     * Power locks after three presses, and a reward lets exactly one Power through before the next
     * press locks again. The first watch after fillRewarded is set false still sends Power as the
     * fifth key. The next watch toasts try_again, and a later locked OK sends nothing. After
     * Drive.purchased(true), Power and OK both go out, and the shown-dialog total stays at 4.
     */
    @Test
    fun lockedPowerRewardSendsOnePressAndFailedAdSaysTryAgainAndPurchaseSkipsTheLock() {
        val main = Drive.connect(Drive.toMain(), "Roku")
        repeat(3) { tap(main, R.id.iv_power) }
        roku(3)
        tap(main, R.id.iv_power)
        watch()
        assertEquals(power, roku(4)[3])
        RewardedAdStandIn.fillRewarded = false
        tap(main, R.id.iv_power)
        watch()
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        tap(main, R.id.iv_power)
        watch()
        assertEquals(main.getString(R.string.try_again), ShadowToast.getTextOfLatestToast())
        tap(main, R.id.ll_remote_ok)
        watch()
        assertEquals(5, roku(5).size)
        Thread.sleep(300)
        // The pause confirms no sixth key arrives late.
        assertEquals(5, keys().size)
        assertEquals(R.drawable.ic_lock_22, icon(main, R.id.iv_lock_power))

        Drive.purchased(true)
        tap(main, R.id.iv_power)
        tap(main, R.id.ll_remote_ok)
        assertEquals(listOf(power, select).sorted(), roku(7).drop(5).sorted())
        assertEquals(4, ShadowDialog.getShownDialogs().size)
    }

    /** Three OK presses reach [tv] and lock OK; the fourth waits for the reward, then sends and unlocks. */
    private fun okLocksUntilReward(main: MainActivity, tv: String, ok: String) {
        // Counts only this TV's exact OK line, so other traffic on the connection is ignored.
        val oks = { Drive.sent(tv).count { it == ok } }
        repeat(3) { tap(main, R.id.ll_remote_ok) }
        Drive.waitUntil("3 OK on $tv") { oks() == 3 }
        assertEquals(R.drawable.ic_lock_22, icon(main, R.id.iv_lock_ok))
        tap(main, R.id.ll_remote_ok)
        watch()
        Drive.waitUntil("rewarded OK on $tv") { oks() == 4 }
        assertEquals(R.drawable.ic_key_22, icon(main, R.id.iv_lock_ok))
        // Exactly one reward dialog appeared over the four presses, so the first three presses
        // were free.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is DialogWatchReward })
    }

    @Test
    fun samsungOkLocksUntilReward() = okLocksUntilReward(Drive.connect(Drive.toMain(), "Samsung"), "Samsung", "[Samsung] KEY_ENTER")

    @Test
    fun fireTvOkLocksUntilReward() {
        val main = Drive.connect(Drive.toMain(), "FireTV")
        // The Fire TV panel appears some time after connecting, so the test waits for one of its
        // views before pressing.
        Drive.waitUntil("Fire TV remote") { main.findViewById<View>(R.id.iv_rewind) != null }
        okLocksUntilReward(main, "FireTV", "[FireTV] input keyevent 23")
    }

    /**
     * Nothing starts until the reward is watched; after the reward, mirroring opens the Wi-Fi
     * display settings action.
     */
    @Test
    fun mirroringAfterARewardOpensWifiDisplaySettings() {
        val main = Drive.toMain()
        main.mBinding.bottomBar.llSm.performClick()
        tap(main, R.id.btn_start_screen_mirroring)
        assertNull(shadowOf(main).nextStartedActivity)
        watch()
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun mirroringFallsBackToCastSettingsThenNotSupportedAndWithNoAdTryAgain() {
        val main = Drive.toMain()
        // Makes startActivity fail for any intent with no ResolveInfo, so only cast settings,
        // registered below, can open.
        shadowOf(main.application).checkActivities(true)
        val cast = Intent(Settings.ACTION_CAST_SETTINGS)
        val pm = shadowOf(main.packageManager)
        pm.addResolveInfoForIntent(cast, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "CastSettings" }
        })
        // The first choice does not resolve here, so the reward falls back to
        // ACTION_CAST_SETTINGS.
        tap(main, R.id.btn_start_screen_mirroring)
        watch()
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(main).nextStartedActivity.action)

        pm.removeResolveInfosForIntent(cast, "com.android.settings")
        // The watch right after this still rewards; with nothing left to open, that reward toasts
        // device_not_supported. The watch after it toasts try_again.
        RewardedAdStandIn.fillRewarded = false
        tap(main, R.id.btn_start_screen_mirroring)
        watch()
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(main.getString(R.string.device_not_supported), ShadowToast.getTextOfLatestToast())
        tap(main, R.id.btn_start_screen_mirroring)
        watch()
        assertEquals(main.getString(R.string.try_again), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Monthly swaps the plan backgrounds, yearly swaps the circle icons, and purchasing toasts
     * user_canceled_billing. The player starts at 0.5 volume and the volume icon toggles it
     * between 0 and 0.5. The links open the privacy and terms URLs, and close finishes the screen.
     */
    @Test
    fun premiumShowsPricesTogglesPlansPurchaseIsCancelledVideoMutesLinksOpenCloseReturns() {
        val main = Drive.toMain()
        main.mBinding.toolbar.ivVip.performClick()
        // Picks up the IapActivity that the toolbar's VIP icon started.
        val iap = Drive.next<IapActivity>(main)
        val b = iap.mBinding
        assertEquals("$2.99 / month", b.tvPriceMonthly.text.toString())
        assertEquals("Just $19.99 / year", b.tvPriceYearly.text.toString())
        b.layoutMonthly.performClick()
        assertEquals(R.drawable.bg_item_iap_on, shadowOf(b.layoutMonthly.background).createdFromResId)
        assertEquals(R.drawable.bg_item_iap_off, shadowOf(b.layoutYearly.background).createdFromResId)
        b.layoutYearly.performClick()
        assertEquals(R.drawable.ic_circle_on, shadowOf(b.ivYearly.drawable).createdFromResId)
        assertEquals(R.drawable.ic_circle_off, shadowOf(b.ivMonthly.drawable).createdFromResId)
        b.btnPurchaseNow.performClick()
        Drive.idle()
        assertEquals(iap.getString(R.string.user_canceled_billing), ShadowToast.getTextOfLatestToast())

        val player = b.playerView.player as ExoPlayer
        assertTrue(player.playWhenReady)
        assertEquals(0.5f, player.volume)
        b.ivVolume.performClick()
        assertEquals(0f, player.volume)
        b.ivVolume.performClick()
        assertEquals(0.5f, player.volume)

        b.tvPrivacyPolicy.performClick()
        assertEquals(SharePrefUtils.privacy, shadowOf(iap).nextStartedActivity.dataString)
        b.tvTermOfService.performClick()
        assertEquals(SharePrefUtils.termOfUse, shadowOf(iap).nextStartedActivity.dataString)
        b.ivClose.performClick()
        assertTrue(iap.isFinishing)
    }
}
