/*
 * Binds the four required children of layout_pk_score_prograss under a ConstraintLayout root: a
 * Lottie animation view, a ProgressBar and two FontTextViews. inflate hands the inflated root to
 * bind, which returns the populated binding or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenroro.club.sv.base.ui.view.FontTextView;
import com.beltetix.hila.R;

public final class PkScoreProgressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be the Lottie LottieAnimationView class or a subclass under iv_progress_img; a plain
   * ImageView there fails the cast in bind.
   */
  @NonNull
  public final LottieAnimationView ivProgressImg;

  @NonNull
  public final FontTextView leftHostScore;

  @NonNull
  public final ProgressBar pkProgress;

  @NonNull
  public final FontTextView rightRemoteScore;

  /**
   * leftHostScore and rightRemoteScore share a type, so swapping them in the call from bind would
   * compile but exchange the two score views.
   */
  private PkScoreProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivProgressImg, @NonNull FontTextView leftHostScore,
      @NonNull ProgressBar pkProgress, @NonNull FontTextView rightRemoteScore) {
    this.rootView = rootView;
    this.ivProgressImg = ivProgressImg;
    this.leftHostScore = leftHostScore;
    this.pkProgress = pkProgress;
    this.rightRemoteScore = rightRemoteScore;
  }

  @NonNull
  public static PkScoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_score_prograss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkScoreProgressBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // IDs are checked in the order below and id keeps the one being tried, so the message names
    // the first absent ID.
    missingId: {
      id = R.id.iv_progress_img;
      LottieAnimationView ivProgressImg = rootView.findViewById(id);
      if (ivProgressImg == null) {
        break missingId;
      }

      id = R.id.left_host_score;
      FontTextView leftHostScore = rootView.findViewById(id);
      if (leftHostScore == null) {
        break missingId;
      }

      id = R.id.pk_progress;
      ProgressBar pkProgress = rootView.findViewById(id);
      if (pkProgress == null) {
        break missingId;
      }

      id = R.id.right_remote_score;
      FontTextView rightRemoteScore = rootView.findViewById(id);
      if (rightRemoteScore == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces as
      // ClassCastException.
      return new PkScoreProgressBinding((ConstraintLayout) rootView, ivProgressImg, leftHostScore,
          pkProgress, rightRemoteScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
