package com.zenroro.club.sv.chatroom.game;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import com.mz.luckygame.model.BetInfo;
import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.History;
import com.mz.luckygame.model.PlayInfo;
import com.mz.luckygame.view.callback.GameViewCallback;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.room.Calls;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.start.activity.StartActivity;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.app.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import game.core.BetCalculator;
import game.core.GameSdk;

/** The party room's lucky-number game: the policy and config from the server, a bet, the round history. */
@RunWith(RobolectricTestRunner.class)
public class LuckGameRoomListenerTest {
    final Calls calls = new Calls();
    HistoryViewModel game;

    @Before
    public void startGame() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        GameConfigManager config = GameConfigManager.getInstance();
        SpUtils.putInt(AppContext.getContext(), "launcher_app_num", 1);
        // Granted before StartActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(StartActivity.class).setup(); // the start loads the app's config
        UserSession.getInstance().syncInitConfig(); // and this the games on offer
        // Both conditions are needed: the config being loaded does not by itself make LuckNum
        // valid in party mode.
        HomeTestServer.waitFor(() -> config.getLuckCfg() != null
                && config.isGameValid(GameConfigManager.GameMode.PARTY, GameConfigManager.GameType.LuckNum));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LuckGameRoomListener listener = new LuckGameRoomListener(activity, calls.of(GameHost.class));
        listener.start();
        game = listener.gameViewModel;
        // Confirms start() registered the view model with the SDK, which the tests then drive.
        assertEquals(game, GameSdk.getInstance().getGameListener());
    }

    @Test
    public void anOpenRoundPlacesTheBetAndTheGameGetsTheNewBalance() throws Exception {
        GameViewCallback view = calls.of(GameViewCallback.class);
        // The view callback is registered with the SDK so the bet result is recorded.
        GameSdk.getInstance().addViewListener(view);
        GameRoundInfo round = new GameRoundInfo();
        round.setBout(1043);
        round.setChose_lv(1);
        round.setLucky_num(Collections.singletonList(14));
        PlayInfo<GameRoundInfo> play = new PlayInfo<>();
        play.setRoundBean(round);
        // Opening the round places the bet; its result reaches the view callback asynchronously.
        game.onRoundOpen(play);
        HomeTestServer.waitFor(() -> calls.first("onBetResult") != null);
        // The int cast truncates after multiplying: with a multiplier of 1.5, 75 * 1.5 = 112.5
        // becomes 112, leaving 888.
        int left = 1000 - (int) (75 * BetCalculator.getInstance().getMultiplier()); // 14's weight times the multiplier, off 1000 coins
        assertEquals(left, ((BetInfo) calls.first("onBetResult")[0]).getCoin());
        // The SDK's stored balance must match the bet result.
        assertEquals(left, GameSdk.getInstance().getPlayInfo().getUserInfo().getUser_coin());
    }

    @Test
    public void historyListsAllRoundsOrOnlyMine() throws Exception {
        // Type 0 is every round and type 1 only the account's own.
        List<History> all = history(0), mine = history(1);
        assertEquals(2, all.size());
        assertEquals("1042", all.get(0).getBout());
        assertEquals("420", all.get(0).getWin_coins());
        assertEquals(1, mine.size());
        assertEquals("9", mine.get(0).getLucky_num());
    }

    /**
     * Requests history of the given type with 1 as the second argument and blocks until the
     * callback has delivered exactly once; the lambda returns null because the callback type
     * requires a return value.
     */
    List<History> history(int type) throws Exception {
        List<List<History>> got = new ArrayList<>();
        game.fetchHistory(type, 1, l -> { got.add(l); return null; });
        HomeTestServer.waitFor(() -> got.size() == 1);
        return got.get(0);
    }
}
