/*
 * Shows a compact live view of one lucky-number round: a betting countdown, then a drawing phase
 * with "?" placeholders, then three drawn numbers and a win amount. While attached to a window it
 * is registered with GameSdk as a GameViewCallback. Round and player updates arrive through
 * onRoundUpdate and onPlayersUpdate, which post the UI work to the view's handler with this view
 * as the token. The status field, lastRoundInfo and the two CountDownTimer fields are shared by
 * the callbacks and the posted runnables. Detaching unregisters the view and cancels its timers
 * and tagged runnables, so the next attach starts with no remembered round.
 */
package com.mz.luckygame.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mz.luckygame.model.BetInfo;
import com.mz.luckygame.model.GamePlayersInfo;
import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.GameUserInfo;
import com.mz.luckygame.model.IGameInfo;
import com.mz.luckygame.model.PlayInfo;
import com.mz.luckygame.view.callback.ActionCallback;
import com.mz.luckygame.view.callback.GameViewCallback;

import game.core.GameListener;
import game.core.GameSdk;
import game.core.R;
import app.luck.databinding.SmallGameBinding;
import app.ui.helper.KeyboardDrawables;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clicks on the close icon and on the root area are forwarded to an ActionCallback. The callback
 * may be set after construction, because it is read at click time.
 */
public final class SmallGameView extends FrameLayout implements GameViewCallback {
    private SmallGameBinding binding;
    private ActionCallback showControl;
    /**
     * Holds the last round accepted by onRoundUpdate; isDuplicateRound compares against it, and
     * clearTimers resets it to null so the first update after a reattach is always handled.
     */
    private GameRoundInfo lastRoundInfo;
    /**
     * Each timer field holds at most one running timer: every starter cancels the previous timer
     * before replacing it, and each timer's onFinish sets its field back to null.
     */
    private CountDownTimer bettingTimer;
    private CountDownTimer drawTimer;
    /**
     * Holds the raw status of the latest round update. The posted runnable uses the status taken
     * when it is posted.
     */
    private volatile int status;

    /**
     * Only the ordinals are used. The raw round status is compared with BETTING (0) and DARWING
     * (1), and no branch matches RESULT (2).
     */
    public enum GameStatus {
        BETTING,
        DARWING,
        RESULT
    }

    @Override // com.mz.luckygame.view.callback.GameViewCallback
    public String getUserId() {
        // Returns the fixed string "SmallGameView", so every instance reports the same id.
        return SmallGameView.class.getSimpleName();
    }

    public final ActionCallback getMIShowControl() {
        return this.showControl;
    }

    public final GameRoundInfo getLastRoundInfo() {
        return this.lastRoundInfo;
    }

    public final void setLastRoundInfo(GameRoundInfo gameRoundInfo) {
        this.lastRoundInfo = gameRoundInfo;
    }

    public final void setMIShowControl(ActionCallback actionCallback) {
        this.showControl = actionCallback;
    }

    public SmallGameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public SmallGameView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    public SmallGameView(Context context, ActionCallback iShowControl) {
        super(context);
        initViews();
        // The callback is assigned after initViews, which still works because the click listeners
        // fetch it through getMIShowControl when clicked, not when they are created.
        this.showControl = iShowControl;
    }

