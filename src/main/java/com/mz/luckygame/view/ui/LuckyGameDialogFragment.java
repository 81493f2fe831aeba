/*
 * Runs the lucky-number betting dialog for one player, driven by round, player, user and bet
 * updates pushed from GameSdk once show registers the fragment as a view listener. Each round
 * update schedules a single polling task that asks the game listener for the next bet update, then
 * either starts a countdown (any status but OPENING) or plays or sets the three drawn numbers and
 * shows the result. The last round seen in roundInfo lets repeated updates with the same bout and
 * status be ignored. The shared BetCalculator singleton holds the chosen level, numbers and a
 * running flag; while that flag is set, bet controls stay locked and bet-state refreshes do
 * nothing. View work always goes through the nullable binding, which exists only between
 * createView and onDestroyView.
 */
package com.mz.luckygame.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mz.luckygame.model.BetInfo;
import com.mz.luckygame.model.GamePlayersInfo;
import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.GameUserInfo;
import com.mz.luckygame.model.IGameInfo;
import com.mz.luckygame.model.PlayInfo;
import com.mz.luckygame.view.LuckQuickNumberView;
import com.mz.luckygame.view.LuckyKeyboardView;
import com.mz.luckygame.view.LuckyNumberView;
import com.mz.luckygame.view.callback.GameViewCallback;
import com.mz.luckygame.view.callback.KeyboardListener;
import com.mz.luckygame.view.data.GameDataFragment;
import com.mz.luckygame.view.history.HistoryTabsFragment;
import com.mz.luckygame.view.pager.PagerFragment;
import com.mz.luckygame.view.rule.RuleDialogFragment;

