package com.zenroro.club.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.netease.nim.uikit.NIMInitManager;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.image.FrescoLoader;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.CachedSizes;

/**
 * The app's Application: keeps the current activity and the activity stack, and loads the
 * domain setting at start.
 */
public class LoveClubApplication extends Application {
    private static LoveClubApplication instance;
    public static Context appContext;
    public static Activity currentActivity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LoveClubApplication getInstance() {
        return instance;
    }

    public static LoveClubApplication getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // The screen sizes that dialogs, tab titles and room views are measured by.
        CachedSizes.cachedWidth = getResources().getDisplayMetrics().widthPixels;
        CachedSizes.cachedHeight = getResources().getDisplayMetrics().heightPixels;
        CachedSizes.cachedRatio = CachedSizes.cachedWidth;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                ActivityStack.push(activity);
                currentActivity = activity;
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            public void onActivityDestroyed(Activity activity) {
                ActivityStack.remove(activity);
                if (currentActivity == activity) {
                    currentActivity = ActivityStack.top();
                }
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        BackgroundTimer.register(this);
        FrescoLoader.init(this);
        DomainConfig.loadDomainSetting();
        LoginManager.getInstance().init(this);
        SessionHelper.init();
        NIMInitManager.getInstance().init(true);
    }

    public void postToMainThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void removeMainCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /** The anti-fraud SDK is not part of this build: nothing to start. */
    public void initAntiFraud() {
    }

    /** Named apart from Context.getDeviceId() (the virtual device id of newer Android). */
    public String getAppDeviceId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The RTC app key, from the app's settings (empty when none is set). */
    public String getAppAuthKey() {
        return getSharedPreferences("version_sp", MODE_PRIVATE).getString("rtc_app_key", "");
    }
}
