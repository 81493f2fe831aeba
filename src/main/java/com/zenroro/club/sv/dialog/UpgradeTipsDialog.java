/*
 * Upgrade prompt with two variants that share one layout. The constructor inflates the layout and
 * caches its views. The caller then picks showBoyUpgrade or showGirlUpgrade, which fill the title
 * and tips with the level and show only that variant's section. Each also binds the help area to
 * close the dialog and open a web page at the given url.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.club.sv.bean.UpgradeGirlFunction;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

/**
 * 升级获取体力或快速上升等级提示框
 */

public class UpgradeTipsDialog extends Dialog {

    private Window window = null;

    /**
     * Kept so openHelpPage can open the web view after the dialog is dismissed.
     */
    private Context context;
    private ImageView topImage;
    private TextView titleText;
    private TextView tipsText;
    private LinearLayout girlLayout;
    private LinearLayout boyLayout;
    private TextView girlBtn1Title;
    private TextView girlBtn1Tips;
    private LinearLayout helpLayout;

    private TextView boyBtn1Tips;
    private TextView boyBtn2Tips;

    private TextView girlTips;

    /**
     * @param context 上下文环境
     */
    public UpgradeTipsDialog(Context context) {
        super(context, R.style.msDialogTheme);
        this.context = context;
        setupViews();
    }

    /**
     * The page title is always the same string; only the url varies between calls.
     */
    private void openHelpPage(String url) {
        String title = UserViewUtils.getString4(R.string.how_to_upgrade_quickly);
        Navigator.openWebView(context, title, url);
    }

    private void setupViews() {
        window = getWindow();
        // Views are only looked up when a window exists; without one every view field stays null
        // and the show methods would fail.
        if (window != null) {
            window.setContentView(R.layout.dialog_user_upgrade_tips);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            topImage = (ImageView) findViewById(R.id.dialog_user_upgrade_top_img);
            titleText = (TextView) findViewById(R.id.dialog_user_upgrade_title);
            tipsText = (TextView) findViewById(R.id.dialog_user_upgrade_tips);
            girlLayout = (LinearLayout) findViewById(R.id.dialog_user_upgrade_girl_layout);
            boyLayout = (LinearLayout) findViewById(R.id.dialog_user_upgrade_boy_layout);
            girlBtn1Title = (TextView) findViewById(R.id.dialog_user_upgrade_girl_btn1_title);
            girlBtn1Tips = (TextView) findViewById(R.id.dialog_user_upgrade_girl_btn1_tips);
            boyBtn1Tips = (TextView) findViewById(R.id.dialog_user_upgrade_boy_btn1_tips);
            boyBtn2Tips = (TextView) findViewById(R.id.dialog_user_upgrade_boy_btn2_tips);
            helpLayout = (LinearLayout) findViewById(R.id.dialog_user_upgrade_help);
            girlTips = (TextView) findViewById(R.id.dialog_user_upgrade_girl_tips);
            // The close control only dismisses; it opens nothing.
            findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * The level fills the number placeholder in both title and tips through String.format; for
     * example level 5 puts 5 into each string. Each button text gets a fixed suffix character.
     */
    public void showBoyUpgrade(int level, String leftText, String rightText, final String url) {
        topImage.setImageResource(R.drawable.icon_popup_energy);
        titleText.setText(String.format(UserViewUtils.getString4(R.string.boy_upgrade_title), level));
        tipsText.setText(String.format(UserViewUtils.getString4(R.string.boy_upgrade_tips), level));
        girlLayout.setVisibility(View.GONE);
        boyLayout.setVisibility(View.VISIBLE);
        boyBtn1Tips.setText(leftText + "\u2191");
        boyBtn2Tips.setText(rightText + "\u2191");

        // Replaces any earlier listener, so the url from the most recent show call wins.
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openHelpPage(url);
            }
        });
    }


    /**
     * upgradeGirlFunctionBean must not be null: its content fills the button title and its tips
     * fill the line under it.
     */
    public void showGirlUpgrade(int level, UpgradeGirlFunction upgradeGirlFunctionBean, final String url) {
        topImage.setImageResource(R.drawable.dialog_upgrade_girl_top);
        titleText.setText(String.format(UserViewUtils.getString4(R.string.girl_upgrade_title), level));
        tipsText.setText(String.format(UserViewUtils.getString4(R.string.girl_upgrade_tips), level));
        girlLayout.setVisibility(View.VISIBLE);
        boyLayout.setVisibility(View.GONE);

        // Only the girl section's texts are set here; the boy section is hidden above.
        girlBtn1Title.setText(upgradeGirlFunctionBean.getContent());
        girlBtn1Tips.setText(upgradeGirlFunctionBean.getTips());

        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openHelpPage(url);
            }
        });
    }

}
