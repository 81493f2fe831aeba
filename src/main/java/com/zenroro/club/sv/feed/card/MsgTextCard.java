/*
 * Renders a greeting message card whose selected state comes from the ItemCallback. updateViews
 * shows either the subtitle or a start tip, based on a device version check. It gives ids starting
 * with u their own style and shortens long messages when the card is not selected. A click reports
 * the card's position to the callback.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenroro.club.sv.feed.card.model.GreetCardItem;
import com.zenroro.club.sv.util.DeviceInfo;
import com.zenroro.club.sv.util.text.TextCheck;
import com.beltetix.hila.R;

public class MsgTextCard extends BaseItemCard<GreetCardItem> {
    TextView titleView;
    TextView subTitleView;
    FrameLayout startTipView;
    View containerView;
    ItemCallback listener;

    public MsgTextCard(Context context, ItemCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void updateViews() {
        String id = data.getData().getId();
        // Exactly one of the subtitle and the start tip is made visible here.
        if (DeviceInfo.isAllowedVersion()) {
            subTitleView.setVisibility(View.VISIBLE);
            startTipView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.GONE);
            startTipView.setVisibility(View.VISIBLE);
        }
        // An id starting with u hides the subtitle regardless of the version branch. A null id
        // throws at this check.
        if (id.startsWith("u")) {
            subTitleView.setVisibility(View.GONE);
            titleView.setBackgroundResource(R.drawable.selector_accent_user_selected);
        }
        String msg = data.getData().getMsg();
        // A null or empty message becomes an empty string.
        msg = !TextUtils.isEmpty(msg) ? msg : "";
        int lengthAll = msg.trim().length();
        // A selected card shows the full message in white. An unselected card may be shortened and
        // uses dark text.
        if ((null != listener) && listener.isSelected(getPosition())) {
            containerView.setSelected(true);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            int textLenThreshold;
            // The limit is 20 characters for wide text and 40 otherwise. The trimmed length is
            // compared, but the untrimmed message is cut. For example, a 45-character narrow
            // message keeps its first 39 characters plus "...", 42 in total.
            if (TextCheck.isWideText(msg)) {
                textLenThreshold = 20;
            } else {
                textLenThreshold = 40;
            }
            if (lengthAll > textLenThreshold) {
                msg = msg.substring(0, (textLenThreshold - 1)) + "...";
            }
            containerView.setSelected(false);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.black_light_333333));
        }

        titleView.setText(msg + "");
    }

    @Override
    protected View createView(ViewGroup parent) {
        return inflater.inflate(R.layout.card_msg_text, parent, false);
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {
        titleView = findView(R.id.title);
        containerView = findView(R.id.lv_container);
        subTitleView = findView(R.id.sub_title);
        startTipView = findView(R.id.fl_start_tip);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Sends the position as the data argument, boxed to an Integer through the raw
                    // callback type, with an empty action string.
                    listener.onItemClick("", getPosition());
                }
            }
        });
    }

    @Override
    protected void onDataChanged() {

    }
}
