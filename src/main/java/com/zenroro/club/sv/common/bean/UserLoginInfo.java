/*
 * Holds the signed-in user's profile, token and feature switches as one process-wide object, and
 * passes message lookups (push muting, friend and follow state) to an owned MsgUserCache.
 * getInstance creates the object lazily with double-checked locking. The constructor also gets the
 * "file_settings" preferences helper and a location updater, so the app context must exist before
 * the first call. Setters change memory only, and nothing here writes fields back to preferences.
 * clearData resets the login and switch fields and empties the message cache, while onLoginAccount
 * clears the recent contacts held by UserSession.
 */
package com.zenroro.club.sv.common.bean;

import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.cache.MsgUserCache;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.ui.UpdateLocationHelper;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.SpUtils;

import java.util.List;

public class UserLoginInfo {
	private int uid;
	private String token;
	private String openid;
	private String appface;
	private int sex;
	private String nickname;
	private int numid;
	private String imei;
	private boolean isLogin;
	private int bindphone;
	private int user_level;
	private String lang;
	private String newrank_url;
	private String cancer_url;
	private boolean novideo;
	private String pwd;
	private int type;
	private boolean nobar; // 是否关闭视频弹幕
	private boolean noimvideo; // 是否关闭视频速配
	private boolean noyueliao; // 是否关闭视频约聊
	private String appuser;

	private boolean showSigninIcon;

	private String macAddress;

	private int barrage_free;
	/**
	 * Volatile so that a thread passing the unlocked check in getInstance sees a fully built
	 * object.
	 */
	private static volatile UserLoginInfo instance;
	private UpdateLocationHelper updateLocationHelper;
	private SpUtils spUtils;
	/**
	 * Built with the object and never reassigned. setMsgCache fills it through setData instead of
	 * replacing it, so this field is never null.
	 */
	private MsgUserCache msgCache = new MsgUserCache();
	public static final String UID = "uid";
	public static final String TOKEN = "token";
	public static final String OPENID = "openid";
	public static final String APPFACE = "appface";
	public static final String SEX = "sex";
	public static final String NICKNAME = "nickname";
	public static final String IMIE = "imei";
	public static final String MacAddress = "macaddress";
	private List<PayProportionResponse.CountryTab> findTabs;
	/**
	 * Starts true until a caller sets it otherwise.
	 */
	private boolean firstRecharge = true;
	private UserLoginInfo() {
		// AppContext.getContext() must already return a context here, because getInstance may run
		// this constructor from any first caller.
		spUtils = SpUtils.getInstance(AppContext.getContext(), "file_settings");
		updateLocationHelper = new UpdateLocationHelper();
	}

	/**
	 * 判断是否为自己的id
	 * 
	 * @param uid
	 * @return bool
	 */
	public boolean isSelf(int uid) {
		// A uid of 0 never counts as self, even while this.uid is also 0 before login or after
		// clearData.
		return (uid != 0 && uid == this.uid);
	}

	/**
	 * 判断是否为自己的id
	 * 
	 * @param uid
	 * @return bool
	 */
	public boolean isSelf(String uid) {
		// Compares decimal text, so "42" matches uid 42 but "042" or " 42" do not. A null argument
		// returns false.
		return uid != null && uid.equals("" + this.uid);
	}

	/**
	 * 获取信息缓存类
	 */
	public SpUtils getSpUtils() {
		return spUtils;
	}

	public UpdateLocationHelper getUpdateLocationHelper() {
		return updateLocationHelper;
	}

	public static UserLoginInfo getInstance() {
		// The outer check skips locking once the object exists. The inner check stops two threads
		// that both saw null from each building one.
		if (instance == null) {
			synchronized (UserLoginInfo.class) {
				if (instance == null) {
					instance = new UserLoginInfo();
				}
			}
		}
		return instance;
	}

