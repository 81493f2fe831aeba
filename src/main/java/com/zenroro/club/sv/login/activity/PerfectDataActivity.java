/*
 * Collects a new user's avatar, sex, nickname and birthday, submits them to "/passport/update",
 * then loads the pay configuration and moves on to SkillSelectActivity. Tapping OK runs
 * validateInput and then submitProfile. If an avatar URL came in with the intent and was never
 * replaced, submitProfile goes straight to loadConfigAndNext. Otherwise verifyAppface uploads the
 * cropped file, uploadAppface sends the returned key to "/photo/uploadAppface", and only then does
 * loadConfigAndNext run. A new avatar is picked after a storage permission check, cropped in
 * PhotoClipActivity, and applied by handleCrop, which clears appfaceUrl so the cropped file wins.
 */
package com.zenroro.club.sv.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.ActivityStack;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.login.LoginResponse;
import com.zenroro.club.sv.bean.http.my.UserPhotoResponse;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.InviteUtils;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.StatusBarHelper;
import com.zenroro.club.sv.my.activity.PhotoClipActivity;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.datepicker.BirthdayPicker;
import com.zenroro.club.sv.datepicker.DateSelectListener;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.core.ui.upload.FileUploader;
import com.zenroro.club.sv.core.ui.upload.UploadListener;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.domain.DomainConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import net.config.HttpResponseCallback;

import java.util.HashMap;
import java.util.List;

/**
 *
 * 完善资料界面
 */
