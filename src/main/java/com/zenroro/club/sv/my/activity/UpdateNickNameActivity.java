/*
 * Screen that edits the user's nickname. It is pre-filled from the "nickName" intent extra.
 * Confirm trims the input and rejects empty or unchanged names with a toast. It then sends the
 * name to /account/update_nickname and, on result 1, returns it to the caller and closes.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.my.UpdateNameResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

public class UpdateNickNameActivity extends BaseActivity implements View.OnClickListener{
	private String newNickName; // 新昵称
	private EditText nicknameEdit; // 昵称
	private String originalNickName; // 用户原昵称

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce_nick_name);

		// If the extra is absent this is null, and the empty check in onClick then blocks every
		// save.
		originalNickName = getIntent().getStringExtra("nickName");
		findViewById(R.id.titlebar_cancle_btn).setOnClickListener(this);
		findViewById(R.id.titlebar_yes_btn).setOnClickListener(this);
		TextView title=findViewById(R.id.titlebar_title_tv);
		title.setText(UserViewUtils.getString4(R.string.nickname));
		nicknameEdit = (EditText) findViewById(R.id.activity_update_nickname_et_nickname);
		nicknameEdit.setText(originalNickName);
	}

	/**
	 * On result 1 it returns RESULT_OK and finishes. Otherwise it shows the server message and
	 * stays open so the user can retry. A network failure shows only a toast.
	 */
	private void updateNickname(final String nickname) {
		HashMap<String, String> params=UserViewUtils.buildUserParams();
        params.put("nickname",nickname);
        HttpApi.sendGet(DomainConfig.withApiHost("/account/update_nickname"), new RequestParams(params), new HttpResponseCallback(UpdateNameResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse ret) {
                if (ret.getResult() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("nickName", nickname);
                    // The caller gets the new name back under "nickName".
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UserViewUtils.showToast(ret.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }
        });
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_cancle_btn:
			finish();
			break;
		case R.id.titlebar_yes_btn:
			// Trimmed before comparing, so " Bob " against an original "Bob" gives the "no change"
			// toast and sends nothing.
			newNickName = nicknameEdit.getText().toString().trim();

			// An empty original name also blocks saving, with the same "nickname required" toast
			// as empty input.
			if (TextUtils.isEmpty(newNickName) || TextUtils.isEmpty(originalNickName)) {
				UserViewUtils.showToastRes(R.string.nickname_not_null);
				return;
			}
			if (originalNickName.equals(newNickName)) {
				UserViewUtils.showToastRes(R.string.update_none);
				return;
			}
			updateNickname(newNickName);
			break;
		}

	}

}
