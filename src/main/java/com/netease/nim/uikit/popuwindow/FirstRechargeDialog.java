/*
 * Shows a first-recharge offer as a full-width, bottom-anchored dialog that the user cannot
 * cancel, and acts as the PayCallback of a payment engine. Construction wires the views, requests
 * offer data from the "/pay/first" endpoint and connects the engine. Tapping the animated button
 * either buys the first item in the engine's pay list or passes the click to a
 * FirstRechargeResultListener. The dialog registers with EventBus in onCreate and unregisters in
 * dismiss, so forwarded activity results reach the engine only while it is shown; dismiss also
 * stops the timer, the animation and the loading dialog.
 */
package com.netease.nim.uikit.popuwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.event.EventBusEntity;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.bean.pay.Pay;
import com.zenroro.club.sv.bean.pay.PayBase;
import com.zenroro.club.sv.bean.pay.PayFirstResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.payment.PayLauncher;
import com.zenroro.club.sv.pay.google.GooglePayManager;
import com.zenroro.club.sv.pay.google.PayCallback;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import net.config.HttpResponseCallback;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首充弹窗
 */
public class FirstRechargeDialog extends Dialog implements PayCallback {

    private ImageView dialogBg;
    private ImageView ivClose;
    private ImageView ivHelp;
    private OnSuccessListener onSuccessListener;
    /**
     * Set only after a successful offer response; until then the help icon ignores taps.
     */
    private PayFirstResponse.DataBean dataBean;
    private LottieAnimationView lottieAnimationView;
    private TextView countDownTime;
    /**
     * Created per successful offer response, and set to null again on finish or dismiss.
     */
    private CountDownTimer countDownTimer;
    /**
     * When set, the button hands the click to this listener instead of starting a purchase.
     */
    private FirstRechargeResultListener mResultListener;
    private String TAG="FirstRechargeDialog";
    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }
    public interface OnSuccessListener{
        void OnSuccessListener();
    }
    protected LoadingDialog mProgressDialog;
    private Context mContext;
    public FirstRechargeDialog(Context context) {
        super(context, R.style.DefaultLoadingDialogStyle);
        this.mContext=context;
        Window window = getWindow();
        // init runs only inside this check, so without a window no views, data or payment engine
        // are set up.
        if (window != null) {
            window.setContentView(R.layout.dialog_first_recharge_layout);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(layoutParams);
            init();
        }

    }

    private void initData() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/pay/first"), new RequestParams(params), new HttpResponseCallback(PayFirstResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                PayFirstResponse result = (PayFirstResponse) baseResponse;
                // Needs both result 1 and non-null data; otherwise the success listener fires
                // anyway and the dialog closes, so the caller carries on as if the offer were
                // done.
                if (baseResponse.getResult() == 1 && result.getData() != null) {
                    dataBean = result.getData();
                    ImageLoader.loadDefaultImage(dialogBg, result.getData().getImg());
                    Analytics.track("analy_show_first_recharge_dialog", UserLoginInfo.getInstance().getSex()+"");
                    // getRegtime is used directly as the countdown length in milliseconds with a
                    // 1000 ms tick; a value of 90000 gives about 90 label updates before onFinish.
                    countDownTimer = new CountDownTimer(result.getData().getRegtime(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            countDownTime.setText(TimeUtil.getCountDownTime(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // Clearing the field here lets dismiss skip a cancel on a timer that
                            // has already ended.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                        }
                    };
                    countDownTimer.start();
                } else {
                    if (onSuccessListener != null) {
                        onSuccessListener.OnSuccessListener();
                    }
                    FirstRechargeDialog.this.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // On network failure only a toast is shown; the dialog stays open with no
                // background image and no countdown.
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    private void initView() {
        // With both cancel paths off, the dialog closes only through the close icon, a payment
        // success, delayRefresh or an empty offer response.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        countDownTime = (TextView) findViewById(R.id.tv_time);
        ivHelp = (ImageView) findViewById(R.id.tv_pay_help);
        ivHelp.setOnClickListener(v -> {
            if (dataBean == null) {
                return;
            }
            new PayHelpDialog(LoveClubApplication.currentActivity, dataBean).show();
        });
        dialogBg = (ImageView) findViewById(R.id.iv_bg);
        ivClose = (ImageView) findViewById(R.id.pop_close);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottie_btn);
        lottieAnimationView.setOnClickListener(v -> {
            // Without a result listener this starts a purchase; with one, the listener handles the
            // click and the dialog closes. The tap is tracked either way.
            if (mResultListener == null) {
                payCreate();
            } else {
                mResultListener.resultCallBack();
                dismiss();
            }
            Analytics.track("analy_first_recharge_dialog_get_now", UserLoginInfo.getInstance().getSex()+"");
        });
        lottieAnimationView.setImageAssetsFolder("images");
        // Picks the English or the other button animation from the current locale.
        if (LocaleManager.getInstance().isEnglish()) {
            lottieAnimationView.setAnimation(R.raw.get_now_en);
        } else {
            lottieAnimationView.setAnimation(R.raw.get_now_zn);
        }
        lottieAnimationView.playAnimation();
        // Infinite repeat keeps the button animating until dismiss cancels it.
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
    }
    public void init(){
        initView();
        initData();
        initPayEngine();
    }
    @Override
    public void dismiss() {
        // The parent dismiss runs first, then the timer, the animation, the EventBus registration
        // and the loading dialog are released.
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        dismissProgressDialog();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
    /**
     * Holds the item chosen by payCreate or setPkgData, and is cleared after an activity result.
     */
    protected PayBase currentPay = null;
    /**
     * Created once by initPayEngine and used by every payment call below.
     */
    GooglePayManager mBasePay;

    /**
     * The host activity must forward its results here so the engine can finish a purchase; the
     * loading dialog is also closed and the selection cleared.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.getInstance().error(TAG,"dialog   onActivityResult");
        if(mBasePay!=null){
            mBasePay.onActivityResult(requestCode, resultCode, data);
        }
        dismissProgressDialog();
        currentPay = null;
    }

    private void loading(){
       // One LoadingDialog is created lazily and reused; a failure to show it is caught and
       // printed instead of thrown.
       if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(mContext, true);
       }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        try {
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //subscribe
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens when the dialog is first created on show, so events before that are
        // not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onGetPayList(List<Pay> payList) {

    }

    @Override
    public void refreshWithdrawal(PayListResponse.WithdrawalBean withdrawalBean) {

    }



    @Override
    public boolean isIntercept() {
        return true;
    }

    @Override
    public boolean isShowGiftPack() {
        return false;
    }

    @Override
    public void delayRefresh()
    {
        // mBasePay is used without a null check; it is set by initPayEngine during init. The
        // engine refreshes and is marked refreshing, then the dialog closes.
        mBasePay.refresh();
        mBasePay.setRefreshing(true);
        dismiss();
    }

    //pay result，实现start
    @Override
    public void onPaySucess() {
        // On success: a toast, the success listener, then dismiss, which also releases the timer
        // and EventBus registration.
        UserViewUtils.showToastRes(R.string.pay_success);
        LogUtil.getInstance().error(TAG,"purchase.paySuccess():");
        if (onSuccessListener != null) {
            LogUtil.getInstance().error(TAG,"purchase.paySuccess():---onSuccessListener!=null");
            onSuccessListener.OnSuccessListener();
        }
        dismiss();
    }

    @Override
    public void onPayFailed(String result) {
        // A failure is only logged; the dialog stays open for another try.
        LogUtil.getInstance().error(TAG,"purchase.onPayFailed():");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveOnActForReustEvent(EventBusEntity.LiveOnActForReustEvent evt) {
        // Same forwarding as onActivityResult but through EventBus on the main thread, and
        // currentPay is left as it was.
        dismissProgressDialog();
        if (mBasePay != null) {
            mBasePay.onActivityResult(evt.getRequestCode(), evt.getResultCode(), evt.getData());
        }
    }


    @Override
    public void loading(boolean visibility) {
        loading();
    }


    protected void payFailed(String result) {
        // The event is always tracked and the loading dialog closed; a toast appears only for a
        // non-empty message.
        Analytics.trackEvent("analy_pay_consume_failed");
        dismissProgressDialog();
        if (TextUtils.isEmpty(result)) {
        } else UserViewUtils.showToast("Error while consuming: " + result);
    }

    @Override
    public void initEngineSucess() {
        // Once connected, the engine is refreshed; payCreate later reads its pay list.
        if (mBasePay != null) {
            mBasePay.refresh();
        }
    }

    @Override
    public void initEngineFailed(String msg){
    }

    public void initPayEngine(){
        // The engine is built once with the activity current at that time, but connect is called
        // on every invocation.
        if (mBasePay == null) {
            mBasePay = PayLauncher.createPayment(LoveClubApplication.currentActivity, PayLauncher.DEFAULT_CHANNEL, this);
        }
        mBasePay.connect();
    }

    //pay result，实现end


    /**
     * 生产订单
     */
    private void payCreate() {
        // Always buys the first item in the list; with no engine, or a null or empty list, the tap
        // does nothing.
        if (mBasePay == null ) return;
        List<Pay> payList = mBasePay.getPayList();
        if(payList!=null && payList.size()>0){
            currentPay = payList.get(0);
            mBasePay.pay(currentPay);
        }
    }

    /**
     * Selects the first item like payCreate but does not start a payment.
     */
    public void setPkgData() {
        if (mBasePay == null) return;
        List<Pay> payList = mBasePay.getPayList();
        if(payList!=null && payList.size()>0){
            currentPay = payList.get(0);
        }
    }

    @Override
    public void dismissProgressDialog(){
        // Skips dismissing while the activity is finishing. mContext is cast to Activity, so the
        // dialog must be built with an Activity context.
        if(mProgressDialog!=null) {
            if (mContext != null) {
                if (mProgressDialog.isShowing()) {
                    if (((Activity) mContext).isFinishing()) {
                        return;
                    }
                    mProgressDialog.dismiss();
                }
            }
        }
    }
    /**
     * Lets a host take over the button click and receive the engine's pay list and coin results.
     */
    public interface FirstRechargeResultListener {
        //刷新界面结果回调
        void onGetPayList(PayListResponse response);
        //刷新界面结果回调
        void onGetCoin(CoinResponse response);
        //处理点击事件结果回调
        void resultCallBack();
    }
    public void setmResultListener(FirstRechargeResultListener mResultListener) {
        this.mResultListener = mResultListener;
    }

    @Override
    public void onGetCoin(CoinResponse response) {
        // Coin results are only passed on when a result listener is set.
        if (mResultListener != null) {
            mResultListener.onGetCoin(response);
        }
    }

    @Override
    public void onGetPayList(PayListResponse response) {
        // Pay list results are only passed on when a result listener is set.
        if (mResultListener != null) {
            mResultListener.onGetPayList(response);
        }
    }

}
