/*
 * Dialog for reporting one feed item by picking a reason from a list fetched from the server.
 * Building the dialog sets the layout, wires the views and starts the GET for report reasons,
 * whose strings fill a single-choice list. The chosen reason lives in the outer reason field. Rows
 * toggle it, and the OK button checks it before sending a second GET with the item id and reason.
 * The dialog is not cancelable and closes only through its close button or a successful report.
 */
package com.zenroro.club.sv.dynamic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.config.HttpResponseCallback;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.http.SweetCircleReportResponse;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import java.util.HashMap;
import java.util.List;

public class DynamicReportDialog extends Dialog {

    /**
     * The currently chosen reason string, with null meaning nothing is chosen. Rows toggle it, and
     * checkAndSubmit refuses to send while it is null.
     */
    private String reason = null;
    private ReportTypeAdapter reportAdapter;
    private String dynamicId;
    private Context context;

    public DynamicReportDialog(Context context,String dynamicId) {
        super(context, R.style.msDialogTheme);
        this.context = context;
        this.dynamicId = dynamicId;
        initWindow();
    }

    /**
     * The list is replaced only when the result is 1 and the data is non-empty. An empty or null
     * list leaves the adapter as it was, which shows zero rows before the first load. A non-1
     * result shows the server's message, and a network failure shows a generic toast.
     */
    private void loadReportTypes() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/users/reportrs"), new RequestParams(map), new HttpResponseCallback(SweetCircleReportResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(context.getResources().getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    SweetCircleReportResponse swResponse = (SweetCircleReportResponse) response;
                    if (swResponse.getData() != null && swResponse.getData().size() > 0) {
                        reportAdapter.setTypes(swResponse.getData());
                        reportAdapter.notifyDataSetChanged();
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }

        });
    }

    /**
     * initViews runs before loadReportTypes so that reportAdapter exists by the time the response
     * callback calls setTypes on it. With no window, neither views nor data are set up.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_dynamic_report);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            initViews();
            // Back and outside taps are ignored, so the user must press close or get a successful
            // submit to leave.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            loadReportTypes();
        }
    }

    private void initViews() {
        findViewById(R.id.dialog_sweet_circle_report_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndSubmit();
            }
        });

        findViewById(R.id.dialog_close_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.dialog_sweet_circle_report_recyclerview);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        reportAdapter = new ReportTypeAdapter(context);
        recyclerView.setAdapter(reportAdapter);
    }
    /**
     * Single-choice list of reason strings. The selection is not stored per row: each row compares
     * its own string with the outer reason. Because of this, rows with duplicate strings would
     * show as selected together.
     */
    private class ReportTypeAdapter extends RecyclerView.Adapter<ReportViewHolder> {
        private LayoutInflater inflater;
        private List<String> types;

        ReportTypeAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(ReportViewHolder holder, int position) {
            // Any exception while binding, such as an index outside a replaced list, is logged and
            // the row is left as is.
            try {
                String name = types.get(position);
                // The click listener is set again on every bind because rows are recycled and must
                // capture the name of the item now bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the chosen row clears the choice, and tapping any other row
                        // replaces it. With reason "A", tapping "A" gives null, and tapping "B"
                        // gives "B".
                        if (reason != null && reason.equals(name)) {
                            reason = null;
                        } else {
                            reason = name;
                        }
                        // Rebinding every row is needed so the previously chosen row's icon goes
                        // back to the unselected outline.
                        notifyDataSetChanged();
                    }
                });
                holder.textView.setText(name);
                if (reason != null && reason.equals(name)) {
                    holder.iconView.setImageResource(R.drawable.item_select);
                } else {
                    holder.iconView.setImageResource(R.drawable.shape_oval_transparent_stroke_1dp_999999);
                }
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }
        }

        @Override
        public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.avchat_video_report_item_layout, parent, false);
            ReportViewHolder holder = new ReportViewHolder(view);
            holder.textView = view.findViewById(R.id.avchat_video_report_item_text);
            holder.iconView = view.findViewById(R.id.avchat_video_report_item_icon);
            return holder;
        }

        /**
         * This only stores the reference. The caller must call notifyDataSetChanged afterwards, as
         * loadReportTypes does.
         */
        public void setTypes(List<String> types) {
            this.types = types;
        }

        @Override
        public int getItemCount() {
            // Before the reasons arrive, types is null and the list shows no rows.
            if (types == null) return 0;
            return types.size();
        }
    }

    private class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView iconView;
        public ReportViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * The server message is shown whatever the result, but the dialog closes only when the result
     * is 1. On a network failure it stays open, so the user can retry.
     */
    private void submitReport() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("dynamic_id", dynamicId);
        map.put("reason", reason);
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/users/report"), new RequestParams(map), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(context.getResources().getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                UserViewUtils.showToast(response.getMsg());
                if (response.getResult() == 1) {
                    dismiss();
                }
            }

        });
    }
    /**
     * Entry point for the OK button. Without a chosen reason, it shows a prompt instead of
     * sending.
     */
    private void checkAndSubmit() {
        if (this.reason == null) {
            UserViewUtils.showToastRes(R.string.report_select_type);
        } else {
            submitReport();
        }
    }
}
