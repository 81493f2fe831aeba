/*
 * Checks LocationHelper's two callback paths against Robolectric's LocationManager shadow. A
 * stored last-known GPS fix arrives through onFallbackLocation during requestLocation. A later
 * simulated fix arrives through onLocationReceived once the main looper runs. The permissions and
 * the enabled GPS provider are set up before the request, and stopLocationUpdates ends the
 * listening at the end.
 */
package com.zenroro.club.sv.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void givesTheLastFixThenLiveOnes() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(3.1);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        List<Location> fallback = new ArrayList<>(), live = new ArrayList<>();
        LocationHelper.getInstance(app).requestLocation(new LocationHelper.LocationCallback() {
            public void onLocationReceived(Location location) { live.add(location); }
            public void onFallbackLocation(Location location) { fallback.add(location); }
        });
        // No looper idling happens before this read, so the fallback fix must be delivered
        // synchronously inside requestLocation; a delta of 0 demands the exact 3.1.
        assertEquals(3.1, fallback.get(0).getLatitude(), 0);
        Location now = new Location(LocationManager.GPS_PROVIDER);
        now.setLatitude(3.2);
        shadowOf(lm).simulateLocation(now);
        // Idling the main looper delivers the simulated 3.2 fix to the listener the helper
        // registered.
        ShadowLooper.idleMainLooper();
        assertEquals(3.2, live.get(0).getLatitude(), 0);
        LocationHelper.getInstance(app).stopLocationUpdates();
    }
}
