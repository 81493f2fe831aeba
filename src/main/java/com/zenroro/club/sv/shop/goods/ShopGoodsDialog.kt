/*
 * Bottom dialog that previews one shop item and lets the user buy a chosen SKU. bindViews picks a
 * preview layout from the item's category and fills in the name, description and price date. It
 * labels the buy button from buy_entity.status and wires a horizontal SKU list whose
 * SkuClickListener writes back skuId and the select flags in skuList. The button then calls one of
 * two purchase endpoints, chosen by buyState. The reply may open a success dialog, the pay dialog,
 * a toast or an insufficient-points dialog, and destroying the dialog posts true on the
 * LiveDataBus channel named after ShopActivity.
 */
package com.zenroro.club.sv.shop.goods

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.loopj.android.http.RequestParams
import com.zenroro.club.core.DensityAdapter
import com.zenroro.club.core.LoveClubApplication
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.products.ProductCache
import com.zenroro.club.sv.ui.Navigator
import com.zenroro.club.sv.shopping.bean.ShopBuySuccessResponse
import com.zenroro.club.sv.shopping.bean.ShopListResponse
import com.zenroro.club.sv.shopping.shop.ShopActivity
import com.zenroro.club.sv.shopping.shop.adapter.GoodsPriceAdapter
import com.zenroro.club.sv.shopping.shop.adapter.ShopDisplayType
import com.zenroro.club.sv.util.ImageLoader
import com.zenroro.club.sv.util.UserViewUtils
import com.zenroro.club.sv.util.app.AppContext
import com.zenroro.club.sv.util.LiveDataBus
import app.ui.binding.ShopBuyGoodsBinding
import com.beltetix.hila.R
import com.mt.http.bean.HttpBaseResponse
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import net.config.HttpResponseCallback

class ShopGoodsDialog(private val shopInfo: ShopListResponse.DataBean.ShopInfo) : BaseBottomDialog() {
    /**
     * Set in createContentView and cleared in onDestroyView, so every binding?.let block does
     * nothing outside that window.
     */
    private var binding: ShopBuyGoodsBinding? = null
    /**
     * Same list object as shopInfo.sku; SkuClickListener changes the select flags of its elements
     * in place.
     */
    internal var skuList: List<ShopListResponse.DataBean.ShopInfo.SkuBean>
    private lateinit var goodsAdapter: GoodsPriceAdapter
    /**
     * Holds 0 or 4 when buy_entity.status is 0 or 4, and 1 for any other status; only 4 sends the
     * buy button to the points purchase.
     */
    private var buyState = 1

    private var uid = ""
    private var goodsId = 0
    /**
     * Starts as the first SKU's id and is overwritten by SkuClickListener; both purchase requests
     * send its value at click time.
     */
    internal var skuId = 0


    /**
     * Requires at least one SKU, since sku[0] is read here before any view exists.
     */
    init {
        goodsId = shopInfo.id
        skuId = shopInfo.sku[0].id

        skuList = shopInfo.sku
        uid = shopInfo.user_info.uid
    }


