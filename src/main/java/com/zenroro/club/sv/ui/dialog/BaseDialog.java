/*
 * Base for app dialogs with a fixed theme. The constructor sets the subclass's layout as window
 * content, sizes the window and turns off cancel on outside touch, and onCreate then calls
 * initViews. dismiss also closes any loading dialog.
 */
package com.zenroro.club.sv.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.util.DensityUtils;
import com.beltetix.hila.R;

public abstract class BaseDialog extends Dialog {

    protected Context context;

    protected Window window;

    /**
     * setupWindow runs from this constructor, so a subclass's getLayoutId is called before that
     * subclass's own field initializers have run and must not depend on them.
     */
    public BaseDialog(Context context) {
        super(context, R.style.msDialogTheme);
        initContext(context);
    }

    private void setupWindow() {
        window = getWindow();
        if (window != null) {
            window.setContentView(getLayoutId());
            android.view.WindowManager.LayoutParams wmlp = window.getAttributes();
            // Width is the screen width minus 40 dp: if 40 dp is 120 px on a 1080 px wide screen,
            // the dialog is 960 px wide. Height wraps the content.
            wmlp.width = com.zenroro.club.sv.common.utils.DeviceInfoUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 40.0F);
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wmlp);
            setCanceledOnTouchOutside(false);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content was set in the constructor, so initViews can look up views here.
        initViews();
    }

    private LoadingDialog loadingDialog;

    public void dismissLoading() {
        if (null != loadingDialog) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reference is dropped even if dismiss threw.
            loadingDialog = null;
        }
    }

    void initContext(Context c) {
        this.context = c;
        setupWindow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissLoading();
    }
}
