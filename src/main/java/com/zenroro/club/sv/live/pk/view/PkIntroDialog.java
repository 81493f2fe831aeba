/*
 * Builds a dialog that presents two rules pages as tabs, each in its own WebView loaded from the
 * synced PK config: the how-to-play document and the penalty document. Clicking a tab recolors
 * both labels, shows only that tab's underline and swaps which WebView is visible. Both pages load
 * up front, so switching tabs does not reload them. A close button dismisses the dialog.
 */
package com.zenroro.club.sv.live.pk.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenroro.club.core.UserSession;
import com.beltetix.hila.R;

public class PkIntroDialog extends Dialog {

    public PkIntroDialog(Context context) {
        super(context, R.style.msDialogTheme);
        setupViews(context);
    }

    private void setupViews(Context context) {
        // All setup, including the click wiring, runs only when the window exists. Without it the
        // dialog has no content.
        final Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_room_pk_intro);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);

            // Neither tab handler runs here, so the selected look when the dialog opens is
            // whatever the layout declares.
            View tab1 = findViewById(R.id.dialog_room_pk_tab1);
            View tab2 = findViewById(R.id.dialog_room_pk_tab2);
            final TextView tab1T = (TextView) findViewById(R.id.dialog_room_pk_tab1_text);
            final TextView tab2T = (TextView) findViewById(R.id.dialog_room_pk_tab2_text);
            final View tab1Line = findViewById(R.id.dialog_room_pk_tab1_line);
            final View tab2Line = findViewById(R.id.dialog_room_pk_tab2_line);
            final WebView webView1 = (WebView) findViewById(R.id.dialog_room_pk_webview1);
            final WebView webView2 = (WebView) findViewById(R.id.dialog_room_pk_webview2);

            tab1.setOnClickListener(view -> selectFirstTab(tab1T, context, tab1Line, tab2T, tab2Line, webView1, webView2, view));

            // Mirrors selectFirstTab for the second tab, but leaves the WebView clients as they
            // are.
            tab2.setOnClickListener(view -> {
                tab1T.setTextColor(context.getResources().getColor(R.color.color_black_333333));
                tab1Line.setVisibility(View.GONE);
                tab2T.setTextColor(context.getResources().getColor(R.color.live_pk_intro_title_color));
                tab2Line.setVisibility(View.VISIBLE);
                webView1.setVisibility(View.GONE);
                webView2.setVisibility(View.VISIBLE);
            });

            // The clients are installed before loadUrl, so links tapped inside either page open in
            // the same view.
            webView1.setWebViewClient(new PkIntroWebClient(this));
            webView2.setWebViewClient(new PkIntroWebClient(this));

            // Both URLs load only when the config and its PK info are present. Otherwise both
            // WebViews stay empty.
            if(UserSession.getInstance().getSyncConfig() != null &&
                    UserSession.getInstance().getSyncConfig().getPk_info() != null) {
                webView1.loadUrl(UserSession.getInstance().getSyncConfig().getPk_info().getHow_to_play_doc());
                webView2.loadUrl(UserSession.getInstance().getSyncConfig().getPk_info().getPenalty_doc());
            }

            findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Besides marking tab one as selected, this installs the clients that keep link loads inside
     * both WebViews. The same clients are also set when the dialog is created.
     */
    public void selectFirstTab(final TextView tab1T, Context context, final View tab1Line, final TextView tab2T, final View tab2Line, final WebView webView1, final WebView webView2, View tab1) {
        tab1T.setTextColor(context.getResources().getColor(R.color.live_pk_intro_title_color));
        tab1Line.setVisibility(View.VISIBLE);
        tab2T.setTextColor(context.getResources().getColor(R.color.color_black_333333));
        tab2Line.setVisibility(View.GONE);
        webView1.setVisibility(View.VISIBLE);
        webView2.setVisibility(View.GONE);


        webView1.setWebViewClient(new PkIntroWebClient(this));
        webView2.setWebViewClient(new PkIntroWebClient(this));
    }
}
