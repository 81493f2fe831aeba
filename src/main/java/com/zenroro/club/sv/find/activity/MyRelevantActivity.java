/*
 * Shows a paged, pull-to-refresh list of users fetched from the /v1-1/match/my_list endpoint.
 * onCreate builds the views and sends the first request. The refresh listener resets page to 1 and
 * the load-more listener advances it, and both then call requestList. The callback stops the
 * matching spinner and passes the data to bindData, which replaces the list on page 1 and appends
 * on later pages. The page field is shared by all of these steps: it decides which spinner to stop
 * and whether to replace or append, and it is stepped back when a later page is refused.
 */
package com.zenroro.club.sv.find.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.scrollview.SmoothLinearLayoutManager;
import com.zenroro.club.sv.bean.RecommendUser;
import com.zenroro.club.sv.bean.http.MyRelevantResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.find.adapter.FindChildAdapter;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRelevantActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private FindChildAdapter adapter;
    /**
     * 1-based page number sent to the server; 1 means a fresh list.
     */
    private int page = 1;
    private RecyclerView recyclerView = null;
    /**
     * Backing list given to the adapter in initView; item clicks read rows from it by position.
     */
    private List<RecommendUser> recommendUsers = new ArrayList<>();
    /**
     * Called only after a successful response. On page 1 the old rows are cleared first, so an
     * empty first page shows an empty list rather than stale rows.
     */
    private void bindData(MyRelevantResponse.MyRelevantData resp) {
        if (page == 1) {
            recommendUsers.clear();
        }
        // A missing or empty list marks the end, so load-more is switched to no-more-data. On page
        // 1 the adapter is notified so that the cleared list is redrawn.
        if(null == resp || resp.getList()==null || resp.getList().size()<=0){
            refreshLayout.finishLoadMoreWithNoMoreData();
            if(page == 1){
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // Any non-empty page turns load-more back on, which a pull-to-refresh needs after the end
        // was reached.
        refreshLayout.resetNoMoreData();

        if (page == 1) {
            adapter.replaceData(resp.getList());
        } else {
            adapter.addData(resp.getList());
        }
    }


    private void requestList() {
        final HashMap<String, String> params = UserViewUtils.buildUserParams();
        // Example: after two load-more pulls page is 3, and the query carries page=3.
        params.put("page",page + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/match/my_list"), new RequestParams(params), new HttpResponseCallback(MyRelevantResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                MyRelevantResponse resp = (MyRelevantResponse) response;
                // A result other than 1 is a refusal. The server message is shown and a later page
                // is undone, so page 3 goes back to 2 and the next pull asks for 3 again; page 1
                // stays 1.
                if (response.getResult() == 1) {
                    bindData(resp.getData());
                } else {
                    UserViewUtils.showToast(response.getMsg());
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    page--;
                }
            }
        });
    }

    public void initView() {
        TextView title = findViewById(R.id.top_title);
        title.setText(UserViewUtils.getString4(R.string.with_me));
        findViewById(R.id.top_back).setOnClickListener(this);

        refreshLayout = findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request and is stepped back if the request
                // fails on the network or is refused.
                page++;
                requestList();
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new SmoothLinearLayoutManager(this));
        // Mode 1 makes every user row show the video-chat button instead of the go-chat button.
        adapter = new FindChildAdapter(recommendUsers,1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity itemEntity = recommendUsers.get(position);
                if (itemEntity.getItemType()== FindChildAdapter.ITEM_TYPE_NORMAL){
                    RecommendUser info = (RecommendUser) itemEntity;
                    // The uid is a string here, and Integer.valueOf throws NumberFormatException
                    // if it is not a decimal integer.
                    Navigator.startUserInfo(MyRelevantActivity.this,Integer.valueOf(info.getUid()),info.getAppface());
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_relevant_layout);
        // initView must run before requestList, because the callback and bindData use
        // refreshLayout and adapter.
        initView();
        requestList();
    }
}
