/*
 * Shows a paged list of secret-space friends loaded from the sweet lists endpoint into a
 * RecyclerView. Pull-to-refresh and load-more from the SmartRefreshLayout both go through
 * loadList, which shares the page counter and the sort flag with the other handlers. A sort dialog
 * switches between the default order and sorting by active time. Pin and unpin actions on list
 * items call the top or untop endpoint and then reload from page 1. An empty state covers both an
 * empty first page and a failed refresh.
 */
package com.zenroro.club.sv.base.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.zenroro.club.sv.bean.http.SecretFriendsRespone;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.find.adapter.ItemAdapter;
import com.zenroro.club.sv.feed.card.BaseItemCard.ItemCallback;
import com.zenroro.club.sv.feed.card.model.CardItem;
import com.zenroro.club.sv.feed.card.model.SecretSpaceItem;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.dialog.CloseFriendSortDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.config.HttpResponseCallback;

public class SecretFriendActivity extends BaseActivity implements ItemCallback<SecretSpaceItem> {
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarLeftIcon;
    ImageView toolbarRightIcon;

    private View emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyText;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    /**
     * Handed to the adapter at init; after that, changes go through the adapter's replaceData and
     * addData.
     */
    private List<CardItem> items=new ArrayList<>();

    /**
     * Number of the last page shown. A refresh asks for this page, and load-more asks for the next
     * one, advancing the counter only after a successful response.
     */
    private int page=1;
    private boolean loaded;

