/*
 * Shows a brief arrival banner for a chat-room user. showUserInfo hides any banner still up, fills
 * level, nickname and message text and picks a background; animateIn then slides the layout in and
 * schedules hideTask to set it GONE after displayMillis. With a name plate the bubble image is
 * loaded through Glide and animateIn waits for the load to finish or fail; otherwise it runs at
 * once. bubbleLoadId, shared by calls and Glide callbacks, lets only the newest load touch the
 * background.
 */
package com.zenroro.club.sv.live.ui.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenroro.club.core.DensityAdapter;
import com.zenroro.club.sv.base.ui.view.ninepatch.NinePatchUtil;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.zenroro.club.sv.gift.widget.AnimUtils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class RoomInLevelLayout extends LinearLayout {
    private TextView levelText;
    private TextView nicknameText;
    private TextView royalMsgText;
    private LinearLayout levelLayout;
    private FrameLayout bubbleLayout;
    private Context context;

    /**
     * Milliseconds the banner stays visible before hideTask runs.
     */
    private int displayMillis = 3000;
    /**
     * Generation counter for background loads; each setBubbleBackground call increments it and so
     * makes every earlier pending load stale.
     */
    private int bubbleLoadId;

    public RoomInLevelLayout(Context context) {
        super(context);
        initViews(context);
    }

    public RoomInLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RoomInLevelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.roomin_level_layout, this, true);
        bubbleLayout = root.findViewById(R.id.wel_warp_bubble);
        levelLayout = (LinearLayout) root.findViewById(R.id.room_in_level_parent);
        levelText = root.findViewById(R.id.room_in_level_text);
        nicknameText = root.findViewById(R.id.room_in_level_nickname);
        royalMsgText = root.findViewById(R.id.room_in_level_royal_msg);
    }

    private void setBubbleBackground(final View v, String url, final int defaultBg) {
        // The callbacks compare this captured value with the counter and return if a newer call
        // came since, e.g. load 4 finishing after call 5 is dropped.
        final int loadId = ++bubbleLoadId;
        // Empty or null url clears the background and starts no animation, so the caller must call
        // animateIn itself.
        if (TextUtils.isEmpty(url)) {
            v.setBackground(null);
        } else {
            RequestBuilder<Bitmap> rb = Glide.with(context).asBitmap();
            rb.load(url);
            rb.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
            rb.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (loadId != bubbleLoadId) {
                        return;
                    }
                    // A null nine-patch result falls back to defaultBg, as a failed load does.
                    NinePatchDrawable nd = NinePatchUtil.createDrawable(v.getResources(), resource, null);
                    if (nd != null) {
                        v.setBackground(nd);
                    } else {
                        v.setBackgroundResource(defaultBg);
                    }
                    animateIn();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (loadId != bubbleLoadId) {
                        return;
                    }
                    v.setBackgroundResource(defaultBg);
                    animateIn();
                }
            });
        }
    }

    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            RoomInLevelLayout.this.setVisibility(GONE);
        }
    };

    private void animateIn() {
        // translationX runs from -getWidth() to 0, so the layout enters from one full width to its
        // left, and the overshoot makes it pass 0 briefly before settling.
        ObjectAnimator set1 = AnimUtils.translationX(this, -RoomInLevelLayout.this.getWidth(), 0, 350, new OvershootInterpolator());
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is restored here because hide and hideTask leave the view GONE, and
                // alpha is reset to opaque; the timer starts with the animation, so displayMillis
                // counts from the slide-in.
                RoomInLevelLayout.this.setVisibility(View.VISIBLE);
                RoomInLevelLayout.this.setAlpha(1.0f);
                RoomInLevelLayout.this.postDelayed(hideTask, displayMillis);
            }
        });
        set1.start();
    }

    public void hide() {
        // Cancels a pending hideTask first, so a timer from an earlier banner cannot fire during
        // the next one.
        removeCallbacks(hideTask);
        this.setVisibility(GONE);
    }

    public void showUserInfo(ChatRoomUserInfoResponse.ChatBaseRoomInfo info) {
        this.hide();
        UserViewUtils.setLevelBadge(levelText, info.getSex(), info.getLevel());
        levelText.setText(String.valueOf(info.getLevel()));
        nicknameText.setText(info.getNickname());
        // TextUtils.isEmpty covers null too; either case shows the default arrival string.
        if (!TextUtils.isEmpty(info.getRoyal_msg()))
            royalMsgText.setText(info.getRoyal_msg());
        else
            royalMsgText.setText(UserViewUtils.getString(R.string.live_new_user_enter_room));

        // Name-plate path: padding makes room inside the image bubble, levelLayout loses its
        // background, and animateIn is left to the load callbacks.
        if (info.getUser_honor() != null && info.getUser_honor().getName_plade() != null) {
            bubbleLayout.setPadding(DensityAdapter.dpToPx(35), 0, DensityAdapter.dpToPx(25), DensityAdapter.dpToPx(12));
            levelLayout.setBackground(null);
            setBubbleBackground(bubbleLayout, info.getUser_honor().getName_plade().getWebp(), R.drawable.nim_message_item_right);
        } else {
            String bg = info.getLevelBgColor();
            bubbleLayout.setPadding(0, 0, 0, 0);
            // The empty url still increments bubbleLoadId, so a name-plate load from an earlier
            // call cannot later replace this cleared background.
            setBubbleBackground(bubbleLayout, "", R.drawable.nim_message_item_right);
            // Any other color value, including null, leaves levelLayout with the background it had
            // before.
            if ("green".equals(bg)) {
                levelLayout.setBackground(context.getResources().getDrawable(R.drawable.roomin_boy_bg1));
            } else if ("blue".equals(bg)) {
                levelLayout.setBackground(context.getResources().getDrawable(R.drawable.roomin_boy_bg2));
            } else if ("purple".equals(bg)) {
                levelLayout.setBackground(context.getResources().getDrawable(R.drawable.roomin_boy_bg3));
            } else if ("red".equals(bg)) {
                levelLayout.setBackground(context.getResources().getDrawable(R.drawable.roomin_boy_bg4));
            } else if ("pink".equals(bg)) {
                levelLayout.setBackground(context.getResources().getDrawable(R.drawable.roomin_girl_bg));
            }
            animateIn();
        }
    }

}
