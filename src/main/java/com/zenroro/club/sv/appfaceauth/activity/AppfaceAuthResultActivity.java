package com.zenroro.club.sv.appfaceauth.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.util.UserViewUtils;

/**
 * The face verification result: after a recording ("from" = "record") or a direct server check
 * (extra "data"), the submission is under review; opened without either, it shows the pending
 * review state.
 */
public class AppfaceAuthResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appface_auth_result);
        ((TextView) findViewById(R.id.top_title)).setText(UserViewUtils.getString4(R.string.appface_verify));
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        boolean submitted = "record".equals(getIntent().getStringExtra("from")) || getIntent().hasExtra("data");
        ((TextView) findViewById(R.id.appface_auth_result_tips)).setText(submitted
                ? R.string.appface_auth_result_submitted : R.string.appface_auth_result_reviewing);
    }
}
