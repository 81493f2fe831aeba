/*
 * Defines an Activity base class that forwards its create, start, stop and destroy callbacks to
 * registered ActivityMonitor objects. Each hook first calls the platform super method and then
 * notifies every monitor in list order, passing this activity.
 */
package com.zenroro.club.sv.my.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class MonitoredActivity extends Activity {
    /**
     * Private list of monitors, notified in insertion order. No method of this class adds to it.
     */
    private final ArrayList<ActivityMonitor> listeners = new ArrayList();

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            MonitoredActivity.ActivityMonitor am = (MonitoredActivity.ActivityMonitor)iterator.next();
            am.onCreate2(this);
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            MonitoredActivity.ActivityMonitor am = (MonitoredActivity.ActivityMonitor)iterator.next();
            am.onDestroy2(this);
        }

    }

    protected void onStart() {
        super.onStart();
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            MonitoredActivity.ActivityMonitor am = (MonitoredActivity.ActivityMonitor)iterator.next();
            am.onStart2(this);
        }

    }

    protected void onStop() {
        super.onStop();
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            MonitoredActivity.ActivityMonitor am = (MonitoredActivity.ActivityMonitor)iterator.next();
            am.onStop2(this);
        }

    }

    /**
     * Each method matches one forwarded lifecycle step and receives the activity that reached it.
     */
    public static interface ActivityMonitor {
        void onCreate2(MonitoredActivity activity);

        void onDestroy2(MonitoredActivity activity);

        void onStart2(MonitoredActivity activity);

        void onStop2(MonitoredActivity activity);
    }
}
