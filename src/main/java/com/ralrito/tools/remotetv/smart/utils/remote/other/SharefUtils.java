package com.ralrito.tools.remotetv.smart.utils.remote.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote settings kept in SharedPreferences; today only the key vibration (haptic feedback),
 * which is on by default.
 */
public class SharefUtils {
    private static SharefUtils instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private SharefUtils(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences("remote_settings", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application (a new Application, as in each test, gets a new one).
     */
    public static synchronized SharefUtils getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) instance = new SharefUtils(app);
        return instance;
    }

    public boolean getHapticFeedBack() {
        return preferences.getBoolean("haptic_feedback", true);
    }

    public void setHapticFeedBack(boolean hapticFeedBack) {
        preferences.edit().putBoolean("haptic_feedback", hapticFeedBack).apply();
    }
}
