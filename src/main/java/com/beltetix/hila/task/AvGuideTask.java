/*
 * Drives a self-repeating background report for users whose getSex() returns 1. Each run sends a
 * type "0" GET to /social/mission/report and, unless the ignore setting is on, hands the single
 * instance back to TaskScheduler, which asks getDelay for the next wait. getDelay is stateful and
 * checks in order: a pending firstRun yields one interrupt delay and opens the interrupt window,
 * then the window's interval, then queued avTimes entries one per call, and finally the normal
 * delay. The static flags are shared by every caller of the singleton.
 */
package com.beltetix.hila.task;

import net.config.HttpResponseCallback;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.http.CfgResourceResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.mt.http.bean.HttpBaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AvGuideTask implements Task {

    /**
     * Pending delays in milliseconds, consumed from the front by getDelay; the constructor
     * replaces this with the config list when one exists.
     */
    public List<Long> avTimes = new ArrayList<>();


    /**
     * Read once, when the holder class creates the instance, so later changes in UserSession are
     * not seen here.
     */
    private final CfgResourceResponse.SyncInitMatchCongifBean config = UserSession.getInstance().getMatchConfig();

    public static boolean inInterruptWindow =false;
    public static boolean firstRun =false;
    public static int counter =0;


    private AvGuideTask() {
        if(config!=null&&config.getAv_time_list()!=null){
            avTimes = config.getAv_time_list();
        }
    }

    private static class AvGuideTaskHolder {
        private static final AvGuideTask INSTANCE = new AvGuideTask();
    }

    public static AvGuideTask getInstance(){
        return AvGuideTaskHolder.INSTANCE;
    }

    @Override
    public long getDelay() {
        if(firstRun){
            firstRun =false;
            inInterruptWindow=true;
            return config!=null?config.getAv_Interrupt_time():1800000;
        }
        // This class never clears the flag, so once firstRun has fired every later call returns
        // the interval and avTimes is no longer read.
        if(inInterruptWindow){
            return config!=null?config.getAv_Interrupt_interval_time():600000;
        }
        // Example with config null and avTimes [60000]: the first call returns 60000 and empties
        // the list, and every later call returns 300000.
        if(avTimes.size()>0){
            return  avTimes.remove(0);
        }else {
            return config!=null?config.getAv_norm_time():300000;
        }
    }

    @Override
    public boolean run() {
        // The ignore setting returns false before the reschedule below, which ends the chain; for
        // any other sex value the report is skipped but the chain continues.
        if(UserLoginInfo.getInstance().getSex()==1){
            //设置了忽略时不上报
            if(UserSession.getInstance().getSettings().getBoolean("ignore",false)){
                return false;
            }else {
                HashMap<String, String> params = UserViewUtils.buildUserParams();
                params.put("type","0");
                HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/report"),new RequestParams(params),new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class){

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse baseResponse) {
                        int result = baseResponse.getResult();
                        if (result == 1) {
                            Analytics.logEventWithValue("analy_get_av_guide_task", ""+UserLoginInfo.getInstance().getSex());
                        }
                    }
                });

            }
        }
        // schedule calls getDelay once; if that yields 0, the worker-thread task is dropped and
        // the chain stops.
        TaskScheduler.getInstance().schedule(AvGuideTask.getInstance());
        return true;
    }

    @Override
    public boolean isMainThread() {
        return false;
    }
}
