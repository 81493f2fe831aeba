/*
 * Resolves, downloads and shows a per-account chat background image. The "vip_file_name"
 * preferences hold two kinds of entries: a per-user key mapping the login and chat account to a
 * background URL, and each URL mapping to the local JPEG it was saved to. resolveBackground either
 * finds an existing file or starts an asynchronous Glide download whose target writes the file and
 * these entries. The static localPath is the fallback path when nothing else resolves.
 */
package com.zenroro.club.sv.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.SpUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 私聊背景辅助类
 */
public class ChatBackground {
    private static final String backgroundDir = AppContext.getContext().getFilesDir() + "/chat_bg/";
    /**
     * Shared state across calls: it is set by cacheBackground or by a download with localDownload
     * true, and returned by resolveBackground when no account path is found.
     */
    private static String localPath = "";

    /**
     * 本地没有背景图片
     */
    private static void setDefaultBackground(boolean saveKey, ImageView chatBackgroundLayout, String account) {
        // When saveKey is true the account's stored URL is blanked, so later account-tagged
        // lookups find no background for it.
        if (saveKey) {
            SpUtils.of(AppContext.getContext(), "vip_file_name")
                    .put(buildUserKey(account), "");
        }

        chatBackgroundLayout.setImageResource(R.color.message_chat_bg);
    }

