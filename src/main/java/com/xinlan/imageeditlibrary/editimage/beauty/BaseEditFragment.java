package com.xinlan.imageeditlibrary.editimage.beauty;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

/** An editing panel of EditImageActivity; it works on the activity's main bitmap. */
public abstract class BaseEditFragment extends Fragment {
    protected EditImageActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (EditImageActivity) context;
    }
}
