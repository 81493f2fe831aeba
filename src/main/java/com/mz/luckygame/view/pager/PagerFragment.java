/*
 * Hosts the swipeable pages of the rank dialog in a ViewPager. initView builds the page list,
 * holding a RankFragment at index 0, and hands it to a RankPagerAdapter backed by the child
 * fragment manager. A page-change listener stores the selected index in page. onDestroyView drops
 * the binding and adapter, and onResume calls refreshPage.
 */
package com.mz.luckygame.view.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.luck.databinding.RankBinding;

import com.mz.luckygame.view.ui.BaseGameDialogFragment;
import com.mz.luckygame.view.ui.RankBottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;

public class PagerFragment extends BaseGameDialogFragment {
    private int page;

    /**
     * 包含所有可以滑动页面，默认增加排行榜
     */
    private RankBinding binding;
    private RankPagerAdapter pagerAdapter;
    private HashMap viewCache;


    @Override
    public void initView(View view) {
        // Works on a local copy of binding; when the view has not been created, nothing is set up.
        RankBinding _binding = binding;
        if (_binding != null) {
            ArrayList pages = new ArrayList();
            // Index 0 is the rank page; the comment below asks for further pages to be added after
            // it so its position stays fixed.
            pages.add(0, RankFragment.Companion.newInstance());

            //  新增其它页面请放在RankFragment之后

            //  加入fragments给 ViewPager.Adapter
            FragmentManager fragmentManager = getChildFragmentManager();
            pagerAdapter = new RankPagerAdapter(fragmentManager, pages);
            _binding.viewPager.setAdapter(this.pagerAdapter);

            //  ViewPager 手势滑动监听
            _binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Set on every page selection, including selections made by swiping.
                    page = position;
                }

                /** ViewPager滚动动画时被调用 */
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    public void setupBehavior(FrameLayout fl, RankBottomSheetBehavior<FrameLayout> behavior) {
    }

    public void refreshPage() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references point into the destroyed view hierarchy, so they are released together.
        binding = null;
        pagerAdapter = null;

        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPage();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RankBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }
}
