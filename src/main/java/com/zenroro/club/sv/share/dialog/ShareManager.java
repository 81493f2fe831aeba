/*
 * Sends content to social platforms through ShareSDK, or to the system share chooser, and reports
 * platform results as toasts. share and shareDynamic pick a branch by comparing the type with each
 * platform's NAME, build ShareParams for it and register this singleton as the action listener.
 * ShareSDK then calls onComplete, onError or onCancel, and these post a code to a main-looper
 * Handler that maps it to a success, failure or cancel string. shareImage and shareText instead
 * wrap an ACTION_SEND intent in a chooser. share, shareImage and shareText each log an analytics
 * event with the user's sex and the target.
 */
package com.zenroro.club.sv.share.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.line.Line;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.BitmapUtil;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mob.MobSDK;
import com.netease.nim.uikit.common.util.file.FileUtil;

import java.io.File;
import java.util.HashMap;

public class ShareManager implements PlatformActionListener {

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches Holder, and class
     * initialization makes sure it is built once even with concurrent callers.
     */
    private static class Holder {
        private final static ShareManager INSTANCE = new ShareManager();
    }

    /**
     * Runs once. It reports consent to MobSDK before any share, and it initializes the WeChat API
     * from the current activity when none exists; if no activity is current at that moment, this
     * step is skipped for the life of the singleton.
     */
    private ShareManager() {
        MobSDK.submitPolicyGrantResult(true, null);
        if (LoveClubApplication.currentActivity != null) {
            if (LoginManager.getInstance().getWxApi() == null) {
                LoginManager.getInstance().initWeChat(LoveClubApplication.currentActivity);
            }
        }
    }

    public static ShareManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 分享，分享类型，微信，Line等
     *
     * @param type     分享类型，微信，Line等
     * @param title    标题
     * @param imgPath  图片地址
     * @param imageUrl 图片地址
     * @param url      链接
     * @param text     主要显示内容
     */
    public void share(String type, String title, String imgPath, String imageUrl, String url, String text) {
        // With no imgPath the share is a web page built from imageUrl and url. With one, only the
        // local image is sent and both URLs are ignored. Title and text are set either way.
        if (Wechat.NAME.equals(type) || WechatMoments.NAME.equals(type)) {
            Platform platform = ShareSDK.getPlatform(type);
            Platform.ShareParams params = new Platform.ShareParams();
            params.setText(text);
            params.setTitle(title);
            if (TextUtils.isEmpty(imgPath)) {
                params.setImageUrl(imageUrl);// 图片Url
                params.setUrl(url);
                params.setShareType(Platform.SHARE_WEBPAGE);
            } else {
                params.setImagePath(imgPath);
                params.setShareType(Platform.SHARE_IMAGE);
            }
            platform.setPlatformActionListener(this);
            platform.share(params);
        } else if (Line.NAME.equals(type)) {
            Platform platform = ShareSDK.getPlatform(type);
            Platform.ShareParams params = new Platform.ShareParams();
            // Line gets either the image or the text, never both.
            if (!TextUtils.isEmpty(imgPath)) {
                params.setImagePath(imgPath);
            } else {
                params.setText(text);
            }
            platform.setPlatformActionListener(this);
            platform.share(params);
        } else if (Facebook.NAME.equals(type)) {
            Platform platform2 = ShareSDK.getPlatform(type);
            Platform.ShareParams params2 = new Platform.ShareParams();
            // With an image, text becomes the hashtag. Without one, text becomes the quote on a
            // web-page share of url.
            if (!TextUtils.isEmpty(imgPath)) {
                params2.setHashtag(text);
                params2.setImagePath(imgPath);
                params2.setShareType(Platform.SHARE_IMAGE);
            } else {
                params2.setUrl(url);
                params2.setQuote(text);
                params2.setShareType(Platform.SHARE_WEBPAGE);
            }
            platform2.setPlatformActionListener(this);
            platform2.share(params2);
        } else if (Twitter.NAME.equals(type)) {
            Platform platform5 = ShareSDK.getPlatform(type);
            Platform.ShareParams params5 = new Platform.ShareParams();
            // isImage is true when imgPath is empty, and that selects a plain text share;
            // otherwise the image is attached with the text. ShareDialog passes an empty path, so
            // Twitter gets shareContent as text only.
            boolean isImage = TextUtils.isEmpty(imgPath);
            params5.setText(text);
            if (isImage) {
                params5.setShareType(Platform.SHARE_TEXT);
            } else {
                params5.setImagePath(imgPath);
                params5.setShareType(Platform.SHARE_IMAGE);
            }
            platform5.setPlatformActionListener(this);
            platform5.share(params5);
        } else if (WhatsApp.NAME.equals(type)) {
            Platform platform5 = ShareSDK.getPlatform(type);
            Platform.ShareParams params5 = new Platform.ShareParams();
            boolean isImage = TextUtils.isEmpty(imgPath);
            params5.setText(text);
            if (isImage) {
                params5.setShareType(Platform.SHARE_TEXT);
            } else {
                params5.setImagePath(imgPath);
                params5.setShareType(Platform.SHARE_IMAGE);
            }
            platform5.setPlatformActionListener(this);
            platform5.share(params5);
        }

        // Logged on every call, including types that matched no branch, such as
        // PlatformNames.INSTAGRAM, which share nothing; the label is the sex value, a slash, then
        // the type.
        Analytics.onEvent("analy_app_share_times", UserLoginInfo.getInstance().getSex() + "/" + type);
    }

