/*
 * Wraps the live-room HTTP endpoints as static helpers. Each method starts from the shared map
 * built by UserViewUtils.buildRoomParams, adds its own fields, and sends a GET to a path resolved
 * by DomainConfig.withApiHost. Replies are parsed into the class given to HttpResponseCallback and
 * reach the caller through a ResultCallback or, for methods that take none, only as a toast. Where
 * a method checks the result code, 1 counts as success. getOnlineList writes the returned room
 * data into the RoomInfoCache singleton, and acceptMic, removeBroadcastWithCallback and setAdmin
 * read the room id from that cache.
 */
package com.zenroro.club.sv.live;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.http.EndLiveTipsResponse;
import com.zenroro.club.sv.bean.http.LianMaiSweetTipsResponse;
import com.zenroro.club.sv.bean.http.RoomOnlineListResponse;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mob.tools.utils.Strings;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

/**
 * Holds no state of its own: every method returns as soon as the request is sent, and its outcome
 * arrives later in the anonymous HttpResponseCallback.
 */
public class LiveRoomApi {
    /**
     * 邀请用户上麦
     */
    public static void inviteToMic(String roomId, String mTuid, String seat_number, boolean audio, boolean video, final ResultCallback<HttpBaseResponse> callback) {
        // The booleans are sent as "1" for true and "0" for false. For example, audio=true and
        // video=false send realtimeMuted=1 and videoMuted=0, together with the seat number given
        // as a string.
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        params.put("roomid", roomId);
        params.put("tuid", mTuid);
        params.put("realtimeMuted", audio ? "1" : "0");
        params.put("videoMuted", video ? "1" : "0");
        params.put("seat_number", seat_number);

        // The reply is parsed as LianMaiSweetTipsResponse but handed on through the callback's
        // HttpBaseResponse type.
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/invite"), new RequestParams(params), new HttpResponseCallback(LianMaiSweetTipsResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                if (callback != null) {
                    // A network failure reports the localized fail_to_net text rather than the
                    // throwable's message.
                    callback.onError(com.mob.tools.utils.Strings.getString(R.string.fail_to_net));
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A null reply reports an empty message. A result other than 1 reports the server
                // message to the callback and also shows it as a toast, so the toast appears even
                // when no callback was passed.
                if (response == null) {
                    if (callback != null) {
                        callback.onError("");
                    }
                } else if (response.getResult() != 1) {
                    if (callback != null) {
                        callback.onError(response.getMsg());
                    }
                    UserViewUtils.showToast(response.getMsg());
                } else {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
            }
        });
    }

    /**
     * 禁言用户
     */
    public static void banChat(int status, String tuid) {
        // The status is sent as its decimal string under the type field, so 2 becomes "2". There
        // is no callback, and the outcome is visible only as a toast.
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        params.put("tuid", tuid);
        params.put("type", status + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/chat/banChat"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Shows the server message whatever the result code is. Only null replies and
                // empty messages are skipped.
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });

    }

    /**
     * 移除管理员
     */
    public static void removeAdmin(String target_uid) {
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        params.put("target_uid", target_uid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/admin/remove"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Result 1 shows the local option_successful text; any other result shows the
                // server's own message instead.
                String message = response != null && response.getResult() == 1 ? UserViewUtils.getString4(R.string.option_successful) : response.getMsg();
                UserViewUtils.showToast(message);
            }
        });
    }

    /**
     * Unlike the other helpers, the caller supplies the whole parameter map, so buildRoomParams is
     * not applied here.
     */
    public static void closePk(HashMap<String, String> params, final ResultCallback<HttpBaseResponse> callback) {
        HttpApi.sendGet(DomainConfig.withApiHost("/live/pk/off"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // Runs the base failure handling first, then passes the throwable's message, which
                // Throwable allows to be null, to the callback.
                super.onFailure(error);
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // The reply is forwarded without checking its result code, so the caller must test
                // getResult itself.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * 接受连麦请求
     */
    public static void acceptMicWithoutCallback(String tuid, int realtime_muted, int video_muted) {
        // Passing null as the callback makes success silent; only failures surface, and only as
        // toasts.
        acceptMic(tuid, realtime_muted, video_muted, null);
    }

    /**
     * 接受连麦请求
     */
    public static void acceptMic(String tuid, int realtime_muted, int video_muted, final ResultCallback<HttpBaseResponse> callback) {
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        // The mute flags are sent as the decimal strings of the ints exactly as passed. There is
        // no boolean mapping as in inviteToMic.
        params.put("realtimeMuted", realtime_muted + "");
        params.put("videoMuted", video_muted + "");
        // The room id comes from RoomInfoCache, not from an argument, so the cache must already
        // hold the current room when this is called.
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        params.put("tuid", tuid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/accept"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // Neither a network failure nor a non-1 result reaches the callback. The caller
                // sees only a toast and gets no error signal.
                UserViewUtils.showToast(Strings.getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response != null && response.getResult() == 1) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * 设置用户音频状态
     */
    public static void setAudioMute(String userid, int isMuted, final ResultCallback<HttpBaseResponse> callback) {
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        // isMuted goes out as the status field. Failure sends an empty error to the callback, and
        // success forwards the reply without checking its result code.
        params.put("status", isMuted + "");
        params.put("tuid", userid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/setAudio"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                if (callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * 设置用户实时音频状态
     */
    public static void setAcceptInvite(String uid, int status, final ResultCallback<HttpBaseResponse> callback) {
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        // Sends the status unchanged to the setRealtime path. Its callback handling is the same as
        // in setAudioMute and setVideoMute: an empty error on failure, and an unchecked reply on
        // success.
        params.put("status", status + "");
        params.put("tuid", uid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/setRealtime"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                if (callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * 设置用户视频状态
     */
    public static void setVideoMute(String tuid, int isMuted, final ResultCallback<HttpBaseResponse> callback) {
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        // Same shape as setAudioMute, but it targets the setVideo path.
        params.put("status", isMuted + "");
        params.put("tuid", tuid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/setVideo"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                if (callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * 用户下麦
     */
    public static void downMic() {
        // Sends only the base room parameters and ignores both outcomes, so the caller learns
        // nothing about success or failure.
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        LogUtil.getInstance().debug("handleCustomMessage", "用户下麦：");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/off"), new RequestParams(params), new HttpResponseCallback(LianMaiSweetTipsResponse.class) {
            @Override
            public void onFailure(Throwable error) {
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {

            }
        });

    }

    /**
     * 获取在线列表
     */
    public static void getOnlineList(int page, final ResultCallback<RoomOnlineListResponse> callback) {
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        // The page number is sent as its decimal string; no range is checked here.
        params.put("page", page + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/room/onlinelist"), new RequestParams(params), new HttpResponseCallback(RoomOnlineListResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                if (callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A null reply or a result other than 1 yields an empty error and leaves
                // RoomInfoCache untouched.
                if (response == null || response.getResult() != 1) {
                    if (callback != null) {
                        callback.onError("");
                    }
                } else {
                    RoomOnlineListResponse onlineResponse = (RoomOnlineListResponse) response;
                    // The broadcaster list replaces the cached one only when it is non-empty, so
                    // an empty list keeps the previous broadcasters. The fields set below are
                    // written on every successful reply without such a check.
                    if (onlineResponse.getData().getTops_broadcaster() != null && onlineResponse.getData().getTops_broadcaster().size() > 0) {
                        RoomInfoCache.getInstance().setRoomBoradCastUser(onlineResponse.getData().getTops_broadcaster());
                    }

                    RoomInfoCache.getInstance().setLockIds(onlineResponse.getData().getLock_wheat());
                    RoomInfoCache.getInstance().setOnLineNum(onlineResponse.getData().getOnline());
                    RoomInfoCache.getInstance().setHot_num(onlineResponse.getData().getHeat_value() + "");
                    // The same tops list is stored twice: once as the top users and once as the
                    // user infos.
                    RoomInfoCache.getInstance().setTopUserInfos(onlineResponse.getData().getTops());
                    RoomInfoCache.getInstance().setUserInfos(onlineResponse.getData().getTops());
                    if (callback != null) {
                        // The cache is updated before the callback runs, so the callback can
                        // already read the new values from RoomInfoCache.
                        callback.onSuccess(onlineResponse);
                    }
                }
            }
        });

    }

    /**
     * 获取当前上麦的用户
     */
    public static void stopLive(final ResultCallback<EndLiveTipsResponse> callback) {
        // Fetches the on_wheat data as EndLiveTipsResponse. The callback is used without a null
        // check in every branch, so callers must supply one.
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/live/room/on_wheat"), new RequestParams(params), new HttpResponseCallback(EndLiveTipsResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                callback.onError("");
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Result 1 with data present succeeds, and result 1 with null data gives an empty
                // error. Any other result shows the server message as a toast and also passes it
                // to the callback.
                if (response.getResult() == 1) {
                    EndLiveTipsResponse tipsResponse = (EndLiveTipsResponse) response;
                    if (tipsResponse.getData() != null) {
                        callback.onSuccess(tipsResponse);
                    } else {
                        callback.onError("");
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                    callback.onError(response.getMsg());
                }
            }
        });
    }

    /**
     * 主播将用户在直播间内下麦
     */
    public static void removeBroadcast(final String tuid) {
        // Delegates with a null callback, so the caller sees only the toasts.
        removeBroadcastWithCallback(tuid, null);
    }

    public static void removeBroadcastWithCallback(String tuid, final ResultCallback<HttpBaseResponse> callback) {
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        // As in acceptMic, the room id is read from RoomInfoCache and must be set before this is
        // called.
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        params.put("tuid", tuid);
        LogUtil.getInstance().debug("handleCustomMessage", "用户被移除：" + tuid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/removeBroadcast"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
                if (callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A non-1 result shows the server message but still calls onSuccess, so the
                // callback receives both outcomes and must check getResult.
                if (response.getResult() != 1) {
                    UserViewUtils.showToast(response.getMsg());
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });

    }

    /**
     * 设置管理员
     */
    public static void setAdmin(String target_uid) {
        // Besides the target, this sends the room id and chat room id from RoomInfoCache. Putting
        // roomid a second time replaces the map entry, so the request carries a single roomid
        // field.
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        params.put("target_uid", target_uid);
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        params.put("chatRoomid", RoomInfoCache.getInstance().getChatRoomid());
        params.put("roomid", RoomInfoCache.getInstance().getRoomid() + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/admin/set"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Result 1 shows the local set_manager_sucess text; otherwise the server message
                // is shown.
                String message = response != null && response.getResult() == 1 ? UserViewUtils.getString4(R.string.set_manager_sucess) : response.getMsg();
                UserViewUtils.showToast(message);
            }
        });
    }

    /**
     * 解禁
     */
    public static void unbanChat(final String tuid) {
        // Network failures are ignored entirely; only a non-empty server message on a reply is
        // shown.
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        params.put("tuid", tuid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/chat/unbanChat"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {

            @Override
            public void onFailure(Throwable error) {
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });

    }

}
