/*
 * A process-wide hub, created once through SingletonHolder, that stores the host's game info and
 * provider. It keeps two PlayInfo copies current from bet, player and round events, and broadcasts
 * each event to view callbacks held by weak reference. It also owns the tables and the rate that
 * BetCalculator reads. init must run before the context, coin limit or dialog are usable. User
 * changes are debounced: syncUser posts syncRunnable 500 ms later, which publishes the user to
 * views and then calls updateRate.
 */
package game.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.mz.luckygame.model.BetInfo;
import com.mz.luckygame.model.GamePlayersInfo;
import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.GameUserInfo;
import com.mz.luckygame.model.IGameInfo;
import com.mz.luckygame.model.PlayInfo;
import com.mz.luckygame.view.callback.BetCallback;
import com.mz.luckygame.view.callback.GameViewCallback;
import com.mz.luckygame.view.ui.LuckyGameDialogFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 核心
 *
 */
public class GameSdk implements BetCallback {

    IGameInfo gameInfo;

    WeakReference<Context> contextRef;
    BetCallback viewListener;
    GameDataProvider<PlayInfo<GameRoundInfo>> gameListener;

    /**
     * Keyed by user id, so a second listener with the same id replaces the first; entries whose
     * view was collected are skipped during broadcasts but stay until removed or released.
     */
    Map<String, WeakReference<GameViewCallback>> viewRefs = new HashMap<>();
    PlayInfo<GameRoundInfo> playInfo = new PlayInfo<>();
    /**
     * pendingInfo takes its round from onRoundOpen and playInfo from onRoundUpdate; getPlayInfo
     * returns pendingInfo.
     */
    PlayInfo<GameRoundInfo> pendingInfo = new PlayInfo<>();
    /**
     * Written only inside syncRunnable, so it trails syncUser by 500 ms and getUserCoinLimit
     * returns 0 until the first run.
     */
    GameUserInfo userCoin;


    long lastSyncTime = 0;
    double rate = 1;
    private boolean betting;

    /**
     * Bound to the looper of the thread that first builds the singleton, which decides the thread
     * syncRunnable runs on.
     */
    Handler handler = new Handler(Looper.myLooper());
    /**
     * One snapshot reused by every syncUser call, so a queued run reads whatever was written last.
     */
    UserSnapshot pendingSync = new UserSnapshot();

    public GameSdk() {
        new ArrayMap<>();
        // Publishes the latest snapshot: copies its user into userCoin, notifies each live view,
        // calls updateRate with the snapshot's flag, then removes its own other queued posts.
        syncRunnable = new Runnable() {
            @Override
            public void run() {
                if (pendingSync == null) {
                    return;
                }
                boolean flag = pendingSync.flag;
                GameUserInfo userInfo1 = userCoin = pendingSync.user;
                for (WeakReference<GameViewCallback> ref : viewRefs.values()) {
                    if (ref == null || ref.get() == null)
                        continue;
                    GameViewCallback gameViewCallback = ref.get();
                    gameViewCallback.onUserUpdate(userInfo1, flag);
                }
                updateRate(flag);
                // If syncUser ran three times within 500 ms, three posts are queued; the first to
                // fire reads the last snapshot and drops the other two, so views get one update.
                getHandler().removeCallbacks(this);
            }
        };
    }

    /**
     * The JVM initializes the holder class once, on first access, which creates the instance
     * lazily and without races.
     */
    public static GameSdk getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static GameSdk shared() {
        return getInstance();
    }

    /**
     * The game's analytics events go to the log.
     */
    public void trackEvent(String event, String action, String label) {
        Log.d("GameSdk", event + " " + action + " " + label);
    }

    @Override
    public void onBetSelected(String userId, String betId, String coin) {
        // Bet events go to the provider's listener and are dropped before init or after release.
        if (viewListener != null)
            viewListener.onBetSelected(userId, betId, coin);
    }

    @Override
    public void onBetCancelled(String betId) {
        if (viewListener != null)
            viewListener.onBetCancelled(betId);
    }

    /**
     * @param force 强制更新
     */
    public synchronized void updateRate(boolean force) {
        // Unless forced, the early return depends on LevelViews.isExpired with lastSyncTime and
        // 30000. A user coin of zero or less leaves rate and lastSyncTime unchanged.
        if (!force && !app.ui.helper.LevelViews.isExpired(lastSyncTime, 30000)) {
            return;
        }
        double d = playInfo.getUserInfo().getUser_coin() / 1000;
        if (playInfo.getUserInfo().getUser_coin() <= 0)
            return;
        // The rate is coin / 1000 / 26, clamped to [1, 5]: 52000 coins give 2, and 260000 give 10,
        // which is clamped to 5.
        rate = d / 26;
        if (rate <= 1) {
            rate = 1;
        } else if (rate >= 5) {
            rate = 5;
        }
        lastSyncTime = System.currentTimeMillis();
    }

