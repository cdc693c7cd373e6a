/*
 * Chooses the hostname check for HTTPS connections from configuration. When the httpsHostVerified
 * flag is true or absent, adapt installs FallbackHostnameVerifier, which delegates to the platform
 * default verifier and logs a warning on rejection. When the flag is false, it installs a verifier
 * accepting only the connection's own URL host. Non-HTTPS connections are left untouched.
 */
package com.soltefen.mobile.http;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;

import java.net.HttpURLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostnameVerifierAdapter implements SSLTrustAdapter {

    public static final Logger LOGGER = LogFactory.getLogger(HostnameVerifierAdapter.class);
    public final AgentConfiguration settings;

    public HostnameVerifierAdapter(AgentConfiguration settings) {
        this.settings = settings;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    @Override
    public void adapt(HttpURLConnection connection) {
        if (connection instanceof HttpsURLConnection) {
            HostnameVerifier verifier;
            // The flag defaults to true, so a missing setting keeps the default verification path.
            if (settings.getBoolean("httpsHostVerified", Boolean.TRUE)) {
                verifier = new FallbackHostnameVerifier(settings);
            } else {
                // Built per connection from that connection's URL, so each verifier matches only
                // its own host.
                verifier = new AcceptSpecificHostVerifier(connection.getURL().getHost());
            }
            ((HttpsURLConnection) connection).setHostnameVerifier(verifier);
        }
    }

    @Override
    public Object getConnectionManager() {
        return null;
    }

    public static class FallbackHostnameVerifier implements HostnameVerifier {
        public final AgentConfiguration settings;

        public FallbackHostnameVerifier(AgentConfiguration settings) {
            this.settings = settings;
        }

        @Override
        public boolean verify(String hostname, SSLSession sslSession) {
            // The default verifier is read on every call, so one replaced later through
            // HttpsURLConnection applies here too.
            boolean verified = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
            if (!verified) {
                getLogger().log('w', "Failed verifying host %s using DefaultHostnameVerifier", hostname);
            }
            return verified;
        }
    }
}
