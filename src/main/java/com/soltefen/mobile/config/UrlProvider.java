/*
 * Leaves the actual address formats to subclasses through five abstract methods and implements
 * UrlBuilder on top of them. Each builder method passes its arguments straight through in order,
 * and the screenshot and JSON builders add a fixed mode, so a subclass only decides how the mode
 * changes the address.
 */
package com.soltefen.mobile.config;

/**
 * The report paths of the server ({@link ReportHelper#REPORT_URLS}); as a {@link UrlBuilder} a
 * batch goes to the report path, a screenshot to report mode 1 and a JSON event to report mode 0
 * (the mode indexes of DataSender.CookieHeader.CLS_TYPES).
 */
public abstract class UrlProvider implements UrlBuilder {

    public abstract String getReportUrl(String serverUrl, String reportPath, String value, String error);

    public abstract String getConfigurationUrl(String serverUrl, String version);

    public abstract String getKeyUrl(String serverUrl, String version);

    public abstract String getReportUrlForType(String serverUrl, String reportPath, String value, String error, int mode);

    public abstract String getReportUrlForMode(String serverUrl, String reportPath, String value, String error, int mode);

    @Override
    public String buildConfigUrl(String host, String appId) {
        // host and appId become the serverUrl and version arguments.
        return getConfigurationUrl(host, appId);
    }

    @Override
    public String buildKeyConfigUrl(String host, String appId) {
        return getKeyUrl(host, appId);
    }

    @Override
    public String buildBatchUrl(String host, String appId, String sessionId, String token) {
        return getReportUrl(host, appId, sessionId, token);
    }

    @Override
    public String buildScreenshotUrl(String host, String appId, String sessionId, String token, int hitId) {
        // Mode 1 marks a screenshot; the other arguments go through in order.
        return getReportUrlForType(host, appId, sessionId, token, 1);
    }

    @Override
    public String buildJsonUrl(String host, String appId, String sessionId, String token, int hitId) {
        // Mode 0 marks a JSON event, and it goes through getReportUrlForMode rather than
        // getReportUrlForType.
        return getReportUrlForMode(host, appId, sessionId, token, 0);
    }
}
