/*
 * One-shot receiver for the bitmap requested through P2pAvChatManager.requestSnapshot.
 */
package com.zenroro.club.sv.avchat.call;

import android.graphics.Bitmap;

public interface SnapCallback {
    void onSnapshot(Bitmap bitmap);
}
