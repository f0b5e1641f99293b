/*
 * Walks a first launch from the splash through the language screen and the three onboarding pages
 * to the main screen. Each step is reached with Drive.next from the activity the previous step
 * started, and each screen's dump is printed along the way.
 */
package com.ralrito.tools.remotetv.smart

import com.ralrito.tools.remotetv.smart.ui.language.LanguageActivity
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.on_boarding.OnBoardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: launches the app at its splash and follows its own intents to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        Drive.reset()
        val splash = Drive.splash()
        println("SplashActivity: ${Drive.screen(splash)}")
        // Drive.idle(7) runs before the next screen is read, so the splash has time to start
        // LanguageActivity.
        Drive.idle(7)
        val language = Drive.next<LanguageActivity>(splash)
        println("LanguageActivity: ${Drive.screen(language)}")
        language.mBinding.ivDone.performClick()
        val onBoarding = Drive.next<OnBoardingActivity>(language)
        // tvStart is pressed once per page, and the third press leads on to MainActivity.
        repeat(3) {
            println("OnBoardingActivity page ${it + 1}: ${Drive.screen(onBoarding)}")
            onBoarding.mBinding.tvStart.performClick()
            Drive.idle(1)
        }
        val main = Drive.next<MainActivity>(onBoarding)
        println("MainActivity: ${Drive.screen(main)}")
    }
}
