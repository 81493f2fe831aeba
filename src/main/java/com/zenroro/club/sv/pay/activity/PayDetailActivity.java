/*
 * Shows the user's recharge history as a paged list. onCreate inflates the layout, wires the views
 * and requests page 1 from /account/paydata_list. Scrolling to the last row and stopping requests
 * the next page. The page counter moves forward before each request and back on any failure, and
 * noMoreData stops paging once a later page comes back empty. Results are written into
 * rechargeDetails, the list the adapter was built on.
 */
package com.zenroro.club.sv.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.config.HttpResponseCallback;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.pay.RechargeDetailResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.payment.ui.RechargeDetailAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class PayDetailActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout topBack;
    private ListView listView;
    private LinearLayout noContentLayout;
    private TextView titleText;
    private RechargeDetailAdapter adapter;
    private LinearLayout titleLayout;
    private View titleLine;

    /**
     * The backing list shared with the adapter. It is changed in place and then notified, never
     * replaced.
     */
    private ArrayList<RechargeDetailResponse.RechargeDetail> rechargeDetails = new ArrayList<RechargeDetailResponse.RechargeDetail>();
    /**
     * One-based page number sent with each request. The scroll listener increments it before
     * loading, and a failed later page decrements it.
     */
    private int page = 1;
    /**
     * Set once a page after the first comes back empty. It is never reset, so paging stops for the
     * life of the screen.
     */
    private boolean noMoreData = false;

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.top_back:
                // Returns RESULT_OK with an empty intent to the caller that started this screen.
                setResult(RESULT_OK, new Intent());
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * 获取充值记录明细
     */
    private void loadRechargeDetails() {
        loading();
        // The base user params plus the page number as a string.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("page", "" + page);

        HttpApi.sendGet(DomainConfig.withApiHost("/account/paydata_list"), new RequestParams(params), new HttpResponseCallback(RechargeDetailResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                UserViewUtils.showToastRes(R.string.fail_to_net);
                // Rolls back the page the scroll listener advanced, so the next scroll to the end
                // retries it. For example, a failed page 3 resets to 2, and the next attempt asks
                // for 3 again. Page 1 is never rolled back.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                RechargeDetailResponse rr = (RechargeDetailResponse) response;
                if (response.getResult() == 1) {
                    // A null data body changes nothing, and the page counter keeps its advanced
                    // value.
                    if (rr.getData() != null) {
                        if (rr.getData().getList().size() > 0) {
                            noContentLayout.setVisibility(View.GONE);
                            titleLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.VISIBLE);
                            titleLine.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                rechargeDetails.clear();
                            }
                            rechargeDetails.addAll(rr.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-content view, while an empty later
                            // page only marks the end of the data.
                            if (page == 1) {
                                noContentLayout.setVisibility(View.VISIBLE);
                                titleLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                titleLine.setVisibility(View.GONE);
                            } else {
                                noMoreData = true;
                            }
                        }
                    }
                } else {
                    // A server-side failure rolls the page back in the same way as a network
                    // failure, then shows the server's message.
                    if (page > 1) {
                        page--;
                    }
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    private void initViews() {
        topBack = (RelativeLayout) findViewById(R.id.top_back);
        titleText = (TextView) findViewById(R.id.top_title);
        titleText.setText(UserViewUtils.getString4(R.string.recharge_detail_title));
        listView = (ListView) findViewById(R.id.recharge_detail_list);
        noContentLayout = (LinearLayout) findViewById(R.id.no_content);
        titleLayout = (LinearLayout) findViewById(R.id.recharge_detail_title);
        titleLine = findViewById(R.id.recharge_detail_title_line);

        topBack.setOnClickListener(this);
        adapter = new RechargeDetailAdapter(this, rechargeDetails);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only checks once scrolling has come to rest.
                if (scrollState != SCROLL_STATE_IDLE) {
                    return;
                }
                if (noMoreData) {
                    return;
                }
                // True when the last adapter row is on screen. For example, with 20 rows, seeing
                // position 19 advances the page and loads it.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    page++;
                    loadRechargeDetails();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_detail_layout);
        // The views and adapter must exist before the first load, because the response callback
        // uses them.
        initViews();
        loadRechargeDetails();
    }
}
