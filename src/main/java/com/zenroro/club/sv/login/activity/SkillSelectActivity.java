/*
 * Lets the user pick skill labels in a three-column grid, loading the label list from the server
 * and saving the chosen ids back. onCreate seeds the adapter with ids from the "sids" extra, and
 * loadSkills then fills it with labels. The adapter owns the selection list that submitSkills
 * reads. After a successful save, sex value 2 goes to the home screen; any other value goes to
 * AttentionActivity and sets the "isRegister" setting. Either way the activity fades out and
 * finishes.
 */
package com.zenroro.club.sv.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.decoration.GridSpacingDecoration;
import com.zenroro.club.sv.bean.http.SkillLabelResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.login.adapter.SkillSelectAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;
import java.util.List;

public class SkillSelectActivity extends BaseActivity {
    /**
     * Built in onCreate before loadSkills runs, so the load callback and submitSkills both find it
     * set.
     */
    private SkillSelectAdapter adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_select_layout);
        // The extra is null when the caller passes no ids; the check before setSelectedSkills
        // covers that.
        List<String> skillIds = getIntent().getStringArrayListExtra("sids");
        // The top back button is hidden, so this screen is left by a successful submit or by
        // system back.
        findViewById(R.id.top_back).setVisibility(View.GONE);
        TextView topTitle = findViewById(R.id.top_title);
        TextView tvSkillSelectTitle = findViewById(R.id.activity_skill_select_title);
        //用户性别是否为女，如果是则为技能筛选，否则为喜欢的女生技能筛选
        if (UserLoginInfo.getInstance().getSex() == 2) {
            topTitle.setText(R.string.my_features);
            tvSkillSelectTitle.setText(R.string.what_girl);
        } else {
            topTitle.setText(R.string.like_girl);
            tvSkillSelectTitle.setText(R.string.what_girl_your_meet);
        }
        RecyclerView skillRecycle = findViewById(R.id.activity_skill_select_list);
        // The span count of 3 matches the first argument given to GridSpacingDecoration below, so
        // change both together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        skillRecycle.setLayoutManager(gridLayoutManager);
        skillRecycle.setHasFixedSize(true);
        adapter = new SkillSelectAdapter(this, true);
        // The adapter keeps this list object itself, so taps on chips edit the list read from the
        // intent.
        if (skillIds != null && skillIds.size() > 0) {
            adapter.setSelectedSkills(skillIds);
        }
        skillRecycle.setAdapter(adapter);
        skillRecycle.addItemDecoration(new GridSpacingDecoration(3, 0, 17, 9));
        findViewById(R.id.activity_skill_title).setVisibility(View.VISIBLE);
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        findViewById(R.id.activity_skill_select_ok).setOnClickListener(v -> submitSkills());
        loadSkills();
    }

    /**
     * Fetches the label list with the shared user params. On success it swaps the adapter's list
     * and redraws every cell. Failure is left to the callback's default handling.
     */
    private void loadSkills() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/u/skill/cfg"), new RequestParams(params), new HttpResponseCallback(SkillLabelResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                SkillLabelResponse skillLabelResponse = (SkillLabelResponse) response;
                // A null data list shows an empty grid, because getItemCount returns 0 for null.
                adapter.setSkills(skillLabelResponse.getData());
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Joins the selected ids and sends them as "skills". Only a result of 1 counts as saved. An
     * empty selection shows a toast and sends nothing.
     */
    private void submitSkills() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        StringBuilder sb = new StringBuilder();
        List<String> selectedSkills = adapter.getSelectedSkills();
        if (selectedSkills != null && selectedSkills.size() != 0) {
            // 以逗号连接所选技能 id
            for (int i = 0; i < selectedSkills.size(); i++) {
                if (i < selectedSkills.size() - 1) {
                    sb.append(selectedSkills.get(i));
                    sb.append(",");
                } else {
                    sb.append(selectedSkills.get(i));
                }
            }
            params.put("skills", sb.toString());
            HttpApi.sendGet(DomainConfig.withApiHost("/u/skill/set"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {

                @Override
                public void onFailure(Throwable error) {
                    UserViewUtils.showToast(SkillSelectActivity.this.getString(R.string.fail_to_net));
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    // Any other result leaves the user on this screen and shows the server's
                    // message.
                    if (response.getResult() == 1) {
                        UserViewUtils.showToastRes(R.string.commit_success2);
                        if (UserLoginInfo.getInstance().getSex() == 2) {
                            Intent startIntent = Navigator.getHomeIntent(SkillSelectActivity.this);
                            SkillSelectActivity.this.startActivity(startIntent);
                        } else {
                            Intent intent = new Intent(SkillSelectActivity.this, AttentionActivity.class);
                            SkillSelectActivity.this.startActivity(intent);
                            // Written only on this branch, after AttentionActivity has been
                            // started.
                            UserSession.getInstance().getSettings().putBoolean("isRegister", true);
                        }
                        // Applies to whichever screen was just started, before this one finishes.
                        SkillSelectActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        SkillSelectActivity.this.finish();
                    } else {
                        UserViewUtils.showToast(response.getMsg());
                    }
                }
            });
        } else {
            UserViewUtils.showToastRes(R.string.choose_least_one);
        }
    }
}
