/*
 * Base activity that the app's screens extend. It gives them a shared loading dialog, slide
 * transitions on every start and finish, and a status-bar setup in onCreate. It also provides an
 * incoming-mission overlay that is fetched over HTTP and whose video follows the pause, resume,
 * stop and destroy callbacks. Intents reach subclasses through handIntent, both at creation and on
 * each new intent. One LoadingDialog and one MissionIncomingView are held per activity; each
 * loading call replaces the dialog, and the overlay view is created once and reused.
 */
package com.zenroro.club.sv.base.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.DensityAdapter;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.http.MissionGetResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.mission.view.MissionIncomingView;
import com.zenroro.club.sv.start.activity.StartActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.mt.http.bean.HttpBaseResponse;

import com.zenroro.club.sv.util.StatusBarHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import net.config.HttpResponseCallback;

public class BaseActivity extends FragmentActivity {
    /**
     * The only loading dialog this activity tracks; null when none is shown, and replaced on each
     * loading call.
     */
    private LoadingDialog mProgressDialog;
    /**
     * Created lazily on the first successful mission fetch and reused after that, so the lifecycle
     * callbacks touch it only once a mission has been shown.
     */
    private MissionIncomingView mMissionIncomingView;

    public BaseActivity() {
    }

    /**
     * Attaches to the current dialog only, so it must be called after loading(); with no dialog it
     * does nothing, and the next loading call drops the listener.
     */
    public void addLoadingDismissListener(DialogInterface.OnDismissListener listener) {
        if (this.mProgressDialog != null) {
            this.mProgressDialog.setOnDismissListener(listener);
        }
    }

    /**
     * Attaches the overlay to the window's android.R.id.content frame, so it draws over the
     * subclass's own layout.
     */
    private void addMissionIncomingLayout(MissionGetResponse.MissionUserInfo info,int id){
        if(mMissionIncomingView == null){
            mMissionIncomingView = new MissionIncomingView(this);
        }
        FrameLayout contentView = (FrameLayout) ((ViewGroup)getWindow().getDecorView()).findViewById(android.R.id.content);
        mMissionIncomingView.show(contentView,info,id);
    }

    private void cancelInComingLayout(int missionId){
        if(mMissionIncomingView != null){
            mMissionIncomingView.onMissionExpired(missionId);
        }
    }

