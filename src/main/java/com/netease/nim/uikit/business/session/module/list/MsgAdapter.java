/*
 * Shows a list of IM messages as chat rows, choosing a MsgViewHolderBase subclass for each message
 * and turning that class into a RecyclerView view type. getItemViewType maps a message to its
 * holder class through holderOf and records the class in a per-adapter list, whose index becomes
 * the view type. onCreateViewHolder turns that index back into a class, instantiates it and lets
 * it inflate the row. onBindViewHolder hands the message to the holder that the Holder wrapper
 * keeps next to its row view.
 */
package com.netease.nim.uikit.business.session.module.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chat; each message gets the view holder registered for its attachment (text and
 * pictures have the kit's own).
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.Holder> {
    /**
     * The caller's list is kept by reference, so the caller's changes show once the adapter is
     * notified of them.
     */
    private final List<IMMessage> items;
    private final ModuleProxy eventListener;
    /**
     * Grows as new holder classes are met and is never cleared, so a class keeps the same view
     * type for the adapter's life.
     */
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public MsgAdapter(List<IMMessage> items, ModuleProxy eventListener) {
        this.items = items;
        this.eventListener = eventListener;
    }

    public ModuleProxy getEventListener() {
        return eventListener;
    }

    /**
     * Images get the thumbnail holder and a custom message gets the holder registered for its
     * attachment. Everything else falls back to the text holder, including a custom message with
     * no registered holder.
     */
    static Class<? extends MsgViewHolderBase> holderOf(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.image) {
            return MsgViewHolderThumbBase.class;
        }
        if (message.getMsgType() == MsgTypeEnum.custom) {
            Class<? extends MsgViewHolderBase> c = NimUIKitImpl.viewHolderOf(message.getAttachment());
            if (c != null) {
                return c;
            }
        }
        return MsgViewHolderText.class;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> c = holderOf(items.get(position));
        if (!types.contains(c)) {
            types.add(c);
        }
        return types.indexOf(c);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Each holder class needs a public no-argument constructor for this reflective call.
            MsgViewHolderBase base = types.get(viewType).newInstance();
            return new Holder(base, base.create(parent, this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.base.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase base;

        Holder(MsgViewHolderBase base, android.view.View view) {
            super(view);
            this.base = base;
        }
    }
}
