/*
 * Shows a full-width dialog that offers a gift either as a paid purchase or as an item to unlock
 * through a server request, chosen by gift.ispay. The constructor inflates the view binding and
 * sizes the window. For paid gifts it also seeds a product selection and connects a payment
 * manager that reports back through the PayCallback methods below. The views, the expiry countdown
 * and the click handler are bound when the dialog attaches to its window. EventBus registration in
 * onCreate is paired with unregistration and timer cancellation in dismiss, and activity results
 * arrive as events that are forwarded to the payment manager.
 */
package com.zenroro.club.sv.gift.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.loopj.android.http.RequestParams
import com.zenroro.club.core.LoveClubApplication
import com.zenroro.club.sv.base.ui.view.LoadingDialog
import com.zenroro.club.sv.bean.Gift
import com.zenroro.club.sv.bean.event.EventBusEntity
import com.zenroro.club.sv.bean.http.BackpackGetResponse
import com.zenroro.club.sv.bean.http.CoinResponse
import com.zenroro.club.sv.bean.http.pay.PayListResponse
import com.zenroro.club.sv.bean.pay.Pay
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.ui.Navigator
import com.zenroro.club.sv.payment.PayLauncher
import com.zenroro.club.sv.pay.google.GooglePayManager
import com.zenroro.club.sv.pay.google.PayCallback
import com.zenroro.club.sv.shopping.bean.ShopTitleResponse
import com.zenroro.club.sv.util.ImageLoader
import com.zenroro.club.sv.util.UserViewUtils
import com.zenroro.club.sv.util.locale.LocaleManager
import com.beltetix.hila.R
import com.mt.http.bean.HttpBaseResponse
import com.netease.nim.uikit.common.util.sys.TimeUtil
import app.ui.binding.LiveUnlockDialogBinding
import net.config.HttpResponseCallback
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftUnlockDialog(
    val gift: Gift,
    context: Context 
) : Dialog(context, R.style.msDialogTheme), PayCallback {

    /**
     * Stays null when the dialog has no window at construction, and then bindViews skips all view
     * setup.
     */
    private var binding: LiveUnlockDialogBinding? = null
    /**
     * Built once in init as non-cancelable. The payment manager shows and hides it through
     * loading() and the engine callbacks.
     */
    private val loadingDialog: LoadingDialog?
    var payManager: GooglePayManager? = null
        private set
    /**
     * Starts as a Pay that carries only gift.pay_product. A click can replace it with the first
     * entry of the manager's pay list.
     */
    var selectedPay: Pay? = null
        private set
    /**
     * Set while an unlock request is in flight and reset in both HTTP callbacks, so repeated taps
     * send only one request.
     */
    private var unlocking: Boolean = false
    private var countDownRef: WeakReference<CountDownTimer>? = null
    /**
     * Total countdown length in milliseconds, handed to CountDownTimer. It is copied from
     * gift.expireat each time the views are bound.
     */
    private var expireTime = 0L

    init {
        setupWindow()
        loadingDialog = LoadingDialog(context, true).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun setupWindow() {
        // Without a window, nothing is inflated and no payment setup happens.
        val window = window ?: return
        binding = LiveUnlockDialogBinding.inflate(LayoutInflater.from(window.context))
        window.setContentView(binding?.root)
        val params =
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        window.attributes = params

        // Only paid gifts need a product and a connected payment manager. The unlock path uses a
        // plain HTTP call instead.
        if (gift.ispay == 1) {
            selectedPay = Pay().apply {
                product_id = gift.pay_product
            }
            initPayManager()
        }
    }

    private fun bindViews() {
        binding?.run {
            ivClose.setOnClickListener { dismiss() }

            ImageLoader.loadDefaultImage(ivGetGift, gift.pic)

            // The paid layout shows the price in tvGetGift and hides the tips line. The unlock
            // layout shows the gift name there and moves the price into tvTips.
            if (gift.ispay == 1) {
                tvGet.text = UserViewUtils.getString4(R.string.live_pay_coupons)
                tvGetGift.text = gift.coin.toString() + UserViewUtils.getString4(R.string.app_coin)
                tvTips.visibility = View.GONE
            } else {
                tvGet.text = UserViewUtils.getString4(R.string.live_lock_gift)
                tvGetGift.text = gift.name
                tvTips.visibility = View.VISIBLE
                // A coin value of 0 leaves the tips line empty, while 50 gives "50" followed by
                // the coin label.
                tvTips.text = if (gift.coin == 0) {
                    ""
                } else {
                    gift.coin.toString() + UserViewUtils.getString4(R.string.app_coin)
                }
            }

            tvSendGift.text = gift.unlock_str
            expireTime = gift.expireat
            // Called on every bind, so each attach to a window starts a countdown from the full
            // expireat value.
            startCountDown()

            tvSendGift.setOnClickListener(GiftUnlockClickListener(this))
        }
    }

    private inner class GiftUnlockClickListener(
        private val binding: LiveUnlockDialogBinding
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when {
                // For a paid gift with a ready manager and a product id, the click swaps in the
                // first available product. A manager that is not ready just closes the dialog.
                gift.ispay == 1 -> {
                    if (payManager?.isReady!!) {
                        if (selectedPay?.product_id != null) {
                            selectFirstPay()
                        }
                    } else {
                        dismiss()
                    }
                }
                else -> unlockGift(gift)
            }
        }
    }
    private fun selectFirstPay() {
        payManager?.let { manager ->
            val payList = manager.payList
            // A null or empty pay list leaves selectedPay unchanged, and nothing is passed to the
            // manager.
            if (payList != null && payList.isNotEmpty()) {
                val firstPay = payList[0]
                selectedPay = firstPay
                manager.selectPay(firstPay)
            }
        }
    }

    private fun showBackpackDialog(backpackGet: BackpackGetResponse.BackpackGet) {
        BackpackGetDialog(backpackGet, context).show()
    }

    private fun startCountDown() {
        // A zero or negative expiry creates no timer, so the start call below finds nothing new to
        // start.
        if (expireTime > 0) {
            // Ticks every 1000 ms. For example, expireat = 90000 gives about 90 label updates
            // before onFinish runs.
            countDownRef = WeakReference(object : CountDownTimer(expireTime, 1000L) {
                override fun onFinish() {
                    // Clearing the reference here means a later dismiss finds no timer to cancel.
                    // The label is then emptied.
                    val ref = countDownRef ?: return
                    ref.get()?.apply {
                        cancel()
                        ref.clear()
                        binding?.giftTime?.text = ""
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // A new builder each tick, used as the buffer argument that
                    // TimeUtil.getRankCountDown takes.
                    val str = StringBuilder()
                    // Chinese text puts the remaining time before the label. Other locales put the
                    // label first, then the time and a trailing space.
                    if (LocaleManager.getInstance().isChinese) {
                        binding?.giftTime?.text = buildString {
                            append(TimeUtil.getRankCountDown(millisUntilFinished, str))
                            append(' ')
                            append(UserViewUtils.getString4(R.string.live_gift_expro_time))
                        }
                    } else {
                        binding?.giftTime?.text = buildString {
                            append(UserViewUtils.getString4(R.string.live_gift_expro_time_en))
                            append(' ')
                            append(TimeUtil.getRankCountDown(millisUntilFinished, str))
                            append(' ')
                        }
                    }
                }
            })
        }
        // Starts the timer through the weak reference. If the referent is already gone, nothing
        // starts.
        countDownRef?.get()?.start()
    }

    private fun unlockGift(giftId: Gift?) {
        if (unlocking) return
        unlocking = true

        val params = UserViewUtils.buildUserParams().apply {
            // The gift is read as a BackpackGet to get its id, which is sent as the giftId
            // parameter in string form.
            put("giftId", (giftId as BackpackGetResponse.BackpackGet).id.toString())
        }

        HttpApi.sendGet(
            DomainConfig.withApiHost("/u/bag/unlock"),
            RequestParams(params),
            object : HttpResponseCallback<Any>(ShopTitleResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    unlocking = false
                    when {
                        // Result 1 closes this dialog and opens BackpackGetDialog for the same
                        // gift. Result -5 opens the pay dialog. Any other result shows the server
                        // message.
                        response.result == 1 -> {
                            dismiss()
                            showBackpackDialog(giftId as BackpackGetResponse.BackpackGet)
                        }
                        response.result == -5 -> {
                            Navigator.openPayDialog()
                        }
                        else -> {
                            UserViewUtils.showToast(response.msg)
                        }
                    }
                }
                // Resetting the flag after the toast lets the user tap again to retry.
                override fun onFailure(error: Throwable) {
                    UserViewUtils.showToastRes(R.string.fail_to_net)
                    unlocking = false
                }
            }
        )
    }

    override fun onGetCoin(coinResponse: CoinResponse?) {
    }

    override fun onGetPayList(pays: List<Pay>?) {
    }

    override fun onGetPayList(result: PayListResponse?) {
    }

    /**
     * The payment flow asks for a delayed refresh, and this dialog answers by closing.
     */
    override fun delayRefresh() {
        dismiss()
    }

    override fun loading(showLoading: Boolean) {
        if (showLoading) showLoadingDialog() else dismissProgressDialog()
    }

    /**
     * A successful purchase shows a toast and closes the dialog, which also cancels the timer and
     * unregisters from EventBus.
     */
    override fun onPaySucess() {
        UserViewUtils.showToastRes(R.string.pay_success)
        dismiss()
    }

    /**
     * Coin, pay-list, pay-failure and withdrawal callbacks do nothing here, so a failed payment
     * leaves the dialog open.
     */
    override fun onPayFailed(msg: String?) {
    }

    /**
     * Once the engine is ready, only the single selected product, normally gift.pay_product, is
     * registered with the manager. If there is no selection, nothing is registered.
     */
    override fun initEngineSucess() {
        dismissProgressDialog()
        val productIds = mutableListOf<String>()
        val products = mutableListOf<Pay>()
        selectedPay?.let {
            productIds.add(it.product_id)
            products.add(it)
            payManager?.setProducts(productIds, products)
        }
    }

    override fun initEngineFailed(s: String?) {
        dismissProgressDialog()
    }

    override fun isShowGiftPack(): Boolean = false

    /**
     * Every close path runs this teardown: EventBus unregistration, hiding the loading dialog and
     * stopping the countdown.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
        dismissProgressDialog()

        countDownRef?.get()?.cancel()
        countDownRef?.clear()
    }

    override fun isIntercept(): Boolean = true

    override fun dismissProgressDialog() {
        loadingDialog?.dismiss()
    }

    fun showLoadingDialog() {
        // The early return keeps the dialog from being shown twice. The show call is wrapped
        // because showing a dialog can throw when its host window is gone.
        if (loadingDialog?.isShowing == true) return
        if (loadingDialog != null) {
            loadingDialog.setCancelable(false)
            loadingDialog.setCanceledOnTouchOutside(false)
            try {
                loadingDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Binding happens here, after the window exists, so the labels, countdown and click handler
     * follow each attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViews()
    }

    fun initPayManager() {
        // An existing manager is reused. It is created with the current activity, the default
        // channel and this dialog as callback, and connect runs on every call.
        if (payManager == null) {
            payManager = PayLauncher.createPayment(
                LoveClubApplication.currentActivity,
                PayLauncher.DEFAULT_CHANNEL,
                this
            )
        }
        payManager?.connect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in dismiss, so events are received only while the dialog
        // is alive.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveOnActForReustEvent(event: EventBusEntity.LiveOnActForReustEvent?) {
        dismissProgressDialog()
        payManager?.handleActivityResult(
            event!!.requestCode,
            event.resultCode,
            event.data
        )
    }

    override fun refreshWithdrawal(withdrawalBean: PayListResponse.WithdrawalBean?) {
    }
}
