/*
 * Static helpers over two SharedPreferences stores. The app's default preferences hold boolean and
 * string values by key. A private file named "data" holds a rated flag and an app-open count.
 * putString and getString go through a static cached instance that init creates, so init must have
 * run with a usable context before they are called. The boolean and counter helpers instead take a
 * context on every call and look the store up each time.
 */
package com.ralrito.tools.remotetv.smart.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePrefUtils {
    public static String privacy = "https://policy.example/privacy";
    public static String email1 = "support@mail.example";
    public static String email2 = "";
    public static String subject = "Rate Remote TV";
    public static String subjectFeedback = "Feedback Remote TV";
    public static String termOfUse = "https://policy.example/terms";
    private static SharedPreferences mSharePref;
    private static Context mContext;

    /**
     * Replaces the stored context on every call but builds the cached preferences only on the
     * first; later calls keep that first instance.
     */
    public static void init(Context context) {
        mContext = context;
        if (mSharePref == null)
            mSharePref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putBooleanPref(String key, Boolean value, Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static Boolean getBooleanPref(String key, Context context, boolean def) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean(key, def);
    }

    public static boolean isRated(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("rated", false);
    }

    public static int getCountOpenApp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);

        // Returns 1 when no count has been saved yet.
        return sharedPreferences.getInt("counts", 1);

    }

    /**
     * Read-then-write: with nothing saved the read gives 1 and 2 is stored; commit writes
     * synchronously before returning.
     */
    public static void increaseCountOpenApp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        int currentCount = sharedPreferences.getInt("counts", 1);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("counts", currentCount + 1);
        editor.commit();
    }

    public static void forceRated(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rated", true);
        editor.commit();
    }


    /**
     * Falls back to init with the last stored context when the cache is empty; apply queues the
     * write instead of blocking like commit.
     */
    public static void putString(String key, String value) {
        if (mSharePref == null) {
            init(mContext);
        }
        SharedPreferences.Editor editor = mSharePref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key, String def) {
        if (mSharePref == null) {
            init(mContext);

        }
        return mSharePref.getString(key, def);
    }

}
