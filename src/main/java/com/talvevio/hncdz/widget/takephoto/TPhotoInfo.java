/*
 * Mutable bean for one photo: the compressed file path, the original file path and the uuid. All
 * three start as null and change only through the setters.
 */
package com.talvevio.hncdz.widget.takephoto;

/**
 * 已上传的照片，uuid 为服务器返回的文件 id
 */
public class TPhotoInfo {

    private String compressPath;
    private String originalPath;
    private String uuid;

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
