/*
 * Binds a dialog-style layout and exposes six required children plus the root again as layout.
 * bind takes an already-inflated view and resolves the children in order. It stops at the first
 * one missing and throws NullPointerException naming it. On success it builds the instance with
 * the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltetix.hila.R;

public final class SingleContentDialogBinding {
    private final LinearLayout rootView;

    /**
     * Uses the same bt_go id as the goods list binding; lookup is scoped to the root passed in, so
     * the two layouts do not interfere.
     */
    public final Button btGo;

    public final ImageView dialogClose;

    /**
     * The root itself, not a child; this field and the private root always reference the same
     * view.
     */
    public final LinearLayout layout;

    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields, so the tv_content view must be
     * that class or a subclass.
     */
    public final AppCompatTextView tvContent;

    public final TextView tvJump;

    public final TextView tvSingleContent;

    public final TextView tvTitle;

    private SingleContentDialogBinding(LinearLayout rootView, Button btGo,
                                       ImageView dialogClose, LinearLayout layout,
                                       AppCompatTextView tvContent, TextView tvJump,
                                       TextView tvSingleContent, TextView tvTitle) {
        this.rootView = rootView;
        this.btGo = btGo;
        this.dialogClose = dialogClose;
        this.layout = layout;
        this.tvContent = tvContent;
        this.tvJump = tvJump;
        this.tvSingleContent = tvSingleContent;
        this.tvTitle = tvTitle;
    }

    public static SingleContentDialogBinding bind(View rootView) {
        int id;
        missingId: {
            Button btGo = rootView.findViewById(R.id.bt_go);
            if (btGo == null) {
                id = R.id.bt_go;
                break missingId;
            }

            ImageView dialogClose = rootView.findViewById(R.id.dialog_close);
            if (dialogClose == null) {
                id = R.id.dialog_close;
                break missingId;
            }

            // The cast comes after two lookups: if bt_go and dialog_close are present but the root
            // is not a LinearLayout, this throws ClassCastException before tv_content is checked.
            LinearLayout layout = (LinearLayout) rootView;

            AppCompatTextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                id = R.id.tv_content;
                break missingId;
            }

            TextView tvJump = rootView.findViewById(R.id.tv_jump);
            if (tvJump == null) {
                id = R.id.tv_jump;
                break missingId;
            }

            TextView tvSingleContent = rootView.findViewById(R.id.tv_single_content);
            if (tvSingleContent == null) {
                id = R.id.tv_single_content;
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            return new SingleContentDialogBinding((LinearLayout) rootView, btGo, dialogClose, layout,
                    tvContent, tvJump, tvSingleContent, tvTitle);
        }
        // With tv_jump and tv_title both absent, id ends as tv_jump, the earlier check, and only
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
