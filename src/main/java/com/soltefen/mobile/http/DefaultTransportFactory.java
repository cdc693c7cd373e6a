/*
 * Builds HttpTransport2 instances for one fixed endpoint from the context, session store and two
 * configuration objects given at construction. Each createClient call pairs a RequestInfo, built
 * from the endpoint, the timeout and the challenge key supplier, with a trust adapter chosen from
 * the pinning lists. It then passes both to the transport along with the shared session store, the
 * default URL factory and the default payload cap.
 */
package com.soltefen.mobile.http;

import android.content.Context;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.ChallengeKeySupplier;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;
import com.soltefen.mobile.util.CollectionUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class DefaultTransportFactory implements HttpClientFactory {

    public final String endpoint;
    public final Context context;
    public final SessionStore sessionStore;
    public final ChallengeKeySupplier primaryStore;
    public final AgentConfiguration secondaryStore;

    /**
     * Stateless, so one shared instance serves every transport; a malformed string surfaces as
     * MalformedURLException from the URL constructor.
     */
    public static final HttpTransport2.UrlFactory DEFAULT_URL_FACTORY = new HttpTransport2.UrlFactory() {
        @Override
        public URL toUrl(String value) throws MalformedURLException {
            return new URL(value);
        }
    };

    public DefaultTransportFactory(String endpoint, SessionStore sessionStore, Context context, ChallengeKeySupplier primaryStore, AgentConfiguration secondaryStore) {
        this.endpoint = endpoint;
        this.sessionStore = sessionStore;
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    @Override
    public HttpTransport createClient(int timeout, List<String> cn, List<byte[]> certificate) {
        RequestInfo requestInfo = new RequestInfo(endpoint, timeout, primaryStore);
        // Without pinned hosts and certificates the default trust adapter is used
        SSLTrustAdapter sSLTrustAdapter;
        // Both lists must be empty for the hostname verifier path; if only one has entries, for
        // example one host name and no certificates, the certificate adapter is still chosen.
        if (CollectionUtils.isEmpty(cn) && CollectionUtils.isEmpty(certificate)) {
            sSLTrustAdapter = new HostnameVerifierAdapter(secondaryStore);
        } else {
            sSLTrustAdapter = new CertificateSslAdapter(context, cn, certificate);
        }
        return new HttpTransport2(sSLTrustAdapter, requestInfo, sessionStore, DEFAULT_URL_FACTORY, HttpTransport2.DEFAULT_MAX_PAYLOAD);
    }
}