    /**
     * 下载背景图片
     */
    public static void downloadBackground(String url, final DownloadCallback downloadCallback, String account, boolean localDownload) {
        // The Bitmap arrives asynchronously in the target below, so callers learn the outcome only
        // through downloadCallback.
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(AppContext.getContext()).asBitmap();
        bitmapRequestBuilder.load(url);
        bitmapRequestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
        bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Each download writes a new file named after the current millisecond, so 123456
                // gives chat_bg/123456.jpg; earlier files are not removed.
                String filePath = backgroundDir + TimeUtil.currentTimeMillis() + ".jpg";
                FileOutputStream out = null;
                try {
                    File backgroundFileDir = new File(backgroundDir);
                    if (!backgroundFileDir.exists())
                        backgroundFileDir.mkdir();

                    File backgroundFile = new File(filePath);
                    if (backgroundFile.exists())
                        backgroundFile.delete();
                    out = new FileOutputStream(backgroundFile);
                    // Quality 100 is the maximum JPEG quality; the close in finally covers
                    // exceptions thrown before this close.
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();

                    // A local download only updates localPath. An account download records the URL
                    // as that account's background, but only when the account is non-empty.
                    if (localDownload) {
                        localPath = filePath;
                    } else {
                        if (!TextUtils.isEmpty(account))
                            saveUserFileName(account, url);
                    }

                    // Maps the URL to the written file so a later resolve for the same URL reuses
                    // it instead of downloading.
                    saveFileName(url, filePath);//保存路径

                    //背景下载完毕，刷新背景
                    if (downloadCallback != null)
                        downloadCallback.onDownloadEnd(true);
                } catch (Exception e) {
                    // Any exception while writing reports failure to the callback and shows the
                    // network-failure toast.
                    if (downloadCallback != null)
                        downloadCallback.onDownloadEnd(false);
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                    LogUtil.getInstance().error(e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (downloadCallback != null)
                    downloadCallback.onDownloadEnd(false);
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    /**
     * Returns a path whose file exists, or else localPath. When a download is started the method
     * still returns localPath, which is shown until the callback fires. A null account returns
     * null at once.
     */
    private static String resolveBackground(String account, String url, boolean tagByUrl, DownloadCallback downloadCallback) {
        if (account == null) {
            return null;
        }

        String path = "";
        SpUtils spUtils = SpUtils.of(AppContext.getContext(), "vip_file_name");
        //当前背景通过url标识
        if (tagByUrl) {
            String user_name = (String) spUtils.get(buildUserKey(account), "");
            if (TextUtils.isEmpty(url)) {//如果当前背景为空，则删除原有存储的背景
                if (!TextUtils.isEmpty(user_name)) {
                    saveUserFileName(account, "");
                }
            } else {
                //获取此url缓存的path，如果为空，则证明没有下载过背景图片，重新下载，如果不为空，证明下载过背景，判断本地有没有存储当前的服务器url，如果没有，则说明是第一次设置该背景
                path = (String) spUtils.get(url, "");
                // A stored path whose file still exists is reused. The account entry is set to
                // this url if it was empty or did not end with it.
                if (!TextUtils.isEmpty(path)) {//缓存背景路径不为空
                    File f = new File(path);
                    if (f.exists()) {//此路径没有被删掉
                        if (!TextUtils.isEmpty(user_name)) {
                            if (!user_name.endsWith(url)) {
                                saveUserFileName(account, url);
                            }
                        } else {//以前没有设置过背景图片，需要记录当前的url，下次做背景匹配
                            saveUserFileName(account, url);
                        }
                        return path;
                    } else {
                        downloadBackground(url, downloadCallback, account, false);
                    }
                } else {
                    downloadBackground(url, downloadCallback, account, false);
                }
            }
        } else {//当前背景不通过当前背景url标识，是通过设置的url标识
            // In account-tagged mode, the account's stored URL leads to the path. url is used only
            // to re-download when that path or file is missing, and an account with no stored URL
            // triggers no download.
            String user_name = (String) spUtils.get(buildUserKey(account), "");
            if (!TextUtils.isEmpty(user_name)) {
                path = (String) spUtils.get(user_name, "");

                if (!TextUtils.isEmpty(path)) {
                    File f = new File(path);
                    if (f.exists()) {//此路径没有被删掉
                        return path;
                    } else {
                        if (!TextUtils.isEmpty(url))
                            downloadBackground(url, downloadCallback, account, false);
                    }
                } else {
                    if (!TextUtils.isEmpty(url))
                        downloadBackground(url, downloadCallback, account, false);
                }
            }
        }

        return localPath;
    }

    /**
     * Keys combine the logged-in uid with the chat account, so uid 42 and account "bob" give
     * "chat_bg_42bob", and different logins keep separate entries.
     */
    private static String buildUserKey(String account) {
        return "chat_bg_" + UserLoginInfo.getInstance().getUid() + account;
    }

    /**
     * 存储路径
     */
    private static void saveFileName(String key, String value) {
        SpUtils.of(AppContext.getContext(), "vip_file_name")
                .put(key, value);
    }

    /**
     * 存储聊天背景与账号的关系
     */
    private static void saveUserFileName(String account, String url) {
        SpUtils.of(AppContext.getContext(), "vip_file_name")
                .put(buildUserKey(account), url);
    }

    /**
     * 获取聊天背景资源
     *
     * @param chatBackgroundLayout 存放聊天背景的布局
     * @param url                  服务器新给的背景地址，可能没有
     * @param account              聊天当前用户的账号
     * @return 当前已加载的背景url地址
     */
    public static String loadBackground(ImageView chatBackgroundLayout, String account, String url, boolean tagByUrl, DownloadCallback downloadCallback) {
        String path = resolveBackground(account,url,tagByUrl,downloadCallback);

        if (!TextUtils.isEmpty(path)) {//有对应的背景资源
            UserViewUtils.loadPlaceholderImage(AppContext.getContext(), path, R.color.message_chat_bg, chatBackgroundLayout);
            // Returns the URL stored for the account; in URL-tagged mode, resolveBackground has
            // just written it whenever it found a file.
            return (String) SpUtils.of(AppContext.getContext(), "vip_file_name").get(buildUserKey(account), "");
        } else {//本地没有背景图片
            setDefaultBackground(tagByUrl, chatBackgroundLayout, account);
            return null;
        }
    }

    /**
     * Prepares localPath ahead of use. An existing file for url is used directly, and a missing
     * one is downloaded with no callback or account and fills localPath when done. An empty url
     * resets localPath to "".
     */
    public static void cacheBackground(String url) {
        if (!TextUtils.isEmpty(url)) {
            String picPath = (String) SpUtils.of(AppContext.getContext(), "vip_file_name")
                    .get(url, "");

            if (TextUtils.isEmpty(picPath) || !new File(picPath).exists()) {
                downloadBackground(url, null, null, true);
            } else {
                localPath = picPath;
            }
        } else {
            localPath = "";
        }
    }

    public interface DownloadCallback {
        void onDownloadEnd(boolean result);
    }
}
