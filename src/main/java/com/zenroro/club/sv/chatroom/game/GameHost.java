/*
 * Callbacks that HistoryViewModel forwards window, source and user-display requests to.
 */
package com.zenroro.club.sv.chatroom.game;

public interface GameHost {
    void onCloseSmallGameWindow();
    void onShowSmallGameWindow();
    int fromType();
    String sourceId();
    void onShowUser(String uid);
}
