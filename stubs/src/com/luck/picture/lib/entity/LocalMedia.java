// Stands in for the picture selector's LocalMedia (com.luck.picture.lib): one picked file, only
// the members this app calls. Passed between screens as Serializable and as Parcelable.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LocalMedia implements Serializable, Parcelable {
    private String path, cutPath, compressPath, pictureType;
    private boolean cut, compressed;
    private long duration;
    private int width, height, mimeType;

    public LocalMedia() {
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCutPath() { return cutPath; }
    public String getCompressPath() { return compressPath; }
    /**
     * Setting a compress path here also sets the compressed flag, while the library's LocalMedia
     * keeps them apart through setCompressed.
     */
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; compressed = compressPath != null; }
    public boolean isCut() { return cut; }
    public boolean isCompressed() { return compressed; }
    public String getPictureType() { return pictureType; }
    public void setPictureType(String pictureType) { this.pictureType = pictureType; mimeType = com.luck.picture.lib.config.PictureMimeType.isPictureType(pictureType); }
    public int getMimeType() { return mimeType; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole object goes into the parcel as one Serializable, unlike the library's
        // LocalMedia, which writes each field separately.
        out.writeSerializable(this);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        public LocalMedia createFromParcel(Parcel in) { return (LocalMedia) in.readSerializable(); }
        public LocalMedia[] newArray(int size) { return new LocalMedia[size]; }
    };
}
