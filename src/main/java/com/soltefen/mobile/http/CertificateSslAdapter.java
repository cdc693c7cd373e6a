/*
 * Builds a TLS 1.2 socket factory whose trust managers know only the X.509 certificates read from
 * asset files and from raw byte arrays, and installs it on HTTPS connections. adapt calls
 * createSslContext once, on first use, and reuses the resulting factory for every later
 * connection. Connections whose host contains "localhost" also get a verifier that accepts exactly
 * that host. Plain HTTP connections pass through unchanged.
 */
package com.soltefen.mobile.http;

import android.content.Context;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;
import com.soltefen.mobile.util.CollectionUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class CertificateSslAdapter implements SSLTrustAdapter {

    public static final Logger LOGGER = LogFactory.getLogger(CertificateSslAdapter.class);

    /**
     * Asset paths opened through the context's asset manager; null skips the asset loop, leaving
     * only the byte arrays.
     */
    public final List<String> certificateAssets;
    public final List<byte[]> certificates;
    public final Context context;
    /**
     * Set on the first adapt call and reused afterwards, so later changes to either certificate
     * list are not seen.
     */
    public SSLSocketFactory socketFactory;

    public CertificateSslAdapter(Context context, List<String> certificateNames, List<byte[]> certificates) {
        this.certificateAssets = certificateNames;
        this.certificates = certificates;
        this.context = context;
    }


    /**
     * Returns a context whose trust managers hold only the listed certificates; any certificate,
     * asset or provider failure is logged and rethrown as a RuntimeException.
     */
    public final SSLContext createSslContext() {
        SSLContext sslContext;

        String alias = null;
        try {
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream creates an empty key store, so none of the platform's
            // default certificates are included.
            keyStore.load(null, null);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // One counter runs across both loops so aliases stay unique: two assets and one blob
            // become ca0, ca1 and ca2, and a blob never replaces an asset entry.
            int i = 0;
            if (certificateAssets != null) {
            for (String certificate : certificateAssets) {
                alias = certificate;
                InputStream caInput = new BufferedInputStream(context.getAssets().open(certificate));
                Certificate ca;
                // The finally closes the asset stream even when parsing throws.
                try {
                    ca = cf.generateCertificate(caInput);
                } finally {
                    caInput.close();
                }
                keyStore.setCertificateEntry("ca" + i, ca);
                ++i;
            }
            }
            if (!CollectionUtils.isEmpty((certificates))) {
                for (byte[] data : certificates) {
                    Certificate ca = cf.generateCertificate(new ByteArrayInputStream(data));
                    keyStore.setCertificateEntry("ca" + i, ca);
                    ++i;
                }
            }
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers and a null random source mean no client certificate is sent and
            // the provider's default randomness is used.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (CertificateException certificateException) {
            LOGGER.log('e', "Failed validating certificate", certificateException);
            throw new RuntimeException("e");
        } catch (FileNotFoundException fileNotFoundException) {
            // FileNotFoundException must be caught before the general IOException handler, being
            // its subclass; alias then names the asset that could not be opened.
            LOGGER.log('e', "Can't locate certificate %s", alias);
            throw new RuntimeException("e");
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException exception) {
            // alias holds the last asset attempted, or null if there were none, so it may name an
            // asset that loaded if the failure came later.
            LOGGER.log('e', "could not generate ssl context for certificate %s due to exception", alias, exception);
            throw new RuntimeException("e");
        } catch (IOException exception) {
            LOGGER.log('e', "Exception when trying to create ssl context", exception);
            throw new RuntimeException("e");
        }
        return sslContext;
    }

    @Override
    public void adapt(HttpURLConnection connection) {
        // A failure while building the context propagates to the caller and leaves the field null,
        // so the next call tries again.
        if (socketFactory == null) {
            socketFactory = createSslContext().getSocketFactory();
        }
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
            // Substring match, so "localhost" or "localhost.example" both get a verifier accepting
            // exactly the URL's own host.
            if (connection.getURL().getHost().contains("localhost")) {
                HostnameVerifier verifier = new AcceptSpecificHostVerifier(connection.getURL().getHost());
                ((HttpsURLConnection) connection).setHostnameVerifier(verifier);
            }
        }
    }

    @Override
    public Object getConnectionManager() {
        return null;
    }
}
