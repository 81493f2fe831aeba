/*
 * Static entry points that pick the payment code for a channel. createPayment builds a
 * GooglePayChannel for Google and returns null for HuaWei; startPay sends the caller's intent,
 * with any extras it already carries, to PayActivity for Google. For HuaWei no target class is set
 * here, so the intent starts with whatever the caller set on it. startDefaultPay uses
 * DEFAULT_CHANNEL, which is Google.
 */
package com.zenroro.club.sv.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.pay.google.GooglePayChannel;
import com.zenroro.club.sv.pay.google.GooglePayManager;
import com.zenroro.club.sv.pay.google.PayCallback;

public class PayLauncher {
    public final static PayChannel DEFAULT_CHANNEL = PayChannel.Google;

    public enum PayChannel {

        Google("google_iap"),

        HuaWei("huaweihms_iap");

        /**
         * Channel identifier string, for example "google_iap" for Google, read through getName.
         */
        String name;

        PayChannel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static GooglePayManager createPayment(Activity activity, PayChannel channel, PayCallback callback) {
        GooglePayManager googlePayManager = null;
        switch (channel) {
            case Google:
                googlePayManager = new GooglePayChannel(activity, activity, callback);
                break;
            case HuaWei:
                break;
        }

        return googlePayManager;
    }

    public static void startPay(Context context, Intent intent, PayChannel channel) {
        if (intent == null) {
            // A null intent is replaced, so callers with no extras can pass null.
            intent = new Intent();
        }
        switch (channel) {
            case Google:
                intent.setClass(context, PayActivity.class);
                break;
            case HuaWei:
                break;
        }
        context.startActivity(intent);
    }


    public static void startDefaultPay(Context context, Intent intent) {
        startPay(context, intent, DEFAULT_CHANNEL);
    }

}