    /**
     * After release, bet events and showDialog are ignored until init runs again; the play info is
     * kept.
     */
    public void release() {
        if (null != contextRef)
            contextRef.clear();
        if (null != viewListener)
            viewListener = null;
        if (null != gameListener)
            gameListener = null;
        if (null != viewRefs)
            viewRefs.clear();
    }

    public double[] getCoinValues() {
        return coinValues;
    }

    /**
     * 倍率基础数据
     */
    double[] coinValues = {
            0.013333333, 0.066666667,
            0.12,
            0.173333333,
            0.253333333,
            0.786666667,
            1.32,
            1.853333333,
            2.653333333,
            7.973333333,
            13.29333333,
            18.61333333,
            26.32,
            79,
            132,
            185,
            265,
            795,
            1326,
            1856,
            2656};

    public int getFieldCount(int index) {
        return fieldCounts[index];
    }

    int[] fieldCounts = {13, 12, 11, 10, 10, 10, 10, 10, 9, 9, 8, 8, 8, 8, 8, 8, 8, 8, 9, 9, 10, 10, 10, 10, 10, 11,
            12,
            13};
    /**
     * 28 weights, peaking at 75 for indices 13 and 14 and summing to 1000, so selecting every
     * number makes the multiplier cap the coin limit divided by 1000.
     */
    int[] weights = {1, 3, 6, 10, 15, 21, 28, 36, 45, 55, 63, 69, 73, 75, 75, 73, 69, 63, 55, 45, 36, 28, 21, 15, 10,
            6, 3, 1};

    public PlayInfo<GameRoundInfo> getPlayInfo() {
        return pendingInfo;
    }

    /**
     * @return 最大下注额
     */
    public long getUserCoinLimit() {
        if (userCoin == null)
            return 0;
        if (userCoin.getUser_coin() < gameInfo.getTop_bet_limit()) {
            return userCoin.getUser_coin();
        }
        return (long) gameInfo.getTop_bet_limit();
    }

    public boolean isBetting() {
        return betting;
    }

    public WeakReference<Context> getContext() {
        return contextRef;
    }

    public IGameInfo getGameInfo() {
        return gameInfo;
    }

    public GameDataProvider<PlayInfo<GameRoundInfo>> getGameListener() {return gameListener;}

    public Handler getHandler() {
        if (handler == null)
            handler = new Handler(Looper.myLooper());
        return handler;
    }

    /**
     * 接受用户下注结果,广播给各个view
     */
    public void onBetResult(BetInfo info) {
        // Null is ignored. The coin goes into both copies and a forced syncUser is queued, so
        // views get onBetResult now and onUserUpdate 500 ms later.
        if (info == null)
            return;
        playInfo.getUserInfo().setUser_coin(info.getCoin());
        pendingInfo.getUserInfo().setUser_coin(info.getCoin());
        syncUser(playInfo.getUserInfo(), true);
        for (WeakReference<GameViewCallback> ref : viewRefs.values()) {
            if (ref == null || ref.get() == null)
                continue;
            GameViewCallback gameViewCallback = ref.get();
            gameViewCallback.onBetResult(info);
        }
    }

    /**
     * 接受在线数目
     *
     * @param info 只有交易数/成交总量
     */
    public void onPlayersUpdate(GamePlayersInfo info) {
        pendingInfo.setTotal_cost(info.getAll_bet_coins());
        pendingInfo.setTotal_user(info.getAll_bet_count());
        playInfo.setTotal_cost(info.getAll_bet_coins());
        playInfo.setTotal_user(info.getAll_bet_count());
        for (WeakReference<GameViewCallback> ref : viewRefs.values()) {
            if (ref == null || ref.get() == null)
                continue;
            GameViewCallback gameViewCallback = ref.get();
            gameViewCallback.onPlayersUpdate(info);
        }
    }

