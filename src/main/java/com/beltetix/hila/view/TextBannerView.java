/*
 * Shows a list of strings one at a time in a ViewFlipper that advances itself on a timer, with
 * text style, gravity, animation direction and timing read from XML attributes at construction. A
 * single AutoScrollRunnable posted on the view drives the flips. startScrolling and stopScrolling
 * guard it with isRunning, and the attach and detach callbacks toggle isDetached, so scrolling
 * stops off-window and resumes on reattach. setDatas and setDatasWithDrawableIcon rebuild the
 * flipper children with one child per string in list order, which lets a click map the displayed
 * child index straight back to its string.
 */
package com.beltetix.hila.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltetix.hila.R;

import java.util.List;

public class TextBannerView extends RelativeLayout {

    private ViewFlipper flipper;

    /**
     * Held by reference; the click handler indexes it by displayed child, so it must stay in step
     * with the children built from it.
     */
    private  List<String> datas;

    private boolean isDetached;


    /**
     * Wait before the first flip; later flips come every flipInterval plus animDuration.
     */
    private int flipInterval = 1500;//单位毫秒

    private boolean singleLine = false;

    private int textColor = Color.BLACK;

    /**
     * Kept in sp, since styleTextView passes it to setTextSize without a unit.
     */
    private int textSize = 16;//sp

    private int gravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;

    private boolean hasAnimation = false;

    private int animationStyle = 0;

    private int inAnimRes = R.anim.anim_right_in;

    private int outAnimRes = R.anim.anim_left_out;

    private int animDuration = 1500;//ms

    /**
     * -1 is only a starting value; initAttributes always maps it to one of three flag sets.
     */
    private int paintFlags = -1;

    /**
     * Holds the raw attribute value until initAttributes maps 1 to 3 onto Typeface styles; 0 stays
     * 0, which equals Typeface.NORMAL.
     */
    private int textStyle = 0;

    private AutoScrollRunnable scrollRunnable = new AutoScrollRunnable();

