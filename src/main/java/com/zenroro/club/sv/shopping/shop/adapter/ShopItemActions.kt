/*
 * Default behaviour for the action button of a shop list row, shared by the classes that implement
 * this interface. bindButton reads buy_entity.status and picks the button background, text colour
 * and click action: show ShopGoodsDialog, jump through Navigator.dispatchJump, or call setHonour
 * or removeHonour. Those two methods change statuses in the list the adapter shows before the
 * request returns, call notifyDataSetChanged to redraw, and send a GET request. On a result of 1
 * they post true on the LiveDataBus channel keyed by MyShopActivity's simple name. setHonour puts
 * the old statuses back when the request fails or the server rejects it.
 */
package com.zenroro.club.sv.shopping.shop.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.loopj.android.http.RequestParams
import com.zenroro.club.core.LoveClubApplication
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.ui.Navigator
import com.zenroro.club.sv.shop.goods.ShopGoodsDialog
import com.zenroro.club.sv.shopping.bean.ShopListResponse
import com.zenroro.club.sv.shopping.bean.ShopTitleResponse
import com.zenroro.club.sv.shopping.mygoods.MyShopActivity
import com.zenroro.club.sv.util.UserViewUtils
import com.beltetix.hila.R
import com.mt.http.bean.HttpBaseResponse
import java.lang.ref.WeakReference
import com.zenroro.club.sv.util.LiveDataBus
import net.config.HttpResponseCallback

/**
 * Keeps the generic parameter types of these methods, such as the List of ShopInfo, free of
 * wildcards when Java code sees them.
 */
@JvmSuppressWildcards
interface ShopItemActions{

