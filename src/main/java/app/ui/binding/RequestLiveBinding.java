/*
 * Gives typed access to the five views of the live-request layout: a banner image, a list and
 * three text views. inflate builds the tree and passes it to bind, which requires every child to
 * exist and the root to be a LinearLayout, and throws otherwise. The result only keeps references
 * and sets no listeners or data.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.beltetix.hila.R;

public final class RequestLiveBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView rlBanner;

  @NonNull
  public final RecyclerView rvVerifyInfo;

  @NonNull
  public final TextView settingPrice;

  @NonNull
  public final TextView tvChatNotify;

  @NonNull
  public final TextView tvVerifyTitle;

  private RequestLiveBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView rlBanner,
      @NonNull RecyclerView rvVerifyInfo, @NonNull TextView settingPrice,
      @NonNull TextView tvChatNotify, @NonNull TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.rlBanner = rlBanner;
    this.rvVerifyInfo = rvVerifyInfo;
    this.settingPrice = settingPrice;
    this.tvChatNotify = tvChatNotify;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. The caller's flag
    // then decides whether it is added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_request_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming that view.
    // For example, if tv_chat_notify is missing, the first three lookups succeed and the message
    // names tv_chat_notify.
    missingId: {
      id = R.id.rl_banner;
      SimpleDraweeView rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rv_verify_info;
      RecyclerView rvVerifyInfo = rootView.findViewById(id);
      if (rvVerifyInfo == null) {
        break missingId;
      }

      id = R.id.setting_price;
      TextView settingPrice = rootView.findViewById(id);
      if (settingPrice == null) {
        break missingId;
      }

      id = R.id.tv_chat_notify;
      TextView tvChatNotify = rootView.findViewById(id);
      if (tvChatNotify == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = rootView.findViewById(id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new RequestLiveBinding((LinearLayout) rootView, rlBanner, rvVerifyInfo, settingPrice,
          tvChatNotify, tvVerifyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