	public static void setInstance(UserLoginInfo instance) {
		// Replaces the shared object outright. Passing null makes the next getInstance build a
		// fresh one.
		UserLoginInfo.instance = instance;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getAppface() {
		return appface;
	}

	public void setAppface(String appface) {
		this.appface = appface;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getNumid() {
		return numid;
	}

	public void setNumid(int numid) {
		this.numid = numid;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean login) {
		isLogin = login;
	}

	public int getBindphone() {
		return bindphone;
	}

	public void setBindphone(int bindphone) {
		this.bindphone = bindphone;
	}

	public int getUser_level() {
		return user_level;
	}

	public void setUser_level(int user_level) {
		this.user_level = user_level;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getNewrank_url() {
		return newrank_url;
	}

	public void setNewrank_url(String newrank_url) {
		this.newrank_url = newrank_url;
	}

	public void setMsgCache(MsgUserCache msgCache) {
		// Copies the given cache's data into the held cache through setData, so the held reference
		// stays in place.
		this.msgCache.setData(msgCache);
	}

	public List<PayProportionResponse.CountryTab> getFindTabs() {
		return findTabs;
	}

	public void setFindTabs(List<PayProportionResponse.CountryTab> findTabs) {
		this.findTabs = findTabs;
	}

	public boolean isNovideo() {
		return novideo;
	}

	public void setNovideo(boolean novideo) {
		this.novideo = novideo;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isNobar() {
		return nobar;
	}

	public void setNobar(boolean nobar) {
		this.nobar = nobar;
	}

	public boolean isNoimvideo() {
		return noimvideo;
	}

	public void setNoimvideo(boolean noimvideo) {
		this.noimvideo = noimvideo;
	}

	public boolean isNoyueliao() {
		return noyueliao;
	}

	public void setNoyueliao(boolean noyueliao) {
		this.noyueliao = noyueliao;
	}

	public String getCancer_url() {
		return cancer_url;
	}

	public void setCancer_url(String cancer_url) {
		this.cancer_url = cancer_url;
	}

	public String getAppuser() {
		return appuser;
	}

	public void setAppuser(String appuser) {
		this.appuser = appuser;
	}

	public boolean isShowSigninIcon() {
		return showSigninIcon;
	}

	public void setShowSigninIcon(boolean showSigninIcon) {
		this.showSigninIcon = showSigninIcon;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public int getBarrage_free() {
		return barrage_free;
	}

	public void setBarrage_free(int barrage_free) {
		this.barrage_free = barrage_free;
	}

	public boolean isFirstRecharge() {
		return firstRecharge;
	}

	public void setFirstRecharge(boolean firstRecharge) {
		this.firstRecharge = firstRecharge;
	}

	//---------------消息黑名单控制----------------------
	public boolean isNoPush(String targetId) {
		return msgCache.isNoPush(targetId);
	}

	public boolean isFriend(String targetId) {
		return msgCache.isFriend(targetId);
	}

	public void updateNoPush(List<String> nopush) {
		msgCache.setNopush(nopush);
	}

	// 缓存关注
	public void updateUp(List<String> up) {
		msgCache.setUp(up);
	}

	public void addMsgUp(String targetId) {
		// Appends straight to the cache's list with no membership check.
		msgCache.getList().add(targetId);
	}

	public void removeMsgUp(String targetId) {
		// Removal runs only when isUp reports the target, so an unknown id leaves the list
		// untouched.
		if (isUp(targetId)) {
			msgCache.getList().remove(targetId);
		}

	}

	public boolean isUp(String targetId) {
		return msgCache.isUp(targetId);
	}

	// ---------------=账号操作=----------------------

	public void onLoginAccount() {
		UserSession.getInstance().clearRecentContacts();
	}

	public void clearData() {
		// Fields are reset to 0, "" or false rather than null, so string getters such as getToken
		// return "" after clearing. Nickname, avatar and level are left as they were.
		instance.setUid(0);
		instance.setToken("");
		instance.setOpenid("");
		instance.setNumid(0);
		instance.setImei("");
		instance.setMacAddress("");
		instance.setLogin(false);
		instance.setBindphone(0);
		instance.setNovideo(false);
		instance.setNobar(false);
		instance.setNoimvideo(false);
		instance.setNoyueliao(false);
		// The message cache is emptied as well, so isNoPush, isFriend and isUp answer from an
		// empty cache until it is filled again.
		msgCache.clear();
	}

}
