/*
 * Ticker widget in which a ViewFlipper, inflated from a layout, cycles through one bold, centred,
 * single-line white 12sp TextView per string, using the marquee in and out animations. Flipping
 * starts at construction, so setData only has to replace the children. Clicks report the tapped
 * view and its index to the listener passed in with the data.
 */
package com.zenroro.club.sv.live.ui.live.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.beltetix.hila.R;

import java.util.List;

public class MarqueeTextView extends LinearLayout {
    private Context context;
    private ViewFlipper viewFlipper;
    private View flipperRoot;
    private List<String> items;
    private ItemClickListener itemClickListener;

    /**
     * Delegates to the two-argument constructor, which already sets context and runs init.
     */
    public MarqueeTextView(Context context) {
        this(context, null);
        this.context = context;
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated with no parent, so the LayoutParams below decide its size inside this layout.
        flipperRoot = LayoutInflater.from(context).inflate(R.layout.layout_viewflipper, null);
        viewFlipper = (ViewFlipper) flipperRoot.findViewById(R.id.viewflipper);
        viewFlipper.setInAnimation(context, R.anim.marquee_in);
        viewFlipper.setOutAnimation(context, R.anim.marquee_out);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(flipperRoot, params);
        // Flipping is started once here, before any items are added.
        viewFlipper.startFlipping();
    }

    /**
     * Rebuilds all children from items. A null or empty list returns early and leaves the previous
     * children in place.
     */
    private void populateViews() {
        if(items==null||items.size()==0)
            return;
        viewFlipper.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Captured per item so each click listener reports its own index; for example, the
            // third string reports 2.
            final int position = i;
            TextView textView = new TextView(context);
            textView.setText(items.get(position));
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(textView, position);
                    }
                }
            });
            viewFlipper.addView(textView);
        }
    }

    /**
     * Removes the current text views but keeps items and the listener.
     */
    public void clearViews() {
        if (flipperRoot != null && viewFlipper != null) {
            viewFlipper.removeAllViews();
        }
    }

    /**
     * Stores the list and listener, then rebuilds the children from the list.
     */
    public void setData(List<String> items, ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
        populateViews();
    }

    /**
     * location is the index of the clicked string in the list passed to setData.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int location);
    }

}
