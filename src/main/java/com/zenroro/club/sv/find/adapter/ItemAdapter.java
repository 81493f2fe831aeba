/*
 * RecyclerView adapter that maps each CardItem to a card class by its type. getItemViewType
 * returns the type's enum ordinal. onCreateViewHolder turns that ordinal back into the type,
 * builds the card and inflates its view once. onBindViewHolder then passes the position and the
 * item to the card. The adapter keeps the caller's list and changes it in addData and replaceData.
 * When loop is true, the count becomes Integer.MAX_VALUE and positions wrap modulo the list size.
 */
package com.zenroro.club.sv.find.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.feed.card.BaseItemCard;
import com.zenroro.club.sv.feed.card.BannerCard;
import com.zenroro.club.sv.feed.card.EditProfileCardHolder;
import com.zenroro.club.sv.feed.card.FeedCard;
import com.zenroro.club.sv.feed.card.GridCard;
import com.zenroro.club.sv.feed.card.LevelCard;
import com.zenroro.club.sv.feed.card.MsgTextCard;
import com.zenroro.club.sv.feed.card.RecommendCard;
import com.zenroro.club.sv.feed.card.RecommendCardHolder;
import com.zenroro.club.sv.feed.card.RecommendGirlCardHolder;
import com.zenroro.club.sv.feed.card.SecretSpaceCardHolder;
import com.zenroro.club.sv.feed.card.SimpleTextCardHolder;
import com.zenroro.club.sv.feed.card.UserRecommendCardHolder;
import com.zenroro.club.sv.feed.card.model.CardItem;

import java.util.Collection;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    /**
     * Held by reference and never copied, so changes made by the list's owner appear after a
     * notify call.
     */
    private List<CardItem> items;
    BaseItemCard.ItemCallback callback;
    /**
     * With loop set, an empty list makes the modulo steps throw ArithmeticException.
     */
    private boolean loop;

    /**
     * Leaves callback null, so cards built from it receive a null callback.
     */
    public ItemAdapter(Context context, List<CardItem> items) {
        this.items = items;
    }

    public ItemAdapter(Context context, List<CardItem> items, BaseItemCard.ItemCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    /**
     * Refreshes everything only when the list size equals size, meaning the batch just added
     * filled a previously empty list. For example, adding 5 items to an empty list gives 5 == 5.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = items == null ? 0 : items.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    public void addData(Collection<? extends CardItem> newData) {
        this.items.addAll(newData);
        // The inserted range starts at the old size. For example, 3 old items plus 2 new ones give
        // start 3 and count 2.
        notifyItemRangeInserted(this.items.size() - newData.size(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        if (loop) {
            // For example, position 7 over 5 items binds item 2.
            position %= items.size();
        }
        CardItem data = items.get(position);

        // Position is set before data, so updateViews can read it, as MsgTextCard does through
        // getPosition.
        holder.getCard().setPosition(position);
        holder.getCard().setData(data);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses getItemViewType, so enum order must match the ordinals returned there.
        CardItem.ItemType type = CardItem.ItemType.values()[viewType];

        BaseItemCard<?> card = null;
        switch (type) {
            case SIMPLESUBTEXT:
                card = new SimpleTextCardHolder(parent.getContext());
                break;
            case CENTERTEXT:
                card = new EditProfileCardHolder(parent.getContext());
                break;
            case FEED:
                card = new FeedCard(parent.getContext());
                break;
            case FEEDBANNER:
                card = new BannerCard(parent.getContext());
                break;
            case SECRETSPACEITEM:
                card = new SecretSpaceCardHolder(parent.getContext(), callback);
                break;
            case GRID:
                card = new GridCard(parent.getContext(), callback);
                break;
            case SWEETLEVEL:
                card = new LevelCard(parent.getContext());
                break;
            case FEED_RECOMMEND:
                card = new RecommendCard(parent.getContext());
                break;
            case FEED_RECOMMEND_ITEM:
                card = new RecommendCardHolder(parent.getContext());
                break;
            case USERINFO_RECOMMEND:
                card = new UserRecommendCardHolder(parent.getContext(), callback);
                break;
            case TEXT_MSG:
                card = new MsgTextCard(parent.getContext(), callback);
                break;
            case USERINFO_RECOMMEND_GIRL:
                card = new RecommendGirlCardHolder(parent.getContext(), callback);
                break;
        }
        // A type with no case above leaves card null, and this method then returns null.
        if (card != null) {
            // Inflating here gives ItemHolder a non-null itemView for its super call.
            card.inflate2(parent);
            return new ItemHolder<>(card);
        }
        return null;
    }

    @Override
    public void onViewRecycled(ItemHolder holder) {
        super.onViewRecycled(holder);
        // Gives the card a hook when its view is reused.
        holder.getCard().onRecycled();
    }

    @Override
    public int getItemCount() {
        if (this.loop) {
            return Integer.MAX_VALUE;
        }
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int pos = this.loop ? position % this.items.size() : position;
        return items.get(pos).getType().ordinal();
    }

    public void replaceData(Collection<? extends CardItem> items) {
        // Skipping the copy when the adapter's own list is passed matters, because clearing first
        // would empty the source before addAll.
        if(items != this.items) {
            this.items.clear();
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    /**
     * The holder's view is its card's itemView.
     */
    public class ItemHolder<T> extends RecyclerView.ViewHolder {
        private BaseItemCard<T> card;

        public ItemHolder(BaseItemCard<T> card) {
            super(card.itemView);
            this.card = card;
        }

        public BaseItemCard<T> getCard() {
            return card;
        }
    }
}
