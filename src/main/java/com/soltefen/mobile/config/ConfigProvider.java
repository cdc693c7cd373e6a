/*
 * Lets one settings source serve both the queue and the service link. Default methods map their
 * host names onto the source's own url getters, and their token, session and cookie reads onto
 * getMetadata() under fixed keys.
 */
package com.soltefen.mobile.config;

import org.json.JSONObject;

import java.util.Map;

/**
 * Where the SDK's server settings come from.
 */
public interface ConfigProvider {

    /**
     * The settings the app started the SDK with (server url, app id, certificates, user
     * properties) and the tokens the server handed out since.
     */
    interface Source extends AgentOptions.Settings, AgentMetadata {

        /** The token the session cookie "_cls_s" carries; the same key the server's tokens use. */
        String SESSION_KEY = "_cls_s";
        /** Where the token of the first report answer is kept. */
        String CONFIG_TOKEN_KEY = "cls_e";

        String getToken();

        String getRto();

        String getSecondaryToken();

        JSONObject getUserProperties();

        boolean isInternal();

        @Override
        default String getMainHost() {
            return getUrl();
        }

        @Override
        default String getOtherHost() {
            return getSecondaryUrl();
        }

        @Override
        default String getCustomHost() {
            return getConfigUrl();
        }

        @Override
        default String getConfigToken() {
            return getMetadata().get(CONFIG_TOKEN_KEY);
        }

        @Override
        default void setConfigToken(String token) {
            // A null or empty token is ignored, which keeps the token already stored instead of
            // erasing it.
            if (token != null && !token.isEmpty()) {
                getMetadata().put(CONFIG_TOKEN_KEY, token);
            }
        }

        @Override
        default String getSessionId() {
            return getMetadata().get(SESSION_KEY);
        }

        @Override
        default JSONObject getUserData() {
            JSONObject properties = getUserProperties();
            // Never returns null: missing user properties give a fresh empty JSONObject on each
            // call.
            return properties != null ? properties : new JSONObject();
        }

        @Override
        default Map<String, String> getCookies() {
            // Cookies, the config token and the session id all come from getMetadata(), each under
            // its own key.
            return getMetadata();
        }

        @Override
        default Map<String, String> getOtherHostCookies() {
            return getExtraMetadata();
        }
    }
}
