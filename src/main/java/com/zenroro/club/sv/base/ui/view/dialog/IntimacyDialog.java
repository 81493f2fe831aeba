/*
 * Shows a centred dialog with a transparent background that announces an intimacy level-up. The
 * title shows the new level, the tips line shows the points still needed for the next level, and
 * two buttons carry audio and video texts. The constructor builds the views, then bindData fills
 * them from an IntimacyResponse.Intimacy. Callers attach the audio and video actions through the
 * chained setters. The help link opens a web page through Navigator, the other bottom link starts
 * ContactListActivity, and the close button dismisses through onClick.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.bean.http.IntimacyResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.msg.activity.ContactListActivity;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;

public class IntimacyDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView tipsView;
    private View audioBtn,videoBtn;
    private TextView audioBtnContent,videoBtnContent;
    private TextView whatIsView;
    private TextView lookView;

    private View closeBtn;

    public IntimacyDialog(Context context, IntimacyResponse.Intimacy intimacy) {
        super(context, R.style.msDialogTheme);
        initView();
        bindData(intimacy);
    }

    @SuppressLint("WrongViewCast")
    private void initView(){
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_intimacy);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);

            closeBtn = findViewById(R.id.dialog_intimacy_close);
            closeBtn.setOnClickListener(this);
            titleView = (TextView) findViewById(R.id.dialog_intimacy_title);
            tipsView = (TextView) findViewById(R.id.dialog_intimacy_tips);
            audioBtn = findViewById(R.id.dialog_intimacy_audio_btn);
            videoBtn = findViewById(R.id.dialog_intimacy_video_btn);
            audioBtnContent = (TextView) findViewById(R.id.dialog_intimacy_audio_btn_content);
            videoBtnContent = (TextView) findViewById(R.id.dialog_intimacy_video_btn_content);
            whatIsView = (TextView) findViewById(R.id.dialog_intimacy_bottom_what_is);
            lookView = (TextView) findViewById(R.id.dialog_intimacy_bottom_look);

            // A transparent window background means only the layout's own drawn shapes show around
            // the content.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));

            // Navigator receives a weak reference to the context, the "webview" target and a help
            // URL built on the API host.
            whatIsView.setOnClickListener( v -> {
                Navigator.dispatchJump(new WeakReference<>(getContext()), "webview",
                        DomainConfig.withApiHost("/h5/help/level_intimacy"));
            });

            // Starts the activity from the dialog's context without dismissing the dialog.
            lookView.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), ContactListActivity.class);
                getContext().startActivity(intent);
            });
        }
    }

    /**
     * A null intimacy leaves the title, tips and button texts unchanged; the help label is set in
     * every case.
     */
    public void bindData(IntimacyResponse.Intimacy intimacy) {
        if (intimacy != null) {
            titleView.setText(Html.fromHtml(getContext().getString(R.string.secret_friend_congratulations_upgrade, intimacy.getLevel())));
            // Points still needed: with nextscore 500 and score 320, differScore is 180.
            int differScore = intimacy.getNextscore() - intimacy.getScore();
            // The same format string gets its two values in an order that depends on the locale.
            // With score-first order it receives (180, next level); otherwise it receives (next
            // level, 180).
            if (LocaleManager.getInstance().isScoreFirstOrder()) {
                tipsView.setText(Html.fromHtml(getContext().getString(R.string.secret_friend_upgrade_interpolation, differScore, intimacy.getNextlevel())));
            } else {
                tipsView.setText(Html.fromHtml(getContext().getString(R.string.secret_friend_upgrade_interpolation, intimacy.getNextlevel(), differScore)));
            }

            // When getSex() returns 2 the button texts come from getBean(); otherwise they come
            // from getPrice(). A null source clears both texts to empty.
            if( UserLoginInfo.getInstance().getSex() == 2 ){
                if( intimacy.getBean()==null ){
                    videoBtnContent.setText("");
                    audioBtnContent.setText("");
                }
                else {
                    videoBtnContent.setText(intimacy.getBean().getLive_txt());
                    audioBtnContent.setText(intimacy.getBean().getVoice_txt());
                }
            }
            else {
                if( intimacy.getPrice()==null ){
                    videoBtnContent.setText("");
                    audioBtnContent.setText("");
                }
                else {
                    videoBtnContent.setText(intimacy.getPrice().getLive_txt());
                    audioBtnContent.setText(intimacy.getPrice().getVoice_txt());
                }
            }
        }

        whatIsView.setText(getContext().getString(R.string.secret_friend_what_is));
    }

    /**
     * Replaces any earlier listener; the dialog does not dismiss by itself after this click.
     */
    public IntimacyDialog setAudioClickListener(View.OnClickListener onClickListener) {
        audioBtn.setOnClickListener(onClickListener);
        return this;
    }

    public IntimacyDialog setVideoClickListener(View.OnClickListener onClickListener) {
        videoBtn.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Only the close button is routed here; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.dialog_intimacy_close:
                dismiss();
                break;
            default:

                break;
        }
    }


}
