/*
 * Routes navigation requests to screens: static helpers build Intents for profile, live-room, web,
 * payment, verification and chat screens, and dispatchJump maps a string route plus an optional
 * param to one of them. Banner, icon and system-message handlers turn their data into calls to
 * dispatchJump or to the web-view helpers. Room entry runs joinRoom (server password check) to
 * enterRoom to startLiveOnActivity, and checkRoomEntry refuses entry while a floating window or a
 * call is active. Several routes fetch server data with HttpApi.sendGet and navigate inside the
 * callback. Many helpers start screens from LoveClubApplication.currentActivity rather than the
 * context they are given.
 */
package com.zenroro.club.sv.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.appfaceauth.activity.AppfaceAuthActivity;
import com.zenroro.club.sv.appfaceauth.activity.AppfaceAuthResultActivity;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.base.ui.activity.SecretFriendActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.bean.BannerRoomInfo;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.MyIcon;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.dynamic.DynamicLoveMsg;
import com.zenroro.club.sv.bean.http.CustomServiceResponse;
import com.zenroro.club.sv.bean.http.HomePageVideoResponse;
import com.zenroro.club.sv.bean.http.MsgSystemOfficiResponse;
import com.zenroro.club.sv.bean.http.VerifyResponse;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.beannew.RoomMsgResponse;
import com.zenroro.club.sv.beannew.RoomMsgSimpleBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.share.dialog.ShareDialog;
import com.zenroro.club.sv.dynamic.activity.DynamicDetailActivity;
import com.zenroro.club.sv.dynamic.activity.DynamicListActivity;
import com.zenroro.club.sv.dynamic.activity.PictureSelectActivity;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.live.LiveRoomUtils;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.activity.CacheWebViewActivity;
import com.zenroro.club.sv.live.activity.H5WebViewActivity;
import com.zenroro.club.sv.live.activity.TransparentH5Activity;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.live.ui.live.LivePrepareActivity;
import com.zenroro.club.sv.live.ui.live.view.LiveMediaType;
import com.zenroro.club.sv.login.activity.RegActivity;
import com.zenroro.club.sv.mission.activity.LiveRequestNewActivity;
import com.zenroro.club.sv.mission.activity.match.MatchVideoActivity;
import com.zenroro.club.sv.msg.activity.ContactListActivity;
import com.zenroro.club.sv.my.activity.AllDetailActivity;
import com.zenroro.club.sv.my.activity.EditUserActivity;
import com.zenroro.club.sv.my.activity.HomePageVideoActivity;
import com.zenroro.club.sv.my.activity.MyGreetingSetActivity;
import com.zenroro.club.sv.my.activity.ReportActivity;
import com.zenroro.club.sv.my.activity.UserDefaultAreaActivity;
import com.zenroro.club.sv.my.activity.UserInfoActivity;
import com.zenroro.club.sv.my.price.PriceSettingActivity;
import com.zenroro.club.sv.my.price.SuperiorGirlActivity;
import com.zenroro.club.sv.newhila.ui.room.manager.RoomUnlockDialog;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.pay.activity.PayDialogActivity;
import com.zenroro.club.sv.payment.PayLauncher;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.shopping.mygoods.MyShopActivity;
import com.zenroro.club.sv.shopping.shop.ShopActivity;
import com.zenroro.club.sv.live.stream.LiveStreamManager;
import com.zenroro.club.core.TabType;
import com.zenroro.club.sv.util.Md5Utils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.SpUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class Navigator {

    /**
     * 跳转个人主页
     */
    public static void startUserInfo(Context mContext, int uid, String app_face) {
        // Passes a null tab type, so no "uinfo_tracking" extra is written and the result matches
        // startUserInfoWithTracking with no tracking.
        startUserInfoWithTracking(mContext, uid, app_face, null);
    }

    /**
     * 从派对跳转个人主页
     */
    public static void startUserInfoFromParty(Context mContext, int uid, String app_face) {
        // Puts the same target-uid and face extras as startUserInfoWithTracking, but adds no
        // tracking value and sets "from_party" to true so the profile screen can tell it was
        // opened from a party.
        Intent intent = new Intent(mContext, UserInfoActivity.class);
        intent.putExtra("touid", uid);
        // The face extra is added only when non-empty, so the profile screen sees the key as
        // absent rather than holding an empty string.
        if (!TextUtils.isEmpty(app_face)) {
            intent.putExtra("webappface", app_face);
        }
        intent.putExtra("from_party", true);
        mContext.startActivity(intent);
    }

    /**
     * Opens UserInfoActivity for uid; when tabType is given its getValue() result is stored under
     * "uinfo_tracking", otherwise that extra is left out.
     */
    public static void startUserInfoWithTracking(Context mContext, int uid, String app_face, TabType tabType) {
        Intent intent = new Intent(mContext, UserInfoActivity.class);
        intent.putExtra("touid", uid);
        if (tabType != null) {
            intent.putExtra("uinfo_tracking", tabType.getValue());
        }
        if (!TextUtils.isEmpty(app_face)) {
            intent.putExtra("webappface", app_face);
        }
        mContext.startActivity(intent);
    }

    /**
     * Dispatches on ty: 0 opens the cached web view, 3 opens the H5 view with its top bar, 10
     * opens the H5 view with the "get" flag, and 4 branches further on the banner's ctype; any
     * other ty does nothing. Each branch calls mContext.get() at the moment of use, so the Context
     * must still be alive.
     */
    public static void handleBannerClick(WeakReference<Context> mContext, Banner banner, int ty) {
        BannerRoomInfo roominfo = banner.getRoominfo();
        if (ty == 0) {
            Navigator.openCacheWebView(mContext.get(), banner.getTitle(), roominfo.getUrl());
        } else if (ty == 3) {
            Navigator.openWebView(mContext.get(), banner.getTitle(), roominfo.getUrl());
        } else if (ty == 10) {
            Navigator.openWebViewGet(mContext.get(), banner.getTitle(), roominfo.getUrl(), true);
        } else if (ty == 4) {
            if (banner.getCtype() == 2) {
                // ctype 2 treats the room info's tuid as a user id; Integer.valueOf throws
                // NumberFormatException if the text is not a decimal integer.
                Navigator.startUserInfo(mContext.get(), Integer.valueOf(banner.getRoominfo().getTuid()), null);
            } else if (banner.getCtype() == 4) {
                // ctype 4 treats the url field as a route name: two fixed names map to the rank
                // page and the task route, any value ending in ".apk" is passed to dispatchJump as
                // "download_file" with the full URL as param, and anything else goes to
                // dispatchJump with the banner's own param.
                if ("app_rank".equals(roominfo.getUrl())) {
                    openH5WebView(mContext.get(), "", UserLoginInfo.getInstance().getNewrank_url(), false, true);
                } else if ("app_task".equals(roominfo.getUrl())) {
                    Navigator.dispatchJump(mContext, "task", null);
                } else if (roominfo.getUrl().endsWith(".apk")) {
                    Navigator.dispatchJump(mContext, "download_file", roominfo.getUrl());
                } else {
                    Navigator.dispatchJump(mContext, roominfo.getUrl(), roominfo.getParam());
                }
            } else if (banner.getCtype() == 5) {
                // ctype 5 hands the URL to whichever installed app handles ACTION_VIEW for it, for
                // example a browser for an http link.
                Uri uri = Uri.parse(roominfo.getUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                mContext.get().startActivity(it);
            } else if (banner.getCtype() == 6) {
                Uri uri = Uri.parse("market://details?id=" + roominfo.getUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    mContext.get().startActivity(it);
                } catch (ActivityNotFoundException e) {
                    UserViewUtils.showToastRes(R.string.market_not_installed);
                }
            }
        }
    }

    /**
     * 进入直播间前的判断，返回是否可进入；不可进入时提示原因
     */
    public static boolean checkRoomEntry(int intentType) {
        // The floating-window message is the default; it is swapped for the chat message only when
        // the refusal comes from an active call state rather than from a floating view.
        String message = UserViewUtils.getString4(R.string.float_window_msg);
        boolean ret = true;
        String chatMsg = UserViewUtils.getString4(R.string.chat_msg);
        // In every branch the floating-view test comes first, so when both a floating view and a
        // call exist the floating-window message wins. Type 2 is the only listed type that does
        // not call leaveFloatRoom first.
        if (intentType == 2) {
            if (P2pAvChatManager.getInstance().getFloatingView() != null || LiveStreamManager.getInstance().getFloatingView() != null) {
                ret = false;
            } else if (P2pAvChatManager.getInstance().hasCallState()) {
                ret = false;
                message = chatMsg;
            }
        } else if (intentType == 1) {
            // leaveFloatRoom runs before the checks, so for types 1, 3, 4, 5 and 6 the floating
            // room is left even when entry is then refused.
            AgoraManager.getInstance().leaveFloatRoom();
            if (P2pAvChatManager.getInstance().getFloatingView() != null || LiveStreamManager.getInstance().getFloatingView() != null) {
                ret = false;
            } else if (P2pAvChatManager.getInstance().hasCallState()) {
                ret = false;
                message = chatMsg;
            }
        } else if (intentType == 3) {
            AgoraManager.getInstance().leaveFloatRoom();
            // Types 3 and 5 ignore the live-stream floating view and only look at the P2P floating
            // view and call state.
            if (P2pAvChatManager.getInstance().getFloatingView() != null) {
                ret = false;
            } else if (P2pAvChatManager.getInstance().hasCallState()) {
                ret = false;
                message = chatMsg;
            }
        } else if (intentType == 4) {
            AgoraManager.getInstance().leaveFloatRoom();
            if (P2pAvChatManager.getInstance().getFloatingView() != null || LiveStreamManager.getInstance().getFloatingView() != null) {
                ret = false;
            } else if (P2pAvChatManager.getInstance().hasCallState()) {
                ret = false;
                message = chatMsg;
            }
        } else if (intentType == 5) {
            AgoraManager.getInstance().leaveFloatRoom();
            if (P2pAvChatManager.getInstance().getFloatingView() != null) {
                ret = false;
            } else if (P2pAvChatManager.getInstance().hasCallState()) {
                ret = false;
                message = chatMsg;
            }
        } else if (intentType == 6) {
            AgoraManager.getInstance().leaveFloatRoom();
            // Type 6 blocks on a P2P floating view only when it is a video call, and does not
            // check call state, so an audio call or an ongoing call without a floating view lets
            // entry proceed.
            if ((P2pAvChatManager.getInstance().isVideoCall() && P2pAvChatManager.getInstance().getFloatingView() != null) || LiveStreamManager.getInstance().getFloatingView() != null) {
                ret = false;
            }
        } else {
            // Any unlisted type also checks RoomInfoCache's floating window, and unlike types 1
            // and 3 to 6 it does not leave the floating room.
            if (P2pAvChatManager.getInstance().getFloatingView() != null || LiveStreamManager.getInstance().getFloatingView() != null || RoomInfoCache.getInstance().getFloatingWindowView() != null) {
                ret = false;
            } else if (P2pAvChatManager.getInstance().hasCallState()) {
                ret = false;
                message = chatMsg;
            }
        }

        // One toast shows the chosen message. Example: intentType 2, no floating views,
        // hasCallState() true gives ret false and a toast with chatMsg, and the caller returns
        // without starting a room.
        if (!ret) {
            UserViewUtils.showToast(message);
        }
        return ret;
    }

    /**
     * Asks the server for the user's home-page video data and, depending on the result code, opens
     * the video screen, shows a verification prompt, or toasts the server message.
     */
    private static void openHomePageVideo(final WeakReference<Context> mContext) {
        // Drops a repeated tap inside DoubleUtils' fast-click window, so two requests and two
        // screens are not started.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/account/homePageVideo"),
                new RequestParams(params),
                new HttpResponseCallback(HomePageVideoResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        final HomePageVideoResponse videoResponse = (HomePageVideoResponse) response;
                        // Result 1 with data opens HomePageVideoActivity and passes the data
                        // object as the "data" extra.
                        if (response.getResult() == 1 && videoResponse.getData() != null) {
                            Intent intent = new Intent(mContext.get(), HomePageVideoActivity.class);
                            intent.putExtra("data", videoResponse.getData());
                            mContext.get().startActivity(intent);

                        } else if (videoResponse.getResult() == 400041) {
                            final CommonDialog dialog = new CommonDialog(mContext.get());
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setMessage(videoResponse.getMsg());
                            dialog.setPositiveButton(UserViewUtils.getString4(R.string.to_verify), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = null;
                                    // A realpersonverify of 2 goes to the auth result screen; any
                                    // other value opens the auth screen with realpersoncomplete.
                                    // openRealPersonVerify also routes 1 to the result screen.
                                    if (videoResponse.getData().getRealpersonverify() == 2) {
                                        intent = new Intent(mContext.get(), AppfaceAuthResultActivity.class);
                                    } else {
                                        intent = new Intent(mContext.get(), AppfaceAuthActivity.class);
                                        intent.putExtra("realpersoncomplete", videoResponse.getData().getRealpersoncomplete());
                                    }
                                    mContext.get().startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            // Any other result just toasts the server's message.
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });

    }

    /**
     * Fetches the target user's space info only to get a nickname, then opens a P2P chat with
     * touid and that nickname.
     */
    private static void openUserSpace(final WeakReference<Context> mContext, final String touid) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("touid", touid);
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/user/space"),
                new RequestParams(params),
                new HttpResponseCallback(ToUserRoomInfoResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // A non-1 result or missing data ends here with no toast and no chat.
                        if (response.getResult() == 1) {
                            ToUserRoomInfoResponse ar = (ToUserRoomInfoResponse) response;
                            if (ar.getData() != null) {
                                SessionHelper.startP2pChat(mContext.get(), touid, null, ar.getData().getNickname());
                            }

                        }
                    }
                });
    }

    /**
     * Asks the server for the user's verification state and opens either the auth result screen or
     * the auth screen from it.
     */
    private static void openRealPersonVerify(final WeakReference<Context> mContext) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/user/verify"),
                new RequestParams(params),
                new HttpResponseCallback(VerifyResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            VerifyResponse ar = (VerifyResponse) response;
                            if (ar.getData() != null) {
                                // The completion status is saved in UserSession before navigating,
                                // so other screens can read the updated status.
                                UserSession.getInstance().setRealPersonStatus(ar.getData().getRealpersoncomplete());
                                // A realpersonverify of 1 or 2 goes to the result screen; every
                                // other value starts the auth flow and passes realpersoncomplete
                                // along.
                                if (ar.getData().getRealpersonverify() == 1 || ar.getData().getRealpersonverify() == 2) {
                                    Intent intent = new Intent(mContext.get(), AppfaceAuthResultActivity.class);
                                    mContext.get().startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext.get(), AppfaceAuthActivity.class);
                                    intent.putExtra("realpersoncomplete", ar.getData().getRealpersoncomplete());
                                    mContext.get().startActivity(intent);
                                }
                            }

                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });
    }


    /**
     * An icon carrying a prebuilt Intent is started as-is and its type fields are ignored.
     */
    public static void handleIconClick(final Context mContext, final MyIcon icon) {
        if (icon.getIntent() != null) {
            mContext.startActivity(icon.getIntent());
        } else {
            // page_type "task" matches case-insensitively and goes to the "page_task" route with
            // the icon's uri param, then logs an analytics event.
            if ("task".equalsIgnoreCase(icon.getPage_type())) {
                Navigator.dispatchJump(new WeakReference<Context>(mContext), "page_task", icon.getUri_param());
                Analytics.onEvent("analy_task_center");
            } else if (!"invite".equals(icon.getUri_type())) {
                if ("close_friend".equals(icon.getUri_type())) {
                    mContext.startActivity(new Intent(mContext, SecretFriendActivity.class));
                    // After opening the close-friend screen, the "sweet_friend_point_appface"
                    // setting in "file_settings" is overwritten with an empty string.
                    SpUtils.getInstance(mContext, "file_settings").put("sweet_friend_point_appface", "");
                } else {
                    Navigator.dispatchJump(new WeakReference<Context>(mContext), icon.getUri_type(), icon.getUri_param());
                }
            }
        }
    }

    public static void startCreateRoom(WeakReference<Context> mContext, String from, LiveMediaType liveMediaType) {
        // Gated with type 2, which does not leave the floating room; a refusal has already shown a
        // toast.
        if (!checkRoomEntry(2)) {
            return;
        }

        Intent intent = new Intent(mContext.get(), LiveOnActivity.class);

        intent.putExtra("intent_type", 2);
        intent.putExtra("create-room", true);
        // liveMediaType must be non-null because getType() is called on it.
        intent.putExtra("room_live_type", liveMediaType.getType());
        // An empty Bundle takes the "hall_master_bundle" slot that startLiveOnActivity fills with
        // room data, since a new room has none.
        intent.putExtra("hall_master_bundle", new Bundle());
        if (from != null) {
            intent.putExtra("from", from);
        }
        mContext.get().startActivity(intent);
    }

    public static void startLivePrepare(WeakReference<Context> mContext) {

        if (!checkRoomEntry(2)) {
            return;
        }

        // Starts room preparation as owner; room-owner-id is the logged-in uid turned into a
        // String, e.g. 1001 becomes "1001". The "app_live" route in dispatchJump builds the same
        // extras.
        Intent intent = new Intent(mContext.get(), com.zenroro.club.sv.live.ui.live.LivePrepareActivity.class);
        intent.putExtra("is-room-owner", true);
        intent.putExtra("create-room", true);
        intent.putExtra("room-owner-id", "" + UserLoginInfo.getInstance().getUid());
        intent.putExtra("intent_type", 2);
        mContext.get().startActivity(intent);

    }

    public static void openDynamicDetail(int fromType, Dynamic mData, int position) {
        // Uses the current foreground activity, not a caller's context, and returns when that
        // activity is already the detail screen, so detail screens do not stack.
        Activity currentActivity = LoveClubApplication.currentActivity;
        if (currentActivity.getClass().equals(DynamicDetailActivity.class)) {
            return;
        }

        // A DynamicLoveMsg is replaced by a plain Dynamic copying only id, uid, type, video,
        // images and (when set) from; other fields are not carried over.
        if (mData instanceof DynamicLoveMsg) {
            Dynamic mDynamicItem = new Dynamic();
            mDynamicItem.setDynamic_id(mData.getDynamic_id());
            mDynamicItem.setUid(mData.getUid());
            mDynamicItem.setType(mData.getType());
            mDynamicItem.setVideo(mData.getVideo());
            mDynamicItem.setImgs(mData.getImgs());
            if (mData.getFrom() != null) {
                mDynamicItem.setFrom(mData.getFrom());
            }

            mData = mDynamicItem;
        }
        Intent intent = new Intent(currentActivity, DynamicDetailActivity.class);
        intent.putExtra("dynamic", mData);
        intent.putExtra("position", position);
        intent.putExtra("type", fromType);
        // Android delivers no result for a negative request code, so -1 makes this behave like
        // startActivity; openDynamicDetailForResult uses 103 to get a result.
        currentActivity.startActivityForResult(intent, -1);
        // The slide-in transition is applied to the activity that started the detail screen, right
        // after the start call.
        ActivityTransitions.slideInFromRight(currentActivity);
    }

    public static Intent getHomeIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * 加入房间
     */
    public static void joinRoom(final WeakReference<Context> mContext, final HallMasterData data, final boolean fromWindow) {
        // The lock prefix is read from the user's settings before the request, default "", and is
        // later prepended to the typed password before hashing.
        final String lockPrefix = (String) UserLoginInfo.getInstance().getSpUtils().get("join_in_lock_room", "");
        //判断用户房间有无密码
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", data.getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/Room/getSimpleRoomInfo"), new RequestParams(params), new HttpResponseCallback(RoomMsgResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A non-1 result from the room lookup ends here with no message.
                if (response.getResult() == 1) {
                    final RoomMsgSimpleBean bean = ((RoomMsgResponse) response).getData();
                    //是房主  或者  无密码
                    if (String.valueOf(bean.getRoomid()).equals(UserLoginInfo.getInstance().getUid() + "") || TextUtils.isEmpty(bean.getPassword())) {
                        enterRoom(mContext, data, fromWindow);
                    } else {
                        RoomUnlockDialog dialog = new RoomUnlockDialog(mContext.get(), new RoomUnlockDialog.OnUnLockListener() {
                            @Override
                            public void onUnlock(String key, String pwd) {
                                try {
                                    // Example: prefix "p" and input "1234" hash md5("p1234"); if
                                    // that equals the server's password string, the hash is stored
                                    // on data so startLiveOnActivity sends it as "pwdRoom".
                                    String input_key = lockPrefix + pwd;
                                    String input_password = Md5Utils.md5(input_key);
                                    if (input_password.equals(bean.getPassword())) {
                                        data.setPassword(input_password);
                                        enterRoom(mContext, data, fromWindow);
                                    } else {
                                        UserViewUtils.showToast(mContext.get().getResources().getString(R.string.hila_psderror));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        dialog.showDialog();
                    }
                }
            }
        });
    }

    public static void startLiveOnActivity(WeakReference<Context> mContext, HallMasterData data, boolean fromWindow, String from) {


        // Same type-2 gate as creating a room; when refused, no room screen starts.
        if (!checkRoomEntry(2)) {
            return;
        }

        Intent intent = new Intent(mContext.get(), LiveOnActivity.class);
        Bundle bundle = new Bundle();
        // The room data travels as a Serializable inside a Bundle under "hall_master_bundle", the
        // same key startCreateRoom fills with an empty Bundle.
        bundle.putSerializable("hall_master_data", data);
        intent.putExtra("hall_master_bundle", bundle);
        intent.putExtra("fromWindow", fromWindow);
        intent.putExtra("pwdRoom", data.getPassword());
        intent.putExtra("room_live_type", data != null ? data.getLive_type() : 1);
        if (from != null) {
            intent.putExtra("from", from);
        }
        // A Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, otherwise Android throws
        // when starting an activity from it.
        if (!(mContext.get() instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.get().startActivity(intent);
    }

    public static void enterRoom(WeakReference<Context> mContext, HallMasterData data, boolean fromWindow) {
        // Returns silently when no reference is given or the Context has been collected.
        if (mContext == null || mContext.get() == null) {
            return;
        }
        String from = null;
        // Only window-launched entries get a from value of "3"; others pass null, so
        // startLiveOnActivity writes no "from" extra.
        if (fromWindow) {
            from = "3";
        }
        // When a room is already cached, a matching room id (case-insensitive) restarts that
        // room's player instead of opening a new screen; a different id logs out of the cached
        // floating room before starting the new one.
        if (!TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomid())) {
            if (RoomInfoCache.getInstance().getRoomid().equalsIgnoreCase(data.getRoomid())) {
                if (data != null) {
                    RoomInfoCache.getInstance().onRestartRoomPlayerActivity(mContext, data);
                } else {
                    RoomInfoCache.getInstance().onRestartRoomPlayerActivity(mContext);
                }
                return;
            } else {
                RoomInfoCache.getInstance().logoutFloatRoom();
            }
        }
        startLiveOnActivity(mContext, data, fromWindow, from);
    }

    /**
     * 系统消息跳转：
     * 300 按 url 跳转页面，302 打开 H5 链接
     */
    public static void handleSystemMessage(WeakReference<Context> mContext, MsgSystemOfficiResponse.MsgSystem msg) {
        // A null message or empty URL does nothing.
        if (msg == null) return;
        if (TextUtils.isEmpty(msg.getUrl())) return;

        Intent intent = null;
        // For cat 300 the URL is a fixed page name; any unknown name falls through to dispatchJump
        // with the message's value as param.
        if (msg.getCat() == 300) {
            if (msg.getUrl().equals("app_faceEdit")) {
                intent = new Intent(mContext.get(), EditUserActivity.class);
            } else if (msg.getUrl().equals("app_task")) {
                // This branch navigates through dispatchJump and leaves intent null, so the final
                // start below is skipped.
                Navigator.dispatchJump(mContext, "task", null);
            } else if (msg.getUrl().equals("app_walletRecord")) {
                intent = new Intent(mContext.get(), AllDetailActivity.class);
            } else if (msg.getUrl().equals("app_shoolCenter")) {
                intent = new Intent(mContext.get(), H5WebViewActivity.class);
                intent.putExtra("title", UserViewUtils.getString4(R.string.my_level));
                // The level page URL is built from the API host and passed under the shared URL
                // key "hall_master_data".
                intent.putExtra("hall_master_data", DomainConfig.withApiHost("/event/jump/mylevel"));
            } else if (msg.getUrl().equals("sweet_circle")) {
                intent = new Intent(mContext.get(), DynamicListActivity.class);
                // Opening the dynamics list also overwrites the "dynamic_point_appface" setting
                // with an empty string.
                SpUtils.getInstance(mContext.get(), "file_settings").put("dynamic_point_appface", "");
            } else if (msg.getUrl().equals("autosayhi")) {
                intent = new Intent(mContext.get(), MyGreetingSetActivity.class);
            } else {
                Navigator.dispatchJump(mContext, msg.getUrl(), msg.getValue());
            }
        } else if (msg.getCat() == 302) {
            // For cat 302 the URL itself is opened in the H5 view with the message title; other
            // cat values start nothing.
            intent = new Intent(mContext.get(), H5WebViewActivity.class);
            intent.putExtra("hall_master_data", msg.getUrl());
            intent.putExtra("title", msg.getTitle());
        }
        if (intent != null) mContext.get().startActivity(intent);

    }


    /**
     * Each route either starts its screen and returns early, or sets intent, which the end of the
     * method starts. An unmatched url leaves intent null and nothing happens.
     */
    public static void dispatchJump(WeakReference<Context> mContext, String url, String param) {
        if (TextUtils.isEmpty(url)) return;

        Intent intent = null;
        if ("request_live".equals(url)) {
            intent = new Intent(mContext.get(), LiveRequestNewActivity.class);
        } else if ("create_dynamic".equals(url)) {
            // "create_dynamic" lands on HomeActivity with jump_key "match".
            intent = new Intent(mContext.get(), HomeActivity.class);
            // While the user is broadcasting, the jump waits for the exit dialog: onConfirm adds
            // the jump key and starts the screen, cancel does nothing, and the return skips the
            // normal start.
            if (LiveRoomUtils.isUserBroadcasting()) {

                final Intent finalIntent = intent;
                LiveRoomUtils.showExitDialog(mContext, new LiveRoomUtils.ExitCallback() {
                    @Override
                    public void onConfirm() {
                        finalIntent.putExtra("jump_key", "match");
                        mContext.get().startActivity(finalIntent);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                return;
            } else {
                intent.putExtra("jump_key", "match");
            }
        } else if ("daily_award".equals(url)) {
            // "daily_award" treats param as the page URL for the bottom-sliding cached web view.
            openCacheWebViewDialog(mContext.get(), "", param);
            return;
        } else if ("magic_mall".equals(url)) {
            intent = new Intent(mContext.get(), ShopActivity.class);
            // An empty page type defaults to the string "0"; "my_shops" below does the same.
            if (TextUtils.isEmpty(param)) {
                param = "0";
            }

            intent.putExtra("pageType", param);
        } //店铺管理
        else if ("my_shops".equals(url)) {
            intent = new Intent(mContext.get(), MyShopActivity.class);
            if (TextUtils.isEmpty(param)) {
                param = "0";
            }
            intent.putExtra("pageType", param);
        } else if ("shareApp".equals(url)) {

            // The param must split on '@' into at least two non-empty parts, e.g. "x@y" gives "x"
            // and "y"; parts after the second are ignored, and anything shorter returns with no
            // dialog.
            final String[] strs = param.split("@");
            if (strs.length < 2 || TextUtils.isEmpty(strs[0]) || TextUtils.isEmpty(strs[1])) {
                return;
            }

            // The share dialog is built on the main thread with the current foreground activity;
            // its share callback is an empty implementation.
            AppExecutor.runOnMain(new Runnable() {
                @Override
                public void run() {
                    final ShareDialog shareDialog = new ShareDialog(LoveClubApplication.currentActivity, strs[0], strs[1]);
                    shareDialog.show();
                    shareDialog.setShareListener(new ShareDialog.ShareCallback() {
                    });
                }
            });
            return;
        } else if ("jump_activity".equals(url)) {//跳转任意页面，目标类名在 param 中
            // param is taken as a full class name; the ComponentName takes its package from the
            // current activity, and the screen is started from mContext.
            ComponentName cn = new ComponentName(LoveClubApplication.currentActivity, param);
            Intent intent1 = new Intent();
            intent1.setComponent(cn);
            mContext.get().startActivity(intent1);
            return;
        } else if ("invitation".equals(url)) {
            openH5WebView(mContext.get(), "", param, false, true);
            return;
        } else if ("party_tab".equals(url)) {
            intent = new Intent(mContext.get(), HomeActivity.class);
            if (LiveRoomUtils.isUserBroadcasting()) {

                final Intent finalIntent = intent;
                LiveRoomUtils.showExitDialog(mContext, new LiveRoomUtils.ExitCallback() {
                    @Override
                    public void onConfirm() {
                        finalIntent.putExtra("jump_key", "party_tab");
                        mContext.get().startActivity(finalIntent);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                return;
            } else {
                intent.putExtra("jump_key", "party_tab");
            }

        } else if ("live_or_tab".equals(url)) {
            // With no param this opens the home party tab like "party_tab"; with a param the value
            // is treated as a room id and joined through joinRoom from the current activity.
            if (TextUtils.isEmpty(param)) {
                intent = new Intent(mContext.get(), HomeActivity.class);
                if (LiveRoomUtils.isUserBroadcasting()) {

                    final Intent finalIntent = intent;
                    LiveRoomUtils.showExitDialog(mContext, new LiveRoomUtils.ExitCallback() {
                        @Override
                        public void onConfirm() {
                            finalIntent.putExtra("jump_key", "party_tab");
                            mContext.get().startActivity(finalIntent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                    return;
                } else {
                    intent.putExtra("jump_key", "party_tab");
                }
            } else {
                HallMasterData data = new HallMasterData();
                data.setRoomid(param);
                joinRoom(new WeakReference<>(LoveClubApplication.currentActivity), data, false);
                return;
            }
        } else if ("live".equals(url)) {
            // "live" needs a room id in param and goes through joinRoom's password check.
            if (TextUtils.isEmpty(param)) return;

            HallMasterData data = new HallMasterData();
            data.setRoomid(param);
            joinRoom(new WeakReference<>(LoveClubApplication.currentActivity), data, false);
            return;
        } else if ("app_live".equals(url)) {
            Intent liveIntent = new Intent(mContext.get(), LivePrepareActivity.class);
            liveIntent.putExtra("is-room-owner", true);
            liveIntent.putExtra("create-room", true);
            liveIntent.putExtra("room-owner-id", "" + UserLoginInfo.getInstance().getUid());
            liveIntent.putExtra("intent_type", 2);
            mContext.get().startActivity(liveIntent);
            return;
        } else if ("userdynamic".equals(url)) {
            intent = new Intent(mContext.get(), DynamicDetailActivity.class);
            // Concatenating with "" makes the extra a String; a null param becomes the text
            // "null".
            param = "" + param;
            intent.putExtra("dynamic_id", param);

        } else if ("price_setting".equals(url)) {
            intent = new Intent(mContext.get(), PriceSettingActivity.class);
        } else if ("superior_verify".equals(url)) {
            intent = new Intent(mContext.get(), SuperiorGirlActivity.class);

        } else if ("imchat_audio".equals(url)) {
            // The param is split on commas and needs two non-empty parts, e.g. "123,abc" starts an
            // audio chat with "123" and "abc"; otherwise this falls back to the home recommend
            // tab.
            String[] strs = param.split(",");
            if (strs.length > 1 && !TextUtils.isEmpty(strs[0]) && !TextUtils.isEmpty(strs[1])) {
                SessionHelper.startP2pChatWithParams(mContext.get(), strs[0], null, strs[1], CallType.AUDIO);
                return;
            }

            intent = new Intent(mContext.get(), HomeActivity.class);
            if (!LiveRoomUtils.isUserBroadcasting()) {
                intent.putExtra("jump_key", "recommend");
            } else {
                final Intent finalIntent = intent;
                LiveRoomUtils.showExitDialog(mContext, new LiveRoomUtils.ExitCallback() {
                    @Override
                    public void onConfirm() {
                        finalIntent.putExtra("jump_key", "recommend");
                        mContext.get().startActivity(finalIntent);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                return;
            }
        } else if ("imchat".equals(url)) {
            //单聊
            if (!TextUtils.isEmpty(param)) {
                // A non-empty param is a user id; openUserSpace fetches the nickname before
                // opening the chat. Without one the home messages tab opens.
                openUserSpace(mContext, param);
                return;
            }

            intent = new Intent(mContext.get(), HomeActivity.class);
            if (!LiveRoomUtils.isUserBroadcasting()) {
                intent.putExtra("jump_key", "msg");
            } else {
                final Intent finalIntent = intent;
                LiveRoomUtils.showExitDialog(mContext, new LiveRoomUtils.ExitCallback() {
                    @Override
                    public void onConfirm() {
                        finalIntent.putExtra("jump_key", "msg");
                        mContext.get().startActivity(finalIntent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                return;
            }
        } else if ("imchat_video".equals(url)) {
            // Same two-part comma format as "imchat_audio", but starts a video chat.
            String[] strs = param.split(",");
            if (strs.length > 1 && !TextUtils.isEmpty(strs[0]) && !TextUtils.isEmpty(strs[1])) {
                SessionHelper.startP2pChatWithParams(mContext.get(), strs[0], null, strs[1], CallType.VIDEO);
                return;
            }

            intent = new Intent(mContext.get(), HomeActivity.class);
            if (!LiveRoomUtils.isUserBroadcasting()) {
                intent.putExtra("jump_key", "recommend");
            } else {
                final Intent finalIntent = intent;
                LiveRoomUtils.showExitDialog(mContext, new LiveRoomUtils.ExitCallback() {
                    @Override
                    public void onConfirm() {
                        finalIntent.putExtra("jump_key", "recommend");
                        mContext.get().startActivity(finalIntent);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                return;
            }
        } else if ("rank".equals(url)) {
            openH5WebView(mContext.get(), "", UserLoginInfo.getInstance().getNewrank_url(), false, true);
            return;
        } else if ("userinfo".equals(url)) {
            // param must be a decimal integer; Integer.valueOf throws NumberFormatException
            // otherwise.
            startUserInfo(mContext.get(), Integer.valueOf(param), null);
            return;
        } else if ("imchat_msg".equals(url)) {
            intent = new Intent(mContext.get(), HomeActivity.class);
            if (LiveRoomUtils.isUserBroadcasting()) {

                final Intent finalIntent = intent;
                LiveRoomUtils.showExitDialog(mContext, new LiveRoomUtils.ExitCallback() {
                    @Override
                    public void onConfirm() {
                        finalIntent.putExtra("jump_key", "msg");
                        mContext.get().startActivity(finalIntent);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                return;
            } else {
                intent.putExtra("jump_key", "msg");
            }
        } else if ("page_ranking".equals(url) || "page_task".equals(url)) {
            openH5WebView(mContext.get(), "", param, false, true);
            return;
        } else if ("webview".equals(url)) {
            openWebView(mContext.get(), UserViewUtils.getString4(R.string.details), param);
            return;
        } else if ("webviewget".equals(url)) {
            openWebViewGet(mContext.get(), "", param, true);
            return;
        } else if ("jump_contact".equals(url)) {
            intent = new Intent(mContext.get(), ContactListActivity.class);

        }else if("my_wallet".equals(url)){
            intent = new Intent(mContext.get(), PayActivity.class);
        } else if ("full_webview".equals(url)) {
            openFullWebView(mContext.get(), UserViewUtils.getString4(R.string.details), param);
            return;
        } else if ("webview_transparent".equals(url)) {
            openTransparentWebView(mContext.get(), "", param, false);
            return;
        } else if ("walletrecord".equals(url)) {
            intent = new Intent(mContext.get(), AllDetailActivity.class);

        } else if ("task".equals(url)) {
            // "task" ignores param and opens a fixed task path on the API host.
            openH5WebView(mContext.get(), "", DomainConfig.withApiHost("/event/jump/task"), false, true);
            return;
        } else if ("pay".equals(url) || "app_pay".equals(url)) {
            // A non-empty param becomes an int "tab" extra, e.g. "2" gives tab 2; PayLauncher
            // decides which payment screen to open.
            Intent intentR = null;
            intentR = new Intent();
            if (!TextUtils.isEmpty(param))
                intentR.putExtra("tab", Integer.valueOf(param));
            PayLauncher.startDefaultPay(mContext.get(), intentR);
            return;
        } else if ("useredit".equals(url)) {
            intent = new Intent(mContext.get(), EditUserActivity.class);
        } else if ("bind_phone".equals(url)) {
            intent = new Intent(mContext.get(), RegActivity.class);
            intent.putExtra("bind", true);
        } else if ("ext_browser".equals(url)) {
            // param is opened as a URI by whichever app handles ACTION_VIEW for it.
            Uri uri = Uri.parse(param);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            mContext.get().startActivity(it);
            return;
        } else if ("ext_market".equals(url)) {
            // Same store lookup as banner ctype 6: param is a package name, and a missing store
            // app gives a toast instead of a crash.
            Uri uri = Uri.parse("market://details?id=" + param);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mContext.get().startActivity(it);
            } catch (ActivityNotFoundException e) {
                UserViewUtils.showToastRes(R.string.market_not_installed);
            }
            return;
        } else if ("dynamic".equals(url)) {
            // "dynamic" recurses once into the "recommend" route.
            dispatchJump(mContext, "recommend", null);
            return;
        } else if ("match".equals(url)) {
            intent = new Intent(mContext.get(), MatchVideoActivity.class);
        } else if ("recommend".equals(url)) {
            intent = new Intent(mContext.get(), HomeActivity.class);
            if (LiveRoomUtils.isUserBroadcasting()) {

                final Intent finalIntent = intent;
                LiveRoomUtils.showExitDialog(mContext, new LiveRoomUtils.ExitCallback() {
                    @Override
                    public void onConfirm() {
                        finalIntent.putExtra("jump_key", "recommend");
                        mContext.get().startActivity(finalIntent);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                return;
            } else {
                intent.putExtra("jump_key", "recommend");
            }
        } else if ("usercenter".equals(url)) {
            // "usercenter" lands on HomeActivity with jump_key "my", deferred behind the exit
            // dialog while broadcasting.
            intent = new Intent(mContext.get(), HomeActivity.class);
            if (LiveRoomUtils.isUserBroadcasting()) {

                final Intent finalIntent = intent;
                LiveRoomUtils.showExitDialog(mContext, new LiveRoomUtils.ExitCallback() {
                    @Override
                    public void onConfirm() {
                        finalIntent.putExtra("jump_key", "my");
                        mContext.get().startActivity(finalIntent);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                return;
            } else {
                intent.putExtra("jump_key", "my");
            }
        } else if ("gmatch".equals(url)) {
            LiveStreamManager.getInstance().toggleMatch();
            return;
        } else if ("pay_dialog".equals(url)) {
            openPayDialog();
            return;
        } else if ("appface_auth".equals(url)) {
            // Without a param the server's verification state picks the screen; with one, param is
            // parsed as the int realpersoncomplete for the auth screen.
            if (TextUtils.isEmpty(param)) {
                openRealPersonVerify(mContext);
                return;
            } else {
                intent = new Intent(mContext.get(), AppfaceAuthActivity.class);
                intent.putExtra("realpersoncomplete", Integer.valueOf(param));
            }
        } else if ("appface_auth_check".equals(url)) {
            intent = new Intent(mContext.get(), AppfaceAuthResultActivity.class);
        } else if ("report".equals(url)) {
            intent = new Intent(mContext.get(), ReportActivity.class);
            // The reported user's id is passed on as the String param, not parsed to an int.
            intent.putExtra("touid", param);
        } else if ("homepage_video".equals(url)) {
            openHomePageVideo(mContext);
            return;

        } else if ("defaultLocation".equals(url)) {
            intent = new Intent(mContext.get(), UserDefaultAreaActivity.class);

        } else if ("autosayhi".equals(url)) {//自动打招呼设置
            intent = new Intent(mContext.get(), MyGreetingSetActivity.class);
        } else if ("jump_create_video_dynamic".equals(url)) {
            // Opens picture selection from the current activity with type 3 and no preselected
            // media.
            openPictureSelect(false, 3, null);
            return;
        }

        // Only routes that set intent and did not return reach here; an unmatched url leaves
        // intent null.
        if (intent != null) {
            mContext.get().startActivity(intent);
        }
    }

    public static void openPayDialog() {
        // Does nothing when there is no current foreground activity; otherwise it opens the pay
        // dialog screen sliding in from the bottom.
        Activity context = LoveClubApplication.currentActivity;
        if (context != null) {
            Intent intent = new Intent(context, PayDialogActivity.class);
            context.startActivity(intent);
            ActivityTransitions.slideInFromBottom(context);

        }
    }

    public static void openPictureSelect(boolean fromPublic, int type, List<LocalMedia> selectMedias) {
        Activity context = LoveClubApplication.currentActivity;
        Intent intent = new Intent(context, PictureSelectActivity.class);
        intent.putExtra("fromPublic", fromPublic);
        intent.putExtra("type", type);
        // The cast selects the putExtra(String, Serializable) overload, so the list must be a
        // Serializable implementation at runtime; null is accepted.
        intent.putExtra("media_list", (Serializable) selectMedias);
        // Request code 101 sends the picked media back to the current activity's onActivityResult.
        context.startActivityForResult(intent, 101);
    }

    /**
     * Cached web view with the top bar hidden and the white back button on; handleBannerClick uses
     * it for ty 0.
     */
    private static void openCacheWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, CacheWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hall_master_data", url);
        intent.putExtra("showTop", false);
        intent.putExtra("whiteBack", true);
        context.startActivity(intent);
    }


    /**
     * The "get" flag is passed through unchanged; dispatchJump's "webview_transparent" route
     * passes false.
     */
    public static void openTransparentWebView(Context context, String title, String url, boolean get) {
        Intent intent = new Intent(context, TransparentH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("hall_master_data", url);
        intent.putExtra("get", get);
        context.startActivity(intent);
    }

    private static void openCacheWebViewDialog(Context context, String title, String url) {
        Intent intent = new Intent(context, CacheWebViewActivity.class);
        intent.putExtra("title", title);
        // Unlike openCacheWebView it sets "h5_title" and adds no top-bar or back-button flags; the
        // bottom slide is applied to the current activity, not to the context passed in.
        intent.putExtra("h5_title", true);
        intent.putExtra("hall_master_data", url);
        context.startActivity(intent);
        Activity currentActivity = LoveClubApplication.currentActivity;
        if (currentActivity != null) {
            ActivityTransitions.slideInFromBottom(currentActivity);
        }
    }


    public static void openDynamicDetailForResult(final int fromType, Dynamic mData, int position) {
        final Activity currentActivity = LoveClubApplication.currentActivity;
        // Same guard and conversion as openDynamicDetail, but request code 103 returns the detail
        // screen's result to the current activity.
        if (currentActivity.getClass().equals(DynamicDetailActivity.class)) {
            return;
        }
        //DynamicLoveMsg 转换为普通 Dynamic
        if (mData instanceof DynamicLoveMsg) {
            Dynamic mDynamicItem = new Dynamic();
            mDynamicItem.setDynamic_id(mData.getDynamic_id());
            mDynamicItem.setUid(mData.getUid());
            mDynamicItem.setType(mData.getType());
            mDynamicItem.setVideo(mData.getVideo());
            mDynamicItem.setImgs(mData.getImgs());
            if (mData.getFrom() != null) {
                mDynamicItem.setFrom(mData.getFrom());
            }
            mData = mDynamicItem;
        }
        Intent intent = new Intent(currentActivity, DynamicDetailActivity.class);
        intent.putExtra("dynamic", mData);
        intent.putExtra("position", position);
        intent.putExtra("type", fromType);
        currentActivity.startActivityForResult(intent, 103);
        ActivityTransitions.slideInFromRight(currentActivity);
    }

    /**
     * Sends only the URL and "is_full" true; no title extra is written.
     */
    private static void openFullWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("hall_master_data", url);
        intent.putExtra("is_full", true);
        context.startActivity(intent);
    }

    /**
     * Plain web view: top bar shown and white back button off.
     */
    public static void openWebView(Context context, String title, String url) {
        openH5WebView(context, title, url, true, false);
    }

    /**
     * Puts the same title and URL extras as openH5WebView, but passes the "get" flag instead of
     * the top-bar and back-button flags.
     */
    public static void openWebViewGet(Context context, String title, String url, boolean get) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hall_master_data", url);
        intent.putExtra("get", get);
        context.startActivity(intent);

    }

    /**
     * Every H5 helper passes its URL under "hall_master_data", the key H5WebViewActivity and
     * CacheWebViewActivity read here.
     */
    public static void openH5WebView(Context context, String title, String url, boolean show_top, boolean whiteBack) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hall_master_data", url);
        intent.putExtra("showTop", show_top);
        intent.putExtra("whiteBack", whiteBack);
        context.startActivity(intent);
    }

    /***
     * 跳转客服界面
     */
    public static void openCustomerService(final Context context) {
        // Fetches the customer-service configuration and opens its URL in the cached web view with
        // a fixed title.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/Customservice/cfg"), new RequestParams(params), new HttpResponseCallback(CustomServiceResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(context.getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A non-1 result, missing data or a null URL ends silently; only a network failure
                // shows a toast.
                if (response.getResult() == 1) {
                    CustomServiceResponse ar = (CustomServiceResponse) response;
                    if (ar.getData() != null && ar.getData().getUrl() != null) {
                        Intent intent = new Intent(context, CacheWebViewActivity.class);
                        intent.putExtra("hall_master_data", ar.getData().getUrl());
                        intent.putExtra("title", UserViewUtils.getString4(R.string.customer_service));
                        context.startActivity(intent);
                    }
                }
            }

        });
    }
}
