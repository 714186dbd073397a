// Stand-in for the okhttputils library (com.zhy.http.okhttp): POST of a form, multipart when files are given.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST表单；有文件时按multipart上传，每个文件都用同一个字段名，文件名取map的键
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private Map<String, String> params;
    private String fileKey;
    private Map<String, File> files;

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder files(String key, Map<String, File> files) {
        this.fileKey = key;
        this.files = files;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files == null) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                // Every file is sent as application/octet-stream here. The library guesses the
                // type from the file name and reports upload progress through inProgress, which
                // this stub never calls.
                multipart.addFormDataPart(fileKey, entry.getKey(), RequestBody.create(FILE_TYPE, entry.getValue()));
            }
            body = multipart.build();
        }
        return new RequestCall(newRequest().url(url).post(body).build());
    }
}
