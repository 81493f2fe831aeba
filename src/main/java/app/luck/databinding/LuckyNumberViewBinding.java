/*
 * Binds the luck_layout_lucky_number_view layout, a ConstraintLayout root with two required
 * children. inflate creates the tree and passes it to bind, which looks up num_coin_view and
 * select_coin in that order. bind returns a binding that also exposes the root as container, or
 * throws a NullPointerException naming the first missing id.
 */
package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.luck.R;

public final class LuckyNumberViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView numCoinView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout selectCoin;

  private LuckyNumberViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView numCoinView, @NonNull ConstraintLayout container,
      @NonNull LinearLayout selectCoin) {
    this.rootView = rootView;
    this.numCoinView = numCoinView;
    this.container = container;
    this.selectCoin = selectCoin;
  }

  @NonNull
  public static LuckyNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so a non-null parent still supplies layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.luck_layout_lucky_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyNumberViewBinding bind(@NonNull View rootView) {
    // A break out of the labelled block leaves id at the first view that was not found.
    int id;
    missingId: {
      id = R.id.num_coin_view;
      AppCompatTextView numCoinView = (AppCompatTextView) rootView.findViewById(id);
      if (numCoinView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot be missing. It fails only
      // with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.select_coin;
      LinearLayout selectCoin = (LinearLayout) rootView.findViewById(id);
      if (selectCoin == null) {
        break missingId;
      }

      return new LuckyNumberViewBinding((ConstraintLayout) rootView, numCoinView, container,
          selectCoin);
    }
    // Reached only through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
