/*
 * Frame layout that inflates the first-pay layout into itself and keeps references to its bubble
 * text and Lottie animation view; no data is bound in the code shown.
 */
package com.zenroro.club.sv.find.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenroro.club.sv.base.ui.view.bubbleview.BubbleTextView;
import com.beltetix.hila.R;

public class HomeFirstPayVIew extends FrameLayout {

    private BubbleTextView bubbleText;
    private LottieAnimationView lottieView;

    public HomeFirstPayVIew(Context context) {
        this(context, null);
    }

    public HomeFirstPayVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFirstPayVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // The inflated layout is attached as children of this view, so the ids below are looked up
        // inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_first_pay,this,true);
        bubbleText = findViewById(R.id.tv_bubble);
        lottieView = findViewById(R.id.first_lot);


    }

}
