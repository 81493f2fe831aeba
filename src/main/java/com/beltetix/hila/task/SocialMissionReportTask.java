/*
 * Sends a single type "1" report to /social/mission/report on a worker thread when getSex()
 * returns 1, and does not reschedule itself.
 */
package com.beltetix.hila.task;

import net.config.HttpResponseCallback;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.mt.http.bean.HttpBaseResponse;

import java.util.HashMap;

public class SocialMissionReportTask implements Task {

    @Override
    public long getDelay() {
        // A zero delay makes TaskScheduler.schedule drop this worker task, so it is posted only
        // through scheduleDelayed with a positive delay, as WorkReceiver does for each configured
        // call time.
        return 0;
    }

    @Override
    public boolean run() {
        if(UserLoginInfo.getInstance().getSex()==1){
            HashMap<String, String> params = UserViewUtils.buildUserParams();
            params.put("type","1");
            HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/report"),new RequestParams(params),new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class){

                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);
                }

                @Override
                public void onSuccess(HttpBaseResponse baseResponse) {
                    baseResponse.getResult();
                }
            });
        }
        return true;
    }

    @Override
    public boolean isMainThread() {
        return false;
    }
}
