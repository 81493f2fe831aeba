/*
 * Picks a folder in public storage for images, builds file names inside it, saves bitmaps as PNG
 * and registers image files with the media store. getPictureDir prefers a "hila" folder in DCIM
 * and falls back to the storage root when that folder cannot be used. The other file helpers build
 * on it.
 */
package com.zenroro.club.sv.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zenroro.club.sv.common.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
	
	 public static void insertImageToGallery(Context context, String path) {
	        // The MIME type is "image/" plus the file's extension, or image/jpeg when there is
	        // none. For example, a.png gives image/png.
	        if (TextUtils.isEmpty(path) || context == null) return;
	        ContentValues values = new ContentValues(2);
	        String ext = getFileExtension(path);
	        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + (TextUtils.isEmpty(ext) ? "jpeg" : ext));
	        values.put(MediaStore.Images.Media.DATA, path);
	        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	    }

	    public static File getPictureDir() {
	        File picDir = null;
	        // Public directories exist from API level 8, so earlier versions use the storage root.
	        if (Build.VERSION.SDK_INT < 8){
	        	picDir = Environment.getExternalStorageDirectory();
	        }else{
	        	picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	        }
	        if (picDir == null){
	        	picDir = Environment.getExternalStorageDirectory();
	        }else{
	            File file = new File(picDir, "hila");
	            if (file.isDirectory()){
	            	picDir = file;
	            }else{
	                // A plain file named hila would block mkdirs, so it is removed first. If the
	                // folder still cannot be made, the storage root is used instead.
	                if (file.isFile()) {
	                    file.delete();
	                }
	                if (file.mkdirs()) {
	                	picDir = file;
	                }else{
	                	picDir = Environment.getExternalStorageDirectory();
	                }
	            }
			}
			return picDir;
	    }

	    public static File createImageFile() {        
	        String fileName = "edite" + System.currentTimeMillis() + ".jpg";
	        return getImageFile(fileName);
	    }

	    /**
	     * Returns null when the picture directory does not exist, so callers must check before
	     * writing.
	     */
	    public static File getImageFile(String fileName) {
	    	File imgFile = null;
	        File dir = getPictureDir();
	       
	        if (dir != null && dir.exists()){
	        	imgFile = new File(dir, fileName);
	        }
	        return imgFile;
	    }
	    
	    /**
	     * Returns the text after the last dot, or an empty string when there is no dot or the dot
	     * is the last character. For example, photo.jpeg gives jpeg and "photo." gives "".
	     */
	    public static String getFileExtension(String fileName) {
	        String ext = "";
	        if (fileName != null && fileName.length() > 0) {
	            int i = fileName.lastIndexOf('.');
	            if (i > -1 && i < fileName.length() - 1) {
	                ext = fileName.substring(i + 1);
	            }
	        }
	        return ext;
	    }
	    
	    /**
	     * dir_path is relative to the picture directory, and missing parent folders are created.
	     * The bitmap is written as PNG whatever the name's extension, and the stream is closed
	     * even if compression throws.
	     */
	    public static String saveBitmap(String dir_path, Bitmap b) throws IOException{
	    	File output_file = new File(getPictureDir().getAbsolutePath(), dir_path);
	    	LogUtil.getInstance().error("filePath:" + output_file.getAbsolutePath());
            if (!output_file.exists()) {
            	output_file.getParentFile().mkdirs();
            	output_file.createNewFile();
            }
            FileOutputStream fOut = new FileOutputStream(output_file);
            try {
                b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            return output_file.getAbsolutePath();
	    }
}
