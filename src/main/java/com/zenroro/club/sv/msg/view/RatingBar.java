/*
 * Draws a row of tappable star images and reports the star tapped as the rating. The constructor
 * reads the star count, size, spacing and two drawables from XML attributes, then creates one
 * ImageView per star, tagged with its position starting at 1. A tap fills the stars up to the
 * tapped one, plays a short shrink-and-restore animation and notifies the listener.
 * setDefaultRating applies the same fill without notifying anyone.
 */
package com.zenroro.club.sv.msg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;


import java.util.ArrayList;
import java.util.List;

public class RatingBar extends LinearLayout implements View.OnClickListener {

    private int starCount;
    private int starMargin;
    private int starHeight;
    private int starWidth;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private RatingChangeListener ratingChangeListener;
    private List<ImageView> starViews;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        loadAttributes(context, typedArray);
        initStars();
    }

    private void loadAttributes(Context context, TypedArray typedArray) {
        // Sets 10dp of padding on every side, replacing any padding given in XML.
        int dp = ScreenUtil.dip2px(10);
        setPadding(dp, dp, dp, dp);
        // attribute indices: 0 unselected src, 1 selected src, 2 height, 3 count, 4 margin, 5 width
        starCount = typedArray.getInt(3, 5);
        starMargin = typedArray.getDimensionPixelSize(4, ScreenUtil.dip2px(5));
        // starWidth and starHeight are still 0 when used as defaults here, and initStars treats 0
        // as WRAP_CONTENT.
        starWidth = typedArray.getDimensionPixelSize(5, starWidth);
        starHeight = typedArray.getDimensionPixelSize(2, starHeight);
        // A drawable is loaded only when its attribute is set; otherwise it stays null, and stars
        // in that state show no image.
        selectedDrawable = typedArray.hasValue(1) ? ContextCompat.getDrawable(context, typedArray.getResourceId(1,R.drawable.icon_comment_star_sel)) : null;
        unselectedDrawable = typedArray.hasValue(0) ? ContextCompat.getDrawable(context, typedArray.getResourceId(0,R.drawable.icon_comment_star_nor)) : null;
        typedArray.recycle();
    }

    private void initStars() {
        starViews = new ArrayList<>();

        // Clearing the children first keeps stars from being added twice if this method runs
        // again.
        removeAllViews();
        for (int i = 1; i <= starCount; i++) {
            ImageView imageView = new ImageView(getContext());
            // Every star starts with the selected image until a tap or setDefaultRating changes
            // it.
            imageView.setImageDrawable(selectedDrawable);
            LayoutParams params = new LayoutParams(starWidth == 0 ? LayoutParams.WRAP_CONTENT : starWidth, starHeight == 0 ? LayoutParams.WRAP_CONTENT : starHeight);
            if (i != 1)
                params.leftMargin = starMargin;
            imageView.setLayoutParams(params);
            // The tag holds the star's 1-based position, which onClick and setDefaultRating
            // compare against the rating.
            imageView.setTag(i);
            imageView.setOnClickListener(this);
            addView(imageView);
            starViews.add(imageView);
        }
    }

    @Override
    public void onClick(final View v) {
        for (ImageView starView : starViews) {
            // Tapping star 3 of 5 selects stars 1 to 3 and unselects stars 4 and 5.
            starView.setImageDrawable((Integer) starView.getTag() <= (Integer) v.getTag() ? selectedDrawable : unselectedDrawable);
        }
        // The tapped star shrinks to 80% over 300 ms, then grows back to full size over another
        // 300 ms.
        v.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                v.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
            }
        }).start();
    	if(ratingChangeListener != null) {
    		ratingChangeListener.onRatingChanged(this,(int)v.getTag());
    	}
    }

    public void setDefaultRating(int rating){
        // With no stars nothing happens. A rating of 0 or less unselects every star, a rating
        // above starCount selects every star, and the listener is never called.
        if(starViews == null || starViews.size() == 0) return;
    	for(ImageView starView : starViews) {
    		starView.setImageDrawable((Integer) starView.getTag() <= rating ? selectedDrawable : unselectedDrawable);
    	}
    }

	public void setRatingChangeListener(RatingChangeListener ratingChangeListener) {
		this.ratingChangeListener = ratingChangeListener;
	}



	public interface RatingChangeListener{
		void onRatingChanged(RatingBar ratingBar, int rating);
	}
}
