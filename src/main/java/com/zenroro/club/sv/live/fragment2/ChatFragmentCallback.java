package com.zenroro.club.sv.live.fragment2;

import k.b0.c.l_2;
import k.v;

/**
 * Forwards a uid to the fragment's user card.
 */
class ChatFragmentCallback implements l_2<String, v> {
    final RoomLayerFragment fragment;

    ChatFragmentCallback(RoomLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public v invoke(String uid) {
        fragment.showUserCardById(uid);
        // The result carries no value, so null is returned.
        return null;
    }
}
