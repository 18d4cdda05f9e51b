/*
 * Carries the two file paths of one picked image; TakePhoto fills both with the same cache file,
 * so readers can use either.
 */
package com.m2.widget.takephoto;

/**
 * 拍照/选图的结果
 */
public class PhotoBean {

    private String compressPath;
    private String originalPath;

    /**
     * The no-argument form leaves both paths null until the setters run.
     */
    public PhotoBean() {
    }

    public PhotoBean(String compressPath, String originalPath) {
        this.compressPath = compressPath;
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
