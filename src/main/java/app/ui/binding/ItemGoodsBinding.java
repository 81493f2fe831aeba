/*
 * Exposes nine child views of a goods item layout with a FrameLayout root as typed, final fields,
 * built only through bind on a view the caller has already inflated. bind resolves goods_name,
 * goods_own_num, goods_own_time, goods_price_des, goods_price_old, hot_flag, iv_appface_pre,
 * profile_layout and status_btn in that order and stops at the first missing one. Unlike
 * ItemGoodsFrameBinding, it binds no iv_appface view, casts iv_appface_pre to SimpleDraweeView and
 * casts profile_layout to ConstraintLayout. A layout shaped for the other class can therefore fail
 * here with a ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.beltetix.hila.R;

public final class ItemGoodsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarPreview;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsOwnNum;

  @NonNull
  public final TextView goodsOwnTime;

  @NonNull
  public final TextView goodsPriceDes;

  @NonNull
  public final TextView goodsPriceOld;

  @NonNull
  public final ImageView hotFlag;

  /**
   * Cast from profile_layout to ConstraintLayout. A FrameLayout under that id, as
   * ItemGoodsFrameBinding expects, fails this cast.
   */
  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final Button statusBtn;

  /**
   * The parameter order matches the argument order used in bind, with avatarPreview after hotFlag
   * and before profileLayout.
   */
  private ItemGoodsBinding(@NonNull FrameLayout rootView, @NonNull TextView goodsName,
      @NonNull TextView goodsOwnNum, @NonNull TextView goodsOwnTime,
      @NonNull TextView goodsPriceDes, @NonNull TextView goodsPriceOld,
      @NonNull ImageView hotFlag, @NonNull SimpleDraweeView avatarPreview,
      @NonNull ConstraintLayout profileLayout, @NonNull Button statusBtn) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.goodsOwnNum = goodsOwnNum;
    this.goodsOwnTime = goodsOwnTime;
    this.goodsPriceDes = goodsPriceDes;
    this.goodsPriceOld = goodsPriceOld;
    this.hotFlag = hotFlag;
    this.avatarPreview = avatarPreview;
    this.profileLayout = profileLayout;
    this.statusBtn = statusBtn;
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that lookup's id, for example
    // R.id.profile_layout when only that view is absent. The code after the block then reports it.
    missingId: {
      id = R.id.goods_name;
      TextView goodsName = (TextView) rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_own_num;
      TextView goodsOwnNum = (TextView) rootView.findViewById(id);
      if (goodsOwnNum == null) {
        break missingId;
      }

      id = R.id.goods_own_time;
      TextView goodsOwnTime = (TextView) rootView.findViewById(id);
      if (goodsOwnTime == null) {
        break missingId;
      }

      id = R.id.goods_price_des;
      TextView goodsPriceDes = (TextView) rootView.findViewById(id);
      if (goodsPriceDes == null) {
        break missingId;
      }

      id = R.id.goods_price_old;
      TextView goodsPriceOld = (TextView) rootView.findViewById(id);
      if (goodsPriceOld == null) {
        break missingId;
      }

      id = R.id.hot_flag;
      ImageView hotFlag = (ImageView) rootView.findViewById(id);
      if (hotFlag == null) {
        break missingId;
      }

      id = R.id.iv_appface_pre;
      SimpleDraweeView avatarPreview = (SimpleDraweeView) rootView.findViewById(id);
      if (avatarPreview == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      ConstraintLayout profileLayout = (ConstraintLayout) rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.status_btn;
      Button statusBtn = (Button) rootView.findViewById(id);
      if (statusBtn == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root, even though the root itself is never looked up
      // by id.
      return new ItemGoodsBinding((FrameLayout) rootView, goodsName, goodsOwnNum,
          goodsOwnTime, goodsPriceDes, goodsPriceOld, hotFlag, avatarPreview,
          profileLayout, statusBtn);
    }
    // getResourceName yields package:type/entry, so in the example above the message ends in
    // id/profile_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
