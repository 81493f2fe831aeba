package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import com.zenroro.club.sv.imagepicker.ImagePickHandler;

import java.io.File;
import java.util.Arrays;

/**
 * An action that gets a picture (camera or album) and hands the file to onPicked.
 */
public abstract class PickImageAction extends BaseAction {
    /** The picker results (188 album, 189 camera, 190 its preview) that are this action's. */
    private final int[] requestCodes;

    protected PickImageAction(int viewId, int iconResId, int titleId, int... requestCodes) {
        super(viewId, iconResId, titleId);
        this.requestCodes = requestCodes;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && Arrays.stream(requestCodes).anyMatch(code -> code == requestCode)) {
            new ImagePickHandler(false, (file, isOriginal) -> onPicked(file)).onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }
}
