/*
 * Binds the required children of the live_part_game_dialog layout into final fields behind a
 * ConstraintLayout root that getRoot returns. inflate inflates the layout detached, optionally
 * adds the root to the parent, then calls bind. bind checks each ID in order and throws naming the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltetix.hila.R;

public final class LivePartGameDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dailyAward, luckyNumberView and rotary all require a ConstraintLayout, or a subclass, under
   * their IDs; a different container class fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout dailyAward;

  @NonNull
  public final ImageView gamePoint;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivRotary;

  @NonNull
  public final ConstraintLayout luckyNumberView;

  @NonNull
  public final ImageView luckyNumberViewIcon;

  @NonNull
  public final ConstraintLayout rotary;

  @NonNull
  public final TextView textView11;

  /**
   * Only bind calls this. gamePoint, ivAward and ivRotary are adjacent ImageView parameters, so
   * their order in the call matters beyond what the compiler checks.
   */
  private LivePartGameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dailyAward, @NonNull ImageView gamePoint,
      @NonNull ImageView ivAward, @NonNull ImageView ivRotary,
      @NonNull ConstraintLayout luckyNumberView, @NonNull ImageView luckyNumberViewIcon,
      @NonNull ConstraintLayout rotary, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.dailyAward = dailyAward;
    this.gamePoint = gamePoint;
    this.ivAward = ivAward;
    this.ivRotary = ivRotary;
    this.luckyNumberView = luckyNumberView;
    this.luckyNumberViewIcon = luckyNumberViewIcon;
    this.rotary = rotary;
    this.textView11 = textView11;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePartGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is required non-null here and supplies the root's layout params; attaching happens
    // separately below, only when requested.
    View root = inflater.inflate(R.layout.live_part_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePartGameDialogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // The lookups go in the order shown and id keeps the one being tried, so the error names the
    // first absent ID. For example, if game_point is missing while daily_award exists, game_point
    // is reported.
    missingId: {
      id = R.id.daily_award;
      ConstraintLayout dailyAward = rootView.findViewById(id);
      if (dailyAward == null) {
        break missingId;
      }

      id = R.id.game_point;
      ImageView gamePoint = rootView.findViewById(id);
      if (gamePoint == null) {
        break missingId;
      }

      id = R.id.iv_award;
      ImageView ivAward = rootView.findViewById(id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.iv_rotary;
      ImageView ivRotary = rootView.findViewById(id);
      if (ivRotary == null) {
        break missingId;
      }

      id = R.id.lucky_number_view;
      ConstraintLayout luckyNumberView = rootView.findViewById(id);
      if (luckyNumberView == null) {
        break missingId;
      }

      id = R.id.lucky_number_view_icon;
      ImageView luckyNumberViewIcon = rootView.findViewById(id);
      if (luckyNumberViewIcon == null) {
        break missingId;
      }

      id = R.id.rotary;
      ConstraintLayout rotary = rootView.findViewById(id);
      if (rotary == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      // The root is cast after all checks, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new LivePartGameDialogBinding((ConstraintLayout) rootView, dailyAward, gamePoint,
          ivAward, ivRotary, luckyNumberView, luckyNumberViewIcon, rotary, textView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
