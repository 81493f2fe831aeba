/*
 * Binds each required child of the live_fans_child_fragment layout into a final field, keeping the
 * ConstraintLayout root private behind getRoot. inflate creates the layout detached, adds it to
 * the parent only on request, and calls bind. bind looks up each ID in order and stops at the
 * first absent one, throwing with its resource name. Otherwise it casts the root and constructs
 * the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.base.ui.view.FontTextView;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class LiveFansChildBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView itemLevel;

  /**
   * Must be the imported CircleImageView class or a subclass under iv_appface. A plain ImageView
   * there makes bind throw ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public final CircleImageView ivAppface;

  @NonNull
  public final ImageView ivHonor;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout listTypeNow;

  /**
   * Typed as the AndroidX RecyclerView, so the layout must declare that class, or a subclass,
   * under live_rank_list.
   */
  @NonNull
  public final RecyclerView liveRankList;

  /**
   * myRankNum and userScore both require the imported FontTextView class; either ID bound to
   * another widget class fails the implicit cast in bind.
   */
  @NonNull
  public final FontTextView myRankNum;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final FrameLayout photoLayout;

  @NonNull
  public final TextView tabLast;

  @NonNull
  public final TextView tabNow;

  @NonNull
  public final TextView tabSecond;

  @NonNull
  public final FontTextView userScore;

  /**
   * Private and only called from bind. Several neighbouring parameters share a type, such as the
   * three ConstraintLayouts and the tab TextViews, so swapping two in the call would compile yet
   * bind the wrong views.
   */
  private LiveFansChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView emptyTip,
      @NonNull ConstraintLayout emptyView, @NonNull FrameLayout flRank,
      @NonNull ImageView imageView11, @NonNull TextView itemLevel,
      @NonNull CircleImageView ivAppface, @NonNull ImageView ivHonor, @NonNull ImageView ivRank,
      @NonNull ImageView ivScore, @NonNull LinearLayout listTypeNow,
      @NonNull RecyclerView liveRankList, @NonNull FontTextView myRankNum,
      @NonNull TextView nickName, @NonNull FrameLayout photoLayout, @NonNull TextView tabLast,
      @NonNull TextView tabNow, @NonNull TextView tabSecond, @NonNull FontTextView userScore) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.emptyTip = emptyTip;
    this.emptyView = emptyView;
    this.flRank = flRank;
    this.imageView11 = imageView11;
    this.itemLevel = itemLevel;
    this.ivAppface = ivAppface;
    this.ivHonor = ivHonor;
    this.ivRank = ivRank;
    this.ivScore = ivScore;
    this.listTypeNow = listTypeNow;
    this.liveRankList = liveRankList;
    this.myRankNum = myRankNum;
    this.nickName = nickName;
    this.photoLayout = photoLayout;
    this.tabLast = tabLast;
    this.tabNow = tabNow;
    this.tabSecond = tabSecond;
    this.userScore = userScore;
  }

  /**
   * Returns the view that was passed to bind, cast to ConstraintLayout. When the binding came from
   * inflate with attachToParent false, this is the view to place in a hierarchy.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFansChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the inflated root stays the return value; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.live_fans_child_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the parameter is nullable only for the detached case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFansChildBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // id holds whichever ID is being tried, so after a break it names the failed one. Example: if
    // empty_tip is absent, the block stops at the second lookup and the error reports empty_tip,
    // even if later IDs are missing too.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = rootView.findViewById(id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_rank;
      FrameLayout flRank = rootView.findViewById(id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.item_level;
      TextView itemLevel = rootView.findViewById(id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.iv_appface;
      CircleImageView ivAppface = rootView.findViewById(id);
      if (ivAppface == null) {
        break missingId;
      }

      id = R.id.iv_honor;
      ImageView ivHonor = rootView.findViewById(id);
      if (ivHonor == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = rootView.findViewById(id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.list_type_now;
      LinearLayout listTypeNow = rootView.findViewById(id);
      if (listTypeNow == null) {
        break missingId;
      }

      id = R.id.live_rank_list;
      RecyclerView liveRankList = rootView.findViewById(id);
      if (liveRankList == null) {
        break missingId;
      }

      id = R.id.my_rank_num;
      FontTextView myRankNum = rootView.findViewById(id);
      if (myRankNum == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      FrameLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.tab_last;
      TextView tabLast = rootView.findViewById(id);
      if (tabLast == null) {
        break missingId;
      }

      id = R.id.tab_now;
      TextView tabNow = rootView.findViewById(id);
      if (tabNow == null) {
        break missingId;
      }

      id = R.id.tab_second;
      TextView tabSecond = rootView.findViewById(id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.user_score;
      FontTextView userScore = rootView.findViewById(id);
      if (userScore == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type produces
      // ClassCastException only when every child was found.
      return new LiveFansChildBinding((ConstraintLayout) rootView, bottomLayout, emptyTip,
          emptyView, flRank, imageView11, itemLevel, ivAppface, ivHonor, ivRank, ivScore,
          listTypeNow, liveRankList, myRankNum, nickName, photoLayout, tabLast, tabNow, tabSecond,
          userScore);
    }
    // Builds the message from the resource's full name, in package:type/entry form, rather than
    // the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
