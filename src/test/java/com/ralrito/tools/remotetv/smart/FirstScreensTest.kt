/*
 * Walks the first-launch screens and the main screen's controls in a Robolectric sandbox, starting
 * every test from Drive.reset. Splash waits for config and then opens language. Language saves the
 * chosen locale and opens onboarding. Three onboarding pages lead to the main screen. The tests
 * then check the bottom bar, the toolbar, the guide and the settings rows. They observe results
 * through the started intents, the saved preferences, the view state and the visible text from
 * Drive.texts.
 */
package com.ralrito.tools.remotetv.smart

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.tools.remotetv.smart.data.local.SharePrefUtils
import com.ralrito.tools.remotetv.smart.ui.how_to_use.GuideActivity
import com.ralrito.tools.remotetv.smart.ui.iap.IapActivity
import com.ralrito.tools.remotetv.smart.ui.language.LanguageActivity
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.setting.SettingFragment
import com.ralrito.tools.remotetv.smart.ui.on_boarding.OnBoardingActivity
import com.ralrito.tools.remotetv.smart.ui.splash.SplashActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.remote.other.SharefUtils
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Launch, language, onboarding, the main screen's bars, the guide and settings. */
@RunWith(RobolectricTestRunner::class)
class FirstScreensTest {
    /**
     * Clears shared statics such as the reward counters and the purchase flag, so the toolbar
     * counter reads 3 at the start of every test.
     */
    @Before
    fun setUp() = Drive.reset()

    /**
     * Searches only the RecyclerView's attached children, so the row must be laid out on screen.
     * Matching is on the bracketed visible text, so "French" does not match a longer label. If no
     * row matches, first() throws and the test fails.
     */
    private fun row(rv: RecyclerView, name: String): View =
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { Drive.texts(it).contains("[$name]") }

    /**
     * A row counts as checked by its own rb_active radio button.
     */
    private fun checked(rv: RecyclerView, name: String) = row(rv, name).findViewById<RadioButton>(R.id.rb_active).isChecked

    /**
     * Consumes the next started intent, so calling it twice reads two different starts. It throws
     * if nothing was started.
     */
    private fun started(a: android.app.Activity) = shadowOf(a).nextStartedActivity.component!!.className

    /**
     * Counts leaf views, so a dots indicator with three dot views yields 3. An empty ViewGroup
     * counts as 0, because its sum is empty.
     */
    private fun leaves(v: View): Int = if (v is ViewGroup) (0 until v.childCount).sumOf { leaves(v.getChildAt(it)) } else 1

    private fun settings(main: MainActivity): SettingFragment {
        main.mBinding.bottomBar.llSetting.performClick()
        // The idle lets the tab switch finish before the SettingFragment is looked up.
        Drive.idle()
        return main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
    }

