/*
 * Inflates or wraps the unlock dialog layout and exposes its seven required children plus its
 * FrameLayout root. Both inflate overloads funnel into bind, which resolves each child once and
 * fails fast on the first missing id. getRoot then hands out the root that holds all of those
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.hila.R;

public final class LiveUnlockDialogBinding {
    private final FrameLayout rootView;

    public final TextView giftTime;

    public final ImageView ivClose;

    public final ImageView ivGetGift;

    public final TextView tvGet;

    public final TextView tvGetGift;

    public final TextView tvSendGift;

    public final TextView tvTips;

    private LiveUnlockDialogBinding(FrameLayout rootView, TextView giftTime,
                                    ImageView ivClose, ImageView ivGetGift, TextView tvGet,
                                    TextView tvGetGift, TextView tvSendGift, TextView tvTips) {
        this.rootView = rootView;
        this.giftTime = giftTime;
        this.ivClose = ivClose;
        this.ivGetGift = ivGetGift;
        this.tvGet = tvGet;
        this.tvGetGift = tvGetGift;
        this.tvSendGift = tvSendGift;
        this.tvTips = tvTips;
    }

    /**
     * Returns the root captured by bind; every child field lives inside this view, so this is the
     * view that must be shown for them to appear.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the layout's root have no parent to resolve
     * against, and the result is left unattached.
     */
    public static LiveUnlockDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveUnlockDialogBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the new layout rather than the
        // parent, and that is what bind needs; a non-null parent still lets the inflater build
        // layout params for the new root.
        View root = inflater.inflate(R.layout.dialog_live_unlock_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LiveUnlockDialogBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in the listed order, and the first absent id ends the block; a dialog
            // missing both tv_get and tv_tips reports only tv_get.
            TextView giftTime = rootView.findViewById(R.id.gift_time);
            if (giftTime == null) {
                id = R.id.gift_time;
                break missingId;
            }

            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                id = R.id.iv_close;
                break missingId;
            }

            ImageView ivGetGift = rootView.findViewById(R.id.iv_get_gift);
            if (ivGetGift == null) {
                id = R.id.iv_get_gift;
                break missingId;
            }

            TextView tvGet = rootView.findViewById(R.id.tv_get);
            if (tvGet == null) {
                id = R.id.tv_get;
                break missingId;
            }

            TextView tvGetGift = rootView.findViewById(R.id.tv_get_gift);
            if (tvGetGift == null) {
                id = R.id.tv_get_gift;
                break missingId;
            }

            TextView tvSendGift = rootView.findViewById(R.id.tv_send_gift);
            if (tvSendGift == null) {
                id = R.id.tv_send_gift;
                break missingId;
            }

            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                id = R.id.tv_tips;
                break missingId;
            }

            return new LiveUnlockDialogBinding((FrameLayout) rootView, giftTime, ivClose, ivGetGift,
                    tvGet, tvGetGift, tvSendGift, tvTips);
        }
        // Translates the numeric id into its resource name for the message; this point is reached
        // only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
