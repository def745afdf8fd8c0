/*
 * Builds a TLS socket factory that trusts the platform's certificate authorities and falls back to
 * certificates read from caller-supplied streams, optionally presenting a client key from a BKS
 * key store. createTrustManagers loads each certificate stream into an in-memory key store and
 * closes the streams. createKeyManagers opens the BKS store, using one password for both the store
 * and its keys. findX509TrustManager picks the first X509 manager from the result.
 * createSslSocketFactoryWithKeys puts these into a TLS SSLContext inside MyTrustManager, which
 * checks system trust first.
 */
package com.welvavik.core.api.http;

import com.blankj.utilcode.util.CloseUtils;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertificatesParser {
    public CertificatesParser() {
    }

    public static X509TrustManager getX509TrustManager(TrustManager[] trustManagers) {
        return findX509TrustManager(trustManagers);
    }

    /**
     * Returns the first element that is an X509TrustManager, or null for a null array or when none
     * matches; for example [other, x509A, x509B] yields x509A.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        if (trustManagers == null) {
            return null;
        }
        TrustManager[] managers = trustManagers;
        int count = trustManagers.length;

        for (int i = 0; i < count; ++i) {
            TrustManager trustManager = managers[i];
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }

        return null;
    }

    public static SSLSocketFactory createSslSocketFactory(InputStream... certificates) {
        // Passes a null key store and password, so createKeyManagers returns null and the context
        // falls back to the installed default key managers.
        return createSslSocketFactoryWithKeys(certificates, null, null);
    }

    public static SSLSocketFactory createSslSocketFactoryWithKeys(InputStream[] certificates, InputStream keyStore, String password) {
        try {
            // Runs before the key managers are built; its IllegalStateException on a bad
            // certificate is not caught by the handlers below, and its finally block has already
            // closed the certificate streams.
            TrustManager[] trustManagers = createTrustManagers(certificates);
            KeyManager[] keyManagers = createKeyManagers(keyStore, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Only the first X509 manager from the custom certificates is kept; with no
            // certificates it is null, and MyTrustManager then relies on system trust alone.
            sslContext.init(keyManagers, new TrustManager[]{new CertificatesParser.MyTrustManager(findX509TrustManager(trustManagers))}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // Reached only when one of the three checked security exceptions above was caught, so
        // callers receive null instead of a factory.
        return null;
    }

    public static KeyManager[] createKeyManagers(InputStream keyStore, String password) {
        // Both the stream and the password are required; if either is null, no client key is
        // offered.
        if (keyStore != null && password != null) {
            try {
                KeyStore bks = KeyStore.getInstance("BKS");
                // The same password unlocks the store here and the private key entries at
                // kmf.init.
                bks.load(keyStore, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(bks, password.toCharArray());
                return kmf.getKeyManagers();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            return null;
        }
    }

    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        // A null or empty array yields null rather than an empty trust list.
        if (certificates != null && certificates.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty store in memory instead of reading one from a
                // stream.
                keyStore.load(null);
                int index = 0;
                InputStream[] streams = certificates;
                int count = certificates.length;

                for (int i = 0; i < count; ++i) {
                    InputStream certificate = streams[i];
                    // Aliases are the running index as text, so three streams give entries named
                    // 0, 1 and 2; a stream that is not a valid certificate aborts the whole build.
                    keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                }

                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                // Closes every stream on both success and failure, so callers cannot reuse them
                // afterwards.
                CloseUtils.closeIOQuietly(certificates);
            }
        } else {
            return null;
        }
    }

    /**
     * Combines the platform default X509 manager, built in the constructor, with an optional
     * custom one.
     */
    public static class MyTrustManager implements X509TrustManager {
        public X509TrustManager systemTrustManager;
        public X509TrustManager customTrustManager;

        public MyTrustManager(X509TrustManager localTrustManager) throws KeyStoreException, NoSuchAlgorithmException {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store selects the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            this.systemTrustManager = CertificatesParser.getX509TrustManager(trustManagerFactory.getTrustManagers());
            this.customTrustManager = localTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        // system trust first, then the bundled certificates
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // A chain accepted here is trusted without consulting the custom manager; only on
                // rejection is the custom one tried, and any exception it throws propagates to the
                // caller.
                this.systemTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                if (this.customTrustManager == null) {
                    throw e;
                }
                this.customTrustManager.checkServerTrusted(chain, authType);
            }

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
