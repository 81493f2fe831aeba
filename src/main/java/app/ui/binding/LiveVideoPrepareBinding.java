/*
 * Resolves the views of the live_video_prepare_layout resource into final, non-null fields. It
 * checks the same ids as LivePrepareBinding and adds tv_bubble, which must be a BubbleTextView.
 * inflate creates the layout, optionally adds it to a parent by hand, and calls bind; callers with
 * an existing root may call bind directly. bind checks each id in turn and throws on the first
 * absent view; otherwise it builds the binding through the private constructor. The root must be a
 * RelativeLayout because it is cast and reused as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenroro.club.sv.base.ui.view.bubbleview.BubbleTextView;
import com.mz.luckygame.view.RoundedImageView;
import com.beltetix.hila.R;

public final class LiveVideoPrepareBinding {
  /**
   * Receives the root cast to RelativeLayout; container holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView liveTips;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView random;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView beautyBtn;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final RoundedImageView cover;

  /**
   * Filled with the root itself rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout replaceCover;

  @NonNull
  public final RelativeLayout topIconLayout;

  /**
   * tv_bubble is looked up last. If it and an earlier view are both absent, the earlier view is
   * the one reported.
   */
  @NonNull
  public final BubbleTextView bubbleText;

  /**
   * Many parameters share a type, and all are positional. Swapping two ImageView or RelativeLayout
   * arguments in bind would still compile but would bind the wrong views, so keep this order
   * matched to the call in bind.
   */
  private LiveVideoPrepareBinding(@NonNull RelativeLayout rootView, @NonNull TextView liveTips,
      @NonNull TextView coverText, @NonNull TextView nameText, @NonNull EditText nameEdit,
      @NonNull ImageView random, @NonNull ImageView back, @NonNull ImageView beautyBtn,
      @NonNull LinearLayout btn, @NonNull ImageView camera, @NonNull RoundedImageView cover,
      @NonNull RelativeLayout container, @NonNull RelativeLayout replaceCover,
      @NonNull RelativeLayout topIconLayout, @NonNull BubbleTextView bubbleText) {
    this.rootView = rootView;
    this.liveTips = liveTips;
    this.coverText = coverText;
    this.nameText = nameText;
    this.nameEdit = nameEdit;
    this.random = random;
    this.back = back;
    this.beautyBtn = beautyBtn;
    this.btn = btn;
    this.camera = camera;
    this.cover = cover;
    this.container = container;
    this.replaceCover = replaceCover;
    this.topIconLayout = topIconLayout;
    this.bubbleText = bubbleText;
  }

  @NonNull
  public static LiveVideoPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params. Attaching is left
    // to addView below so that bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.live_video_prepare_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoPrepareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the value of the lookup that failed. Falling through every check
    // reaches the return and skips the error path.
    missingId: {
      id = R.id.live_tips;
      TextView liveTips = rootView.findViewById(id);
      if (liveTips == null) {
        break missingId;
      }

      id = R.id.liveVideoPrePare_coverText;
      TextView coverText = rootView.findViewById(id);
      if (coverText == null) {
        break missingId;
      }

      id = R.id.liveVideoPrePare_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.liveVideoPrePare_nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.liveVideoPrePare_random;
      ImageView random = rootView.findViewById(id);
      if (random == null) {
        break missingId;
      }

      id = R.id.tolive_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tolive_beauty_btn;
      ImageView beautyBtn = rootView.findViewById(id);
      if (beautyBtn == null) {
        break missingId;
      }

      id = R.id.tolive_btn;
      LinearLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tolive_camera;
      ImageView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.tolive_cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // A non-RelativeLayout root throws ClassCastException here, before replaceCover,
      // topIconLayout and bubbleText are even checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tolive_replace_cover;
      RelativeLayout replaceCover = rootView.findViewById(id);
      if (replaceCover == null) {
        break missingId;
      }

      id = R.id.tolive_top_icon_layout;
      RelativeLayout topIconLayout = rootView.findViewById(id);
      if (topIconLayout == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      BubbleTextView bubbleText = rootView.findViewById(id);
      if (bubbleText == null) {
        break missingId;
      }

      // This casts the root again; both casts act on one object, so the earlier cast has already
      // proved the type.
      return new LiveVideoPrepareBinding((RelativeLayout) rootView, liveTips, coverText, nameText,
          nameEdit, random, back, beautyBtn, btn, camera, cover, container, replaceCover,
          topIconLayout, bubbleText);
    }
    // Example: if only tv_bubble is absent, every earlier check passes and id holds
    // R.id.tv_bubble. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
