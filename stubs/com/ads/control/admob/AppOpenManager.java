// Plain stand-in of the ad/billing service's app-open ad manager: it shows no ad and only keeps its resume flag.
package com.ads.control.admob;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();
    private boolean appResumeEnabled = true;

    public static AppOpenManager getInstance() { return INSTANCE; }

    public void disableAppResume() { appResumeEnabled = false; }

    public void enableAppResume() { appResumeEnabled = true; }

    public boolean isAppResumeEnabled() { return appResumeEnabled; }
}
