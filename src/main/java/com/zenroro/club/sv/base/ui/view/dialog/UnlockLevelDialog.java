/*
 * Shows a non-cancelable dialog, sized to a cached width, with HTML-formatted text and three
 * buttons that each close it. One opens the secret space web page through Navigator, one calls an
 * optional send-gift listener, and one only closes. The listener is read when its button is
 * pressed, so setListener may be called any time before that.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

public class UnlockLevelDialog extends Dialog {
    
    /**
     * Null until setListener is called; the gift button then only dismisses.
     */
    OnSendGiftListener listener;

    public UnlockLevelDialog(Context context) {
        super(context, R.style.msDialogTheme);
        initView();
    }

    private void initView(){
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_unlock_level);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int)CachedSizes.cachedRatio;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Back presses and outside taps do not close it, leaving the three buttons as the only
            // way out.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            TextView content = (TextView) findViewById(R.id.tv_conent);
            // The string resource is parsed as HTML, so its markup is rendered.
            content.setText(Html.fromHtml(UserViewUtils.getString4(R.string.unlock_to_sweet_friend)));


            findViewById(R.id.tv_go_sweet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the web page with the secret space title and a URL on the API host;
                    // the two boolean flags are passed through to Navigator as given.
                    Navigator.openH5WebView(getContext(),
                            getContext().getString(R.string.secret_space),
                            DomainConfig.withApiHost("/social/sweet/space"),
                            true, true);
                    dismiss();
                }
            });

            findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onSendGift();
                    }
                    dismiss();
                }
            });

            findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setListener(OnSendGiftListener listener) {
        this.listener = listener;
    }


    /**
     * Fired when the gift button is pressed, before the dialog dismisses.
     */
    public interface OnSendGiftListener {
        void onSendGift();
    }

}
