/*
 * Binds the four required children of the live_fans_fragment layout into final fields; the
 * layout's root must be a ConstraintLayout. inflate creates the layout and passes its root to
 * bind, which either returns a complete binding or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.hila.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LiveFansBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the MagicIndicator library view, so the view under home_top_live_title_layout must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator homeTopLiveTitleLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager liveFansViewpager;

  @NonNull
  public final TextView tvTitle;

  private LiveFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator homeTopLiveTitleLayout, @NonNull ImageView ivClose,
      @NonNull ViewPager liveFansViewpager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.homeTopLiveTitleLayout = homeTopLiveTitleLayout;
    this.ivClose = ivClose;
    this.liveFansViewpager = liveFansViewpager;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; when it is true the root is added to
   * parent, so parent must then be non-null.
   */
  @NonNull
  public static LiveFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_fans_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFansBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // The lookups run in the order below; the first absent ID stops the block and is the one
    // reported.
    missingId: {
      id = R.id.home_top_live_title_layout;
      MagicIndicator homeTopLiveTitleLayout = rootView.findViewById(id);
      if (homeTopLiveTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.live_fans_viewpager;
      ViewPager liveFansViewpager = rootView.findViewById(id);
      if (liveFansViewpager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new LiveFansBinding((ConstraintLayout) rootView, homeTopLiveTitleLayout, ivClose,
          liveFansViewpager, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
