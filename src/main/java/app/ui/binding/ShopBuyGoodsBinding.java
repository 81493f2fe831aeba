/*
 * Binds the shop_buy_goods layout, which has a ConstraintLayout root, into final, non-null view
 * fields. Among them are a buy Button, text views about the goods, a RecyclerView, and several
 * image and frame views. inflate creates the layout, optionally attaches it by hand, and calls
 * bind. bind can also take an existing root. bind checks the ids in alphabetical order, from
 * bubble_layout to user_card_layout, throws on the first absent one, and otherwise casts the root
 * and passes every view to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ShopBuyGoodsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bubbleLayout and bubbleText are separate views, read from bubble_layout and bubble_text.
   */
  @NonNull
  public final FrameLayout bubbleLayout;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final Button buyGoods;

  @NonNull
  public final TextView goodsBuyTime;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsOwnNum;

  @NonNull
  public final RecyclerView goodsSkuList;

  /**
   * Read from iv_appface. userAppface is a different CircleImageView, read from user_appface.
   */
  @NonNull
  public final CircleImageView appface;

  /**
   * A SimpleDraweeView read from iv_appface_pre. Its type differs from appface, so the two cannot
   * be swapped in the constructor call.
   */
  @NonNull
  public final SimpleDraweeView appfacePre;

  @NonNull
  public final ImageView partyBack;

  @NonNull
  public final FrameLayout partyLayout;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final FrameLayout topGoodsLayout;

  @NonNull
  public final CircleImageView userAppface;

  @NonNull
  public final ImageView userCard;

  @NonNull
  public final FrameLayout userCardLayout;

  /**
   * The parameters are positional, and several types repeat: FrameLayout four times, TextView four
   * times, CircleImageView twice. Any reordering here has to be mirrored in the call at the end of
   * bind, or views will be bound to the wrong fields without a compile error.
   */
  private ShopBuyGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bubbleLayout, @NonNull TextView bubbleText, @NonNull Button buyGoods,
      @NonNull TextView goodsBuyTime, @NonNull TextView goodsName, @NonNull TextView goodsOwnNum,
      @NonNull RecyclerView goodsSkuList, @NonNull CircleImageView appface,
      @NonNull SimpleDraweeView appfacePre, @NonNull ImageView partyBack,
      @NonNull FrameLayout partyLayout, @NonNull ConstraintLayout profileLayout,
      @NonNull FrameLayout topGoodsLayout, @NonNull CircleImageView userAppface,
      @NonNull ImageView userCard, @NonNull FrameLayout userCardLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.bubbleText = bubbleText;
    this.buyGoods = buyGoods;
    this.goodsBuyTime = goodsBuyTime;
    this.goodsName = goodsName;
    this.goodsOwnNum = goodsOwnNum;
    this.goodsSkuList = goodsSkuList;
    this.appface = appface;
    this.appfacePre = appfacePre;
    this.partyBack = partyBack;
    this.partyLayout = partyLayout;
    this.profileLayout = profileLayout;
    this.topGoodsLayout = topGoodsLayout;
    this.userAppface = userAppface;
    this.userCard = userCard;
    this.userCardLayout = userCardLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; inflating without attaching returns the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.shop_buy_goods, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBuyGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Because the ids are checked alphabetically, when several views are absent the one reported
    // is the missing id that comes first alphabetically.
    missingId: {
      id = R.id.bubble_layout;
      FrameLayout bubbleLayout = rootView.findViewById(id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.bubble_text;
      TextView bubbleText = rootView.findViewById(id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.buy_goods;
      Button buyGoods = rootView.findViewById(id);
      if (buyGoods == null) {
        break missingId;
      }

      id = R.id.goods_buy_time;
      TextView goodsBuyTime = rootView.findViewById(id);
      if (goodsBuyTime == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_own_num;
      TextView goodsOwnNum = rootView.findViewById(id);
      if (goodsOwnNum == null) {
        break missingId;
      }

      id = R.id.goods_sku_list;
      RecyclerView goodsSkuList = rootView.findViewById(id);
      if (goodsSkuList == null) {
        break missingId;
      }

      id = R.id.iv_appface;
      CircleImageView appface = rootView.findViewById(id);
      if (appface == null) {
        break missingId;
      }

      id = R.id.iv_appface_pre;
      SimpleDraweeView appfacePre = rootView.findViewById(id);
      if (appfacePre == null) {
        break missingId;
      }

      id = R.id.party_back;
      ImageView partyBack = rootView.findViewById(id);
      if (partyBack == null) {
        break missingId;
      }

      id = R.id.party_layout;
      FrameLayout partyLayout = rootView.findViewById(id);
      if (partyLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      ConstraintLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.top_goods_layout;
      FrameLayout topGoodsLayout = rootView.findViewById(id);
      if (topGoodsLayout == null) {
        break missingId;
      }

      id = R.id.user_appface;
      CircleImageView userAppface = rootView.findViewById(id);
      if (userAppface == null) {
        break missingId;
      }

      id = R.id.user_card;
      ImageView userCard = rootView.findViewById(id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.user_card_layout;
      FrameLayout userCardLayout = rootView.findViewById(id);
      if (userCardLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a layout that is missing a child
      // reports the child first, even if its root type is also wrong.
      return new ShopBuyGoodsBinding((ConstraintLayout) rootView, bubbleLayout, bubbleText,
          buyGoods, goodsBuyTime, goodsName, goodsOwnNum, goodsSkuList, appface, appfacePre,
          partyBack, partyLayout, profileLayout, topGoodsLayout, userAppface, userCard,
          userCardLayout);
    }
    // Example: if goods_sku_list and user_card are both absent, the break happens at
    // goods_sku_list. The message names only that id, and user_card is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
