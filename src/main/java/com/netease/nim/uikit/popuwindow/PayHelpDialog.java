/*
 * Shows a help dialog with a title and a list of content lines taken from a
 * PayFirstResponse.DataBean. The constructor stores the data and calls init, which sets the layout
 * and sizes the window to its content, then finds the views and binds the data. Only the button
 * closes the dialog, because touches outside it are not allowed to cancel it.
 */
package com.netease.nim.uikit.popuwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.bean.pay.PayFirstResponse;
import com.beltetix.hila.R;
import com.netease.nim.uikit.popuwindow.adapter.PayHelpDialogAdapter;

public class PayHelpDialog extends Dialog {
    private Context mContext;

    private TextView tvTitle;
    private RecyclerView rvContent;
    private Button btKnow;

    /**
     * Public aliases of the window layout size constants.
     */
    public final static int MATCH_PARENT = WindowManager.LayoutParams.MATCH_PARENT;
    public final static int WRAP_CONTENT = WindowManager.LayoutParams.WRAP_CONTENT;

    private Window window;
    private PayFirstResponse.DataBean mData;
    private PayHelpDialogAdapter adapter;

    /**
     * The data is read during construction when a window exists, so it must be non-null by then.
     */
    public PayHelpDialog(Context context, PayFirstResponse.DataBean data) {
        super(context, R.style.msDialogTheme);
        mContext = context;
        mData = data;
        init();
    }

    /**
     * Needs the views found in initView, so init calls it second.
     */
    private void initData() {
        tvTitle.setText(mData.getDialog_title());

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));

        // Each entry of the dialog content list becomes one row built from item_pay_help_layout.
        adapter = new PayHelpDialogAdapter(R.layout.item_pay_help_layout, mData.getDialog_content());

        rvContent.setAdapter(adapter);
    }

    private void initView() {
        // Outside touches do not close the dialog; the button is the way out.
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        btKnow = (Button) findViewById(R.id.btn_know);
        btKnow.setOnClickListener(v->{
            dismiss();
        });
    }

    /**
     * Views are looked up and bound only when a window exists.
     */
    public void init() {
        window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_pay_help_layout);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            initView();
            initData();
        }
    }

}
