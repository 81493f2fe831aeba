/*
 * Shows the general-settings menu and opens the language, password and app-settings screens from
 * it. initView decides which rows are visible from DomainConfig.selectedIndex and the user's
 * bind-phone flag. onClick maps each row's id to the screen it launches.
 */
package com.zenroro.club.sv.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.login.activity.UpdatePasswordActivity;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class CommonSettingsActivity extends BaseActivity implements OnClickListener{
	private MyItemLayout languageItem;
	private MyItemLayout modifyPasswordItem,appSettingsItem;
	private View passwordLayout;
	
	public void initView() {
		TextView titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText(UserViewUtils.getString4(R.string.general));
		findViewById(R.id.top_back).setOnClickListener(this);
		languageItem = (MyItemLayout) findViewById(R.id.settings_language);
		passwordLayout = findViewById(R.id.settings_modify_password_layout);
		modifyPasswordItem = (MyItemLayout) findViewById(R.id.settings_modify_password);
		appSettingsItem =  (MyItemLayout) findViewById(R.id.settings_app);
		languageItem.setOnClickListener(this);
		modifyPasswordItem.setOnClickListener(this);
		appSettingsItem.setOnClickListener(this);
		// The language row is made visible only when selectedIndex is nonzero; at zero its
		// visibility is left as the layout sets it.
		int showSettingsLang = DomainConfig.selectedIndex;
		if(showSettingsLang!=0){
			languageItem.setVisibility(View.VISIBLE);
		}
		//绑定手机号显示
		boolean isBindPhone = UserLoginInfo.getInstance().getBindphone() == 1 ? true : false;
		// The password row is shown only when getBindphone returns exactly 1; any other value
		// hides it.
		if (isBindPhone) {
			passwordLayout.setVisibility(View.VISIBLE);
		} else {
			passwordLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.top_back:
			finish();
			// Returns early, so the back button neither builds an intent nor starts anything.
			return;
		case R.id.settings_language:
			intent = new Intent(this, LanguageSettingsActivity.class);
			break;
		case R.id.settings_modify_password:
			intent = new Intent(this, UpdatePasswordActivity.class);
			break;
		case R.id.settings_app:
			intent = new Intent(this, AppSettingsActivity.class);
			break;
		}
		// An id not listed above leaves intent null, so nothing is started.
		if(intent != null)
			startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_settings);
		initView();
	}

}
