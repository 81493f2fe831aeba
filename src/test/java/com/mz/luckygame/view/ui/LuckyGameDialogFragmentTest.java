package com.mz.luckygame.view.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mz.luckygame.model.*;
import com.mz.luckygame.view.LuckyKeyboardView;
import com.mz.luckygame.view.callback.BetCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import game.core.BetCalculator;
import game.core.GameDataProvider;
import game.core.GameSdk;
import game.core.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The lucky game dialog as a room opens it through GameSdk, fed by a host data provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LuckyGameDialogFragmentTest {
    static final Gson GSON = new Gson();
    AppCompatActivity activity;
    Host host = new Host();
    LuckyGameDialogFragment dialog;

    /** The host side: what a room passes to GameSdk.init. */
    static class Host implements GameDataProvider<PlayInfo<GameRoundInfo>> {
        PlayInfo<GameRoundInfo> bet;
        HashMap<String, String> detailQuery;
        int historyType = -1;
        public BetCallback getViewListener() { return null; }
        public void onBetMade(String betId) {}
        public int fromType() { return 1; }
        public void onSelectSource(String uid) {}
        public void fetchRank(String day, Function1<? super List<RankInfo>, Unit> f) {
            f.invoke(list("[{\"rank\":1,\"nickname\":\"Ann\",\"coin\":\"900\",\"uid\":\"7\"}]", RankInfo.class)); }
        public void fetchStatistics(int page, Function1<? super List<Statistics>, Unit> f) {
            f.invoke(list("[{\"bout\":\"41\",\"lucky_num\":14,\"bs\":\"B\",\"oe\":\"E\"}]", Statistics.class)); }
        public void fetchHistory(int type, int page, Function1<? super List<History>, Unit> f) {
            historyType = type;
            f.invoke(list("[{\"bout\":\"41\",\"lucky_num\":\"14\",\"win_count\":\"2\",\"win_coins\":\"80\"}]", History.class)); }
        public void fetchHistoryDetail(HashMap<String, String> q, Function1<? super HistoryDetail, Unit> f) {
            detailQuery = q;
            f.invoke(GSON.fromJson("{\"game_info\":{\"bout\":\"41\",\"lucky_num\":14,\"win_count\":\"2\"},\"list\":[]}", HistoryDetail.class)); }
        public String sourceId() { return "room1"; }
        public void onShowSmallGameWindow() {}
        public void onCloseSmallGameWindow() {}
        boolean recharge;
        public void onReset() { recharge = true; }
        public void onRoundOpen(PlayInfo<GameRoundInfo> p) { bet = p; }
        public void onBetUpdate(long bout, int status, PlayInfo<GameRoundInfo> p) {}
        public void onRoundSettle(PlayInfo<GameRoundInfo> p) {}
    }

    static <T> List<T> list(String json, Class<T> c) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, c).getType());
    }

    static GameRoundInfo round(long bout, int status, long left, String lucky) {
        return GSON.fromJson("{\"bout\":" + bout + ",\"status\":" + status + ",\"left_seconds\":" + left
                + ",\"is_bet\":" + (status == 0 ? 0 : 1) + ",\"win_coin\":50,\"chose_num\":[],\"lucky_num\":" + lucky + "}", GameRoundInfo.class);
    }

    @Before
    public void open() {
        BetCalculator.getInstance().reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IGameInfo info = GSON.fromJson("{\"game_rule\":\"Pick numbers\",\"award_table\":[1.5,2.5],\"userInfo\":{\"user_coin\":100000}}", IGameInfo.class);
        GameSdk.getInstance().init(activity, info, host);
        GameSdk.getInstance().showDialog(activity);
        idle(1);
        dialog = (LuckyGameDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        GameSdk.getInstance().onRoundUpdate(round(40, 0, 30, "[]"));
        idle(1);
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    View view(int id) {
        return dialog.requireView().findViewById(id);
    }

    <T extends Fragment> T shown(Class<T> type) {
        T f = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName() + " not shown", f);
        return f;
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void roundCountsDown() {
        assertTrue(((TextView) view(R.id.game_play_times)).getText().toString().matches("\\d+s"));
    }

    @Test
    public void pickingAModeSelectsItsNumbersAndBets() {
        view(R.id.num_s).performClick();
        assertEquals(14, BetCalculator.getInstance().getLuckyNums().size());
        assertTrue(((LuckyKeyboardView) view(R.id.game_keyboard_view)).getTotalCoin() > 0);
        view(R.id.game_bet_confirm).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.luck_tv_ok).performClick();
        assertEquals(14, host.bet.getRoundBean().getLucky_num().size());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void betAboveTheCoinsAsksForRecharge() {
        view(R.id.num_b).performClick();
        GameSdk.getInstance().onBetResult(GSON.fromJson("{\"coin\":10,\"status\":1}", BetInfo.class));
        idle(1);
        view(R.id.game_bet_confirm).performClick();
        assertTrue(host.recharge);
        assertNull(host.bet);
    }

    @Test
    public void drawRollsToTheResult() {
        GameSdk.getInstance().onRoundUpdate(round(40, 1, 3, "[3,5,6]"));
        idle(4);
        assertEquals("3+5+6=14  (B/E)", ((TextView) view(R.id.tv_win_result)).getText().toString());
        assertTrue(BetCalculator.getInstance().isRunning());
    }

    @Test
    public void winViewOpensTheRoundsDetail() {
        GameSdk.getInstance().onRoundUpdate(round(41, 1, 0, "[3,5,6]"));
        idle(1);
        view(R.id.touch_view).performClick();
        idle(1);
        assertEquals("41", host.detailQuery.get("bout"));
        View detail = shown(com.mz.luckygame.view.history.HistoryDetailFragment.class).requireView();
        assertEquals("Round 41", ((TextView) detail.findViewById(R.id.tv_game_bout)).getText().toString());
    }

    @Test
    public void historyListsRounds() {
        view(R.id.game_history).performClick();
        idle(1);
        RecyclerView rv = shown(com.mz.luckygame.view.history.HistoryListFragment.class).requireView().findViewById(R.id.rv_history);
        assertEquals(0, host.historyType);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    @Test
    public void dataListsStatistics() {
        view(R.id.game_data).performClick();
        idle(1);
        RecyclerView rv = shown(com.mz.luckygame.view.data.GameDataFragment.class).requireView().findViewById(R.id.rv_data);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    @Test
    public void rankListsTodaysPlayers() {
        view(R.id.game_rank).performClick();
        idle(1);
        RecyclerView rv = shown(com.mz.luckygame.view.pager.RankFragment.class).requireView().findViewById(R.id.rv_rank);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    @Test
    public void rulesShowTheGameRule() {
        view(R.id.game_help).performClick();
        idle(1);
        View rule = shown(com.mz.luckygame.view.rule.RuleDialogFragment.class).requireView();
        assertEquals("Pick numbers", ((TextView) rule.findViewById(R.id.tv_game_rule)).getText().toString());
    }
}
