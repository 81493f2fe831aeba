/*
 * Holds typed references to the eight required children of one inflated goods item, resolved once
 * by the static bind. bind walks the ids in declaration order. On success it casts the root to
 * ConstraintLayout and keeps it privately alongside the child fields. Any absent child aborts
 * construction with an exception that names it, so a built instance never holds a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltetix.hila.R;

public final class ItemShopBuyGoodsBinding {
    private final ConstraintLayout rootView;

    public final ImageView coinImg;

    public final TextView goodsBuyOwnTime;

    public final ConstraintLayout goodsInfo;

    public final TextView goodsPrice;

    public final TextView goodsPriceOld;

    public final TextView goodsTag;

    public final LinearLayout priceLayout;

    public final Space topSpace;

    /**
     * Private, so every instance comes through bind and has therefore passed all eight null
     * checks.
     */
    private ItemShopBuyGoodsBinding(ConstraintLayout rootView, ImageView coinImg,
                                    TextView goodsBuyOwnTime, ConstraintLayout goodsInfo,
                                    TextView goodsPrice, TextView goodsPriceOld,
                                    TextView goodsTag, LinearLayout priceLayout,
                                    Space topSpace) {
        this.rootView = rootView;
        this.coinImg = coinImg;
        this.goodsBuyOwnTime = goodsBuyOwnTime;
        this.goodsInfo = goodsInfo;
        this.goodsPrice = goodsPrice;
        this.goodsPriceOld = goodsPriceOld;
        this.goodsTag = goodsTag;
        this.priceLayout = priceLayout;
        this.topSpace = topSpace;
    }

    /**
     * findViewById searches the root and all its descendants, so a child may sit at any depth; a
     * view found under an id but of a type other than the variable's fails with ClassCastException
     * at that assignment rather than reaching the null check.
     */
    public static ItemShopBuyGoodsBinding bind(View rootView) {
        int id;
        missingId: {
            ImageView coinImg = rootView.findViewById(R.id.coin_img);
            // If both goods_price and goods_tag are absent, the check on goods_price fires first,
            // and the message names only that id.
            if (coinImg == null) {
                id = R.id.coin_img;
                break missingId;
            }

            TextView goodsBuyOwnTime = rootView.findViewById(R.id.goods_buy_own_time);
            if (goodsBuyOwnTime == null) {
                id = R.id.goods_buy_own_time;
                break missingId;
            }

            ConstraintLayout goodsInfo = rootView.findViewById(R.id.goods_info);
            if (goodsInfo == null) {
                id = R.id.goods_info;
                break missingId;
            }

            TextView goodsPrice = rootView.findViewById(R.id.goods_price);
            if (goodsPrice == null) {
                id = R.id.goods_price;
                break missingId;
            }

            TextView goodsPriceOld = rootView.findViewById(R.id.goods_price_old);
            if (goodsPriceOld == null) {
                id = R.id.goods_price_old;
                break missingId;
            }

            TextView goodsTag = rootView.findViewById(R.id.goods_tag);
            if (goodsTag == null) {
                id = R.id.goods_tag;
                break missingId;
            }

            LinearLayout priceLayout = rootView.findViewById(R.id.price_layout);
            if (priceLayout == null) {
                id = R.id.price_layout;
                break missingId;
            }

            Space topSpace = rootView.findViewById(R.id.top_space);
            if (topSpace == null) {
                id = R.id.top_space;
                break missingId;
            }

            // The root cast happens only after every child is found, so a wrong root type surfaces
            // as ClassCastException only when all eight lookups succeed.
            return new ItemShopBuyGoodsBinding((ConstraintLayout) rootView, coinImg, goodsBuyOwnTime,
                    goodsInfo, goodsPrice, goodsPriceOld, goodsTag, priceLayout, topSpace);
        }
        // The label and this local share a name without clashing, because Java keeps labels apart
        // from variables; control reaches here only through a break, with id set to the missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
