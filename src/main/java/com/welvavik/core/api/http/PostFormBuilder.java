/*
 * Builds an OkHttp POST request from a URL, headers, string parameters and optional FormFile
 * uploads. With no files the parameters are sent as a URL-encoded form. With at least one file the
 * body becomes multipart/form-data, holding each parameter as a text part followed by one part per
 * file. Setters return the builder for chaining, and build reads the fields when it is called.
 */
package com.welvavik.core.api.http;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    public FormFile[] files;
    public Map<String, String> headers;
    public Map<String, String> params;
    public String url;

    /**
     * The type is looked up from the file name's extension via the platform FileNameMap; a null or
     * empty name, or an unknown extension, gives application/octet-stream.
     */
    public static String guessContentType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = !TextUtils.isEmpty(fileName) ? fileNameMap.getContentTypeFor(fileName) : null;
        return contentType == null ? "application/octet-stream" : contentType;
    }

    public Request build() {
        RequestBody requestBody;
        FormFile[] files = this.files;
        if (files == null || files.length == 0) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            Map<String, String> params = this.params;
            if (params != null && !params.isEmpty()) {
                for (String key : this.params.keySet()) {
                    formBuilder.add(key, this.params.get(key));
                }
            }
            requestBody = formBuilder.build();
        } else {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = this.params;
            if (params != null && !params.isEmpty()) {
                for (String key : this.params.keySet()) {
                    // Each parameter becomes a part with a hand-built Content-Disposition header
                    // and a body with no media type.
                    multipartBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), RequestBody.create(null, this.params.get(key)));
                }
            }
            for (FormFile formFile : this.files) {
                RequestBody fileBody;
                String encodedName;
                try {
                    // The name is URL-encoded as UTF-8, so "my photo.jpg" is sent as
                    // "my+photo.jpg". The encoded name also drives the content-type guess, and
                    // FormFile.contentType is not consulted.
                    encodedName = URLEncoder.encode(formFile.getFileName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    encodedName = null;
                }
                // A File, when set, takes precedence over the byte array.
                if (formFile.getFile() == null) {
                    fileBody = RequestBody.create(MediaType.parse(guessContentType(encodedName)), formFile.getData());
                } else {
                    fileBody = RequestBody.create(MediaType.parse(guessContentType(encodedName)), formFile.getFile());
                }
                String parameterName = formFile.getParameterName();
                // Falls back to the raw name when encoding produced a null or empty result.
                if (TextUtils.isEmpty(encodedName)) {
                    encodedName = formFile.getFileName();
                }
                multipartBuilder.addFormDataPart(parameterName, encodedName, fileBody);
            }
            requestBody = multipartBuilder.build();
        }

        // Headers are applied the same way for form and multipart bodies.
        Headers.Builder headersBuilder = new Headers.Builder();
        Map<String, String> headers = this.headers;
        if (headers != null && !headers.isEmpty()) {
            for (String key : this.headers.keySet()) {
                headersBuilder.add(key, this.headers.get(key));
            }
        }
        return new Request.Builder().url(this.url).headers(headersBuilder.build()).post(requestBody).build();
    }

    public PostFormBuilder setFiles(FormFile... files) {
        this.files = files;
        return this;
    }

    public PostFormBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public PostFormBuilder setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}
