/*
 * Fetches the signed-in user's mission log from /social/mission/logs and lists each entry with
 * avatar, nickname, time and a call button. An optional "type" string from the launching intent is
 * sent as a filter. The list starts hidden behind an empty view, and showLogs swaps the two views
 * once a reply arrives. The item-click handler and the divider logic both read the same logs list
 * that onCreate handed to the adapter.
 */
package com.zenroro.club.sv.mission.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.MissionLogsResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MissionLogsActivity extends BaseActivity {

    /**
     * Backing list given to the adapter at construction; the item-click handler and the divider
     * logic index into it, so it must hold what the adapter shows.
     */
    private List<MissionLogsResponse.MissionLog> logs = new ArrayList<>();
    private View emptyView;
    private MissionLogAdapter adapter = null;
    private RecyclerView listView;

    /**
     * Filter taken from the intent's "type" extra; null or empty means no type parameter is sent.
     */
    private String type;

    /**
     * Builds the shared user parameters, adds the filter if one is set, and issues an async GET;
     * only result 1 counts as success, and any other result shows the server's message as a toast
     * and leaves the current view as is.
     */
    private void loadLogs() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/logs"), new RequestParams(params),
                new HttpResponseCallback<MissionLogsResponse>(MissionLogsResponse.class) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        MissionLogsResponse response1 = (MissionLogsResponse) response;
                        if (response.getResult() == 1) {
                            // This local list shadows the field of the same name; it is the
                            // server's data, not the adapter's backing list.
                            List<MissionLogsResponse.MissionLog> logs = response1.getData();
                            showLogs(logs);
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * A null or empty list keeps or restores the empty view; otherwise the list becomes visible
     * and the adapter's contents are replaced with the new entries.
     */
    private void showLogs(List<MissionLogsResponse.MissionLog> logs) {
        if (logs != null && logs.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.replaceData(logs);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handIntent(Intent intent) {
        super.handIntent(intent);
        // Stored for loadLogs, which onCreate calls.
        this.type = intent.getStringExtra("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_logs);
        TextView textView = findViewById( R.id.top_title);
        textView.setText(UserViewUtils.getString4( R.string.match_history));
        findViewById( R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById( R.id.mission_logs_listview);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Created with the field list so the click and divider code can look entries up in logs by
        // position.
        adapter = new MissionLogAdapter(R.layout.mission_logs_item_layout, logs);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position matches the list index because no header view is added; uid must be a
                // decimal integer string for parseInt.
                MissionLogsResponse.MissionLog log = logs.get(position);
                Navigator.startUserInfo(MissionLogsActivity.this, Integer.parseInt(log.getUid()), log.getAppface());
            }
        });
        // The footer sits after the last entry and belongs to the adapter, not to logs.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.mission_logs_item_bottom, null,
                false);
        adapter.addFooterView(bottomView);
        listView.setAdapter(adapter);
        emptyView = findViewById( R.id.mission_logs_empty);
        // The empty view stays up until loadLogs returns a non-empty list.
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        loadLogs();
    }

    public class MissionLogAdapter extends BaseQuickAdapter<MissionLogsResponse.MissionLog,
            BaseViewHolder> {

        public MissionLogAdapter(int layoutResId,
                                 @Nullable List<MissionLogsResponse.MissionLog> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MissionLogsResponse.MissionLog item) {
            SimpleDraweeView appface = helper.getView(R.id.mission_logs_item_appafce);
            UserViewUtils.loadAvatar(appface, item.getAppface());
            helper.setText(R.id.mission_logs_item_nickname, item.getNickname());
            helper.setText(R.id.mission_logs_item_time, item.getEtime());
            TextView btn = helper.getView(R.id.mission_logs_item_btn);
            int typeColorRes;
            // Type 3 is a voice entry with the blue rounded background; every other type, for
            // example 1 or 2, is shown as video chat.
            if (item.getType() == 3) {
                typeColorRes = R.drawable.shape_rect_corners_50_5289f7;
                btn.setText(UserViewUtils.getString4( R.string.voice_chat));
            } else {
                typeColorRes = R.drawable.shape_rect_corners_18_ff3473;
                btn.setText(UserViewUtils.getString4( R.string.video_chat));
            }
            btn.setBackgroundResource(typeColorRes);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call type is read from the item again on click, mapping 3 to AUDIO and
                    // anything else to VIDEO, matching the label set above.
                    CallType type = CallType.VIDEO;
                    if (item.getType() == 3) {
                        type = CallType.AUDIO;
                    }
                    SessionHelper.startP2pChatWithParams(MissionLogsActivity.this, item.getUid(),null, item.getNickname(), type);
                }
            });
            View line = helper.getView(R.id.mission_logs_item_line);
            // Hides the divider under the last entry: with 4 logs, the item at adapter position 3
            // has no line, while positions 0 to 2 keep theirs.
            if (helper.getAdapterPosition() == (logs.size() - 1)) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }

}
