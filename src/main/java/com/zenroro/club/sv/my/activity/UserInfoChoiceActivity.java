/*
 * Loads the entries for one type and class_id from "/account/get_choice" into a list and keeps the
 * user's toggles within maxChoice. On confirm it sends the selected keys to
 * "/account/update_choice". Both requests build their parameters with choiceParams, so they always
 * name the same type and class_id. Only a result of 1 returns the selected values and closes the
 * screen. A refusal shows the server's message, and a failure only hides the progress dialog.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.UserChoiceResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.adapter.ChoiceAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks up to "maxChoice" entries of one profile list ("choiceType", "class_id": languages,
 * features, sports, food, music, occupation), saves them and returns their names joined by commas
 * as "choiceValue".
 */
public class UserInfoChoiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The adapter holds this same list. loadChoices replaces its content in place and then
     * notifies the adapter.
     */
    private final List<ChoiceAdapter.SelectableChoice> items = new ArrayList<>();
    private ChoiceAdapter adapter;
    private int maxChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_choice);
        // When the extra is missing, maxChoice defaults to 1, which makes the list behave as a
        // single choice.
        maxChoice = getIntent().getIntExtra("maxChoice", 1);
        RecyclerView recyclerView = findViewById(R.id.activity_user_info_choice_recycler);
        findViewById(R.id.titlebar_cancle_btn).setOnClickListener(this);
        findViewById(R.id.titlebar_yes_btn).setOnClickListener(this);
        adapter = new ChoiceAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            // The tapped flag is flipped first. The branch below then either clears the other rows
            // or undoes the flip.
            ChoiceAdapter.SelectableChoice item = items.get(position);
            item.setSelect(!item.isSelect());
            // A single choice replaces the one before it; more than maxChoice is refused.
            if (maxChoice == 1) {
                // Every other row is cleared. For example, with A selected, tapping B leaves only
                // B selected. Tapping the selected row again leaves none selected.
                for (ChoiceAdapter.SelectableChoice other : items) {
                    if (other != item) other.setSelect(false);
                }
            } else if (!adapter.isWithinLimit(maxChoice)) {
                item.setSelect(false);
                UserViewUtils.showToast(getString(R.string.choose_max_tips, maxChoice));
            }
            // The whole list is redrawn because a single choice can change rows other than the
            // tapped one.
            adapter.notifyDataSetChanged();
        });
        loadChoices();
    }

    private HashMap<String, String> choiceParams() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // When "choiceType" is missing, the type is sent as "0".
        params.put("type", "" + getIntent().getIntExtra("choiceType", 0));
        // String concatenation turns a missing "class_id" extra into the text "null".
        params.put("class_id", "" + getIntent().getStringExtra("class_id"));
        return params;
    }

    private void loadChoices() {
        HttpApi.sendGet(DomainConfig.withApiHost("/account/get_choice"), new RequestParams(choiceParams()), new HttpResponseCallback(UserChoiceResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A result other than 1, or null data, keeps the current list.
                if (response.getResult() == 1 && ((UserChoiceResponse) response).getData() != null) {
                    items.clear();
                    items.addAll(((UserChoiceResponse) response).getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and confirm buttons have this listener, so any other click is treated as
        // confirm. Cancel finishes without setting a result.
        if (v.getId() == R.id.titlebar_cancle_btn) {
            finish();
            return;
        }
        List<ChoiceAdapter.SelectableChoice> selected = adapter.getSelectedItems();
        // With nothing selected, a toast appears and no request is sent.
        if (selected.isEmpty()) {
            UserViewUtils.showToastRes(R.string.choose_least_one);
            return;
        }
        // Keys and values are collected in the same order, so their positions match. For example,
        // keys "3,7" go with values "English,French".
        List<String> keys = new ArrayList<>(), values = new ArrayList<>();
        for (ChoiceAdapter.SelectableChoice choice : selected) {
            keys.add(choice.getKey());
            values.add(choice.getValue());
        }
        HashMap<String, String> params = choiceParams();
        params.put("keys", TextUtils.join(",", keys));
        // The progress dialog shown here is dismissed in both onSuccess and onFailure.
        loading();
        HttpApi.sendGet(DomainConfig.withApiHost("/account/update_choice"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    // values was captured before the request, so the returned text matches the
                    // keys that were saved.
                    setResult(RESULT_OK, new Intent().putExtra("choiceValue", TextUtils.join(",", values)));
                    finish();
                } else {
                    // On a refusal the screen stays open with the selection unchanged, so the user
                    // can retry.
                    UserViewUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
            }
        });
    }
}
