/*
 * Wraps an already-inflated root view and resolves its required children once, so callers reach
 * the button and list through final fields instead of repeated lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;

public final class GoodsListBinding {
    private final LinearLayout rootView;

    public final Button btGo;

    public final LinearLayout container;

    public final RecyclerView rvGoods;

    private GoodsListBinding(LinearLayout rootView, Button btGo,
                             LinearLayout container, RecyclerView rvGoods) {
        this.rootView = rootView;
        this.btGo = btGo;
        this.container = container;
        this.rvGoods = rvGoods;
    }

    /**
     * Looks up each required child in a fixed order; the first one absent ends the labeled block
     * early, and a NullPointerException then names only that first missing id.
     */
    public static GoodsListBinding bind(View rootView) {
        int id;
        missingId: {
            Button btGo = rootView.findViewById(R.id.bt_go);
            if (btGo == null) {
                id = R.id.bt_go;
                break missingId;
            }

            // The root itself serves as the container, so a root that is not a LinearLayout fails
            // here with ClassCastException before rv_goods is even checked.
            LinearLayout container = (LinearLayout) rootView;

            RecyclerView rvGoods = rootView.findViewById(R.id.rv_goods);
            if (rvGoods == null) {
                id = R.id.rv_goods;
                break missingId;
            }

            return new GoodsListBinding((LinearLayout) rootView, btGo, container, rvGoods);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