    private final void showBetting(GameRoundInfo gameRoundInfo) {
        SmallGameBinding smallGameBinding = this.binding;
        if (smallGameBinding != null) {
            smallGameBinding.gameResultView.setVisibility(View.GONE);
            smallGameBinding.tvBeting.setVisibility(View.VISIBLE);
            // Cancelling first keeps a repeated betting update from leaving two timers writing to
            // tvBeting.
            CountDownTimer countDownTimer = this.bettingTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Counts down the round's remaining betting time, one tick per second. Example:
            // left_seconds 15 gives 15000 ms, and a tick at 9400 ms left shows the label followed
            // by " 9s", because the division truncates.
            CountDownTimer timer = new CountDownTimer(gameRoundInfo.getLeft_seconds() * 1000, 1000L) {
                @Override
                public void onFinish() {
                    CountDownTimer countDownTimer2;
                    countDownTimer2 = SmallGameView.this.bettingTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                    }
                    // Nulling the field lets clearTimers and the next showBetting see that no
                    // timer is running.
                    SmallGameView.this.bettingTimer = null;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    Log.d("changeToBeting", String.valueOf(millisUntilFinished));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(KeyboardDrawables.getString(SmallGameView.this, R.string.luck_small_result_time));
                    stringBuilder.append(" ");
                    stringBuilder.append(millisUntilFinished / 1000);
                    stringBuilder.append('s');
                    smallGameBinding.tvBeting.setText(stringBuilder.toString());
                }
            };
            this.bettingTimer = timer;
            timer.start();
        }
    }

    /**
     * delayMillis is the delay in milliseconds before the result is shown. The numbers show "?"
     * until then.
     */
    private final void showDrawing(GameRoundInfo gameRoundInfo, long delayMillis) {
        SmallGameBinding smallGameBinding = this.binding;
        if (smallGameBinding != null) {
            smallGameBinding.tvBeting.setVisibility(View.GONE);
            smallGameBinding.gameResultView.setVisibility(View.VISIBLE);
            smallGameBinding.num1.setText("?");
            smallGameBinding.num2.setText("?");
            smallGameBinding.num3.setText("?");
            smallGameBinding.tvResultTip.setText(String.valueOf(KeyboardDrawables.getString(this, R.string.luck_small_drawing)));
            CountDownTimer countDownTimer = this.drawTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The betting countdown is also cancelled, so it stops updating tvBeting, which is now
            // hidden.
            CountDownTimer countDownTimer2 = this.bettingTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
            }
            // Ticks are ignored; only onFinish acts. When delayMillis has elapsed, the round
            // captured here is passed to showResult.
            CountDownTimer timer = new CountDownTimer(delayMillis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    CountDownTimer countDownTimer3;
                    countDownTimer3 = SmallGameView.this.drawTimer;
                    if (countDownTimer3 != null) {
                        countDownTimer3.cancel();
                    }
                    SmallGameView.this.drawTimer = null;
                    // Uses the round captured when drawing began, so the numbers shown come from
                    // that update even if lastRoundInfo has changed since.
                    SmallGameView.this.showResult(gameRoundInfo);
                }
            };
            this.drawTimer = timer;
            timer.start();
        }
    }

    private final void showResult(GameRoundInfo gameRoundInfo) {
        SmallGameBinding smallGameBinding = this.binding;
        if (smallGameBinding != null) {
            // Both timers are cancelled because onRoundUpdate can reach showResult directly while
            // a betting or drawing timer is still running.
            CountDownTimer countDownTimer = this.drawTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            CountDownTimer countDownTimer2 = this.bettingTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
            }
            smallGameBinding.tvBeting.setVisibility(View.GONE);
            smallGameBinding.gameResultView.setVisibility(View.VISIBLE);
            // Expects getLucky_num to hold at least three entries; each is read as a Number and
            // shown as its int value.
            smallGameBinding.num1.setText(String.valueOf(((Number) gameRoundInfo.getLucky_num().get(0)).intValue()));
            smallGameBinding.num2.setText(String.valueOf(((Number) gameRoundInfo.getLucky_num().get(1)).intValue()));
            smallGameBinding.num3.setText(String.valueOf(((Number) gameRoundInfo.getLucky_num().get(2)).intValue()));
            // The win string resource is used as a format pattern, with getWin_coin as its only
            // argument.
            smallGameBinding.tvResultTip.setText(String.format(KeyboardDrawables.getString(this, R.string.luck_small_win), gameRoundInfo.getWin_coin()));
        }
    }

    private final void clearTimers() {
        // Runs on detach and wipes the per-attach state: the kept round, both timers and the
        // tagged runnables.
        this.lastRoundInfo = null;
        CountDownTimer countDownTimer = this.bettingTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.bettingTimer = null;
        CountDownTimer countDownTimer2 = this.drawTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.drawTimer = null;
        removeCallbacks(null);
        // Removes every callback and message whose token is this view. This covers runnables
        // posted through postTagged's handler branch, but not those queued with post().
        getHandler().removeCallbacksAndMessages(this);
    }

    private void postTagged(Runnable runnable) {
        Handler handler = getHandler();
        if (handler != null) {
            // postAtTime with the current uptime runs the runnable as soon as possible, like post,
            // but attaches this view as the token so clearTimers can remove it in bulk.
            handler.postAtTime(runnable, this, SystemClock.uptimeMillis());
        } else {
            // Without a handler, the fallback is View.post, which carries no token.
            post(runnable);
        }
    }

    private final void initViews() {
        // Inflates the layout and adds it to this FrameLayout as a child, with the binding kept
        // for every later UI update.
        SmallGameBinding inflate = SmallGameBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;
        if (inflate != null) {
            ImageView imageView = inflate.ivClose;
            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        ActionCallback mIShowControl = SmallGameView.this.getMIShowControl();
                        if (mIShowControl != null) {
                            mIShowControl.onClose();
                        }
                    }
                });
            }
        }
        SmallGameBinding smallGameBinding = this.binding;
        // A click anywhere on this root area asks the callback to zoom, while the close icon asks
        // it to close.
        ViewGroup viewGroup = smallGameBinding != null ? smallGameBinding.rootView2 : null;
        if (viewGroup != null) {
            viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActionCallback mIShowControl = SmallGameView.this.getMIShowControl();
                    if (mIShowControl != null) {
                        mIShowControl.onZoom();
                    }
                }
            });
        }
    }

    private final void clearSdkListener() {
        GameListener gameListener = GameSdk.getInstance().getGameListener();
        if (gameListener != null) {
            // Passes null to onRoundSettle on the SDK's current game listener, if one is set.
            gameListener.onRoundSettle(null);
        }
    }

    @Override // com.mz.luckygame.view.callback.GameViewCallback
    public void onUserUpdate(GameUserInfo gameUserInfo, boolean myOpen) {
    }

    @Override // com.mz.luckygame.view.callback.GameViewCallback
    public void onPlayersUpdate(final GamePlayersInfo gamePlayersInfo) {
        // Updates are ignored while the view has no parent.
        if (getParent() == null) {
            return;
        }
        final SmallGameBinding smallGameBinding = this.binding;
        // Bet totals are shown only while the latest raw status equals BETTING's ordinal, 0. The
        // check uses the status at call time, not when the runnable runs.
        if (smallGameBinding != null && this.status == GameStatus.BETTING.ordinal()) {
            postTagged(new Runnable() {
                @Override
                public final void run() {
                    StringBuilder sb = new StringBuilder();
                    sb.append(KeyboardDrawables.getString(SmallGameView.this, R.string.luck_small_bet));
                    sb.append(' ');
                    // The text is the bet label, a space, then the total bet count from
                    // getAll_bet_count.
                    sb.append((gamePlayersInfo != null ? Integer.valueOf(gamePlayersInfo.getAll_bet_count()) : null).intValue());
                    smallGameBinding.tvResultTip.setText(sb.toString());
                }
            });
        }
    }

    @Override // com.mz.luckygame.view.callback.GameViewCallback
    public void onBetResult(BetInfo betInfo) {
    }

    @Override // com.mz.luckygame.view.callback.GameViewCallback
    public void onRoundUpdate(final PlayInfo<GameRoundInfo> playInfo) {
        if (getParent() == null) {
            return;
        }
        // An update without round data is ignored entirely and leaves status unchanged.
        if (playInfo.getRoundBean() != null) {
            final int roundStatus = playInfo.getRoundBean().getStatus();
            // status is set before the duplicate check, so onPlayersUpdate follows the latest
            // status even when the update itself is dropped as a repeat.
            this.status = roundStatus;
            StringBuilder sb = new StringBuilder();
            sb.append(this.status);
            sb.append(' ');
            GameRoundInfo gameRoundInfo = this.lastRoundInfo;
            // Logs the new status and the kept round's status, or false when no round has been
            // kept yet.
            sb.append(gameRoundInfo != null ? Integer.valueOf(gameRoundInfo.getStatus()) : false);
            sb.append(' ');
            Log.d("curStatus", sb.toString());
            if (isDuplicateRound(playInfo.getRoundBean())) {
                return;
            }
            // Kept before posting, so a second identical update that arrives before the runnable
            // runs is already dropped.
            this.lastRoundInfo = playInfo.getRoundBean();
            postTagged(new Runnable() {
                @Override
                public final void run() {
                    // This uses the status of this update, together with the round data from
                    // this update. RESULT has no branch,
                    // so a round that arrives already settled changes nothing on screen.
                    if (roundStatus == GameStatus.BETTING.ordinal()) {
                        showBetting(playInfo.getRoundBean());
                        return;
                    }
                    if (roundStatus == GameStatus.DARWING.ordinal()) {
                        IGameInfo gameInfo = GameSdk.getInstance().getGameInfo();
                        Intrinsics.checkNotNullExpressionValue(gameInfo, "GameSdk.shared().gameConfigInfo");
                        long clearSeconds = 0;
                        IGameInfo.GameTimeInfo game_time_cfg = gameInfo.getGame_time_cfg();
                        if (game_time_cfg != null) {
                            clearSeconds = game_time_cfg.getClear_seconds();
                        }
                        // clear_seconds is the tail of the round left for showing the result.
                        // Example: left_seconds 8 and clear_seconds 3 keep the "?" placeholders
                        // for 5000 ms, then show the numbers. With no time config clearSeconds
                        // stays 0, so drawing lasts the whole remaining time.
                        if (playInfo.getRoundBean().getLeft_seconds() > clearSeconds) {
                            showDrawing(playInfo.getRoundBean(), (playInfo.getRoundBean().getLeft_seconds() - clearSeconds) * 1000);
                            return;
                        }
                        // At or below clear_seconds, the drawing phase is skipped. For example,
                        // left_seconds 2 with clear_seconds 3 shows the numbers at once.
                        showResult(playInfo.getRoundBean());
                    }
                }
            });
        }
    }

    /**
     * A round counts as a duplicate only when both its bout and its status equal those of
     * lastRoundInfo, so the same bout moving from betting to drawing passes. With no kept round,
     * the answer is false.
     */
    public final boolean isDuplicateRound(GameRoundInfo gameRoundInfo) {
        if (this.lastRoundInfo == null) {
            return false;
        }
        GameRoundInfo gameRoundInfo2 = this.lastRoundInfo;
        return (gameRoundInfo2 != null && gameRoundInfo2.getBout() == gameRoundInfo.getBout() && gameRoundInfo.getStatus() == this.lastRoundInfo.getStatus()) ? true : false;
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and removing on detach limits SDK callbacks to the time the view
        // is in a window.
        GameSdk.getInstance().addViewListener(this);
        clearSdkListener();
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GameSdk.getInstance().removeViewListener(this);
        // Stops any pending countdowns and queued UI work so that they cannot act on the view
        // after it has left the window.
        clearTimers();
    }

    @Override // android.view.View
    protected void onWindowVisibilityChanged(int visibility) {
        // Only defers to FrameLayout; visibility changes neither pause the timers nor stop
        // updates.
        super.onWindowVisibilityChanged(visibility);
    }
}
