// Stands in for youth Banner 2.x (com.youth.banner.adapter.BannerAdapter), only the members this app
// calls: one page per item, made by onCreateHolder and bound by onBindView; clicks go to the
// banner's OnBannerListener.
package com.youth.banner.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mDatas = new ArrayList<>();
    private OnBannerListener<T> mOnBannerListener;

    public BannerAdapter(List<T> datas) {
        setDatas(datas);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public int getRealCount() {
        return mDatas.size();
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T data = mDatas.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnBannerListener != null) mOnBannerListener.OnBannerClick(data, position);
        });
        onBindView(holder, data, position, mDatas.size());
    }

    /**
     * Counts only the data items, so pages match the list one to one. The library adds two
     * wrap-around pages when infinite loop is on and there is more than one item.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
