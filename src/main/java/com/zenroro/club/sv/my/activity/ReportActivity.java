/*
 * Lets the user pick one report reason from a list supplied by the server and submit a report
 * against the user id in the "touid" extra. onCreate builds the list with a footer confirm button,
 * then loadReportConfig fills the shared list. select holds the chosen index, with -1 meaning
 * none, and each item's click flag drives its checkmark. confirmReport asks for confirmation, then
 * submitReport sends the reason id and closes the screen on success.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.ReportResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportActivity extends BaseActivity implements android.view.View.OnClickListener {
    private List<ReportResponse.ReportContent> list = new ArrayList<ReportResponse.ReportContent>();
    private RelativeLayout backbtn;
    private TextView tvtitle;
    private TextView btn_ok;
    private ListView listview;
    /**
     * -1 means no reason chosen yet. confirmReport refuses to continue until this is a valid
     * index.
     */
    private int select = -1;
    private ReportAdapter adapter;
    private String touid;

    @Override
    public void handIntent(Intent intent) {
        super.handIntent(intent);
        touid = getIntent().getStringExtra("touid");
    }

    public void initView() {
        tvtitle = (TextView) findViewById(R.id.top_title);
        backbtn = (RelativeLayout) findViewById(R.id.top_back);
        backbtn.setOnClickListener(this);
        listview = (ListView) findViewById(R.id.report_list);
        // The footer is the last ListView row, so its position equals list.size().
        View view = LayoutInflater.from(this).inflate(R.layout.report_bottom_layout, null);
        btn_ok = (TextView) view.findViewById(R.id.report_btn);
        btn_ok.setOnClickListener(this);
        listview.addFooterView(view);

        adapter = new ReportAdapter();
        listview.setAdapter(adapter);
        // Clicking the already chosen row does nothing, so a choice cannot be cleared, only moved.
        // The position < list.size() check ignores footer clicks: with 3 reasons the footer sits
        // at position 3 and is skipped. Setting the new flag and clearing the old one keeps at
        // most one item flagged.
        listview.setOnItemClickListener((parent, view1, position, id) -> {
            if (select != position) {
                if (position < list.size()) {
                    list.get(position).setClick(true);
                    if (select >= 0) {
                        list.get(select).setClick(false);
                    }
                    select = position;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tvtitle.setText(UserViewUtils.getString4(R.string.report_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        initView();
        loadReportConfig();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_btn:
                confirmReport();
                break;
            case R.id.top_back:
                finish();
                break;

        }
    }

    class ReportAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts reasons only, since ListView adds the footer row itself.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and its ViewHolder tag when one is given, and otherwise
            // inflates a new row and tags it with a new holder.
            ViewHolder vh = null;
            View view = null;
            if (convertView == null) {
                vh = new ViewHolder();
                view = LayoutInflater.from(ReportActivity.this).inflate(R.layout.report_item_layout, null);
                vh.text = (TextView) view.findViewById(R.id.report_item_name);
                vh.ischeck = (ImageView) view.findViewById(R.id.report_item_choice);
                vh.line = (TextView) view.findViewById(R.id.report_item_line);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            ReportResponse.ReportContent info = list.get(position);
            vh.text.setText(info.getName());
            // The chosen row shows black text and a filled mark. All others show gray text and an
            // empty mark, and both branches set both values because rows are reused.
            if (info.isClick()) {
                vh.text.setTextColor(getResources().getColor(R.color.black));
                vh.ischeck.setImageResource(R.drawable.choice_yes);
            } else {
                vh.ischeck.setImageResource(R.drawable.choice_no);
                vh.text.setTextColor(getResources().getColor(R.color.gray_99));
            }
            // Only the last reason row hides its divider line.
            if (position == list.size() - 1) {
                vh.line.setVisibility(View.GONE);
            } else {
                vh.line.setVisibility(View.VISIBLE);
            }
            return view;
        }

        class ViewHolder {
            TextView text;
            ImageView ischeck;
            TextView line;
        }
    }

    public void loadReportConfig() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/user/reportCfg"), requestParams, new HttpResponseCallback(ReportResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);

            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ReportResponse mReportResponse = (ReportResponse) response;
                    if (mReportResponse.getData() != null && mReportResponse.getData().getList() != null && mReportResponse.getData().getList().size() > 0) {
                        // Items are appended, not replaced. onCreate makes the only call to this
                        // method, so the list is filled once.
                        list.addAll(mReportResponse.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Any result other than 1 shows the server's message.
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    public void confirmReport() {
        if (select < 0) {
            UserViewUtils.showToastRes(R.string.report_select_tips);
            return;
        }
        final ReportResponse.ReportContent content = list.get(select);
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(UserViewUtils.getString4(R.string.report_msg));
        // Confirming closes the dialog before sending. Cancelling or touching outside only
        // dismisses it.
        dialog.setPositiveButton(UserViewUtils.getString4(R.string.ok3), v -> {
            dialog.dismiss();
            submitReport("" + content.getRid());
        });
        dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), v -> dialog.dismiss());
        dialog.show();
    }

    public void submitReport(String rid) {
        // loading() opens a progress dialog, and both callbacks dismiss it.
        loading();
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("rid", rid);
        params.put("touid", touid);
        // Always sent as "0" from this screen.
        params.put("is_black", "0");
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/user/add_report"), requestParams, new HttpResponseCallback(HttpBaseResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    UserViewUtils.showToastRes(R.string.report_success);
                    // The screen closes only on result 1. Otherwise it stays open showing the
                    // server message, so the user can retry.
                    finish();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
