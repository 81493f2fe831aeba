/*
 * Splash screen that chooses where the app goes at launch. In handIntent, a view intent with a URI
 * records its type and value, a push payload goes straight to the home screen, and any other start
 * shows the splash layout. The splash asks for phone-state permission; either answer leads to the
 * domain check and then navigateNext, which sends logged-in users through the config request and
 * everyone else to the first-launch dialog or login. The timer, skip and ad paths all end in
 * startMainActivity, and the click listeners cancel jumpRunnable on handler.
 */
package com.zenroro.club.sv.start.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.FirstLaunchDialog;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.login.activity.LoginActivity;
import com.zenroro.club.sv.msg.view.CircleProgress;
import com.zenroro.club.sv.util.InviteUtils;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.beltetix.hila.notice.NoticeManager;
import com.beltetix.hila.notice.TopNotify;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import net.json.parser.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartActivity extends BaseActivity {

    CircleProgress progressView;
    /**
     * Milliseconds between the config reply and the fallback jump; it is the same value as the
     * countdown given to the progress view.
     */
    int delayMillis = 3000;
    /**
     * jumpRunnable is posted to this handler, and the skip and ad listeners remove it from here.
     */
    Handler handler = new Handler();
    /**
     * Set only from a view intent's query; otherwise jumpType and jumpValue stay null.
     */
    String jumpType;
    String jumpValue;

    ImageView adImage;

    TextView skipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The timed fallback that leaves the splash with the deep-link values, turning empty ones into
     * null so startMainActivity takes the default home route.
     */
    Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            startMainActivity(TextUtils.isEmpty(jumpType)?null:jumpType,
                    TextUtils.isEmpty(jumpValue)?null:jumpValue);
        }
    };

    private void loadConfig() {
        // The sex is read now and compared with the ad's act_type when the reply arrives.
        int sex = UserLoginInfo.getInstance().getSex();
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/cfg/initCfg"), new RequestParams(params), new ConfigCallback(this, PayProportionResponse.class, sex));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showSplash(){
        setContentView(R.layout.activity_start);
        setupProgress();
        adImage = findViewById(R.id.startimg);
        skipButton = findViewById(R.id.jump_start);
        // Both outcomes call init, so the splash continues whether or not READ_PHONE_STATE is
        // granted.
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                init();
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                init();
            }
        }).checkPermission(this, 200, Manifest.permission.READ_PHONE_STATE);
    }
    /**
     * The progress view starts hidden and is shown only when an ad load begins. Its countdown has
     * no finish action, so leaving the screen depends on jumpRunnable.
     */
    private void setupProgress(){
        progressView = findViewById(R.id.circle_progress);
        progressView.setVisibility(View.INVISIBLE);
        CircleProgress progress = progressView;
        progress.setProgressColors(new int[]{ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)});
        progress.setRingColor(ContextCompat.getColor(getApplicationContext(), R.color.color_gray_2));
        progress.setFillColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        progress.setRingWidth(2.5f);
        progress.setTextSize(16f);
        progress.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_desc));
        progress.setCountDown(3000, new CircleProgress.OnCountDownListener() {
            @Override
            public void onFinish() {
                // nothing to do when the countdown ends
            }
        });
    }

    private void navigateNext(){
        // Both preparation calls run before the login check, so they happen on every route.
        saveInviteCode();
        HttpApi.ensureBuvid();
        // A logged-in user waits here for the config reply, which decides between the ad and the
        // home screen.
        if (UserLoginInfo.getInstance().isLogin()) {
            loadConfig();
            return;
        }

        // A true result means the first-launch dialog is showing, and its buttons decide the next
        // screen.
        if (showLauncherGuide()) {
            return;
        }

        startActivity(new Intent(StartActivity.this, LoginActivity.class));
        finish();
        ActivityTransitions.fadeIn(this);
    }

    final void startMainActivity(String type,String value) {
        Intent intent;
        // A non-empty type sends the ad or deep-link target to HomeActivity as jump_key and
        // jump_value. Otherwise the normal home intent is used, and any notification bundle from
        // the launch intent is passed on.
        if (!TextUtils.isEmpty(type)) {
            intent = new Intent(StartActivity.this, HomeActivity.class);
            intent.putExtra("jump_key", type);
            intent.putExtra("jump_value", value);
        } else {
            intent = Navigator.getHomeIntent(StartActivity.this);
            if (getIntent().getBundleExtra("notification_extra_bundle") != null) {
                intent.putExtra("notification_extra_bundle", getIntent().getBundleExtra("notification_extra_bundle"));
            }
        }
        startActivity(intent);
        finish();
        ActivityTransitions.fadeIn(this);
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event ends the whole process; repeat events go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            System.exit(0);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void handIntent(Intent intent) {
        super.handIntent(intent);
        // The payload is read before the branch but used only when the intent is not a view
        // intent.
        String pushPayload = NIMClient.getService(MixPushService.class).parseFCMPayload(intent);
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            // A view intent with no data does nothing further: no layout is set and no navigation
            // starts.
            if (uri != null) {
                jumpType = uri.getQueryParameter("type");
                jumpValue = uri.getQueryParameter("value");
                showSplash();
            }
        } else if (!TextUtils.isEmpty(pushPayload) || NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
            handlePushMessage(pushPayload);
        } else {
            // not the task root: a launcher start just closes this activity
            if (!isTaskRoot()) {
                Intent mainIntent = getIntent();
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }

            setContentView(R.layout.activity_start);
            setupProgress();
            adImage = findViewById(R.id.startimg);
            skipButton = findViewById(R.id.jump_start);

            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    init();
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    init();
                }
            }).checkPermission(this, 200, Manifest.permission.READ_PHONE_STATE);
        }
    }

    private void handlePushMessage(String pushPayload) {
        // The payload is read as a JSON object, and sessionID and sessionType are taken from it as
        // strings.
        Map map = JsonParser.parseObject(pushPayload, Map.class);
        String sessionId = (String) map.get("sessionID");
        String sessionType = (String) map.get("sessionType");
        Intent targetIntent = null;


        TopNotify sessionData = NoticeManager.getInstance().buildNotify(map);
        // A notice built from the payload takes precedence over a chat session.
        if(sessionData != null){
            startHomeWithIntent(new Intent().putExtra("sessionData", sessionData));
            return;
        }

        // A session needs an id and a non-empty numeric type. For example, sessionType "1" becomes
        // 1 and selects the matching session type for an empty message that is handed to home.
        if (sessionId != null && !TextUtils.isEmpty(sessionType)) {
            IMMessage message = MessageBuilder.createEmptyMessage(sessionId,
                    SessionTypeEnum.typeOfValue(Integer.valueOf(sessionType)), 0);
            targetIntent = new Intent().
                    putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message);
        }

        // With neither a notice nor a session, home opens with no extras.
        startHomeWithIntent(targetIntent);
    }


    private void saveInviteCode() {
        SpUtils sp = SpUtils.getInstance(AppContext.getContext(), "file_settings");
        String inviteCode = InviteUtils.getInviteCode(this);
        // An empty or missing invite code leaves any saved code unchanged.
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }
        sp.putString("msg_invite_code", inviteCode);
    }

    private void startHomeWithIntent(Intent targetIntent) {
        Intent intent = new Intent(StartActivity.this, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and clears the activities
        // above it instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (targetIntent != null) {
            intent.putExtras(targetIntent);
        }
        startActivity(intent);
        finish();
    }

    private void init() {
        // navigateNext is called only from this callback, so routing waits for the domain check.
        HttpApi.checkDomain(new Runnable(){
            @Override
            public void run() {
                navigateNext();
            }
        });
    }

    private boolean showLauncherGuide() {
        // A stored value of 0 or less, including the default when nothing is saved, means the
        // guide has not been accepted yet.
        int initApp = SpUtils.getInt3(this, "launcher_app_num", 0);
        if (initApp <= 0) {
            FirstLaunchDialog dialog = new FirstLaunchDialog(this);
            dialog.setOnButtonClickListener(new FirstLaunchDialog.OnButtonClickListener() {
                @Override
                public void onClick(int selected, Bundle customData) {
                    // Choice 0 closes the screen without saving, so the dialog returns on the next
                    // launch. Any other choice stores 1, runs initAntiFraud and goes to login.
                    switch (selected) {
                        case 0:
                            finish();
                            break;
                        default://normal start
                            LoveClubApplication.getInstance().initAntiFraud();
                            SpUtils.putInt(StartActivity.this, "launcher_app_num", 1);
                            Intent intent = new Intent(StartActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            ActivityTransitions.fadeIn(StartActivity.this);
                            break;
                    }
                }
            });
            dialog.show();
            return true;
        } else {
            // On later launches initAntiFraud runs here, before the caller opens login.
            LoveClubApplication.getInstance().initAntiFraud();
            return false;
        }
    }
}
