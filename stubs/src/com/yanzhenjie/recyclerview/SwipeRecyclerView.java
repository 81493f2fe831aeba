// Stands in for the swipe-menu RecyclerView library (com.yanzhenjie.recyclerview), only the members
// this app calls: each row of the adapter is put in a sideways-scrolling strip with the menu
// buttons after it, so a swipe to the left shows them; a tap on one calls the menu listener.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecyclerView extends RecyclerView {
    private SwipeMenuCreator creator;
    private OnItemMenuClickListener menuListener;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null || creator == null ? adapter : new MenuAdapter(adapter));
    }

    private static class Row extends ViewHolder {
        final ViewHolder inner;

        Row(HorizontalScrollView strip, ViewHolder inner) {
            super(strip);
            this.inner = inner;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class MenuAdapter extends Adapter<Row> {
        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override public void onChanged() { notifyDataSetChanged(); }
                @Override public void onItemRangeChanged(int s, int n) { notifyDataSetChanged(); }
                @Override public void onItemRangeInserted(int s, int n) { notifyDataSetChanged(); }
                @Override public void onItemRangeRemoved(int s, int n) { notifyDataSetChanged(); }
                @Override public void onItemRangeMoved(int f, int t, int n) { notifyDataSetChanged(); }
            });
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
            inner.onAttachedToRecyclerView(rv);
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder vh = inner.onCreateViewHolder(parent, viewType);
            HorizontalScrollView strip = new HorizontalScrollView(parent.getContext());
            strip.setHorizontalScrollBarEnabled(false);
            LinearLayout line = new LinearLayout(parent.getContext());
            line.addView(vh.itemView);
            SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
            creator.onCreateMenu(left, right, viewType);
            Row row = new Row(strip, vh);
            // Only the right menu becomes buttons, and anything the creator puts in the left menu
            // is dropped. The library also shows a left menu on a swipe to the right.
            for (SwipeMenuItem item : right.items) {
                TextView button = item.makeView();
                button.setOnClickListener(v -> {
                    if (menuListener != null) menuListener.onItemClick(new SwipeMenuBridge(strip), row.getAdapterPosition());
                });
                line.addView(button);
            }
            strip.addView(line);
            strip.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return row;
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            row.inner.itemView.getLayoutParams().width = width;
            row.itemView.scrollTo(0, 0);
            inner.bindViewHolder(row.inner, position);
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }
    }
}
