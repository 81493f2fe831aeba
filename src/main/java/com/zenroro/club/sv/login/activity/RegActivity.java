/*
 * Phone registration screen that also binds a phone to the current account when launched with the
 * "bind" extra. Both modes need an SMS code, which sendPhoneCode requests from
 * "/passport/phone_code"; a successful request starts a 60-second countdown that disables the
 * get-code button. Registration is handed to LoginManager.phoneRegister, which drives this page
 * through the LoginView methods. Binding posts to "/passport/bind_phone" directly and finishes
 * with RESULT_OK on success. The area code is shared with the login page through AreaCodeStore.
 */
package com.zenroro.club.sv.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.storage.AreaCodeStore;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 *
 * 注册界面,绑定手机号 界面
 */
public class RegActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginView {

	private EditText phoneInput,passwordInput,codeInput;

	private TextView areaCodeText;

	private TextView codeGetButton;

	private CountDownTimer countDownTimer;

	/**
	 * True when launched with "bind". It relabels the page, hides the agreement row and routes the
	 * button to bindPhone.
	 */
	private boolean isBindMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg);
		initViews();
	}

	private void initViews(){
		isBindMode=getIntent().getBooleanExtra("bind", false);//绑定手机
		findViewById(R.id.top_bar_back).setOnClickListener(this);
		TextView regBtn = (TextView) findViewById(R.id.reg_btn);
		regBtn.setOnClickListener(this);
		// In bind mode the agreement links are hidden and get no listeners.
		if(isBindMode){//绑定手机
			((TextView)findViewById(R.id.activity_reg_title)).setText(R.string.phone_phone);
			regBtn.setText(UserViewUtils.getString4(R.string.bind));
			findViewById(R.id.activity_reg_agreement).setVisibility(View.GONE);
		}else{
			findViewById(R.id.user_agreement).setOnClickListener(this);
			findViewById(R.id.privacy_policy).setOnClickListener(this);
		}
		findViewById(R.id.area_code_view).setOnClickListener(this);
		areaCodeText = (TextView) findViewById(R.id.area_code_text);
		areaCodeText.setText(AreaCodeStore.getAreaCode());
		phoneInput = (EditText) findViewById(R.id.login_phone_input);
		codeInput = (EditText) findViewById(R.id.phone_code_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		codeGetButton = (TextView) findViewById(R.id.phone_code_get);
		codeGetButton.setOnClickListener(this);
	}

	/**
	 * 请求手机验证码
	 */
	private void sendPhoneCode(){
		loading(false);
		final String phone = phoneInput.getText().toString();
		HashMap<String, String> params = new HashMap<>();
		params.put("phone", phone);
		params.put("code_type", "1");
		params.put("area_code", areaCodeText.getText().toString());
		// device_id comes from UserViewUtils.sha1 of the phone number joined with a fixed suffix.
		params.put("device_id", UserViewUtils.sha1(phone + "dr7XKOypdt8HLvjh"));
		HttpApi.sendGet(DomainConfig.withApiHost("/passport/phone_code"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
			@Override
			public void onFailure(Throwable arg0) {
				dismissProgressDialog();
				UserViewUtils.showToastRes(R.string.fail_to_net);
			}
			@Override
			public void onSuccess(HttpBaseResponse response) {
				dismissProgressDialog();
				// The countdown starts only on result 1; on failure the button stays enabled for a
				// retry.
				if (response.getResult() == 1) {
					startCountDown();
				} else {
					UserViewUtils.showToast(response.getMsg());
				}

			}
		});
	}

	/**
	 * 开始倒计时 60 秒
	 */
	private void startCountDown() {
		// Cancels any earlier timer so two timers never update the button at once.
		cancelCountDown();
		// 60000 ms in total with a 1000 ms tick. onTick shows the whole seconds left, truncated;
		// for example 59500 ms gives 59500 / 1000 = 59, shown as "59s".
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onFinish() {
				codeGetButton.setText(UserViewUtils.getString4(R.string.phone_code_get_again));
				codeGetButton.setEnabled(true);
			}

			@Override
			public void onTick(long millisUntilFinished) {
				codeGetButton.setText(String.valueOf(millisUntilFinished / 1000 + "s"));
			}
		}.start();
		// The button stays disabled until onFinish re-enables it with the "get again" text.
		codeGetButton.setEnabled(false);
	}

	/**
	 * 取消倒计时
	 */
	private void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// Cleared so that calling this again, for example from onDestroy, does nothing.
		countDownTimer = null;
	}

	/************* 绑定手机****************/

	private void bindPhone(String phone,String password,String phoneCode,String code){
		loading();
		HashMap<String,String> params= UserViewUtils.buildUserParams();
		params.put("phone", phone);
		params.put("password", password);
		params.put("area_code", phoneCode);
		params.put("code", code);
		// The server message is shown in every case. Only result 1 sets RESULT_OK, marks the phone
		// as bound locally and closes the page.
		HttpApi.sendRequestNoCache(DomainConfig.withApiHost("/passport/bind_phone"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
			@Override
			public void onFailure(Throwable arg0) {
				dismissProgressDialog();
				UserViewUtils.showToastRes(R.string.fail_to_net);
			}
			@Override
			public void onSuccess(HttpBaseResponse response) {
				dismissProgressDialog();
				UserViewUtils.showToast(response.getMsg());
				if (response.getResult() == 1) {
					setResult(RESULT_OK);
					UserLoginInfo.getInstance().setBindphone(1); //本地设置已经绑定
					finish();
				}
			}
		});
	}

	@Override
	public void closePage() {
		finish();
	}

	@Override
	public void openPage(Intent intent, boolean autoFinish) {
		startActivity(intent);
		ActivityTransitions.fadeIn(this);
	}

	@Override
	public WeakReference<Context> getContextRef() {
		return new WeakReference<>(this);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			// 100 matches the AreaCodeActivity request; the chosen code is shown and saved for the
			// other pages.
			if(requestCode==100){ //区域码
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
		case R.id.phone_code_get:  //获取验证码
				sendPhoneCode();
			break;
		case R.id.top_bar_back: //返回
			// The top-bar back reports RESULT_OK even without a bind, while the hardware back only
			// finishes.
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.area_code_view: //区域码
			Intent intent=new Intent(this,AreaCodeActivity.class);
			startActivityForResult(intent, 100);
			break;
		case R.id.reg_btn: //注册
			// The event is tracked on every tap, in both modes, before any request is made.
			Adjust.trackEvent(new AdjustEvent("5c7w47"));
			String phone = phoneInput.getText().toString();
			String password=passwordInput.getText().toString();
			String code = codeInput.getText().toString();
			String phoneCode = areaCodeText.getText().toString();
			if(isBindMode){
				bindPhone(phone,password,phoneCode,code);
			}else{
				LoginManager.getInstance().phoneRegister(this, phone, password, phoneCode, code);
			}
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
		LoginManager.getInstance().setLoginView(null);
		// Stops the timer so no tick touches the button after destruction.
		cancelCountDown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume so analytics measures each visible period of this
		// page.
		Analytics.onPageEnd(RegActivity.class.getSimpleName());
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart(RegActivity.class.getSimpleName());
	}
}
