/*
 * Fragment for one tab of records. It is created through newInstance with the type in its
 * arguments. Each onCreateView builds a new ListView over the retained record list and requests
 * page 1 of "/account/paydata_list" for that type. A successful response replaces the list's
 * contents and refreshes the adapter.
 */
package com.zenroro.club.sv.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.http.pay.RechargeDetailResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.payment.ui.RechargeDetailAdapter;
import com.zenroro.club.sv.util.UserViewUtils;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

/** One tab of the account detail: the records of one "type" (all, get, cost, pay, cash). */
public class AllDetailChildFragment extends Fragment {
    private final ArrayList<RechargeDetailResponse.RechargeDetail> details = new ArrayList<>();
    private RechargeDetailAdapter adapter;

    /**
     * load reads the type from getArguments. A fragment built without this factory has no
     * arguments, so load would fail. Arguments are kept when the fragment is recreated.
     */
    public static AllDetailChildFragment newInstance(String type) {
        AllDetailChildFragment fragment = new AllDetailChildFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with no layout file. The details list outlives the view, so
        // records from an earlier view show until the new request returns.
        ListView list = new ListView(getContext());
        adapter = new RechargeDetailAdapter(getContext(), details);
        list.setAdapter(adapter);
        // A request is sent every time the view is created, for example when the fragment comes
        // back from the back stack.
        load();
        return list;
    }

    private void load() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("type", getArguments().getString("type"));
        // Only the first page is ever requested.
        params.put("page", "1");
        HttpApi.sendGet(DomainConfig.withApiHost("/account/paydata_list"), new RequestParams(params), new HttpResponseCallback(RechargeDetailResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                RechargeDetailResponse rr = (RechargeDetailResponse) response;
                // All three checks must pass. Otherwise the records already shown stay.
                if (response.getResult() == 1 && rr.getData() != null && rr.getData().getList() != null) {
                    // The list is cleared before adding, so a reload replaces the records instead
                    // of appending to them.
                    details.clear();
                    details.addAll(rr.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
