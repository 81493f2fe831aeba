// Stands in for the picture selector (com.luck.picture.lib.PictureSelector), only the members this
// app calls: it opens the system's own picker for the kind asked (images, videos) and reads the
// picked files back from the result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int kind) {
        return new PictureSelectionModel(this, kind);
    }

    public PictureSelector themeStyle(int style) {
        return this;
    }

    /** Shows medias[position] in the system viewer. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) return;
        LocalMedia m = medias.get(position);
        String path = m.getPath();
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, m.getPictureType() == null ? "image/*" : m.getPictureType()));
    }

    /** The files a picker returned: the app's own list extra, else the picked Uris. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) return list;
        Serializable own = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (own instanceof List) return (List<LocalMedia>) own;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) list.add(toMedia(clip.getItemAt(i).getUri(), data.getType()));
        } else if (data.getData() != null) {
            list.add(toMedia(data.getData(), data.getType()));
        }
        return list;
    }

    private static LocalMedia toMedia(Uri uri, String type) {
        LocalMedia m = new LocalMedia();
        boolean file = uri.getScheme() == null || "file".equals(uri.getScheme());
        m.setPath(file ? uri.getPath() : uri.toString());
        m.setPictureType(type != null ? type : PictureMimeType.fileToType(new File(String.valueOf(uri.getLastPathSegment()))));
        return m;
    }
}
