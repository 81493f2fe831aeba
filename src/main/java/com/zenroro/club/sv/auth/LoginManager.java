/*
 * Runs the app's sign-in flow as a lazily created singleton. init(context) restores any saved
 * login. phoneLogin and phoneRegister attach a LoginView themselves, while loginWithCode relies on
 * one set earlier through setLoginView. requestLogin picks an endpoint from loginType and posts
 * the credentials. A new registration goes straight to the NetEase IM login; an existing account
 * first loads pay configuration, and NimLoginCallback then saves the session and navigates. Shared
 * mutable state includes loginType, retryCount and the attached view, so init must run before
 * anything that reaches initStorage, and a platform type must be set before loginWithCode.
 */
package com.zenroro.club.sv.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.ActivityStack;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.login.LoginResponse;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.common.utils.NetworkUtils;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.room.view.gift.GiftBalanceChecker;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.db.KitDBHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import app.ui.res.LoginFactory.LoginType;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;

public class LoginManager {


    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static LoginManager instance;
    /**
     * Cached version code; 0 means not read yet, so getAppVersionCode repeats the lookup while it
     * stays 0.
     */
    private int versionCode;
    /**
     * Channel id as text, set in init; initStorage refuses to run while it is null.
     */
    private String channel;
    /**
     * Application context from init; package-private because NimLoginCallback builds its Intents
     * with it.
     */
    Context context;
    private DaoManager userStore;
    /**
     * Current login screen; NimLoginCallback reads it to hide loading and navigate, and
     * null-checks it because no view may be attached.
     */
    LoginView loginView;
    /**
     * Cache for getDeviceModel, filled on the first call while null.
     */
    private String imei;
    private String deviceId;
    private String osVersion;
    private String brand;
    /**
     * Cache for getImei2, also mirrored into the stored user info.
     */
    private String imeiCache;
    private String macAddress;
    private IWXAPI wxApi;
    /**
     * Key-value store named "login_params"; holds the openid that init uses to restore the
     * session, and logout wipes it.
     */
    private SpUtils prefs;
    /**
     * Only set through setLastLoginTime; stays 0 until then, which makes isFirstLoginToday report
     * true.
     */
    private long lastLoginTime;

    // 1手机登录 2手机注册 3google 4facebook 5line 6twitter 7微信 其他游客登录
    int loginType = 0;
    /**
     * Attempt number of the current IM login; requestLogin resets it to 1 and each scheduled retry
     * raises it, while the callback compares it with maxRetries.
     */
    int retryCount = 0;
    int maxRetries = 3;
    /**
     * Delay in milliseconds before each IM login retry runs.
     */
    int retryDelay = 1000;
    /**
     * 私有化构造方法
     */
    private LoginManager() {
    }

    public String getAdvertisingId() {
        // Null or empty counts as missing, so an empty result is fetched again on the next call.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = NetworkUtils.getAdvertisingId();
        }

