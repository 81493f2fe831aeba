package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Receiver registration helpers.
 */
public class BroadcastUtil {
    /**
     * A null filter registers the receiver for no action. The receiver takes this app's own
     * broadcasts only (Android 14 requires saying so for non-system actions).
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter != null ? filter : new IntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter != null ? filter : new IntentFilter());
        }
    }

    public static IntentFilter addActions(IntentFilter filter, String... actions) {
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }
}
