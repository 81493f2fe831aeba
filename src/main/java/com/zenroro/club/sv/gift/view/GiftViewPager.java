/*
 * Gift panel pager. The outer ViewPager has one page per tab: each tab before the last is a nested
 * pager, and the last holds the backpack layout with its own pager and an empty view. setupPages
 * must run first. setGifts then splits a tab's gifts into pages of 8 shown in 4-column grids and
 * records each page's list and adapter in giftsByTab and adaptersByTab. The selection flag is
 * stored on the Gift objects themselves, so clearSelection, setCheckItemById and getSelGift work
 * by walking those maps and then refreshing the adapters. The shared page indicator tracks the
 * current tab.
 */
package com.zenroro.club.sv.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenroro.club.sv.base.ui.view.PagePointNew;
import com.zenroro.club.sv.base.ui.view.smartrefresh.AppRecyclerView;
import com.zenroro.club.sv.base.ui.view.viewpager.SmoothViewPager;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.http.BackpackGetResponse;
import com.zenroro.club.sv.find.adapter.ViewListAdapter;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftViewPager extends ViewPager {

    private Context context;
    private PagePointNew pageIndicator;
    private GiftPanelCallback callback;
    private List<View> pageViews;
    //每个tab中，有多少页
    private List<Integer> pageCounts = new ArrayList<>();
    //记录每个tab中每页的礼物
    private Map<Integer, List<List<Gift>>> giftsByTab = new HashMap<>();
    /**
     * For each tab this list runs parallel to that tab's list in giftsByTab: entry j is the
     * adapter for page j.
     */
    private Map<Integer, List<GiftItemAdapter>> adaptersByTab = new HashMap<>();//每页礼物的适配器
    /**
     * Set to 0 by setupPages and changed only by setSelectTab.
     */
    private int currentTab;//当前处在第几个tab
    /**
     * Stays 2 until setupPages sets it to the index of the last tab. setCheckItemById uses map key
     * 2 for the backpack on its own, without reading this field.
     */
    private int backpackTab = 2;

    /**
     * Assigned only in setupPages, so it is null before that call.
     */
    private ViewPager backpackPager;//背包页面
    private View emptyView;//背包为空页面

    public GiftViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The backpack page's root is the inflated layout, not a ViewPager, so that position returns
     * the pager found inside the layout. Every other page view is cast directly.
     */
    private ViewPager getPageAt(int position){
        if (position == backpackTab){
            return backpackPager;
        }

        return (ViewPager)pageViews.get(position);
    }

    public void setupPages(GiftPanelCallback callback){
        this.callback = callback;
        this.pageIndicator = callback.getPagePoint();

        // The value is used as the number of tabs. With 3, tabs 0 and 1 become nested pagers and
        // tab 2 the backpack.
        int totalPage = callback.getPageIndex();
        pageViews = new ArrayList<>(totalPage);

        for (int i=0; i<totalPage; i++) {
            View view = null;
            if (i < totalPage - 1) {
                view = new SmoothViewPager(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }else{
                backpackTab = i;
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.dialog_gift_backpack,null,false);
                backpackPager = (ViewPager) view.findViewById(R.id.dialog_gift_backpack_pager);
                emptyView = view.findViewById(R.id.dialog_gift_backpack_empty);
                // The empty view's button is wired only when the default tab is 0. Otherwise the
                // empty view starts hidden.
                if (callback.getDefaultTab() == 0) {
                    View btn = view.findViewById(R.id.dialog_gift_backpack_empty_btn);
                    btn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GiftViewPager.this.callback.clearSelection();
                        }
                    });
                }else{
                    emptyView.setVisibility(GONE);
                }
            }
            pageViews.add(view);
            // Each tab starts with 0 pages until setGifts records a count. Because i equals the
            // list's current size, this call appends.
            pageCounts.add(i, 0);
        }
        setAdapter(new ViewListAdapter(pageViews));
        // Swiping the outer pager switches tabs through setSelectTab, which also updates the
        // indicator.
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        currentTab = 0;
    }

    public void clearSelection(){
        // Tabs are fetched by keys 0 through size-1, so this expects setGifts to have filled tabs
        // with consecutive keys starting at 0.
        for (int i=0; i<giftsByTab.size(); i++){
            for (int j=0; j<giftsByTab.get(i).size(); j++){
                for (int k=0; k<giftsByTab.get(i).get(j).size(); k++){
                    giftsByTab.get(i).get(j).get(k).setChecked(false);
                }
            }
        }
        // Every adapter is refreshed so the cleared flags are redrawn.
        for (int i=0; i<adaptersByTab.size(); i++){
            for (int j=0; j<adaptersByTab.get(i).size(); j++){
                adaptersByTab.get(i).get(j).notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the page the backpack adapter reports as its primary item is searched. Each item is
     * cast to a backpack entry, and the search stops at the first id match. Needs setupPages first
     * so backpackPager is set. For example, giftId 7 with count 3 sets that entry's number to 3
     * and rebinds only that row.
     */
    void updateGiftCount(int giftId, int count) {
        ViewListAdapter adapter = (ViewListAdapter) backpackPager.getAdapter();
        if (adapter != null) {
            RecyclerView recyclerView = (RecyclerView) adapter.getPrimaryItem();
            if (recyclerView != null) {
                GiftItemAdapter giftAdapter = (GiftItemAdapter) recyclerView.getAdapter();
                if (giftAdapter != null){
                    List<Gift> giftList = giftAdapter.getData();
                    for (int i=0; i<giftList.size(); i++){
                        BackpackGetResponse.BackpackGet backpackGet = (BackpackGetResponse.BackpackGet) giftList.get(i);
                        if (backpackGet.getId() == giftId) {
                            backpackGet.setNum(count);
                            giftAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    public int getBackpackPosition() {
        return backpackTab;
    }

    /**
     * Returns the first checked gift found while iterating the map, or null if none is checked. A
     * backpack entry is modified before it is returned: its gift type becomes 2 and back_gift_id
     * takes its id.
     */
    public Gift getSelGift(){
        for (Map.Entry<Integer, List<List<Gift>>> entry : giftsByTab.entrySet()){
            for (List<Gift> pages : giftsByTab.get(entry.getKey())){
                for (Gift gift : pages){
                    if (gift.isChecked()) {
                        if (gift instanceof BackpackGetResponse.BackpackGet) {
                            gift.setGift_type(2);
                            gift.setBack_gift_id(((BackpackGetResponse.BackpackGet) gift).getId());
                        }
                        return gift;
                    }
                }
            }
        }
        return null;
    }

    public void setCheckItemById(String id,boolean isBag){
        Log.d("测试背包 isBag",isBag+"");
        // With isBag true, every gift outside key 2 is unchecked, and inside key 2 only matching
        // gifts are checked. With false the roles are swapped. For example, id "35" with isBag
        // false checks gift 35 on the normal tabs and unchecks every backpack item.
        if (isBag){
            for (Map.Entry<Integer, List<List<Gift>>> entry : giftsByTab.entrySet()){
                //非背包界面
                if (entry.getKey() != 2){
                    Log.d("测试背包","进入非背包循环");
                    for (List<Gift> pages : giftsByTab.get(entry.getKey())){
                        for (Gift gift : pages){
                            gift.setChecked(false);
                        }
                    }
                }
            }
            for (Map.Entry<Integer, List<List<Gift>>> entry : giftsByTab.entrySet()) {
                //背包界面
                if (entry.getKey() == 2){
                    Log.d("测试背包","进入背包循环");
                    for (List<Gift> pages : giftsByTab.get(entry.getKey())) {
                        for (Gift gift : pages) {
                            // The numeric gift id is turned into a string before comparing, so
                            // "35" matches gift id 35. Every gift with that id is checked, not
                            // only the first.
                            if(id.equals(gift.getGiftid()+"")){
                                gift.setChecked(true);
                            }else{
                                gift.setChecked(false);
                            }
                        }
                    }
                }
            }
        }else {
            // 更新非背包数据
            for (Map.Entry<Integer, List<List<Gift>>> entry : giftsByTab.entrySet()){
                //非背包界面
                if (entry.getKey() != 2){
                    Log.d("测试背包","进入非背包循环");
                    for (List<Gift> pages : giftsByTab.get(entry.getKey())){
                        for (Gift gift : pages){
                            if(id.equals(gift.getGiftid()+"")){
                                gift.setChecked(true);
                            }else{
                                gift.setChecked(false);
                            }
                        }
                    }
                    //背包界面
                }else {
                    Log.d("测试背包","进入背包循环");
                    for (List<Gift> pages : giftsByTab.get(entry.getKey())) {
                        for (Gift gift : pages) {
                            gift.setChecked(false);
                        }
                    }
                }
            }
        }
        //通知适配器刷新
        for (List<GiftItemAdapter> list : adaptersByTab.values()){
            for (GiftItemAdapter adapter : list){
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setGifts(int tab, List<Gift> gifts){
        // The tab's old page lists and adapters are dropped first, so both maps hold only the
        // pages built by this call.
        giftsByTab.remove(tab);
        adaptersByTab.remove(tab);
        giftsByTab.put(tab, new ArrayList<List<Gift>>());//礼物列表每页的礼物
        adaptersByTab.put(tab, new ArrayList<GiftItemAdapter>());//适配器列表每页的适配器
        ViewPager viewPager = null;
        // Only the backpack tab's page is not a ViewPager. With no gifts the grid is hidden, and
        // the empty view is shown when the default tab is 0.
        if (!(pageViews.get(tab) instanceof ViewPager)){
            if (gifts != null && gifts.size() > 0){
                backpackPager.setVisibility(VISIBLE);
                emptyView.setVisibility(View.GONE);
            }else {
                backpackPager.setVisibility(View.GONE);
                if (callback.getDefaultTab() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }

        int pageCount = 0;
        //总共多少页
        viewPager = getPageAt(tab);
        if (viewPager != null) {
            // This is a ceiling division by 8. For example, 17 gifts give (17+7)/8 = 3 pages
            // holding 8, 8 and 1, and null gives 0 pages.
            int pages = gifts == null ? 0 : (gifts.size() + 8 - 1) / 8;//每页8个礼物

            List<View> views = new ArrayList<>();
            for (int i = 0; i < pages; i++) {
                //每页礼物的RecyclerView
                AppRecyclerView recyclerView = new AppRecyclerView(context);
                // Four columns means a full page of 8 gifts shows as two rows.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

                List<Gift> list = new ArrayList<>();
                // Math.min bounds the last page. With 17 gifts, page 2 covers only index 16.
                for (int j = i * 8; j < Math.min(i * 8 + 8, gifts.size()); j++) {
                    list.add(gifts.get(j));
                }

                //每页礼物的adapter
                GiftItemAdapter giftAdapter = new GiftItemAdapter(list, callback.getDefaultTab());
                giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (callback != null) {
                            // A click only passes the gift to the callback. No check flag is set
                            // here.
                            callback.onGiftSelected((Gift) adapter.getItem(position));
                        }
                    }
                });
                recyclerView.setAdapter(giftAdapter);

                views.add(recyclerView);//添加到tab的每页礼物
                giftsByTab.get(tab).add(list);//添加到tab的对应页是这些礼物
                adaptersByTab.get(tab).add(giftAdapter);//添加到tab的对应页是这个adapter
            }
            // The offscreen limit equals the page count, so all of this tab's grid pages stay
            // created while the user swipes.
            viewPager.setOffscreenPageLimit(pages);
            viewPager.setAdapter(new ViewListAdapter(views));
            // Listeners from earlier calls are removed before this one is added.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swiping within a tab moves the shared indicator to that page.
                    pageIndicator.setSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // set needs the tab index to exist, so setupPages must already have added it.
            pageCounts.set(tab, pages);//tab中有多少页
            pageCount = pages;
        }
        //当前的tab，
        if (this.currentTab == tab) {
            this.pageIndicator.setPointCount(pageCount);
        }
    }

    void setSelectTab(int pos){
        //不改变选中的tab
        if (pos == this.currentTab) {
            return;
        }
        //改变选中的tab
        this.currentTab = pos;//当前tab
        // Switching to a tab with 3 pages shows 3 points and selects the point for that tab's
        // current page, so each tab keeps its own position.
        this.pageIndicator.setPointCount(this.pageCounts.get(pos).intValue());//设置点点数量
        this.pageIndicator.setSelected(getPageAt(pos).getCurrentItem());//设置选中的点点
        // Because of the early return above, the backpack reload fires only when the tab actually
        // changes to the backpack.
        if (pos == backpackTab){
            // Calls the callback's clearSelection, not this class's own method of the same name.
            callback.clearSelection();
        }
    }
}