    private boolean isRunning;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextBannerViewStyle, defStyleAttr, 0);

        // Indices are positions within R.styleable.TextBannerViewStyle: 0 duration, 1 animation
        // style, 2 paint flags, 3 gravity, 4 interval, 5 single line, 6 color, 7 size, 8 text
        // style.
        flipInterval = typedArray.getInteger(4, flipInterval);
        singleLine = typedArray.getBoolean(5, false);
        textColor = typedArray.getColor(6,textColor);
        if(typedArray.hasValue(7)){
            textSize = (int)typedArray.getDimension(7,textSize);
            // getDimension returns pixels, so dividing by scaledDensity converts back to sp with
            // rounding: 48 px at scaledDensity 3 gives (int)(16 + 0.5) = 16.
            textSize = (int) (textSize / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        }
        int gravityAttr = typedArray.getInt(3, 0);
        // Values other than 0 to 2 keep the left, vertically centered default.
        switch (gravityAttr){
            case 0:
                gravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT;
                break;
        }
        if(typedArray.hasValue(0)){
            animDuration = typedArray.getInt(0,animDuration);
        }
        // hasAnimation only records whether the attribute was given; without it, or with a style
        // outside 0 to 3, the right-in/left-out pair is used.
        hasAnimation = typedArray.hasValue(1);
        animationStyle = typedArray.getInt(1, animationStyle);

        if(hasAnimation) {
            switch (animationStyle) {
                case 0:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_right_in;
            outAnimRes = R.anim.anim_left_out;
        }
        paintFlags = typedArray.getInt(2, paintFlags);
        // 0 gives strike-through, 1 gives underline, and anything else, including the -1 default,
        // gives only anti-aliasing; styleTextView later replaces all paint flags with this value.
        switch (paintFlags){
            case 0:
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG;
                break;
            case 1:
                paintFlags = Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG;
                break;
            default:
                paintFlags = Paint.ANTI_ALIAS_FLAG;
        }
        textStyle = typedArray.getInt(8, textStyle);
        switch (textStyle){
            case 1:
                textStyle = Typeface.BOLD;
                break;
            case 2:
                textStyle = Typeface.ITALIC;
                break;
            case 3:
                textStyle = Typeface.BOLD_ITALIC;
                break;
        }

        typedArray.recycle();

        flipper = new ViewFlipper(getContext());
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        flipper.setLayoutParams(params);
        addView(flipper);

        // Runs during construction, before the view is attached. View.postDelayed queues the
        // runnable until attach, and the later onAttachedToWindow call finds isRunning already
        // true, so no second runnable is posted.
        startScrolling();

        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed child index equals the string index because both setters add
                // exactly one child per string, in order.
                int position = flipper.getDisplayedChild();
                if(itemClickListener != null && isNotEmpty(datas)){
                    itemClickListener.onItemClick(datas.get(position), position);
                }

            }
        });
    }

    /**
     * Null and size zero both count as empty.
     */
    public static <T> boolean isEmpty(List<T> list){
        if(list == null || list.size() == 0){
            return true;
        }
        return false;
    }

    public static <T> boolean isNotEmpty(List<T> list){
        return !isEmpty(list);
    }


    private void setAnimations(int animIn, int animOut){
        // Fresh animations are loaded on every tick, and animDuration overrides the duration set
        // in the resource.
        Animation in = AnimationUtils.loadAnimation(this.getContext(), animIn);
        in.setDuration(animDuration);
        flipper.setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(this.getContext(), animOut);
        out.setDuration(animDuration);
        flipper.setOutAnimation(out);
    }

    private void styleTextView(TextView textView, int position){
        textView.setText(datas.get(position));
        textView.setSingleLine(singleLine);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setGravity(gravity);
        textView.getPaint().setFlags(paintFlags);
        textView.setTypeface(null, textStyle);
    }

    public void startScrolling(){
        // Both flags must allow it: isRunning prevents a second queued runnable, and isDetached
        // keeps a detached view from restarting.
        if(!isRunning && !isDetached){
            isRunning = true;
            this.postDelayed(scrollRunnable, flipInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isDetached = false;
        this.startScrolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetached = true;
        stopScrolling();
    }

    public void stopScrolling(){
        if(isRunning){
            // Removing the pending runnable keeps a later startScrolling from leaving two
            // runnables queued at once.
            this.removeCallbacks(scrollRunnable);
            isRunning = false;
        }
    }

    /**
     * Old children are always removed; new ones are built only for a non-empty list, one TextView per string.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        flipper.removeAllViews();
        if(isNotEmpty(datas)){
            for (int i = 0; i < this.datas.size(); i++) {
                TextView textView = new TextView(getContext());
                styleTextView(textView, i);
                flipper.addView(textView, i);
            }
        }
    }

    //添加文字旁的图片
    public void setDatasWithDrawableIcon(List<String> datas, Drawable icon, int iconSize, int iconGravity) {
        this.datas = datas;
        //flipper中移除掉之前的view子元素
        flipper.removeAllViews();
        // As with setDatas, a null or empty list still clears the old children before returning.
        if(isEmpty(datas)){
            return;
        }

        for (int i = 0; i < this.datas.size(); i++) {
            TextView textView = new TextView(getContext());
            styleTextView(textView, i);
            //icon
            textView.setCompoundDrawablePadding(8);
            // iconSize is taken in dp and rounded to pixels: 20 at density 2.0 gives (int)(40 +
            // 0.5) = 40. The same Drawable object gets these bounds and is set on every TextView.
            int diySize = (int) (iconSize*getResources().getDisplayMetrics().density+0.5f);
            icon.setBounds(0, 0, diySize, diySize);
            // Only these four Gravity values place the icon; any other value leaves the text
            // without one.
            if (iconGravity == Gravity.LEFT) {
                textView.setCompoundDrawables(icon,null,null,null);
            }else if (iconGravity == Gravity.TOP) {
                textView.setCompoundDrawables(null,icon,null,null);
            }else if (iconGravity == Gravity.RIGHT) {
                textView.setCompoundDrawables(null,null,icon,null);
            }else if (iconGravity == Gravity.BOTTOM) {
                textView.setCompoundDrawables(null,null,null,icon);
            }
            // Each TextView is wrapped in a horizontal LinearLayout with the banner's gravity, so
            // flipper children here are layouts rather than TextViews; click positions still match
            // list indices.
            LinearLayout layout = new LinearLayout(this.getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(gravity);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(textView,imgParams);

            flipper.addView(layout, i);
        }
    }

    private class AutoScrollRunnable implements Runnable{
        @Override
        public void run() {
            // Each tick flips and reposts itself. With the 1500 ms defaults for both values, the
            // first flip comes after 1500 ms and then one every 3000 ms.
            if(isRunning){
                setAnimations(inAnimRes,outAnimRes);
                flipper.showNext();
                postDelayed(this, flipInterval+animDuration);
            }else {
                stopScrolling();
            }
        }
    }


    /**
     * Null means clicks are ignored.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String data, int position);
    }

    public void setItemOnClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

}
