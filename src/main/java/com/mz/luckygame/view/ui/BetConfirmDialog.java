/*
 * Confirmation dialog for a bet. onStart fills the message with the round's bet coins and lucky
 * number, and the close button dismisses. OK passes playInfo to the game listener's onRoundOpen,
 * calls the callback with the bet coins, and dismisses. The binding is created in onCreate, which
 * runs before onStart, so onStart can use it.
 */
package com.mz.luckygame.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.PlayInfo;

import app.luck.databinding.BetSureDialogBinding;
import game.core.GameDataProvider;
import game.core.GameSdk;
import game.core.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks the player to confirm the bet held in playInfo. OK hands the bet to the game listener,
 * which places it, and reports the bet coins to the callback.
 */
public class BetConfirmDialog extends Dialog {
    private final PlayInfo<GameRoundInfo> playInfo;
    private Function1<? super Integer, Unit> callback;
    private BetSureDialogBinding binding;

    public BetConfirmDialog(Context context, PlayInfo<GameRoundInfo> playInfo) {
        super(context);
        this.playInfo = playInfo;
    }

    public void setCallback(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BetSureDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.luckBtnClose.setOnClickListener(v -> dismiss());
        binding.luckTvOk.setOnClickListener(v -> {
            GameRoundInfo round = playInfo.getRoundBean();
            GameDataProvider<PlayInfo<GameRoundInfo>> listener = GameSdk.getInstance().getGameListener();
            if (listener != null) {
                listener.onRoundOpen(playInfo);
            }
            // The listener and the callback are both optional. A null one is skipped, and the
            // dialog dismisses either way.
            if (callback != null) {
                callback.invoke(round.getBet_coins());
            }
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameRoundInfo round = playInfo.getRoundBean();
        // The format arguments, in order, are the bet coins as given and the lucky number
        // converted to a string.
        binding.luckContent.setText(getContext().getString(R.string.luck_bet_sure_content,
                round.getBet_coins(), String.valueOf(round.getLucky_num())));
    }
}
