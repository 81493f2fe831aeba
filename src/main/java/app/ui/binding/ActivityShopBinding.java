/*
 * Holds typed references to the seven named views of the activity_shop layout, whose root must be
 * a LinearLayout. Either inflate overload builds the view tree from R.layout.activity_shop and
 * hands the root to bind. bind looks up each required id in a fixed order and constructs the
 * holder only once all seven lookups return a view. A missing id stops the search at the first gap
 * and raises a NullPointerException naming that id, while a view of an unexpected type fails
 * earlier, at its cast, with a ClassCastException. The holder's fields are final, and getRoot
 * returns the root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderViewPager;
import com.beltetix.hila.R;

public final class ActivityShopBinding {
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
  public final TextView myShop;

  @NonNull
  public final RecyclerView shopTopTitleLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind, after every view has been found and cast.
   */
  private ActivityShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImg,
      @NonNull ViewPager fragmentShopViewpager, @NonNull HeaderViewPager headView,
      @NonNull ImageView ivBack, @NonNull TextView myShop, @NonNull RecyclerView shopTopTitleLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.fragmentShopViewpager = fragmentShopViewpager;
    this.headView = headView;
    this.ivBack = ivBack;
    this.myShop = myShop;
    this.shopTopTitleLayout = shopTopTitleLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params generated from a
   * container.
   */
  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params can be generated from it.
   * Attachment is always requested as false and then done by addView, so attachToParent true with
   * a null parent throws at addView.
   */
  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first id
    // that was not found. For example, if only my_shop is absent, the first four lookups succeed,
    // the fifth breaks, and the message reads "Missing required view with ID:
    // <package>:id/my_shop".
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = (ImageView) rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.fragment_shop_viewpager;
      ViewPager fragmentShopViewpager = (ViewPager) rootView.findViewById(id);
      if (fragmentShopViewpager == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeaderViewPager headView = (HeaderViewPager) rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_shop;
      TextView myShop = (TextView) rootView.findViewById(id);
      if (myShop == null) {
        break missingId;
      }

      id = R.id.shop_top_title_layout;
      RecyclerView shopTopTitleLayout = (RecyclerView) rootView.findViewById(id);
      if (shopTopTitleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = (ConstraintLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the activity_shop root is a LinearLayout.
      return new ActivityShopBinding((LinearLayout) rootView, emptyImg, fragmentShopViewpager,
          headView, ivBack, myShop, shopTopTitleLayout, topLayout);
    }
    // Reached only through a break. getResourceName renders the numeric id in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
