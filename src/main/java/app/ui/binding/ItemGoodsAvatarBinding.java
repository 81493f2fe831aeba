/*
 * Wraps an already inflated goods item whose root is a FrameLayout and exposes nine of its child
 * views as typed, final fields. Only bind is offered, so callers inflate the view themselves and
 * pass its root in. bind checks nine ids in a fixed order, from goods_name through status_btn, and
 * builds the holder only when each one resolves. The first id that does not resolve is turned into
 * a NullPointerException message. It binds the same goods_* ids as ItemGoodsBinding and adds
 * iv_appface as a CircleImageView, with iv_appface_pre taken as a SimpleDraweeView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemGoodsAvatarBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up from iv_appface_pre and cast to SimpleDraweeView. The same id is cast to a plain
   * ImageView in ItemGoodsFrameBinding.
   */
  @NonNull
  public final SimpleDraweeView avatarPreview;

  /**
   * Looked up from iv_appface, not iv_appface_pre, so the two avatar fields come from different
   * ids and both must exist in the layout.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsOwnNumText;

  @NonNull
  public final TextView goodsOwnTimeText;

  @NonNull
  public final TextView goodsPriceDesText;

  @NonNull
  public final TextView goodsPriceOldText;

  @NonNull
  public final ImageView hotFlagImage;

  @NonNull
  public final Button statusButton;

  /**
   * The parameter order differs from the field order: avatarImage comes before avatarPreview. bind
   * passes its arguments in this order.
   */
  private ItemGoodsAvatarBinding(@NonNull FrameLayout rootView, @NonNull TextView goodsNameText,
      @NonNull TextView goodsOwnNumText, @NonNull TextView goodsOwnTimeText,
      @NonNull TextView goodsPriceDesText, @NonNull TextView goodsPriceOldText,
      @NonNull ImageView hotFlagImage, @NonNull CircleImageView avatarImage,
      @NonNull SimpleDraweeView avatarPreview, @NonNull Button statusButton) {
    // Assigns by parameter name, so the reordered parameters do not move values between fields.
    this.rootView = rootView;
    this.goodsNameText = goodsNameText;
    this.goodsOwnNumText = goodsOwnNumText;
    this.goodsOwnTimeText = goodsOwnTimeText;
    this.goodsPriceDesText = goodsPriceDesText;
    this.goodsPriceOldText = goodsPriceOldText;
    this.hotFlagImage = hotFlagImage;
    this.avatarImage = avatarImage;
    this.avatarPreview = avatarPreview;
    this.statusButton = statusButton;
  }

  @NonNull
  public static ItemGoodsAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names the view that was missing. For
    // example, a layout lacking both hot_flag and status_btn reports hot_flag, because the search
    // stops at the sixth of the nine steps and never reaches status_btn.
    missingId: {
      id = R.id.goods_name;
      TextView goodsNameText = (TextView) rootView.findViewById(id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.goods_own_num;
      TextView goodsOwnNumText = (TextView) rootView.findViewById(id);
      if (goodsOwnNumText == null) {
        break missingId;
      }

      id = R.id.goods_own_time;
      TextView goodsOwnTimeText = (TextView) rootView.findViewById(id);
      if (goodsOwnTimeText == null) {
        break missingId;
      }

      id = R.id.goods_price_des;
      TextView goodsPriceDesText = (TextView) rootView.findViewById(id);
      if (goodsPriceDesText == null) {
        break missingId;
      }

      id = R.id.goods_price_old;
      TextView goodsPriceOldText = (TextView) rootView.findViewById(id);
      if (goodsPriceOldText == null) {
        break missingId;
      }

      id = R.id.hot_flag;
      ImageView hotFlagImage = (ImageView) rootView.findViewById(id);
      if (hotFlagImage == null) {
        break missingId;
      }

      id = R.id.iv_appface;
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_appface_pre;
      SimpleDraweeView avatarPreview = (SimpleDraweeView) rootView.findViewById(id);
      if (avatarPreview == null) {
        break missingId;
      }

      id = R.id.status_btn;
      Button statusButton = (Button) rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the item layout's root is a FrameLayout.
      // The arguments follow the constructor's parameter order.
      return new ItemGoodsAvatarBinding((FrameLayout) rootView, goodsNameText, goodsOwnNumText,
          goodsOwnTimeText, goodsPriceDesText, goodsPriceOldText, hotFlagImage, avatarImage,
          avatarPreview, statusButton);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
