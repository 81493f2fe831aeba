/*
 * Builds and fills one chat row around a content area that each subclass supplies. create must run
 * once first: it inflates the shared row layout, inflates the subclass layout into the content
 * frame and lets the subclass find its views. bind then runs for each message shown, setting the
 * time, avatar side, content alignment and listeners before bindContentView fills the content. A
 * holder is reused across messages, so bind resets each piece of per-row state it touches.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.DateFormat;
import java.util.Date;

/**
 * One row of the chat: time, avatar on the sender's side, and the content that each subclass
 * inflates (getContentResId) and binds (bindContentView).
 */
public abstract class MsgViewHolderBase {
    protected Context context;
    protected View view;
    /**
     * Set by bind and null before the first bind, so isReceivedMessage and the bubble helpers work
     * only after it.
     */
    protected IMMessage message;
    protected MsgAdapter adapter;
    protected FrameLayout contentContainer;
    protected ImageView avatarLeft;
    protected ImageView avatarRight;
    protected TextView timeText;

    protected final View.OnLongClickListener longClickListener = v -> onItemLongClick();

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean onItemLongClick() {
        return false;
    }

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return R.drawable.nim_message_item_left_selector;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_item_right_selector;
    }

    /** Called after the bubble background is set, for subclasses to adjust paddings. */
    protected void setBubbleCallback(boolean isLeft) {
    }

    /** Gives the bubble the background of the sender's side. */
    protected void getBubbleInfo(View bubble, TextView text) {
        // Received messages take the left drawable and sent ones the right; a subclass returning 0
        // leaves the bubble's background unchanged.
        int bg = isReceivedMessage() ? leftBackground() : rightBackground();
        if (bg != 0) {
            bubble.setBackgroundResource(bg);
        }
        setBubbleCallback(isReceivedMessage());
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) view.findViewById(id);
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public View create(ViewGroup parent, MsgAdapter adapter) {
        this.adapter = adapter;
        this.context = parent.getContext();
        // Passing the parent with attach false gives the row layout params suited to the
        // RecyclerView without adding the row to it.
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        contentContainer = view.findViewById(R.id.message_item_content);
        avatarLeft = view.findViewById(R.id.message_item_portrait_left);
        avatarRight = view.findViewById(R.id.message_item_portrait_right);
        timeText = view.findViewById(R.id.message_item_time);
        // Attaching to contentContainer makes the subclass root its first child, which bind later
        // reads with getChildAt(0).
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        inflateContentView();
        return view;
    }

    public void bind(IMMessage message) {
        this.message = message;
        timeText.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(message.getTime())));
        boolean left = isReceivedMessage();
        ImageView avatar = left ? avatarLeft : avatarRight;
        // Only the sender's side shows an avatar, and neither side does when the subclass hides
        // head images or is a middle item.
        avatarLeft.setVisibility(isShowHeadImage() && !isMiddleItem() && left ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(isShowHeadImage() && !isMiddleItem() && !left ? View.VISIBLE : View.GONE);
        String face = UserInfoHelper.getUserAppface(message.getFromAccount());
        // An empty avatar URL becomes null, so Glide shows the fallback drawable instead of
        // attempting a load.
        Glide.with(context).load(TextUtils.isEmpty(face) ? null : face).fallback(R.drawable.nim_message_item_right).into(avatar);
        // The listener reads this.message at click time, so after a rebind it reports the row's
        // current message.
        avatar.setOnClickListener(v -> {
            if (NimUIKitImpl.getSessionListener() != null) {
                NimUIKitImpl.getSessionListener().onAvatarClicked(context, this.message);
            }
        });
        // The cast holds because the child was inflated into a FrameLayout. Middle items are
        // centred, received ones go to the start and sent ones to the end.
        View content = contentContainer.getChildAt(0);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity =
                isMiddleItem() ? Gravity.CENTER_HORIZONTAL : left ? Gravity.START : Gravity.END;
        content.setOnClickListener(v -> onItemClick());
        content.setOnLongClickListener(longClickListener);
        bindContentView();
    }
}
