/*
 * Binds the five views of the insufficient-points layout: two buttons, a close image, and title
 * and message text. The three-argument inflate builds the tree detached and hands it to bind. bind
 * finds each view by ID, throws on the first one missing, and wraps the rest with the FrameLayout
 * root.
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

import com.beltetix.hila.R;

public final class ShopBuyInsufficientBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView close;

  /**
   * Field names drop the shop_buy_ prefix of their IDs. bind maps shop_buy_insufficient_text here
   * and shop_buy_insufficient_title to insufficientTitle.
   */
  @NonNull
  public final TextView insufficientText;

  @NonNull
  public final TextView insufficientTitle;

  @NonNull
  public final Button sure;

  private ShopBuyInsufficientBinding(@NonNull FrameLayout rootView, @NonNull Button cancel,
      @NonNull ImageView close, @NonNull TextView insufficientText,
      @NonNull TextView insufficientTitle, @NonNull Button sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.insufficientText = insufficientText;
    this.insufficientTitle = insufficientTitle;
    this.sure = sure;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBuyInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the view handed to bind is
    // the layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_buy_insufficient_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBuyInsufficientBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of the block with id still naming that view. sure is checked last,
    // so it is reported only when the other four views are present.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.shop_buy_insufficient_text;
      TextView insufficientText = rootView.findViewById(id);
      if (insufficientText == null) {
        break missingId;
      }

      id = R.id.shop_buy_insufficient_title;
      TextView insufficientTitle = rootView.findViewById(id);
      if (insufficientTitle == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      return new ShopBuyInsufficientBinding((FrameLayout) rootView, cancel, close, insufficientText,
          insufficientTitle, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
