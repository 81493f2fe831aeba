/*
 * Shows the contents of one gift pack as a list of icon-and-text rows in a non-cancellable dialog.
 * With a click listener it works as a buy prompt, showing the pack title and price and passing the
 * pack to the listener when OK is tapped. Without a listener it works as a reward notice, with a
 * congratulations title and an acknowledge button. A null pack shows a failure toast and the
 * dialog is never laid out.
 */
package com.zenroro.club.sv.pay.google;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.pay.PayPkg;
import com.zenroro.club.sv.bean.pay.PayPkgDetail;
import com.zenroro.club.sv.payment.PayItemClickListener;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.List;

public class PayPkgDetailDialog extends Dialog {
    private Context context;
    private PayPkg pkg;

    private PayItemClickListener payHelper;

    public PayPkgDetailDialog(Context context, PayPkg pkg, PayItemClickListener payHelper) {
        super(context, R.style.msDialogTheme);
        this.context = context;
        this.pkg = pkg;
        this.payHelper = payHelper;
        // With no pack the window is never set up, so no view lookups run against a null pack.
        if (pkg == null) {
            UserViewUtils.showToastRes(R.string.failed_to_get_content);
            dismiss();
        } else {
            initWindow();
        }

    }
    
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_pay_pkg_detail);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            initViews();

            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.dialog_pay_pkg_detail_title);
        TextView tvOk = findViewById(R.id.dialog_pay_pkg_detail_ok);

        findViewById(R.id.dialog_pay_pkg_detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener decides the mode: with one the title and button show the pack's title and
        // price, without one fixed reward strings are shown.
        if(payHelper != null){
            tvTitle.setText(pkg.getTitle());
            tvOk.setText(pkg.getPrice());
        }else {
            tvTitle.setText(UserViewUtils.getString4(R.string.congratulations_on_getting));
            tvOk.setText(UserViewUtils.getString4(R.string.iknow));
        }

        RecyclerView recyclerView = findViewById(R.id.dialog_pay_pkg_detail_list);
        LinearLayoutManager
                lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        // Rows come from pkg.getDetail(); each PayPkgDetail is bound by the adapter below.
        PayPkgDetailAdapter adapter = new PayPkgDetailAdapter(R.layout.dialog_pay_pkg_detail_item_layout, pkg.getDetail());
        recyclerView.setAdapter(adapter);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pack goes to the listener only in buy mode; the dialog closes on OK in both
                // modes.
                if(payHelper != null){
                    payHelper.onPayItemClick(pkg);
                }
                dismiss();
            }
        });
    }

    /**
     * Binds each detail row's picture into the icon view with a transparent placeholder and its
     * info text into the name view.
     */
    private class PayPkgDetailAdapter extends BaseQuickAdapter<PayPkgDetail, BaseViewHolder> {

        PayPkgDetailAdapter(int layoutResId, List<PayPkgDetail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayPkgDetail item) {
            ImageView imgHead = helper.getView(R.id.dialog_pay_pkg_detail_item_icon);
            ImageLoader.loadPlaceholderImage(imgHead, item.getPic(), R.color.transparent);
            helper.setText(R.id.dialog_pay_pkg_detail_item_name, item.getInfo());
        }
    }
}
