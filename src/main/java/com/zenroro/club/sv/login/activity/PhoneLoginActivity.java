/*
 * Phone-and-password login screen that hands the actual login to LoginManager. As
 * LoginManager.LoginView it lets the manager show and hide loading, open the next page and close
 * this one. The area code starts from AreaCodeStore, is changed through AreaCodeActivity (request
 * 100) and saved back, so RegActivity shows the same code. onDestroy clears the view registered
 * with LoginManager.
 */
package com.zenroro.club.sv.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.storage.AreaCodeStore;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;

/**
 * 
 * 手机号登录
 *
 */
public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginView {

	private EditText phoneInput, passwordInput;

	private TextView areaCodeText;

	@Override
	public void closePage() {
		this.finish();
	}

	@Override
	public void openPage(Intent intent, boolean isAnimated) {
		this.startActivity(intent);
		ActivityTransitions.fadeIn(this);
	}

	@Override
	public WeakReference<Context> getContextRef() {
		// Returns a new weak reference on each call, so holding it does not keep this activity
		// alive.
		return new WeakReference<Context>(this);
	}

	@Override
	public void onShowLoading() {
		loading();
	}

	@Override
	public void onHideLoading() {
		dismissProgressDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_login);
		init();
	}

	public void init(){
		findViewById(R.id.top_bar_back).setOnClickListener(this);
		findViewById(R.id.area_code_view).setOnClickListener(this);
		areaCodeText = (TextView) findViewById(R.id.area_code_text);
		// Starts with the last saved area code.
		areaCodeText.setText(AreaCodeStore.getAreaCode());
		phoneInput = (EditText) findViewById(R.id.login_phone_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		findViewById(R.id.login_forget_password).setOnClickListener(this);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.login_to_reg_btn).setOnClickListener(this);
		findViewById(R.id.user_agreement).setOnClickListener(this);
		findViewById(R.id.privacy_policy).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			// 100 matches the AreaCodeActivity request below. The choice is shown and saved for
			// later launches.
			if(requestCode==100){
				String areaCode=data.getStringExtra("area_code");
				areaCodeText.setText(areaCode);
				AreaCodeStore.saveAreaCode(areaCode);
			}
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.top_bar_back: //返回
			finish();
			break;
		case R.id.area_code_view: //选择区域码
			Intent intent=new Intent(this,AreaCodeActivity.class);
			startActivityForResult(intent, 100);
			break;
		case R.id.login_forget_password: //忘记密码
            startActivity(new Intent(this,ForgetPasswordActivity.class));
			break;
		case R.id.login_btn: //登录
			// Raw field texts go to phoneLogin without any local check; the soft keyboard is
			// hidden first.
			String phone = phoneInput.getText().toString();
			String password=passwordInput.getText().toString();
			String phoneCode = areaCodeText.getText().toString();
			//隐藏软键盘
			UserViewUtils.toggleSoftInput(false, PhoneLoginActivity.this, phoneInput);
			//登录
			LoginManager.getInstance().phoneLogin(this, phone, password, phoneCode);
			break;
        case R.id.login_to_reg_btn: //注册
            startActivity(new Intent(this,RegActivity.class));
            break;
		case R.id.user_agreement: //用户协议
			Navigator.openWebView(this, UserViewUtils.getString4(R.string.user_agreement), DomainConfig.withApiHost("/h5/guide/license"));
			break;
		case R.id.privacy_policy: //隐私政策
			Navigator.openWebView(this, UserViewUtils.getString4(R.string.privacy_policy), DomainConfig.withApiHost("/h5/guide/privacy"));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		dismissProgressDialog();
		// Detaches this page from LoginManager before destruction.
		LoginManager.getInstance().setLoginView(null);
		super.onDestroy();
	}

}
