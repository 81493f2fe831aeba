/*
 * Registers BackgroundTimer on the application and moves one Robolectric activity through its
 * lifecycle while moving the shadow clock forward. It checks isWithinBackgroundLimit before,
 * during and after a spell in the background.
 */
package com.zenroro.club.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTimerTest {

    @Test
    public void theMissionRingStopsFiveMinutesAfterTheAppLeavesTheScreen() {
        BackgroundTimer.register(RuntimeEnvironment.getApplication());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(BackgroundTimer.isWithinBackgroundLimit());

        screen.pause().stop();
        // Four minutes after the stop is still inside the limit, and two more (six in all) are
        // past it, so the limit falls between four and six minutes after the stop.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
        assertTrue(BackgroundTimer.isWithinBackgroundLimit());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertFalse(BackgroundTimer.isWithinBackgroundLimit());

        // Starting the activity again makes the check pass at once, even though six minutes have
        // gone by.
        screen.start();
        assertTrue(BackgroundTimer.isWithinBackgroundLimit());
    }
}
