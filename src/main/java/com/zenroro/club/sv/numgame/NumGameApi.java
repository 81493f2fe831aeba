/*
 * Wraps the number game's server calls. Each static method builds the shared user parameter map,
 * adds its own fields, sends a GET to a path under the API host, and turns the typed response into
 * a plain result. Bet and round results go to the GameSdk singleton, and the policy goes to
 * GameConfigManager. The list and detail loaders hand their data to a Kotlin callback and pass
 * null on network failure, on a result other than 1, or when data is missing. pollGameStatus keeps
 * a class-wide retry counter and reschedules itself on the main thread one second apart until
 * round data arrives or five attempts have been made. Because the counter is static, concurrent
 * polls share one count.
 */
package com.zenroro.club.sv.numgame;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.chatroom.game.GameConfigManager;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.game.bean.GameBetResponse;
import com.zenroro.club.sv.game.bean.GameHistoryDetailResponse;
import com.zenroro.club.sv.game.bean.GameHistoryResponse;
import com.zenroro.club.sv.game.bean.GameListResponse;
import com.zenroro.club.sv.game.bean.GameRankResponse;
import com.zenroro.club.sv.game.bean.GameStatisticsResponse;
import com.zenroro.club.sv.game.bean.GameStatusResponse;
import com.zenroro.club.sv.domain.HttpApi;
import com.mt.http.bean.HttpBaseResponse;
import com.mz.luckygame.model.BetInfo;
import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.History;
import com.mz.luckygame.model.HistoryDetail;
import com.mz.luckygame.model.PlayInfo;
import com.mz.luckygame.model.RankInfo;
import com.mz.luckygame.model.Statistics;

