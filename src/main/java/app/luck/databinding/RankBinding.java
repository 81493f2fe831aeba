/*
 * Binds the luck_layout_game_rank layout, whose FrameLayout root must contain an
 * InterceptViewPager with id view_pager. inflate creates the tree and passes it to bind, which
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mz.luckygame.view.history.InterceptViewPager;

import app.luck.R;

public final class RankBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InterceptViewPager viewPager;

  private RankBinding(@NonNull FrameLayout rootView, @NonNull InterceptViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so a non-null parent still supplies
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.luck_layout_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankBinding bind(@NonNull View rootView) {
    // Breaking out of the block below leaves id at the view that was not found.
    int id;
    missingId: {
      id = R.id.view_pager;
      InterceptViewPager viewPager = (InterceptViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RankBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
