// Stands in for BannerViewPager 3.x (com.zhpan.bannerview.BaseBannerAdapter): inflates getLayoutId()
// for each page and binds it through onBind(). When looping, the page list repeats endlessly.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    static final int LOOP_COUNT = 1000;
    protected List<T> mList = new ArrayList<>();

    public abstract VH createViewHolder(View itemView, int viewType);

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    public List<T> getData() {
        return mList;
    }

    void setData(List<T> list) {
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return mList.size();
    }

    boolean loops() {
        return mList.size() > 1;
    }

    int realPosition(int position) {
        return mList.isEmpty() ? 0 : position % mList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int real = realPosition(position);
        onBind(holder, mList.get(real), real, mList.size());
    }

    @Override
    public int getItemCount() {
        return loops() ? mList.size() * LOOP_COUNT : mList.size();
    }
}
