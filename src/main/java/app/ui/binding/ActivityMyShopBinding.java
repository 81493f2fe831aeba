/*
 * Gives typed access to the six required views of the my-shop activity layout. Either inflate
 * overload builds the view tree and hands it to bind. bind finds each child by ID and throws a
 * NullPointerException naming the first one that is absent. Otherwise it returns an immutable
 * binding whose getRoot is the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderViewPager;
import com.beltetix.hila.R;

public final class ActivityMyShopBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ViewPager fragmentShopViewpager;

  @NonNull
  public final HeaderViewPager headView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView shopTopTitleLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  private ActivityMyShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImg,
      @NonNull ViewPager fragmentShopViewpager, @NonNull HeaderViewPager headView,
      @NonNull ImageView ivBack, @NonNull RecyclerView shopTopTitleLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.fragmentShopViewpager = fragmentShopViewpager;
    this.headView = headView;
    this.ivBack = ivBack;
    this.shopTopTitleLayout = shopTopTitleLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root, which is what bind needs.
    // parent only supplies layout params unless attachToParent is true, and in that case it must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_my_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below. id is set before each lookup, so
    // after a break it holds the missing ID. For example, if the first three lookups succeed and
    // iv_back is missing, id is left at R.id.iv_back.
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.fragment_shop_viewpager;
      ViewPager fragmentShopViewpager = rootView.findViewById(id);
      if (fragmentShopViewpager == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeaderViewPager headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.shop_top_title_layout;
      RecyclerView shopTopTitleLayout = rootView.findViewById(id);
      if (shopTopTitleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityMyShopBinding((LinearLayout) rootView, emptyImg, fragmentShopViewpager,
          headView, ivBack, shopTopTitleLayout, topLayout);
    }
    // getResourceName turns the int ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
