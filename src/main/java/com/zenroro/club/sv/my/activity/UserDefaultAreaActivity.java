/*
 * Lists the top-level areas from "/u/country/getArea" (level "0", empty parent) and checks the one
 * whose key equals the stored "user_default_location_code". The back bar shows the stored location
 * name and closes the screen. The adapter hands a chosen AreaCode to save, which sends it to
 * "/account/setlocation". Only a result of 1 stores the code and name locally and moves on to the
 * settings screen. Otherwise a toast appears and the screen stays.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.areacode.AreaCode;
import com.zenroro.club.sv.bean.http.UserChoiceResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.adapter.AreaCodeAdapter;
import com.zenroro.club.sv.settings.activity.SettingsActivity;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.UserViewUtils;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's default area: the countries list, the stored one checked. A tap saves it on the
 * server, stores it and goes back to the settings screen.
 */
public class UserDefaultAreaActivity extends BaseActivity {
    /**
     * The adapter gets this same list. onSuccess appends to it and then notifies the adapter, so
     * the adapter sees each new area.
     */
    private final List<AreaCode> areas = new ArrayList<>();
    private AreaCodeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_areacode);
        TextView back = findViewById(R.id.top_bar_back);
        // The back label shows the stored location name, and shows no text when nothing is stored.
        back.setText((String) UserLoginInfo.getInstance().getSpUtils().get("user_default_location_name", ""));
        back.setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.activity_areacode_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // save is passed as the adapter's callback for a chosen area.
        adapter = new AreaCodeAdapter(areas, this::save);
        list.setAdapter(adapter);
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("level", "0");
        params.put("parent", "");
        HttpApi.sendGet(DomainConfig.withApiHost("/u/country/getArea"), new RequestParams(params), new HttpResponseCallback(UserChoiceResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                List<UserChoiceResponse.ChoiceItem> items = ((UserChoiceResponse) response).getData();
                // A result other than 1, or null data, leaves the list empty without telling the
                // user.
                if (response.getResult() != 1 || items == null) return;
                String current = (String) UserLoginInfo.getInstance().getSpUtils().get("user_default_location_code", "");
                for (UserChoiceResponse.ChoiceItem item : items) {
                    AreaCode area = new AreaCode(item.getKey(), item.getValue());
                    // The comparison is an exact, case-sensitive string match. If the stored code
                    // matches no key, no row is checked.
                    area.setSelected(item.getKey().equals(current));
                    areas.add(area);
                }
                // All rows are redrawn once, after the whole response has been added.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void save(AreaCode area) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("location", area.getCode());
        HttpApi.sendGet(DomainConfig.withApiHost("/account/setlocation"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // A network failure shows a toast. Nothing is stored and the screen stays open.
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // On a server-side refusal the server's message is shown, nothing is stored, and
                // the user can pick again.
                if (response.getResult() != 1) {
                    UserViewUtils.showToast(response.getMsg());
                    return;
                }
                SpUtils sp = UserLoginInfo.getInstance().getSpUtils();
                // The code and name stored here are the values onCreate reads the next time to
                // check a row and label the back bar.
                sp.put("user_default_location_code", area.getCode());
                sp.put("user_default_location_name", area.getName());
                // A new SettingsActivity is started instead of a result being returned, and this
                // screen then finishes.
                startActivity(new Intent(UserDefaultAreaActivity.this, SettingsActivity.class));
                finish();
            }
        });
    }
}
