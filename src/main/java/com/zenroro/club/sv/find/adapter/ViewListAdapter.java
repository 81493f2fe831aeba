/*
 * Pages through a prepared list of views. Each page object is the View itself: it is added to the
 * container in instantiateItem and removed in destroyItem. The view last given to setPrimaryItem
 * is kept for getPrimaryItem.
 */
package com.zenroro.club.sv.find.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListAdapter extends PagerAdapter {

    private List<View> views;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private View primaryView = null;

    public ViewListAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    public View getPrimaryItem(){
        return primaryView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Comparing identity works because instantiateItem returns the view itself as the page
        // object.
        return view == o;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primaryView = (View)object;
    }
}
