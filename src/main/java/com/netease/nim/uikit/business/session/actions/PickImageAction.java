package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import com.zenroro.club.sv.imagepicker.ImagePickHandler;

import java.io.File;

/**
 * An action that gets a picture (camera or album) and hands the file to onPicked.
 */
public abstract class PickImageAction extends BaseAction {
    protected PickImageAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    protected abstract void onPicked(File file);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && (requestCode == 188 || requestCode == 189 || requestCode == 190)) {
            new ImagePickHandler(false, (file, isOriginal) -> onPicked(file)).onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }
}
