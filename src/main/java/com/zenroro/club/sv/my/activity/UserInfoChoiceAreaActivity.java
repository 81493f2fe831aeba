/*
 * Lets the user pick a place of residence in up to two levels: first a list of top-level areas
 * from the area endpoint, then, when the tapped area has a next level, that area's sub-areas from
 * the same endpoint. One adapter shows whichever list is current, and the click handler reads the
 * level field to decide how a tap builds the comma-joined key and value paths. Confirming sends
 * the key path to the location update endpoint, saves its parts as tags and returns the value path
 * to the caller.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.UserChoiceResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.adapter.ChoiceAdapter;
import com.zenroro.club.sv.state.StateLists;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class UserInfoChoiceAreaActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;

    /**
     * Top-level list as last loaded, kept so that cancel at level 2 can put it back into the shown
     * list.
     */
    private List<UserChoiceResponse.ChoiceItem> choiceItems;
    /**
     * The list the adapter owns and shows; it is refilled in place and never replaced, so the
     * adapter always sees the same object.
     */
    private List<ChoiceAdapter.SelectableChoice> areaItems;

    private ChoiceAdapter adapter;

    // 1 while the top-level areas are shown, 2 while the sub-areas of the chosen one are shown
    private int level = 1;
    /**
     * Codes saved from the last confirmed choice: index 0 is a top-level key and index 1, if
     * present, a sub-area key; they are used to pre-tick rows.
     */
    private List<String> selectedCodes;
    /**
     * True only while a row is ticked; confirming without it shows a toast and sends nothing.
     */
    private boolean hasSelection = false;
    private TextView confirmButton;
    /**
     * Key and value of the top-level area last tapped, used as the first part of both paths at
     * level 2.
     */
    private String parentKey;
    private String parentValue;
    /**
     * Comma-joined display path, e.g. parent value "A" and sub-area value "B" give "A,B"; it is
     * returned to the caller and never sent.
     */
    private String selectedValuePath;
    /**
     * Comma-joined key path sent as live_location and later split on commas into the saved tags.
     */
    private String selectedKeyPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_choice);
        selectedCodes = StateLists.getInstance().getTags();
        recyclerView = findViewById(R.id.activity_user_info_choice_recycler);
        findViewById(R.id.titlebar_cancle_btn).setOnClickListener(this);
        confirmButton = findViewById(R.id.titlebar_yes_btn);
        confirmButton.setOnClickListener(this);
        // Stays hidden until a top-level area is tapped.
        confirmButton.setVisibility(View.GONE);
        TextView title = findViewById(R.id.titlebar_title_tv);
        choiceItems = new ArrayList<>();
        areaItems = new ArrayList<>();
        adapter = new ChoiceAdapter(areaItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A tap toggles its row and unticks every other row, so at most one row per list is
        // ticked.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            UserChoiceResponse.ChoiceItem item = (UserChoiceResponse.ChoiceItem) quickAdapter.getItem(position);
            if (level == 1) {
                parentKey = item.getKey();
                parentValue = item.getValue();
                confirmButton.setVisibility(View.VISIBLE);
                for (ChoiceAdapter.SelectableChoice data : adapter.getData()) {
                    // Rows are compared by identity, which works because getItem returns the same
                    // objects that getData holds.
                    if (data == item) {
                        data.setSelect(!item.isSelect());
                        if (item.isSelect()) {
                            hasSelection = true;
                            selectedKeyPath = item.getKey();
                            selectedValuePath = item.getValue();
                        } else {
                            hasSelection = false;
                            selectedKeyPath = null;
                            selectedValuePath = null;
                        }
                    } else {
                        data.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Opening sub-areas replaces the shown list, while an area with no next level
                // stays the final choice at level 1.
                if (item.hasNextLevel()) {
                    level = 2;
                    loadSubAreas(item.getKey());
                } else {
                    level = 1;
                }
            } else {
                if (item != null) {
                    for (ChoiceAdapter.SelectableChoice data : adapter.getData()) {
                        if (data == item) {
                            data.setSelect(!item.isSelect());
                            if (item.isSelect()) {
                                hasSelection = true;
                                selectedKeyPath = parentKey + "," + item.getKey();
                                selectedValuePath = parentValue + "," + item.getValue();
                            } else {
                                // Unticking falls back to the parent path but leaves hasSelection
                                // false, so confirm still asks for a choice.
                                hasSelection = false;
                                selectedKeyPath = parentKey;
                                selectedValuePath = parentValue;
                            }
                        } else {
                            data.setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

        });
        title.setText(UserViewUtils.getString4(R.string.choose_resident));
        loadCountries();
    }

    /**
     * Requests level 0 with an empty parent; on result 1 it ticks the row whose key equals the
     * first saved code and copies the rows into the shown list, and any other result leaves the
     * list unchanged.
     */
    private void loadCountries() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("level", "0");
        params.put("parent", "");

        HttpApi.sendGet(DomainConfig.withApiHost("/u/country/getArea"), new RequestParams(params), new HttpResponseCallback(UserChoiceResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    UserChoiceResponse choiceResponse = (UserChoiceResponse) response;
                    choiceItems = choiceResponse.getData();
                    if (selectedCodes != null && selectedCodes.size() != 0) {

                        for (ChoiceAdapter.SelectableChoice choiceItem : choiceItems) {
                            if (choiceItem.getKey().equals(selectedCodes.get(0))) {
                                choiceItem.setSelect(true);
                            }
                        }
                    }
                    areaItems.clear();
                    areaItems.addAll(choiceItems);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadSubAreas(String parent) {
        // Shows the progress dialog, which the callback dismisses before anything else.
        loading();
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("level", "1");
        params.put("parent", parent);

        HttpApi.sendGet(DomainConfig.withApiHost("/u/country/getArea"), new RequestParams(params), new HttpResponseCallback(UserChoiceResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    UserChoiceResponse choiceResponse = (UserChoiceResponse) response;
                    List<UserChoiceResponse.ChoiceItem> itemList = choiceResponse.getData();
                    // With no rows the level goes back to 1, so the next tap is read as a
                    // top-level choice while the top-level list is still shown.
                    if (itemList == null) {
                        level = 1;
                        return;
                    }
                    if (selectedCodes != null && selectedCodes.size() != 0) {
                        for (UserChoiceResponse.ChoiceItem choiceItem : itemList) {
                            // Only a second saved code can pre-tick a sub-area; that match also
                            // restores hasSelection and both paths, so confirm works without a new
                            // tap.
                            if (selectedCodes.size() > 1) {
                                if (choiceItem.getKey().equals(selectedCodes.get(1))) {
                                    choiceItem.setSelect(true);
                                    hasSelection = true;
                                    selectedKeyPath = parentKey + "," + choiceItem.getKey();
                                    selectedValuePath = parentValue + "," + choiceItem.getValue();
                                }
                            }
                        }
                    }
                    areaItems.clear();
                    areaItems.addAll(itemList);
                    adapter.notifyDataSetChanged();
                } else {
                    // Same fallback as for empty data: the screen is still showing top-level rows.
                    level = 1;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.titlebar_cancle_btn) {
            // At level 1 cancel closes the screen; at level 2 it goes back to the top-level list
            // and keeps the ticks and paths set so far.
            if (level == 1) {
                finish();
            } else {
                level = 1;
                confirmButton.setVisibility(View.GONE);
                areaItems.clear();
                areaItems.addAll(choiceItems);
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.titlebar_yes_btn) {
            if (!hasSelection) {
                UserViewUtils.showToastRes(R.string.choose_least_one);
                return;
            }
            updateLocation(selectedKeyPath);
        }
    }

    /**
     * Sends the key path; on result 1 it saves the path split on commas, so "P,S" becomes the tags
     * ["P","S"], which the next opening of this screen reads into selectedCodes. Any other result
     * keeps the screen open.
     */
    public void updateLocation(String code) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("live_location", code);
        String url = DomainConfig.withApiHost("/account/update_location");
        HttpApi.sendGet(url, new RequestParams(params), new HttpResponseCallback(UserChoiceResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    dismissProgressDialog();
                    Intent nIntent = new Intent();
                    nIntent.putExtra("choiceValue", selectedValuePath);
                    StateLists.getInstance().setTags(Arrays.asList(selectedKeyPath.split(",")));
                    // The caller reads the display path from "choiceValue".
                    setResult(RESULT_OK, nIntent);
                    finish();
                }
            }
        });
    }
}
