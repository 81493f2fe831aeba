/*
 * Exposes ten child views of a goods item with a FrameLayout root as typed, final fields, created
 * only by bind on an already inflated view. bind walks the same ids as ItemGoodsBinding plus
 * iv_appface, in a fixed order, and builds the holder only after all ten resolve. The first
 * missing id becomes a NullPointerException naming that id. Its casts differ from the other goods
 * bindings: iv_appface_pre is taken as a plain ImageView and profile_layout as a FrameLayout. The
 * bound layout must use compatible types, or the lookup fails with a ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemGoodsFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, so any ImageView or subclass of it under iv_appface_pre passes the cast.
   */
  @NonNull
  public final ImageView avatarPreview;

  /**
   * Comes from iv_appface and must be a CircleImageView. It is a separate view from avatarPreview.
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

  /**
   * Uses the same id as ItemGoodsBinding.profileLayout but is cast to FrameLayout here.
   */
  @NonNull
  public final FrameLayout profileLayout;

  @NonNull
  public final Button statusButton;

  /**
   * The parameter order differs from the field order: avatarImage comes before avatarPreview, and
   * profileLayout before statusButton. bind passes its arguments in this order.
   */
  private ItemGoodsFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView goodsNameText,
      @NonNull TextView goodsOwnNumText, @NonNull TextView goodsOwnTimeText,
      @NonNull TextView goodsPriceDesText, @NonNull TextView goodsPriceOldText,
      @NonNull ImageView hotFlagImage, @NonNull CircleImageView avatarImage,
      @NonNull ImageView avatarPreview, @NonNull FrameLayout profileLayout,
      @NonNull Button statusButton) {
    // Fields are filled by name, so the reordered parameters do not change which view each field
    // holds.
    this.rootView = rootView;
    this.goodsNameText = goodsNameText;
    this.goodsOwnNumText = goodsOwnNumText;
    this.goodsOwnTimeText = goodsOwnTimeText;
    this.goodsPriceDesText = goodsPriceDesText;
    this.goodsPriceOldText = goodsPriceOldText;
    this.hotFlagImage = hotFlagImage;
    this.avatarImage = avatarImage;
    this.avatarPreview = avatarPreview;
    this.profileLayout = profileLayout;
    this.statusButton = statusButton;
  }

  @NonNull
  public static ItemGoodsFrameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. id is assigned before each search
    // so that, on a break, it holds the id of the missing view. For example, it is R.id.iv_appface
    // when the layout has iv_appface_pre but not iv_appface.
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
      ImageView avatarPreview = (ImageView) rootView.findViewById(id);
      if (avatarPreview == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      FrameLayout profileLayout = (FrameLayout) rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.status_btn;
      Button statusButton = (Button) rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      // The root cast requires the item layout's root to be a FrameLayout. The argument order
      // matches the constructor's parameters.
      return new ItemGoodsFrameBinding((FrameLayout) rootView, goodsNameText, goodsOwnNumText,
          goodsOwnTimeText, goodsPriceDesText, goodsPriceOldText, hotFlagImage, avatarImage,
          avatarPreview, profileLayout, statusButton);
    }
    // Reached only through a break. The message carries the package:type/entry name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
