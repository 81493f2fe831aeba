/*
 * Builds the SDKOptions used to start the instant-messaging SDK. These cover storage under the app
 * cache directory, notification settings merged with the user's saved ones, a notifier
 * customization, push settings, and the app key with optional server overrides. getSDKOptions is
 * the entry point: it runs the private helpers and returns the filled options, and getAppCacheDir
 * is public for other callers as well.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.chat.limit.storage.StatusBarConfigStore;
import com.zenroro.club.sv.util.StringUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

/**
 * SDK Options配置类
 */
public class NimSDKOptionConfig {

    /**
     * Only the revoke tip is customized, built by MessageRevokeTip from the revoked message and
     * the string the SDK passes in.
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {

        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }


        @Override
        public String makeRevokeMsgTip(String s, IMMessage imMessage) {
            return MessageRevokeTip.getRevokeTipContent(imMessage, s);
        }
    };

    /**
     * Only the FCM certificate name is set, so no other push channel is configured here.
     */
    private static MixPushConfig buildMixPushConfig() {
        // 第三方推送配置
        MixPushConfig config = new MixPushConfig();
        // FCM推送
        config.fcmCertificateName = "melogoogle";

        return config;
    }

    /**
     * Values from PrivatizationConfig take over only when present: a non-empty app key replaces
     * the one already set, and non-null server addresses replace the default server config.
     */
    private static void configServerAddress(SDKOptions options) {
        String appKey = PrivatizationConfig.getAppKey();
        if (!TextUtils.isEmpty(appKey)) {
            options.appKey = appKey;
        }

        ServerAddresses serverAddresses = PrivatizationConfig.getServerAddresses();
        if (serverAddresses != null) {
            options.serverConfig = serverAddresses;
        }
    }

    /**
     * 配置 APP 保存图片/语音/文件/log等数据的目录
     */
    public static String getAppCacheDir(Context context) {
        // Prefers the canonical path of the external cache directory. If that directory is
        // missing, its path is empty, or resolving it throws, the fallback is a folder named after
        // the package under external storage.
        String dir = null;
        try {
            String cacheRootPath = null;
            if (context.getExternalCacheDir() != null) {
                cacheRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
            if (!TextUtils.isEmpty(cacheRootPath)) {
                dir = cacheRootPath;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(dir)) {
            dir = Environment.getExternalStorageDirectory() + "/" + AppContext.getContext().getPackageName();
        }

        return dir;
    }

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // 初始化 SDK StatusBarNotificationConfig
        initStatusBarNotificationConfig(options);

        // sdk缓存目录
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";

        // 数据库加密key
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";

        // 开启附件预加载
        options.preloadAttach = true;

        // 限制SDK的缩略图大小
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        // 用户信息提供者
        options.userInfoProvider = new NimUserInfoProvider(AppContext.getContext());

        // 通告栏提示文案的自定义
        options.messageNotifierCustomization = messageNotifierCustomization;

        options.sessionReadAck = true;

        options.animatedImageThumbnailEnabled = true;

        options.asyncInitSDK = true;   // 是否异步初始化SDK

        options.reducedIM = false;
        options.checkManifestConfig = false;
        //群消息已读回执
        options.enableTeamMsgAck = true;
        //第三方推送
        options.mixPushConfig = buildMixPushConfig();
        options.disableAwake = true;

        StringUtils.identity("YOUR_NIM_APP_KEY");

        options.appKey = "YOUR_NIM_APP_KEY";

        // Runs last, so private-deployment values override the app key set just above.
        configServerAddress(options);

        return options;
    }

    /**
     * The app-defined fields (entrance, folded flag, color, small icon) always come from the
     * defaults, while every other field keeps the user's saved choice when one exists. The merged
     * result is written back, so the store always holds what the SDK receives.
     */
    private static void initStatusBarNotificationConfig(SDKOptions options) {
        // load 用户的 StatusBarNotificationConfig 设置项
        StatusBarNotificationConfig config = loadStatusBarNotificationConfig();
        StatusBarNotificationConfig userConfig = StatusBarConfigStore.getConfig();
        if (userConfig != null) {

            userConfig.notificationEntrance = config.notificationEntrance;
            userConfig.notificationFolded = config.notificationFolded;
            userConfig.notificationColor = config.notificationColor;
            userConfig.notificationSmallIconId = config.notificationSmallIconId;

            config = userConfig;
        }

        // 持久化
        StatusBarConfigStore.saveConfig(config);
        // 更新配置项
        options.statusBarNotificationConfig = config;
    }

    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // 点击通知需要跳转到的界面
        config.notificationEntrance = HomeActivity.class;
        // 通知栏小图标
        config.notificationSmallIconId = R.mipmap.push_small_icon;
        config.notificationColor = AppContext.getContext().getResources().getColor(R.color.color_31afff);
//        自定义通知铃声
        String packageName = AppContext.getContext().getPackageName();
        if (packageName != null) {
            config.notificationSound = "android.resource://" + packageName + "/raw/msg";
        }
        // 呼吸灯配置
        config.notificationFolded = true;
        // The LED blinks green: on for 1000 ms, then off for 1500 ms.
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;
        return config;
    }
}