    /**
     * 系统分享，显示所有可操作程序选择分享，如：信息，Twitter，邮件
     *
     * @param context 上下文对象
     * @param bitmap  图片
     * @param text    文字
     */
    public void shareImage(Context context, Bitmap bitmap, String text) {
        Intent share_intent = new Intent();
        share_intent.addCategory(Intent.CATEGORY_DEFAULT);
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The bitmap is written to a file named by the current millisecond time under the SD card
        // path; if saving yields null, the method returns before starting anything or logging.
        File file = BitmapUtil.saveBitmap(bitmap, FileUtil.sdCardPath() + "/" + System.currentTimeMillis() + ".jpg");
        if (file == null) {
            return;
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        share_intent.setType("image/*");
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        share_intent.putExtra("Kdescription", text);
        // The chooser makes the user pick a target app on every share instead of reusing a
        // default.
        share_intent = Intent.createChooser(share_intent, "Hila");
        context.startActivity(share_intent);

        Analytics.onEvent("analy_app_share_times", UserLoginInfo.getInstance().getSex() + "/system_share");
    }

    /**
     * 系统分享，显示所有可操作程序选择分享，如：信息，Twitter，邮件
     *
     * @param context    上下文对象
     * @param actionText 文字
     */
    public void shareText(Context context, String actionText) {
        Intent share_intent = new Intent();
        share_intent.addCategory(Intent.CATEGORY_DEFAULT);
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        share_intent.setType("text/*");
        share_intent.putExtra(Intent.EXTRA_TEXT, actionText);
        share_intent.putExtra("Kdescription", actionText);
        share_intent = Intent.createChooser(share_intent, "Hila");
        context.startActivity(share_intent);

        Analytics.onEvent("analy_app_share_times", UserLoginInfo.getInstance().getSex() + "/system_share");
    }

    /**
     * Link-only variant of share, with no image path and no analytics. WeChat gets a web page,
     * Facebook gets a web page quoting title, and Line, Twitter and WhatsApp get only url as text.
     */
    public void shareDynamic(String type, String title, String imageUrl, String url, String text) {
        if (Wechat.NAME.equals(type) || WechatMoments.NAME.equals(type)) {
            Platform platform = ShareSDK.getPlatform(type);
            Platform.ShareParams params = new Platform.ShareParams();
            params.setText(text);
            params.setTitle(title);
            params.setImageUrl(imageUrl);// 图片Url
            params.setUrl(url);
            params.setShareType(Platform.SHARE_WEBPAGE);
            platform.setPlatformActionListener(this);
            platform.share(params);
        } else if (Line.NAME.equals(type)) {
            Platform platform = ShareSDK.getPlatform(type);
            Platform.ShareParams params = new Platform.ShareParams();
            params.setText(url);
            platform.setPlatformActionListener(this);
            platform.share(params);
        } else if (Facebook.NAME.equals(type)) {
            Platform platform2 = ShareSDK.getPlatform(type);
            Platform.ShareParams params2 = new Platform.ShareParams();
            params2.setUrl(url);
            params2.setQuote(title);

            params2.setShareType(Platform.SHARE_WEBPAGE);
            platform2.setPlatformActionListener(this);
            platform2.share(params2);
        } else if (Twitter.NAME.equals(type)) {
            Platform platform5 = ShareSDK.getPlatform(type);
            Platform.ShareParams params5 = new Platform.ShareParams();
            params5.setText(url);
            params5.setShareType(Platform.SHARE_TEXT);
            platform5.setPlatformActionListener(this);
            platform5.share(params5);
        } else if (WhatsApp.NAME.equals(type)) {
            Platform platform5 = ShareSDK.getPlatform(type);
            Platform.ShareParams params5 = new Platform.ShareParams();
            params5.setText(url);
            params5.setShareType(Platform.SHARE_TEXT);
            platform5.setPlatformActionListener(this);
            platform5.share(params5);
        }
    }


    @Override
    public void onCancel(Platform platform, int i) {
        //取消
        Message message = Message.obtain();
        // Codes 0, 1 and 2 are mapped by mainHandler to the success, failure and cancel toasts.
        message.what = 2;
        mainHandler.sendMessage(message);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Line completions return early, so a Line share shows no success toast; its errors and
        // cancels still show one.
        if (platform.getName().equals(Line.NAME)) {
            return;
        }

        //成功
        Message message = Message.obtain();
        message.what = 0;
        mainHandler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //失败
        Message message = Message.obtain();
        message.what = 1;
        mainHandler.sendMessage(message);
    }

    /**
     * Bound to the main looper, so toasts show on the main thread whatever thread delivers the
     * ShareSDK callback; field initializers run before the constructor body, so the handler exists
     * before any share starts.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int res;
            switch (msg.what) {
                case 0:
                    res = R.string.share_success;
                    break;
                case 1:
                    res = R.string.share_failed;
                    break;
                case 2:
                    res = R.string.share_cancel;
                    break;
                // Any other code shows nothing.
                default:
                    return;
            }
            UserViewUtils.showToast(UserViewUtils.getString4(res));
        }
    };
}
