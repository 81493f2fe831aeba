// Stands in for the NetEase IM SDK: status-bar notification settings.
package com.netease.nimlib.sdk;

import android.app.Activity;

import java.io.Serializable;

public class StatusBarNotificationConfig implements Serializable {
    public Class<? extends Activity> notificationEntrance;
    public boolean notificationFolded;
    public int notificationColor;
    public int notificationSmallIconId;
    public String notificationSound;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
}
