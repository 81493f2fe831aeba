/*
 * Holds the seven named views of the dialog_live_lock_layout layout under a FrameLayout root.
 * Either inflate overload builds the tree and hands it to bind. bind checks gift_time, iv_close,
 * iv_get_gift, tv_get, tv_get_gift, tv_send_gift and tv_tips in that order and constructs the
 * holder only if each is present. A missing id raises a NullPointerException naming the first one
 * not found, and getRoot returns the root that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltetix.hila.R;

public final class LiveLockDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView giftTime;

  @NonNull
  public final ImageView ivClose;

  /**
   * iv_get_gift and tv_get_gift are separate ids, one cast to ImageView and one to TextView, and
   * both are required.
   */
  @NonNull
  public final ImageView ivGetGift;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGetGift;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvTips;

  private LiveLockDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView giftTime,
      @NonNull ImageView ivClose, @NonNull ImageView ivGetGift, @NonNull TextView tvGet,
      @NonNull TextView tvGetGift, @NonNull TextView tvSendGift, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.giftTime = giftTime;
    this.ivClose = ivClose;
    this.ivGetGift = ivGetGift;
    this.tvGet = tvGet;
    this.tvGetGift = tvGetGift;
    this.tvSendGift = tvSendGift;
    this.tvTips = tvTips;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's own layout params are not generated from a
   * container.
   */
  @NonNull
  public static LiveLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root through addView after
   * inflation with attachToRoot false.
   */
  @NonNull
  public static LiveLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_lock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLockDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, with tv_get missing, the first three views
    // resolve, the fourth breaks, and id is R.id.tv_get when the message is built.
    missingId: {
      id = R.id.gift_time;
      TextView giftTime = (TextView) rootView.findViewById(id);
      if (giftTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_get_gift;
      ImageView ivGetGift = (ImageView) rootView.findViewById(id);
      if (ivGetGift == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = (TextView) rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_get_gift;
      TextView tvGetGift = (TextView) rootView.findViewById(id);
      if (tvGetGift == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = (TextView) rootView.findViewById(id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new LiveLockDialogBinding((FrameLayout) rootView, giftTime, ivClose, ivGetGift, tvGet,
          tvGetGift, tvSendGift, tvTips);
    }
    // Reached only through a break. The message names the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
