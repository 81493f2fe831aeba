/*
 * Binds the nine required child views of a goods item to typed fields. Only bind is offered, so
 * the caller inflates the view first and passes it in. bind looks up each child by ID in a fixed
 * order and throws a NullPointerException naming the first one missing. Otherwise it builds an
 * immutable binding whose root is the FrameLayout that was passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltetix.hila.R;

public final class GoodsItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bubbleText;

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

  @NonNull
  public final FrameLayout profileLayout;

  @NonNull
  public final Button statusBtn;

  private GoodsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView bubbleText,
      @NonNull TextView goodsName, @NonNull TextView goodsOwnNum, @NonNull TextView goodsOwnTime,
      @NonNull TextView goodsPriceDes, @NonNull TextView goodsPriceOld,
      @NonNull ImageView hotFlag, @NonNull FrameLayout profileLayout, @NonNull Button statusBtn) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
    this.goodsName = goodsName;
    this.goodsOwnNum = goodsOwnNum;
    this.goodsOwnTime = goodsOwnTime;
    this.goodsPriceDes = goodsPriceDes;
    this.goodsPriceOld = goodsPriceOld;
    this.hotFlag = hotFlag;
    this.profileLayout = profileLayout;
    this.statusBtn = statusBtn;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labelled block with id still set to the ID just looked up, so the
    // error below reports exactly that view. Checks run in declaration order, so if both
    // goods_name and hot_flag are missing, only goods_name is reported.
    missingId: {
      id = R.id.bubble_text;
      TextView bubbleText = rootView.findViewById(id);
      if (bubbleText == null) {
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

      id = R.id.goods_own_time;
      TextView goodsOwnTime = rootView.findViewById(id);
      if (goodsOwnTime == null) {
        break missingId;
      }

      id = R.id.goods_price_des;
      TextView goodsPriceDes = rootView.findViewById(id);
      if (goodsPriceDes == null) {
        break missingId;
      }

      id = R.id.goods_price_old;
      TextView goodsPriceOld = rootView.findViewById(id);
      if (goodsPriceOld == null) {
        break missingId;
      }

      id = R.id.hot_flag;
      ImageView hotFlag = rootView.findViewById(id);
      if (hotFlag == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      FrameLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.status_btn;
      Button statusBtn = rootView.findViewById(id);
      if (statusBtn == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new GoodsItemBinding((FrameLayout) rootView, bubbleText, goodsName, goodsOwnNum,
          goodsOwnTime, goodsPriceDes, goodsPriceOld, hotFlag, profileLayout, statusBtn);
    }
    // getResourceName gives the resource name for the int ID, so the message shows a readable name
    // such as the status_btn entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