    /**
     * The field is cleared even if dismiss throws, so the next loading call starts from a fresh
     * dialog.
     */
    public void dismissProgressDialog() {
        if (this.mProgressDialog != null) {
            try {
                if (this.mProgressDialog.isShowing()) {
                    this.mProgressDialog.dismiss();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            this.mProgressDialog = null;
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending incoming mission when the screen goes away.
        if(mMissionIncomingView != null){
            mMissionIncomingView.cancelIncoming();
        }
    }

    public void finish() {
        super.finish();
        // Runs right after super.finish so the slide-out belongs to this finish. onBackPressed
        // routes through here, so back navigation slides out too.
        ActivityTransitions.slideOutToRight(this);
    }

    /**
     * With show true it requests the mission by id and shows the overlay only when the result is 1
     * and the data is non-null. With show false it expires the overlay for that id without any
     * request.
     */
    public void getOrCancelMissionInfo(final int missionId, boolean show){
        if(show){
            // Subclasses that return false from isShowMissionView skip the request entirely.
            if (!isShowMissionView()){
                return;
            }
            HashMap<String, String> params = UserViewUtils.buildUserParams();
            params.put("id", missionId+"");
            HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/get"), new RequestParams(params), new HttpResponseCallback(MissionGetResponse.class) {
                @Override
                public void onSuccess(HttpBaseResponse baseResponse) {
                    if (baseResponse.getResult() == 1) {
                        MissionGetResponse missionGetResponse = (MissionGetResponse) baseResponse;
                        if(missionGetResponse.getData() != null){
                            addMissionIncomingLayout(missionGetResponse.getData(),missionId);
                        }
                    }
                }
            });

        }else {
            cancelInComingLayout(missionId);
        }
    }

    public Resources getResources() {
        // Each resource lookup first hands the resources to DensityAdapter, then returns them from
        // super.
        DensityAdapter.applyDensity(super.getResources());
        return super.getResources();
    }

    /**
     * Hook for subclasses: called from onCreate with the launch intent and from onNewIntent with
     * the new one. It is empty here.
     */
    public void handIntent(Intent intent) {
    }

    protected void initImmersionBar() {
        StatusBarHelper bar = StatusBarHelper.with(this);
        bar.statusBarDarkFont(true, 0.2F);
        bar.init();
    }

    /**
     * Must run before super.onCreate, because requestWindowFeature has to be called before any
     * content is set.
     */
    private void doBeforeSetContentView(Bundle savedInstanceState) {
        // A restored instance restarts the app from the start screen
        if (savedInstanceState != null) {
            // NEW_TASK with CLEAR_TASK starts StartActivity in a fresh task in place of the old
            // one; this activity itself still goes on through onCreate.
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        }

        this.requestWindowFeature(1);

    }

    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(this);
            info.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    protected boolean isPortrait() {
        return true;
    }

    // Reads the hidden ActivityInfo.isTranslucentOrFloating via reflection
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;

        try {
            Class styleableClass = Class.forName("com.android.internal.R$styleable");
            TypedArray typedArray = this.obtainStyledAttributes((int[]) styleableClass.getField("Window").get(null));
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (Boolean) m.invoke(null, typedArray);
            m.setAccessible(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Any reflection failure is logged and yields false, so setRequestedOrientation then goes
        // ahead normally.
        return isTranslucentOrFloating;
    }

    public void loading() {
        this.loading(false);
    }

    /**
     * Any existing dialog is dismissed and its dismiss listener cleared before a new one is built,
     * so listeners never carry over to the replacement. The cancelable flag governs both the back
     * key and touches outside the dialog.
     */
    public void loading(boolean cancelable) {
        if (this.mProgressDialog != null) {
            if (this.mProgressDialog.isShowing()) {
                this.mProgressDialog.dismiss();
            }

            this.mProgressDialog.setOnDismissListener((DialogInterface.OnDismissListener) null);
            this.mProgressDialog = null;
        }

        this.mProgressDialog = new LoadingDialog(this,false);
        this.mProgressDialog.setCancelable(cancelable);
        this.mProgressDialog.setCanceledOnTouchOutside(cancelable);

        // A failing show is only logged; the field still holds the new dialog, so
        // dismissProgressDialog will still clear it.
        try {
            this.mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as loading(boolean), except that showDark is passed to the new LoadingDialog, where
     * loading(boolean) passes false.
     */
    public void loading(boolean cancelable,boolean showDark){
        if (this.mProgressDialog != null) {
            if (this.mProgressDialog.isShowing()) {
                this.mProgressDialog.dismiss();
            }

            this.mProgressDialog.setOnDismissListener((DialogInterface.OnDismissListener) null);
            this.mProgressDialog = null;
        }

        this.mProgressDialog = new LoadingDialog(this,showDark);
        this.mProgressDialog.setCancelable(cancelable);
        this.mProgressDialog.setCanceledOnTouchOutside(cancelable);

        try {
            this.mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadingDark(){
        this.loading(false,true);
    }

    /**
     * Forwards true whatever the caller passes, so the task is moved back even when this activity
     * is not its root.
     */
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }

    public void onBackPressed() {
        this.finish();
    }

    /**
     * Hook for a quit action; by default it logs the user out through LoginManager.
     */
    protected void onClickQuit() {
        LoginManager.getInstance().logout();
    }

    /**
     * The order matters: the pre-content work runs before super.onCreate, and handIntent runs last
     * so subclasses see the status bar already set up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        this.doBeforeSetContentView(savedInstanceState);
        super.onCreate(savedInstanceState);
        this.initImmersionBar();
        this.handIntent(this.getIntent());
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before handIntent so that getIntent inside the hook returns this new
        // intent.
        this.setIntent(intent);
        this.handIntent(intent);
    }

    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("RegPage");
        // The overlay's video is paused both here and in onStop.
        if(mMissionIncomingView != null){
            mMissionIncomingView.pauseVideo();
        }
    }

    protected void onRestart() {
        super.onRestart();
    }

    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("RegPage");
        // The overlay's video plays only while the screen is resumed; onPause pauses it again.
        if(mMissionIncomingView != null){
            mMissionIncomingView.resumeVideo();
        }
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
        if(mMissionIncomingView != null){
            mMissionIncomingView.pauseVideo();
        }
    }

    public void setRequestedOrientation(int requestedOrientation) {
        // Ignored on API 26 for translucent or floating windows
        if (Build.VERSION.SDK_INT == 26 && this.isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The slide-in transition is applied right after the launch for both startActivity and
        // startActivityForResult.
        ActivityTransitions.slideInFromRight(this);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        ActivityTransitions.slideInFromRight(this);
    }

    /**
     * Returns true by default; subclasses override it to return false when mission fetches should
     * be skipped.
     */
    protected boolean isShowMissionView(){
        return true;
    }
}
