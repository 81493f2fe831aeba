/*
 * Drives a room's flower-gift controls: a send area, four fixed-count send buttons, a tips label
 * and a MotionLayout that reveals the buttons. Construction refreshes the daily tip flag, fetches
 * the views, then binds labels and listeners. A tap sends one flower through container.proxy, a
 * long press expands the MotionLayout, and each button sends a batch. Every send uses the gift
 * read from GiftCache at click time. The tip flag and its timestamp in UserSession settings are
 * shared by all paths; the first tap or long press after the flag is set collapses the label and
 * clears the flag.
 */
package com.zenroro.club.sv.room.flower;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.cache.GiftCache;

public class FlowerGiftPanel {

    /**
     * Layout searched by findViews; it must contain every id looked up there.
     */
    protected View rootView;
    /**
     * Its proxy sends every gift message this panel produces.
     */
    protected Container container;
    private TextView tipsView;
    private ImageView flowerImage;
    private View sendFlowerLayout;
    private MotionLayout motionLayout;
    private Button flower9Button, flower99Button, flower199Button, flower520Button;
    /**
     * Set true once a long press has expanded the MotionLayout, and set false again by
     * resetMotionLayout.
     */
    public boolean longClicked = false;
    /**
     * Both fields are stored before init runs, because findViews reads rootView and the bound
     * listeners use container.
     */
    public FlowerGiftPanel(Container container, View rootView, Context context){
        this.rootView = rootView;
        this.container = container;
        init();
    }
    /**
     * Order matters. The tip flag is refreshed before bindFlowerData reads it, and findViews must
     * fill the view fields before bindFlowerData dereferences them.
     */
    private void init(){
        updateTipsTime();
        //设置送花按钮
        findViews();
        bindFlowerData();
    }

    /**
     * Passes two values to TimeUtil.checkIsTimeOut: the saved tip timestamp (or the current time
     * when none is saved) and a 24-hour span of 86,400,000 ms. When that reports a time-out, the
     * timestamp is reset to now and the tip flag is set again, so the label is shown in full.
     */
    private void updateTipsTime() {
        if(TimeUtil.checkIsTimeOut(UserSession.getInstance().getSettings().getLong("isShowFlowerTime", System.currentTimeMillis()),
                86400000L)){
            UserSession.getInstance().getSettings().putLong("isShowFlowerTime",System.currentTimeMillis());
            UserSession.getInstance().getSettings().putBoolean("isShowFlowerTips",true);
        }

    }

