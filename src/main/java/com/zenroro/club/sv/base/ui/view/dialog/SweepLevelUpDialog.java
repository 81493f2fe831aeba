/*
 * Shows a centred level-up dialog with a transparent window background, a title, a tips line and
 * two controls that both close it. The constructor builds the views and then fills the text from
 * an IntimacyResponse.Intimacy. The close view goes through onClick, and the main button dismisses
 * through its own lambda.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.bean.http.IntimacyResponse;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;

public class SweepLevelUpDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView tipsView;
    private View btn;

    private View closeBtn;

    public SweepLevelUpDialog(Context context, IntimacyResponse.Intimacy intimacy) {
        super(context, R.style.msDialogTheme);
        initView();
        bindData(intimacy);
    }

    @SuppressLint("WrongViewCast")
    private void initView(){
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_sweep_level_up);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);

            btn = findViewById(R.id.dialog_btn);

            closeBtn = findViewById(R.id.dialog_close);
            closeBtn.setOnClickListener(this);
            titleView = (TextView) findViewById(R.id.dialog_title);
            tipsView = (TextView) findViewById(R.id.dialog_tips);

            window.setBackgroundDrawable(new ColorDrawable(0x00000000));

            // The main button only dismisses; no listener is exposed for it.
            btn.setOnClickListener( v -> {
                dismiss();
            });
        }
    }

    /**
     * A null intimacy leaves both texts as the layout has them.
     */
    public void bindData(IntimacyResponse.Intimacy intimacy) {
        if (intimacy != null) {
            // Concatenating with an empty string turns any value into text, so a null title or
            // subtitle appears as the word null.
            titleView.setText(""+intimacy.getTitle());
            tipsView.setText(""+intimacy.getSubtitle());
            LocaleManager.getInstance().isScoreFirstOrder();
        }

    }

    /**
     * Only the close view is routed here; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.dialog_close:
                dismiss();
                break;
            default:

                break;
        }
    }


}
