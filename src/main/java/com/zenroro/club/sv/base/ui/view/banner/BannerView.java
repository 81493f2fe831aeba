/*
 * Hosts a ViewPager whose adapter builds each page from items through the factory. setDataList and
 * setBannerFactory change that state and notify the adapter. Auto-turning is a runnable that
 * reposts itself on this view every INTERVAL ms from start until the view leaves its window.
 */
package com.zenroro.club.sv.base.ui.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of pages, one per item, each view made by the factory; once started it turns to the next
 * page every few seconds, round and round.
 */
public class BannerView<T> extends FrameLayout {

    public interface BannerItemFactory<T> {
        View create(T item, int position, ViewGroup parent);
    }

    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final List<T> items = new ArrayList<>();
    private BannerItemFactory<T> factory;
    private boolean playing;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                // Wraps around with modulo: with 3 items, page 2 goes to page 0. With 0 or 1 items
                // nothing turns, but the runnable keeps reposting.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // No pages are reported until a factory is set, so instantiateItem never runs with
                // a null factory.
                return factory == null ? 0 : items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = factory.create(items.get(position), position, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and rebuild every page on
                // notifyDataSetChanged, so a new list or factory shows at once.
                return POSITION_NONE;
            }
        });
    }

    public void setBannerFactory(BannerItemFactory<T> factory) {
        this.factory = factory;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setViewFactory(BannerItemFactory<T> factory) {
        setBannerFactory(factory);
    }

    public void setViewPagerLayoutParams(int width, int height) {
        ViewGroup.LayoutParams lp = pager.getLayoutParams();
        lp.width = width;
        lp.height = height;
        pager.setLayoutParams(lp);
    }

    public void setDataList(List<T> list) {
        items.clear();
        if (list != null) {
            // The items are copied into the view's own list, so later changes to the caller's list
            // show only after another setDataList.
            items.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
    }

    public void start() {
        // playing stops repeat calls from posting the runnable twice, which would double the
        // turning speed.
        if (!playing) {
            playing = true;
            postDelayed(turn, INTERVAL);
        }
    }

    public void startPlay() {
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        // This flag is cleared on detach, so start must be called again after the view is
        // reattached.
        playing = false;
        super.onDetachedFromWindow();
    }
}
