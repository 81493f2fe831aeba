package com.zenroro.club.sv.live;

import android.content.Context;
import android.view.View;

import com.beltetix.hila.R;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;

import java.lang.ref.WeakReference;

/**
 * Guards for leaving a live room: whether the user is in one, and a confirm dialog before a jump
 * that leaves it.
 */
public class LiveRoomUtils {
    public interface ExitCallback {
        void onConfirm();

        void cancel();
    }

    public static boolean isUserBroadcasting() {
        return RoomInfoCache.getInstance().isOnLiveing();
    }

    /** Asks to leave the room; nothing is shown once the context is gone. */
    public static void showExitDialog(WeakReference<Context> contextRef, final ExitCallback callback) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(context.getString(R.string.hila_confirm_to_exit_the_room));
        dialog.setPositiveListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                callback.onConfirm();
            }
        });
        dialog.setNegativeListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                callback.cancel();
            }
        });
        dialog.show();
    }
}
