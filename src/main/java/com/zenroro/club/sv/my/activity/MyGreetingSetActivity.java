/*
 * Shows the user's greeting (auto-reply) entries from the server and lets the user add or delete
 * them. onCreate calls initView to bind the views, then initData, which builds the adapter, the
 * swipe-to-remove menu and the row spacing, then starts loadGreetings. Adding opens an
 * AutoReplyDialog, and confirming it reloads the whole list. Deleting asks the server first and
 * removes the row locally only when the server reports success. The greetings field and the
 * adapter's data are shared by the load and delete paths, and the empty layout appears when a load
 * fails or the list ends up empty.
 */
package com.zenroro.club.sv.my.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.GreetingResponse;
import com.zenroro.club.sv.dialog.AutoReplyDialog;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.adapter.GreetingAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class MyGreetingSetActivity extends BaseActivity implements View.OnClickListener {
    private GreetingAdapter adapter;
    private SwipeRecyclerView recyclerView;
    private ArrayList<GreetingResponse.DataBean> greetings;
    private LinearLayout emptyLayout;
    private AutoReplyDialog addDialog;

    /**
     * Must run after initView, because it uses recyclerView and ends by triggering the first load.
     * The adapter is built while greetings is still null and receives real data only through
     * setNewData.
     */
    private void initData() {
        adapter = new GreetingAdapter(R.layout.layout_greeting_recycler, greetings);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
                // Each row gets one right-side menu item, 77dp wide converted to pixels and as
                // tall as the row, which runs the remove action.
                int width = com.netease.nim.uikit.common.util.sys.ScreenUtil.dip2px(77);
                SwipeMenuItem mItem = new SwipeMenuItem(recyclerView.getContext());
                mItem.setBackground(R.drawable.shape_layer_right_menu_bg);
                mItem.setText(R.string.greeting_remove);
                mItem.setTextColorResource(R.color.white);
                mItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                mItem.setWidth(width);
                rightMenu.addMenuItem(mItem);
            }
        });
        recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before deleting, so the swiped row is not left open while the
                // list changes underneath it.
                menuBridge.closeMenu();
                deleteGreeting(position);
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each row is inset 16dp left and right and 20dp above, with no bottom offset, so
                // consecutive rows are 20dp apart.
                outRect.left = com.netease.nim.uikit.common.util.sys.ScreenUtil.dip2px(16);
                outRect.right = com.netease.nim.uikit.common.util.sys.ScreenUtil.dip2px(16);
                outRect.top = com.netease.nim.uikit.common.util.sys.ScreenUtil.dip2px(20);
            }
        });
        recyclerView.setAdapter(adapter);

        loadGreetings();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.top_title);
        title.setText(UserViewUtils.getString4(R.string.setting_add_greeting));
        View backView = findViewById(R.id.top_back);
        emptyLayout = (LinearLayout) findViewById(R.id.activity_userinfo_empty_layout);
        backView.setOnClickListener(this);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.rv_greeting);
        Button addButton = (Button) findViewById(R.id.bt_add_greeting);
        addButton.setOnClickListener(this);
    }

    private void showAddDialog() {
        // Returns early if a dialog is already open, so repeated taps cannot stack dialogs.
        if (addDialog != null && addDialog.isShowing()) {
            return;
        }
        // The list is capped at 5 entries. With 5 rows the tip toast is shown and no dialog opens.
        // A null data list skips the check.
        if (adapter.getData() != null && adapter.getData().size() >= 5) {
            UserViewUtils.showToast(UserViewUtils.getString4(R.string.greeting_add_tips));
            return;
        }
        // The confirm callback reloads from the server instead of inserting a row locally, so the
        // shown list matches what the server stored.
        addDialog = new AutoReplyDialog(this, 1, new AutoReplyDialog.AutoReplyCallback() {
            @Override
            public void onConfirm() {
                loadGreetings();
            }
        });
        addDialog.show();
    }

    private void deleteGreeting(final int pos) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // The id is read from greetings at the swiped position, so this relies on loadGreetings
        // having set that field to the list being shown.
        params.put("id", greetings.get(pos).getId());
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/autoreply/del"), requestParams, new
                HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response != null && response.getResult() == 1) {
                            // The row is removed only after result 1, and the whole list is then
                            // redrawn. When the last row goes, the empty layout is shown.
                            adapter.getData().remove(pos);
                            adapter.notifyDataSetChanged();
                            if (adapter.getData().size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UserViewUtils.showToastRes(R.string.fail_to_net);
                        }
                    }
                });
    }

    private void loadGreetings() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        RequestParams requestParams = new RequestParams(params);
        // The callback is built with GreetingResponse.class, and the cast in onSuccess relies on
        // that.
        HttpApi.sendGet(DomainConfig.withApiHost("/social/autoreply/get"), requestParams, new HttpResponseCallback<HttpBaseResponse>(GreetingResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                emptyLayout.setVisibility(View.VISIBLE);
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.greeting_add_tips));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response != null && response.getResult() == 1) {
                    GreetingResponse mResponse = (GreetingResponse) response;
                    if (mResponse.getData() != null) {
                        // Any non-null data, even an empty list, hides the empty layout and
                        // replaces both the field and the adapter contents.
                        emptyLayout.setVisibility(View.GONE);
                        greetings = mResponse.getData();
                        adapter.setNewData(greetings);
                        return;
                    }
                }
                // Reached when the response is null, the result is not 1, or the data is null.
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.bt_add_greeting:
                showAddDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greeting_set_layout);
        initView();
        initData();
    }
}
