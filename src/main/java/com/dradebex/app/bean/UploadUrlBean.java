package com.dradebex.app.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Where to upload a file: the upload URL and the object key that names the stored file.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UploadUrlBean extends BaseDataBean<UploadUrlBean.Data> {

    @lombok.Data
    public static class Data {
        private String uploadURL;
        private String objectKey;
    }
}
