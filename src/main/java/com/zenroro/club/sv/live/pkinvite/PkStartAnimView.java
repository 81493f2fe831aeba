/*
 * Plays the PK start banner over a lazily inflated view stub: two broadcaster panels slide in from
 * the sides alongside a Lottie animation. bind picks the two broadcasters by their setter flag and
 * fills avatars, names and a ready-time text, then takes one of two paths. A halfway join slides
 * in and hides as soon as the Lottie run ends, while a normal start slides in, counts down and on
 * finish slides out with Lottie reversed. Each animation method cancels the running Lottie and
 * panel animators and swaps the Lottie listener, so a later call overrides an earlier one. Hiding
 * goes through the stub's visibility and is reported to the stored DismissListener.
 */
package com.zenroro.club.sv.live.pkinvite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenroro.club.core.DensityAdapter;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.live.contract.DismissListener;
import com.zenroro.club.sv.live.contract.StubViewCallback;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class PkStartAnimView implements StubViewCallback<RoomPKStartResponse.RoomPKStartData> {


    private ViewStub stub;
    private View rootView; // 用于查找 inflate 后控件的根 View
    /**
     * Set before inflating so the stub is inflated only once; later binds reuse the cached views
     * below.
     */
    private boolean inflated = false;

    // 缓存 inflate 后的控件引用
    private LottieAnimationView startAnim;
    private LinearLayout hostLayout;
    private LinearLayout remoteLayout;
    private ImageView leftAvatar;
    private ImageView rightAvatar;
    private TextView leftName;
    private TextView rightName;
    private TextView timerText;

    // 倒计时
    private CountDownTimer countDownTimer;

    // translationX 动画
    private ObjectAnimator hostAnimator;
    private ObjectAnimator remoteAnimator;
    private ObjectAnimator extraAnimator;

    private DismissListener listener;


    /**
     * Only stores the stub and the anchor used to look up views; inflation is deferred to the
     * first bind.
     */
    @Override
    public void onViewStubInflated(ViewStub stub, View anchor) {
        this.stub = stub;
        this.rootView = anchor;
    }

    @Override
    public void bind(RoomPKStartResponse.RoomPKStartData data,DismissListener dismissListener) {
        // Stored even when this bind returns early for a missing broadcaster, in which case this
        // bind never calls it.
        this.listener = dismissListener;

        if (!inflated) {
            inflated = true;
            // Once inflated, ViewStub.setVisibility forwards to the inflated layout, which is how
            // later code shows and hides the banner through the stub.
            stub.inflate(); // inflate 到原位置
            // Views are looked up from the anchor, because after inflate the stub's place in the
            // hierarchy is taken by the inflated layout.
            startAnim = (LottieAnimationView) rootView.findViewById(R.id.pk_start_anim);
            hostLayout = (LinearLayout)rootView.findViewById(R.id.host_layout);
            remoteLayout = (LinearLayout)rootView.findViewById(R.id.remote_layout);
            leftAvatar = (ImageView)rootView.findViewById(R.id.dialog_room_pk_start_left_appface);
            rightAvatar = (ImageView)rootView.findViewById(R.id.dialog_room_pk_start_right_appface);
            leftName = (TextView) rootView.findViewById(R.id.dialog_room_pk_start_left_nickname);
            rightName = (TextView)rootView.findViewById(R.id.dialog_room_pk_start_right_nickname);
            timerText = (TextView)rootView.findViewById(R.id.dialog_room_pk_start_timer);

        }

        // 更新头像和名字
        RoomUserInfo left = null;
        RoomUserInfo right = null;
        // Setter value 1 marks the left side and every other entry becomes the right side; if
        // several match, the last one in the list wins.
        for (RoomUserInfo broadcaster : data.getBroadcaster()) {
            if (broadcaster.getSetter() == 1) {
                left = broadcaster;
            } else {
                right = broadcaster;
            }
        }
        // Without both sides the banner is left as it was, and no countdown or animation starts.
        if (left == null || right == null) return;

        // 重置
        stub.setAlpha(1f);
        stub.setVisibility(View.VISIBLE);
        // A countdown from an earlier bind is cancelled so its onFinish cannot start a slide-out
        // during this one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        ImageLoader.loadDefaultImage(leftAvatar, left.getAppface());
        leftName.setText(left.getNickname());
        ImageLoader.loadDefaultImage(rightAvatar, right.getAppface());
        rightName.setText(right.getNickname());
        // Shows the full ready time before the first tick, e.g. a ready time of 10 gives the
        // prefix followed by 10s.
        timerText.setText(String.valueOf(UserViewUtils.getString4(R.string.pk_start_countdown_time) + data.getReady_time() + "s"));

        // 播放 lottie + translationX 动画
        if (data.isHalfway()) {
            // Halfway join: no countdown is started, and the banner hides when the forward Lottie
            // run ends.
            slideInThenHide();
        } else {
            // Ticks every 1000 ms across ready_time seconds; onFinish runs once at the end and
            // starts the slide-out.
            countDownTimer = new CountDownTimer(data.getReady_time() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The extra 200 ms absorbs late ticks: with 9990 ms left it shows (9990 + 200)
                    // / 1000 = 10s instead of 9s.
                    timerText.setText(String.valueOf(UserViewUtils.getString4(R.string.pk_start_countdown_time) + (millisUntilFinished + 200) / 1000 + "s"));
                }

                @Override
                public void onFinish() {
                    slideOutAfterDelay();
                }
            }.start();
            slideIn();
        }
    }

    // ---- 动画 ----
    private void slideInThenHide() {
        // Listeners are removed before cancelling so the cancel cannot fire an earlier listener,
        // such as the slide-out one that hides the banner and calls onDismiss.
        startAnim.removeAllAnimatorListeners();
        if (startAnim.isAnimating()) {
            startAnim.cancelAnimation();
        }

        if (hostAnimator != null) {
            hostAnimator.cancel();
            hostAnimator = null;
        }
        if (remoteAnimator != null) {
            remoteAnimator.cancel();
            remoteAnimator = null;
        }
        if (extraAnimator != null) {
            extraAnimator.cancel();
            extraAnimator = null;
        }
        // A slide-out may have left the speed at -1, so it is reset before playing forward again.
        startAnim.setSpeed(1f); // 正向播放

        // 左侧：先移出屏外(负X)
        hostAnimator = ObjectAnimator.ofFloat(hostLayout, "translationX",
                -(DensityAdapter.dpToPx(64f) + hostLayout.getMeasuredWidth()), 0);

        // 右侧：先移出屏外(正X)
        remoteAnimator = ObjectAnimator.ofFloat(remoteLayout, "translationX",
                DensityAdapter.dpToPx(64f) + remoteLayout.getMeasuredWidth(), 0);

        // Both panels move from off-screen to 0 together over 500 ms; the offset is 64dp plus the
        // panel's measured width, e.g. 192 px at density 3 plus a 300 px panel starts the left
        // panel at -492 px.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(hostAnimator, remoteAnimator);
        set.setDuration(500);
        set.setInterpolator(new AccelerateDecelerateInterpolator());

        // Hiding follows the Lottie run, not the 500 ms panel set: its end or cancel calls
        // hideNow.
        startAnim.removeAllAnimatorListeners();
        startAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideNow();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hideNow();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        startAnim.playAnimation();
        set.start();
    }

    /**
     * Same slide-in as slideInThenHide, but with an empty Lottie listener, so the banner stays
     * shown after the Lottie run until the countdown finishes.
     */
    private void slideIn() {
        startAnim.removeAllAnimatorListeners();
        if (startAnim.isAnimating()){
            startAnim.cancelAnimation();
        }


        if (hostAnimator != null) {
            hostAnimator.cancel();
            hostAnimator = null;
        }
        if (remoteAnimator != null) {
            remoteAnimator.cancel();
            remoteAnimator = null;
        }
        if (extraAnimator != null) {
            extraAnimator.cancel();
            extraAnimator = null;
        }
        startAnim.setSpeed(1f); // 正向播放

        // 左侧：先移出屏外(负X)
        hostAnimator = ObjectAnimator.ofFloat(hostLayout, "translationX",
                -(DensityAdapter.dpToPx(64f) + hostLayout.getMeasuredWidth()), 0);

        // 右侧：先移出屏外(正X)
        remoteAnimator = ObjectAnimator.ofFloat(remoteLayout, "translationX",
                DensityAdapter.dpToPx(64f) + remoteLayout.getMeasuredWidth(), 0);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(hostAnimator, remoteAnimator);
        set.setDuration(500);
        set.setInterpolator(new AccelerateDecelerateInterpolator());

        startAnim.removeAllAnimatorListeners();
        startAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });


        set.start();
        startAnim.playAnimation();
    }

    /**
     * Lottie plays in reverse at once, while the panels wait 1000 ms and then slide out over 500
     * ms to the same off-screen offsets they entered from.
     */
    private void slideOutAfterDelay() {
        if (startAnim.isAnimating()){
            startAnim.cancelAnimation();
        }

        if (hostAnimator != null) {
            hostAnimator.cancel();
            hostAnimator = null;
        }
        if (remoteAnimator != null) {
            remoteAnimator.cancel();
            remoteAnimator = null;
        }
        if (extraAnimator != null) {
            extraAnimator.cancel();
            extraAnimator = null;
        }
        startAnim.setSpeed(-1f); // 反向播放

        // 从当前位置(0)移出屏外，跟来出现一样：左侧向左(负X)，右侧向右(正X)
        hostAnimator = ObjectAnimator.ofFloat(hostLayout, "translationX",
                0, -(DensityAdapter.dpToPx(64f) + hostLayout.getMeasuredWidth()));

        remoteAnimator = ObjectAnimator.ofFloat(remoteLayout, "translationX",
                0, DensityAdapter.dpToPx(64f) + remoteLayout.getMeasuredWidth());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(hostAnimator, remoteAnimator);
        set.setDuration(500);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setStartDelay(1000);

        // The stub is hidden and onDismiss is called when the reversed Lottie run ends or is
        // cancelled, whether or not the delayed panel slide-out has finished by then.
        startAnim.removeAllAnimatorListeners();

        startAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                stub.setVisibility(View.GONE);
                if (listener!=null){
                    listener.onDismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                stub.setVisibility(View.GONE);
                if (listener!=null){
                    listener.onDismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        set.start();
        startAnim.playAnimation();




    }

    /**
     * Reached from the halfway path's Lottie end or cancel callback; it stops any panel animators
     * still running and hides the banner at once, with no slide-out.
     */
    private void hideNow() {
        if (startAnim.isAnimating()){
            startAnim.cancelAnimation();
        }

        if (hostAnimator != null) {
            hostAnimator.cancel();
            hostAnimator = null;
        }
        if (remoteAnimator != null) {
            remoteAnimator.cancel();
            remoteAnimator = null;
        }
        if (extraAnimator != null) {
            extraAnimator.cancel();
            extraAnimator = null;
        }
        startAnim.removeAllAnimatorListeners();
        stub.setVisibility(View.GONE);
        if (listener!=null){
            listener.onDismiss();
        }
    }
}
