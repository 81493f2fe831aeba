/*
 * Base class for list cards. A card owns one item view, built once through inflate2, and rebinds
 * it to new data through setData. Subclasses supply createView, findViews, updateViews and the
 * hooks. findViews runs only after itemView is assigned, so it can use findView. setData stores
 * the data, then calls updateViews, then onDataChanged.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * cards基类
 */
public abstract class BaseItemCard<T> {
    public Context context;
    public T data;
    public View itemView;
    protected LayoutInflater inflater;
    protected int position;

    public BaseItemCard(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * 子类需要具备更新view方法
     */
    protected abstract void updateViews();

    /**
     * Assigns data first, so updateViews and onDataChanged both read the new value.
     */
    public void setData(T data) {
        this.data = data;
        updateViews();
        onDataChanged();
    }


    protected abstract void onDataChanged();
    protected abstract View createView(ViewGroup parent);

    <T extends View> T findView(int id) {
        if (this.itemView == null) {
            return null;
        }
        return (T) (this.itemView.findViewById(id));
    }


    protected abstract void onViewAttached();


    protected abstract void findViews();


    public void onRecycled() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * createView and findViews run only on the first call. onViewAttached runs on every call.
     * Later calls return the cached view even when a different parent is passed.
     */
    public View inflate2(ViewGroup parent) {
        if (itemView == null) {
            itemView = createView(parent);

            findViews();
        }
        onViewAttached();

        return itemView;
    }

    public interface ItemCallback<T> {
        void onItemClick(String action, T data);

        boolean isSelected(int position);
    }
}
