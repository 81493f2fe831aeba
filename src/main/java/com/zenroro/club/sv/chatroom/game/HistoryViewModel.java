/*
 * Implements the game SDK's GameDataProvider. Window, source and user requests go to an optional
 * GameHost, and bet, status, history, rank and statistics calls go to NumGameApi. The host is
 * supplied through setGameHost after construction. Until then the window calls do nothing,
 * fromType reports 1 and sourceId reports an empty string. onRoundOpen turns the opened round into
 * a BetInfo and places it, while onBetUpdate and onRoundSettle poll the game status.
 */
package com.zenroro.club.sv.chatroom.game;

import androidx.lifecycle.ViewModel;

import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.numgame.NumGameApi;
import com.mz.luckygame.model.BetInfo;
import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.History;
import com.mz.luckygame.model.HistoryDetail;
import com.mz.luckygame.model.PlayInfo;
import com.mz.luckygame.model.RankInfo;
import com.mz.luckygame.model.Statistics;
import com.mz.luckygame.view.callback.BetCallback;
import game.core.BetCalculator;
import game.core.GameDataProvider;
import game.core.GameSdk;
import game.core.GameState;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryViewModel extends ViewModel implements GameDataProvider<PlayInfo<GameRoundInfo>> {
    /**
     * Null until setGameHost runs. Each delegating method reads it once into a local and checks
     * that local, so it can be cleared or swapped between calls.
     */
    private GameHost gameHost;

    public HistoryViewModel() {
    }

    public void setGameHost(GameHost host) {
        this.gameHost = host;
    }

    @Override
    public BetCallback getViewListener() {
        // The app registers no bet callback; GameSdk skips a null listener.
        return null;
    }

    @Override
    public void onBetUpdate(long v, int status, PlayInfo<GameRoundInfo> playInfo) {
        // Polling happens on every update, before and regardless of which status branch matches.
        NumGameApi.pollGameStatus(playInfo);
        if (status == GameState.BETING.ordinal() || status == GameState.OPENING.ordinal()) {

        } else if (status == GameState.SETTLE.ordinal()) {

        }
    }

    @Override
    public void onCloseSmallGameWindow() {
        GameHost host = this.gameHost;
        if (host != null) {
            host.onCloseSmallGameWindow();
        }
    }

    @Override
    public void onShowSmallGameWindow() {
        GameHost host = this.gameHost;
        if (host != null) {
            host.onShowSmallGameWindow();
        }
    }

    @Override
    public int fromType() {
        GameHost gameHost = this.gameHost;
        if (gameHost != null) {
            return gameHost.fromType();
        }
        // Fallback reported when no host has been set yet.
        return 1;
    }

    @Override
    public void onSelectSource(String uid) {
        GameHost host = this.gameHost;
        if (host != null) {
            host.onShowUser(uid);
        }
    }

    @Override
    public void onRoundSettle(PlayInfo<GameRoundInfo> playInfo) {
        NumGameApi.pollGameStatus(playInfo);
    }

    @Override
    public void onReset() {
        // A reset is answered by opening the pay dialog through Navigator.
        Navigator.openPayDialog();
    }

    @Override
    public String sourceId() {
        GameHost gameHost = this.gameHost;
        if (gameHost != null) {
            return gameHost.sourceId();
        }
        return "";
    }

    @Override
    public void onRoundOpen(PlayInfo<GameRoundInfo> playInfo) {
        // No bet is placed when either playInfo or its round bean is missing.
        if (playInfo != null) {

            GameRoundInfo roundBean = playInfo.getRoundBean();
            if (roundBean != null) {
                BetInfo bet = new BetInfo();
                bet.setBout(roundBean.getBout());
                // The level value comes from the shared BetCalculator multiplier at the moment the
                // round opens, not from the round data.
                bet.setLevelVal(BetCalculator.Companion.getInstance().getMultiplier());
                bet.setLucky_num(roundBean.getLucky_num());
                bet.setLv(roundBean.getChose_lv());
                // The from and data_id fields are read from the SDK's registered game listener,
                // not from this.gameHost, so they depend on which provider GameSdk currently
                // holds.
                GameSdk gameSdk = GameSdk.shared();
                bet.setFrom(gameSdk.getGameListener().fromType());
                GameSdk sShared = GameSdk.shared();
                bet.setData_id(sShared.getGameListener().sourceId());
                NumGameApi.placeBet(bet);
            }
        }
    }

    @Override
    public void fetchHistory(int type, int page, Function1<? super List<History>, Unit> callBack) {
        // The callback is passed to NumGameApi unchanged; this class adds no paging or caching.
        NumGameApi.loadHistory(type, page, callBack);
    }

    @Override
    public void fetchRank(String ymd, Function1<? super List<RankInfo>, Unit> callBack) {
        NumGameApi.loadRank(ymd, callBack);
    }

    @Override
    public void fetchHistoryDetail(HashMap<String, String> params, Function1<? super HistoryDetail, Unit> callBack) {
        NumGameApi.loadRankDetail(params, callBack);
    }

    @Override
    public void fetchStatistics(int page, Function1<? super List<Statistics>, Unit> callBack) {
        NumGameApi.loadStatistics(page, callBack);
    }
}
