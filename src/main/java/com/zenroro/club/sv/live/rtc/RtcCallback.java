/*
 * Callback that hands over a text message together with a SnapCallback.
 */
package com.zenroro.club.sv.live.rtc;

import com.zenroro.club.sv.avchat.call.SnapCallback;

public interface RtcCallback{
	void onMessage(String msg,SnapCallback callback);
}
