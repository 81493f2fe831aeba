package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltetix.hila.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The one-to-one chat screen: the peer's name, a video call entry and the MessageFragment.
 */
public class P2PMessageActivity extends AppCompatActivity {
    public View videoView;
    private MessageFragment fragment;

    public static void start(Context context, String account, SessionCustomization customization, String nickname, IMMessage anchor, String type) {
        start(context, account, customization, nickname, anchor, type, 0);
    }

    /** toStartType 1 starts an audio call and 2 a video call once the chat has loaded. */
    public static void start(Context context, String account, SessionCustomization customization, String nickname, IMMessage anchor, String type, int toStartType) {
        NimUIKitImpl.startP2PChat(context, account, nickname, anchor, type, toStartType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        String account = getIntent().getStringExtra("account");
        ((TextView) findViewById(R.id.titlebar_title_tv)).setText(UserInfoHelper.getUserDisplayName(account));
        findViewById(R.id.titlebar_cancle_btn).setOnClickListener(v -> onBackPressed());
        videoView = findViewById(R.id.activity_userinfo_video_btn);
        videoView.setOnClickListener(v -> fragment.startAudioVideo(com.zenroro.club.sv.avchat.call.CallType.VIDEO));
        if (savedInstanceState == null) {
            fragment = new MessageFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.message_fragment_container, fragment).commitNow();
        } else {
            fragment = (MessageFragment) getSupportFragmentManager().findFragmentById(R.id.message_fragment_container);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** The actions start their pickers from this activity; their results go to the chat. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    /** Audio plays through the speaker in this screen; nothing to switch. */
    public void setEarIcon() {
    }

    /** The peer takes no calls now: the call entry is dimmed. */
    public void chatStatusChange() {
        videoView.setAlpha(0.4f);
    }

    public void askTruth() {
        fragment.askTruth();
    }
}
