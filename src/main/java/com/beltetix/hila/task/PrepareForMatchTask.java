/*
 * Sends one untyped report to /social/mission/report for users whose getSex() returns 1. Two
 * throttles guard it: a 10 second gap since this instance's last attempt, and a 3 minute gap since
 * the prepare time stored in shared preferences. The stored time is loaded only in the constructor
 * and written only by saveLastPrepareTime, so only a new instance sees a fresh save. run never
 * reschedules itself, so each schedule call yields at most one attempt.
 */
package com.beltetix.hila.task;

import net.config.HttpResponseCallback;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.RandomUtils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.HashMap;

public class PrepareForMatchTask implements Task {

    /**
     * Copied from preferences at construction; 0 when nothing was saved.
     */
    long lastMatchPrepareTime = 0;

    /**
     * Set just before the request is sent, so a failed request still blocks another attempt for 10
     * seconds.
     */
    long lastReadyTime = 0;

    public PrepareForMatchTask() {
        this.lastMatchPrepareTime = SpUtils.getLong(LoveClubApplication.getInstance(),"PrepareForMatchTask_time",0);
    }

    //上次准备时间
    public static void saveLastPrepareTime() {
        SpUtils.putLong(LoveClubApplication.getInstance(),"PrepareForMatchTask_time",System.currentTimeMillis());
    }

    @Override
    public long getDelay() {
        // 120000 ms plus RandomUtils.randomInt(120000); this is non-zero as long as randomInt
        // returns a non-negative value, so schedule never drops it on its zero check.
        return RandomUtils.randomInt(1000*60*2)+1000*60*2;
    }

    @Override
    public boolean run() {
        if(UserLoginInfo.getInstance().getSex()==1){
            //10秒内只执行一次
            if(!TimeUtil.checkIsTimeOut(lastReadyTime,10*1000)){
                // Both throttled paths return true, so the caller sees success even though nothing
                // was sent.
                return true;
            }else if(!TimeUtil.checkIsTimeOut(lastMatchPrepareTime,1000*60*3)){
                Analytics.logEventWithValue("analy_social_mission_interval_limit",""+UserLoginInfo.getInstance().getSex());
                return true;
            }else {
                lastReadyTime = System.currentTimeMillis();
                Analytics.logEventWithValue("analy_social_mission_ready", ""+UserLoginInfo.getInstance().getSex());
                HashMap<String, String> params = UserViewUtils.buildUserParams();
                HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/report"),new RequestParams(params),new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class){

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse baseResponse) {
                        int result = baseResponse.getResult();
                        if (result == 1) {
                            Analytics.logEventWithValue("analy_social_mission_ready_sucess", ""+UserLoginInfo.getInstance().getSex());
                        }
                    }
                });
            }
        }
        return true;
    }

    @Override
    public boolean isMainThread() {
        return false;
    }
}
