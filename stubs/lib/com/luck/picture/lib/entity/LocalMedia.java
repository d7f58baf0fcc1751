// Stand-in for PictureSelector's LocalMedia (that library is not served here); only the members the app calls.
package com.luck.picture.lib.entity;

/**
 * One picked file: its path, and the cropped and compressed copies' paths when those were asked for.
 */
public class LocalMedia {
    private final String path;
    private final String cutPath;
    private final String compressPath;

    /**
     * @param cutPath      null when the image was not cropped
     * @param compressPath null when the image was not compressed
     */
    public LocalMedia(String path, String cutPath, String compressPath) {
        this.path = path;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }
}
