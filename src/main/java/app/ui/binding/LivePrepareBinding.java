/*
 * Gives typed, non-null access to the views of the live_prepare_layout resource. inflate builds
 * the layout, can add it to a parent, and passes the new root to bind. bind can also be called by
 * itself on a root that already exists. bind finds each child by id and stops at the first one
 * that is absent; when all are found, the private constructor stores them in final fields. The
 * root must be a RelativeLayout, because it is cast to that type and also kept as container.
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

import com.mz.luckygame.view.RoundedImageView;
import com.beltetix.hila.R;

public final class LivePrepareBinding {
  /**
   * Holds the same object as container: bind passes the root, cast to RelativeLayout, for both.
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
   * This is not a child view: bind fills it with the root itself.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout replaceCover;

  @NonNull
  public final RelativeLayout topIconLayout;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the non-null
   * annotations hold for every field.
   */
  private LivePrepareBinding(@NonNull RelativeLayout rootView, @NonNull TextView liveTips,
      @NonNull TextView coverText, @NonNull TextView nameText, @NonNull EditText nameEdit,
      @NonNull ImageView random, @NonNull ImageView back, @NonNull ImageView beautyBtn,
      @NonNull LinearLayout btn, @NonNull ImageView camera, @NonNull RoundedImageView cover,
      @NonNull RelativeLayout container, @NonNull RelativeLayout replaceCover,
      @NonNull RelativeLayout topIconLayout) {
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
  }

  @NonNull
  public static LivePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params that fit that
    // parent. Attaching is done by hand below because inflating with attach set would return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.live_prepare_layout, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePrepareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's resource id.
    // Only a run with no break reaches the return inside the block.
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

      // The root is cast, not looked up. A root of another type fails here with ClassCastException
      // rather than with the missing-view message.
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

      return new LivePrepareBinding((RelativeLayout) rootView, liveTips, coverText, nameText,
          nameEdit, random, back, beautyBtn, btn, camera, cover, container, replaceCover,
          topIconLayout);
    }
    // Example: if tolive_camera is absent, id still holds R.id.tolive_camera. getResourceName then
    // gives the full name, in the form package:id/tolive_camera, and the exception message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
