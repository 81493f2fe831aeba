/*
 * Shows a paged list of the user's present conversion records from the convert_list endpoint.
 * currentPage, noMorePages and the presentDetails list are shared by the scroll listener and the
 * response callbacks. Scrolling to the last row while idle moves to the next page and requests it,
 * and each successful response appends its rows to the same list the adapter shows. Page 1 clears
 * the list first, an empty page 1 replaces the list with an empty-state view, and an empty later
 * page stops further loading.
 */
package com.zenroro.club.sv.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.PresentDetailResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.settings.adapter.PresentDetailAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class PresentDetailActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout backLayout;
    private TextView titleText;

    private ListView detailListView;
    private PresentDetailAdapter detailAdapter;
    private LinearLayout noContentView;
    /**
     * The adapter holds this same list, so changes made here only appear after
     * notifyDataSetChanged.
     */
    private ArrayList<PresentDetailResponse.PresentDetail> presentDetails = new ArrayList<>();
    /**
     * Page numbers start at 1; the value is raised before a request and lowered again when that
     * request fails.
     */
    private int currentPage = 1;
    /**
     * Set once a page after the first comes back empty and never reset, so paging stops for as
     * long as the screen exists.
     */
    private boolean noMorePages = false;
    private LinearLayout titleLayout;
    private View titleLineView;

    private void loadDetails() {
        loading();
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("page", currentPage + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/account/convert_list"), new RequestParams(params),
                new HttpResponseCallback(PresentDetailResponse.class) {

                    @Override
                    public void onFailure(Throwable error) {
                        dismissProgressDialog();
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                        // Undoing the increment made by the scroll listener lets the next scroll
                        // retry the same page. For example, a failed page 3 leaves currentPage at
                        // 2, so the next scroll to the bottom asks for page 3 again; page 1 is
                        // never lowered.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }

                    }

                    @Override
                    public void onSuccess(HttpBaseResponse p) {
                        dismissProgressDialog();
                        if (p.getResult() == 1) {
                            PresentDetailResponse response = (PresentDetailResponse) p;
                            if (response != null && response.getData() != null) {
                                if (response.getData().getList().size() > 0) {
                                    noContentView.setVisibility(View.GONE);
                                    titleLayout.setVisibility(View.VISIBLE);
                                    detailListView.setVisibility(View.VISIBLE);
                                    titleLineView.setVisibility(View.VISIBLE);
                                    // Page 1 replaces the data instead of adding to it.
                                    if (currentPage == 1) {
                                        presentDetails.clear();
                                    }
                                    presentDetails.addAll(response.getData().getList());
                                    detailAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty first page means the user has no records, so the
                                    // header, the divider and the list are hidden in favour of the
                                    // empty-state view.
                                    if (currentPage == 1) {
                                        noContentView.setVisibility(View.VISIBLE);
                                        titleLayout.setVisibility(View.GONE);
                                        detailListView.setVisibility(View.GONE);
                                        titleLineView.setVisibility(View.GONE);
                                    } else {
                                        noMorePages = true;
                                    }
                                }
                            }
                        } else {
                            UserViewUtils.showToast(p.getMsg());
                            if (currentPage > 1) {
                                currentPage -= 1;
                            }
                        }
                    }
                });
    }

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.top_back);
        titleText = (TextView) findViewById(R.id.top_title);
        titleText.setText(UserViewUtils.getString4(R.string.present_detail_title));
        detailListView = (ListView) findViewById(R.id.present_detail_list);
        noContentView = (LinearLayout) findViewById(R.id.no_content);
        titleLayout = (LinearLayout) findViewById(R.id.present_detail_title);
        titleLineView = findViewById(R.id.present_detail_title_line);
        backLayout.setOnClickListener(this);
        detailAdapter = new PresentDetailAdapter(this, presentDetails);
        detailListView.setAdapter(detailAdapter);
        detailListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Loads only when the scroll has stopped and the last row is visible. With 20
                    // rows, getLastVisiblePosition() returns 19, which equals getCount() - 1, so
                    // page 2 is requested.
                    if (!noMorePages && view.getLastVisiblePosition() == view.getCount() - 1) {
                        currentPage += 1;
                        loadDetails();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.top_back) {
            // Returns RESULT_OK with an empty intent to the screen that started this one for a
            // result.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_present_detail_layout);
        initViews();
        loadDetails();
    }
}
