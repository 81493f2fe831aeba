/*
 * Gives AndPermissionCheck a listener that records each outcome as a string: "ok" plus the request
 * code, or "no" plus the code and the denied list. It then checks a denied and a granted
 * permission on a Robolectric activity.
 */
package com.netease.nim.uikit.support.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Calls and camera screens go on only with their permissions; missing ones are asked for. */
@RunWith(RobolectricTestRunner.class)
public class AndPermissionCheckTest {
    @Test
    public void grantedGoesOnDeniedIsRequested() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> result = new ArrayList<>();
        AndPermissionCheck check = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            public void onSucceed(int code, List<String> p) { result.add("ok" + code); }
            public void onFailed(int code, List<String> p) { result.add("no" + code + p); }
        });
        check.checkPermission(activity, 200, Manifest.permission.RECORD_AUDIO);
        // With nothing granted, onFailed gets code 200 and a one-item list that prints as
        // [android.permission.RECORD_AUDIO], and a runtime request is left on the activity's
        // shadow.
        assertEquals("no200[" + Manifest.permission.RECORD_AUDIO + "]", result.get(0));
        assertNotNull(shadowOf(activity).getLastRequestedPermission());

        // The grant is made on the application, and the same check object is reused.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        check.checkPermission(activity, 100, Manifest.permission.RECORD_AUDIO);
        // On success the code passed in, 100, is the one reported back.
        assertEquals("ok100", result.get(1));
    }
}
