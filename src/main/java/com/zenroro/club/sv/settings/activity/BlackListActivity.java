/*
 * Lists the users on the current user's blacklist and lets one be removed through a long-press
 * menu and a confirm dialog. onCreate binds the views, attaches an adapter over the friends list,
 * then requests the list from the server. Each response changes that same list and calls
 * notifyDataSetChanged so the ListView redraws. Removal sends the chosen entry's uid and drops
 * that position locally only when the server reports result 1. Both requests show a loading dialog
 * first and dismiss it in every callback path.
 */
package com.zenroro.club.sv.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.Friends;
import com.zenroro.club.sv.bean.http.BlackListResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.settings.adapter.FollowFansAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.popuwindow.RecentConstactsItemLongClickPopuWindow;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlackListActivity extends BaseActivity implements OnClickListener {

    /**
     * Handed to the adapter in initListeners; entries are added and removed in place, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<Friends> friends;
    private RelativeLayout backView;
    private TextView titleView;
    private ListView listView;
    private FollowFansAdapter adapter;
    private LinearLayout emptyView;
    /**
     * Created on the first long-press and reused after that.
     */
    private RecentConstactsItemLongClickPopuWindow popupWindow;

    public BlackListActivity() {
        friends = new ArrayList<Friends>();
    }

    /**
     * position indexes friends as it stood when the item was long-pressed.
     */
    private void removeFromBlackList(final int position) {
        loading();
        Map<String, String> params = UserViewUtils.buildUserParams();
        // Concatenating with an empty string turns the uid into the string parameter value.
        params.put("touid", "" + friends.get(position).getUid());
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/user/remove_black"), requestParams, new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable ex) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpBaseResponse t) {
                // Result 1 means the server removed the entry; any other value leaves the list
                // unchanged and shows the server's message.
                if (t.getResult() == 1) {
                    friends.remove(position);
                    adapter.notifyDataSetChanged();
                    // Removing the last entry swaps the list for the empty-state view.
                    if(friends.size() <= 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    UserViewUtils.showToastRes(R.string.option_successful);
                } else {
                    UserViewUtils.showToast(t.getMsg());
                }
                dismissProgressDialog();
            }
        });
    }

    private void confirmRemove(final int position) {
        // The listeners below capture this local, which Java allows because it is never
        // reassigned.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(UserViewUtils.getString4(R.string.sure_to_remove));
        dialog.setPositiveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromBlackList(position);
                dialog.dismiss();
            }
        });
        dialog.setNegativeListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void loadBlackList() {
        loading();
        Map<String, String> params = UserViewUtils.buildUserParams();
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/user/list_black"), requestParams, new HttpResponseCallback(BlackListResponse.class) {
            @Override
            public void onFailure(Throwable ex) {
                dismissProgressDialog();
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                BlackListResponse t = (BlackListResponse) response;
                // Only result 1 with a non-empty blacklist fills the list; result 1 with null or
                // empty data shows the empty-state view instead.
                if (t != null && t.getResult() == 1) {
                    if (t.getData() != null && t.getData().getBlacklist() != null && t.getData().getBlacklist().size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // Entries are appended, not replaced, so a second load would duplicate
                        // them; onCreate calls this only once, on an empty list.
                        friends.addAll(t.getData().getBlacklist());
                        adapter.notifyDataSetChanged();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    UserViewUtils.showToast(t.getMsg());
                }
            }
        });
    }

    private void initListeners() {
        backView.setOnClickListener(this);
        // The adapter must exist before loadBlackList runs, because the callbacks call
        // notifyDataSetChanged on it; onCreate calls the methods in that order.
        adapter = new FollowFansAdapter(friends, this);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (popupWindow == null) {
                    popupWindow = new RecentConstactsItemLongClickPopuWindow(BlackListActivity.this, 102, -1);
                }
                // The listener is replaced on every long-press so the menu acts on the row just
                // pressed; any menu option leads to the remove confirmation.
                popupWindow.setOnPopuItemclickListener(new RecentConstactsItemLongClickPopuWindow.OnPopuItemclickListener() {
                    @Override
                    public void click(int option) {
                        confirmRemove(position);
                    }
                });
                popupWindow.showAtLocation((View) findViewById(R.id.my_black_list_layout), Gravity.CENTER, 0, 0);
                // Returning true marks the long-press as handled.
                return true;
            }
        });
    }

    public void initView() {
        backView = (RelativeLayout) findViewById(R.id.top_back);
        titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText(UserViewUtils.getString4(R.string.settings_blacklist));
        listView = (ListView) findViewById(R.id.my_black_list);
        emptyView = (LinearLayout) findViewById(R.id.no_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                // Returns RESULT_OK with an empty intent to whichever screen started this one for
                // a result.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list_layout);
        initView();
        initListeners();
        loadBlackList();
    }
}
