// Stands in for the picture selector's PictureMimeType (com.luck.picture.lib): the media kinds
// (image 1, video 2, audio 3) this app asks for, told from mime types and file names.
package com.luck.picture.lib.config;

import java.io.File;
import java.net.URLConnection;

public final class PictureMimeType {
    public static int ofImage() { return 1; }
    public static int ofVideo() { return 2; }
    public static int ofAudio() { return 3; }

    /** 1 image, 2 video, 3 audio, from a type such as "video/mp4". */
    public static int isPictureType(String type) {
        if (type == null) return ofImage();
        if (type.startsWith("video")) return ofVideo();
        if (type.startsWith("audio")) return ofAudio();
        return ofImage();
    }

    public static String fileToType(File file) {
        String type = file == null ? null : URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "image/jpeg";
    }

    public static String mimeOf(int kind) {
        return kind == 2 ? "video/*" : kind == 3 ? "audio/*" : "image/*";
    }
}
