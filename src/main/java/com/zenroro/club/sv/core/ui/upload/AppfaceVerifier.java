/*
 * Uploads a recorded video file for a real-person check and reports the server's verdict through
 * VerifyCallback. loadVideoFile reads the bytes and posts message 1; the Handler then builds the
 * request parameters and passes the bytes to UploadManager. The upload's done event posts message
 * 2 with the response text, which handleAuthResult parses into success or failure. Because both
 * steps go through the Handler, the request starts and the callback runs on that Handler's thread;
 * after reset, results reach no callback.
 */
package com.zenroro.club.sv.core.ui.upload;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.bean.http.AppfaceAuthResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.util.Md5Utils;
import com.zenroro.club.sv.util.UploadManager;
import com.zenroro.club.sv.util.UserViewUtils;

import java.io.IOException;
import java.util.HashMap;

public class AppfaceVerifier {
    /**
     * The "1" default is always replaced by the constructor's argument, so it never reaches the
     * request.
     */
    private String type = "1";
    private VerifyCallback callback;

    public AppfaceVerifier(VerifyCallback callback, String type) {
        this.callback = callback;
        this.type = type;
    }

    public interface VerifyCallback {
        void onSuccess(AppfaceAuthResponse.AppfaceAuthData data);
        void onFailure(String msg);
    }

    private byte[] videoBytes;

    /**
     * The no-argument constructor binds the Handler to the Looper of the thread that creates this
     * object; what 1 starts the upload, 2 carries the response text, and 3 and 4 (init and
     * progress) are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    requestAuth();
                    break;

                case 2:
                    String result = (String) msg.obj;
                    LogUtil.getInstance().debug(result);
                    handleAuthResult(result);
                    break;
                case 3:
                    break;
                case 4:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void reset() {
        videoBytes = null;
        callback = null;
    }

    // 解析服务端返回的结果
    private void handleAuthResult(String result) {
        // Drops queued progress messages so none are handled after the verdict.
        if (null != handler) {
            handler.removeMessages(4);
        }
        try {
            Gson gson = new Gson();
            AppfaceAuthResponse rsp = gson.fromJson(result, AppfaceAuthResponse.class);
            // A result code other than 1 or a missing data block is a failure; an unparsed (null)
            // response gives the fixed "系统错误" text, otherwise the server's msg is passed on.
            if (null == rsp || 1 != rsp.getResult() || null == rsp.getData()) {
                if (null != callback) {
                    callback.onFailure(null == rsp ? "系统错误" : rsp.getMsg());
                }
                return;
            }
            if (null != callback) {
                callback.onSuccess(rsp.getData());
            }
        } catch (Exception e) {
            if (null != callback) {
                callback.onFailure("系统错误");
            }
        }
    }

    // 上传视频, 校验视频活体
    private void requestAuth() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("deviceSystemName", "android");
        params.put("version_code", "" + LoginManager.getInstance().getAppVersionCode());
        params.put("type", type);
        uploadVideo(params);
    }

    private void uploadVideo(HashMap<String, String> params) {
        UploadManager uploadManager = UploadManager.getInstance();
        uploadManager.setUploadListener(new UploadManager.UploadListener() {

            @Override
            public void onUploadProcess(int process) {
                Message message = Message.obtain();
                message.what = 4;
                message.arg1 = process;
                handler.sendMessage(message);
            }

            @Override
            public void onUploadDone(int responseCode, String response) {
                Message message = Message.obtain();
                message.what = 2;
                message.arg1 = responseCode;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void initUpload(int what) {
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = what;
                handler.sendMessage(message);
            }
        });
        // The upload name is the current time in milliseconds followed by the uid, e.g. 5000 and
        // uid 42 give "500042".
        uploadManager.upload(videoBytes, System.currentTimeMillis() + String.valueOf(UserLoginInfo.getInstance().getUid()), "video", DomainConfig.withApiHost("/v1-1/user/realPersonVerify"), params, "video/mp4", 60000);
    }

    public void loadVideoFile(String videoPath) {
        try {
            // On a read failure the exception message goes to the callback and no message is
            // posted, so no upload starts.
            videoBytes = Md5Utils.readFileBytes(videoPath);
            handler.sendEmptyMessage(1);
        } catch (IOException e) {
            if (null != callback) {
                callback.onFailure(e.getMessage());
            }
        }
    }
}