    @Test
    fun launchWaitsForConfigThenOpensLanguage() {
        val splash = Drive.splash()
        // After only one second of the splash's wait, no screen may have been started yet.
        Drive.idle(1)
        assertNull("config wait is at least 2 s", shadowOf(splash).peekNextStartedActivity())
        // The remaining six seconds bring the total to seven, which covers the whole wait.
        Drive.idle(6)
        // With a user flagged global, the splash goes straight on to language, with no consent
        // step in between.
        assertTrue("no consent form needed", splash.dataManager.isUserGlobal)
        assertEquals(LanguageActivity::class.java.name, started(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashLeftDuringTheWaitOpensNothingAndALateConfigStillLeadsOn() {
        // Back, then the system destroys the splash: the config wait opens no screen afterwards.
        val left = Drive.splashScreen()
        // Back is pressed during the wait, and then the controller destroys the splash.
        left.get().onBackPressed()
        left.pause().stop().destroy()
        // Seven seconds cover the whole wait, yet the destroyed splash must start nothing.
        Drive.idle(7)
        assertNull(shadowOf(left.get()).peekNextStartedActivity())
        // The config comes after the last tick of the wait, before its end.
        val splash = Drive.splash()
        Drive.idle()
        // Holds the private loaded flag false for the first 6.45 s of the wait and only then sets
        // it true. The splash must still move on within the following second.
        val configLoaded = SplashActivity::class.java.getDeclaredField("getConfigSuccess").apply { isAccessible = true }
        configLoaded.set(splash, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6450))
        configLoaded.set(splash, true)
        Drive.idle(1)
        assertEquals(LanguageActivity::class.java.name, started(splash))
    }

    @Test
    fun languageTapCheckedDoneSavesAndOpensOnBoarding() {
        val splash = Drive.splash()
        Drive.idle(7)
        val language = Drive.next<LanguageActivity>(splash)
        val rv = language.mBinding.rclLanguage
        // The language list holds eight entries, and English starts checked from the saved
        // preference.
        assertEquals(8, rv.adapter!!.itemCount)
        assertTrue("saved language checked", checked(rv, "English"))
        row(rv, "Spanish").performClick()
        // The idle lets the adapter redraw, so the check moves from English to Spanish.
        Drive.idle()
        assertTrue(checked(rv, "Spanish"))
        assertFalse(checked(rv, "English"))
        language.mBinding.ivDone.performClick()
        // Done stores the code "es", applies it to the activity's locale, stores the display name
        // and opens onboarding.
        assertEquals("es", SystemUtil.getPreLanguage(language))
        assertEquals("es", language.resources.configuration.locales[0].language)
        assertEquals("Spanish", language.dataManager.languageName)
        assertEquals(OnBoardingActivity::class.java.name, started(language))
    }

    @Test
    fun onBoardingThreePagesThenMain() {
        val splash = Drive.splash()
        Drive.idle(7)
        val language = Drive.next<LanguageActivity>(splash)
        language.mBinding.ivDone.performClick()
        val ob = Drive.next<OnBoardingActivity>(language)
        // The dots indicator holds three views, one per page.
        assertEquals(3, leaves(ob.mBinding.dotsIndicator))
        val texts = listOf(R.string.content_on_boarding_1, R.string.content_on_boarding_2, R.string.content_on_boarding_3)
        texts.forEachIndexed { i, s ->
            assertEquals(i, ob.mBinding.viewPager2.currentItem)
            assertEquals(ob.getString(s), ob.mBinding.tvContent.text.toString())
            // Each of the first pages stays put until Next is tapped. Only the third Next starts
            // the main screen.
            assertNull(shadowOf(ob).peekNextStartedActivity())
            ob.mBinding.tvStart.performClick()
            Drive.idle(1)
        }
        assertEquals(MainActivity::class.java.name, started(ob))
        // Finishing onboarding sets isFirstLanguage and closes the onboarding screen.
        assertTrue(ob.dataManager.isFirstLanguage)
        assertTrue(ob.isFinishing)
    }

    @Test
    fun bottomBarSwitchesPagesColoursTabAndTitles() {
        val main = Drive.toMain()
        val bar = main.mBinding.bottomBar
        val tabs = listOf(bar.llRemote to bar.tvRemote, bar.llSm to bar.tvSm, bar.llChannel to bar.tvChannel, bar.llSetting to bar.tvSetting)
        val titles = listOf(R.string.txt_remote, R.string.screen_mirroring, R.string.txt_channel, R.string.txt_setting)
        val grey = ContextCompat.getColor(main, R.color.color_4C4C58)
        // The order 1, 2, 3, 0 leaves the default remote tab first and returns to it last, so
        // every tab, including remote, is reached by a click.
        for (i in listOf(1, 2, 3, 0)) {
            tabs[i].first.performClick()
            assertEquals(i, main.mBinding.viewPager.currentItem)
            assertEquals(main.getString(titles[i]), main.mBinding.toolbar.tvTitle.text.toString())
            // Only the selected tab's label is white; the other three are grey.
            tabs.forEachIndexed { j, t -> assertEquals(if (j == i) Color.WHITE else grey, t.second.currentTextColor) }
            // The help icon hides only on settings (3), and the key counter shows only on remote
            // (0).
            assertEquals(if (i == 3) View.GONE else View.VISIBLE, main.mBinding.toolbar.ivHelp.visibility)
            assertEquals(if (i == 0) View.VISIBLE else View.GONE, main.mBinding.toolbar.lnKey.visibility)
        }
    }

    @Test
    fun toolbarHelpVipAndRewardCounter() {
        val main = Drive.toMain()
        // The counter shows 3, the value reset gives countRewardPower.
        assertEquals("3", main.mBinding.toolbar.tvCount.text.toString())
        Constant.countRewardPower = 1
        // The broadcast makes the toolbar reread the counter, so it shows 1 after the main looper
        // idles.
        main.sendBroadcast(Intent(Constant.ACTION_UPDATE_COUNT_KEY_REWARD))
        Drive.idle()
        assertEquals("1", main.mBinding.toolbar.tvCount.text.toString())
        main.mBinding.toolbar.ivHelp.performClick()
        assertEquals(GuideActivity::class.java.name, started(main))
        main.mBinding.toolbar.ivVip.performClick()
        val iap = shadowOf(main).nextStartedActivity
        assertEquals(IapActivity::class.java.name, iap.component!!.className)
        // The VIP icon opens the purchase screen with MAIN_TO_IAP set to true.
        assertTrue(iap.getBooleanExtra(Constant.MAIN_TO_IAP, false))
    }

    @Test
    fun guideThreePagesGotItAndBack() {
        val main = Drive.toMain()
        main.mBinding.toolbar.ivHelp.performClick()
        val guide = Drive.next<GuideActivity>(main)
        val b = guide.mBinding
        // The guide has three dot views and three pages.
        assertEquals(3, leaves(b.dotsIndicator))
        listOf(R.string.txt_guide_1, R.string.txt_guide_2, R.string.txt_guide_3).forEachIndexed { i, s ->
            assertEquals(guide.getString(s), b.tvGuideText.text.toString())
            assertEquals(guide.getString(if (i == 2) R.string.txt_i_got_it else R.string.txt_next), b.btnGuideNext.text.toString())
            assertFalse(guide.isFinishing)
            b.btnGuideNext.performClick()
            Drive.idle(1)
        }
        assertTrue("I got it closes the guide", guide.isFinishing)
        main.mBinding.toolbar.ivHelp.performClick()
        val again = Drive.next<GuideActivity>(main)
        // The toolbar's back arrow closes a freshly opened guide from its first page.
        again.mBinding.toolbar.ivBack.performClick()
        assertTrue("back closes it from the first page", again.isFinishing)
    }

    @Test
    fun chosenLanguageTranslatesOnBoardingAndTabs() {
        // French is tapped on the language screen before Done; the onboarding check runs before
        // that screen is left.
        val main = Drive.toMain({ row(it.mBinding.rclLanguage, "French").performClick(); Drive.idle() }) {
            assertTrue(Drive.screen(it).contains("[Contrôlez votre Smart TV depuis votre téléphone]"))
        }
        // The four tab labels are read in bar order and must all be in French.
        assertEquals("[Télécommande] [Recopie d’écran] [Chaînes] [Paramètres] ", Drive.texts(main.mBinding.bottomBar.root))
    }

    @Test
    fun settingsRowsShowStateAndOpenScreens() {
        val main = Drive.toMain()
        val s = settings(main).dataBinding
        assertEquals("English", s.tvLanguage.text.toString())
        // Wi-Fi label: a network with internet shows Connected, and its going away Disconnected.
        val cm = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network internet and tells every registered callback it is available.
        // The label is updated off the main looper, hence the wait.
        Drive.online(cm)
        Drive.waitUntil("Connected") { s.tvWifi.text.toString() == main.getString(R.string.connected) }
        // Losing the network must switch the label to Disconnected.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        Drive.idle()
        assertEquals(main.getString(R.string.disconnected), s.tvWifi.text.toString())
        // Vibrate: the row and the switch both toggle it and save it.
        assertTrue(s.swVibrate.isChecked)
        // The vibrate preference starts on. A tap on either the row or the switch flips both the
        // switch and the saved hapticFeedBack value.
        s.llVibrate.performClick()
        assertFalse(s.swVibrate.isChecked)
        assertFalse(SharefUtils.getInstance(main).hapticFeedBack)
        s.swVibrate.performClick()
        assertTrue(s.swVibrate.isChecked)
        assertTrue(SharefUtils.getInstance(main).hapticFeedBack)
        // Language row: the language screen, with no ad slot.
        s.llLanguage.performClick()
        val language = Drive.next<LanguageActivity>(main)
        // Reached from settings, the language screen has no children in its ad frame.
        assertEquals(0, language.mBinding.frAds.childCount)
        s.llHowToUse.performClick()
        assertEquals(GuideActivity::class.java.name, started(main))
    }

    @Test
    fun settingsShareFeedbackPrivacySendIntents() {
        val main = Drive.toMain()
        val s = settings(main).dataBinding
        s.llShare.performClick()
        // Each tap is read through nextStartedActivity, which consumes it, so each assertion sees
        // only its own row's intent.
        var sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sent.action)
        val share = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with this app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + main.packageName))
        s.llFeedback.performClick()
        sent = shadowOf(main).nextStartedActivity
        val mail = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Feedback is a chooser wrapping a SENDTO mailto built from the stored address and
        // subject, with an empty body.
        assertEquals("mailto:${SharePrefUtils.email1}?subject=${SharePrefUtils.subjectFeedback}&body=", mail.data.toString())
        s.llPrivacy.performClick()
        sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // Privacy opens the stored policy address with a VIEW intent.
        assertEquals(SharePrefUtils.privacy, sent.data.toString())
    }

    @Test
    fun chosenLanguageShowsInSettingsAndIsCheckedThere() {
        // Unlike the translation test, no idle follows the tap; the choice must still be saved
        // once Done is tapped.
        val main = Drive.toMain({ row(it.mBinding.rclLanguage, "French").performClick() })
        val s = settings(main).dataBinding
        assertEquals("French", s.tvLanguage.text.toString())
        s.llLanguage.performClick()
        val again = Drive.next<LanguageActivity>(main)
        // The idle lets the reopened list lay out its rows before they are searched.
        Drive.idle(1)
        assertTrue(checked(again.mBinding.rclLanguage, "French"))
        assertFalse(checked(again.mBinding.rclLanguage, "Spanish"))
    }
}