    /**
     *购买勋章
     */
    private fun payHonour() {
        // Sends honour_id and sku_id on top of the common user parameters; both callbacks hide the
        // progress indicator first.
        showProgress()
        val params = UserViewUtils.buildUserParams()
        params["honour_id"] = goodsId.toString()
        params["sku_id"] = skuId.toString()
        HttpApi.sendGet(
            DomainConfig.withApiHost("/magic-mall/Honour/pay"), RequestParams(params),
            object : HttpResponseCallback<Any>(ShopBuySuccessResponse::class.java) {
                override fun onFailure(throwable: Throwable) {
                    hideProgress()
                    UserViewUtils.showToastRes(R.string.fail_to_net2)
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    hideProgress()
                    val res = response as ShopBuySuccessResponse
                    // Result 1 with data shows the success dialog; -5 closes this dialog and opens
                    // the pay dialog; -55 shows a toast and keeps the dialog open; any other code
                    // changes nothing else.
                    if (res.result == 1) {
                        if (res.data != null) {
                            // This dialog is dismissed first, so the success dialog is attached to
                            // the current activity's fragment manager rather than to this dialog.
                            dismiss()

                            val dialog2 =
                                GoodsInfoDialog(res.data)
                            dialog2?.show(
                                (LoveClubApplication.currentActivity as FragmentActivity).supportFragmentManager,
                                "BuyGoodsSuccessDialog"
                            )
                        }


                    } else if (res.result == -5) {
                        dismiss()
                        Navigator.openPayDialog()
                    } else if (res.result == -55) {
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.live_send_effect_tips))
                    }
                }
            })
    }

    /**
     *购买积分商城商品
     */
    private fun payPoints() {
        // Unlike payHonour, this request also sends the item owner's uid and names the item
        // product_id.
        showProgress()
        val params = UserViewUtils.buildUserParams()
        params["uid"] = uid
        params["product_id"] = goodsId.toString()
        params["sku_id"] = skuId.toString()
        HttpApi.sendGet(
            DomainConfig.withApiHost("/points-mall/Integral/pay"), RequestParams(params),
            object : HttpResponseCallback<Any>(ShopBuySuccessResponse::class.java) {
                override fun onFailure(throwable: Throwable) {
                    hideProgress()
                    UserViewUtils.showToastRes(R.string.fail_to_net2)
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    hideProgress()
                    val res = response as ShopBuySuccessResponse
                    // Result 1 behaves as in payHonour. For -52, this dialog stays open and
                    // BuyResultDialog shows the returned buy_entity. A null buy_entity or any
                    // other code changes nothing else.
                    when (res.result) {
                        1 -> {
                            if (res.data != null) {
                                dismiss()

                                val dialog2 =
                                    GoodsInfoDialog(res.data)
                                dialog2?.show(
                                    (LoveClubApplication.currentActivity as FragmentActivity).supportFragmentManager,
                                    "BuyGoodsSuccessDialog"
                                )
                            }

                        }
                        -52 -> {

                            if (res.data.buy_entity == null) {
                                return
                            } else {
                                val dialog2 =
                                    BuyResultDialog(res.data.buy_entity)
                                dialog2.show(
                                    (LoveClubApplication.currentActivity as FragmentActivity).supportFragmentManager,
                                    "BuyInsufficientPointsDialog"
                                )
                            }
                        }
                    }
                }
            })
    }


    private fun loadBubbleBackground(view: TextView, url: String, backgroundRes: Int) {
        // Uses the application context, so the request follows the app's lifecycle rather than
        // this dialog's. Decoded resources are disk-cached, and the target either sets a
        // nine-patch background or applies backgroundRes.
        Glide.with(AppContext.getContext()).asBitmap()
            .load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
            .into(BubbleBackgroundTarget(view, backgroundRes))
    }

    /**
     * Serves both bubble categories. It shows bubble_text with 26dp of horizontal padding and no
     * vertical padding, and uses the preview image as a stretchable background.
     */
    private fun showBubbleLayout() {
        binding?.let { bd ->
            bd.bubbleLayout.visibility = View.VISIBLE
            val bubbleText = bd.bubbleText
            bubbleText.text = shopInfo.bubble_text
            // Looked up per goodsId; a missing or empty colour keeps the layout's own text colour.
            if (!ProductCache.getInstance().getTextColor(goodsId).isNullOrEmpty()) {
                bubbleText.setTextColor(Color.parseColor(ProductCache.getInstance().getTextColor(goodsId)))
            }
            bubbleText.setPadding(
                DensityAdapter.dpToPx(26f),
                ScreenUtil.dip2px(0f),
                DensityAdapter.dpToPx(26f),
                ScreenUtil.dip2px(0f)
            )
            val url = shopInfo.preview
            // nim_message_item_right is the fallback when the preview cannot be loaded or
            // converted.
            loadBubbleBackground(
                bubbleText,
                url,
                R.drawable.nim_message_item_right
            )
        }
    }

    private fun bindCoverLayout() {

    }

    private fun bindPlateLayout() {

    }

    /**
     * Shows the party layout with the item's preview image.
     */
    private fun bindStyleLayout() {
        binding?.let { bd ->
            val partyLayout = bd.partyLayout
            partyLayout.visibility = View.VISIBLE
            val partyBack = bd.partyBack
            ImageLoader.loadDefaultImage(
                partyBack,
                shopInfo.preview
            )
        }
    }

    /**
     * Shows the owner's avatar next to preview_new, the only layout that uses preview_new rather
     * than preview. It is also the layout for unknown categories.
     */
    private fun bindProfileLayout() {
        binding?.let { bd ->
            val profileLayout = bd.profileLayout
            profileLayout.visibility = View.VISIBLE

            val userAppface = bd.appface
            ImageLoader.loadDefaultImage(
                userAppface,
                shopInfo.user_info?.appface
            )
            val preview = bd.appfacePre
            ImageLoader.loadDefaultImage(
                preview,
                shopInfo.preview_new
            )


        }
    }

    /**
     * Pairs the owner's avatar with the preview image inside the user card layout.
     */
    private fun bindUserCardLayout() {
        binding?.let { bd ->
            val userCardLayout = bd.userCardLayout
            userCardLayout.visibility = View.VISIBLE
            val cardAppface = bd.userAppface
            ImageLoader.loadDefaultImage(
                cardAppface,
                shopInfo.user_info?.appface
            )

            val userCard = bd.userCard
            ImageLoader.loadDefaultImage(
                userCard,
                shopInfo.preview
            )
        }
    }


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without attaching to the container; the stored binding is what every bind
        // method reads.
        binding = ShopBuyGoodsBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun bindViews(view: View) {
        // Exactly one preview layout is chosen; both bubble types share one branch, and any
        // unlisted category shows the profile layout.
        when (shopInfo.category_id) {
            ShopDisplayType.PROFILE.type -> {
                bindProfileLayout()
            }
            ShopDisplayType.USER_CARD.type -> {
                bindUserCardLayout()
            }
            ShopDisplayType.PART_BUBBLES.type, ShopDisplayType.MSG_BUBBLES.type -> {
                showBubbleLayout()
            }
            ShopDisplayType.PART_PLATE.type -> {
                bindPlateLayout()
            }
            ShopDisplayType.PART_COVER.type -> {
                bindCoverLayout()
            }
            ShopDisplayType.PART_STYLE.type -> {
                bindStyleLayout()
            }

            else -> {
                bindProfileLayout()
            }
        }


        binding?.let { bd ->
            bd.goodsName.text = shopInfo.name
            bd.goodsOwnNum.text = shopInfo.des
            bd.goodsBuyTime.text = shopInfo.price_info?.format_date

            // buyState is read when the button is tapped, so the status branch below decides the
            // endpoint even though it runs after this line.
            bd.buyGoods.setOnClickListener {
                if (buyState == 4) {
                    payPoints()
                } else {
                    payHonour()
                }
            }

            // buy_status is indexed by status, so status 4 needs at least five labels. Status 4
            // also switches to the shop_action_bg4 background, and any status other than 0 or 4
            // uses the label at index 1.
            when (shopInfo.buy_entity.status) {

                0 -> {
                    buyState = 0
                    bd.buyGoods.text = shopInfo.buy_status[0]
                }
                4 -> {
                    buyState = 4
                    bd.buyGoods.background =
                        context?.let { ContextCompat.getDrawable(it, R.drawable.shop_action_bg4) }
                    bd.buyGoods.text = shopInfo.buy_status[4]
                }
                else -> {
                    buyState = 1
                    bd.buyGoods.text = shopInfo.buy_status[1]
                }

            }

            // The adapter shares skuList with this dialog, so changes made by the click listener
            // show on the next redraw.
            goodsAdapter = GoodsPriceAdapter(skuList)
            goodsAdapter.setOnItemClickListener(SkuClickListener(bd, this))

            // Horizontal list; SkuSpacingDecoration leaves 10dp before the first SKU and 8dp
            // before each later one.
            bd.goodsSkuList.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = goodsAdapter
                addItemDecoration(SkuSpacingDecoration())
            }
        }
    }

    override fun onResumed() {
    }


    override fun onDestroy() {
        // This runs whether or not a purchase happened, so the ShopActivity channel receives true
        // on every close.
        super.onDestroy()
        val liveData = LiveDataBus.getInstance()
            .getChannel(ShopActivity::class.simpleName)
        liveData.post(true)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // old views.
        binding = null
    }


}