public class PerfectDataActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Avatar preview: it shows appfaceUrl at start, or the local cropped file after handleCrop.
	 */
	private SimpleDraweeView photoView;

	/**
	 * Local path of the cropped avatar returned by PhotoClipActivity. It is set only by handleCrop
	 * and is uploaded by verifyAppface.
	 */
	private String cropPath;

	private ImageView manImage, womanImage;

	private EditText nicknameEdit;

	private TextView birthdayText;

	private BirthdayPicker birthdayPicker;

	/**
	 * Sent to the server as "fromuid". It is read from the "msg_invite_code" setting, or, when
	 * that is empty, taken from InviteUtils and cached there.
	 */
	private String inviteCode;

	/**
	 * Remote avatar URL from the "appface" extra. While it is non-empty, submitProfile skips the
	 * upload; handleCrop sets it to null once the user picks a new photo.
	 */
	private String appfaceUrl;

	private String nickname;

	/**
	 * Built and shown only on the first sex selection, because showSexTips does nothing once this
	 * is non-null.
	 */
	private CommonDialog sexTipsDialog;

	/**
	 * Recreated on every upload failure; its OK button still continues the flow.
	 */
	private CommonDialog appfaceFailDialog;

	/**
	 * 0 means nothing chosen, 1 man, 2 woman, as set in onClick; validateInput rejects 0.
	 */
	private int sex = 0;

	//是否正在提交
	private boolean submitting = false;

	/**
	 * Set in onDestroy so the upload-failure dialog is neither shown nor acted on after the page
	 * is gone.
	 */
	private boolean destroyed;

	@Override
	public void handIntent(Intent intent){
		// A missing "intent_type" gives 0. Only the value 1 changes behaviour: loadConfigAndNext
		// then also tracks profile completion.
		intentType=intent.getIntExtra("intent_type", 0);
		appfaceUrl=intent.getStringExtra("appface");
		nickname =	intent.getStringExtra("nickname");
	}

	/**
	 * Launch mode from the intent; see handIntent.
	 */
	int intentType = 0;

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		StatusBarHelper immersionBar = StatusBarHelper.with(this);
		// Passes the OK button view to titleBar and uses dark status-bar icons for the light
		// layout.
		immersionBar.titleBar(findViewById(R.id.activity_perfect_info_ok));
		immersionBar.statusBarDarkFont(true);
		immersionBar.init();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perfect_info);
		// Views must be bound first, because the lines below write to birthdayText, photoView and
		// nicknameEdit.
		initView();
		birthdayPicker = new BirthdayPicker(this, null, new DateSelectListener() {
			@Override
			public void onDateSelected(String date) {
				setBirthdayText(date);
			}
		});
		// Fills the field with the picker's initial date, so the birthday is not blank before the
		// user opens the picker.
		setBirthdayText(birthdayPicker.getFormattedDate());
		SpUtils sp=SpUtils.getInstance(this, "file_settings");
		// A missing key defaults to "", and String.valueOf turns the stored value into text for
		// the emptiness check.
		inviteCode=String.valueOf(sp.get("msg_invite_code", ""));
		if(TextUtils.isEmpty(inviteCode)){
			inviteCode= InviteUtils.getInviteCode(this);
			sp.put("msg_invite_code", inviteCode);
		}
		// A prefilled avatar lets validateInput pass without a photo being picked.
		if(!TextUtils.isEmpty(appfaceUrl)) {
			ImageLoader.loadDefaultImage(photoView,appfaceUrl);
		}
		if(!TextUtils.isEmpty(nickname)){
			nicknameEdit.setText(nickname);
			// Puts the cursor after the prefilled nickname.
			nicknameEdit.setSelection(nickname.length());
		}
	}

	private void setBirthdayText(String birthday){
		birthdayText.setText(birthday);
	}

	private void showSexTips(){
		if(sexTipsDialog==null){
			sexTipsDialog=new CommonDialog(this);
			sexTipsDialog.setTitle(UserViewUtils.getString4(R.string.note));
			sexTipsDialog.setMessage(UserViewUtils.getString4(R.string.reg_sex_tips));
			sexTipsDialog.setPositiveButton(UserViewUtils.getString4(R.string.ok2), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sexTipsDialog.dismiss();
				}
			});
			sexTipsDialog.show();
		}
	}

	/**
	 * 上传裁剪后的头像
	 *
	 */
	private void verifyAppface(){
		// On success the returned key goes to uploadAppface. On error the loading dialog closes
		// and a dialog appears whose OK still calls loadConfigAndNext, so setup continues without
		// the new avatar.
		FileUploader fileUploader = new FileUploader(new UploadListener() {
			@Override
			public void onDone(String fileKey) {
				//上传成功
				uploadAppface(fileKey);
			}

			@Override
			public void onError(int errorCode) {
				//上传失败
				dismissProgressDialog();
				appfaceFailDialog = new CommonDialog(PerfectDataActivity.this);
				appfaceFailDialog.setCanceledOnTouchOutside(true);
				appfaceFailDialog.setMessage(UserViewUtils.getString4(R.string.reg_appface_fail_tips));
				appfaceFailDialog.setPositiveButton(UserViewUtils.getString4(R.string.ok3), v -> {
					if(!destroyed) {
						appfaceFailDialog.dismiss();
						loadConfigAndNext();
					}
				});
				if(!destroyed) {
					appfaceFailDialog.show();
				}
			}
		});
		fileUploader.uploadFile(cropPath);
	}


	private void loadConfigAndNext(){
		// Reports uid and sex before the config request; profile completion is tracked only when
		// intentType is 1.
		Analytics.reportUser(UserLoginInfo.getInstance().getUid()+"",sex);
		if(intentType==1) {
			Analytics.trackProfileComplete();//完善资料成功
		}
		loading();
		HashMap<String,String> params= UserViewUtils.buildUserParams();
		// Navigation happens only when the result is 1 and the data is non-null. Any other result
		// only closes the loading dialog, leaving the user on this page.
		HttpApi.sendGet(DomainConfig.withApiHost("/cfg/initCfg"), new RequestParams(params), new HttpResponseCallback(PayProportionResponse.class) {
			@Override
			public void onFailure(Throwable arg0) {
				dismissProgressDialog();
				UserViewUtils.showToastRes(R.string.fail_to_net);
			}
			@Override
			public void onSuccess(HttpBaseResponse response) {
				dismissProgressDialog();
				if (response.getResult() == 1) {
					PayProportionResponse res = (PayProportionResponse) response;
					if(res.getData()!=null){
						LoginManager.getInstance().savePayConfig(res.getData());
						// Steps in order: trim the activity stack, start SkillSelectActivity,
						// finish this page, then apply the fade transition.
						ActivityStack.finishUntil(PerfectDataActivity.this);
						startActivity(new Intent(PerfectDataActivity.this, SkillSelectActivity.class));
						finish();
						ActivityTransitions.fadeIn(PerfectDataActivity.this);
					}
				}
			}
		});
	}

	private void submitProfile(){
		// Blocks duplicate "/passport/update" requests from repeated taps; both callbacks reset
		// the flag.
		if(submitting){
			return;
		}
		submitting=true;
		// Captures sex and nickname in finals so the success callback stores exactly the values
		// that were sent, even if the fields change meanwhile.
		final int sx=sex;
        final String nn = nicknameEdit.getText().toString();
		String bd = birthdayText.getText().toString();
		loading();
		HashMap<String,String> params= UserViewUtils.buildUserParams();
		params.put("nickname", nn);
		params.put("sex", sx + "");
		params.put("birthday", bd);
		params.put("fromuid", inviteCode);
		params.put("adid", Adjust.getAdid());
		params.put("tw_device_id", LoveClubApplication.getInstance().getAppDeviceId());
		//未更换头像的直接加载配置，更换过的先上传头像
        HttpApi.sendGet(DomainConfig.withApiHost("/passport/update"), new RequestParams(params), new HttpResponseCallback(LoginResponse.class) {
            @Override
            public void onFailure(Throwable arg0) {
				submitting=false;
				dismissProgressDialog();
				UserViewUtils.showToastRes(R.string.fail_to_net);
            }
            @Override
            public void onSuccess(HttpBaseResponse response) {
                submitting=false;
				// On result 1, packages are refreshed and sex and nickname are saved locally
				// before the avatar branch runs. On the upload branch the loading dialog stays
				// open until uploadAppface or the upload error handler closes it.
				if (response.getResult() == 1) {
					HttpApi.updatePackages();
                    LoginManager.getInstance().updateSexAndNickname(sx,nn);
					if(!TextUtils.isEmpty(appfaceUrl)) {
						dismissProgressDialog();
						loadConfigAndNext();
					}else{
						verifyAppface();
					}
				} else {
					dismissProgressDialog();
					UserViewUtils.showToast(response.getMsg());
				}

            }
        });
	}

	/**
	 * 验证输入的信息
	 */
	private boolean validateInput(){
		// Checks run in order (avatar, sex, nickname, birthday); the first failure shows its toast
		// and returns false.
		if(TextUtils.isEmpty(appfaceUrl) && TextUtils.isEmpty(cropPath)){
			UserViewUtils.showToastRes(R.string.select_appface_tips);
			return false;
		}
		String nn = nicknameEdit.getText().toString();
		String bd = birthdayText.getText().toString();
		if(sex==0){
			UserViewUtils.showToastRes(R.string.select_sex_tips);
			return false;
		}
		if(TextUtils.isEmpty(nn)){
			UserViewUtils.showToastRes(R.string.select_nickname_tips);
			return false;
		}
		if(TextUtils.isEmpty(bd)){
			UserViewUtils.showToastRes(R.string.select_birthday_tips);
			return false;
		}
		return true;
	}

	private void handleCrop(String path){
		ImageLoader.loadDefaultImage(photoView, "file://" + path);
		appfaceUrl = null;
		cropPath = path;
	}

	private void initView(){
		((TextView) findViewById(R.id.top_title)).setText(UserViewUtils.getString4(R.string.perfect_data));
		findViewById(R.id.top_back).setOnClickListener(this);
		photoView = (SimpleDraweeView) findViewById(R.id.activity_perfect_info_photo);
		LinearLayout manLayout = (LinearLayout) findViewById(R.id.activity_perfect_info_sex_man);
		LinearLayout womanLayout = (LinearLayout) findViewById(R.id.activity_perfect_info_sex_woman);
		manImage = (ImageView) findViewById(R.id.activity_perfect_info_sex_man_img);
		womanImage = (ImageView) findViewById(R.id.activity_perfect_info_sex_woman_img);
		nicknameEdit = (EditText) findViewById(R.id.activity_perfect_info_nickname_edit);
		birthdayText = (TextView) findViewById(R.id.activity_perfect_info_birthday);
		TextView ok = (TextView) findViewById(R.id.activity_perfect_info_ok);
		//设置View监听事件
		photoView.setOnClickListener(this);
		manLayout.setOnClickListener(this);
		womanLayout.setOnClickListener(this);
		ok.setOnClickListener(this);
		birthdayText.setOnClickListener(this);
	}

	private void selectGallery(){
		PickerLauncher.pickSingleImage(this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Results other than RESULT_OK are ignored. 188 is the picker result, and only its
			// first item goes to cropping. 191 is the crop result from startClipActivity, carrying
			// "path".
			if (requestCode == 188) {
				// 图片选择结果回调
				List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
				if(selectList.size()>0){
					startClipActivity(selectList.get(0).getPath());
				}
			} else if (requestCode == 191) {
				if(data!=null){
					String path=data.getStringExtra("path");
					handleCrop(path);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Both the hardware back key and the top-bar back call forceLogout instead of simply
		// finishing this page.
		LoginManager.getInstance().forceLogout();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.top_back:
			onBackPressed();
			break;
		case R.id.activity_perfect_info_photo:
			// Asks for storage read and write with request code 100. If granted, the picker opens;
			// if denied, the settings dialog is shown, and any exception from it is swallowed.
			new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {

				@Override
				public void onSucceed(int requsetCode, List<String> grantedPermissions) {
					selectGallery();
				}

				@Override
				public void onFailed(int requsetCode, List<String> deniedPermissions) {
					try{
						com.yanzhenjie.permission.AndPermission.defaultSettingDialog(PerfectDataActivity.this,requsetCode).show();
					}catch(Exception e){

					}
				}

			}).checkPermission(this, 100, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
			break;
		case R.id.activity_perfect_info_sex_man:
			showSexTips();
			// Shows the tips dialog (first time only), records the choice and swaps the check
			// icons.
			sex = 1;
			manImage.setImageResource(R.drawable.choice_yes);
			womanImage.setImageResource(R.drawable.choice_no);
			break;
		case R.id.activity_perfect_info_sex_woman:
			showSexTips();
			sex = 2;
			womanImage.setImageResource(R.drawable.choice_yes);
			manImage.setImageResource(R.drawable.choice_no);
			break;
		case R.id.activity_perfect_info_birthday:
			birthdayPicker.show();
			break;
		case R.id.activity_perfect_info_ok:
			if(validateInput()){
				submitProfile();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Set before super so late upload callbacks see it.
		destroyed=true;
		super.onDestroy();
	}

	public void startClipActivity(String url){
		Intent intent = new Intent(this, PhotoClipActivity.class);
		intent.putExtra("path",url);
		// 191 is matched by onActivityResult, which passes the "path" extra to handleCrop.
		startActivityForResult(intent, 191);
	}

	//调用检测接口
	public void uploadAppface(String key){
		// Result 1 continues to loadConfigAndNext. Other results show the server message and keep
		// the user here, with the profile already updated.
		HashMap<String,String> params= UserViewUtils.buildUserParams();
		params.put("key", key);
		HttpApi.sendGet(DomainConfig.withApiHost("/photo/uploadAppface"), new RequestParams(params), new HttpResponseCallback(UserPhotoResponse.class) {
			@Override
			public void onFailure(Throwable arg0) {
				dismissProgressDialog();
				UserViewUtils.showToastRes(R.string.fail_to_net);
			}
			@Override
			public void onSuccess(HttpBaseResponse response) {
				dismissProgressDialog();
				if (response.getResult() == 1) {
					loadConfigAndNext();
				} else {
					UserViewUtils.showToast(response.getMsg());
				}
			}

		});
	}

}
