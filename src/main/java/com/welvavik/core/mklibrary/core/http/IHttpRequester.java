package com.welvavik.core.mklibrary.core.http;

import java.io.File;
import java.util.Map;

/**
 * The HTTP calls the offline-package library and the web bridge make through the app's stack.
 */
public interface IHttpRequester {
    void downloadFile(String url, File file, Map<String, String> params, Map<String, String> headers) throws Exception;

    String postSync(String url, Map<String, String> params, Map<String, String> headers);

    String getSync(String url, Map<String, String> params, Map<String, String> headers);
}
