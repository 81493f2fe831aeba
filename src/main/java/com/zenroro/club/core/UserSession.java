package com.zenroro.club.core;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.products.ImagePreloader;
import com.zenroro.club.sv.ui.ChatBackground;
import com.zenroro.club.sv.bean.UserWalletInfo;
import com.zenroro.club.sv.bean.http.CfgResourceResponse;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.chat.CallMsgLimiter;
import com.zenroro.club.sv.chatroom.game.GameConfigManager;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.gift.download.GiftDownloadManager;
import com.zenroro.club.sv.numgame.NumGameApi;
import com.zenroro.club.sv.protocols.SycInitConfigBean;
import com.zenroro.club.sv.protocols.SyncInitConfigResponse;
import com.zenroro.club.sv.reward.dialog.PerfectDialogManager;
import com.zenroro.club.sv.util.PrefHelper;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.mz.luckygame.model.GameUserInfo;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.ThriftUtil;

import app.util.ReferrerHelper;
import net.http.HttpMonitor;
import lib.base.net.config.NetSettings;
import net.config.HttpClient;
import net.config.HttpResponseCallback;
import game.core.GameSdk;

/**
 * 用户会话
 */

public class UserSession {

    /**
     * Stored values are read back by this exact key string, so changing its spelling loses the
     * saved time.
     */
    private static final String K_LAST_SENSITIVE_SHOW_TIME = "pref_k_last_senstive_showtime";

    /**
     * The flag key is this prefix plus the caller's text, so each distinct argument gets its own
     * flag; isSecretLevelTipsShown must use the same prefix.
     */
    public static void markSecretLevelTipsShown(String showForEvery) {
        setPrefShown("secret_level_tips_show_pre_" + showForEvery);
    }

    public static void recordSensitiveShowTime() {
        SpUtils.putLong(LoveClubApplication.getInstance(), K_LAST_SENSITIVE_SHOW_TIME, System.currentTimeMillis());
    }

    public static UserSession getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 从本地加载同步初始化配置
     */
    private UserSession() {
        loadSyncConfig();
    }

