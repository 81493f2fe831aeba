/*
 * Inflates or wraps a layout whose LinearLayout root holds one required drawee image view, exposed
 * as ivAppfacePre. inflate builds the view detached, attaches it by hand on request, and then
 * hands it to bind. bind checks the single child and throws NullPointerException naming its id if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.beltetix.hila.R;

public final class ShopBigImageBinding {
    private final LinearLayout rootView;

    public final SimpleDraweeView ivAppfacePre;

    private ShopBigImageBinding(LinearLayout rootView,
                                SimpleDraweeView ivAppfacePre) {
        this.rootView = rootView;
        this.ivAppfacePre = ivAppfacePre;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShopBigImageBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view as the new root for bind; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.shop_show_big_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShopBigImageBinding bind(View rootView) {
        int id;
        missingId: {
            SimpleDraweeView ivAppfacePre = rootView.findViewById(R.id.iv_appface_pre);
            if (ivAppfacePre == null) {
                id = R.id.iv_appface_pre;
                break missingId;
            }

            // The LinearLayout cast follows the child check, so a wrong root type only shows once
            // iv_appface_pre has been found.
            return new ShopBigImageBinding((LinearLayout) rootView, ivAppfacePre);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