    /**
     * 订阅回合更新
     */
    public void onRoundUpdate(GameRoundInfo i) {
        // The bout never moves backwards: with 120 stored in BetCalculator's round info, an
        // incoming 118 is rewritten to 120 on the passed object itself.
        long bout = i.getBout();
        if (bout < BetCalculator.Companion.getInstance().getRoundInfo().getBout()) {
            bout = BetCalculator.Companion.getInstance().getRoundInfo().getBout();
        }
        i.setBout(bout);
        BetCalculator.Companion.getInstance().getRoundInfo().setBout(bout);
        playInfo.setPlayId(bout);
        pendingInfo.setPlayId(bout);
        playInfo.setRoundBean(i);
        // For socket-synced rounds the totals go through the shared playersInfo, so views receive
        // onPlayersUpdate before onRoundUpdate.
        if (playInfo.getRoundBean() != null && playInfo.getRoundBean().isIs_socket_sync()) {
            playersInfo.setAll_bet_coins(playInfo.getRoundBean().getAll_bet_coins());
            playersInfo.setAll_bet_count(playInfo.getRoundBean().getAll_bet_count());
            onPlayersUpdate(playersInfo);
        }
        for (WeakReference<GameViewCallback> ref : viewRefs.values()) {
            if (ref == null || ref.get() == null)
                continue;
            GameViewCallback gameViewCallback = ref.get();
            gameViewCallback.onRoundUpdate(playInfo);
        }
    }

    /**
     * 订阅开盘信息
     */
    public void onRoundOpen(GameRoundInfo i) {
        pendingInfo.setRoundBean(i);
        pendingInfo.setPlayId(i.getBout());
        playInfo.setPlayId(i.getBout());
        updateBout(i.getBout());
        for (WeakReference<GameViewCallback> ref : viewRefs.values()) {
            if (ref == null || ref.get() == null)
                continue;
            GameViewCallback gameViewCallback = ref.get();
            gameViewCallback.onRoundUpdate(pendingInfo);
        }
    }

    GamePlayersInfo playersInfo = new GamePlayersInfo();

    Runnable syncRunnable;

    /**
     * Both copies take the user at once; views, userCoin and rate follow when syncRunnable runs.
     */
    public void syncUser(GameUserInfo info, boolean changed) {
        pendingInfo.setUserInfo(info);
        playInfo.setUserInfo(info);

        //延时同步
        if (pendingSync == null)
            pendingSync = new UserSnapshot();
        pendingSync.flag = changed;
        pendingSync.user = info;
        getHandler().postDelayed(syncRunnable, 500);
    }

    /**
     * 添加监听
     */
    public void addViewListener(GameViewCallback listener) {
        if (listener == null)
            return;
        viewRefs.put(listener.getUserId(), new WeakReference<GameViewCallback>(listener));
    }

    public void removeViewListener(GameViewCallback listener) {
        // Removes by user id, so it also drops a different listener registered later under the
        // same id.
        viewRefs.remove(listener.getUserId());
    }

    /**
     * 更新回合数
     */
    void updateBout(long bout) {
        if (bout > BetCalculator.Companion.getInstance().getRoundInfo().getBout()) {
            BetCalculator.Companion.getInstance().getRoundInfo().setBout(bout);
        }

    }

    public void setBetting(boolean betting) {
        this.betting = betting;
    }

    /**
     * @param context      上下文
     * @param info         游戏信息
     * @param gameListener 游戏监听
     */
    public void init(Context context, IGameInfo info, GameDataProvider<PlayInfo<GameRoundInfo>> gameListener) {
        // The context is held weakly; the forced syncUser makes syncRunnable set userCoin and call
        // updateRate forced 500 ms later.
        contextRef = new WeakReference<>(context);
        this.viewListener = gameListener.getViewListener();
        this.gameInfo = info;
        this.gameListener = gameListener;
        playInfo.setUserInfo(info.getUserInfo());
        pendingInfo.setUserInfo(this.gameInfo.getUserInfo());
        syncUser(this.gameInfo.getUserInfo(), true);
    }

    public void showDialog(FragmentActivity activity) {
        if (gameListener == null)
            return;
        LuckyGameDialogFragment dialog = new LuckyGameDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "sssssss");
    }

    @SuppressLint("ShowToast")
    public void showToast(@StringRes int msgId) {
        // Needs init first, since contextRef is set only there.
        Toast.makeText(getContext().get(), msgId, Toast.LENGTH_LONG).show();
    }

    private static class SingletonHolder {
        private static final GameSdk INSTANCE = new GameSdk();
    }

    class UserSnapshot {
        GameUserInfo user;
        boolean flag;
    }

}
