/*
 * Binds the two animation views of the live_vip_welcome layout, an AnimView and an SVGAImageView,
 * to non-null fields. inflate creates the layout and hands its root to bind, and getRoot returns
 * that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltetix.hila.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public final class LiveVipWelcomeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimView giftMp4View;

  @NonNull
  public final SVGAImageView giftSvgaView;

  private LiveVipWelcomeBinding(@NonNull FrameLayout rootView, @NonNull AnimView giftMp4View,
      @NonNull SVGAImageView giftSvgaView) {
    this.rootView = rootView;
    this.giftMp4View = giftMp4View;
    this.giftSvgaView = giftSvgaView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVipWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand, so bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.live_vip_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVipWelcomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // giftMp4View is checked before giftSvgaView, so if both are absent the message names
    // wel_gift_mp4.
    missingId: {
      id = R.id.wel_gift_mp4;
      AnimView giftMp4View = rootView.findViewById(id);
      if (giftMp4View == null) {
        break missingId;
      }

      id = R.id.wel_gift_svga;
      SVGAImageView giftSvgaView = rootView.findViewById(id);
      if (giftSvgaView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups pass. A root of the wrong type therefore
      // shows up as ClassCastException only when both children exist.
      return new LiveVipWelcomeBinding((FrameLayout) rootView, giftMp4View, giftSvgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
