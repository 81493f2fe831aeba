/*
 * Binds the msg_new_fragment_layout resource: a ViewPager, a top RelativeLayout with two
 * ImageViews, and a MagicIndicator, all under a LinearLayout root. inflate creates the layout and
 * can attach it by hand; bind then resolves each id. Any absent view ends bind with a
 * NullPointerException that names the id. The root is cast to LinearLayout only once every child
 * has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.hila.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MsgNewFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final MagicIndicator topIndicator;

  private MsgNewFragmentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull RelativeLayout topLayout, @NonNull ImageView contactIcon,
      @NonNull ImageView moreIcon, @NonNull MagicIndicator topIndicator) {
    this.rootView = rootView;
    this.pager = pager;
    this.topLayout = topLayout;
    this.contactIcon = contactIcon;
    this.moreIcon = moreIcon;
    this.topIndicator = topIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout's own root, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.msg_new_fragment_layout, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgNewFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The ids are checked in alphabetical order, from container_pager to top_indicator. When
    // several views are absent, the one reported is the missing id that comes first
    // alphabetically.
    missingId: {
      id = R.id.container_pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.fragment_msg_top;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.msg_top_contact;
      ImageView contactIcon = rootView.findViewById(id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.msg_top_more;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.top_indicator;
      MagicIndicator topIndicator = rootView.findViewById(id);
      if (topIndicator == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a wrongly typed root that also lacks a
      // child reports the missing child, not a ClassCastException.
      return new MsgNewFragmentBinding((LinearLayout) rootView, pager, topLayout, contactIcon,
          moreIcon, topIndicator);
    }
    // Example: if only msg_top_more is absent, the first three checks pass and id holds
    // R.id.msg_top_more. getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
