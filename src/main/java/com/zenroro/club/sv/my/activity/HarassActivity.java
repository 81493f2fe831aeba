/*
 * Shows anti-harassment switches and keeps each one in step with the server and the local
 * preferences. onCreate reads three flags from the preference store. initView shows either the
 * body rows or the girl rows depending on the user's sex, then paints every icon. onClick flips a
 * flag and sends it to /pushsetting/set through sendSetting. The icon and the stored preference
 * change only when the server answers with result 1; otherwise restoreFlag reverts the in-memory
 * flag, so the next tap retries the same change.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

public class HarassActivity extends BaseActivity implements View.OnClickListener {
    private MyItemLayout newsItem;
    private ImageView nightIcon, girlVideoIcon, girlVoiceIcon, bodyVideoIcon, bodyVoiceIcon;

    /**
     * These hold the value the user last asked for; between a tap and the server reply they can
     * differ from the icon and the stored preference.
     */
    private boolean nightOn, bodyVideoOn, bodyVoiceOn;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harass);
        // Voice and video default to on and night mode to off when nothing is stored yet; these
        // keys must match the ones written in sendSetting.
        bodyVoiceOn= (boolean)UserLoginInfo.getInstance().getSpUtils().get("setting_sppedaudio", true);
        bodyVideoOn= (boolean)UserLoginInfo.getInstance().getSpUtils().get("setting_sppedviedo", true);
        nightOn= (boolean)UserLoginInfo.getInstance().getSpUtils().get("setting_imdnd_night", false);
        initView();
    }

    public void initView() {
        ((TextView) findViewById(R.id.top_title)).setText(UserViewUtils.getString4(R.string.settings_prevent_harass));
        findViewById(R.id.top_back).setOnClickListener(this);
        nightIcon = (ImageView) findViewById(R.id.iv_night_position);
        bodyVoiceIcon = (ImageView) findViewById(R.id.receive_body_voice_position);
        bodyVideoIcon = (ImageView) findViewById(R.id.receive_body_video_position);
        girlVoiceIcon = (ImageView) findViewById(R.id.receive_girl_voice_position);
        girlVideoIcon = (ImageView) findViewById(R.id.receive_girl_video_position);
        nightIcon.setOnClickListener(this);
        bodyVideoIcon.setOnClickListener(this);
        bodyVoiceIcon.setOnClickListener(this);
        girlVideoIcon.setOnClickListener(this);
        girlVoiceIcon.setOnClickListener(this);
        newsItem = (MyItemLayout) findViewById(R.id.settings_news_position);
        newsItem.setOnClickListener(this);


        RelativeLayout ll_body_voice = (RelativeLayout) findViewById(R.id.ll_body_voice);
        RelativeLayout ll_body_video = (RelativeLayout) findViewById(R.id.ll_body_video);
        RelativeLayout ll_girl_voice = (RelativeLayout) findViewById(R.id.ll_girl_voice);
        RelativeLayout ll_girl_video = (RelativeLayout) findViewById(R.id.ll_girl_video);

        // A sex value of 2 keeps the body rows; any other value keeps the girl rows, so only one
        // pair of call switches is shown.
        if (UserLoginInfo.getInstance().getSex() == 2) {
            ll_girl_video.setVisibility(View.GONE);
            ll_girl_voice.setVisibility(View.GONE);
        } else {
            ll_body_video.setVisibility(View.GONE);
            ll_body_voice.setVisibility(View.GONE);
        }


        updateSwitchIcon(bodyVideoIcon, bodyVideoOn);
        updateSwitchIcon(bodyVoiceIcon, bodyVoiceOn);
        // The girl icons read the same flags as the body icons, because both pairs send setting
        // types 8 and 9.
        updateSwitchIcon(girlVideoIcon, bodyVideoOn);
        updateSwitchIcon(girlVoiceIcon, bodyVoiceOn);
        updateSwitchIcon(nightIcon, nightOn);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_night_position:
                nightOn = !nightOn;
                sendSetting(14, nightOn, nightIcon);
                break;
            case R.id.receive_body_voice_position:
                // Each case flips its flag first and sends the new value. Voice rows send type 8,
                // video rows send type 9, and night mode sends type 14.
                bodyVoiceOn = !bodyVoiceOn;
                sendSetting(8, bodyVoiceOn, bodyVoiceIcon);
                break;
            case R.id.receive_girl_voice_position:
                bodyVoiceOn = !bodyVoiceOn;
                sendSetting(8, bodyVoiceOn, girlVoiceIcon);
                break;
            case R.id.receive_body_video_position:
                bodyVideoOn = !bodyVideoOn;
                sendSetting(9, bodyVideoOn, bodyVideoIcon);
                break;
            case R.id.receive_girl_video_position:
                bodyVideoOn = !bodyVideoOn;
                sendSetting(9, bodyVideoOn, girlVideoIcon);
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.settings_news_position:
                startActivity(new Intent(this, StrangerReceiveSettingActivity.class));
                break;
        }

    }


    private void updateSwitchIcon(ImageView iv, boolean on) {
        Drawable drawable = on ? getResources().getDrawable(R.drawable.on) : getResources().getDrawable(R.drawable.off);
        iv.setImageDrawable(drawable);
    }

    /**
     * status is the value that was sent, so negating it puts the flag back to what it held before
     * the tap. For example, a failed attempt to turn voice on leaves bodyVoiceOn false again. The
     * icon is not touched here, because it only changes on success.
     */
    private void restoreFlag(int type, boolean status) {
        if (type == 8) {
            bodyVoiceOn = !status;
        } else if (type == 9) {
            bodyVideoOn = !status;
        } else if (type == 14) {
            nightOn = !status;
        }
    }

    public void sendSetting(final int type, final boolean status, final ImageView icon) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("type", type + "");
        // The status parameter is "0" when the switch is turned on and "1" when it is turned off.
        params.put("status", status ? "0" : "1");
        HttpApi.sendGet(DomainConfig.withApiHost("/pushsetting/set"), new RequestParams(params), new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class) {
            public void onSuccess(HttpBaseResponse res) {
                // Only result 1 counts as success; the icon and the stored preference are then
                // updated together, each type under its own key.
                if(res.getResult()==1){
                    if(type==8){
                        HarassActivity.this.updateSwitchIcon(icon,status);
                        UserLoginInfo.getInstance().getSpUtils().put("setting_sppedaudio",status);
                    }else if(type==9){
                        HarassActivity.this.updateSwitchIcon(icon,status);
                        UserLoginInfo.getInstance().getSpUtils().put("setting_sppedviedo",status);
                    }else if(type==14){
                        HarassActivity.this.updateSwitchIcon(icon,status);
                        UserLoginInfo.getInstance().getSpUtils().put("setting_imdnd_night",status);
                    }

                } else {
                    // Any other result reverts the flag without showing a message, and the icon
                    // stays as it was.
                    HarassActivity.this.restoreFlag(type, status);
                }
            }

            // A network failure shows a toast and restores the flag.
            public void onFailure(Throwable error) {
                HarassActivity.this.restoreFlag(type, status);
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }
}
