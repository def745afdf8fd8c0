/*
 * Holds shared API constants, here the HTTP methods a request can use.
 */
package com.welvavik.core.api;

public class Constant {

    public enum HttpMethod {
        GET,
        POST;

        public static HttpMethod[] getAll() {
            return new HttpMethod[]{GET, POST};
        }
    }
}
