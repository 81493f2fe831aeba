/*
 * Lets the user choose an industry and saves the choice. It fetches the full list from
 * /account/get_all_trade and marks the entry matching the incoming "tradeid" extra. A row tap
 * moves the mark and shows Save only when the tapped id differs from the incoming one. Save sends
 * /account/update_trade, and on success returns the chosen tradeName and tradeid to the caller
 * with RESULT_OK. currentTradeId, tradeName and tagId carry the selection between the list
 * callback and the save request.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.my.IndustryResponse;
import com.zenroro.club.sv.bean.http.my.UpdateNameResponse;
import com.zenroro.club.sv.my.view.IndustryAdapter;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndustryChoiceActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    private IndustryAdapter adapter;
    private TextView saveButton;
    /**
     * Incoming id from the "tradeid" extra, defaulting to 0. It decides which row starts marked
     * and whether Save is shown.
     */
    private int currentTradeId;
    private List<IndustryResponse.Industry> industries = new ArrayList<>();

    /**
     * tradeName and tagId are set only by a row tap. Save stays hidden until a tap picks a
     * different id, so a save always sends a tapped id.
     */
    private String tradeName;
    private int tagId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_right_text:
                submitTrade(tagId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idchoice);
        initView();
        // The incoming id is read before loading starts, because the asynchronous list callback
        // compares each entry against it.
        currentTradeId = getIntent().getIntExtra("tradeid", 0);
        loadIndustries();
    }

    public void initView() {
        TextView title_tv = findViewById(R.id.top_title);
        title_tv.setText(UserViewUtils.getString4(R.string.industry_select));
        findViewById(R.id.top_back).setOnClickListener(this);
        saveButton = findViewById(R.id.top_right_text);
        saveButton.setText(UserViewUtils.getString4(R.string.save));
        saveButton.setOnClickListener(this);
        // Save starts hidden, since nothing has been changed yet.
        saveButton.setVisibility(View.GONE);

        listView = findViewById(R.id.listview_industry);
    }

    public void submitTrade(final int trade_id) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("trade_id", trade_id + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/account/update_trade"), new RequestParams(params), new HttpResponseCallback(UpdateNameResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                // Finishing needs result 1 and non-null data. The caller receives the tradeName
                // and tagId fields. Result 1 with null data leaves the screen open with no
                // message.
                if (res.getResult() == 1) {
                    UpdateNameResponse result = (UpdateNameResponse) res;
                    if (result.getData() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("tradeName", tradeName);
                        intent.putExtra("tradeid", tagId);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    UserViewUtils.showToast(res.getMsg());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void showIndustries(final List<IndustryResponse.Industry> industryList) {
        // Entries before the first match are cleared, that match is marked, and the loop stops
        // there. Example: currentTradeId 5 with ids [3, 5, 7] clears 3, marks 5 and leaves 7 with
        // its server-supplied flag.
        for (int i = 0; i < industryList.size(); i++) {
            if (currentTradeId == industryList.get(i).getTrade_id()) {
                industryList.get(i).setOnClick(true);
                break;
            } else {
                industryList.get(i).setOnClick(false);
            }
        }
        adapter = new IndustryAdapter(this, industryList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row whose id equals the tapped id is marked and all others are cleared.
                // The adapter is then refreshed to redraw the marks.
                int current_tradeid = industryList.get(position).getTrade_id();
                for (int i = 0; i < industryList.size(); i++) {
                    if (industryList.get(i).getTrade_id() == current_tradeid) {
                        industryList.get(i).setOnClick(true);
                    } else {
                        industryList.get(i).setOnClick(false);
                    }
                }
                adapter.notifyDataSetChanged();

                tradeName = industryList.get(position).getName();
                // The saved id is the tapped row's getTrade_id(). Save is shown only when that
                // differs from the incoming id.
                tagId = current_tradeid;
                if (tagId == currentTradeId) {
                    saveButton.setVisibility(View.GONE);
                } else {
                    saveButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void loadIndustries() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/account/get_all_trade"), new RequestParams(params), new HttpResponseCallback(IndustryResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                // A result other than 1, or null data, leaves the list empty with no message
                // shown.
                if (res.getResult() == 1) {
                    IndustryResponse result = (IndustryResponse) res;
                    if (result.getData() != null) {
                        // The server list replaces the field. The row taps in showIndustries
                        // mutate this same list object.
                        industries = result.getData();
                        showIndustries(industries);
                    }
                }
            }
        });
    }


}
