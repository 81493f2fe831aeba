/*
 * Screen for editing nickname and birthday; it also shows the number id and sex, which are
 * read-only. onCreate takes the original values from intent extras. Save compares the current
 * values with the originals, sets pendingRequests to the number of changed fields and sends one
 * request per change. Each successful response decrements the counter, and the one that reaches
 * zero returns resultIntent with RESULT_OK and finishes. The birthday picker writes its choice
 * into birthdayText through setBirthdayText.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.my.UpdateNameResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.datepicker.BirthdayPicker;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

public class UserBasicDataActivity extends BaseActivity implements View.OnClickListener {

	private EditText usernameEdit;
	private RelativeLayout birthdayMenu;
	private TextView sexText, saveText, birthdayText, numidText;
	private BirthdayPicker birthdayPicker;
	private String originalName, originalBirthday;
	private int sex, numid;
	/**
	 * Set before any request is sent. A rejected or failed request does not decrement it, so the
	 * screen stays open.
	 */
	private int pendingRequests; // 未结束的请求数量
	/**
	 * Shared by both callbacks and created by whichever succeeds first; only the nickname callback
	 * adds an extra.
	 */
	private Intent resultIntent; // 返回结果的意图


	/**
	 * Picker callback; the displayed text is what isBirthdayChanged and updateBirthday read.
	 */
	private void setBirthdayText(String birthday){
		this.birthdayText.setText(birthday);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.usernameEditText:
			usernameEdit.setCursorVisible(true);
			break;

		case R.id.top_back:
			this.finish();
			break;

		// Both changed: counter 2, then the birthday is sent and the code falls through to send
		// the nickname. Birthday only: counter 1, and it returns after the birthday. Name only:
		// counter 1, then it falls through to the nickname. Neither: finish with no result.
		// Example: both succeed, and the counter goes 2→1→0, with the second response finishing
		// the screen.
		case R.id.top_right_text:
			boolean nameChanged = this.isNameChanged();
			boolean birthdayChanged = this.isBirthdayChanged();
			if(nameChanged && birthdayChanged){
				pendingRequests = 2;
				updateBirthday(birthdayText.getText().toString());
			}
			else if(!nameChanged && birthdayChanged){
				pendingRequests = 1;
				updateBirthday(birthdayText.getText().toString());
				return;
			}
			else if(nameChanged && !birthdayChanged){
				pendingRequests = 1;
			}
			else{
				// 谁也没改，没有请求
				this.finish();
				return;
			}
			updateNickname(usernameEdit.getText().toString());
			break;

		case R.id.birthdaymenu:
			birthdayPicker.show();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userbasicdata);
		// Views are bound before the extras are applied to them.
		this.initView();
		Intent intent = getIntent();
		originalName = intent.getStringExtra("name");
		numid = intent.getIntExtra("numid", 0);
		sex = intent.getIntExtra("userSex", 0);
		originalBirthday = getIntent().getStringExtra("userBirthday");
		// The picker starts from the original birthday.
		birthdayPicker = new BirthdayPicker(this, originalBirthday, this::setBirthdayText);
		setBirthdayText(birthdayPicker.getFormattedDate());
		usernameEdit.setText(originalName);
		numidText.setText("" + numid);
		// Overwrites the picker's formatted date with the raw extra, so the text matches
		// originalBirthday until a date is picked. A null extra shows empty text, which
		// isBirthdayChanged treats as unchanged.
		birthdayText.setText(originalBirthday);
		birthdayText.setTag(originalBirthday);
		// Sex 1 shows "man"; any other value, including the default 0, shows "woman".
		if (sex == 1) {
			sexText.setText(UserViewUtils.getString4(R.string.man));
		}
		else {
			sexText.setText(UserViewUtils.getString4(R.string.woman));
		}
	}

	public void initView() {

		TextView title = findViewById(R.id.top_title);
		title.setText(UserViewUtils.getString4(R.string.basic_info));
		findViewById(R.id.top_back).setOnClickListener(this);
		saveText = findViewById(R.id.top_right_text);
		saveText.setText(UserViewUtils.getString4(R.string.save));
		saveText.setVisibility(View.VISIBLE);
		saveText.setOnClickListener(this);
		sexText = findViewById(R.id.sexText);
		usernameEdit = findViewById(R.id.usernameEditText);
		birthdayText = findViewById(R.id.birthdayText);
		numidText = findViewById(R.id.numidText);
		birthdayMenu = findViewById(R.id.birthdaymenu);
		birthdayMenu.setOnClickListener(this);
		saveText.setOnClickListener(this);
		usernameEdit.setOnClickListener(this);
	}

	public boolean isBirthdayChanged(){
		// An empty or missing original birthday counts as changed once a date is picked.
		return !TextUtils.equals(TextUtils.isEmpty(originalBirthday) ? "" : originalBirthday, birthdayText.getText().toString());
	}

	/**
	 * A missing original name shows the network-failure toast and counts as unchanged. The text is
	 * compared untrimmed, so an added trailing space counts as a change.
	 */
	public boolean isNameChanged(){
		if (originalName == null) {
			UserViewUtils.showToastRes(R.string.fail_to_net);
			return false;
		}
		return !originalName.equals(usernameEdit.getText().toString());
	}

	/**
	 * On result 1 it decrements the shared counter, ensures resultIntent exists and finishes once
	 * the counter reaches zero. Any other result shows the server message and leaves the counter
	 * as it was.
	 */
	public void updateBirthday(final String birthday){
		HashMap<String, String> params=UserViewUtils.buildUserParams();
		params.put("birthday",birthday);
		HttpApi.sendGet(DomainConfig.withApiHost("/account/update_birthday"), new RequestParams(params), new HttpResponseCallback(UpdateNameResponse.class) {
			@Override
			public void onSuccess(HttpBaseResponse ret) {
				if(ret.getResult() == 1){
					pendingRequests--;
					if(resultIntent == null){
						resultIntent  = new Intent();
					}

					if(pendingRequests == 0){
						UserBasicDataActivity.this.setResult(RESULT_OK, resultIntent);
						UserBasicDataActivity.this.finish();
					}
				}
				else{
					UserViewUtils.showToast(ret.getMsg());
				}
			}

			@Override
			public void onFailure(Throwable error) {
				UserViewUtils.showToastRes(R.string.fail_to_net);
			}
		});
	}

	/**
	 * Same counting as updateBirthday. On success it also caches the sent name in UserLoginInfo
	 * and adds it to the result under "updatename".
	 */
	public void updateNickname(final String nickname){
		HashMap<String, String> params=UserViewUtils.buildUserParams();
		params.put("nickname",nickname);
		HttpApi.sendGet(DomainConfig.withApiHost("/account/update_nickname"), new RequestParams(params), new HttpResponseCallback(UpdateNameResponse.class) {
			@Override
			public void onSuccess(HttpBaseResponse ret) {
				if(ret.getResult() == 1){
					pendingRequests--;
					if(resultIntent == null){
						resultIntent  = new Intent();
					}
					// The name is the one sent in the request. It is then
					// cached in UserLoginInfo and returned under "updatename".
					String name=nickname;
					UserLoginInfo.getInstance().setNickname(name);
					resultIntent.putExtra("updatename", name);
					if(pendingRequests == 0){
						UserBasicDataActivity.this.setResult(RESULT_OK, resultIntent);
						UserBasicDataActivity.this.finish();
					}
				}
				else{
					UserViewUtils.showToast(ret.getMsg());
				}
			}

			@Override
			public void onFailure(Throwable error) {
				UserViewUtils.showToastRes(R.string.fail_to_net);
			}
		});
	}
}
