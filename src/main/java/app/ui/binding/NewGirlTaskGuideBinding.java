/*
 * Binds the two required children of layout_new_girl_task_guide, a TextView and an ImageView,
 * under a ConstraintLayout root. inflate feeds the inflated root to bind, which throws naming the
 * first missing ID.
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

public final class NewGirlTaskGuideBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taskCountdown;

  @NonNull
  public final ImageView taskImg;

  private NewGirlTaskGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView taskCountdown, @NonNull ImageView taskImg) {
    this.rootView = rootView;
    this.taskCountdown = taskCountdown;
    this.taskImg = taskImg;
  }

  @NonNull
  public static NewGirlTaskGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; the root is attached below only
    // when asked.
    View root = inflater.inflate(R.layout.layout_new_girl_task_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks task_countdown before task_img, so if both are absent the error names task_countdown.
   */
  @NonNull
  public static NewGirlTaskGuideBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.task_countdown;
      TextView taskCountdown = rootView.findViewById(id);
      if (taskCountdown == null) {
        break missingId;
      }

      id = R.id.task_img;
      ImageView taskImg = rootView.findViewById(id);
      if (taskImg == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new NewGirlTaskGuideBinding((ConstraintLayout) rootView, taskCountdown, taskImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
