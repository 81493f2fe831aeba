/*
 * Shows a three-column grid of people loaded from "/u/skill/girls" and lets the user toggle each
 * one before moving on. onCreate starts the adapter with an empty list and fills it only when the
 * request returns result 1 with data. Taps only flip the tapped item's selection flag. The OK
 * button and the back key both run followAndGoHome. That method reads the selected uids from the
 * adapter, sends one follow request for each, then opens home and closes this screen.
 */
package com.zenroro.club.sv.login.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.SkillGirlResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.login.adapter.AttentionAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Last registration step for men: people matching the chosen skills, all preselected; OK follows
 * the selected ones and opens home.
 */
public class AttentionActivity extends BaseActivity {

    private AttentionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        RecyclerView recycler = findViewById(R.id.activity_attention_recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AttentionAdapter(new ArrayList<>());
        // Only the tapped cell is redrawn. The flag it flips is what getSelectedUids reads later
        // in followAndGoHome.
        adapter.setOnItemClickListener((a, view, position) -> {
            SkillGirlResponse.SkillGirlBean bean = adapter.getItem(position);
            bean.setSelect(!bean.isSelect());
            adapter.notifyItemChanged(position);
        });
        recycler.setAdapter(adapter);
        findViewById(R.id.activity_attention_btn_ok).setOnClickListener(v -> followAndGoHome());
        HttpApi.sendGet(DomainConfig.withApiHost("/u/skill/girls"), new RequestParams(UserViewUtils.buildUserParams()),
                new HttpResponseCallback(SkillGirlResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        SkillGirlResponse girls = (SkillGirlResponse) response;
                        // If the result is not 1 or the data is null, the grid stays empty and the
                        // user sees no message.
                        if (response.getResult() == 1 && girls.getData() != null) {
                            adapter.setNewData(girls.getData());
                        }
                    }
                });
    }

    private void followAndGoHome() {
        String uids = adapter.getSelectedUids();
        // The adapter gives the selected uids as one comma-joined string, which is split here. For
        // example, "12,34" sends two follow requests with follow_uid 12 and then 34. A null or
        // empty string sends no request.
        for (String uid : TextUtils.isEmpty(uids) ? new String[0] : uids.split(",")) {
            HashMap<String, String> params = UserViewUtils.buildUserParams();
            params.put("follow_uid", uid);
            // The callback overrides nothing, so the outcome of each follow is never read. Home
            // opens without waiting for any of these requests.
            HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/follow"), new RequestParams(params),
                    new HttpResponseCallback(HttpBaseResponse.class));
        }
        startActivity(Navigator.getHomeIntent(this));
        finish();
    }

    /**
     * The back key does not return to the previous step. It follows the selected people and goes
     * home, exactly like OK.
     */
    @Override
    public void onBackPressed() {
        followAndGoHome();
    }
}
