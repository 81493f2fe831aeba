/*
 * Uploads one file (read from a path, or a Bitmap compressed to PNG) or a list of files in
 * sequence, reporting percent progress and results through UploadCallback. Each start fills
 * fileBytes and posts message 1; the Handler builds parameters and calls UploadManager, whose done
 * event posts message 2 for handleResult. In single mode a success calls onDone; in list mode it
 * stores the URL, advances fileIndex and uploads the next path, calling onAllDone after the last.
 * All progress state lives in fields, so starting a new upload while one runs overwrites it.
 */
package com.zenroro.club.sv.core.ui.upload;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.bean.http.UploadFileResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.util.Md5Utils;
import com.zenroro.club.sv.util.UploadManager;
import com.zenroro.club.sv.util.UserViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileUploader {

    /**
     * 1 means a single file and 2 a list; the value selects how progress and results are handled.
     */
    private int uploadMode = 1;
    private String fileType = "pic";
    private byte[] fileBytes;
    private List<String> filePaths;
    /**
     * Byte length of the list file being sent now; handleResult adds it to uploadedOffset once
     * that file succeeds.
     */
    private int currentSize;
    private int uploadedOffset;
    /**
     * Divisor for percentages: the file length in single mode, the caller's maxLength in list
     * mode.
     */
    private int totalSize;
    private int fileIndex;
    private List<String> uploadedUrls = new ArrayList<String>();
    private UploadCallback callback;

    public FileUploader(UploadCallback callback) {
        this.callback = callback;
    }

    public interface UploadCallback {
        void onError(int errCode);
        void onDone(String url);
        void onAllDone(List<String> urls);
        void onUploadProcess(int process);
    }

    public void reset() {
        fileBytes = null;
        callback = null;
    }

    public String getFileType() {
        return fileType;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    prepareParams();
                    break;
                case 2:
                    String result = (String) msg.obj;
                    LogUtil.getInstance().debug(result);
                    handleResult(result);
                    break;
                case 3:
                    break;
                case 4:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void setFileTypePic() {
        this.fileType = "pic";
    }

    public void setFileTypeVideo() {
        this.fileType = "video";
    }

    /**
     * 将 bitmap 压缩为 PNG 后上传
     *
     * @param cover
     */
    public void uploadBitmap(Bitmap cover) {
        uploadMode = 1;

        // PNG is lossless, so the quality value 100 has no effect; the stream is presized to the
        // bitmap's byte count.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(cover.getByteCount());
        cover.compress(Bitmap.CompressFormat.PNG, 100, baos);
        fileBytes = baos.toByteArray();
        totalSize = fileBytes.length;
        handler.sendEmptyMessage(1);
    }

    public void uploadFile(String mPath) {
        try {
            Log.d("测试上传", "startUpload try");
            uploadMode = 1;
            fileBytes = Md5Utils.readFileBytes(mPath);
            // If no bytes come back, totalSize falls back to 1 so the percent division never
            // divides by zero.
            totalSize = (fileBytes != null) ? fileBytes.length : 1;
            handler.sendEmptyMessage(1);
        } catch (IOException e) {
            Log.d("测试上传", "startUpload catch");
            if (null != callback) {
                // -100001 marks a local read failure, -100002 an unparsed response and -100003 an
                // exception while handling it; any other code is the server's own result.
                callback.onError(-100001);
            }
        }
    }

    public void uploadFiles(List<String> filePaths, int maxLength) {
        uploadMode = 2;
        // List-mode percentages divide by this caller-given value, e.g. 300 bytes sent of a
        // maxLength of 600 gives 50.
        this.totalSize = maxLength;
        fileIndex = 0;
        currentSize = 0;
        uploadedOffset = 0;
        uploadedUrls.clear();
        this.filePaths = filePaths;
        LogUtil.getInstance().debug("mMaxLength:" + this.totalSize);
        uploadNext();
    }

    private void handleResult(String result) {
        // Clears queued progress messages before the result is handled.
        if (null != handler) {
            handler.removeMessages(4);
        }
        try {
            Gson gson = new Gson();
            UploadFileResponse rsp = gson.fromJson(result, UploadFileResponse.class);
            // A failure in list mode ends the sequence: no further files are read and the URLs
            // gathered so far are not reported.
            if (null == rsp || 1 != rsp.getResult() || null == rsp.getData()) {
                if (null != callback) {
                    if (null != rsp) {
                        callback.onError(rsp.getResult());
                    } else {
                        callback.onError(-100002);
                    }
                }
                return;
            }

            // 上传一个文件成功
            if (uploadMode == 1) {
                if (null != callback) {
                    callback.onDone(rsp.getData());
                }
            } else if (uploadMode == 2) {
                // The finished file's length moves the offset so the next file's progress
                // continues from there, e.g. with maxLength 500, a finished 200-byte file plus 50
                // bytes of the next gives (200+50)*100/500 = 50.
                uploadedOffset = (uploadedOffset + currentSize);
                uploadedUrls.add(rsp.getData());
                fileIndex ++;
                if (fileIndex < filePaths.size()) {
                    uploadNext();
                } else if ((null != uploadedUrls || uploadedUrls.size() == filePaths.size()) && null != callback) {
                    callback.onAllDone(uploadedUrls);
                }
            }
        } catch (Exception e) {
            LogUtil.getInstance().error(result + "\n" + e);
            if (null != callback) {
                callback.onError(-100003);
            }
        }
    }

    private void prepareParams() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("deviceSystemName", "android");
        params.put("version_code", "" + LoginManager.getInstance().getAppVersionCode());
        params.put("type", fileType);
        params.put("app", "hila");

        doUpload(params);
    }

    private void uploadNext() {
        try {
            // A read failure here reports -100001 and stops the sequence.
            fileBytes = Md5Utils.readFileBytes(filePaths.get(fileIndex));
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
            if (null != callback) {
                callback.onError(-100001);
            }
        }
    }

    private void doUpload(HashMap<String, String> params) {
        if (uploadMode == 2) {
            currentSize = fileBytes.length;
            LogUtil.getInstance().debug("fileBytes:" + fileBytes.length);
        }
        UploadManager uploadManager = UploadManager.getInstance();
        uploadManager.setUploadListener(new UploadManager.UploadListener() {

            @Override
            public void onUploadProcess(int process) {
                if (uploadMode == 2) {
                    // The reported count is added to uploadedOffset, so it is treated as bytes of
                    // the current file; single mode divides it alone, e.g. 250 of 1000 gives 25.
                    process = (int) ((uploadedOffset + process) * 100f / totalSize);
                    if (null != callback) {
                        callback.onUploadProcess(process);
                    }
                } else {
                    int percent = (int) (process * 100f / totalSize);
                    if (null != callback) {
                        callback.onUploadProcess(percent);
                    }
                    Message message = Message.obtain();
                    message.what = 4;
                    message.arg1 = process;
                    handler.sendMessage(message);
                }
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
                if (uploadMode != 2) {
                    Message message = Message.obtain();
                    message.what = 3;
                    message.arg1 = what;
                    handler.sendMessage(message);
                }
            }
        });
        // The upload name is the current milliseconds followed by the uid, sent to the image index
        // URL.
        uploadManager.upload(fileBytes, System.currentTimeMillis() + String.valueOf(UserLoginInfo.getInstance().getUid()), "file", DomainConfig.getImageIndexUrl(), params, "image/jpeg", 60000);
    }
}
