/*
 * Shows official system messages from /message/sys as a chat-style list with older entries at the
 * top. onCreate builds the list and loads page 1. Each later page is requested by the pull-down
 * refresh gesture while hasMore is true. Each page is sorted by timeline and inserted at the head
 * of msgList, which is the adapter's data list. A failed later page rolls page back so the next
 * pull retries it. Tapping an item hands that message to Navigator.handleSystemMessage.
 */
package com.zenroro.club.sv.msg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.smartrefresh.AppRecyclerView;
import com.zenroro.club.sv.bean.http.MsgSystemOfficiResponse;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class OfficialMsgActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private RelativeLayout backView;
    private SmartRefreshLayout refreshLayout;
    private AppRecyclerView recyclerView;
    private OfficialMsgAdapter adapter;

    /**
     * Passed to the adapter as its data list, so adapter.addData changes this same list and
     * positions in it match the rows on screen.
     */
    private List<MsgSystemOfficiResponse.MsgSystem> msgList = new ArrayList<>();

    /**
     * hasMore stays false until a non-empty page arrives; page starts at 1 and is raised by one
     * for each pull while hasMore is true.
     */
    private boolean hasMore;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_msg_list);
        initView();
        bindBackClick();
        loadMessages();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.top_title);
        backView = (RelativeLayout) findViewById(R.id.top_back);
        titleView.setText(UserViewUtils.getString4(R.string.official_msg));

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        recyclerView = (AppRecyclerView) findViewById(R.id.official_msg_list_lv);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OfficialMsgAdapter(R.layout.official_msg_item_layout, msgList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes msgList directly, which is valid because the adapter holds this
            // same list.
            MsgSystemOfficiResponse.MsgSystem bean = msgList.get(position);
            Navigator.handleSystemMessage(new WeakReference<>(this), bean);

        });
        // Paging uses the pull-down refresh instead of load-more, because older pages are added
        // above the current rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Before the first non-empty page, or after an empty one, a pull just ends at once
                // with page unchanged.
                if (hasMore) {
                    page += 1;
                    loadMessages();
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });

    }

    public class OfficialMsgAdapter extends BaseQuickAdapter<MsgSystemOfficiResponse.MsgSystem, BaseViewHolder> {

        /**
         * Removes two 15dp margins from CachedSizes.cachedRatio and scales the rest by 405/642.
         * For example, with 1080 and 15dp equal to 45px: (1080 − 90) × 405 / 642 ≈ 624.5, and the
         * int cast gives 624.
         */
        private int itemImageHeight = (int)((CachedSizes.cachedRatio - ScreenUtil.dip2px(15) * 2) * 405f / 642f);

        public OfficialMsgAdapter(int layoutResId, List<MsgSystemOfficiResponse.MsgSystem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgSystemOfficiResponse.MsgSystem item) {
            helper.setText(R.id.official_msg_item_title, item.getTitle());
            helper.setText(R.id.official_msg_item_time, TimeUtil.getTimeShowString2(item.getTimeline()));
            helper.setText(R.id.official_msg_item_time_tips, TimeUtil.getTimeShowString2(item.getTimeline()));
            // Turns literal backslash-n sequences in the content into real line breaks.
            helper.setText(R.id.official_msg_item_content, item.getContent().replace("\\n","\n"));
            ImageView imgview = helper.getView(R.id.official_msg_item_img);
            // The fixed height is applied only when there is an image; rows without one hide the
            // view entirely.
            if (!TextUtils.isEmpty(item.getImage())){
                imgview.setVisibility(View.VISIBLE);
                UserViewUtils.loadRoundedCornersImage(mContext, item.getImage(), 0, imgview, ScreenUtil.dip2px(6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgview.getLayoutParams();
                layoutParams.height = itemImageHeight;
            }else {
                imgview.setVisibility(View.GONE);
            }

            // In this adapter library setGone shows the view when the flag is true, so the bottom
            // link row appears only for messages that have a URL.
            helper.setGone(R.id.official_msg_item_bottom, !TextUtils.isEmpty(item.getUrl()));
            TextView linkNameTxt = helper.getView(R.id.official_msg_item_link_name);
            linkNameTxt.setText(!TextUtils.isEmpty(item.getTips()) ? item.getTips() : UserViewUtils.getString4(R.string.view_detail));

        }
    }

    private void showMessages(List<MsgSystemOfficiResponse.MsgSystem> messages) {
        // An empty or null page ends paging: hasMore becomes false and the pull gesture is turned
        // off, even when it is page 1.
        if (messages == null || messages.size() == 0) {
            hasMore = false;
            refreshLayout.setEnableRefresh(false);
            return;
        }
        hasMore = true;
        if (messages != null) {
            Collections.sort(messages, new Comparator<MsgSystemOfficiResponse.MsgSystem>() {
                @Override
                public int compare(MsgSystemOfficiResponse.MsgSystem o1, MsgSystemOfficiResponse.MsgSystem o2) {
                    // Ascending by whole thousands of timeline; for example, 5000 and 3000 give 5
                    // − 3 = 2, so the 5000 message sorts after. Values in the same thousand
                    // compare equal and keep their order, because Collections.sort is stable.
                    return (o1.getTimeline() / 1000) - (o2.getTimeline() / 1000);
                }
            });
        }
        // The sorted page goes above the rows already shown, so each older page lands at the top
        // and the newest messages stay at the bottom.
        adapter.addData(0, messages);
        if (page == 1) {
            // Only the first load jumps to the last row, the newest message; later pages keep the
            // current scroll position.
            recyclerView.scrollToPosition(msgList.size() - 1);
        }
    }

    private void bindBackClick() {
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back){
            finish();
        }
    }

    /**
     * Requests the current value of page; the callbacks check page > 1 to tell pull-triggered
     * loads from the first one.
     */
    public void loadMessages() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("page", "" + page);
        HttpApi.sendGet(DomainConfig.withApiHost("/message/sys"), new RequestParams(map),
            new HttpResponseCallback(MsgSystemOfficiResponse.class) {
                @Override
                public void onFailure(Throwable e) {
                    // Only a pull-triggered load has a refresh in progress to end; stepping page
                    // back makes the next pull ask for the same page again.
                    if (page > 1){
                        refreshLayout.finishRefresh(false);
                        page -= 1;
                    }
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    // The refresh is ended before the result is checked, so a non-1 result still
                    // stops the spinner; on a non-1 result the server's message is shown.
                    if (page > 1){
                        refreshLayout.finishRefresh();
                    }
                    MsgSystemOfficiResponse resp = (MsgSystemOfficiResponse) response;
                    if (response.getResult() == 1) {
                        showMessages(resp.getData().getList());
                    }else {
                        UserViewUtils.showToast(response.getMsg());
                    }
                }
            });
    }
}
