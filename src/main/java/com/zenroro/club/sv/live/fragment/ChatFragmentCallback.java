/*
 * Adapts a Kotlin one-argument callback so that a user id passed to invoke opens that user's card
 * on the given RoomLayerFragment.
 */
package com.zenroro.club.sv.live.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

class ChatFragmentCallback implements Function1<String, Unit> {
    final RoomLayerFragment fragment;

    ChatFragmentCallback(RoomLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String uid) {
        fragment.showUserCardById(uid);
        return null;
    }
}
