/*
 * Shows a non-cancelable dialog that loads report reasons from the server and lets the user select
 * at most one. On submit a loading dialog appears. If the chosen rid is positive, a call snapshot
 * is requested and compressed to JPEG. Message 1 on the handler then builds the parameters and
 * uploads the image to the add_report endpoint through UploadManager, and the upload result comes
 * back as message 2 and is parsed as JSON. With no snapshot or a non-positive rid, a plain GET to
 * the same endpoint is sent instead. selectedReport, imageBytes and loadingDialog are shared
 * across these asynchronous steps.
 */
package com.zenroro.club.sv.agora.avchat.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.avchat.call.SnapCallback;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.http.ReportResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UploadManager;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Implements UploadListener so UploadManager can report back. Each callback only posts a Message
 * to the handler, and processing happens there.
 */
public class ReportDialog extends Dialog implements UploadManager.UploadListener {

    private String toUserId;
    private Context context;
    private ReportAdapter reportAdapter;
    private LoadingDialog loadingDialog;
    private ReportResponse.ReportContent selectedReport = null;
    private byte[] imageBytes = null;

    /**
     * Builds the whole window in the constructor, including the network request for the reason
     * list.
     */
    public ReportDialog(Context context, String toUserId) {
        super(context, R.style.msDialogTheme);
        this.context = context;
        this.toUserId = toUserId;
        initWindow();
    }


    // 1: screenshot encoded and ready to upload, 2: upload finished with the server response
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is bound to the looper of the thread that builds the dialog, so the
            // snapshot and upload results are handled there. Codes 3 and 4, posted by initUpload
            // and onUploadProcess, match no case and are dropped.
            switch (msg.what) {
                case 1:
                    submitAfterUpload();
                    break;
                case 2:
                    String result = (String) msg.obj;
                    LogUtil.getInstance().debug(result);
                    handleSubmitResponse(result);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void loadReportConfig() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // A result of 1 means success. The list is replaced only when it is non-empty; otherwise
        // the adapter keeps its previous list, and a never-set list shows zero rows. Any other
        // result shows the server's message.
        HttpApi.sendGet(DomainConfig.withApiHost("/user/rt_report_cfg"), new RequestParams(params), new HttpResponseCallback(ReportResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ReportResponse rsp = (ReportResponse) response;
                    if (rsp.getData() != null && rsp.getData().getList() != null && rsp.getData().getList().size() > 0) {
                        reportAdapter.setReportList(rsp.getData().getList());
                        reportAdapter.notifyDataSetChanged();
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Handles the raw upload response for the image path. The loading dialog is dismissed first,
     * whatever the outcome. A null parse shows the network-failure toast. A result of 1 clears
     * imageBytes and the selection before dismissing, so a reused dialog starts empty. Malformed
     * JSON is caught, logged with the raw text, and reported like a network failure.
     */
    private void handleSubmitResponse(String data) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            HttpBaseResponse response = new Gson().fromJson(data, HttpBaseResponse.class);
            if (response == null) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            } else {
                if (response.getResult() == 1) {
                    UserViewUtils.showToastRes(R.string.report_success);
                    imageBytes = null;
                    selectedReport = null;
                    dismiss();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        } catch (JsonSyntaxException ex) {
            LogUtil.getInstance().error(data + "\n" + ex);
            UserViewUtils.showToastRes(R.string.fail_to_net);
        }
    }

    private void initWindow() {
        Window window = this.getWindow();
        // With no window, nothing is built: no buttons, no list and no config request.
        if (window != null) {
            window.setContentView(R.layout.dialog_avchat_video_report);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Order matters: the views must be bound and reportAdapter created before
            // loadReportConfig, whose callback writes into the adapter.
            initButtonsAndList();
            // Back presses and outside touches do nothing, so the dialog closes only through the
            // close button or a successful submit.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            loadReportConfig();
        }
    }

    private void initButtonsAndList() {
        // findViewById on the dialog works here only because initWindow set the content view just
        // before.
        findViewById(R.id.dialog_avchat_video_report_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked();
            }
        });

        findViewById(R.id.dialog_avchat_video_report_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.dialog_avchat_video_report_recyclerview);
        recyclerView.setVisibility(View.VISIBLE);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        this.reportAdapter = new ReportAdapter(context);
        recyclerView.setAdapter(this.reportAdapter);
    }

    /**
     * Its two views are assigned by onCreateViewHolder, not by this constructor.
     */
    private class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView iconView;

        public ReportViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ReportAdapter extends RecyclerView.Adapter<ReportViewHolder> {
        private LayoutInflater m_inflater;
        private List<ReportResponse.ReportContent> reportList;

        ReportAdapter(Context context) {
            m_inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(ReportViewHolder holder, int position) {
            try {
                final ReportResponse.ReportContent item = reportList.get(position);
                // A tap toggles selection by rid. With rid 5 selected, tapping 5 clears it and
                // tapping 7 selects 7. notifyDataSetChanged rebinds every row, so only one row
                // shows the selected icon.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedReport = (selectedReport != null && selectedReport.getRid() == item.getRid()) ? null : item;
                        notifyDataSetChanged();
                    }
                });
                holder.titleText.setText(item.getName());
                if (selectedReport != null && selectedReport.getRid() == item.getRid()) {
                    holder.iconView.setImageResource(R.drawable.item_select);
                } else {
                    holder.iconView.setImageResource(R.drawable.shape_oval_transparent_stroke_1dp_999999);
                }
            } catch (Exception ex) {
                LogUtil.getInstance().error(ex);
            }
        }