    /**
     * Called on each bind, so every branch below either sets a click listener or clears it, and a
     * button reused by a recycled row never keeps the previous row's action. The listeners capture
     * shopInfo, position, data and adapter as they were at bind time.
     */
    fun bindButton(
        view: Button,
        position: Int,
        shopInfo: ShopListResponse.DataBean.ShopInfo,
        data: List<ShopListResponse.DataBean.ShopInfo>,
        adapter: BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo, BaseViewHolder>
    ) {
        when (shopInfo.buy_entity.status) {
            ShopButtonStatus.BUY.type -> {
                view.setBackgroundResource(R.drawable.shop_action_bg0)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.white))
                // A new dialog is built on each click from the ShopInfo captured at bind time; the
                // cast of the current activity throws if it is not a FragmentActivity.
                val listener = View.OnClickListener {
                    val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                    buyGoodsDialg.show(
                        ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                        "BuyGoodsDialog"
                    )
                }
                view.setOnClickListener(listener)
            }
            ShopButtonStatus.RENEW.type -> {
                view.setBackgroundResource(R.drawable.shop_action_bg0)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.white))
                val listener = View.OnClickListener {
                    val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                    buyGoodsDialg.show(
                        ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                        "BuyGoodsDialog"
                    )
                }
                view.setOnClickListener(listener)
            }
            ShopButtonStatus.EXCHANGE.type -> {
                view.setBackgroundResource(R.drawable.shop_action_bg4)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.white))

                val listener = View.OnClickListener {

                    // The dialog opens only when uri_type and uri_param are both non-null and
                    // empty; otherwise the item's link is followed. For example, an empty uri_type
                    // with a null uri_param gives null == true on the second test, which is false,
                    // so Navigator.dispatchJump is called.
                    if(shopInfo.buy_entity?.uri_type?.isEmpty() == true && shopInfo.buy_entity?.uri_param?.isEmpty() == true){
                        val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                        buyGoodsDialg.show(
                            ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                            "BuyGoodsDialog"
                        )

                    }else{
                        Navigator.dispatchJump(WeakReference(view.context),
                            shopInfo.buy_entity?.uri_type,
                            shopInfo.buy_entity?.uri_param)
                    }

                }
                view.setOnClickListener(listener)
            }
            ShopButtonStatus.DISCOUNT.type -> {
                view.setBackgroundResource(R.drawable.shop_action_bg0)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.white))
                val listener = View.OnClickListener {
                    val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                    buyGoodsDialg.show(
                        ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                        "BuyGoodsDialog"
                    )
                }
                view.setOnClickListener(listener)
            }
            ShopButtonStatus.GET.type -> {
                view.setBackgroundResource(R.drawable.shop_action_bg0)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.white))
                val listener = View.OnClickListener {
                    // The context is wrapped in a WeakReference before it is handed to the
                    // navigator, as in the other jump branches.
                    val wrButton = WeakReference<Context>(view.context)
                    Navigator.dispatchJump(wrButton,
                        shopInfo.buy_entity?.uri_type,
                        shopInfo.buy_entity?.uri_param)
                }
                view.setOnClickListener(listener)
            }
            ShopButtonStatus.UPLOAD.type -> {
                view.setBackgroundResource(R.drawable.shop_action_bg5)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.colorPrimaryDark))

                val listener = View.OnClickListener {
                    // Calls removeHonour for this row, which redraws the list before the server
                    // answers.
                    removeHonour(
                        view,
                        position,
                        shopInfo,
                        data,
                        adapter
                    )
                }

                view.setOnClickListener(listener)
            }
            ShopButtonStatus.GO_USE.type -> {
                view.setBackgroundResource(R.drawable.shop_action_bg5)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.colorPrimaryDark))

                val listener = View.OnClickListener {
                    // Jumps with the fixed type "my_shops" and the item's category_id as text, so
                    // a category_id of 3 is sent as "3".
                    Navigator.dispatchJump(
                        WeakReference(view.context),
                        "my_shops",
                        shopInfo.category_id.toString()
                    )
                }
                view.setOnClickListener(listener)
            }
            ShopButtonStatus.USE.type -> {
                view.setBackgroundResource(R.drawable.shop_action_bg0)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.white))

                val listener = View.OnClickListener {
                    // Selects this row's honour through setHonour.
                    setHonour(
                            view,
                            position,
                            shopInfo,
                            data,
                            adapter
                    )
                }


                view.setOnClickListener(listener)
            }
            ShopButtonStatus.USEING.type -> {
                view.setBackgroundResource(R.drawable.shop_action_bg0)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.white))
                // No action for this status; clearing the listener stops a listener left from an
                // earlier bind of the same button from firing.
                view.setOnClickListener(null)
            }
            else -> {
                // Any status not matched above, including values not in ShopButtonStatus, gets the
                // default look and opens the purchase dialog.
                view.setBackgroundResource(R.drawable.shop_action_bg0)
                view.setTextColor(UserViewUtils.getColorRes(view.context, R.color.white))
                val listener = View.OnClickListener {
                    val buyGoodsDialg = ShopGoodsDialog(shopInfo)
                    buyGoodsDialg.show(
                        ((LoveClubApplication.currentActivity) as FragmentActivity).supportFragmentManager,
                        "BuyGoodsDialog"
                    )
                }
                view.setOnClickListener(listener)
            }
        }
    }

    /**
     * 设置用户拥有的称号
     */
    fun setHonour(
        view: Button, position: Int, shopInfo: ShopListResponse.DataBean.ShopInfo,
        data: List<ShopListResponse.DataBean.ShopInfo>,
        adapter: BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo, BaseViewHolder>
    ) {
        // The statuses of the clicked item and of every list item are copied first, so
        // restoreStatuses can undo the change made below.
        val oldStatus = shopInfo.buy_entity.status
        val oldStatuses = data.map { it.buy_entity.status }
        // Expects shopInfo to be data[position]: it gets status 7, and the loop gives 8 to every
        // other index. With three rows and position 1, the statuses become 8, 7, 8.
        shopInfo.buy_entity?.status = 7
        for ((index, item) in data.withIndex()) {
            if (index != position)
                item.buy_entity.status = 8
        }
        // Puts back the copied statuses by index and redraws. It relies on data holding the same
        // number of items in the same order as when the copy was taken, since oldStatuses is read
        // at the same indexes.
        fun restoreStatuses() {
            shopInfo.buy_entity.status = oldStatus
            for ((index, item) in data.withIndex()) {
                if (index != position)
                    item.buy_entity.status = oldStatuses[index]
            }
            adapter.notifyDataSetChanged()
        }
        // Redraws before the request, so the new statuses appear at once rather than after the
        // network round trip.
        adapter.notifyDataSetChanged()
        // The request carries the user parameters built by UserViewUtils plus the honour_id of the
        // clicked item.
        val param = UserViewUtils.buildUserParams()
        param.put("honour_id", shopInfo.id.toString())
        HttpApi.sendGet(DomainConfig.withApiHost("/magic-mall/Honour/setHonour"), RequestParams(param),
            object : HttpResponseCallback<ShopTitleResponse>(ShopTitleResponse::class.java) {
                override fun onFailure(throwable: Throwable) {
                    // A network failure undoes the local change and shows the generic network
                    // error toast.
                    restoreStatuses()
                    UserViewUtils.showToastRes(R.string.fail_to_net)
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    // Any result other than 1 counts as a rejection: the old statuses come back
                    // and the server's msg is shown.
                    if (response.result != 1) {
                        restoreStatuses()
                        UserViewUtils.showToast(response.msg)
                        return
                    }
                    // On success, true is posted on the LiveDataBus channel named after
                    // MyShopActivity so observers of that channel can react; the list itself is
                    // not reloaded here.
                    LiveDataBus.getInstance().with(MyShopActivity::class.simpleName).post(true)
                }
            })
    }

    /**
     * 取消称号
     */
    fun removeHonour(
        view: Button, position: Int, shopInfo: ShopListResponse.DataBean.ShopInfo,
        data: List<ShopListResponse.DataBean.ShopInfo>,
        adapter: BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo, BaseViewHolder>
    ) {
        // Only this item's status changes, to 8, and the list is redrawn before the request is
        // sent.
        shopInfo.buy_entity?.status = 8
        adapter.notifyDataSetChanged()
        val param = UserViewUtils.buildUserParams()
        param.put("honour_id", shopInfo.id.toString())

        HttpApi.sendGet(DomainConfig.withApiHost("/magic-mall/Honour/removeHonour"), RequestParams(param),
            object : HttpResponseCallback<ShopTitleResponse>(ShopTitleResponse::class.java) {
                // Shows the network error toast and leaves the status set above as it is.
                override fun onFailure(throwable: Throwable) {
                    UserViewUtils.showToastRes(R.string.fail_to_net)
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    // Any result other than 1 shows the server's msg and skips the LiveDataBus
                    // post.
                    if (response.result != 1) {
                        UserViewUtils.showToast(response.msg)
                        return
                    }
                    // Posts on the same channel that setHonour uses.
                    LiveDataBus.getInstance().with(MyShopActivity::class.simpleName).post(true)
                }
            })
    }

    companion object

}
