/*
 * Looks up an account by a typed number. onCreate toggles the keyboard open. The editor action
 * with non-empty text calls searchUser, which sends the text as numid to /user/search. The
 * response chooses one of two view states: the result list with its divider, or the empty layout
 * with both of those hidden. Clearing the input returns to the empty state without a request, and
 * the search button hides the keyboard and closes the screen.
 */
package com.zenroro.club.sv.find.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.SearchResultResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.find.adapter.SearchUserAdapter;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

public class SearchUserActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private EditText searchInput;
    private TextView searchButton;
    private ListView resultList;
    private RelativeLayout emptyLayout;
    private View resultDivider;
    private SearchUserAdapter adapter;

    /**
     * toggleSoftInput flips the keyboard's current state rather than only opening it. It is called
     * from onCreate and again from every successful search response.
     */
    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.isActive();
        //打开软键盘
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void initView() {
        this.searchButton = this.findViewById(R.id.searchbtn);
        this.searchInput = this.findViewById(R.id.input);
        this.searchInput.setOnEditorActionListener(this);
        this.resultList = this.findViewById(R.id.search_list);
        this.emptyLayout = this.findViewById(R.id.search_null);
        this.resultDivider = this.findViewById(R.id.view);
        this.searchButton.setOnClickListener(this);
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the empty-input case is handled. While new text is typed, the view keeps
                // the state left by the last search until the next response arrives.
                if (SearchUserActivity.this.searchInput.getText().toString().length() < 1) {
                    SearchUserActivity.this.emptyLayout.setVisibility(View.VISIBLE);
                    SearchUserActivity.this.resultList.setVisibility(View.GONE);
                    SearchUserActivity.this.resultDivider.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.searchInput.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // The button does not search; it hides the keyboard and finishes the activity.
        if (v.getId() == R.id.searchbtn) {
            UserViewUtils.toggleSoftInput(false,this,searchInput);
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search_user_layout);
        this.initView();
        showSoftInput();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only action id 3 starts a search, and blank text is ignored. Both branches return
            // true, so every editor action is consumed.
            case 3:
                if (!TextUtils.isEmpty(v.getText().toString())) {
                    this.searchUser(v.getText().toString());
                }

                return true;
            default:
                return true;
        }
    }

    public void searchUser(String sn) {
        HashMap<String, String> p = UserViewUtils.buildUserParams();
        // The typed text goes out unchanged as the numid query parameter.
        p.put("numid", sn);
        HttpApi.sendGet(DomainConfig.withApiHost("/user/search"), new RequestParams(p), new HttpResponseCallback(SearchResultResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                SearchUserActivity.this.showSoftInput();
                if (response.getResult() == 1) {
                    SearchResultResponse resp = (SearchResultResponse)response;
                    // A result of 1 with non-null data shows the list. Each such response builds a
                    // new adapter rather than updating the old one.
                    if (resp.getData() != null) {
                        SearchUserActivity.this.emptyLayout.setVisibility(View.GONE);
                        SearchUserActivity.this.resultList.setVisibility(View.VISIBLE);
                        SearchUserActivity.this.resultDivider.setVisibility(View.VISIBLE);
                        SearchUserActivity.this.adapter = new SearchUserAdapter(SearchUserActivity.this, resp.getData());
                        SearchUserActivity.this.resultList.setAdapter(SearchUserActivity.this.adapter);
                    } else {
                        SearchUserActivity.this.emptyLayout.setVisibility(View.VISIBLE);
                        SearchUserActivity.this.resultList.setVisibility(View.GONE);
                        SearchUserActivity.this.resultDivider.setVisibility(View.GONE);
                    }
                } else {
                    // A refused search shows the server's message together with the empty layout.
                    SearchUserActivity.this.emptyLayout.setVisibility(View.VISIBLE);
                    SearchUserActivity.this.resultList.setVisibility(View.GONE);
                    SearchUserActivity.this.resultDivider.setVisibility(View.GONE);
                    UserViewUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A network failure only shows a toast, and the views keep the state they had
                // before the request.
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }
}