        @Override
        public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = m_inflater.inflate(R.layout.avchat_video_report_item_layout, parent, false);
            ReportViewHolder ret = new ReportViewHolder(v);
            ret.titleText = (TextView) v.findViewById(R.id.avchat_video_report_item_text);
            ret.iconView = (ImageView) v.findViewById(R.id.avchat_video_report_item_icon);
            return ret;
        }

        public void setReportList(List<ReportResponse.ReportContent> reportList) {
            this.reportList = reportList;
        }

        @Override
        public int getItemCount() {
            return reportList == null ? 0 : reportList.size();
        }
    }

    /**
     * The image-free path sends rid and touid as a GET to add_report. A failure or a non-1 result
     * keeps the dialog open with the loading dialog dismissed.
     */
    private void submitReport(ReportResponse.ReportContent report) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("rid", "" + report.getRid());
        params.put("touid", this.toUserId);
        HttpApi.sendGet(DomainConfig.withApiHost("/user/add_report"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.getResult() == 1) {
                    UserViewUtils.showToastRes(R.string.report_success);
                    dismiss();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Runs on message 1, once imageBytes holds the JPEG. Returns with no upload if the selection
     * was cleared in the meantime. Adds the device name and app version, which only the upload
     * path sends.
     */
    private void submitAfterUpload() {
        if (this.selectedReport == null) {
            return;
        }
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("deviceSystemName", "android");
        params.put("version_code", "" + LoginManager.getInstance().getAppVersionCode());
        params.put("rid", "" + selectedReport.getRid());
        params.put("touid", toUserId);
        uploadScreenshot(params);
    }

    /**
     * No selection shows a prompt and nothing else. Otherwise any previous loading dialog is
     * dismissed before a new one is shown, so repeated taps don't stack them.
     */
    private void onSubmitClicked() {
        if (this.selectedReport == null) {
            UserViewUtils.showToastRes(R.string.report_select_type);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = LoadingDialog.show(context, UserViewUtils.getString(R.string.submitting), false);
            loadingDialog.show();
            // Only positive rids attach a snapshot. A null bitmap from the call manager falls back
            // to the plain GET, called directly rather than through the handler.
            if (selectedReport.getRid() > 0) {
                P2pAvChatManager.getInstance().requestSnapshot(new SnapCallback() {
                    @Override
                    public void onSnapshot(Bitmap bitmap) {
                        if (bitmap == null) {
                            submitReport(selectedReport);
                        } else {
                            // The buffer is presized to the raw pixel byte count. JPEG at quality
                            // 100 matches the image/jpeg type used for the upload.
                            ByteArrayOutputStream bos = new ByteArrayOutputStream(bitmap.getByteCount());
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            imageBytes = bos.toByteArray();
                            // Handing off through message 1 moves the upload start onto the
                            // handler's thread.
                            handler.sendEmptyMessage(1);
                        }
                    }
                });
            } else {
                submitReport(selectedReport);
            }
        }
    }

    private void uploadScreenshot(HashMap<String, String> params) {
        UploadManager uploadManager = UploadManager.getInstance();
        // This dialog is registered as the singleton's listener before each upload, replacing any
        // earlier listener. The file name is the current millis followed by the uid: 1000 and 42
        // give "100042". The bytes go under the field "msg" as image/jpeg.
        uploadManager.setUploadListener(this);
        uploadManager.upload(imageBytes, "" + System.currentTimeMillis() + UserLoginInfo.getInstance().getUid(), "msg", DomainConfig.withApiHost("/user/add_report"), params, "image/jpeg");
    }

    @Override
    public void initUpload(int total) {
        Message message = Message.obtain();
        message.what = 3;
        message.arg1 = total;
        handler.sendMessage(message);
    }

    @Override
    public void onUploadDone(int responseCode, String responseMessage) {
        Message message = Message.obtain();
        message.what = 2;
        // Only obj, the response text, is read by the handler; the code in arg1 is not used.
        message.arg1 = responseCode;
        message.obj = responseMessage;
        handler.sendMessage(message);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        Message message = Message.obtain();
        message.what = 4;
        message.arg1 = uploadSize;
        handler.sendMessage(message);
    }
}