    private void loadSyncConfig() {
        try {
            // The store is created before the saved config is parsed, so it exists even when
            // parsing throws; setPayBean calls it without a null check.
            this.payConfigStore = new MessageInterceptor();

            // A missing or empty saved string, or a null parse result, leaves syncConfig null;
            // getSyncConfig then hands out a fresh default bean.
            String syncConfigJson = SpUtils.getString(LoveClubApplication.getInstance(), "pref_k_sync_config", "");
            if (!TextUtils.isEmpty(syncConfigJson)) {
                SycInitConfigBean config = ThriftUtil.fromJson(syncConfigJson, SycInitConfigBean.class);
                if (config != null) {
                    this.syncConfig = config;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error ex) {
            ex.printStackTrace();
        }
    }

    public static boolean getBooleanPref(String pref) {
        return SpUtils.getBoolean(LoveClubApplication.getInstance(), pref, false);
    }

    public static boolean isSensitiveTimeOut() {
        long last = SpUtils.getLong(LoveClubApplication.getInstance(), K_LAST_SENSITIVE_SHOW_TIME, 0);
        //如果超过24小时，可以直接放过
        if (TimeUtil.checkIsTimeOut(last, 24 * 60 * 60 * 1000)) {
            return true;
        }
        return false;
    }

    public static boolean isSecretLevelTipsShown(String showForEveryTime) {
        return getBooleanPref("secret_level_tips_show_pre_" + showForEveryTime);
    }

    /**
     * 存储需要缓存的数据
     */
    PayProportionResponse.PayBean payBean;
    MessageInterceptor payConfigStore = null;
    UserWalletInfo walletInfo;
    SycInitConfigBean syncConfig;
    CfgResourceResponse.SyncInitMatchCongifBean matchConfig;
    GameUserInfo gameUser = new GameUserInfo();
    Map<String, RecentContact> recentContacts = new HashMap<>();




    /**
     * The holder class is initialised on the first getInstance call, and class initialisation runs
     * once, so only one UserSession is ever created, even across threads.
     */
    private static class SingletonHolder {
        private static final UserSession INSTANCE = new UserSession();
    }

    /**
     * Always returns null, so callers must handle null.
     */
    public String getCachedValue(String key) {
        return null;
    }

    public SycInitConfigBean getConfig() {
        return getSyncConfig();
    }

    public void applyPayConfig(PayProportionResponse.PayBean bean) {
        savePayConfig(bean);
    }

    public PayProportionResponse.PayBean getPayBean() {
        if (payBean == null) {
            payBean = new PayProportionResponse.PayBean();
        }
        return payBean;
    }

    public long getCoin() {
        if (walletInfo == null) {
            return 0;
        }
        return walletInfo.getCoin();
    }

    public MessageInterceptor getPayConfigStore() {
        return payConfigStore;
    }

    public static void setPrefShown(String showForEveryTime) {
        SpUtils.putBoolean(LoveClubApplication.getInstance(), showForEveryTime, true);
    }

    private PrefHelper settings;

    public PrefHelper getSettings() {
        if (settings == null) {
            // The file name carries the uid, e.g. uid 1024 gives "file_settings1024". The first
            // result is cached, so after a user switch the old file stays in use until
            // reloadUserSettings replaces it.
            settings = PrefHelper.getInstance("file_settings" + UserLoginInfo.getInstance().getUid());
        }
        return settings;
    }

    public SycInitConfigBean getSyncConfig() {
        if (syncConfig == null) {
            syncConfig = new SycInitConfigBean();
        }

        return syncConfig;
    }

    public CfgResourceResponse.SyncInitMatchCongifBean getMatchConfig() {
        if (matchConfig == null) {
            matchConfig = new CfgResourceResponse.SyncInitMatchCongifBean();
        }

        return matchConfig;
    }

    public boolean isRecentContact(String id) {
        if (TextUtils.isEmpty(id)) return false;
        return recentContacts.containsKey(id);
    }

    /**
     * Matching ignores case. A null or empty block list gives false; when the list has entries,
     * uid must not be null.
     */
    public boolean isBlockedMissionView(String uid) {
        if (syncConfig != null &&
                syncConfig.getBlock_mission_view() != null &&
                syncConfig.getBlock_mission_view().size() > 0) {
            for (String id : syncConfig.getBlock_mission_view()) {
                if (uid.equalsIgnoreCase(id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 当前登录用户的房间信息
     */
    private ToUserRoomInfoResponse.ToUserRoom roomUser;

    public boolean isFemaleUser() {
        if (roomUser == null) {
            return false;
        }

        return roomUser.getSex() == StoragePaths.Gender.FEMALE.getValue();
    }

    public boolean isRealPersonComplete() {
        if (roomUser == null) {
            return false;
        }

        return roomUser.getRealpersoncomplete() == StoragePaths.YesNo.YES.getValue();
    }

    /**
     * Only a record whose uid equals the logged-in uid is kept. Null and other users' records are
     * ignored, so roomUser always describes the current user.
     */
    public void setRoomUser(ToUserRoomInfoResponse.ToUserRoom user) {
        if (user == null) return;

        UserLoginInfo loginInfo = UserLoginInfo.getInstance();
        if (loginInfo == null) return;
        int tUid = loginInfo.getUid();
        if (user.getUid() == tUid) {
            roomUser = user;
        }
    }

    /**
     * Does nothing until setRoomUser has stored a record.
     */
    public void setRealPersonStatus(int status) {
        if (roomUser == null) {
            return;
        }

        roomUser.setRealpersoncomplete(status);
    }

    /**
     * The wallet is created on first write; until then getCoin returns 0.
     */
    public void setBeanCount(int beancount) {
        if (walletInfo == null) {
            walletInfo = new UserWalletInfo();
        }

        walletInfo.setBean(beancount);
    }

    /**
     * The new coin total is also pushed to the game SDK through the one shared gameUser object.
     */
    public void setCoin(long coin) {
        if (walletInfo == null) {
            walletInfo = new UserWalletInfo();
        }

        walletInfo.setCoin(coin);

        //同步game coin
        gameUser.setUser_coin(coin);
        GameSdk.getInstance().syncUser(gameUser, false);
    }

    public void setGold(long gold) {
        if (walletInfo == null) {
            walletInfo = new UserWalletInfo();
        }

        walletInfo.setGold(gold);
    }

    public void setMatchConfig(CfgResourceResponse.SyncInitMatchCongifBean config) {
        matchConfig = config;
    }

    public void setPayBean(PayProportionResponse.PayBean bean) {
        payBean = bean;
        payConfigStore.onPayProportion(payBean);
    }

    /**
     * bean and bean.getAbout_us() must be non-null, because both are used without checks. Text
     * values are written as "" when empty, so readers never get null. setPayBean runs first, so
     * the later getPayBean calls see this bean.
     */
    public void savePayConfig(final PayProportionResponse.PayBean bean) {
        setPayBean(bean);

        //客服的id
        SpUtils spUtils = UserLoginInfo.getInstance().getSpUtils();
        spUtils.put("Customer_uid", bean.getXiaona());

        // 关于我们URL
        spUtils.put("about_us_type", bean.getAbout_us().getUri_type());
        spUtils.put("about_us_value", bean.getAbout_us().getUri_param());

        // 加锁房间的密码盐值
        if (bean.getLive_config() != null && bean.getLive_config().getPassword_salt() != null) {
            spUtils.put("join_in_lock_room", bean.getLive_config().getPassword_salt());
        }

        // 邀请主播url
        spUtils.put("invite_url", TextUtils.isEmpty(bean.getInvite_url()) ? "" : bean.getInvite_url());
        // 邀请主播说明
        spUtils.put("invite_tips", TextUtils.isEmpty(bean.getInvite_tips()) ? "" : bean.getInvite_tips());
        // 主播申请网址
        spUtils.put("make_url", TextUtils.isEmpty(bean.getMake_url()) ? "" : bean.getMake_url());
        // 本周榜首url
        spUtils.put(" week_top1_url", TextUtils.isEmpty(bean.getWeek_top1_url()) ? "" : bean.getWeek_top1_url());
        // 男神申请网址
        spUtils.put(" boy_make_url", TextUtils.isEmpty(bean.getBoy_make_url()) ? "" : bean.getBoy_make_url());
        // Ads and icons are stored as Gson JSON, or "" when absent.
        spUtils.put("my_ad", bean.getAds() == null ? "" : new Gson().toJson(bean.getAds()));
        // 我的页面icon
        spUtils.put("my_icon", bean.getMyicon() == null ? "" : new Gson().toJson(bean.getMyicon()));
        //我的广告位
        spUtils.put("my_banners", (bean.getBanners() != null && bean.getBanners().size() > 0) ? new Gson().toJson(bean.getBanners()) : "");
        // 注销页面URL
        spUtils.put("cancel_url", TextUtils.isEmpty(bean.getCancer_url()) ? "" : bean.getCancer_url());
        // 排行榜开关
        spUtils.put("ranking_switch", bean.getShow_rank_list());
        // 搜索按钮
        spUtils.put("search_root", bean.getHideSearch());
        // 排行榜按钮URL
        spUtils.put("ranking_url", TextUtils.isEmpty(bean.getShow_rank_list_url()) ? "" : bean.getShow_rank_list_url());

        // 预加载礼物
        new Thread(new Runnable() {
            @Override
            public void run() {
                List gifts = new ArrayList();
                if (bean.getBiggift() != null) {
                    gifts.addAll(bean.getBiggift());
                }
                if (bean.getResources() != null && bean.getResources().size() > 0) {
                    gifts.addAll(bean.getResources());
                }
                GiftDownloadManager.Companion.getInstance().downloadGiftList(gifts, true);
            }
        }).start();
        // GAME
        GameConfigManager.getInstance().setLuckCfg(bean.getLuck_cfg());

        //预加载礼物墙
        if (bean.getHonour_products() != null) {
            spUtils.put("app_products", new Gson().toJson(bean.getHonour_products()));
            ImagePreloader.preloadImages(bean.getHonour_products().getImages());
        }

        // Tabs
        if (bean.getNotabs() != null) {
            StringBuilder tabIds = new StringBuilder();
            // Every id is followed by a comma, e.g. [2, 5] is stored as "2,5,"; a null list is
            // stored as "".
            for (int item : bean.getNotabs()) {
                tabIds.append(item).append(",");
            }

            UserLoginInfo.getInstance().getSpUtils().put("in_home_hidden_tabs", tabIds.toString());
        } else {
            UserLoginInfo.getInstance().getSpUtils().put("in_home_hidden_tabs", "");
        }

        // 焦点tab
        UserLoginInfo.getInstance().getSpUtils().put("in_home_focus_tab", bean.getFocus_tabs());

        // Only the value 1 turns a flag on; any other value turns it off.
        UserLoginInfo.getInstance().setNovideo(bean.getNovideo() == 1);
        UserLoginInfo.getInstance().setNobar(bean.getNobar() == 1);
        UserLoginInfo.getInstance().setNoimvideo(bean.getNoimvideo() == 1);
        UserLoginInfo.getInstance().setNoyueliao(bean.getNoyueliao() == 1);
        UserLoginInfo.getInstance().getUpdateLocationHelper().setInterval(bean.getCdlocation());// 定位更新配置

        // 新排行榜地址
        UserLoginInfo.getInstance().setNewrank_url(bean.getNewrank_url());
        //注销地址
        UserLoginInfo.getInstance().setCancer_url(bean.getCancer_url());

        ChatBackground.cacheBackground(bean.getGlobal_bg());

        UserLoginInfo.getInstance().setFindTabs(bean.getCountry());

        UserLoginInfo.getInstance().setLang(bean.getLang());

        // Reads app_conf from the bean just stored, so app_conf must be non-null.
        NetSettings settings = new NetSettings();
        settings.setMonitorNet(getPayBean().getApp_conf().is_monitor_net);
        settings.setMinPostSize(getPayBean().getApp_conf().min_post_size);
        settings.setReportUrl(DomainConfig.getTrackingUrl("/report/event"));
        HttpClient.setSettings(settings);
        HttpMonitor.init(LoveClubApplication.getInstance(), UserViewUtils.buildUserParams());

        Analytics.onConfigUpdated();
    }

    /**
     * RecentContacts
     */
    public void clearRecentContacts() {
        recentContacts.clear();
    }

    public void reloadUserSettings() {
        settings = PrefHelper.getInstance("file_settings" + UserLoginInfo.getInstance().getUid());
        CallMsgLimiter.getInstance().loadState();
        PerfectDialogManager.getInstance().loadState();
    }

    /**
     * 同步配置
     */

    public void syncInitConfig() {

        NumGameApi.loadGamePolicy();

        HashMap<String, String> params = UserViewUtils.buildUserParams();

        // Prefixing "" turns a null referrer into the text "null" before URI-encoding.
        params.put("gp_reffer", Uri.encode("" + ReferrerHelper.getStoredInstallReferrer(LoveClubApplication.getInstance())));
        params.put("adjust_reffer", Uri.encode("" + ReferrerHelper.getAdjustReferrer()));
        params.put("appflyer_reffer", Uri.encode("" + ReferrerHelper.getAppsFlyerReferrer(LoveClubApplication.getInstance())));

        RequestParams reqParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/cfg/initcfgSync"), reqParams, new HttpResponseCallback<SyncInitConfigResponse>(SyncInitConfigResponse.class) {
            @Override
            public void onTSuccess(SyncInitConfigResponse response) {
                // Only result 1 with data is accepted. The data is saved under the key the
                // constructor reads, so the next launch starts from it. A failure keeps the
                // previous config.
                if (response.getResult() == 1 && response.getData() != null) {
                    SpUtils.putString(LoveClubApplication.getInstance(), "pref_k_sync_config", ThriftUtil.toString(response.getData()));

                    syncConfig = response.getData();
                    UserLoginInfo.getInstance().setUser_level(
                            syncConfig.getUser_level());
                }
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });

        AppExecutor.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void saveRegisterTime() {
        getSettings().putLong("register_time", System.currentTimeMillis());
    }
}
