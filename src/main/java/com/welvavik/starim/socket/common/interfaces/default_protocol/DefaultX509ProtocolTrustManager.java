/*
 * Wraps the platform's default X509 trust manager and forwards each certificate check and the
 * accepted-issuer list to it. Each instance builds its delegate once, from the default-algorithm
 * TrustManagerFactory initialised with a null KeyStore, which makes the factory use the default
 * trust store. A checked CertificateException from the delegate is rethrown as an unchecked
 * IllegalArgumentException with the original as its cause, so a rejected chain still ends the
 * check with an exception.
 */
package com.welvavik.starim.socket.common.interfaces.default_protocol;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DefaultX509ProtocolTrustManager implements X509TrustManager {

    private final X509TrustManager mPlatformTrustManager = createPlatformTrustManager();

    /**
     * Returns the first X509TrustManager the factory offers. A factory error, or a factory with no
     * X509 entry, makes construction fail with IllegalStateException.
     */
    private static X509TrustManager createPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public void checkClientTrusted( X509Certificate[] chain, String authType ) {
        try {
            mPlatformTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void checkServerTrusted( X509Certificate[] chain, String authType ) {
        try {
            mPlatformTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return mPlatformTrustManager.getAcceptedIssuers();
    }
}
