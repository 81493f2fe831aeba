/*
 * Click handler for the coin view: records a pay event labelled user, then asks the game listener,
 * if one is set, to reset. One shared instance serves every click.
 */
package com.mz.luckygame.view.ui;

import android.view.View;

import game.core.GameListener;
import game.core.GameSdk;

final class PayClickListener implements View.OnClickListener {
    public static final PayClickListener INSTANCE = new PayClickListener();

    @Override
    public final void onClick(View it) {
        GameSdk.shared().trackEvent("Lucky_number_game_pay", "click", "user");
        GameListener listener = GameSdk.shared().getGameListener();
        if (listener != null) {
            listener.onReset();
        }
    }

    PayClickListener() {
        super();
    }
}
