/*
 * Shows the "superior" verification page: a header and condition texts chosen by sex, a list of
 * verification items, a banner and a set-price button. The status is fetched again on every
 * resume, and applyGirlBean stores the banner url and the jump target. It also fills the
 * verification list and enables the button only when the overall status is 0. Clicks either close
 * the page, open the banner url, or dispatch the stored jump.
 */
package com.zenroro.club.sv.my.price;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.SuperiorGirlResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SuperiorGirlActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView verifyRecyclerView;
    private TextView settingPriceView;
    private SuperiorVerifyAdapter verifyAdapter;
    private String url;
    private String uriType;
    private String uriParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superior_girl);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so returning from a verification step shows the updated
        // statuses.
        initData();
    }

    private void initData() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/u/talent/getStatus"), new RequestParams(params), new HttpResponseCallback(SuperiorGirlResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result == 1 with non-null data is applied; other results leave the page as
                // it was.
                if(response.getResult() == 1){
                    SuperiorGirlResponse girlResponse = (SuperiorGirlResponse) response;
                    if(girlResponse.getData() != null){
                        SuperiorGirlResponse.SuperiorGirlBean girlBean = girlResponse.getData();
                        applyGirlBean(girlBean);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    private void initView() {
        TextView title = findViewById(R.id.top_title);
        TextView chatNotifyView = findViewById(R.id.tv_chat_notify);
        TextView verifyTitleView = findViewById(R.id.tv_verify_title);
        TextView condition1 = findViewById(R.id.tv_1);
        TextView condition2 = findViewById(R.id.tv_2);
        String currLanguage = LocaleManager.getInstance().getLanguage();
        // For English only, the two condition texts get size 16. The second one is repositioned
        // with 36dp left and 66dp top margins, converted to pixels.
        if(currLanguage.equals("en")){
            condition1.setTextSize(16);
            condition2.setTextSize(16);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(36), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(66), 0, 0);
            condition2.setLayoutParams(layoutParams);
        }
        // sex 2 gets the girl title, notice and condition strings; any other value gets the boy
        // versions.
        if(UserLoginInfo.getInstance().getSex() == 2){
            title.setText(UserViewUtils.getString4(R.string.superior_girl));
            chatNotifyView.setText(UserViewUtils.getString4(R.string.chat_consume_notify_girl));
            verifyTitleView.setText(UserViewUtils.getString4(R.string.superior_girl_condition));
        }else{
            title.setText(UserViewUtils.getString4(R.string.superior_boy));
            chatNotifyView.setText(UserViewUtils.getString4(R.string.chat_consume_notify_boy));
            verifyTitleView.setText(UserViewUtils.getString4(R.string.superior_boy_condition));
        }
        Analytics.trackEvent("analy_app_verify_superior", UserLoginInfo.getInstance().getSex() + "");
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.rl_banner).setOnClickListener(this);
        verifyRecyclerView = findViewById(R.id.rv_verify_info);
        verifyRecyclerView.setHasFixedSize(true);
        verifyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; applyGirlBean fills it with verify_info.
        verifyAdapter = new SuperiorVerifyAdapter(R.layout.layout_verify_info, null);
        verifyRecyclerView.setAdapter(verifyAdapter);
        settingPriceView = findViewById(R.id.setting_price);
        settingPriceView.setOnClickListener(this);
    }

    private void applyGirlBean(SuperiorGirlResponse.SuperiorGirlBean girlBean){
        url = girlBean.getUrl();
        uriType = girlBean.getUri_type();
        uriParam = girlBean.getUri_param();
        verifyAdapter.setNewData(girlBean.getVerify_info());
        // verify_all_status 0 enables the set-price button with one background. Any other value
        // disables it and swaps the background.
        if(girlBean.getVerify_all_status() == 0){
            settingPriceView.setEnabled(true);
            settingPriceView.setBackgroundResource(R.drawable.shape_round_4b2aad_bg);
        }else{
            settingPriceView.setEnabled(false);
            settingPriceView.setBackgroundResource(R.drawable.shape_round_ccc3f0_bg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_banner:
                // Does nothing until a response has supplied a non-empty url; the page opens with
                // an empty title.
                if(!TextUtils.isEmpty(url)){
                    Navigator.openH5WebView(this, "", url, false, false);
                }
                break;
            case R.id.setting_price:
                WeakReference<Context> weak = new WeakReference<>(this);
                // uriType and uriParam are null until the first successful response.
                Navigator.dispatchJump(weak, uriType, uriParam);
                break;
        }
    }
}
