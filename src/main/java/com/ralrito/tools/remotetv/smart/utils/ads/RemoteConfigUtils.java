package com.ralrito.tools.remotetv.smart.utils.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Ad switches and timing. The remote config service is not reachable here, so these defaults are the
 * config. Kotlin callers read both the fields and the getters, hence Java statics.
 */
public class RemoteConfigUtils {
    public static boolean onBannerHome = true;
    /** True: plain banner on the home screen; false: collapsible banner. */
    public static boolean typeBannerHome = true;
    public static boolean onShowDialogConsent = true;
    public static boolean onInterSplash = true;
    public static boolean onInterSelectDevice = true;
    public static boolean onInterOnBoarding = true;
    public static boolean onNativeLanguage = true;
    public static boolean onNativeLanguage2 = true;
    public static boolean onNativeOnBoarding = true;
    public static boolean onNativeOnBoarding2 = true;
    public static boolean onNativeSelectDevice = true;
    public interface Listener {
        void loadSuccess();
    }

    /** Reports the (default) config as loaded, on the main thread. */
    public static void init(Listener listener) {
        new Handler(Looper.getMainLooper()).post(listener::loadSuccess);
    }

    public static boolean getOnInterSelectDevice() { return onInterSelectDevice; }

    public static boolean getOnInterOnBoarding() { return onInterOnBoarding; }

    public static boolean getOnNativeLanguage() { return onNativeLanguage; }

    public static boolean getOnNativeLanguage2() { return onNativeLanguage2; }

    public static boolean getOnNativeOnBoarding() { return onNativeOnBoarding; }

    public static boolean getOnNativeOnBoarding2() { return onNativeOnBoarding2; }

    public static boolean getOnNativeSelectDevice() { return onNativeSelectDevice; }

    /** Seconds between two full-screen ads. */
    public static long getTimeShowAds() { return 45; }
}
