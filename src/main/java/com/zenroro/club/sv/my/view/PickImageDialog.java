/*
 * Builds a plain dialog as a vertical column of tappable text rows: pick photo, then appface
 * verify when avatar is true or delete otherwise, then cancel. The caller's listener gets the
 * first two rows and tells them apart by view id. The constructor sets no content; init supplies
 * the whole layout, and a second call replaces it with a fresh list.
 */
package com.zenroro.club.sv.my.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.hila.R;

/** Bottom choices for a profile photo: pick a new one, then the appface check (avatar) or delete (other photos), cancel. */
public class PickImageDialog extends Dialog {
    public PickImageDialog(Context context) {
        super(context);
    }

    public void init(boolean avatar, View.OnClickListener listener) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        addChoice(list, R.id.pick_image, R.string.pick_image_photo, listener);
        if (avatar) {
            addChoice(list, R.id.pick_appface_h5, R.string.appface_verify, listener);
        } else {
            addChoice(list, R.id.pick_delete, R.string.delete, listener);
        }
        // The cancel row has View.NO_ID and its own listener, so the caller's listener never sees
        // it.
        addChoice(list, View.NO_ID, R.string.cancel, v -> dismiss());
        setContentView(list);
    }

    private void addChoice(LinearLayout list, int id, int text, View.OnClickListener listener) {
        TextView choice = new TextView(getContext());
        choice.setId(id);
        choice.setText(text);
        choice.setPadding(40, 30, 40, 30);
        choice.setOnClickListener(listener);
        list.addView(choice);
    }
}