    private CloseFriendSortDialog filterDialog;
    /**
     * True sends no sort parameter; false adds sort=activetime to every list request.
     */
    private boolean defaultSort=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_friend_space);
        init();
    }

    @Override
    public boolean isSelected(int position) {
        return false;
    }

    /**
     * State 0 shows the list, 1 shows the empty-data icon and text, and 2 shows the
     * network-failure icon and text; any other value changes nothing.
     */
    private void updateEmptyState(int state){
        if(state==0){
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            return ;
        }
        if(state==1){
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyIcon.setImageResource(R.drawable.empty_follow);
            emptyText.setText(UserViewUtils.getString4(R.string.empty_data));
        }else if(state==2){
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyIcon.setImageResource(R.drawable.empty_net);
            emptyText.setText(UserViewUtils.getString4(R.string.fail_to_net));
        }
    }


    private void showFilterDialog() {
        // Built once with the defaultSort value current at that moment; later opens reuse the same
        // dialog.
        if (filterDialog == null) {
            filterDialog = new CloseFriendSortDialog(SecretFriendActivity.this, defaultSort, new CloseFriendSortDialog.SortListener() {
                @Override
                public void onSortChanged(boolean showDefaultSortList) {
                    applyFilter(showDefaultSortList);
                }
            });
        }
        filterDialog.show();
    }


    @Override
    public void onItemClick(String type, SecretSpaceItem item) {
        // Does nothing for an empty type or a null item. Types are matched ignoring case, and
        // unknown types are ignored.
        if (TextUtils.isEmpty(type)||item==null)return;
        if (type.equalsIgnoreCase("uptop")){
            updateTop(item.getData().getUid(),true);
        }else if (type.equalsIgnoreCase("untop")){
            updateTop(item.getData().getUid(),false);
        }
    }

    private void updateTop(String tuid, final boolean top) {
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", tuid);
        // A success callback reloads page 1 without checking the result code; failures are
        // silently dropped.
        HttpApi.sendGet(DomainConfig.withApiHost(top ? "/social/sweet/top" : "/social/sweet/untop"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                page = 1;
                loadList(false);
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }
    
    /**
     * Relies on page being already updated: on page 1 it replaces the adapter data and makes the
     * list visible; on later pages it appends.
     */
    private void showItems(List<CardItem> card) {
        if (page == 1) {
            updateEmptyState(0);
            adapter.replaceData(card);
        } else {
            adapter.addData(card);
        }
    }
    
    private void loadList(final boolean loadmore){
        Map<String, String> params = UserViewUtils.buildUserParams();
        // Load-more asks for page+1 without changing page yet; for example, with page 2 shown it
        // requests 3.
        params.put("page", loadmore ? (page+1)+"" : page+"");
        if (!defaultSort) {//非默认排序
            params.put("sort", "activetime");
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/social/sweet/lists"), new RequestParams(params), new HttpResponseCallback(SecretFriendsRespone.class) {
            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                loaded = true;
                // The refresh or load-more indicator is stopped before any result check, so it
                // ends even on a bad response.
                if (!loadmore) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                SecretFriendsRespone respone=(SecretFriendsRespone)baseResponse;
                // A null or non-1 response leaves the page counter and the list untouched.
                if (baseResponse == null || baseResponse.getResult() != 1) {
                    return;
                }
                // The counter advances before the emptiness check. With page 2 shown, an empty
                // page 3 still sets page to 3 and then turns off further load-more.
                if(loadmore){
                    page++;
                } 
                // An empty page stops further load-more; only when page is 1 is the empty-data
                // state shown.
                if(respone.getData()==null||respone.getData().getSecretFriendBeanList()==null||respone.getData().getSecretFriendBeanList().size()<=0){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    if(page == 1){
                        updateEmptyState(1);
                    }
                    return;
                }
                List<CardItem> secretSpaceItems=new ArrayList<>();
                if(respone.getData().getSecretFriendBeanList()!=null){
                    // Positions restart at 0 for every response, so items on later pages are
                    // numbered within their own page.
                    int position = 0;
                    for (SecretFriendsRespone.SecretFriendBean bean : respone.getData().getSecretFriendBeanList()) {
                        CardItem item = new SecretSpaceItem(bean);
                        item.onPositionChanged(position);
                        secretSpaceItems.add(item);
                        position++;
                    }
                    showItems(secretSpaceItems);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed refresh swaps the list for the network-failure state even if items were
                // already shown; a failed load-more only shows the toast.
                loaded = true;
                if (!loadmore) {
                    updateEmptyState(2);
                }
                UserViewUtils.showToastRes(R.string.fail_to_net);
                if (!loadmore) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Called from the sort dialog: it stores the new order, then reloads from page 1 so the pages
     * of the old order are replaced.
     */
    public void applyFilter(boolean isDefault) {
        defaultSort = isDefault;
        page = 1;
        loadList(false);
    }


    void init(){
        // initView must run first because the adapter and decoration are attached to the
        // RecyclerView it finds.
        initView();
        adapter=new ItemAdapter(this,items,this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives the first child a 30 dp top gap and every other child 20 dp.
                outRect.top = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(parent.getChildPosition(view) == 0 ? 30.0F : 20.0F);
            }
        });
        SmartRefreshHelper.setup(refreshLayout);
        // Called after initView has set the refresh listener, so a refresh it triggers reaches
        // loadList(false).
        SmartRefreshHelper.refresh(refreshLayout);
    }

    void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarLeftIcon = (ImageView) findViewById(R.id.tool_bar_left_icon);
        toolbarLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black_light_333333));
        toolbarTitle.setText(getString(R.string.secret_space));

        toolbarRightIcon = (ImageView) findViewById(R.id.tool_bar_right_icon);
        toolbarRightIcon.setVisibility(View.VISIBLE);
        toolbarRightIcon.setImageResource(R.drawable.icon_filter);
        toolbarRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so the dialog is not opened twice.
                if (!DoubleUtils.isFastDoubleClick()) {
                    showFilterDialog();
                }
            }
        });
        emptyLayout = findViewById(R.id.empty_layout);
        emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        emptyText = (TextView) findViewById(R.id.empty_text);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh resets to page 1 so that showItems replaces the list rather than
                // appending.
                page = 1;
                loadList(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadList(true);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Children default to the full width of the list and the height of their content.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Starts with the list visible and the empty layout hidden until the first response
        // arrives.
        updateEmptyState(0);
    }
}
