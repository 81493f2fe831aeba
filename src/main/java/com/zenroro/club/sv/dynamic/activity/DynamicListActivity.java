/*
 * Shows a paged feed of posts that is fetched in two phases: type 0 is loaded page by page first,
 * and once it runs out a DynamicEmpty separator is appended and type 1 loading starts at page 1.
 * The page and type fields are shared by the refresh, load-more and network callbacks, and failed
 * loads roll page back. Gift and comment buttons open the detail screen with action 1 or 2.
 * Results from other screens add a new post at the top, update counters on a row, remove one row,
 * or remove every post by one user.
 */
package com.zenroro.club.sv.dynamic.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.dynamic.DynamicEmpty;
import com.zenroro.club.sv.bean.http.dynamic.DynamicListResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.dynamic.view.DynamicPushSelectDialog;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicListActivity extends BaseActivity implements View.OnClickListener{
    private DynamicListAdapter listAdapter;
    private View publicButton;
    private List<MultiItemEntity> items = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;

    /**
     * The page and type sent with the next request; a refresh resets both, and handleListData
     * switches type from 0 to 1 when the first phase ends.
     */
    private int page = 1;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page);
        initView();
        SmartRefreshHelper.setup(refreshLayout);
        // Starts the first load by triggering a refresh, which calls onRefresh and so resets page
        // and type.
        SmartRefreshHelper.refresh(refreshLayout);
    }

    private void initView() {
        View button = findViewById(R.id.top_back);
        TextView title = (TextView) findViewById(R.id.top_title);
        String titleStr = UserViewUtils.getString4(R.string.user_moment);
        title.setText(titleStr);

        button.setOnClickListener(this);

        publicButton = findViewById(R.id.public_btn);
        publicButton.setVisibility(View.VISIBLE);
        publicButton.setOnClickListener(this);

        RecyclerView view = (RecyclerView) findViewById(R.id.list_view);
        view.setLayoutManager(new LinearLayoutManager(this));
        // While load-more is enabled, adds 100dp of space under the last item so it is not covered
        // at the bottom; every other item gets no bottom offset.
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int  itemPosition = parent.getChildLayoutPosition(view);
                outRect.bottom = 0;
                if(refreshLayout.isEnableLoadMore()){
                    int count = listAdapter.getItemCount();
                    if(itemPosition == count - 1){
                        int dp = ScreenUtil.dip2px(100.0F);
                        outRect.bottom = dp;
                    }
                }

            }
        });


        listAdapter = new DynamicListAdapter(this, items, DynamicListAdapter.ListType.SweetList, false);
        view.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.dynamic_list_item_gift_parent){
                    // Action 1 opens the detail screen with the gift dialog and action 2 with the
                    // comment page; position lets the result update this row.
                    Navigator.openDynamicDetailForResult(1, (Dynamic) adapter.getItem(position), position);
                }else if(view.getId() == R.id.dynamic_list_item_msg_parent){
                    Navigator.openDynamicDetailForResult(2, (Dynamic) adapter.getItem(position), position);
                }
            }
        });

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                type = 0;
                loadList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadList();
            }
        });

    }

    private void handleListData(DynamicListResponse.DynamicListData listData){
        // The end of a phase is signalled by a missing payload, islast == 1, or an empty or null
        // list.
        boolean noMoreData = listData == null || listData.getIslast() == 1 || listData.getList() == null || listData.getList().size() == 0;
        if(noMoreData){

            // During phase 0 the footer is not marked as finished, because phase 1 loading follows
            // right after.
            if (type != 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else{
            refreshLayout.resetNoMoreData();
        }
        if(listData != null && listData.getList() != null && listData.getList().size() > 0){

            List<MultiItemEntity> temp = new ArrayList<>(listData.getList());
            // Only the very first page replaces the data; every later page, including page 1 of
            // type 1, is appended.
            if(page == 1 && type == 0){
                listAdapter.replaceData(temp);
            }else{
                listAdapter.addData(temp);
            }

        }else{
            // An empty first page clears the backing list directly and redraws, leaving an empty
            // screen before the separator is added.
            if(page == 1 && type == 0) {
                items.clear();
                listAdapter.notifyDataSetChanged();
            }
        }

        // When type 0 ends (for example page 2 returns islast=1), the separator is appended, type
        // becomes 1 and page 1, and loading continues at once.
        if(type==0 && noMoreData){//甜蜜上看完,没有更多了,去显示动态

            listAdapter.addData(new DynamicEmpty());
            type =1;
            page=1;
            loadList();
        }
    }

    /**
     * Requests one page of the feed for the current page and type; the result goes to
     * handleListData.
     */
    private void loadList(){
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("page", ""+page);
        params.put("type",""+type);
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/dynamic/flist"), new RequestParams(params), new HttpResponseCallback(DynamicListResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // Only the first request of a refresh stops the refresh indicator; any other
                // request stops load-more and rolls page back, so a failed page 3 leaves page at 2
                // and retries page 3.
                if(type==0&&page==1) {
                    refreshLayout.finishRefresh();
                }else{
                    page--;
                    refreshLayout.finishLoadMore();
                }
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                DynamicListResponse listResponse = (DynamicListResponse) response;

                if(type==0&&page==1) {
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                }

                if(response.getResult() == 1){
                    handleListData(listResponse.getData());
                }else{
                    // A non-1 result also rolls back page for every request except the first one
                    // of a refresh.
                    if(!(type==0&&page==1)) {
                        page--;
                    }
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && data != null){
            switch (requestCode) {
                case 101:
                    // A post passed back under request 101 is inserted at the top of the list.
                    Dynamic dynamic = (Dynamic) data.getSerializableExtra("dynamic");
                    if(dynamic != null && listAdapter != null){
                        listAdapter.addData(0, dynamic);
                    }
                    break;
                case 103:
                    // Under request 103, type 0 copies the like state and counters into the row at
                    // position, type 1 removes that row, and type 2 removes every post by the
                    // returned post's author.
                    int type = data.getIntExtra("type", 0);
                    int position = data.getIntExtra("position", 0);
                    Dynamic dy = (Dynamic) data.getSerializableExtra("dynamic");
                    if (dy != null) {
                        if(type == 0) {//刷新单独动态
                            Dynamic temp = (Dynamic) listAdapter.getItem(position);
                            if (temp != null) {
                                temp.setZanflg(dy.getZanflg());
                                temp.setZannum(dy.getZannum());
                                temp.setGiftnum(dy.getGiftnum());
                                temp.setCommentnum(dy.getCommentnum());
                                listAdapter.notifyItemChanged(position);
                            }
                        }else if(type == 1) {//清除对应动态

                            handleDelete(type, position, dy);
                        }else if(type == 2) {//清除对应用户动态

                            List<MultiItemEntity> list = listAdapter.getData();
                            int deleteCount=-1;
                            // Iterates from the end so each removal does not shift the indices
                            // still to be checked; deleteCount only records that at least one item
                            // was removed.
                            for(int i=list.size()-1;i>=0;i--){
                               MultiItemEntity item= list.get(i);
                               if(item instanceof  Dynamic){
                                   if(dy.getUid().equals(((Dynamic) item).getUid())){
                                       list.remove(i);
                                       deleteCount=i;
                                   }
                               }

                            }
                            if(deleteCount>=0)
                            listAdapter.notifyDataSetChanged();


                        }
                    }
                    break;
            }
        }
    }

    /**
     * Only type 1 removes the row at position; any other type leaves the list unchanged.
     */
    private void handleDelete(int type, int position, Dynamic dy) {
        if(type == 1) {//清除对应动态

            listAdapter.remove(position);

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.public_btn){
            // The publish button opens the selection dialog for creating a new post.
            DynamicPushSelectDialog dialog = new DynamicPushSelectDialog(this);
            dialog.show();
        }else if(id == R.id.top_back){
            finish();
        }
    }
}
