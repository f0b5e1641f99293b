/*
 * Holds app-wide string keys, a speech request code and two reward counters, plus a helper that
 * reports whether an active network connection exists.
 */
package com.ralrito.tools.remotetv.smart.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Constant {

    public static String ACTION_UPDATE_COUNT_KEY_REWARD = "ACTION_UPDATE_COUNT_KEY_REWARD";
    public static String KEY_CONNECT = "key_connect";
    public static String MAIN_TO_IAP = "main_to_iap";
    public static int REQUEST_CODE_SPEECH = 100;
    public static String SHOW_ID_ADS_2 = "show_id_ads_2";
    public static String KEY_ACTIVITY = "key_activity";
    public static String KEY_MAIN_ACTIVITY = "key_main_activity";
    /**
     * These counters are not final, so any code can change them at runtime; both start at 3.
     */
    public static int countRewardPower = 3;
    public static int countRewardOK = 3;

    /**
     * Returns false when the connectivity service is missing or no active network is reported.
     * Otherwise it returns that network's isConnected result.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
