/*
 * Result of AppService.upload: the ids the server gave the uploaded files.
 */
package com.talvevio.hncdz.model.bean;

import java.util.List;

/**
 * 上传文件的结果，每个文件一个 id，顺序与上传顺序一致
 */
public class FileUUID {

    private List<String> fileIdList;

    public List<String> getFileIdList() {
        return fileIdList;
    }
}
