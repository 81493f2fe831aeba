/*
 * Shows a report dialog for one user. The dialog loads its report categories from
 * "/user/reportCfg", lets the user pick one (tapping it again deselects it) and submits the
 * choice. With a positive rid and a screenshot provider, a snapshot is requested. A null bitmap
 * falls back to a plain GET to "/user/add_report". Otherwise the JPEG bytes are uploaded through
 * UploadManager to the same endpoint. Upload results come back through the UploadListener methods
 * as Handler messages, which parse the JSON reply. selectedReport, screenshot and loadingDialog
 * are shared across these asynchronous steps.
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
import com.zenroro.club.sv.avchat.call.SnapCallback;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.http.ReportResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.live.rtc.RtcCallback;
import com.zenroro.club.sv.util.UploadManager;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

public class RoomReportDialog extends Dialog implements UploadManager.UploadListener {
    private Context context;
    /**
     * null means nothing is selected. Row taps set or clear it, and a successful upload report
     * clears it.
     */
    private ReportResponse.ReportContent selectedReport = null;
    /**
     * A new instance is created on each submit after any earlier one is dismissed. Every result
     * path dismisses it.
     */
    private LoadingDialog loadingDialog;
    private String targetUid;
    private ReportAdapter reportAdapter;
    /**
     * May be null, in which case every report is sent without an image.
     */
    RtcCallback screenshotProvider;
    /**
     * Filled in onSnapshot just before handler message 1, and read by uploadImage when that
     * message is handled.
     */
    private byte[] screenshot = null;

    /**
     * All setup runs here, including the category request, so the network call starts as soon as
     * the dialog is constructed.
     */
    public RoomReportDialog(Context context, String uid, RtcCallback screenshotProvider) {
        super(context, R.style.msDialogTheme);
        this.context = context;
        this.targetUid = uid;
        this.screenshotProvider = screenshotProvider;
        setupWindow();
    }

    /**
     * The adapter list is replaced only when the reply has a non-empty list. A null or empty list
     * leaves the rows as they were, which is zero at first.
     */
    private void loadReportConfig() {
        HashMap<String, String> param = UserViewUtils.buildUserParams();
        RequestParams requestParams = new RequestParams(param);
        HttpApi.sendGet(DomainConfig.withApiHost("/user/reportCfg"), requestParams, new HttpResponseCallback(ReportResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ReportResponse resp = (ReportResponse) response;
                    if (resp.getData() != null && resp.getData().getList() != null && resp.getData().getList().size() > 0) {
                        reportAdapter.setReports(resp.getData().getList());
                        reportAdapter.notifyDataSetChanged();
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Everything below depends on a window existing. Without one, no views, listeners or category
     * load are set up.
     */
    private void setupWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // The content view must be set before initViews, or its findViewById calls would find
            // nothing.
            dialogWindow.setContentView(R.layout.dialog_party_report);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            initViews();
            // Neither back nor an outside touch closes the dialog, so it ends only through the
            // close button or a successful report.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            loadReportConfig();
        }
    }

    /**
     * Created while the dialog is constructed, so it handles messages on that thread's looper.
     * Message 1 starts the image upload and message 2 carries the upload reply.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    submitImageReport();
                    break;
                case 2:
                    // obj is the response string that onUploadDone placed in the message.
                    String json = (String) msg.obj;
                    LogUtil.getInstance().debug(json);
                    handleReportResponse(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Parses the upload reply. The loading dialog is dismissed first, so it closes even when
     * parsing fails.
     */
    private void handleReportResponse(String data) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Gson gson = new Gson();
            HttpBaseResponse response = gson.fromJson(data, HttpBaseResponse.class);
            // A null parse result gets the same network error toast as a failure.
            if (response == null) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
                return;
            }
            if (response.getResult() == 1) {
                UserViewUtils.showToastRes(R.string.report_success);
                // Clears the image and the selection before dismissing, so a reshown dialog starts
                // with nothing picked.
                screenshot = null;
                selectedReport = null;
                dismiss();
            } else {
                UserViewUtils.showToast(response.getMsg());
            }
        } catch (JsonSyntaxException e) {
            LogUtil.getInstance().error(data + "\n" + e);
            UserViewUtils.showToastRes(R.string.fail_to_net);
        }
    }

    private void initViews() {
        findViewById(R.id.dialog_avchat_video_report_ok_btn).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onSubmitClick();
            }
        });
        findViewById(R.id.dialog_avchat_video_report_close_btn).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.dialog_avchat_video_report_recyclerview);
        mRecyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Row content never changes the list's own size, so the RecyclerView can skip relayout on
        // data changes.
        mRecyclerView.setHasFixedSize(true);
        reportAdapter = new ReportAdapter(context);
        mRecyclerView.setAdapter(reportAdapter);
    }

    /**
     * Text-only report: a GET with the chosen rid and the target uid, with no image.
     */
    private void submitReport(ReportResponse.ReportContent report) {
        HashMap<String, String> param = UserViewUtils.buildUserParams();
        param.put("rid", "" + report.getRid());
        param.put("touid", targetUid);
        RequestParams params = new RequestParams(param);
        HttpApi.sendGet(DomainConfig.withApiHost("/user/add_report"), params, new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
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
     * Runs later from the handler, so the selection is checked again. A row tap may have cleared
     * it after the snapshot was taken.
     */
    private void submitImageReport() {
        if (selectedReport == null) {
            return;
        }
        HashMap<String, String> param = UserViewUtils.buildUserParams();
        // Adds device and version fields that the text-only path does not send.
        param.put("deviceSystemName", "android");
        param.put("version_code", LoginManager.getInstance().getAppVersionCode() + "");
        param.put("rid", "" + selectedReport.getRid());
        param.put("touid", targetUid);
        uploadImage(param);
    }

    /**
     * For example, a rid of 0 always takes the text-only GET. A rid of 3 with a provider waits for
     * a snapshot, and a null bitmap still falls back to the GET.
     */
    private void onSubmitClick() {
        if (selectedReport == null) {
            UserViewUtils.showToastRes(R.string.report_select_type);
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.create(context, UserViewUtils.getString4(R.string.submitting), false);
        loadingDialog.show();

        if (selectedReport.getRid() > 0) {
            if (screenshotProvider != null) {
                // Requests a bitmap for targetUid from the provider. The report continues inside
                // SnapCallback.
                screenshotProvider.onMessage(targetUid, new SnapCallback() {
                    @Override
                    public void onSnapshot(Bitmap bitmap) {
                        if (bitmap == null) {
                            submitReport(selectedReport);
                        } else {
                            // The buffer is sized to the raw pixel bytes. A 720x1280 ARGB_8888
                            // bitmap gives 3,686,400. JPEG at quality 100 matches the image/jpeg
                            // type used for the upload.
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(bitmap.getByteCount());
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            screenshot = outputStream.toByteArray();
                            // Hands the upload off to the handler's thread instead of starting it
                            // inside the snapshot callback.
                            handler.sendEmptyMessage(1);
                        }
                    }
                });
            } else {
                submitReport(selectedReport);
            }
        } else {
            submitReport(selectedReport);
        }
    }

    /**
     * Single-choice list of report categories. Selection is compared by rid, so a reloaded list of
     * new objects keeps the same row checked.
     */
    private class ReportAdapter extends RecyclerView.Adapter<ReportViewHolder> {
        private List<ReportResponse.ReportContent> reports;
        private LayoutInflater inflater;

        ReportAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.avchat_video_report_item_layout, parent, false);
            ReportViewHolder holder = new ReportViewHolder(view);
            holder.titleText = (TextView) view.findViewById(R.id.avchat_video_report_item_text);
            holder.checkIcon = (ImageView) view.findViewById(R.id.avchat_video_report_item_icon);
            return holder;
        }

        @Override
        public void onBindViewHolder(ReportViewHolder holder, final int position) {
            try {
                final ReportResponse.ReportContent report = reports.get(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected row clears the selection, and tapping any other row
                        // replaces it. For example, tapping rid 3 twice leaves nothing selected.
                        if (selectedReport != null && selectedReport.getRid() == report.getRid()) {
                            selectedReport = null;
                        } else {
                            selectedReport = report;
                        }
                        // Rebinds every row so the previous row's check icon is cleared.
                        notifyDataSetChanged();
                    }
                });

                holder.titleText.setText(report.getName());

                if (selectedReport != null && selectedReport.getRid() == report.getRid()) {
                    holder.checkIcon.setImageResource(R.drawable.item_select);
                } else {
                    holder.checkIcon.setImageResource(R.drawable.shape_oval_transparent_stroke_1dp_999999);
                }
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }
        }

        @Override
        public int getItemCount() {
            return reports == null ? 0 : reports.size();
        }

        /**
         * Only stores the reference; the caller must notify the adapter afterwards.
         */
        public void setReports(List<ReportResponse.ReportContent> reports) {
            this.reports = reports;
        }
    }

    private class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView checkIcon;

        public ReportViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The file name joins the current millis with the uid as text. For example, 1000 and 42 give
     * "100042". The bytes are posted as image/jpeg, with param as the form fields.
     */
    private void uploadImage(HashMap<String, String> param) {
        UploadManager uploadManager = UploadManager.getInstance();
        uploadManager.setUploadListener(this);
        uploadManager.upload(screenshot, System.currentTimeMillis() + String.valueOf(UserLoginInfo.getInstance().getUid()), "msg", DomainConfig.withApiHost("/user/add_report"), param, "image/jpeg");
    }

    @Override
    public void initUpload(int total) {
        // Posts the total size as message 3.
        Message msg = Message.obtain();
        msg.what = 3;
        msg.arg1 = total;
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        // Posts the progress as message 4.
        Message msg = Message.obtain();
        msg.what = 4;
        msg.arg1 = uploadSize;
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadDone(int responseCode, String response) {
        // Posts the reply as message 2 so that parsing and dismissing happen on the handler's
        // thread.
        Message msg = Message.obtain();
        msg.what = 2;
        msg.arg1 = responseCode;
        msg.obj = response;
        handler.sendMessage(msg);
    }
}
