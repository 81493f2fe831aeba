/*
 * Splits a list of gifts into pages of eight, each a four-column GridView whose
 * GiftGridViewAdapter reads a subList of this adapter's own list. Selection lives in the models'
 * checked flags. A tap either clears every flag or checks the tapped gift by name; each page's
 * grid is then found by its position tag and redrawn before the outer listener is called.
 * updateData swaps the list, and because getItemPosition returns POSITION_NONE, the pager rebuilds
 * every page.
 */
package com.netease.nim.uikit.business.session.module.gift;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.bean.GiftModel;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ViewPager viewPager;
    /**
     * A copy of the caller's list that holds the same model objects, so checked flags and counts
     * are shared with the caller.
     */
    private final List<GiftModel> actions = new ArrayList<>();
    private final AdapterView.OnItemClickListener giftOnItemListener;

    /**
     * Page count is the ceiling of size / 8: 17 gifts give (17 + 7) / 8 = 3 pages, and 0 gifts
     * give 0.
     */
    private int gridViewCount;

    private View mCurrentView;

    public GiftPagerAdapter(ViewPager viewPager, List<GiftModel> actions, AdapterView.OnItemClickListener giftOnItemListener) {
        this.context = viewPager.getContext();
        this.actions.addAll(actions);
        this.viewPager = viewPager;
        this.gridViewCount = (actions.size() + 8 - 1) / 8;
        // The offscreen limit equals the page count, so pages stay attached and findViewWithTag
        // can reach each page's grid.
        this.viewPager.setOffscreenPageLimit(this.gridViewCount);
        this.giftOnItemListener = giftOnItemListener;
    }

    public void cleanAllSel() {
        for (GiftModel action : actions) {
            action.setChecked(false);
        }
        // For a page not in the pager, findViewWithTag returns null. The resulting exception is
        // caught and printed so the remaining pages still refresh.
        for (int i = 0; i < getCount(); i++) {
            try {
                ((GiftGridViewAdapter) ((GridView) viewPager.findViewWithTag(i)).getAdapter()).notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return gridViewCount;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    /**
     * Returns the first checked gift in list order, or null when none is checked.
     */
    public GiftModel getSelGift() {
        for (GiftModel g : actions) {
            if (g.isChecked()) {
                return g;
            }
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Slice for this page: with 17 gifts, page 2 starts at 16, and its end of 24 is clamped to
        // 17, giving one gift.
        int startIndex = position * 8;
        int endIndex = (position + 1) * 8;
        List<GiftModel> tempList;

        if (endIndex > actions.size()) {
            endIndex = actions.size();
        }
        tempList = actions.subList(startIndex, endIndex);
        GridView view = new GridView(context);
        GiftGridViewAdapter adapter = new GiftGridViewAdapter(context, tempList);
        view.setAdapter(adapter);
        view.setNumColumns(4);
        view.setSelector(R.color.transparent);
        view.setHorizontalSpacing(0);
        view.setVerticalSpacing(0);
        view.setGravity(Gravity.CENTER);
        // cleanAllSel and setItemSel search for this Integer position tag.
        view.setTag(position);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Tapping the checked gift clears the selection, and tapping another gift selects
                // it. The outer listener then receives pos within this page (0 to 7), not the
                // index in the full list.
                if(((GiftModel) adapterView.getItemAtPosition(pos)).isChecked()){
                    cleanAllSel();
                }else {
                    setItemSel(((GiftModel) adapterView.getItemAtPosition(pos)).getName());
                }
                giftOnItemListener.onItemClick(adapterView, view, pos, id);
            }
        });
        container.addView(view);
        view.setTag(position);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Matches by name, so every gift sharing that name ends up checked and all others are cleared.
     */
    public void setItemSel(String name) {
        for (GiftModel action : actions) {
            boolean sel = false;
            if (action.getName().equals(name)) {
                sel = true;
            }
            action.setChecked(sel);
        }
        for (int i = 0; i < getCount(); i++) {
            try {
                ((GiftGridViewAdapter) ((GridView) viewPager.findViewWithTag(i)).getAdapter()).notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentView = (View) object;
    }

    /**
     * Recomputes the page count with the constructor's rounding before notifying, so getCount is
     * right when the pager rebuilds.
     */
    public void updateData(List<GiftModel> models) {
        actions.clear();
        actions.addAll(models);
        gridViewCount =((actions.size() + 8 - 1) / 8);
        viewPager.setOffscreenPageLimit(gridViewCount);
        this.notifyDataSetChanged();
    }
}
