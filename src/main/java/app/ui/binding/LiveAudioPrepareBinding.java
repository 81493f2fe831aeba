/*
 * Looks up, by resource ID, every child view that live_audio_prepare_layout requires and keeps
 * each one in a typed final field, so callers do not repeat findViewById calls. inflate builds the
 * view tree without attaching it, adds it to the parent only when asked, and hands the root to
 * bind. bind checks each required ID in a fixed order. It either returns a fully populated
 * instance through the private constructor or throws, naming the first ID it could not find. The
 * root itself must be a RelativeLayout and is stored twice, as rootView and as rootLayout.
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

import com.mz.luckygame.view.RoundedImageView;
import com.beltetix.hila.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class LiveAudioPrepareBinding {
  /**
   * Holds the same object as rootLayout, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final TextView liveAudioPrepareCoverText;

  @NonNull
  public final TextView liveAudioPrepareName;

  @NonNull
  public final EditText liveAudioPrepareNameEdit;

  @NonNull
  public final ImageView liveAudioPrepareRandom;

  /**
   * Not found by ID: bind casts the root view itself to RelativeLayout and passes it here, so this
   * field and rootView always refer to the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView roomCreateNum;

  @NonNull
  public final TextView roomCreateTitle;

  @NonNull
  public final ImageView toliveBack;

  @NonNull
  public final ImageView toliveBeautyBtn;

  /**
   * Declared as the FancyButton library type, so the view under tolive_btn must be that class or a
   * subclass. Any other widget makes bind throw ClassCastException at the assignment instead of
   * failing its null check.
   */
  @NonNull
  public final FancyButton toliveBtn;

  /**
   * Must be a RoundedImageView or a subclass for the same reason; a plain ImageView under
   * tolive_cover fails the implicit cast in bind.
   */
  @NonNull
  public final RoundedImageView toliveCover;

  @NonNull
  public final RelativeLayout toliveReplaceCover;

  @NonNull
  public final RelativeLayout toliveTopIconLayout;

  @NonNull
  public final RelativeLayout topBack;

  @NonNull
  public final ImageView topBackImg;

  /**
   * Typed only as View, so any widget class under top_divider is accepted; the same holds for
   * viewPlaceholder.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView topLeftImg;

  @NonNull
  public final TextView topLeftText;

  @NonNull
  public final RelativeLayout topRight;

  @NonNull
  public final RelativeLayout topRight2;

  @NonNull
  public final ImageView topRightImg;

  @NonNull
  public final ImageView topRightImg2;

  @NonNull
  public final TextView topRightText;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final LinearLayout topTitleLayout;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument. The
   * argument order must match the call in bind exactly: many neighbouring parameters share a type,
   * so a swap would still compile but bind the wrong views.
   */
  private LiveAudioPrepareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAudio,
      @NonNull TextView liveAudioPrepareCoverText, @NonNull TextView liveAudioPrepareName,
      @NonNull EditText liveAudioPrepareNameEdit, @NonNull ImageView liveAudioPrepareRandom,
      @NonNull TextView roomCreateNum, @NonNull TextView roomCreateTitle,
      @NonNull ImageView toliveBack, @NonNull ImageView toliveBeautyBtn,
      @NonNull FancyButton toliveBtn, @NonNull RoundedImageView toliveCover,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout toliveReplaceCover,
      @NonNull RelativeLayout toliveTopIconLayout, @NonNull RelativeLayout topBack,
      @NonNull ImageView topBackImg, @NonNull View topDivider, @NonNull ImageView topLeftImg,
      @NonNull TextView topLeftText, @NonNull RelativeLayout topRight,
      @NonNull RelativeLayout topRight2, @NonNull ImageView topRightImg,
      @NonNull ImageView topRightImg2, @NonNull TextView topRightText, @NonNull TextView topTitle,
      @NonNull LinearLayout topTitleLayout, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.liveAudioPrepareCoverText = liveAudioPrepareCoverText;
    this.liveAudioPrepareName = liveAudioPrepareName;
    this.liveAudioPrepareNameEdit = liveAudioPrepareNameEdit;
    this.liveAudioPrepareRandom = liveAudioPrepareRandom;
    this.roomCreateNum = roomCreateNum;
    this.roomCreateTitle = roomCreateTitle;
    this.toliveBack = toliveBack;
    this.toliveBeautyBtn = toliveBeautyBtn;
    this.toliveBtn = toliveBtn;
    this.toliveCover = toliveCover;
    this.rootLayout = rootLayout;
    this.toliveReplaceCover = toliveReplaceCover;
    this.toliveTopIconLayout = toliveTopIconLayout;
    this.topBack = topBack;
    this.topBackImg = topBackImg;
    this.topDivider = topDivider;
    this.topLeftImg = topLeftImg;
    this.topLeftText = topLeftText;
    this.topRight = topRight;
    this.topRight2 = topRight2;
    this.topRightImg = topRightImg;
    this.topRightImg2 = topRightImg2;
    this.topRightText = topRightText;
    this.topTitle = topTitle;
    this.topTitleLayout = topTitleLayout;
    this.viewPlaceholder = viewPlaceholder;
  }

  @NonNull
  public static LiveAudioPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to work out the root's layout params.
    // Attaching is left to the explicit addView below, so the returned view is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.live_audio_prepare_layout, parent, false);
    if (attachToParent) {
      // Runs only when requested; addView with no index places the root after the parent's
      // existing children.
      parent.addView(root);
    }
    // Shares bind's checks, so a layout edit that drops a required ID also fails here, at
    // inflation time.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, for example one a caller inflated itself. The lookups run
   * in the fixed order below, so the error names the first absent ID in that order. Example: if
   * iv_audio is present but liveAudioPrePare_coverText is absent, the block breaks at the second
   * check and the message names liveAudioPrePare_coverText, even if later IDs are also missing.
   */
  @NonNull
  public static LiveAudioPrepareBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the ID
    // that just failed; the only normal exit is the return inside.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.liveAudioPrePare_coverText;
      TextView liveAudioPrepareCoverText = rootView.findViewById(id);
      if (liveAudioPrepareCoverText == null) {
        break missingId;
      }

      id = R.id.liveAudioPrePare_name;
      TextView liveAudioPrepareName = rootView.findViewById(id);
      if (liveAudioPrepareName == null) {
        break missingId;
      }

      id = R.id.liveAudioPrePare_nameEdit;
      EditText liveAudioPrepareNameEdit = rootView.findViewById(id);
      if (liveAudioPrepareNameEdit == null) {
        break missingId;
      }

      id = R.id.liveAudioPrePare_random;
      ImageView liveAudioPrepareRandom = rootView.findViewById(id);
      if (liveAudioPrepareRandom == null) {
        break missingId;
      }

      id = R.id.room_create_num;
      TextView roomCreateNum = rootView.findViewById(id);
      if (roomCreateNum == null) {
        break missingId;
      }

      id = R.id.room_create_title;
      TextView roomCreateTitle = rootView.findViewById(id);
      if (roomCreateTitle == null) {
        break missingId;
      }

      id = R.id.tolive_back;
      ImageView toliveBack = rootView.findViewById(id);
      if (toliveBack == null) {
        break missingId;
      }

      id = R.id.tolive_beauty_btn;
      ImageView toliveBeautyBtn = rootView.findViewById(id);
      if (toliveBeautyBtn == null) {
        break missingId;
      }

      id = R.id.tolive_btn;
      FancyButton toliveBtn = rootView.findViewById(id);
      if (toliveBtn == null) {
        break missingId;
      }

      id = R.id.tolive_cover;
      RoundedImageView toliveCover = rootView.findViewById(id);
      if (toliveCover == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException before tolive_replace_cover and the later IDs are checked, even
      // if one of them is missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tolive_replace_cover;
      RelativeLayout toliveReplaceCover = rootView.findViewById(id);
      if (toliveReplaceCover == null) {
        break missingId;
      }

      id = R.id.tolive_top_icon_layout;
      RelativeLayout toliveTopIconLayout = rootView.findViewById(id);
      if (toliveTopIconLayout == null) {
        break missingId;
      }

      id = R.id.top_back;
      RelativeLayout topBack = rootView.findViewById(id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_back_img;
      ImageView topBackImg = rootView.findViewById(id);
      if (topBackImg == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.top_left_img;
      ImageView topLeftImg = rootView.findViewById(id);
      if (topLeftImg == null) {
        break missingId;
      }

      id = R.id.top_left_text;
      TextView topLeftText = rootView.findViewById(id);
      if (topLeftText == null) {
        break missingId;
      }

      id = R.id.top_right;
      RelativeLayout topRight = rootView.findViewById(id);
      if (topRight == null) {
        break missingId;
      }

      id = R.id.top_right2;
      RelativeLayout topRight2 = rootView.findViewById(id);
      if (topRight2 == null) {
        break missingId;
      }

      id = R.id.top_right_img;
      ImageView topRightImg = rootView.findViewById(id);
      if (topRightImg == null) {
        break missingId;
      }

      id = R.id.top_right_img2;
      ImageView topRightImg2 = rootView.findViewById(id);
      if (topRightImg2 == null) {
        break missingId;
      }

      id = R.id.top_right_text;
      TextView topRightText = rootView.findViewById(id);
      if (topRightText == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_title_layout;
      LinearLayout topTitleLayout = rootView.findViewById(id);
      if (topTitleLayout == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new LiveAudioPrepareBinding(rootLayout, ivAudio,
          liveAudioPrepareCoverText, liveAudioPrepareName, liveAudioPrepareNameEdit,
          liveAudioPrepareRandom, roomCreateNum, roomCreateTitle, toliveBack, toliveBeautyBtn,
          toliveBtn, toliveCover, rootLayout, toliveReplaceCover, toliveTopIconLayout, topBack,
          topBackImg, topDivider, topLeftImg, topLeftText, topRight, topRight2, topRightImg,
          topRightImg2, topRightText, topTitle, topTitleLayout, viewPlaceholder);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
