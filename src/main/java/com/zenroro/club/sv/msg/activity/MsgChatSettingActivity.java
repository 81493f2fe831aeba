/*
 * Shows and edits the chat settings for one other user, whose id comes from the "account" intent
 * extra and is sent with every request. onCreate reads the id and the two names from the intent,
 * wires the views, shows the name at once and fetches the six switch states a single time.
 * onResume refetches the profile each time the screen returns to the front, and bindRoomInfo
 * redraws the avatar, names, badges and online state from it. A switch tap flips its flag first;
 * the matching toggle method then reads the new value to choose its URL or type. Row taps lead to
 * the profile, the remark editor (its result returns through onActivityResult), a clear-record
 * dialog and the report screen.
 */
package com.zenroro.club.sv.msg.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.core.ui.realtime.RealtimeTransTip;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.DisturbResponse;
import com.zenroro.club.sv.bean.http.ImSettingsResponse;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.my.activity.ReportActivity;
import com.zenroro.club.sv.my.activity.SetRemarkNameActivity;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.dialog.ClearRecordDialog;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

/**
 * Row taps and the back button go through onClick; the six switches instead get their own lambdas
 * on each MyItemLayout's right image.
 */
public class MsgChatSettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private View backView;

    private RelativeLayout userInfoLayout;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView ageView;
    private TextView levelView;
    private TextView positionView;
    private TextView timeView;

    private LinearLayout nickname2Layout;
    private TextView nickname2View;


    private MyItemLayout disturbItem;//消息免打扰
    private MyItemLayout blackDynamicItem;//拉黑动态
    private MyItemLayout realtimeTransItem;//实时翻译

    private MyItemLayout followItem;
    private MyItemLayout blackItem;

    private MyItemLayout reportItem;
    private MyItemLayout clearRecordItem;

    private MyItemLayout remarkNameItem;
    private MyItemLayout upItem;

    /**
     * Read from the "account" extra, so it is null when the extra is absent; requests send it
     * under different keys (touid, tuid, follow_uid) depending on the endpoint.
     */
    private String targetUid;
    /**
     * Both names start from the intent and are later replaced by the profile reply and by the
     * remark editor's result; refreshNickname decides which one is the main line.
     */
    private String originalName;
    private String remarkName;

    /**
     * These mirror the server's settings from loadImSettings; each stays false until that reply
     * arrives, and each tap inverts it before its request is built.
     */
    private boolean noPushOn;
    private boolean feedOn;
    private boolean translateOn;
    private boolean followOn;
    private boolean blackOn;
    private boolean upOn;

    /**
     * Tags the remark-editor launch so onActivityResult ignores results with any other code.
     */
    private int requestCode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_chatsetting);
        targetUid = getIntent().getStringExtra("account");
        originalName = getIntent().getStringExtra("nickname");
        remarkName = getIntent().getStringExtra("remarkname");
        // initView has to run before refreshNickname because it looks up the name views, so the
        // intent's names show before any network reply.
        initView();
        refreshNickname();

        // The switch states are fetched only here, while the profile is fetched in every onResume.
        loadImSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and after returning from the profile, report or remark screens,
        // so names and the online state are re-read from the server each time.
        loadRoomInfo();
    }

    public void initView() {
        titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText(UserViewUtils.getString4(R.string.chat_settings));
        backView = findViewById(R.id.top_back);
        backView.setOnClickListener(this);

        userInfoLayout = (RelativeLayout) findViewById(R.id.chat_settings_userinfo_layout);
        avatarView = (ImageView) findViewById(R.id.chat_settings_userinfo_photo);
        nicknameView = (TextView) findViewById(R.id.chat_settings_userinfo_nickname);
        nickname2Layout = (LinearLayout) findViewById(R.id.chat_settings_userinfo_nickname2_layout);
        nickname2View = (TextView) findViewById(R.id.chat_settings_userinfo_nickname2);
        ageView = (TextView) findViewById(R.id.chat_settings_userinfo_age);
        levelView = (TextView) findViewById(R.id.chat_settings_userinfo_level);
        positionView = (TextView) findViewById(R.id.chat_settings_userinfo_position);
        timeView = (TextView) findViewById(R.id.chat_settings_userinfo_time);


        disturbItem = (MyItemLayout) findViewById(R.id.chat_settings_disturb);
        blackDynamicItem = (MyItemLayout) findViewById(R.id.chat_settings_black_dynamic);
        realtimeTransItem = (MyItemLayout) findViewById(R.id.chat_settings_realtime_trans);
        followItem = (MyItemLayout) findViewById(R.id.chat_settings_follow);
        blackItem = (MyItemLayout) findViewById(R.id.chat_settings_black);
        reportItem = (MyItemLayout) findViewById(R.id.chat_settings_report);
        clearRecordItem = (MyItemLayout) findViewById(R.id.chat_settings_clear_record);
        remarkNameItem = (MyItemLayout) findViewById(R.id.chat_settings_remarkname);
        upItem = (MyItemLayout) findViewById(R.id.chat_settings_up);

        // Each switch handler works the same way: flip the flag, send the request built from the
        // new value, then redraw the icon straight away without waiting for the reply.
        disturbItem.setRightImgClick(v -> {
            noPushOn = !noPushOn;
            toggleNoPush();
            setItemSwitch(disturbItem, noPushOn);
        });
        blackDynamicItem.setRightImgClick(v -> {
            feedOn = !feedOn;
            toggleBlackFeed();
            setItemSwitch(blackDynamicItem, feedOn);
        });
        realtimeTransItem.setRightImgClick(v -> {
            translateOn = !translateOn;
            toggleTranslate();
            setItemSwitch(realtimeTransItem, translateOn);
        });
        followItem.setRightImgClick(v -> {
            followOn = !followOn;
            toggleFollow();
            setItemSwitch(followItem, followOn);
        });
        blackItem.setRightImgClick(v -> {
            blackOn = !blackOn;
            toggleBlack();
            setItemSwitch(blackItem, blackOn);
        });
        upItem.setRightImgClick(v -> {
            upOn = !upOn;
            toggleUp();
            setItemSwitch(upItem, upOn);
        });

        // These four rows route to onClick, which tells them apart by view id.
        userInfoLayout.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        clearRecordItem.setOnClickListener(this);
        remarkNameItem.setOnClickListener(this);
    }


    /**
     * Only changes the icon; the flags and the server are updated by the callers.
     */
    private void setItemSwitch(MyItemLayout itemView, boolean isOn) {
        itemView.setRightImg(isOn ?
                               getResources().getDrawable(R.drawable.on) : getResources().getDrawable(R.drawable.off));
    }

    /**
     * Profile reply binding: loads the avatar into a circle with default_circle_bg as the
     * placeholder, then replaces both names and the badge, distance and time texts.
     */
    public void bindRoomInfo(ToUserRoomInfoResponse.ToUserRoom room) {
        String avatarUrl = room.getAppface();
        UserViewUtils.loadCircleImage(
                this.getApplicationContext(),
                avatarUrl,
                R.drawable.default_circle_bg,
                this.avatarView);
        // Server names override whatever came in the intent or from the editor, so a remark
        // changed on another screen shows after the next resume.
        originalName = room.getOriginal_name();
        remarkName = room.getRemark_name();
        refreshNickname();

        UserViewUtils.setGenderBadge(ageView, room.getSex(), room.getAge());
        UserViewUtils.setLevelBadgeByGender(levelView, room.getSex(), room.getWealthLevel(), room.getCharmLevel());

        positionView.setText(room.getDistance());
        timeView.setText(room.getTime());

        Resources resources = getResources();
        // onlineflg equal to 1 selects color_07da66; any other value, such as 0, selects gray_99.
        timeView.setTextColor(resources.getColor(room.getOnlineflg() == 1 ? R.color.color_07da66 : R.color.gray_99));
    }

    /**
     * A non-empty remark becomes the main line and the original name moves to the second row; with
     * no remark the original name is the main line and the second row is hidden. When both are
     * empty, nothing changes and the views keep their previous text.
     */
    private void refreshNickname() {
        if (!TextUtils.isEmpty(remarkName)) {
            nicknameView.setText(remarkName);
            nickname2Layout.setVisibility(View.VISIBLE);
            nickname2View.setText(originalName);
        } else if (!TextUtils.isEmpty(originalName)) {
            nickname2Layout.setVisibility(View.GONE);
            nicknameView.setText(originalName);
        }
    }

    /**
     * Sends touid to the profile endpoint; only a result of 1 with non-null data is bound, other
     * results are dropped silently, and a network failure shows a toast.
     */
    private void loadRoomInfo() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("touid", targetUid);
        HttpApi.sendGet(
                DomainConfig.withApiHost("/v1-1/user/space"),
                new RequestParams(params),
                new HttpResponseCallback(ToUserRoomInfoResponse.class) {
                    @Override
                    public void onFailure(Throwable e) {
                        UserViewUtils.showToastRes( R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            ToUserRoomInfoResponse res = (ToUserRoomInfoResponse) response;
                            if (res.getData() != null) {
                                ToUserRoomInfoResponse.ToUserRoom room = res.getData();
                                bindRoomInfo(room);
                            }
                        }
                    }

                });
    }

    /**
     * All six switch rows are hidden before the request so none of them shows an off state that
     * the server has not yet confirmed.
     */
    private void loadImSettings() {
        disturbItem.setVisibility(View.GONE);
        blackDynamicItem.setVisibility(View.GONE);
        realtimeTransItem.setVisibility(View.GONE);
        followItem.setVisibility(View.GONE);
        blackItem.setVisibility(View.GONE);
        upItem.setVisibility(View.GONE);
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", targetUid);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/im/setting"), new RequestParams(params),
            new HttpResponseCallback(ImSettingsResponse.class) {
                @Override
                public void onFailure(Throwable e) {
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    // The rows become visible on any result of 1; if data is null the flags stay
                    // false and the icons are left as they were.
                    if (response.getResult() == 1 && disturbItem != null) {
                        disturbItem.setVisibility(View.VISIBLE);
                        blackDynamicItem.setVisibility(View.VISIBLE);
                        realtimeTransItem.setVisibility(View.VISIBLE);
                        followItem.setVisibility(View.VISIBLE);
                        blackItem.setVisibility(View.VISIBLE);
                        upItem.setVisibility(View.VISIBLE);
                        ImSettingsResponse res = (ImSettingsResponse) response;
                        if (res.getData() != null) {
                            // Each flag is true only when its field equals 1, so a value of 0 or 2
                            // both read as off.
                            noPushOn = res.getData().getIsnopush() == 1;
                            feedOn = res.getData().getIsfeed() == 1;
                            translateOn = res.getData().getIstranslate() == 1;
                            followOn = res.getData().getIsfollow() == 1;
                            blackOn = res.getData().getIsblack() == 1;
                            upOn = res.getData().getIsup() == 1;
                            setItemSwitch(disturbItem, noPushOn);
                            setItemSwitch(blackDynamicItem, feedOn);
                            setItemSwitch(realtimeTransItem, translateOn);
                            setItemSwitch(followItem, followOn);
                            setItemSwitch(blackItem, blackOn);
                            setItemSwitch(upItem, upOn);
                        }
                    }
                }
            });
    }

    /**
     * A true noPushOn after the tap picks the add endpoint, false picks remove.
     */
    private void toggleNoPush() {
        String url = noPushOn ? "/user/add_nopush" : "/user/remove_nopush";
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("touid", targetUid);
        HttpApi.sendGet(DomainConfig.withApiHost(url), new RequestParams(params),
            new HttpResponseCallback(DisturbResponse.class) {

                @Override
                public void onFailure(Throwable e) {
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    if (response.getResult() == 1) {
                        DisturbResponse resp = (DisturbResponse) response;
                        if (resp.getData() != null) {
                            // On success the returned list is handed to
                            // UserLoginInfo.updateNoPush, so the locally held no-push data follows
                            // the server's answer.
                            UserLoginInfo.getInstance().updateNoPush(resp.getData().getList());
                        }

                    }
                }
            });
    }

    /**
     * feedOn true after the tap calls the black endpoint, false calls blackrm; a non-1 result
     * shows the server's message.
     */
    private void toggleBlackFeed() {
        String url = feedOn ? "/feed/users/black" : "/feed/users/blackrm";
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", targetUid);
        HttpApi.sendGet(DomainConfig.withApiHost(url), new RequestParams(params),
            new HttpResponseCallback(HttpBaseResponse.class) {
                @Override
                public void onFailure(Throwable e) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    if (response.getResult() != 1) {
                        UserViewUtils.showToast(response.getMsg());
                    }
                }
            });
    }

    /**
     * The target id goes under follow_uid here; followOn true follows, false cancels.
     */
    private void toggleFollow() {
        String url = followOn ? "/live/fans/follow" : "/live/fans/cancel_follow";
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("follow_uid", targetUid);

        HttpApi.sendGet(DomainConfig.withApiHost(url), new RequestParams(params),
            new HttpResponseCallback(HttpBaseResponse.class) {

                @Override
                public void onFailure(Throwable e) {
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    if (response.getResult() != 1) {
                        UserViewUtils.showToast(response.getMsg());
                    }
                }
            });
    }

    /**
     * One endpoint handles both directions: type "1" when upOn is now true, "0" otherwise.
     */
    private void toggleUp() {
        String url = "/social/friend/up";
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", targetUid);
        params.put("type", upOn ? "1" : "0");
        HttpApi.sendGet(DomainConfig.withApiHost(url), new RequestParams(params),
            new HttpResponseCallback(HttpBaseResponse.class) {

                @Override
                public void onFailure(Throwable e) {
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    // The local up list is changed only after the server returns 1, adding or
                    // removing this target id according to upOn.
                    if (response.getResult() == 1) {
                        if (upOn) {
                            UserLoginInfo.getInstance().addMsgUp(targetUid);
                        } else {
                            UserLoginInfo.getInstance().removeMsgUp(targetUid);
                        }
                    }
                }
            });
    }

    /**
     * Chooses add_black or remove_black from the blackOn value the click handler just set.
     */
    private void toggleBlack() {
        String url = blackOn ? "/user/add_black" : "/user/remove_black";
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("touid", targetUid);
        HttpApi.sendGet(DomainConfig.withApiHost(url), new RequestParams(params),
            new HttpResponseCallback(HttpBaseResponse.class) {
                @Override
                public void onFailure(Throwable e) {
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    // When the server rejects the change, the flag is flipped back and the icon
                    // redrawn, which undoes the click handler's change; a network failure only
                    // shows a toast.
                    if (response.getResult() != 1) {
                        UserViewUtils.showToast(response.getMsg());
                        blackOn = !blackOn;
                        setItemSwitch(blackItem, blackOn);
                    }
                }
            });
    }

    /**
     * Sends type "1" when translateOn is now true, "0" otherwise.
     */
    private void toggleTranslate() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", targetUid);
        params.put("type", translateOn ? "1" : "0");
        HttpApi.sendGet(DomainConfig.withApiHost("/social/friend/translate"), new RequestParams(params),
            new HttpResponseCallback(HttpBaseResponse.class) {

                @Override
                public void onFailure(Throwable e) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    if (response.getResult() != 1) {
                        UserViewUtils.showToast(response.getMsg());
                    } else {
                        // Only a successful switch to on calls
                        // RealtimeTransTip.disableRealtimeTrans(); a successful switch to off does
                        // nothing locally.
                        if (translateOn) {
                            RealtimeTransTip.disableRealtimeTrans();
                        }
                    }
                }
            });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.chat_settings_userinfo_layout:
                // An empty id passes 0; otherwise targetUid is parsed with Integer.valueOf, so it
                // has to be a decimal integer here.
                Navigator.startUserInfo(this, TextUtils.isEmpty(targetUid) ? 0 : Integer.valueOf(targetUid), null);
                break;
            case R.id.chat_settings_remarkname:
                // The editor gets the target id and both current names; its result comes back
                // through onActivityResult matched on requestCode.
                Intent intent = new Intent(MsgChatSettingActivity.this, SetRemarkNameActivity.class);
                intent.putExtra("uid", targetUid);
                intent.putExtra("nickname", originalName);
                intent.putExtra("remarkname", remarkName);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.chat_settings_clear_record:
                new ClearRecordDialog(this, targetUid).show();
                break;
            case R.id.chat_settings_report:
                // Reuses the intent variable declared in the earlier case, since all cases share
                // one switch scope.
                intent = new Intent(this, ReportActivity.class);
                intent.putExtra("touid", targetUid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // If the returned remark is empty, refreshNickname falls back to showing the original
        // nickname.
        if (reqCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            // Only the remark is replaced here; Android calls onResume after this, and that fetch
            // then overwrites both names with the server's values.
            remarkName = data.getStringExtra("remarkname");
            refreshNickname();
        }
    }
}
