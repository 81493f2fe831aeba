/*
 * Decodes pictures downsampled to a maximum edge and re-encodes them as JPEG at quality 85 into
 * the kit's cache folders. Both public methods go through decode, which reads the picture's size
 * first and picks a power-of-two sample factor, and then through save. An unreadable file yields
 * null. The scaled copy is also renamed to the hex MD5 of its written bytes.
 */
package com.netease.nim.uikit.common.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Image scaling of the kit: copies are written as JPEG into the kit's temp folder.
 */
public class ImageUtil {
    private static final int MAX_EDGE = 1280;
    private static final int THUMB_EDGE = 270;

    /** A copy scaled to at most 1280 px a side, named by the MD5 of its bytes; null if unreadable. */
    public static File getScaledImageFileWithMD5(File file, String mimeType) {
        Bitmap bitmap = decode(file, MAX_EDGE);
        if (bitmap == null) {
            return null;
        }
        try {
            // The copy is written under the temp folder first because its final name depends on
            // the hash of the bytes written.
            File tmp = new File(StorageUtil.getWritePath(file.getName() + ".tmp", StorageType.TYPE_TEMP));
            save(bitmap, tmp);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            try (FileInputStream in = new FileInputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    md5.update(buf, 0, n);
                }
            }
            // %032x keeps leading zeros, so the name is always 32 hex digits.
            File out = new File(StorageUtil.getWritePath(String.format("%032x", new BigInteger(1, md5.digest())) + ".jpg", StorageType.TYPE_IMAGE));
            // If the rename fails, the temp file is returned instead.
            return tmp.renameTo(out) ? out : tmp;
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes a thumbnail of at most 270 px a side next to the kit's images; null if unreadable. */
    public static File makeThumbnail(Context context, File file) {
        Bitmap bitmap = decode(file, THUMB_EDGE);
        if (bitmap == null) {
            return null;
        }
        // Written in the temp folder and named after the source with a "thumb_" prefix.
        File thumb = new File(StorageUtil.getWritePath("thumb_" + file.getName(), StorageType.TYPE_TEMP));
        try {
            save(bitmap, thumb);
            return thumb;
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap decode(File file, int maxEdge) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        int sample = 1;
        // Doubles the factor until the longer side fits: for 4000 by 3000 with a maximum of 1280,
        // 4000 and then 2000 are too big, and 1000 fits, so the sample is 4. An unreadable file
        // reports negative bounds, so the loop stops at 1 and the second decode returns null.
        while (Math.max(opts.outWidth, opts.outHeight) / sample > maxEdge) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
    }

    private static void save(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
    }
}