import game.core.GameSdk;
import net.config.HttpResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NumGameApi {
    /**
     * Counts requests in the current polling run of pollGameStatus. It is reset to 0 when round
     * data arrives, when the server returns a result other than 1, or when the limit of five is
     * reached.
     */
    static int retryCount = 0;
    /**
     * 发起一次投注
     */
    public static void placeBet(BetInfo betInfo){
        // Every field is sent as text. The lucky number uses toString and the numeric fields use
        // string concatenation, so a level of 3 is sent as "3".
        Map<String , String> pars = UserViewUtils.buildUserParams();
        pars.put("num" , betInfo.getLucky_num().toString());
        pars.put("lv" , betInfo.getLv()+"");
        pars.put("rate" , betInfo.getLevelVal()+"");
        pars.put("from" , betInfo.getFrom()+"");
        pars.put("data_id" , betInfo.getData_id()+"");
        pars.put("bout" , betInfo.getBout()+"");
        String url = DomainConfig.withApiHost("/NumGame/bet");
        HttpApi.sendGet(url, new RequestParams(pars), new HttpResponseCallback(GameBetResponse.class){
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A network failure reports null, so the game SDK learns that the bet did not go
                // through.
                GameSdk.getInstance().onBetResult(null);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                // A null response is handled the same way as a failure.
                if(response == null){
                    GameSdk.getInstance().onBetResult(null);
                    return;
                }
                GameBetResponse m = (GameBetResponse) response;
                // Only result 1 counts as an accepted bet. Any other result reports null and shows
                // the server's message as a toast when the message is non-empty.
                if (m.getResult()==1){
                    GameSdk.getInstance().onBetResult(m.getData());
                }else {
                    GameSdk.getInstance().onBetResult(null);
                    if (!TextUtils.isEmpty(m.getMsg())) {
                        UserViewUtils.showToast(m.getMsg());
                    }
                }
            }
        });
    }
    /**
     * Fetches the game configuration and stores it in GameConfigManager when the result is 1. A
     * failure or any other result leaves the stored configuration unchanged and notifies no one.
     */
    public static void loadGamePolicy(){
        String url = DomainConfig.withApiHost("/NumGame/getGamePolicy");
        HttpApi.sendGet(url, new RequestParams( UserViewUtils.buildUserParams()), new HttpResponseCallback(GameListResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);

            }
            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                if(response.getResult() == 1){
                    GameListResponse m = (GameListResponse) response;
                    GameConfigManager.getInstance().setGameConfig(m.getData());
                }
            }
        });
    }
    /**
     * 加载统计数据
     */
    public static void loadStatistics(int page , Function1<? super List<Statistics>, Unit> callback){
        // Requests one page of statistics. The callback gets that page's list only when the result
        // is 1 and data is present, and null otherwise. Unlike loadHistory, an empty list is
        // passed through as it is.
        String url = DomainConfig.withApiHost("/NumGame/getGameStat");
        HashMap<String , String> pars = UserViewUtils.buildUserParams();
        pars.put("page", page+"");
        HttpApi.sendGet(url, new RequestParams(pars), new HttpResponseCallback(GameStatisticsResponse.class){
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                callback.invoke(null);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                if(response.getResult()==1) {
                    GameStatisticsResponse res = (GameStatisticsResponse) response;
                    if(res.getData()!=null){
                        callback.invoke(res.getData().getList());
                        return;
                    }
                }
                // Reached for a result other than 1 or for missing data, so the callback is
                // invoked exactly once per request.
                callback.invoke(null);
            }
        });
    }


    /**
     * The handler is bound to the main Looper, so delayed retries run on the UI thread whichever
     * thread delivers the HTTP callback.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 轮询游戏的状态，直到拿到开奖数据，最多连续重试5次
     */
    public static void pollGameStatus(PlayInfo<GameRoundInfo> playInfo){
        // The counter is incremented before each request, so it counts attempts. Starting from 0,
        // the first call makes it 1. After the fifth request fails or returns empty data, the
        // counter is 5, the check below stops the run and resets it. That makes at most five
        // requests per run.
        retryCount++;
        String url = DomainConfig.withApiHost("/NumGame/getGameStatus");
        // The request carries only the user parameters. playInfo is merely handed on to each
        // retry.
        HttpApi.sendGet(url, new RequestParams(UserViewUtils.buildUserParams()), new HttpResponseCallback(GameStatusResponse.class){
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A failure retries after one second unless the fifth attempt has already been
                // made.
                if(retryCount>=5){
                    retryCount = 0;
                    return;
                }
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pollGameStatus(playInfo);
                    }
                } , 1000);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                if(response.getResult()==1){
                    GameStatusResponse res = (GameStatusResponse) response;
                    // Non-null data means the round has opened. The counter is reset before the
                    // data is handed to onRoundOpen, so the next poll starts a fresh run.
                    if(res.getData()!=null){
                        retryCount = 0;
                        GameSdk.getInstance().onRoundOpen(res.getData());
                    }else {
                        //继续轮询
                        if(retryCount>=5){
                            retryCount = 0;
                            return;
                        }
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pollGameStatus(playInfo);
                            }
                        } , 1000);
                    }
                }else {
                    // A result other than 1 ends polling at once, without a retry.
                    retryCount = 0;
                }
            }
        });
    }
    /**
     * 加载历史数据
     */
    public static void loadHistory(int type , int page , Function1<? super List<History>, Unit> callback){
        String url ;
        // A type of 0 selects the all-players history. Any other value selects the current user's
        // history.
        if(type == 0){
            url = DomainConfig.withApiHost("/NumGame/getHistory");
        }else {
            url = DomainConfig.withApiHost("/NumGame/getMyHistory");
        }
        HashMap<String , String> pars = UserViewUtils.buildUserParams();
        pars.put("page" , page+"");
        HttpApi.sendGet(url, new RequestParams(pars), new HttpResponseCallback(GameHistoryResponse.class){
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                callback.invoke(null);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                if(response.getResult()==1) {
                    GameHistoryResponse res = (GameHistoryResponse) response;
                    if(res.getData()!=null){
                        // An empty list is reported as null, so callers see the same null for "no
                        // rows" as for an error.
                        if(res.getData().getList()!=null && res.getData().getList().size() > 0 ) {
                            callback.invoke(res.getData().getList());
                            return;
                        }
                    }
                }
                callback.invoke(null);
            }
        });
    }
    //gameRankDetail
    /**
     * 加载开奖结果的详细数据
     */
    public static void loadRankDetail(HashMap<String ,String> pars , Function1<? super HistoryDetail, Unit> callback){
        String url = DomainConfig.withApiHost("/NumGame/gameRankDetail");
        HashMap<String , String> allPars = UserViewUtils.buildUserParams();
        // The caller's entries are added after the user parameters, so a caller key with the same
        // name replaces the user value.
        allPars.putAll(pars);
        HttpApi.sendGet(url, new RequestParams(allPars), new HttpResponseCallback(GameHistoryDetailResponse.class){
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                callback.invoke(null);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                if(response.getResult()==1) {
                    GameHistoryDetailResponse res = (GameHistoryDetailResponse) response;
                    if(res.getData()!=null){
                        callback.invoke(res.getData());
                    }else {
                        callback.invoke(null);
                    }
                }else {
                    callback.invoke(null);
                }
            }
        });
    }

    /**
     * Loads the ranking for the day given as ymd. The callback gets the list only when the result
     * is 1 and the list is non-empty, and null in every other case, including network failure.
     */
    public static void loadRank(String ymd , Function1<? super List<RankInfo>, Unit> callback){
        String url = DomainConfig.withApiHost("/NumGame/getGameRank");
        HashMap<String , String> pars = UserViewUtils.buildUserParams();
        pars.put("ymd" , ymd+"");
        HttpApi.sendGet(url , new RequestParams(pars), new HttpResponseCallback(GameRankResponse.class){
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                callback.invoke(null);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                if(response.getResult()==1) {
                    GameRankResponse res = (GameRankResponse) response;
                    if(res.getData()!=null && res.getData().getList()!=null && res.getData().getList().size() > 0){
                        callback.invoke(res.getData().getList());
                        return;
                    }
                    callback.invoke(null);
                }else {
                    callback.invoke(null);
                }
            }
        });
    }
}