        return deviceId;
    }

    public int getAppVersionCode() {
        if (versionCode == 0) {
            versionCode = NetworkUtils.getVersionCode(context);
        }
        return versionCode;
    }

    public String getDeviceModel() {
        // Only null triggers a lookup, so an empty result stays cached.
        if (imei == null) {
            imei = NetworkUtils.getDeviceModel(context);
        }

        return imei;
    }

    /**
     * Must run before attachView, logout, phoneLogin or phoneRegister, because initStorage throws
     * a RuntimeException until context and channel are set here.
     */
    public void init(Context context) {
        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the package lookup throws, Analytics.channelId keeps its old value, and channel
            // below is still built from it.
            Analytics.channelId = appInfo.metaData.getInt("TD_CHANNEL_ID");
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.getInstance().error(e);
        }

        // context and channel are assigned before initStorage because it throws when either is
        // null.
        this.context = context;
        channel = Analytics.channelId + "";
        initStorage();

        // Restores the session from the openid saved by setOpenid, which is the uid string after a
        // successful IM login; a missing record or uid 0 counts as logged out.
        String openid = (String) prefs.get("openid", "");
        UserLoginInfo loginInfo = userStore.getUserInfo(openid);

        if (loginInfo == null || loginInfo.getUid() == 0) {
            loginInfo = UserLoginInfo.getInstance();
            loginInfo.setLogin(false);
        } else {
            loginInfo.setLogin(true);
        }
        LocaleManager.init(context);
        LocaleManager.getInstance().applyLanguage(context);
    }

    /**
     * Callbacks the login screen implements; openPage gets isHome true for the home screen after a
     * normal login and false for the profile-completion screen after registration.
     */
    public interface LoginView {

        void openPage(Intent intent, boolean isHome);

        WeakReference<Context> getContextRef();

        void onShowLoading();

        void onHideLoading();

        void closePage();
    }

    /**
     * Ensures storage is ready, throwing if init has not run, and binds the screen that receives
     * loading and navigation callbacks.
     */
    private void attachView(LoginView loginView) {
        initStorage();
        this.loginView = loginView;
    }

    /**
     * Lazily opens the prefs store and DaoManager. The null guards make repeat calls cheap, and
     * the two checks make callers fail fast before init.
     */
    private void initStorage() {

        if (context == null) {
            throw new RuntimeException("context not init");
        }
        if (channel == null) {
            throw new RuntimeException("mChannel not init");
        }
        if (prefs == null) {
           prefs = SpUtils.getInstance(context, "login_params");
        }
        if (userStore == null){
           userStore = DaoManager.getInstance(context);
        }
    }


    /**
     * Lazily creates the singleton, taking the class lock only while it is still null.
     */
    public static LoginManager getInstance() {

        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }


    /**
     * Reads the consumer key and secret from string resources and initializes the Twitter SDK with
     * debug logging on.
     */
    public void initTwitter(Activity activity) {
        String consumerKey = activity.getString(R.string.twitter_consumer_key);
        String consumerSecret = activity.getString(R.string.twitter_consumer_secret);

        TwitterConfig.Builder builder = new TwitterConfig.Builder(activity);
        TwitterAuthConfig twitterAuthConfig = new TwitterAuthConfig(consumerKey, consumerSecret);

        builder.logger(new DefaultLogger(3))
                .twitterAuthConfig(twitterAuthConfig)
                .debug(true);
        Twitter.initialize(builder.build());
    }

    /**
     * Returns true when lastLoginTime is before today's local midnight. A last login at 23:50
     * yesterday, or the default 0, gives true; one at 08:00 today gives false.
     */
    public boolean isFirstLoginToday() {
        long todayMorning;
        long lastTime;
        Calendar morningCalendar = Calendar.getInstance();
        morningCalendar.set(Calendar.HOUR_OF_DAY, 0);
        morningCalendar.set(Calendar.MINUTE, 0);
        morningCalendar.set(Calendar.SECOND, 0);
        morningCalendar.set(Calendar.MILLISECOND, 0);
        todayMorning = morningCalendar.getTimeInMillis();
        lastTime = lastLoginTime;
        if (lastTime < todayMorning) {
            return true;
        }
        return false;
    }

    /**
     * initStorage runs first so prefs exists, which still needs init. Clearing login prefs removes
     * the saved openid; the IM UI database, user prefs and gift balance cache are then wiped
     * before the IM kit and analytics log out.
     */
    public void logout() {

        initStorage();

        prefs.clear();
        new KitDBHelper(context).deleteAll();
        UserLoginInfo.getInstance().getSpUtils().clear();
        GiftBalanceChecker.clear();
        NimUIKit.logout();
        UserLoginInfo.getInstance().clearData();
        Analytics.onLogout();
    }

    /**
     * An empty token ends the attempt with a toast and hides any loading. Otherwise it is sent as
     * a platform code under the current loginType.
     */
    public void loginWithToken(String token) {
        if (TextUtils.isEmpty(token)) {
            if (loginView != null) {
                loginView.onHideLoading();
            }
            UserViewUtils.showToastRes(R.string.authorized_fail);
            return;
        }
        loginWithCode(token);

    }

    public void phoneLogin(LoginView loginView, String phone, String password, String phoneCode) {
        attachView(loginView);
        loginType = 1;
        requestLogin(phone, password, phoneCode, null);
    }

    /**
     * Like phoneLogin, but also sends the SMS code and the app device id to the registration
     * endpoint.
     */
    public void phoneRegister(LoginView loginView, String phone, String password, String phoneCode, String code) {
        attachView(loginView);
        loginType = 2;
        requestLogin(phone, password, phoneCode, code);
    }


    /**
     * Creates the WeChat API client and registers the app id with it; getWxApi returns null until
     * this runs.
     */
    public void initWeChat(Activity activity) {
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * Attaches no view: loginType must already be set through setLoginTypeFromPlatform, and with
     * no view set requestLogin does nothing.
     */
    public void loginWithCode(String code) {
        requestLogin(code, null, null, null);
    }

    /**
     * Returns silently without a view. loginType picks the request: 1 and 2 are phone login and
     * registration, 3 to 7 post the code and a driver name to /passport/auth, and any other value,
     * including the initial 0, goes to guest login with only the channel.
     */
    private void requestLogin(String code, String password, String areaCode, String msgCode) {
        if (loginView == null) {
            return;
        }
        // Resets the IM retry counter to the first attempt for this new server login.
        retryCount = 1;
        loginView.onShowLoading();
        HashMap params = new HashMap();
        String url = "/passport/auth";
        params.put("channel", channel + "");
        if (loginType == 1) {
            params.put("phone", code);
            params.put("password", password);
            params.put("area_code", areaCode);
            url = "/passport/phone_login";
        } else if (loginType == 2) {
            params.put("phone", code);
            params.put("password", password);
            params.put("area_code", areaCode);
            params.put("msg_code", msgCode);
            params.put("tw_device_id", LoveClubApplication.getInstance().getAppDeviceId());
            url = "/passport/new_phone_reg";
        } else if (loginType == 3) {
            params.put("code", code);
            params.put("driver", "google");
        } else if (loginType == 4) {
            params.put("code", code);
            params.put("driver", "facebook");
        } else if (loginType == 5) {
            params.put("code", code);
            params.put("driver", "line");
        } else if (loginType == 6) {
            params.put("code", code);
            params.put("driver", "twitter");
        } else if (loginType == 7) {
            params.put("code", code);
            params.put("driver", "wx");
        } else {
            url = "/passport/guest_login";
        }

        HttpApi.sendRequestNoCache(DomainConfig.withApiHost(url), new RequestParams(params), new HttpResponseCallback(LoginResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                LoginResponse loginResponse = (LoginResponse) response;
                // Success needs result 1, data and a type. Type "reg" goes straight to the IM
                // login as mode 1 (registration); "login" loads pay config first and uses mode 0.
                // The uid string doubles as openid.
                if (response.getResult() == 1 && loginResponse.getData() != null && loginResponse.getData().getType() != null) {

                    // An Adjust event is recorded for each accepted auth reply, before branching
                    // on its type.
                    AdjustEvent event = new AdjustEvent("n8qdw4");
                    Adjust.trackEvent(event);

                    UserLoginInfo.getInstance().onLoginAccount();
                    if ("reg".equals(loginResponse.getData().getType())) {
                        Analytics.trackEvent("register");
                        loginIm(1, new LoginInfo(loginResponse.getData().getUid() + "", loginResponse.getData().getNetease_token()), loginResponse.getData(), loginResponse.getData().getUid() + "");
                    } else if ("login".equals(loginResponse.getData().getType())) {
                        loadConfigAndLogin(0, loginResponse.getData(), loginResponse.getData().getUid() + "");
                    }
                } else if (response.getResult() == 400010&&loginResponse.getData()!=null){
                    loginView.onHideLoading();
                   showRevokeDialog(loginResponse.getMsg(),loginResponse.getData().getUid()+"",loginResponse.getData().getToken());
                } else {
                    loginView.onHideLoading();
                    UserViewUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtil.getInstance().error(e);
                loginView.onHideLoading();
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });

    }

    /**
     * Posts the new uid and token to /cfg/initCfg. Only result 1 with non-null data stores the pay
     * config and continues to the IM login; any other reply or a network error hides loading and
     * shows a toast.
     */
    private void loadConfigAndLogin(final int mode, final LoginResponse.LoginData data, final String openid) {
        HashMap params = UserViewUtils.buildUserParams();
        params.put("uid", data.getUid() + "");
        params.put("token", data.getToken());
        HttpApi.sendRequestNoCache(DomainConfig.withApiHost("/cfg/initCfg"), new RequestParams(params), new HttpResponseCallback(PayProportionResponse.class) {
            public void onSuccess(HttpBaseResponse httpResponse) {
                if (httpResponse.getResult() == 1) {
                    PayProportionResponse payProportionResponse = (PayProportionResponse) httpResponse;
                    if (payProportionResponse.getData() != null) {
                        LoginManager.this.savePayConfig(payProportionResponse.getData());
                        loginIm(mode, new LoginInfo(data.getUid() + "", data.getNetease_token()), data, openid);
                        return;
                    }
                }
                if (loginView != null) {
                    loginView.onHideLoading();
                }
                UserViewUtils.showToast(httpResponse.getMsg());
            }

            @Override
            public void onFailure(Throwable e) {
                if (loginView != null) {
                    loginView.onHideLoading();
                }
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    public void savePayConfig(PayProportionResponse.PayBean payBean) {
        UserSession.getInstance().applyPayConfig(payBean);
    }


    public void setLoginView(LoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * Maps the platform enum to the numeric codes requestLogin branches on; any other enum value
     * leaves the previous loginType in place.
     */
    public void setLoginTypeFromPlatform(LoginType loginType) {
        switch (loginType) {
            case WX:
                this.loginType = 7;
                break;
            case FACEBOOK:
                this.loginType = 4;
                break;
            case GOOGLE:
                this.loginType = 3;
                break;
            case LINE:
                this.loginType = 5;
                break;
            case TWITTER:
                this.loginType = 6;
                break;
            default:
                break;
        }
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Saved under "openid" in login_params, the same key init reads back.
     */
    final void setOpenid(String openid) {
        prefs.put("openid", openid);
    }

    /**
     * Starts the IM login; the callback keeps mode, credentials and server data so a retry can
     * repeat this exact call.
     */
    final void loginIm(final int mode, final LoginInfo loginInfo, final LoginResponse.LoginData data, final String openid) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new NimLoginCallback(this, data, openid, mode, loginInfo));
    }

    /**
     * Reports an IM login failure without waiting; _imtoken is sent only when non-empty, and the
     * reply is ignored.
     */
    final void traceNeteaseLoginFail(String uid, String token, String _imtoken, String msg) {
        HashMap<String, String> params = new HashMap();
        params.put("uid", uid + "");
        params.put("token", token);
        params.put("msg", msg);
        if (!TextUtils.isEmpty(_imtoken)) {
            params.put("_imtoken", _imtoken);
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/trace/log/netease_login_fail"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {

            }
        });
    }

    /**
     * 保存登录成功的用户数据
     */
    final void saveLoginState(LoginResponse.LoginData data, String openid) {
        // buildLoginInfo leaves login false; it is switched to true here just before saving the
        // record under openid.
        UserLoginInfo loginInfo = buildLoginInfo(data);
        loginInfo.setLogin(true);
        loginInfo.setOpenid(openid);
        loginInfo.setType(loginType);
        userStore.saveUserInfo(loginInfo, openid);
    }


    /**
     * 结构用户数据
     */
    private UserLoginInfo buildLoginInfo(LoginResponse.LoginData data) {
        // Fills the shared UserLoginInfo instance in place, so the in-memory user changes along
        // with the stored record.
        UserLoginInfo loginInfo = UserLoginInfo.getInstance();
        loginInfo.setLogin(false);
        loginInfo.setUid(data.getUid());
        loginInfo.setNumid(data.getNumid());
        loginInfo.setSex(data.getSex());
        loginInfo.setToken(data.getToken());
        loginInfo.setAppface(data.getAppface());
        loginInfo.setNickname(data.getNickname());
        loginInfo.setImei(getImei2());
        loginInfo.setMacAddress(getMacAddress3());
        loginInfo.setType(loginType);
        return loginInfo;
    }

    /**
     * True only when the device model contains "debug" and either the lowercased brand contains
     * "huawei" with getImei2 equal to the literal, or the brand contains "netease". Since && binds
     * tighter than ||, the netease case needs no id match. Any exception gives false.
     */
    public boolean isDebugMode() {
        try {
            if (getDeviceModel() != null && getDeviceModel().contains("debug")) {
                return getBrand().toLowerCase().contains("huawei") && getImei2() != null && getImei2().equals("867667033367838")
                        || getBrand().toLowerCase().contains("netease");
            }
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
        return false;
    }

    /**
     * 初始化SDK
     */
    public void initSdks(Activity activity) {
        initTwitter(activity);
        initWeChat(activity);
    }

    public void traceNeteaseFailIfDue() {
        if (context == null) {
            return;
        }

        // Sends at most one report per hour (3600 * 1000 = 3,600,000 ms): after a report at 10:00,
        // a call at 10:30 is skipped and one after 11:00 sends. The time is stored before sending,
        // so a failed send is not repeated within the hour.
        long previousTraceTime = (long) UserLoginInfo.getInstance().getSpUtils().get("trace_index_netease_fail_time", 0l);
        long currentTime = System.currentTimeMillis();
        if (currentTime - previousTraceTime > 3600 * 1000) {
            UserLoginInfo.getInstance().getSpUtils().put("trace_index_netease_fail_time", currentTime);
            HashMap<String, String> params = UserViewUtils.buildUserParams();
            HttpApi.sendGet(DomainConfig.withApiHost("/trace/index/netease_fail"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
                @Override
                public void onSuccess(HttpBaseResponse response) {

                }

                @Override
                public void onFailure(Throwable e) {

                }
            });
        }
    }

    /**
     * Updates the shared user and saves it again under its current openid; userStore exists only
     * once initStorage has run.
     */
    public void updateSex(int sex) {
        UserLoginInfo.getInstance().setSex(sex);
        userStore.saveUserInfo(UserLoginInfo.getInstance(), UserLoginInfo.getInstance().getOpenid());
    }

    public void updateSexAndNickname(int sex, String nickname) {
        UserLoginInfo.getInstance().setSex(sex);
        UserLoginInfo.getInstance().setNickname(nickname);
        userStore.saveUserInfo(UserLoginInfo.getInstance(), UserLoginInfo.getInstance().getOpenid());
    }

    /**
     * Marks the in-memory user logged out, finishes all activities and kills the process; unlike
     * logout, it clears no stored data.
     */
    public void forceLogout() {
        UserLoginInfo.getInstance().setLogin(false);
        ActivityStack.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public String getChannel() {
        return channel;
    }
    /**
     * Needs an attached view for its context. Literal backslash-n pairs in the server message
     * become real line breaks, and confirming calls cancelAccount with the uid and token from the
     * refused login.
     */
    private void showRevokeDialog(String msg, String uid, String token) {
        final CommonDialog dialog = new CommonDialog(loginView.getContextRef().get());
        dialog.setMessage(msg.replace("\\n","\n"));
        dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(UserViewUtils.getString4(R.string.revoke_logout), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelAccount(uid,token);
            }
        });
        dialog.show();
    }

    /**
     * Sends the revoke request, then shows the server message on success or a network-error toast
     * on failure.
     */
    private void cancelAccount(String uid,String token) {
        HashMap<String,String> params= UserViewUtils.buildUserParams();
        params.put("uid",uid);
        params.put("token",token);
        HttpApi.sendGet(DomainConfig.withApiHost("/passport/cancer_quit"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                UserViewUtils.showToast(response.getMsg());
            }

            @Override
            public void onFailure(Throwable e) {
                UserViewUtils.showToast(context.getString(R.string.fail_to_net));
            }
        });
    }


    /**
     * Builds a query string from the current user, language and room: uid 42, token t, lang en and
     * room 7 give uid=42&token=t&_app=hila&lang=en&roomid=7. Values are appended as they are.
     */
    public String getTraceParams() {

        String params = "uid" +
                "=" + UserLoginInfo.getInstance().getUid() +
                "&token=" + UserLoginInfo.getInstance().getToken();


        params += "&_app=hila";
        params += "&lang=" + LocaleManager.getInstance().getLanguage();
        params += "&roomid=" + RoomInfoCache.getInstance().getRoomid();
        return params;
    }

    /**
     * Looks in three places: this field, then the stored user info, then the device, whose result
     * is written back to the user info so later sessions reuse it.
     */
    public String getImei2() {
        if (!TextUtils.isEmpty(imeiCache)) {
            return imeiCache;
        }

        imeiCache = UserLoginInfo.getInstance().getImei();
        if (!TextUtils.isEmpty(imeiCache)) {
            return imeiCache;
        }

        imeiCache = UserViewUtils.getDeviceId(context);
        UserLoginInfo.getInstance().setImei(imeiCache);
        return imeiCache;
    }

    /**
     * Same three-step lookup as getImei2, applied to the MAC address.
     */
    public String getMacAddress3() {
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }

        macAddress = UserLoginInfo.getInstance().getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }

        macAddress = UserViewUtils.getMacAddress2(context);
        UserLoginInfo.getInstance().setMacAddress(macAddress);
        return macAddress;
    }

    /**
     * Fetched again on each call while empty, then cached.
     */
    public String getBrand() {
        if (TextUtils.isEmpty(brand)){
            brand = NetworkUtils.getBrand();
        }
        return brand;
    }



    /**
     * Fetched again on each call while empty, then cached.
     */
    public String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)){
            osVersion = NetworkUtils.getOsVersion();
        }
        return osVersion;
    }

}