    private void bindFlowerData(){

        // Button labels come from the first four entries of the cached flower's count list, index
        // 0 to 3 in button order. Labels keep their layout text when the flower or the list is
        // missing.
        if(GiftCache.getInstance().getFlower() != null && GiftCache.getInstance().getFlower().getNum() != null){
            flower9Button.setText("+"+String.valueOf(GiftCache.getInstance().getFlower().getNum().get(0)));
            flower99Button.setText("+"+String.valueOf(GiftCache.getInstance().getFlower().getNum().get(1)));
            flower199Button.setText("+"+String.valueOf(GiftCache.getInstance().getFlower().getNum().get(2)));
            flower520Button.setText("+"+String.valueOf(GiftCache.getInstance().getFlower().getNum().get(3)));
        }

        // When the tip was already dismissed, the label starts collapsed to a 48 dp square with no
        // text. That is the same state the first tap or long press leaves behind.
        if(!UserSession.getInstance().getSettings().getBoolean("isShowFlowerTips", true)){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tipsView.getLayoutParams();
            layoutParams.width = layoutParams.height = ScreenUtil.dip2px(48f);
            layoutParams.height = ScreenUtil.dip2px(48f);
            tipsView.setText("");
            tipsView.setLayoutParams(layoutParams);
        }

        // Tap on the send area sends a single flower.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("analy_send_single_flower", ""+ UserLoginInfo.getInstance().getSex());
                // Flag and timestamp are written before the animation starts. A second tap during
                // the 300 ms shrink therefore takes the else branch and sends at once.
                if(UserSession.getInstance().getSettings().getBoolean("isShowFlowerTips", true)){
                    UserSession.getInstance().getSettings().putLong("isShowFlowerTime",System.currentTimeMillis());
                    UserSession.getInstance().getSettings().putBoolean("isShowFlowerTips",false);
                    // Shrinks only the label width, from its current measured width to 48 dp; the
                    // height is set when the animation ends.
                    ValueAnimator animator = ValueAnimator.ofFloat(tipsView.getWidth(), ScreenUtil.dip2px(48f));
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            float cur = (Float) valueAnimator.getAnimatedValue();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tipsView.getLayoutParams();
                            layoutParams.width = (int) cur;
                            tipsView.setLayoutParams(layoutParams);
                        }
                    });
                    animator.setDuration(300);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Finishes the collapse to a 48 dp square with no text, then sends the
                            // one flower this first tap deferred.
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tipsView.getLayoutParams();
                            layoutParams.height = ScreenUtil.dip2px(48f);
                            tipsView.setText("");
                            tipsView.setLayoutParams(layoutParams);
                            // The cache is read again here because the send happens after the
                            // animation, not at tap time; a missing flower means nothing is sent.
                            if (GiftCache.getInstance().getFlower() == null) {
                                return;
                            }
                            container.proxy.sendGiftMessage(GiftCache.getInstance().getFlower().getGiftid(), 1, GiftCache.getInstance().getFlower().getCoin(), GiftCache.getInstance().getFlower().getName(), false);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();

                }else if (GiftCache.getInstance().getFlower() != null) {
                    container.proxy.sendGiftMessage(GiftCache.getInstance().getFlower().getGiftid(), 1, GiftCache.getInstance().getFlower().getCoin(), GiftCache.getInstance().getFlower().getName(),false);
                }

            }
        };
        // Long press reveals the batch buttons and never sends a gift itself.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // First long press while the tip shows collapses the label at once and pops the
                // send area from 70% to full scale in 150 ms. Only after that does it expand the
                // MotionLayout and set longClicked.
                if(UserSession.getInstance().getSettings().getBoolean("isShowFlowerTips", true)){
                    UserSession.getInstance().getSettings().putLong("isShowFlowerTime",System.currentTimeMillis());
                    UserSession.getInstance().getSettings().putBoolean("isShowFlowerTips",false);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tipsView.getLayoutParams();
                    layoutParams.width = ScreenUtil.dip2px(48f);
                    layoutParams.height = ScreenUtil.dip2px(48f);
                    tipsView.setText("");
                    tipsView.setLayoutParams(layoutParams);
                    PropertyValuesHolder propertyValuesHolder_x = PropertyValuesHolder.ofFloat("scaleX" , 0.7f, 1f);
                    PropertyValuesHolder propertyValuesHolder_y = PropertyValuesHolder.ofFloat("scaleY" , 0.7f, 1f);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(sendFlowerLayout, propertyValuesHolder_x, propertyValuesHolder_y);
                    objectAnimator.setDuration(150);
                    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    objectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            longClicked = true;
                            motionLayout.transitionToEnd();
                            Analytics.logEvent("analy_long_click_show_flowers", ""+ UserLoginInfo.getInstance().getSex());
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    objectAnimator.start();
                }else{
                    // Without a tip the layout expands at once, and no analytics event is logged
                    // on this path.
                    motionLayout.transitionToEnd();
                    longClicked = true;
                }
                // Returning true marks the long press as consumed, so Android does not also
                // deliver a click to the tap listener for the same press.
                return true;
            }
        };

        // Batch send from the four buttons. The count sent is fixed per view id (9, 99, 199 or
        // 520) and does not follow the label text set from getNum.
        View.OnClickListener flowerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String evnetName = "";
                // No cached flower means no send and no analytics event.
                if (GiftCache.getInstance().getFlower() == null) {
                    return;
                }
                switch (view.getId()){
                    case R.id.iv_flower_9:
                        container.proxy.sendGiftMessage(GiftCache.getInstance().getFlower().getGiftid(), 9, GiftCache.getInstance().getFlower().getCoin(), GiftCache.getInstance().getFlower().getName(),false);
                        evnetName = "analy_send_single_flowers_9";
                        break;
                    case R.id.iv_flower_99:
                        container.proxy.sendGiftMessage(GiftCache.getInstance().getFlower().getGiftid(), 99, GiftCache.getInstance().getFlower().getCoin(), GiftCache.getInstance().getFlower().getName(),false);
                        evnetName = "analy_send_single_flowers_99";
                        break;
                    case R.id.iv_flower_199:
                        container.proxy.sendGiftMessage(GiftCache.getInstance().getFlower().getGiftid(), 199, GiftCache.getInstance().getFlower().getCoin(), GiftCache.getInstance().getFlower().getName(),false);
                        evnetName = "analy_send_single_flowers_199";
                        break;
                    case R.id.iv_flower_520:
                        container.proxy.sendGiftMessage(GiftCache.getInstance().getFlower().getGiftid(), 520, GiftCache.getInstance().getFlower().getCoin(), GiftCache.getInstance().getFlower().getName(),false);
                        evnetName = "analy_send_single_flowers_520";
                        break;
                    // Any other view id returns before logging, so only a real send produces an
                    // event.
                    default:
                        return;
                }
                // The event name records which batch was sent, with the user's sex as its value;
                // for example, tapping the 99 button logs analy_send_single_flowers_99.
                Analytics.logEvent(evnetName, ""+UserLoginInfo.getInstance().getSex());
            }
        };
        // The send area carries both the tap and long-press listeners. The four batch buttons
        // share one listener and are told apart by view id.
        sendFlowerLayout.setOnClickListener(clickListener);
        sendFlowerLayout.setOnLongClickListener(longClickListener);
        flower9Button.setOnClickListener(flowerClickListener);
        flower99Button.setOnClickListener(flowerClickListener);
        flower199Button.setOnClickListener(flowerClickListener);
        flower520Button.setOnClickListener(flowerClickListener);

    }


    /**
     * Every lookup reads rootView, so this runs only after the constructor has stored it.
     */
    private void findViews() {
        tipsView = rootView.findViewById(R.id.tv_flower_tips);
        flowerImage = rootView.findViewById(R.id.iv_gift_flower);
        sendFlowerLayout = rootView.findViewById(R.id.cl_send_flower);
        motionLayout = rootView.findViewById(R.id.motion_flower_item_layout);
        flower9Button = rootView.findViewById(R.id.iv_flower_9);
        flower99Button = rootView.findViewById(R.id.iv_flower_99);
        flower199Button = rootView.findViewById(R.id.iv_flower_199);
        flower520Button = rootView.findViewById(R.id.iv_flower_520);

    }

    //使motionLayout 回归初始状态
    public void resetMotionLayout(){
        // The flag is cleared before the reverse transition starts, so readers see the panel as
        // closing right away.
        longClicked = false;
        motionLayout.transitionToStart();
        // One-shot listener: it removes itself when a transition completes, so no listener stays
        // on the layout once the reset finishes.
        motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // The qualified field is needed because the callback parameter has the same name.
                FlowerGiftPanel.this.motionLayout.setTransitionListener(null);
            }
        });
    }

}
