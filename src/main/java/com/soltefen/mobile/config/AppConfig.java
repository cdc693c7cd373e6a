/*
 * Holds one configuration source's settings: a URL list (primary at index 0, optional secondary at
 * index 1), tokens, certificates, user properties, a client key, and two metadata maps (metadata
 * for the primary endpoint, extraMetadata for the secondary). It is built either by create from
 * ConfigParameters or from a Parcel. writeToParcel and CREATOR must read and write fields in the
 * same order. The secondary metadata bundle is carried only when a secondary URL exists.
 */
package com.soltefen.mobile.config;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig implements ConfigProvider.Source,Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later read.
     */
    public static final Parcelable.Creator<AppConfig> CREATOR = new Parcelable.Creator<AppConfig>() {
        @Override
        public AppConfig createFromParcel(Parcel in) {
            List<String> urls = new ArrayList<>();
            in.readStringList(urls);
            String appId = in.readString();
            JSONObject userProps;
            try {
                // If the stored user-properties text is not valid JSON, an empty object is used so
                // the config can still be rebuilt.
                userProps = new JSONObject(in.readString());
            } catch (JSONException je) {
                LOG.log('e', "can't read user properties", je);
                userProps = new JSONObject();
            }
            String pdUrl = in.readString();
            boolean internal = in.readByte() != 0;
            String tenantId = in.readString();
            String r2o = in.readString();
            List<String> certs = new ArrayList<>();
            in.readStringList(certs);
            String clientKey = in.readString();
            // The cert bytes travel in the parcel after the client key, as writeToParcel puts them.
            List<byte[]> certBytes = in.readArrayList(getClass().getClassLoader());
            AppConfig appConfig = new AppConfig(urls, appId, pdUrl, internal, tenantId, r2o, certs, certBytes,userProps, clientKey);
            Bundle tokens = in.readBundle(getClass().getClassLoader());
            if (tokens != null) {
                // The first bundle always belongs to the primary metadata map.
                appConfig.appendMetadata(toMap(tokens),true);
            }
            // This mirrors writeToParcel, which writes the second bundle only when there is more
            // than one URL.
            if (urls.size() > 1) {
                tokens = in.readBundle(getClass().getClassLoader());
                if (tokens != null) {
                    appConfig.appendMetadata(toMap(tokens),false);
                }
            }

            return appConfig;
        }

        @Override
        public AppConfig[] newArray(int size) {
            return new AppConfig[size];
        }

        // Reads every key as a string, since writeToParcel only ever puts string values into these
        // bundles.
        public final Map<String, String> toMap(Bundle tokens) {
            Map<String,String> metadata = new HashMap<>();
            for (String key : tokens.keySet()) {
                metadata.put(key, tokens.getString(key));
            }
            return metadata;
        }

    };

    /**
     * Tokens for the primary URL; resetTokens swaps in a fresh empty map.
     */
    public ConcurrentHashMap<String, String> metadata = new ConcurrentHashMap<>();
    /**
     * Tokens for the secondary URL, kept apart from metadata by appendMetadata's primary flag.
     */
    public ConcurrentHashMap<String, String> extraMetadata = new ConcurrentHashMap<>();
    public static final String USER_PROPERTIES_KEY = "userProperties";
    public static final Logger LOG = LogFactory.getLogger(ConfigProvider.Source.class);
    /**
     * Copied into an ArrayList in the constructor, so setSecondaryUrl can change it even when
     * create passes an immutable singleton.
     */
    public final List<String> urls;
    public final String configUrl;
    public final boolean internal;
    public String token;
    public String secondaryToken;
    public final String appId;
    public final List<String> certs;
    /**
     * This config's own certificate bytes; the constructor or setCertBytes sets them.
     */
    public List<byte[]> certBytes;
    public final JSONObject userProps;
    public String clientKey;

    /**
     * pdUrl becomes configUrl and r2oToken becomes secondaryToken; certs, certBytes and
     * userProperties are stored as given.
     */
    public AppConfig(Collection<String> urls, String appId, String pdUrl, boolean internal, String token, String r2oToken, List<String> certs,List<byte[]> certBytes, JSONObject userProperties, String clientKey) {
        this.urls = new ArrayList<>(urls);
        userProps = userProperties;
        this.configUrl = pdUrl;
        this.internal = internal;
        this.appId = appId;
        this.token = token;
        this.secondaryToken = r2oToken;
        this.certs = certs;
        this.certBytes = certBytes;
        this.clientKey = clientKey;
    }

    /**
     * Synchronized so concurrent appends don't interleave. Keys already present are overwritten. A
     * failure is logged rather than thrown.
     */
    public synchronized void appendMetadata(Map<String, String> tokens , boolean primary) {
        try {
            (primary ? metadata : extraMetadata).putAll(tokens);
        }    catch (Exception t) {
            LOG.log('e',"Exception while appending tokens to agent metadata", t);
        }
    }

    @Override
    public void setSecondaryUrl(String url) {
        if (url != null) {
            // A second call replaces the earlier secondary URL at index 1.
            if (urls.size() > 1) {
                urls.set(1, url);
            } else {
                urls.add(url);
            }
        } else {
            if (urls.size() > 1) {
                urls.remove(1);
            }
        }
    }

    /**
     * Raw-typed accessor returning the same list as getCertificateBytes.
     */
    public List getCertBytes() {
        return certBytes;
    }

    @Override
    public List<byte[]> getCertificateBytes() {
        return certBytes;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getClientKey() {
        return clientKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppConfig appConfig = (AppConfig) o;
        if (internal != appConfig.internal) return false;
        if (!urls.equals(appConfig.urls)) return false;
        if (configUrl != null ? !configUrl.equals(appConfig.configUrl) : appConfig.configUrl != null)
            return false;
        if (!token.equals(appConfig.token)) return false;
        if (secondaryToken != null ? !secondaryToken.equals(appConfig.getSecondaryToken()) : appConfig.secondaryToken != null)
            return false;
        if (userProps != null ? !userProps.toString().equals(appConfig.getUserProperties().toString()) : appConfig.userProps != null)
            return false;
        if (!appId.equals(appConfig.appId)) return false;
        if (metadata != null ? !metadata.equals(appConfig.metadata) : appConfig.metadata != null)
            return false;
        if (extraMetadata != null ? !extraMetadata.equals(appConfig.extraMetadata) : appConfig.extraMetadata != null)
            return false;
        if (clientKey != null ? !clientKey.equals(appConfig.clientKey) : appConfig.clientKey != null)
            return false;
        return certs.equals(appConfig.certs);
    }

    @Override
    public String getUrl() {
        // The primary URL always sits at index 0, because setSecondaryUrl only adds, replaces or
        // removes index 1.
        return urls.get(0);
    }

    @Override
    public String getRto() {
        // rto is read from the primary metadata only, and is null when that key was never
        // appended.
        return metadata != null ? metadata.get("rto") : null;
    }

    @Override
    public JSONObject getUserProperties() {
        return userProps;
    }

    @Override
    public int hashCode() {
        int result = urls.hashCode();
        result = 31 * result + (configUrl != null ? configUrl.hashCode() : 0);
        result = 31 * result + (internal ? 1 : 0);
        result = 31 * result + token.hashCode();
        result = 31 * result + (secondaryToken != null ? secondaryToken.hashCode() : 0);
        result = 31 * result + appId.hashCode();
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        result = 31 * result + (extraMetadata != null ? extraMetadata.hashCode() : 0);
        result = 31 * result + certs.hashCode();
        result = 31 * result + (clientKey != null ? clientKey.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isInternal() {
        return internal;
    }

    @Override
    public List<String> getCerts() {
        return certs;
    }

    @Override
    public String getSecondaryToken() {
        return secondaryToken;
    }

    @Override
    public Map<String, String> getExtraMetadata() {
        return extraMetadata;
    }

    @Override
    public String getSecondaryUrl() {
        // Null when the list holds only the primary URL.
        return urls.size() > 1 ? urls.get(1) : null;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(urls);
        dest.writeString(appId);
        dest.writeString(userProps.toString());
        dest.writeString(configUrl);
        dest.writeByte((byte) (internal ? 1 : 0));
        dest.writeString(token);
        dest.writeString(secondaryToken);
        dest.writeStringList(certs);
        dest.writeString(clientKey);
        dest.writeList(certBytes);
        Bundle tokens = new Bundle();
        for (Map.Entry<String,String> token:metadata.entrySet()) {
            tokens.putString(token.getKey(),token.getValue());
        }
        dest.writeBundle(tokens);
        if (urls.size() > 1) {
            tokens = new Bundle();
            for (Map.Entry<String, String> token : extraMetadata.entrySet()) {
                tokens.putString(token.getKey(), token.getValue());
            }
            dest.writeBundle(tokens);
        }
    }

    @Override
    public String getConfigUrl() {
        return configUrl;
    }

    @Override
    public Map<String, String> getMetadata() {
        return metadata;
    }

    /**
     * New maps replace the old ones instead of clearing them, so a map obtained earlier from
     * getMetadata keeps its old entries. A null extraMetadata stays null.
     */
    public void resetTokens(String newTenantToken) {
            this.token = newTenantToken;
            this.metadata = new ConcurrentHashMap<>();
            this.extraMetadata = extraMetadata != null ? new ConcurrentHashMap<>() : null;
    }

    public void setSecondaryToken(String newToken) {
        this.secondaryToken = newToken;
    }

    /**
     * Builds a single-URL source. applicationConfigUrl defaults to url and isInternalConfig to
     * false. tenantId becomes the token, and the secondary token and client key start out null.
     */
    public static ConfigProvider.Source create(ConfigParameters parameters, String tenantId) {
        String url = (String) parameters.get("url");
        String configUrl = parameters.get("applicationConfigUrl", url);
        boolean isInternal = parameters.get("isInternalConfig", Boolean.FALSE);
        String appId = (String) parameters.get("appid");
        List<String>certEncoded = (List<String>) parameters.get("cert");
        List<byte[]> certs = (List<byte[]>) parameters.get("certBytes");
        JSONObject userProperties = (JSONObject) parameters.get(USER_PROPERTIES_KEY);
        return new AppConfig(Collections.singleton(url), appId, configUrl, isInternal, tenantId,null, certEncoded, certs, userProperties,null);
    }

    public void setCertBytes(List<byte[]> certBytes) {
        this.certBytes = certBytes;
    }

    @Override
    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }
}
