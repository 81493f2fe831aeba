/*
 * Runs a bottom gift panel with three tabs (common gifts, special gifts and backpack) over two
 * ViewPagers, each with a dot indicator. init looks up every view and must run before any other
 * method; it then opens the common tab. onClick maps a tab view to a GitfType and calls
 * switchToGift. switchToGift clears the selection of the tab being left, rebuilds the chosen tab's
 * pager and restyles the menus. The backpack tab fills asynchronously: each switch to it requests
 * the bag from the server and, on success, rebuilds its pager on the UI thread. Taps inside either
 * pager are forwarded to the OnItemClickListener given to init.
 */
package com.netease.nim.uikit.business.session.module.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.GiftModel;
import com.zenroro.club.sv.bean.http.BackpackGetResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftPanel implements View.OnClickListener {
    /**
     * Null until the first successful bag response; getBagSelGift and updateBackpack(int, int)
     * depend on it.
     */
    private GiftPagerAdapter backpackAdapter;
    private ViewGroup backpackIndicator;

    private View backpackMenu;
    private View backpackMenuLine;
    private TextView backpackMenuText;
    private View backpackPointIcon;
    /**
     * Last backpack page the user selected, kept across rebuilds so a refetch can return to the
     * same page.
     */
    private int backpackSelectPage;
    private ViewPager backpackViewPager;
    private Context context;
    private ViewGroup giftIndicator;
    private View giftMenu;
    private View giftMenuLine;
    private TextView giftMenuText;
    private View giftSpecialMenu;
    private View giftSpecialMenuLine;
    private TextView giftSpecialMenuText;
    private ViewPager giftViewPager;
    private List<GiftModel> mGiftDatas;
    private List<GiftModel> mGiftSpecialFriendsDatas;
    OnItemClickListener onItemClickListener;
    /**
     * Holds the same BackpackGet objects the backpack adapter shows, so setNum on an entry here
     * changes what the grid draws.
     */
    private List<GiftModel> backpackList = new ArrayList<>();

    GitfType mCurrentGiftype = GitfType.COMMON;

    private void getBackpackInfo() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // GET to /u/bag/get with the user parameters. A result of 1 counts as success, and any
        // other result only shows the server message.
        HttpApi.sendGet(DomainConfig.withApiHost("/u/bag/get"), new RequestParams(params), new HttpResponseCallback(BackpackGetResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse.getResult() == 1) {
                    // post queues the rebuild on the pager's UI thread, where view changes are
                    // allowed.
                    backpackViewPager.post(() -> {
                        BackpackGetResponse bagResponse = (BackpackGetResponse) httpBaseResponse;
                        initBackpackPage(bagResponse.getData(), new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onBackPackItemClick(adapterView, view, pos);
                                }
                            }
                        });
                    });
                } else {
                    UserViewUtils.showToast(httpBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * A null or empty response leaves backpackList empty, giving an adapter with zero pages and a
     * hidden indicator. A new adapter is built on every fetch, so any earlier backpack selection
     * is dropped.
     */
    private void initBackpackPage(List<BackpackGetResponse.BackpackGet> backpackGets, AdapterView.OnItemClickListener listener) {
        backpackList.clear();
        if (backpackGets != null && backpackGets.size() > 0) {
            backpackList.addAll(backpackGets);
        }
        backpackAdapter = new GiftPagerAdapter(backpackViewPager, backpackList, listener);
        backpackViewPager.setAdapter(backpackAdapter);
        initPageListener(backpackIndicator, backpackAdapter.getCount(), backpackViewPager);
        backpackAdapter.notifyDataSetChanged();
        // Moves back to the remembered page once the new pages exist.
        setBackpackShow();
    }

    /**
     * A fresh adapter on every switch, so common and special tabs share giftViewPager and never
     * keep a previous selection.
     */
    private void initGiftPage(List<GiftModel> giftList) {
        GiftPagerAdapter adapter = new GiftPagerAdapter(giftViewPager, giftList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onGiftItemClick(adapterView, view, pos);
                }
            }
        });
        giftViewPager.setAdapter(adapter);
        // The page count is read once here; the indicator keeps this count until the pager is
        // rebuilt.
        initPageListener(giftIndicator, giftViewPager.getAdapter().getCount(), giftViewPager);
    }

    private void initPageListener(ViewGroup indicator, int count, ViewPager viewPager) {
        // Replaces any listener from an earlier rebuild of the same pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the backpack indicator, identified by its view id, records the selected
                // page.
                if (indicator.getId() == R.id.im_backpack_bottom_indicator) {
                    backpackSelectPage = position;
                }
                setIndicator(indicator, count, position);
            }
        });
        // The indicator starts on page 0 even when setBackpackShow later moves the pager.
        setIndicator(indicator, count, 0);
    }

    private void setBackpackShow() {
        // The remembered page is restored unless the indicator holds more dots than the adapter
        // has pages; then the pager goes to page 0. For example, 3 dots with 3 pages restores the
        // page, and 3 dots with 2 pages goes to 0. With one page or none, the indicator is empty,
        // so the restore branch runs.
        if (backpackIndicator.getChildCount() <= backpackAdapter.getCount()) {
            backpackViewPager.setCurrentItem(backpackSelectPage);
        } else {
            backpackViewPager.setCurrentItem(0);
        }
    }

    private void setIndicator(ViewGroup indicator, int count, int current) {
        // Rebuilds every dot from scratch. A count of 0 or 1 hides the strip and leaves it empty.
        indicator.removeAllViews();
        if (count <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(indicator.getContext());
            // Each dot is 4dp square. The 15 left margin is raw pixels and applies to every dot
            // but the first.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(4), ScreenUtil.dip2px(4));
            if (i != 0) {
                params.leftMargin = 15;
            }
            dot.setLayoutParams(params);
            dot.setId(i);
            // The dot for the current page gets a different drawable from the rest.
            if (i == current) {
                dot.setBackgroundResource(R.drawable.shape_oval_333333);
            } else {
                dot.setBackgroundResource(R.drawable.shape_oval_dddddd);
            }
            indicator.addView(dot);
        }
    }

    private void switchToBackpack() {
        // The fetch starts first and finishes later; the tab styling below changes immediately.
        getBackpackInfo();
        giftMenuLine.setVisibility(View.INVISIBLE);
        giftMenuText.setTextColor(this.context.getResources().getColor(R.color.gray_99));
        giftViewPager.setVisibility(View.GONE);
        giftIndicator.setVisibility(View.GONE);
        giftSpecialMenuLine.setVisibility(View.INVISIBLE);
        giftSpecialMenuText.setTextColor(this.context.getResources().getColor(R.color.gray_99));
        giftViewPager.setVisibility(View.GONE);
        giftIndicator.setVisibility(View.GONE);

        backpackMenuLine.setVisibility(View.VISIBLE);
        backpackMenuText.setTextColor(this.context.getResources().getColor(R.color.black_light_333333));
        backpackViewPager.setVisibility(View.VISIBLE);
        backpackIndicator.setVisibility(View.VISIBLE);

        // The backpack point is shown once: visiting the tab hides it and stores false under
        // im_backpack_point, which init reads.
        if (this.backpackPointIcon.getVisibility() == View.VISIBLE) {
            UserLoginInfo.getInstance().getSpUtils().put("im_backpack_point", false);
            this.backpackPointIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Needs at least one successful bag fetch, because backpackAdapter is null before that.
     */
    public GiftModel getBagSelGift() {
        return backpackAdapter.getSelGift();
    }

    public GitfType getCurrentGiftype() {
        return mCurrentGiftype;
    }

    /**
     * Reads the selection from whichever list giftViewPager shows now, common or special.
     */
    public GiftModel getSelGift() {
        GiftPagerAdapter adapter = (GiftPagerAdapter) giftViewPager.getAdapter();
        return adapter.getSelGift();
    }

    public void init(Context context, View gitfView, List<GiftModel> giftDatas, List<GiftModel> giftSpecialDatas, OnItemClickListener clickListener) {
        this.context = context;
        onItemClickListener = clickListener;
        mGiftDatas = giftDatas;
        mGiftSpecialFriendsDatas = giftSpecialDatas;
        giftMenu = gitfView.findViewById(R.id.im_gift_bottom_menu);
        giftMenu.setOnClickListener(this);
        giftMenuLine = gitfView.findViewById(R.id.im_gift_bottom_menu_line);
        giftMenuText = (TextView) gitfView.findViewById(R.id.im_gift_bottom_menu_text);
        giftSpecialMenu = gitfView.findViewById(R.id.im_special_gift_bottom_menu);
        giftSpecialMenu.setOnClickListener(this);
        giftSpecialMenuLine = gitfView.findViewById(R.id.im_special_gift_bottom_menu_line);
        giftSpecialMenuText = (TextView) gitfView.findViewById(R.id.im_special_gift_bottom_menu_text);
        giftViewPager = (ViewPager) gitfView.findViewById(R.id.im_gift_bottom_viewPager);
        giftIndicator = (ViewGroup) gitfView.findViewById(R.id.im_gift_bottom_indicator);
        backpackMenu = gitfView.findViewById(R.id.im_backpack_bottom_menu);
        backpackMenu.setOnClickListener(this);
        backpackMenuLine = gitfView.findViewById(R.id.im_backpack_bottom_menu_line);
        backpackMenuText = (TextView) gitfView.findViewById(R.id.im_backpack_bottom_menu_text);
        backpackPointIcon = gitfView.findViewById(R.id.im_backpack_bottom_menu_point);
        backpackViewPager = (ViewPager) gitfView.findViewById(R.id.im_backpack_bottom_viewPager);
        backpackIndicator = (ViewGroup) gitfView.findViewById(R.id.im_backpack_bottom_indicator);
        // The backpack point can appear only when getSex() is 1 and the stored flag is still true
        // (default true).
        if (UserLoginInfo.getInstance().getSex() == 1) {
            Boolean isShowBackpackPoint = (Boolean) UserLoginInfo.getInstance().getSpUtils().get("im_backpack_point", true);
            if (isShowBackpackPoint) {
                backpackPointIcon.setVisibility(View.VISIBLE);
            }
        }
        // The special tab is offered only when its list has entries.
        if (mGiftSpecialFriendsDatas != null && mGiftSpecialFriendsDatas.size() > 0) {
            giftSpecialMenu.setVisibility(View.VISIBLE);
        } else {
            giftSpecialMenu.setVisibility(View.GONE);
        }
        switchToGift(GitfType.COMMON);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        GitfType type;
        // Views other than the three tab menus are ignored.
        if (id == R.id.im_gift_bottom_menu) {
            type = GitfType.COMMON;

        } else if (id == R.id.im_special_gift_bottom_menu) {
            type = GitfType.SPECIAL;

        } else if (id == R.id.im_backpack_bottom_menu) {
            type = GitfType.PACKAGE;

        } else {
            return;
        }
        switchToGift(type);
    }

    public void switchToGift(GitfType giftype) {
        // Only two transitions clear a selection: leaving the backpack for common gifts clears the
        // backpack selection, and leaving common gifts for the backpack clears the gift selection.
        if (giftype == GitfType.COMMON && mCurrentGiftype == GitfType.PACKAGE) {
            if (backpackViewPager != null && backpackAdapter != null) {
                backpackAdapter.cleanAllSel();
            }
        } else if (giftype == GitfType.PACKAGE && mCurrentGiftype == GitfType.COMMON) {
            if (giftViewPager != null && giftViewPager.getAdapter() != null) {
                GiftPagerAdapter adapter = (GiftPagerAdapter) giftViewPager.getAdapter();
                adapter.cleanAllSel();
            }
        }
        // Set before the switch, so an empty special list still leaves mCurrentGiftype as SPECIAL
        // after the early return.
        mCurrentGiftype = giftype;
        switch (mCurrentGiftype) {
            case COMMON:
                initGiftPage(mGiftDatas);
                giftMenuLine.setVisibility(View.VISIBLE);
                giftMenuText.setTextColor(context.getResources().getColor(R.color.black_light_333333));
                giftViewPager.setVisibility(View.VISIBLE);
                giftIndicator.setVisibility(View.VISIBLE);

                giftSpecialMenuLine.setVisibility(View.INVISIBLE);
                giftSpecialMenuText.setTextColor(context.getResources().getColor(R.color.gray_99));
                break;
            case SPECIAL:
                // With no special gifts, the menu is hidden and nothing else on screen changes.
                if (mGiftSpecialFriendsDatas != null && mGiftSpecialFriendsDatas.size() > 0) {
                    giftSpecialMenu.setVisibility(View.VISIBLE);
                    initGiftPage(mGiftSpecialFriendsDatas);
                    giftMenuLine.setVisibility(View.INVISIBLE);
                    giftMenuText.setTextColor(context.getResources().getColor(R.color.gray_99));
                    giftViewPager.setVisibility(View.VISIBLE);
                    giftIndicator.setVisibility(View.VISIBLE);

                    giftSpecialMenuLine.setVisibility(View.VISIBLE);
                    giftSpecialMenuText.setTextColor(context.getResources().getColor(R.color.black_light_333333));
                    break;
                } else {
                    giftSpecialMenu.setVisibility(View.GONE);
                    return;
                }
            case PACKAGE:
                // Returns before the lines below, which would otherwise hide the backpack views it
                // just showed.
                switchToBackpack();
                return;
        }
        // Reached only for common gifts or a non-empty special list; the backpack views are hidden
        // and its tab styled as inactive.
        backpackMenuLine.setVisibility(View.INVISIBLE);
        backpackMenuText.setTextColor(context.getResources().getColor(R.color.gray_99));
        backpackViewPager.setVisibility(View.GONE);
        backpackIndicator.setVisibility(View.GONE);
    }

    public void updateBackpack() {
        // Refetches only while the backpack tab is on screen.
        if (backpackViewPager.getVisibility() == View.VISIBLE) {
            getBackpackInfo();
        }
    }

    /**
     * Sets the count on the first entry with the given id and redraws only the page currently
     * shown. Entries are cast to BackpackGet, which is the only type initBackpackPage puts in
     * backpackList.
     */
    public void updateBackpack(int giftId, int num) {
        if (backpackAdapter == null) {
            return;
        }
        for (GiftModel giftModel : backpackList) {
            BackpackGetResponse.BackpackGet giftItem = (BackpackGetResponse.BackpackGet) giftModel;
            if (giftItem.getId() == giftId) {
                giftItem.setNum(num);
                ((BaseAdapter) ((GridView) backpackAdapter.getPrimaryItem()).getAdapter()).notifyDataSetChanged();
                setBackpackShow();
                break;
            }
        }
    }

    /**
     * pos is the index within the tapped page's grid. The adapterView gives the model through
     * getItemAtPosition.
     */
    public interface OnItemClickListener {
        void onBackPackItemClick(AdapterView<?> adapterView, View view, int pos);

        void onGiftItemClick(AdapterView<?> adapterView, View view, int pos);

    }

    /**
     * COMMON and SPECIAL share giftViewPager and giftIndicator; PACKAGE uses the backpack pager.
     */
    public enum GitfType {
        COMMON,
        SPECIAL,
        PACKAGE
    }
}
