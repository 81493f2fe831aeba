/*
 * Shows a full-width, non-cancellable dialog that points the user to another way of paying. It
 * offers a discount action that follows the config's jump info, a customer-service link and a
 * close button, and each of them dismisses the dialog. A discount bubble shows the configured text
 * and floats up and down while the dialog is open. The views and the animation are set up in the
 * constructor, before any config is given, so setPayConfig fills in the bubble text afterwards.
 */
package com.zenroro.club.sv.pay.google;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.zenroro.club.sv.base.ui.view.bubbleview.BubbleTextView;
import com.zenroro.club.sv.bean.http.pay.PayConfig;
import com.zenroro.club.sv.ui.Navigator;
import com.beltetix.hila.R;

public class OtherPayDialog extends Dialog {
    BubbleTextView discountBubble;
    PayConfig payConfig;

    public OtherPayDialog(Context context) {
        super(context, R.style.msDialogTheme);
        initWindow();
    }

    /**
     * Content, size and click handlers are set only when the dialog has a window; otherwise no
     * views are bound.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_other_pay);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            initViews();

            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void initViews() {
        // Called from the constructor, when payConfig is still null, so the bubble text is
        // normally set later by setPayConfig.
        discountBubble = findViewById(R.id.tv_bubble);
        if (payConfig != null) {
            if (!TextUtils.isEmpty(payConfig.getDiscount())) {
                if (discountBubble != null) {
                    discountBubble.setText("" + payConfig.getDiscount());
                }
            }
        }
        View tvCharge = findViewById(R.id.tv_discont_charge);
        TextView tvAskService = findViewById(R.id.tv_ask_service);
        View ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump is followed only when a config with jump info has been set; the dialog
                // is dismissed in either case.
                if (payConfig != null && payConfig.getJumpInfo() != null) {
                    Navigator.handleIconClick(getContext(), payConfig.getJumpInfo());
                }
                dismiss();
            }
        });

        tvAskService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openCustomerService(getContext());
                dismiss();
            }
        });
        // Starts the bubble animation as soon as the views are bound, before show() is called.
        startAnimation();
    }

    /**
     * Stores the config and writes its discount into the bubble; an empty or null discount leaves
     * the bubble text unchanged.
     */
    public void setPayConfig(PayConfig payConfig) {
        this.payConfig = payConfig;
        if (payConfig != null) {
            if (!TextUtils.isEmpty(payConfig.getDiscount())) {
                if (discountBubble != null) {
                    discountBubble.setText("" + payConfig.getDiscount());
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private ObjectAnimator animator;

    public void startAnimation() {
        if (animator == null) {
            // Moves the bubble from -10 to 16 and back to -10 pixels on the Y axis, one cycle
            // every 1500 ms, repeating until cancelled.
            PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("translationY", -10, 16, -10);
            animator = ObjectAnimator.ofPropertyValuesHolder(discountBubble, holder).setDuration(1500);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // A running animator is cancelled first, so repeated calls restart the cycle rather than
        // skip it.
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels the looping animation after dismissal so it stops with the dialog.
        stopAnimation();
    }

    public void stopAnimation() {
        if (animator != null && discountBubble != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}
