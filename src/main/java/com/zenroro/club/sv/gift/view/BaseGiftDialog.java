/*
 * Base for a bottom gift dialog that fills the window, lets the user pick a gift count and send
 * gifts, and shows the wallet balance, with a tab indicator over a gift pager. The constructor
 * inflates the layout and then runs initContent, initViews, initListeners and initData in that
 * order, so fields a subclass sets in initContent are in place before initViews wires the
 * indicator. show() asks for the wallet and turns on the loading state, and it loads the backpack
 * only when the pager is on its backpack page. dismiss() clears the in-flight backpack flag and
 * the loading state. The requesting flag and giftNum, which numText mirrors, are the state shared
 * across these calls.
 */
package com.zenroro.club.sv.gift.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.PagePointNew;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.http.BackpackGetResponse;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seat.adapter.GiftSeatAdapter;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.room.view.gift.GiftNumDialog;
import com.zenroro.club.sv.room.view.gift.GiftSelectNumItemLayout;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import net.config.HttpResponseCallback;
import com.zenroro.club.sv.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Serves as the click listener for the outer area, the count field and both pay buttons, and as
 * the GiftPanelCallback handed to the pager in initViews.
 */
public abstract class BaseGiftDialog extends Dialog implements View.OnClickListener, GiftPanelCallback {

    protected View tabLayout;
    protected View containerView;

    /**
     * Titles for the indicator tabs; null gives a tab count of zero.
     */
    protected String[] tabTitles;
    protected int initialTab = 0;

    protected TextView coinText;

    protected View sendView;
    protected GiftViewPager giftPager;
    private PagePointNew pagePoint;
    protected View kickoutView, checkInfoView, mikeOffView,mikeOutView;
    private GiftNumDialog numDialog;
    /**
     * Selected gift count, starting at 1; setGiftNum keeps numText in step with it.
     */
    protected int giftNum = 1;

    protected Resources resources;
    protected Context context;
    protected LinearLayout moreMenuLayout;
    protected TextView numText;
    View giftListView;
    protected LinearLayout numLayout;
    protected View menuLayoutNew;
    protected View managerView;
    protected TextView managerMoreText;
    protected TextView giftTypeText;
    protected RecyclerView recyclerView;

    protected GiftSeatAdapter seatAdapter;
    private boolean requesting = false;
    protected boolean autoLoad = true;
    protected ImageView iconView;

    /**
     * When this is 1, show() moves the pager to page 1 without animation; any other value leaves
     * the current page.
     */
    protected int showMode = 0;

    public BaseGiftDialog(Context context, int initialTab) {
        super(context, R.style.DialogStyleBottomTranslucent);
        this.initialTab = initialTab;
        Window window = getWindow();
        // With no window none of the init steps run, and every view field stays null.
        if (window != null) {
            window.setContentView(R.layout.dialog_gift);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(params);
            // context and resources are set before the init hooks because initViews and
            // initIndicator build views from context.
            this.context = context;
            resources = context.getResources();
            initContent();
            initViews();
            initListeners();
            initData();
        }
    }

    /**
     * One color int is used both for the indicator line and for the selected tab title.
     */
    protected abstract int getIndicatorColors();

    protected abstract void initContent();

    protected abstract void initData();

    protected abstract void initListeners();

