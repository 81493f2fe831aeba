/*
 * Binds the luck_layout_game_history layout, whose FrameLayout root must contain an
 * InterceptViewPager with id view_pager. inflate creates the tree and passes it to bind, which
 * either returns the binding or throws a NullPointerException naming the missing id.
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

public final class HistoryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InterceptViewPager viewPager;

  private HistoryBinding(@NonNull FrameLayout rootView, @NonNull InterceptViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that a non-null parent still supplies layout params.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.luck_layout_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Any break out of the block below leaves id at the view that was not found, and the throw
    // after the block reports it.
    int id;
    missingId: {
      id = R.id.view_pager;
      InterceptViewPager viewPager = (InterceptViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a FrameLayout.
      return new HistoryBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
