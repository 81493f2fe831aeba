/*
 * Shows a fixed-layout dialog, sized to a cached width, whose single button opens an in-app web
 * page and then closes the dialog.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.live.activity.H5WebViewActivity;
import com.zenroro.club.sv.util.CachedSizes;
import com.beltetix.hila.R;

/**
 * Optimization Dialog
 */

public class OptimizationDialog extends  Dialog implements View.OnClickListener{

    private Window window;
    /**
     * Kept for building and starting the web view intent.
     */
    private Context context;
    private TextView optimButton;

    public OptimizationDialog(Context context) {
        super(context,R.style.msDialogTheme);
        this.context=context;
        initView();
    }

    private void initView(){
        window = getWindow();
        window.setContentView(R.layout.dialog_optimization);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) CachedSizes.cachedRatio;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        optimButton = (TextView) findViewById(R.id.optim_btn);
        // The dialog itself handles the click, through onClick.
        optimButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.optim_btn:
                // H5WebViewActivity gets the page URL, built on the API host, under the
                // "hall_master_data" extra. The dialog closes only after the activity is started.
                Intent intent=new Intent(context, H5WebViewActivity.class);
                intent.putExtra("hall_master_data", DomainConfig.withApiHost("/h5/notice/avatar"));
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