    /**
     * Builds a navigator whose tab count follows tabTitles, so each title click moves the pager to
     * that tab; index marks the first highlighted tab, and ViewPagerHelper.bind keeps the
     * indicator in step with swipes.
     */
    protected void initIndicator(GiftViewPager viewPager,MagicIndicator indicator, int index) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(2);
                indicator.setLineHeight(ScreenUtil.dip2px(2));
                indicator.setLineWidth(ScreenUtil.dip2px(12));
                indicator.setRoundRadius(ScreenUtil.dip2px(2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getIndicatorColors());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setPadding(ScreenUtil.dip2px(10),0,ScreenUtil.dip2px(10),0);
                // position stays within 0 to tabTitles.length - 1 because getCount returns that
                // length.
                titleView.setText(tabTitles[position]);
                titleView.setTextSize(ScreenUtil.fontSp(18));
                titleView.setNormalColor(context.getResources().getColor(R.color.gray_99));
                titleView.setSelectedColor(getIndicatorColors());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(viewPager != null){
                            viewPager.setCurrentItem(position);
                        }
                    }
                });
                return titleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Marks the starting tab before binding, so the indicator does not wait for the first page
        // event.
        indicator.onPageSelected(index);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_gift_outer:
                dismiss();
                break;
            case R.id.dialog_gift_num:
                // The count picker is built once, on first open, with the giftNum of that moment
                // as its selection; later opens reuse it, and its selection is kept current
                // through setSelectedNum.
                if (numDialog == null) {
                    numDialog = new GiftNumDialog(context, new GiftNumDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, GiftSelectNumItemLayout layout) {
                            // A picked row updates both the picker's mark and this dialog's count
                            // before the picker closes.
                            numDialog.setSelectedNum(layout.getGiftNum());
                            setGiftNum(layout.getGiftNum());
                            numDialog.dismiss();
                        }
                    }, giftNum);
                }
                numDialog.showAt(numText);
                break;
            case R.id.dialog_gift_coin_btn:
            case R.id.dialog_gift_score_btn:
                Intent intent = new Intent(context, PayActivity.class);
                // The coin extra is parsed from the shown balance, so it relies on coinText
                // holding only digits, as setCoinText writes them: "1200" becomes 1200L.
                intent.putExtra("coin", Long.parseLong(coinText.getText().toString()));
                context.startActivity(intent);
                // The dialog closes once the pay screen is started.
                dismiss();
                break;
        }
    }

    private void initViews() {
        findViewById(R.id.dialog_gift_outer).setOnClickListener(this);

        tabLayout = findViewById(R.id.dialog_gift_tab);
        containerView = findViewById(R.id.dialog_gift_container);
        giftPager = (GiftViewPager) findViewById(R.id.dialog_gift_viewpager);
        pagePoint = (PagePointNew) findViewById(R.id.dialog_gift_point);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.dialog_gift_menu_layout);
        // The indicator starts on tab 0.
        initIndicator(giftPager,magicIndicator, 0);
        // Passes this dialog as the callback, so pager events reach getPagePoint, onPanelHidden
        // and clearSelection here.
        giftPager.setupPages(this);
        coinText = (TextView) findViewById(R.id.dialog_gift_coin_num);
        findViewById(R.id.dialog_gift_coin_btn).setOnClickListener(this);
        findViewById(R.id.dialog_gift_score_btn).setOnClickListener(this);
        giftListView = findViewById(R.id.lv_gift);
        numText = (TextView) findViewById(R.id.dialog_gift_num);
        numText.setOnClickListener(this);
        numLayout = (LinearLayout) findViewById(R.id.dialog_gift_num_layout);
        managerMoreText = (TextView) findViewById(R.id.dialog_gift_manager_type_more);
        menuLayoutNew = findViewById(R.id.dialog_gift_menu_layout_new);
        managerView = findViewById(R.id.dialog_gift_action_manager);
        mikeOffView = findViewById(R.id.dialog_gift_action_mikeoff);
        mikeOutView = findViewById(R.id.dialog_gift_action_mike_out);
        kickoutView = findViewById(R.id.dialog_gift_action_kickout);
        checkInfoView = findViewById(R.id.dialog_gift_action_checkinfo);
        giftTypeText = (TextView) findViewById(R.id.dialog_gift_manager_type_gift);
        sendView = findViewById(R.id.dialog_gift_send);

        moreMenuLayout = (LinearLayout) findViewById(R.id.dialog_gift_menu_layout_new1);
        // Only the room master or an admin sees the extra menu and the kick-out action; the uid is
        // turned into a string to match the admin lookup, so 42 becomes "42".
        boolean isLiveMaster = RoomInfoCache.getInstance().isMaster();
        String uid = UserLoginInfo.getInstance().getUid() + "";
        boolean isLiveManager = RoomInfoCache.getInstance().isAdmin(uid);
        if (!isLiveMaster && !isLiveManager) {
            moreMenuLayout.setVisibility(View.GONE);
            kickoutView.setVisibility(View.GONE);
        } else {
            moreMenuLayout.setVisibility(View.VISIBLE);
            kickoutView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getPageIndex() {
        return tabTitles == null ? 0 : tabTitles.length;
    }

    @Override
    public PagePointNew getPagePoint() {
        return pagePoint;
    }

    @Override
    public void onPanelHidden() {
        dismiss();
    }

    private void onShowExtra() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
        requesting = false;
        setLoadingState(false);
    }

    @Override
    public void clearSelection() {
        loadBackpack();
    }

    private void loadBackpack() {
        // requesting is cleared by dismiss and when the request ends. So at most one backpack
        // load runs at a time.
        if (requesting) {
            return;
        }
        requesting = true;
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("from", "1");
        HttpApi.sendGet(DomainConfig.withApiHost("/u/bag/get"),
                new RequestParams(map),
                new HttpResponseCallback(BackpackGetResponse.class) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failure only logs, but it clears the flag so a later call can try
                        // again.
                        requesting = false;
                        DebugLog.log(throwable.toString());
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        requesting = false;
                        BackpackGetResponse gr = (BackpackGetResponse) response;
                        // A result of 1 counts as success; any other result shows the server
                        // message as a toast.
                        if (response.getResult() == 1) {
                            // The server list is copied into a new list, and null data gives an
                            // empty list, so the backpack page is emptied instead of keeping old
                            // items.
                            List<Gift> data = new ArrayList<>();
                            if (gr.getData() != null) {
                                data.addAll(gr.getData());
                            }
                            giftPager.getBackpackPosition();
                            Log.d("测试背包礼物赠送-ge",""+giftPager.getBackpackPosition());
                            // The new list goes to whichever page index the pager reports as the
                            // backpack.
                            giftPager.setGifts(giftPager.getBackpackPosition(), data);
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the wallet; only a result of 1 with non-null data changes anything. The coin is then
     * shown and stored in both the session and the room cache, and the gold goes to the room
     * cache. This callback has no failure override.
     */
    public void loadWallet() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/user/wallet"),
                new RequestParams(params),
                new HttpResponseCallback(CoinResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            CoinResponse cr = (CoinResponse) response;
                            if (cr.getData() != null) {
                                setCoinText(cr.getData().getCoin());
                                setGoldText(cr.getData().getGold());

                                UserSession.getInstance().setCoin(cr.getData().getCoin());
                                RoomInfoCache.getInstance().setMyCoin(cr.getData().getCoin());
                                RoomInfoCache.getInstance().setMyScore(cr.getData().getGold());
                            }
                        }
                    }
                });
    }

    public int getGiftNum() {
        return giftNum;
    }

    /**
     * Writes the bare number, the form the pay button later parses back.
     */
    public void setCoinText(long coin) {
        coinText.setText(coin + "");
    }

    public void setGoldText(long gold) {
    }

    /**
     * Keeps the field and the label together; for num 10 the label reads "10".
     */
    public void setGiftNum(int num) {
        giftNum = num;
        numText.setText(giftNum + "");
    }

    @Override
    public void show() {
        // The dialog is shown first, then the wallet request starts and the loading state is
        // turned on.
        super.show();
        loadWallet();
        setLoadingState(true);
        // The backpack is fetched only when its page is the current one; clearSelection covers
        // later reloads.
        if (giftPager.getCurrentItem() == giftPager.getBackpackPosition()) {
            loadBackpack();
        }
        onShowExtra();
        if (showMode == 1) {
            giftPager.setCurrentItem(1, false);
        }
    }

    /**
     * Called with true from show() and with false from dismiss().
     */
    protected abstract void setLoadingState(boolean loading);

    public void setShowMode(int mode) {
        showMode = mode;
    }

    /**
     * Forwards the position and gift id to the pager, which updates that gift's count.
     */
    public void selectGiftPosition(int position, int gift_id) {
        giftPager.updateGiftCount(position, gift_id);
    }
}
