/*
 * Holds process-wide HTTP configuration in one shared static instance: interceptors, a host list,
 * an SSL socket factory built from certificate streams, an enabled flag and a default error
 * handler. The setters mutate that state and return the shared instance, so setup calls can be
 * chained.
 */
package com.welvavik.core.api;

import com.welvavik.core.api.http.CertificatesParser;
import com.welvavik.core.api.http.IDefaultError;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;

public class ApiSettings {

    /**
     * The field is public and not final, so getInstance returns whatever instance is stored here
     * when it is called.
     */
    public static ApiSettings instance = new ApiSettings();
    public List<Interceptor> interceptors = new ArrayList<>();
    public List<String> hosts = new ArrayList<>();
    public SSLSocketFactory sslSocketFactory;
    public boolean enabled = true;
    public IDefaultError defaultError;

    public static ApiSettings getInstance() {
        return instance;
    }

    public ApiSettings addInterceptor(Interceptor interceptor) {
        this.interceptors.add(interceptor);
        // Each setter returns the static instance, not this, so chaining on a separately
        // constructed ApiSettings continues on the shared one.
        return instance;
    }

    public ApiSettings setHosts(List<String> hosts) {
        // The list is kept by reference, so later changes to the caller's list show up here.
        this.hosts = hosts;
        return instance;
    }

    public ApiSettings setCertificates(InputStream... certificates) {
        sslSocketFactory = CertificatesParser.createSslSocketFactory(certificates);
        return instance;
    }

    public ApiSettings setEnabled(boolean enabled) {
        this.enabled = enabled;
        return instance;
    }

    public ApiSettings setDefaultError(IDefaultError defaultError) {
        this.defaultError = defaultError;
        return instance;
    }

    public IDefaultError getDefaultError() {
        return defaultError;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public List<String> getHosts() {
        return hosts;
    }
}
