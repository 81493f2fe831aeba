/*
 * Follows the app screen by screen. On each turn of the loop it builds the activity for the
 * current intent, lets the main looper settle and prints the visible texts. It may then fill the
 * login form or click login_phone_btn, and it accepts a dialog that has a positive button. It then
 * takes the next started intent that names an app component. The loop stops after eight screens or
 * when no app screen was started. Domain settings go into version_sp before the first screen, so
 * requests reach the local port.
 */
package com.zenroro.club.sv.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.zenroro.club.sv.start.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The app's start: the stand-in server on the data folder (-Dhila.data, default
 * stubs/server/data), then the app from its launcher activity, printing each screen it shows.
 * With -Dhila.login=phone:password it logs in on the login screen; -Dhila.location=lat,lng gives the
 * device that position (and the app the location permission). Run through the README's
 * start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() throws Exception {
        // StandInServer.start returns the port it listens on, which the domain preferences below
        // use.
        int port = StandInServer.start(new File(System.getProperty("hila.data", "stubs/server/data")));
        Context context = RuntimeEnvironment.getApplication();
        // Granting phone state up front keeps the splash from asking for that permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // An empty property splits into one part and "1,2,3" into three, so a location is set only
        // for exactly two parts.
        String[] at = System.getProperty("hila.location", "").split(",");
        if (at.length == 2) { // the device's position, which the location permission lets the app read
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(Double.parseDouble(at[0]));
            here.setLongitude(Double.parseDouble(at[1]));
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        }
        // commit writes synchronously, so StartActivity finds the local server addresses when it
        // starts.
        context.getSharedPreferences("version_sp", Context.MODE_PRIVATE).edit()
                .putInt("domain_local_save", 4)
                .putString("domain_custom_save", "http://127.0.0.1:" + port)
                .putString("domain_url_cdn", "http://127.0.0.1:" + port + "/cdn")
                .putString("domain_url_upload", "http://127.0.0.1:" + port).commit();
        String login = System.getProperty("hila.login", "");
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, StartActivity.class);
        // The cap of eight screens keeps a cycle of redirects from running forever.
        for (int screen = 0; screen < 8 && next != null; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
            print(activity);
            // Login is tried on each screen until it succeeds once, and clearing login stops
            // further tries. A screen without the form but with login_phone_btn gets that button
            // clicked instead.
            if (!login.isEmpty() && logIn(activity, login.split(":", 2))) {
                login = "";
                settle();
                print(activity);
            } else if (!login.isEmpty() && activity.findViewById(com.beltetix.hila.R.id.login_phone_btn) != null) {
                System.out.println("CLICK login_phone_btn");
                activity.findViewById(com.beltetix.hila.R.id.login_phone_btn).performClick();
            }
            // Only the latest dialog is checked, and only when it is showing and has the app's
            // positive button.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(com.beltetix.hila.R.id.dialog_positive_button) != null) {
                List<String> texts = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), texts);
                System.out.println("DIALOG " + dialog.getClass().getName() + " " + texts + " -> positive button");
                dialog.findViewById(com.beltetix.hila.R.id.dialog_positive_button).performClick();
                settle();
            }
            next = shadowOf(activity).getNextStartedActivity();
            // Intents with no component are skipped, since Class.forName above needs an app class
            // name.
            while (next != null && next.getComponent() == null) { // a system screen: not the app's
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Runs the main looper for a few seconds of app time while the server answers. */
    static void settle() throws InterruptedException {
        // Fifty turns of 100 ms of looper time make five seconds. The short real sleep between
        // turns lets server threads answer.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + activity.getClass().getName() + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped with its whole subtree, so the printed text
        // matches what is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Types the phone and password into the screen's fields and presses its login button. */
    private static boolean logIn(Activity activity, String[] account) {
        List<View> all = new ArrayList<>();
        views(activity.getWindow().getDecorView(), all);
        EditText phone = null, password = null;
        View button = null;
        for (View v : all) {
            // A view without an id gets an empty name, so it can match only by its input type.
            String name = v.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(v.getId());
            if (v instanceof EditText) {
                // An EditText counts as the password if its input type has the password variation
                // bit or its id contains pass or pwd. The first other EditText is taken as the
                // phone field.
                boolean secret = (((EditText) v).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0
                        || name.contains("pass") || name.contains("pwd");
                if (secret) password = (EditText) v; else if (phone == null) phone = (EditText) v;
            } else if (name.equals("login_btn")) {
                button = v;
            }
        }
        // A property with no colon splits into one part. In that case, or when any of the three
        // views is missing, the caller goes on to later screens.
        if (phone == null || password == null || button == null || account.length < 2) {
            return false;
        }
        phone.setText(account[0]);
        password.setText(account[1]);
        button.performClick();
        return true;
    }

    private static void views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
