/*
 * Drives the rating dialog through Robolectric. A helper opens the dialog from the Settings tab.
 * The tests then check how the star count changes the dialog's icon, title, button and feedback
 * box, what Rate does with zero, low and high stars, and when the main screen's back press shows
 * or skips the dialog. Each test reads the dialog through ShadowDialog.getLatestDialog, so the
 * clicks and Drive.idle calls must come before the read. The open count and the rated flag are
 * read back through SharePrefUtils to check what each path stores.
 */
package com.ralrito.tools.remotetv.smart

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralrito.tools.remotetv.smart.data.local.SharePrefUtils
import com.ralrito.tools.remotetv.smart.dialog.DialogRateApp
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.setting.SettingFragment
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rating dialog from Settings and from the main screen's back press. */
@RunWith(RobolectricTestRunner::class)
class RateTest {
    /**
     * JUnit calls this before every test method in this class.
     */
    @Before
    fun setUp() = Drive.reset()

    /**
     * Returns the most recently shown dialog, or null when none has been shown. The cast throws if
     * that latest dialog is some other type.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as DialogRateApp?

    /** From the start, Settings' "Rate us": the dialog it shows. */
    private fun rateFromSettings(): Pair<MainActivity, DialogRateApp> {
        val main = Drive.toMain()
        // The bottom bar switches to Settings first. The next line's single() fails unless exactly
        // one SettingFragment is attached.
        main.mBinding.bottomBar.llSetting.performClick()
        main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().dataBinding.llRateUs.performClick()
        // Drive.idle runs before the dialog is read. The !! below fails the test if Rate us showed
        // nothing.
        Drive.idle()
        return main to dialog()!!
    }

    /**
     * This is the same value the back-press test writes directly as "counts" in the "data"
     * preferences.
     */
    private fun count(c: Context) = SharePrefUtils.getCountOpenApp(c)

    /**
     * Returns the R.drawable id the icon was created from, so icon checks compare resource ids.
     */
    private fun icon(d: DialogRateApp) = shadowOf(d.dataBinding.imgIcon.drawable).createdFromResId

    /**
     * Setting the rating bar directly changes the dialog, so no touch is needed. An unrated dialog
     * shows rating_0, 2 stars give the complaint look with the feedback box visible, and 5 stars
     * give the praise look with the box gone.
     */
    @Test
    fun rateUsShowsDialogAndStarsChangeIt() {
        val (_, d) = rateFromSettings()
        val b = d.dataBinding
        assertTrue(d.isShowing)
        assertEquals(R.drawable.rating_0, icon(d))
        b.rtb.rating = 2f
        assertEquals(R.drawable.rating_2, icon(d))
        assertEquals(d.context.getString(R.string.Oh_no), b.tvTitle.text.toString())
        assertEquals(d.context.getString(R.string.Send), b.btnRate.text.toString())
        assertEquals(View.VISIBLE, b.editFeedback.visibility)
        b.rtb.rating = 5f
        assertEquals(R.drawable.rating_5, icon(d))
        assertEquals(d.context.getString(R.string.We_like_you_too), b.tvTitle.text.toString())
        assertEquals(d.context.getString(R.string.rate), b.btnRate.text.toString())
        assertEquals(View.GONE, b.editFeedback.visibility)
    }

    /**
     * With no stars, Rate only toasts please_feedback and keeps the dialog open without starting
     * anything. Later then closes the dialog but keeps MainActivity alive, saves no rating and
     * leaves the open count at 1.
     */
    @Test
    fun rateWithNoStarAsksAndStaysLaterCloses() {
        val (main, d) = rateFromSettings()
        d.dataBinding.btnRate.performClick()
        assertEquals(main.getString(R.string.please_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
        d.dataBinding.btnLater.performClick()
        Drive.idle()
        assertFalse(d.isShowing)
        assertFalse("Settings' dialog does not leave the app", main.isFinishing)
        assertFalse(SharePrefUtils.isRated(main))
        assertEquals(1, count(main))
    }

    /**
     * Two stars plus text make Rate start a chooser around a SENDTO mailto intent. The mail body
     * must hold the typed feedback and the digit 2. The dialog closes, rated is saved and the
     * activity stays.
     */
    @Test
    fun lowStarsMailTheFeedback() {
        val (main, d) = rateFromSettings()
        d.dataBinding.rtb.rating = 2f
        d.dataBinding.editFeedback.setText("Keys are slow ")
        d.dataBinding.btnRate.performClick()
        Drive.idle()
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sent.action)
        val mail = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + SharePrefUtils.email1, mail.data.toString())
        assertEquals(SharePrefUtils.subject, mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Keys are slow") && text.contains("2"))
        assertFalse(d.isShowing)
        assertTrue(SharePrefUtils.isRated(main))
        assertFalse(main.isFinishing)
    }

    /**
     * Four stars take the store path: Rate opens market details for the app's own package, closes
     * the dialog and saves rated.
     */
    @Test
    fun highStarsOpenTheStorePage() {
        val (main, d) = rateFromSettings()
        d.dataBinding.rtb.rating = 4f
        d.dataBinding.btnRate.performClick()
        Drive.idle()
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("market://details?id=" + main.packageName, sent.data.toString())
        assertFalse(d.isShowing)
        assertTrue(SharePrefUtils.isRated(main))
    }

    /**
     * For each stored count c from 1 to 11, back press shows a new dialog when c is 1, 2, 3, 4, 6,
     * 8 or 10, but not when c is 5, 7, 9 or 11. Either way the activity finishes and the count
     * becomes c + 1. For example, c = 4 shows the dialog and c = 5 leaves at once.
     */
    @Test
    fun backShowsDialogOnChosenOpensElseLeavesAndCounts() {
        val main = Drive.toMain()
        // Reaching the main screen once has already stored one open.
        assertEquals(1, count(main))
        val prefs = main.getSharedPreferences("data", Context.MODE_PRIVATE)
        for (c in 1..11) {
            prefs.edit().putInt("counts", c).commit()
            // Robolectric's finishing flag is cleared each round, so isFinishing reflects only
            // this round's back press.
            shadowOf(main).resetIsFinishing()
            // The dialog from the previous round is kept so a newly shown dialog can be told apart
            // from it.
            val before = dialog()
            main.onBackPressed()
            if (c in listOf(1, 2, 3, 4, 6, 8, 10)) {
                val d = dialog()!!
                assertNotSame("dialog on open $c", before, d)
                assertTrue(d.isShowing)
                assertFalse(main.isFinishing)
                // While the dialog is up the count is still c; it only goes up once the activity
                // leaves.
                assertEquals(c, count(main))
                // Later closes the dialog, and on this path the activity then finishes, as the
                // check after the branch requires.
                d.dataBinding.btnLater.performClick()
                Drive.idle()
            } else assertSame("no dialog on open $c", before, dialog())
            assertTrue("leaves on open $c", main.isFinishing)
            assertEquals(c + 1, count(main))
        }
    }

    /**
     * Once rated, back press finishes at once without a dialog and without counting, so the count
     * stays at 1.
     */
    @Test
    fun ratedBackLeavesAtOnce() {
        val main = Drive.toMain()
        SharePrefUtils.forceRated(main)
        val before = dialog()
        main.onBackPressed()
        assertSame(before, dialog())
        assertTrue(main.isFinishing)
        assertEquals(1, count(main))
    }
}
