package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Receiver registration helpers.
 */
public class BroadcastUtil {
    /** A null filter registers the receiver for no action. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter != null ? filter : new IntentFilter());
    }

    public static IntentFilter addActions(IntentFilter filter, String... actions) {
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }
}
