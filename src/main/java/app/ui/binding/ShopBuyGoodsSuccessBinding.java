/*
 * Binds the sixteen views of the purchase-success layout: image and text views, containers, and
 * the close and sure controls. Only the three-argument inflate is offered, so callers always state
 * the parent and whether to attach; it inflates detached and delegates to bind. bind checks each
 * view in a fixed order. It either returns a binding holding all of them with the FrameLayout
 * root, or throws a NullPointerException naming the first missing ID, so a partly bound object is
 * never returned.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ShopBuyGoodsSuccessBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout, which bind enforces with a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bubbleLayout;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final TextView buyGoodsType;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsOwnTime;

  @NonNull
  public final CircleImageView ivAppface;

  @NonNull
  public final SimpleDraweeView ivAppfacePre;

  @NonNull
  public final ImageView partyBack;

  @NonNull
  public final FrameLayout partyLayout;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final Button sure;

  @NonNull
  public final FrameLayout topGoodsLayout;

  @NonNull
  public final CircleImageView userAppface;

  @NonNull
  public final ImageView userCard;

  @NonNull
  public final FrameLayout userCardLayout;

  private ShopBuyGoodsSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bubbleLayout, @NonNull TextView bubbleText,
      @NonNull TextView buyGoodsType, @NonNull ImageView close, @NonNull TextView goodsName,
      @NonNull TextView goodsOwnTime, @NonNull CircleImageView ivAppface,
      @NonNull SimpleDraweeView ivAppfacePre, @NonNull ImageView partyBack,
      @NonNull FrameLayout partyLayout, @NonNull ConstraintLayout profileLayout,
      @NonNull Button sure, @NonNull FrameLayout topGoodsLayout,
      @NonNull CircleImageView userAppface, @NonNull ImageView userCard,
      @NonNull FrameLayout userCardLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.bubbleText = bubbleText;
    this.buyGoodsType = buyGoodsType;
    this.close = close;
    this.goodsName = goodsName;
    this.goodsOwnTime = goodsOwnTime;
    this.ivAppface = ivAppface;
    this.ivAppfacePre = ivAppfacePre;
    this.partyBack = partyBack;
    this.partyLayout = partyLayout;
    this.profileLayout = profileLayout;
    this.sure = sure;
    this.topGoodsLayout = topGoodsLayout;
    this.userAppface = userAppface;
    this.userCard = userCard;
    this.userCardLayout = userCardLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBuyGoodsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params. attachToRoot false keeps
    // root pointing at the inflated layout rather than the parent, and adding it afterwards gives
    // the same tree as attaching. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.shop_buy_goods_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBuyGoodsSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, find the view, break on null. Keeping the
    // assignment before the find is what lets the shared error path name the right view. For
    // example, if user_card is missing, id holds R.id.user_card when the block is left.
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

      id = R.id.buy_goods_type;
      TextView buyGoodsType = rootView.findViewById(id);
      if (buyGoodsType == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_own_time;
      TextView goodsOwnTime = rootView.findViewById(id);
      if (goodsOwnTime == null) {
        break missingId;
      }

      id = R.id.iv_appface;
      CircleImageView ivAppface = rootView.findViewById(id);
      if (ivAppface == null) {
        break missingId;
      }

      id = R.id.iv_appface_pre;
      SimpleDraweeView ivAppfacePre = rootView.findViewById(id);
      if (ivAppfacePre == null) {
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
      // findViewById is generic, so the result is cast to the declared ConstraintLayout. If the
      // view under profile_layout is another type, this line throws ClassCastException rather than
      // reaching the missing-view error.
      ConstraintLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = rootView.findViewById(id);
      if (sure == null) {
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

      // Reached only when all sixteen lookups succeed. The root cast throws ClassCastException
      // unless the layout's root is a FrameLayout.
      return new ShopBuyGoodsSuccessBinding((FrameLayout) rootView, bubbleLayout, bubbleText,
          buyGoodsType, close, goodsName, goodsOwnTime, ivAppface, ivAppfacePre, partyBack,
          partyLayout, profileLayout, sure, topGoodsLayout, userAppface, userCard, userCardLayout);
    }
    // Runs only after a break, so id is always one of the IDs looked up above. getResourceName
    // converts it to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
