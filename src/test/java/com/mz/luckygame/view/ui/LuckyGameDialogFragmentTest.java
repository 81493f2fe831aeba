/*
 * Drives the lucky game dialog in a Robolectric activity while HomeTestServer answers the app's
 * requests. The @Before step logs in, loads the luck config from /cfg/initCfg, opens the game
 * through a room listener and GameSdk, and waits for the first round's countdown, so each test
 * starts with a shown dialog and 1000 coins. Tests tap views by id, hand round or bet messages
 * straight to GameSdk, and move the main looper's clock with idle() so countdowns, rolls and
 * delayed updates run. Fragments opened from the dialog are found with find() and read through
 * their adapters.
 */
package com.mz.luckygame.view.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;
import com.mz.luckygame.model.BetInfo;
import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.view.LuckyKeyboardNumberView;
import com.mz.luckygame.view.LuckyKeyboardView;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.chatroom.game.GameConfigManager;
import com.zenroro.club.sv.chatroom.game.GameHost;
import com.zenroro.club.sv.chatroom.game.LuckGameRoomListener;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.pay.activity.PayDialogActivity;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.util.UserViewUtils;

import net.config.HttpResponseCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import game.core.BetCalculator;
import game.core.GameSdk;
import game.core.R;

/** The lucky game as a room opens it (LuckGameRoomListener, GameSdk), its rounds, bets and lists from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LuckyGameDialogFragmentTest {
    /**
     * Both are set again for each test by open(); the dialog is the first fragment the activity's
     * manager holds once the game is shown.
     */
    AppCompatActivity activity;
    LuckyGameDialogFragment dialog;

    /** What the room passes on. */
    static class Room implements GameHost {
        /**
         * The window callbacks do nothing; the game is opened with source type 1 and the room id
         * "room1".
         */
        public void onCloseSmallGameWindow() {}
        public void onShowSmallGameWindow() {}
        public int fromType() { return 1; }
        public String sourceId() { return "room1"; }
        public void onShowUser(String uid) {}
    }

    /**
     * Builds a round as the server's JSON would carry it, with the user shown as having bet
     * (is_bet 1, win 50, no chosen numbers). The lucky argument is pasted in as a JSON array, so
     * round(40, 1, 6, "[3,5,6]") gives bout 40, status 1, 6 seconds left and lucky numbers 3, 5
     * and 6.
     */
    static GameRoundInfo round(long bout, int status, long left, String lucky) {
        return new Gson().fromJson("{\"bout\":" + bout + ",\"status\":" + status + ",\"left_seconds\":" + left
                + ",\"is_bet\":1,\"win_coin\":50,\"chose_num\":[],\"lucky_num\":" + lucky + "}", GameRoundInfo.class);
    }

    /** The game config comes with the app's config (/cfg/initCfg), as at the app's start; the first round from the server's game status. */
    @Before
    public void open() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // BetCalculator is a singleton kept across tests, so numbers picked in an earlier test are
        // cleared here; tappingANumberPicksIt relies on exactly one pick.
        BetCalculator.getInstance().reset();
        UserSession.getInstance().setCoin(1000); // account 10001's coins, as its wallet answers them
        // HttpResponseCallback is built on the main looper, so the answer is handled only as that
        // looper runs. onSuccess(HttpBaseResponse) is reached only when the body parses into
        // PayProportionResponse, the class given here, so the cast holds. An error or an
        // unparsable body goes to onFailure instead, and the luck config the wait below checks is
        // never set.
        HttpApi.sendGet(DomainConfig.withApiHost("/cfg/initCfg"), new RequestParams(UserViewUtils.buildUserParams()),
                new HttpResponseCallback(PayProportionResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse r) {
                        GameConfigManager.getInstance().setLuckCfg(((PayProportionResponse) r).getData().getLuck_cfg());
                    }
                });
        HomeTestServer.waitFor(() -> GameConfigManager.getInstance().getLuckCfg() != null);
        // setup() takes the activity through create, start and resume, so the game's fragments can
        // be added to it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new LuckGameRoomListener(activity, new Room()).start();
        GameSdk.getInstance().showDialog(activity);
        // The dialog is taken to be the manager's first fragment; the cast fails if another
        // fragment is added before it.
        HomeTestServer.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        dialog = (LuckyGameDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The countdown text matches digits followed by "s", such as "27s", only once a round has
        // reached the dialog, so every test begins with a live round.
        HomeTestServer.waitFor(() -> dialog.getView() != null && ((TextView) view(R.id.game_play_times)).getText().toString().matches("\\d+s"));
        idle(1); // the user's coins reach the views 0.5 s later
    }

    /**
     * Moves the main looper's clock forward by the given seconds and runs every task that falls
     * due in that time, including posted delays.
     */
    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    View view(int id) {
        return dialog.requireView().findViewById(id);
    }

    <T extends Fragment> View shown(Class<T> type) throws Exception {
        // Waits until a fragment of that type appears anywhere in the activity's fragment tree,
        // then returns its view; requireView throws if that fragment has no view yet.
        HomeTestServer.waitFor(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type).requireView();
    }

    /**
     * Searches depth-first through each fragment and then its child fragments, in the manager's
     * order. It returns the first match, or null when none is found.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Counts the adapter's data rather than laid-out rows, so the count holds without a layout
     * pass; the cast fails unless the list uses a BaseQuickAdapter.
     */
    static int rows(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    @Test
    public void roundFromTheServerCountsDown() {
        TextView left = (TextView) view(R.id.game_play_times);
        // If "27s" is shown, start is 27, and five idle seconds must leave "22s".
        int start = Integer.parseInt(left.getText().toString().replace("s", ""));
        idle(5);
        assertEquals(start - 5, Integer.parseInt(left.getText().toString().replace("s", "")));
    }

    /**
     * Returns v itself when it matches. Otherwise it returns the first match in a depth-first walk
     * of v's children, stopping as soon as one child yields a match. A leaf that doesn't match
     * gives null.
     */
    static View first(View v, Class<?> type) {
        for (int i = 0; !type.isInstance(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return type.isInstance(v) ? v : null;
    }

    @Test
    public void tappingANumberPicksIt() {
        ((ViewGroup) first(view(R.id.game_keyboard_view), LuckyKeyboardNumberView.class)).getChildAt(0).performClick();
        // One tap on the first key of the first number view picks exactly one number, and the
        // keyboard then shows a positive total cost.
        assertEquals(1, BetCalculator.getInstance().getLuckyNums().size());
        assertTrue(((LuckyKeyboardView) view(R.id.game_keyboard_view)).getTotalCoin() > 0);
    }

    /** A picked number's confirmed bet takes what the keyboard shows off the account, whose new balance is shown. */
    @Test
    public void confirmedBetIsPlacedOnTheServer() throws Exception {
        ((ViewGroup) first(view(R.id.game_keyboard_view), LuckyKeyboardNumberView.class)).getChildAt(0).performClick();
        // The cost is read before confirming because the expected balance, 1000 - bet, depends on
        // it. With a bet of 20, the SDK's play info, the my_coin view and the server wallet must
        // all reach 980.
        int bet = ((LuckyKeyboardView) view(R.id.game_keyboard_view)).getTotalCoin();
        assertTrue(bet > 0);
        view(R.id.game_bet_confirm).performClick();
        // Confirming opens a dialog; the latest shown dialog is taken to be that confirmation, and
        // its OK button must close it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.luck_tv_ok).performClick();
        assertFalse(confirm.isShowing());
        HomeTestServer.waitFor(() -> GameSdk.getInstance().getPlayInfo().getUserInfo().getUser_coin() == 1000 - bet);
        // As in open(), the coins reach the views after the play info, so one more second passes
        // before my_coin is read.
        idle(1);
        assertEquals(String.valueOf(1000 - bet), ((TextView) view(R.id.my_coin)).getText().toString());
        // act queries the server's wallet directly, so this checks that the coins left the account
        // and not only the screen.
        assertTrue(HomeTestServer.act("/user/wallet", "uid", "10001", "token", "tok10001").contains("\"coin\":" + (1000 - bet)));
    }

    @Test
    public void betAboveTheCoinsOpensRecharge() throws Exception {
        // num_b chooses a bet. A bet result with coin 10 and status 1 is then handed to GameSdk
        // directly rather than coming from the server. After one idle second, confirming must
        // start PayDialogActivity.
        view(R.id.num_b).performClick();
        GameSdk.getInstance().onBetResult(new Gson().fromJson("{\"coin\":10,\"status\":1}", BetInfo.class));
        idle(1);
        view(R.id.game_bet_confirm).performClick();
        assertEquals(PayDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The room's round message starts the draw: the numbers roll, then show the result. */
    @Test
    public void drawRollsToTheResult() {
        // Status 1 with 6 seconds left starts the draw at once. Four idle seconds cover the roll,
        // after which 3, 5 and 6 are shown summed to 14.
        GameSdk.getInstance().onRoundUpdate(round(40, 1, 6, "[3,5,6]"));
        assertTrue(BetCalculator.getInstance().isRunning());
        idle(4);
        assertEquals("3+5+6=14  (B/E)", ((TextView) view(R.id.tv_win_result)).getText().toString());
    }

    /** The numbers spin without end once the round's countdown runs out; closing the game stops them. */
    @Test
    public void closingTheGameStopsTheSpin() {
        ShadowChoreographer.setPaused(true); // frames come as the clock moves on, so the spin does not hold idle()
        // After 31 seconds the countdown has run out, so the spin has begun. The logs are cleared,
        // and one more second must log animatedValue lines, which shows that frames still run.
        idle(31);
        ShadowLog.clear();
        idle(1);
        assertFalse(ShadowLog.getLogsForTag("animatedValue").isEmpty());
        // Once out_view closes the game and a second passes, the logs are cleared again, and a
        // fresh second must log nothing under that tag.
        view(R.id.out_view).performClick();
        idle(1);
        ShadowLog.clear();
        idle(1);
        assertTrue(ShadowLog.getLogsForTag("animatedValue").isEmpty());
    }

    @Test
    public void winViewOpensTheRoundsDetail() throws Exception {
        // Round 41 has no time left. Its detail, opened from touch_view, must come to show "Round
        // 41".
        GameSdk.getInstance().onRoundUpdate(round(41, 1, 0, "[3,5,6]"));
        view(R.id.touch_view).performClick();
        View detail = shown(com.mz.luckygame.view.history.HistoryDetailFragment.class);
        HomeTestServer.waitFor(() -> "Round 41".equals(((TextView) detail.findViewById(R.id.tv_game_bout)).getText().toString()));
    }

    @Test
    public void historyListsRoundsAndMine() throws Exception {
        // The rounds list must reach the server's two rounds. The my_history tab, found inside the
        // tabs fragment, then lists the user's one round.
        view(R.id.game_history).performClick();
        View list = shown(com.mz.luckygame.view.history.HistoryListFragment.class).findViewById(R.id.rv_history);
        HomeTestServer.waitFor(() -> rows(list) == 2);
        find(activity.getSupportFragmentManager(), com.mz.luckygame.view.history.HistoryListTabsFragment.class).requireView().findViewById(R.id.my_history).performClick();
        View mine = shown(com.mz.luckygame.view.history.GameHistoryFragment.class).findViewById(R.id.rv_history);
        HomeTestServer.waitFor(() -> rows(mine) == 1);
    }

    /** Pulling up my rounds adds the next page's rows once. */
    @Test
    public void myHistoryNextPageAddsItsRowsOnce() throws Exception {
        view(R.id.game_history).performClick();
        shown(com.mz.luckygame.view.history.HistoryListFragment.class);
        find(activity.getSupportFragmentManager(), com.mz.luckygame.view.history.HistoryListTabsFragment.class).requireView().findViewById(R.id.my_history).performClick();
        View mine = shown(com.mz.luckygame.view.history.GameHistoryFragment.class);
        View list = mine.findViewById(R.id.rv_history);
        HomeTestServer.waitFor(() -> rows(list) == 1);
        View pull = mine.findViewById(R.id.refresh_layout); // the user pulls the list up
        // Pulls from y 400 to y 0 with one down event, then ten moves 40 px apart at 20 ms steps
        // (the last at y 0, 200 ms in), then an up at 220 ms. Every event shares the down time t,
        // as events of one gesture must.
        long t = android.os.SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 400, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, 10, 400 - 40 * i, 0));
        }
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, 10, 0, 0));
        // The list held one row; two rows mean the next page's rows were appended.
        HomeTestServer.waitFor(() -> rows(list) == 2);
    }

    @Test
    public void dataListsStatistics() throws Exception {
        // The statistics list must reach three rows, counted from its adapter as the server's
        // answer arrives.
        view(R.id.game_data).performClick();
        View list = shown(com.mz.luckygame.view.data.GameDataFragment.class).findViewById(R.id.rv_data);
        HomeTestServer.waitFor(() -> rows(list) == 3);
    }

    @Test
    public void rankListsTodaysPlayers() throws Exception {
        // The rank list must reach two rows.
        view(R.id.game_rank).performClick();
        View list = shown(com.mz.luckygame.view.pager.RankFragment.class).findViewById(R.id.rv_rank);
        HomeTestServer.waitFor(() -> rows(list) == 2);
    }

    @Test
    public void rulesShowTheGameRule() throws Exception {
        // The rule dialog's text must begin with "Pick numbers".
        view(R.id.game_help).performClick();
        View rule = shown(com.mz.luckygame.view.rule.RuleDialogFragment.class);
        assertTrue(((TextView) rule.findViewById(R.id.tv_game_rule)).getText().toString().startsWith("Pick numbers"));
    }
}
