// Stands in for the picture selector's PictureSelectionModel (com.luck.picture.lib): the options
// this app sets; forResult opens the system picker for the chosen kind and count.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Keeps only maxSelectNum and selectionMode. Every other option is accepted and ignored. forResult
 * turns the kept options into an ACTION_GET_CONTENT intent for the kind's MIME type and starts it
 * on the selector's activity.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int kind;
    private int maxSelectNum = 9, selectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(PictureSelector selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel theme(int style) { return this; }
    public PictureSelectionModel minSelectNum(int n) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel sex(int sex) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel enableCrop(boolean b) { return this; }
    public PictureSelectionModel cropCompressQuality(int q) { return this; }
    public PictureSelectionModel compress(boolean b) { return this; }
    public PictureSelectionModel synOrAsy(boolean b) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { return this; }
    public PictureSelectionModel isGif(boolean b) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel openClickSound(boolean b) { return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> medias) { return this; }
    public PictureSelectionModel videoMinSecond(int s) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    public void forResult(int requestCode) {
        // Multiple picks are allowed only in MULTIPLE mode with a maximum above 1. The system
        // picker cannot cap the count, so maxSelectNum only chooses single or multiple.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(com.luck.picture.lib.config.PictureMimeType.mimeOf(kind))
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