import game.core.BetCalculator;
import game.core.GameDataProvider;
import game.core.GameListener;
import game.core.GameSdk;
import game.core.GameState;
import game.core.GameWindowListener;
import game.core.R;
import app.luck.databinding.GameFragmentBinding;
import app.ui.helper.GameTask;
import app.ui.helper.GameTaskQueue;
import com.zenroro.club.sv.common.utils.NetworkUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LuckyGameDialogFragment extends BaseGameDialogFragment implements KeyboardListener, GameViewCallback {
    /**
     * Null before createView and after onDestroyView, so every view access below checks it first.
     */
    private GameFragmentBinding binding;
    private BetConfirmDialog betDialog;
    private CountDownTimer countDownTimer;
    /**
     * Set to TRUE in onResume and FALSE in onDestroyView.
     */
    private Boolean paused = Boolean.FALSE;
    /**
     * Bound to the main looper, so delayed UI updates and queued polling tasks run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private GameTaskQueue taskQueue = new GameTaskQueue(handler);
    private SoundPool soundPool;
    private int winSoundId;
    private int playingSoundId;
    /**
     * Last round applied by onRoundUpdate; null until the first update, and reset to null when the
     * view is destroyed.
     */
    private GameRoundInfo roundInfo;
    private HashMap cache;
    /**
     * True from onResume until onDestroyView; round updates arriving outside that window are
     * dropped.
     */
    private boolean resumed;
    /**
     * Total coins on the keyboard, captured by refreshBetState while betting is open.
     */
    private int betCoins;

    /**
     * Starts the betting countdown for a new round after onHide resets the board and the player
     * summary is hidden. Any earlier timer is cancelled first so two timers never write the
     * countdown text.
     */
    private final void startRoundTimer(GameRoundInfo info) {
        if (isSameRound(info)) {
            return;
        }
        onHide();
        updatePlayersInfo(null, true);
        CountDownTimer oldTimer = countDownTimer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // Counts down left_seconds in one-second steps; onTick shows whole seconds by integer
        // division, so 29800 ms remaining shows "29s".
        CountDownTimer timer = new CountDownTimer(info.getLeft_seconds() * 1000, 1000L) {
            @Override
            public void onFinish() {
                CountDownTimer current = countDownTimer;
                if (current != null) {
                    current.cancel();
                }
                countDownTimer = null;
                GameFragmentBinding views = binding;
                if (views != null) {
                    LuckyNumberView view = views.luckyNumberView;
                    if (view != null) {
                        // Once the countdown ends, the number view loops until an OPENING update
                        // brings the drawn numbers.
                        view.startLoop();
                    }
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                GameFragmentBinding views = binding;
                if (views != null) {
                    TextView countdown = views.gamePlayTimes;
                    if (countdown != null) {
                        countdown.setText(millisUntilFinished / 1000 + "s");
                    }
                }
            }
        };
        countDownTimer = timer;
        timer.start();
        // A bet already placed this round and no earlier round seen (such as reopening the dialog
        // mid-round) restores the player's picks and keeps betting locked.
        if (info.getIs_bet() == 1 && roundInfo == null) {
            restoreChosenNumbers(info);
            lockBetting();
        }
    }

    /**
     * Scrolls the three drawn numbers into place over duration milliseconds, then shows the
     * result. lucky_num must hold at least three entries, or get throws.
     */
    private final void playLuckyNumberAnimation(GameRoundInfo info, long duration) {
        if (isSameRound(info)) {
            return;
        }
        if (info.getIs_bet() == 1 && roundInfo == null) {
            restoreChosenNumbers(info);
        }
        // A player who did not bet this round gets a reset board before the draw.
        if (info.getIs_bet() != 1) {
            onHide();
        }
        lockBetting();
        GameFragmentBinding views = this.binding;
        if (views != null) {
            LuckyNumberView view = views.luckyNumberView;
            if (view != null) {
                int first = info.getLucky_num().get(0);
                int second = info.getLucky_num().get(1);
                int third = info.getLucky_num().get(2);
                view.startScroll(first, second, third, duration, () -> {
                    // Numbers were already scrolled into view, so showNumbers is false. That also
                    // bypasses the same-round check, which is needed because onRoundUpdate stores
                    // this round in roundInfo before the animation ends.
                    applyRoundInfo(info, false);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Locks the board for the result, optionally sets the three numbers without animation, then
     * shows the outcome. Only a showNumbers call for a round already seen is skipped.
     */
    private final void applyRoundInfo(GameRoundInfo info, boolean showNumbers) {
        if (isSameRound(info) && showNumbers) {
            return;
        }
        if (info.getIs_bet() == 1 && roundInfo == null) {
            restoreChosenNumbers(info);
        }
        lockForResult();
        if (showNumbers) {
            GameFragmentBinding views = binding;
            if (views != null) {
                LuckyNumberView view = views.luckyNumberView;
                if (view != null) {
                    int first = info.getLucky_num().get(0);
                    int second = info.getLucky_num().get(1);
                    int third = info.getLucky_num().get(2);
                    view.setNumbers(first, second, third);
                }
            }
        }
        showRoundResult(info);
    }

    private final void stopWinAnimation() {
        GameFragmentBinding views = binding;
        if (views != null) {
            views.winView.hide();
            views.luckyQuickNameView.show();
            views.winAnimView.setVisibility(View.GONE);
            views.winAnimView.cancelAnimation();
            views.winAnimView.clearAnimation();
            releaseSoundPool();
        }
    }

    /**
     * Sets the reduce and add buttons to full (1.0) or dimmed (0.4) alpha from BetCalculator
     * levels. Reduce is full when the level below has numbers and either coins are on the keyboard
     * or no lucky numbers are chosen. Add is dimmed only in that same case when the next level
     * cannot be bet and betCoins is positive; otherwise add stays full.
     */
    private final void updateBetButtons() {
        GameFragmentBinding views = binding;
        if (views != null) {
            if (BetCalculator.Companion.getInstance().hasNumbers(BetCalculator.Companion.getInstance().getChoseLevel() - 1)
                    && (betCoins > 0 || BetCalculator.Companion.getInstance().getLuckyNums().size() <= 0)) {
                if (!BetCalculator.Companion.getInstance().canBet(BetCalculator.Companion.getInstance().getChoseLevel() + 1) && betCoins > 0) {
                    views.gameBetReduce.setAlpha(1.0F);
                    views.gameBetAdd.setAlpha(0.4F);
                    return;
                }
                views.gameBetReduce.setAlpha(1.0F);
            } else {
                views.gameBetReduce.setAlpha(0.4F);
            }
            views.gameBetAdd.setAlpha(1.0F);
        }
    }

    /**
     * Swaps the quick-number strip for the win view and flips the keyboard to the sum of the drawn
     * numbers, so 3, 5 and 9 flip to 17. The win animation and sound run only when the player bet
     * and won coins.
     */
    private final void showRoundResult(GameRoundInfo info) {
        GameFragmentBinding views = binding;
        if (views != null) {
            views.luckyQuickNameView.hide();
            views.winView.showRoundInfo(info);
            int sum = 0;
            if (info.getIs_bet() == 1 && info.getWin_coin() > 0) {
                views.winAnimView.setVisibility(View.VISIBLE);
                views.winAnimView.playAnimation();
                playWinSound();
            }
            for (Integer num : info.getLucky_num()) {
                sum += num.intValue();
            }
            views.gameKeyboardView.flipNumber(sum);
        }
    }

    /**
     * Wires the keyboard and quick-number views back to this fragment and attaches click handlers.
     * Each secondary dialog opens in the activity's fragment manager, falling back to the child
     * manager when there is no activity.
     */
    @Override
    public void initView(View view) {
        GameFragmentBinding views = binding;
        if (views != null) {
            views.luckyQuickNameView.setGameAction(this);
            views.gameKeyboardView.setGameAction(this);
            views.luckyNumberView.prepare();
            views.luckyQuickNameView.clearAll();
            views.coinView.setOnClickListener(PayClickListener.INSTANCE);
            views.gameBetAdd.setOnClickListener(v -> onAddClick());
            views.gameBetReduce.setOnClickListener(v -> onReduceClick());
            views.outView.setOnClickListener(v -> dismiss());
            views.winView.setCallBack(info -> {
                if (info != null) {
                    GameSdk.shared().trackEvent("Lucky_number_game_action", "click", "winView");
                    // Opens the history tabs on the round's bout, passed as text.
                    DialogFragment dialog = new HistoryTabsFragment(1, String.valueOf(info.getBout()));
                    FragmentActivity activity = getActivity();
                    FragmentManager supportFragmentManager;
                    if (activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null) {
                        supportFragmentManager = getChildFragmentManager();
                    }
                    dialog.show(supportFragmentManager, "history");
                }
                return Unit.INSTANCE;
            });
            views.gameRank.setOnClickListener(v -> {
                GameSdk.shared().trackEvent("Lucky_number_game_action", "click", "rank");
                DialogFragment dialog = new PagerFragment();
                FragmentActivity activity = getActivity();
                FragmentManager supportFragmentManager;
                if (activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null) {
                    supportFragmentManager = getChildFragmentManager();
                }
                dialog.show(supportFragmentManager, "rank");
            });
            views.gameData.setOnClickListener(v -> {
                GameSdk.shared().trackEvent("Lucky_number_game_action", "click", "data");
                DialogFragment dialog = new GameDataFragment();
                FragmentActivity activity = getActivity();
                FragmentManager supportFragmentManager;
                if (activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null) {
                    supportFragmentManager = getChildFragmentManager();
                }
                dialog.show(supportFragmentManager, "data");
            });
            views.gameHistory.setOnClickListener(v -> {
                GameSdk.shared().trackEvent("Lucky_number_game_action", "click", "history");
                DialogFragment dialog = new HistoryTabsFragment();
                FragmentActivity activity = getActivity();
                FragmentManager supportFragmentManager;
                if (activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null) {
                    supportFragmentManager = getChildFragmentManager();
                }
                dialog.show(supportFragmentManager, "history");
            });
            views.gameHelp.setOnClickListener(v -> {
                DialogFragment dialog = new RuleDialogFragment();
                FragmentActivity activity = getActivity();
                FragmentManager supportFragmentManager;
                if (activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null) {
                    supportFragmentManager = getChildFragmentManager();
                }
                dialog.show(supportFragmentManager, "game");
            });
            views.gameBetConfirm.setOnClickListener(v -> {
                GameSdk.shared().trackEvent("Lucky_number_game_action", "click", "betConfim");
                // The confirm hook runs before placeBet validates the amount.
                onBetConfirmed(getBetCoins());
                placeBet(GameSdk.shared().getPlayInfo());
            });
        }
    }

    @Override
    public void setupBehavior(FrameLayout container, RankBottomSheetBehavior<FrameLayout> behavior) {
        behavior.setState(3);
    }

    /**
     * Moves one bet level up only when BetCalculator allows it. The buttons are refreshed either
     * way, so a refused step still updates the dimming.
     */
    public final void onAddClick() {
        GameSdk.shared().trackEvent("Lucky_number_game_add", "click", "count");
        int level = BetCalculator.Companion.getInstance().getChoseLevel() + 1;
        if (BetCalculator.Companion.getInstance().canBet(level)) {
            BetCalculator.Companion.getInstance().chooseLevel(level);
            refreshKeyboard();
        }
        updateBetButtons();
    }

    @Override
    public void onPlayersUpdate(GamePlayersInfo playersInfo) {
        GameRoundInfo lastRound = roundInfo;
        // Player totals are shown only before the first round or while the last round is BETING;
        // in other phases the summary stays hidden.
        if (lastRound == null || lastRound != null && lastRound.getStatus() == GameState.BETING.ordinal()) {
            updatePlayersInfo(playersInfo, false);
        }
    }

    /**
     * Copies the keyboard total into the shared round, then opens the confirmation dialog. A zero
     * or negative total does nothing, and a total above the player's coins triggers the listener's
     * reset path instead. checkNotNull throws if the view is gone.
     */
    public void placeBet(PlayInfo<GameRoundInfo> playInfo) {
        PlayInfo<GameRoundInfo> betPlayInfo = new PlayInfo<>();
        GameRoundInfo currentRound = BetCalculator.Companion.getInstance().getRoundInfo();
        GameFragmentBinding views = binding;
        BetConfirmDialog newDialog = null;
        LuckyKeyboardView keyboard;
        if (views != null) {
            keyboard = views.gameKeyboardView;
        } else {
            keyboard = null;
        }
        Intrinsics.checkNotNull(keyboard);
        currentRound.setBet_coins(keyboard.getTotalCoin());
        if (BetCalculator.Companion.getInstance().getRoundInfo().getBet_coins() <= 0) {
            return;
        }
        long betAmount = BetCalculator.Companion.getInstance().getRoundInfo().getBet_coins();
        GameUserInfo userInfo = GameSdk.shared().getPlayInfo().getUserInfo();
        if (betAmount > userInfo.getUser_coin()) {
            GameSdk.shared().trackEvent("Lucky_number_game_pay", "click", "coin_less");
            GameListener listener = GameSdk.shared().getGameListener();
            if (listener != null) {
                listener.onReset();
            }
            return;
        }
        GameSdk.shared().trackEvent("Lucky_number_bet_button", "click", "end");
        betPlayInfo.setRoundBean(BetCalculator.Companion.getInstance().getRoundInfo());
        // The dialog is built once and reused, so later calls only show it again.
        if (betDialog == null) {
            Context context = getContext();
            if (context != null) {
                newDialog = new BetConfirmDialog(context, betPlayInfo);
            }
            betDialog = newDialog;
        }
        BetConfirmDialog dialog = betDialog;
        if (dialog != null) {
            dialog.setCallback(NoOpIntCallback.INSTANCE);
        }
        Dialog shownDialog = betDialog;
        // Skips show when the dialog is already on screen.
        if (shownDialog != null ? shownDialog.isShowing() : false) {
            return;
        }
        Dialog dialogToShow = betDialog;
        if (dialogToShow != null) {
            dialogToShow.show();
        }
    }

    /**
     * Updates the coin texts 300 ms later on the main thread. The betting label is rewritten only
     * while the confirm button is disabled, and compares the keyboard total with the SDK's current
     * user, not the passed one; for example, 500 against 300 coins shows the insufficient-money
     * text.
     */
    @Override
    public void onUserUpdate(GameUserInfo userInfo, boolean isTwoMinPlay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GameUserInfo info = userInfo;
                if (info != null) {
                    GameFragmentBinding views = binding;
                    if (views != null) {
                        ViewGroup confirm = views.gameBetConfirm;
                        if (!confirm.isEnabled()) {
                            int coins = views.gameKeyboardView.getTotalCoin();
                            GameUserInfo currentUser = GameSdk.shared().getPlayInfo().getUserInfo();
                            long betAmount = coins;
                            long userCoin = currentUser.getUser_coin();
                            TextView bettingCoin = views.bettingCoin;
                            String text;
                            if (betAmount > userCoin) {
                                text = LuckyGameDialogFragment.this.getString(R.string.luck_insufficient_money);
                            } else {
                                String format = LuckyGameDialogFragment.this.getString(R.string.luck_betting);
                                text = String.format(format, coins);
                            }
                            bettingCoin.setText(text);
                        }
                    }
                    GameFragmentBinding currentViews = binding;
                    if (currentViews != null) {
                        TextView coinView = currentViews.myCoin;
                        if (coinView != null) {
                            coinView.setText("" + info.getUser_coin());
                        }
                    }
                }
                getHandler().removeCallbacks(this);
            }
        }, 300L);
    }

    /**
     * Switches the keyboard to the given mode, then recomputes the bet state.
     */
    @Override
    public void addListener(LuckyKeyboardView.KeyboardMode mode) {
        GameFragmentBinding views = binding;
        if (views != null) {
            LuckyKeyboardView keyboard = views.gameKeyboardView;
            if (keyboard != null) {
                keyboard.setMode(mode);
            }
        }
        onShow();
    }

    /**
     * Stops everything tied to the current round: the countdown, pending polling tasks and any win
     * sound. A null timer field lets the next startRoundTimer skip cancelling.
     */
    public final void pauseGame() {
        paused = Boolean.TRUE;
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        countDownTimer = null;
        taskQueue.clear();
        releaseSoundPool();
    }

    /**
     * A null result is ignored. Status 0 locks betting for the rest of the round, status -5
     * records a server pay event and resets through the game listener, and any other status leaves
     * the board unchanged.
     */
    @Override
    public void onBetResult(BetInfo info) {
        if (info == null) {
            return;
        }
        int status = info.getStatus();
        if (status != -5) {
            if (status == 0) {
                lockBetting();
            }
        } else {
            GameSdk.shared().trackEvent("Lucky_number_game_pay", "click", "server");
            GameSdk.shared().getGameListener().onReset();
        }
    }

    public final Handler getHandler() {
        return handler;
    }

    public final int getWinSoundId() {
        return winSoundId;
    }

    public final int getBetCoins() {
        return betCoins;
    }

    @Override
    public void onShow() {
        refreshBetState(true);
    }

    /**
     * True only when a previous round exists and the new info has the same bout and the same
     * status. A status change within a bout therefore counts as new.
     */
    public final boolean isSameRound(GameRoundInfo info) {
        GameRoundInfo lastRound = roundInfo;
        if (lastRound == null) {
            return false;
        }
        if (lastRound != null && lastRound.getBout() == info.getBout()) {
            int status = info.getStatus();
            GameRoundInfo currentRound = roundInfo;
            if (currentRound != null && status == currentRound.getStatus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes null to onRoundSettle when a listener exists.
     */
    public void notifyGameResume() {
        if (GameSdk.shared().getGameListener() != null) {
            GameSdk.shared().getGameListener().onRoundSettle(null);
        }
    }

    /**
     * Locks the board while a result is shown: the confirm dialog closes, the keyboard fades and
     * the betting layout is hidden. Because running is set first, the closing onShow leaves the
     * bet text unchanged.
     */
    public void lockForResult() {
        BetCalculator.Companion.getInstance().setRunning(true);
        GameFragmentBinding views = binding;
        if (views != null) {
            Dialog dialog = betDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            views.gameKeyboardView.fadeOut();
            views.luckyQuickNameView.reset();
            views.gameBettingLayout.fadeOut();
            views.gameBettingLayout.hide();
            onShow();
        }
    }

    /**
     * Same lock as lockForResult, but the betting layout stays visible and any win animation and
     * sound are stopped.
     */
    public void lockBetting() {
        BetCalculator.Companion.getInstance().setRunning(true);
        GameFragmentBinding views = binding;
        if (views != null) {
            Dialog dialog = betDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            views.gameKeyboardView.fadeOut();
            views.luckyQuickNameView.reset();
            views.gameBettingLayout.fadeOut();
            views.gameBettingLayout.show();
            stopWinAnimation();
            onShow();
        }
    }

    /**
     * Plays the win sound on a fresh single-stream pool. The old pool is released first, so a new
     * one is always built. Playback starts from the load-complete callback at 0.3 volume without
     * looping, only if the load succeeded and an id was recorded.
     */
    public final void playWinSound() {
        releaseSoundPool();
        if (this.soundPool == null) {
            SoundPool pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            this.soundPool = pool;
            pool.setOnLoadCompleteListener((loadedPool, sampleId, status) -> {
                if (getWinSoundId() != 0 && status == 0) {
                    setPlayingSoundId(loadedPool.play(getWinSoundId(), 0.3F, 0.3F, 1, 0, 1.0F));
                }
            });
        }
        SoundPool pool = this.soundPool;
        winSoundId = pool.load(getContext(), R.raw.game_win, 1);
    }

    /**
     * Steps one level down only when lucky numbers are chosen, coins are on the keyboard and the
     * lower level has numbers; otherwise it returns without refreshing.
     */
    public final void onReduceClick() {
        GameSdk.shared().trackEvent("Lucky_number_game_reduce", "click", "count");
        int level = BetCalculator.Companion.getInstance().getChoseLevel() - 1;
        if (BetCalculator.Companion.getInstance().getLuckyNums().size() >= 1 && betCoins > 0) {
            if (!BetCalculator.Companion.getInstance().hasNumbers(level)) {
                return;
            }
            BetCalculator.Companion.getInstance().chooseLevel(level);
            updateBetButtons();
            refreshKeyboard();
        }
    }

    /**
     * Recomputes betCoins and the betting label from the keyboard, unless BetCalculator is
     * running. The label reads insufficient money when the total exceeds the player's coins or the
     * player has zero coins. For example, a total of 0 with 0 coins still shows insufficient
     * money.
     */
    public final void refreshBetState(boolean force) {
        if (BetCalculator.Companion.getInstance().isRunning()) {
            return;
        }
        GameFragmentBinding views = binding;
        if (views != null) {
            int coins = views.gameKeyboardView.getTotalCoin();
            betCoins = coins;
            GameUserInfo userInfo = GameSdk.shared().getPlayInfo().getUserInfo();
            Log.d("refcoin", coins + ":" + userInfo.getUser_coin() + " " + BetCalculator.Companion.getInstance().getChoseLevel() + " " + BetCalculator.Companion.getInstance().getMultiplier());
            GameUserInfo currentUser = GameSdk.shared().getPlayInfo().getUserInfo();
            TextView bettingCoin;
            if (coins <= currentUser.getUser_coin()) {
                GameUserInfo latestUser = GameSdk.shared().getPlayInfo().getUserInfo();
                if (latestUser.getUser_coin() > 0L) {
                    TextView bettingText = views.bettingCoin;
                    String format = getString(R.string.luck_betting);
                    bettingText.setText(String.format(format, coins));
                } else {
                    bettingCoin = views.bettingCoin;
                    bettingCoin.setText(getString(R.string.luck_insufficient_money));
                }
            } else {
                bettingCoin = views.bettingCoin;
                bettingCoin.setText(getString(R.string.luck_insufficient_money));
            }
            // Shows how many lucky numbers the shared round holds.
            views.gameNumSelect.setText(String.valueOf(BetCalculator.Companion.getInstance().getRoundInfo().getLucky_num().size()));
            updateBetButtons();
        }
    }

    /**
     * Shows or clears the player count and total coins 500 ms later. The delay runs after any
     * update posted just before it, so the summary hidden at a new round stays hidden against an
     * update posted earlier.
     */
    public final void updatePlayersInfo(GamePlayersInfo playersInfo, boolean hide) {
        handler.postDelayed(() -> {
            GameFragmentBinding views = binding;
            if (views != null) {
                if (hide) {
                    views.gameInfo.setVisibility(View.GONE);
                    views.gamePlayingPeople.setText("");
                    views.gameTotalCoin.setText("");
                } else {
                    views.gameInfo.setVisibility(View.VISIBLE);
                    views.gamePlayingPeople.setText(String.valueOf(playersInfo != null ? Integer.valueOf(playersInfo.getAll_bet_count()) : null));
                    views.gameTotalCoin.setText(String.valueOf(playersInfo != null ? Integer.valueOf(playersInfo.getAll_bet_coins()) : null));
                }
            }
        }, 500L);
    }

    /**
     * Entry point for each round update. Socket-sync rounds, and updates arriving while the
     * fragment is detached or not resumed, are ignored. Otherwise it replaces the pending poll,
     * refreshes the coins, and dispatches on status before recording the round.
     */
    @Override
    public void onRoundUpdate(PlayInfo<GameRoundInfo> gamePlayInfo) {
        if (gamePlayInfo.getRoundBean() == null) {
            return;
        }
        GameRoundInfo round = gamePlayInfo.getRoundBean();
        GameUserInfo userInfo = gamePlayInfo.getUserInfo();
        if (round.isIs_socket_sync()) {
            return;
        }
        if (isAdded() && resumed) {
            GameTask pollingTask = new GameTask() {
                @Override
                public long getDelay() {
                    long leftSeconds = round.getLeft_seconds();
                    long seconds = leftSeconds < 1L ? 1L : leftSeconds;
                    // without a network connection the next poll waits 5 seconds
                    return (!NetworkUtils.isNetworkAvailable(LuckyGameDialogFragment.this.getContext()) ? 5L : seconds) * 1000;
                }

                @Override
                public boolean run() {
                    GameListener listener = GameSdk.shared().getGameListener();
                    long bout = round.getBout();
                    int status = round.getStatus();
                    listener.onBetUpdate(bout, status, GameSdk.shared().getPlayInfo());
                    return false;
                }
            };
            Boolean paused = this.paused;
            if (paused != null) {
                // Clearing first keeps at most one poll queued from this code, even when updates
                // arrive quickly.
                taskQueue.clear();
                taskQueue.enqueue(pollingTask, true);
            }
            onUserUpdate(userInfo, true);
            int status = round.getStatus();
            // Since BETING and OPENING are distinct constants, any status except OPENING starts
            // the countdown.
            if (status == GameState.BETING.ordinal() || status != GameState.OPENING.ordinal()) {
                startRoundTimer(round);
            } else {
                GameFragmentBinding views = binding;
                if (views != null) {
                    TextView countdown = views.gamePlayTimes;
                    if (countdown != null) {
                        countdown.setText(getString(R.string.luck_wining));
                    }
                }
                BetCalculator.Companion.getInstance().reset();
                IGameInfo gameConfig = GameSdk.shared().getGameInfo();
                IGameInfo.GameTimeInfo timeConfig = gameConfig.getGame_time_cfg();
                long clearSeconds;
                if (timeConfig != null) {
                    clearSeconds = timeConfig.getClear_seconds();
                } else {
                    clearSeconds = 0L;
                }
                // With 12 seconds left and 5 clear seconds, the numbers scroll for 7000 ms; with 5
                // or fewer left, they are set at once.
                if (round.getLeft_seconds() > clearSeconds) {
                    playLuckyNumberAnimation(round, (round.getLeft_seconds() - clearSeconds) * 1000);
                } else {
                    applyRoundInfo(round, true);
                }
            }
            // Stored last, so the helpers above compare the update with the previous round rather
            // than itself.
            roundInfo = round;
        }
    }

    /**
     * Redraws every keyboard key, then recomputes the bet state.
     */
    public void refreshKeyboard() {
        GameFragmentBinding views = binding;
        if (views != null) {
            views.gameKeyboardView.refreshAll();
        }
        onShow();
    }

    /**
     * Restores an earlier bet on the board: clears the calculator, highlights the chosen numbers,
     * and shows their count and the coins bet. The guard repeats the callers' check, so calls
     * after the first round has been stored do nothing.
     */
    public final void restoreChosenNumbers(GameRoundInfo info) {
        if (info.getIs_bet() == 1 && roundInfo == null) {
            BetCalculator.Companion.getInstance().reset();
            GameFragmentBinding views = binding;
            if (views != null) {
                LuckyKeyboardView keyboard = views.gameKeyboardView;
                if (keyboard != null) {
                    keyboard.highlightNumbers(info.getChose_num());
                }
            }
            GameFragmentBinding numberViews = binding;
            if (numberViews != null) {
                TextView numSelect = numberViews.gameNumSelect;
                if (numSelect != null) {
                    numSelect.setText(String.valueOf(info.getChose_num().size()));
                }
            }
            GameFragmentBinding coinViews = binding;
            if (coinViews != null) {
                TextView bettingCoin = coinViews.bettingCoin;
                if (bettingCoin != null) {
                    bettingCoin.setText(String.valueOf(info.getBet_coins()));
                }
            }
        }
    }

    public final void onBetConfirmed(int finalBetCoins) {
    }

    public final void setPlayingSoundId(int streamId) {
        playingSoundId = streamId;
    }

    /**
     * Stops the playing stream, unloads the win sample and releases the pool, then drops the
     * reference so playWinSound builds a new one. With no pool, every step is skipped.
     */
    public final void releaseSoundPool() {
        int streamId = playingSoundId;
        if (streamId != 0) {
            SoundPool pool = this.soundPool;
            if (pool != null) {
                pool.stop(streamId);
            }
        }
        int soundId = winSoundId;
        if (soundId != 0) {
            SoundPool pool = this.soundPool;
            if (pool != null) {
                pool.unload(soundId);
            }
        }
        SoundPool pool = this.soundPool;
        if (pool != null) {
            pool.release();
        }
        SoundPool releasedPool = this.soundPool;
        if (releasedPool != null) {
            releasedPool.setOnLoadCompleteListener(null);
        }
        this.soundPool = null;
    }

    /**
     * Returns the quick-number view's given mode to its unset state, then recomputes the bet
     * state.
     */
    @Override
    public void removeListener(LuckyKeyboardView.KeyboardMode mode) {
        GameFragmentBinding views = binding;
        if (views != null) {
            LuckQuickNumberView view = views.luckyQuickNameView;
            if (view != null) {
                view.presetMode(mode, false);
            }
        }
        onShow();
    }

    /**
     * Detaches the child views' callbacks, stops timers, sounds and polling, and clears the shared
     * calculator. roundInfo is cleared so a recreated view treats the next update as the first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        paused = Boolean.FALSE;
        resumed = false;
        GameFragmentBinding views = binding;
        if (views != null) {
            views.luckyQuickNameView.setGameAction(null);
            views.gameKeyboardView.setGameAction(null);
        }
        pauseGame();
        BetCalculator.Companion.getInstance().reset();
        roundInfo = null;
        binding = null;
        clearViewCache();
    }

    /**
     * Unregisters from GameSdk round updates, asks the listener to show its small window and
     * clears the betting flag; show does the reverse.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        GameSdk.shared().removeViewListener(this);
        GameWindowListener<PlayInfo<GameRoundInfo>> listener = GameSdk.shared().getGameListener();
        if (listener != null) {
            listener.onShowSmallGameWindow();
        }
        GameSdk.shared().setBetting(false);
    }

    /**
     * Setting resumed lets onRoundUpdate act; the settle call asks the listener for fresh state.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = Boolean.TRUE;
        resumed = true;
        notifyGameResume();
    }

    /**
     * Unlocks betting and clears the keyboard, quick numbers, number view and win animation.
     * Because running is cleared first, the final onShow recomputes the bet text.
     */
    @Override
    public void onHide() {
        BetCalculator.Companion.getInstance().setRunning(false);
        GameFragmentBinding views = binding;
        if (views != null) {
            views.luckyQuickNameView.clearAll();
            views.gameKeyboardView.reset();
            views.gameBettingLayout.resetAlpha();
            views.gameBettingLayout.show();
            views.luckyNumberView.prepare();
            stopWinAnimation();
            onShow();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        GameSdk.shared().addViewListener(this);
        GameWindowListener<PlayInfo<GameRoundInfo>> listener = GameSdk.shared().getGameListener();
        if (listener != null) {
            listener.onCloseSmallGameWindow();
        }
        GameSdk.shared().setBetting(true);
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = cache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public String getUserId() {
        return getDialogTag();
    }

    /**
     * Always the class's simple name, which getUserId also returns.
     */
    public String getDialogTag() {
        return LuckyGameDialogFragment.class.getSimpleName();
    }

    /**
     * Keeps the inflated binding for every later view access; attachment to the container is left
     * to the dialog.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("LuckyGameDialogFragment", "oncrateview");
        GameFragmentBinding views = GameFragmentBinding.inflate(inflater, container, false);
        binding = views;
        return views != null ? views.getRoot() : null;
    }
}
