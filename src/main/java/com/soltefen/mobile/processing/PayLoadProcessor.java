package com.soltefen.mobile.processing;

import android.net.Uri;
import android.text.TextUtils;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.net.HttpRequestExecutor;
import com.soltefen.mobile.net.HttpResponseData;
import com.soltefen.mobile.net.HttpTransaction;
import com.soltefen.mobile.payloads.NetworkLog;
import com.soltefen.mobile.payloads.PayloadChunk;
import com.soltefen.mobile.payloads.ViewFilter;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.RepeatedCharSequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 *  This class receives the payload events and creates
 *  {@link NetworkLog} with all the necessary data. Request and Response headers are filtered
 *  to exclude or mask all that are marked by the configuration, and the url path and params
 *  listed in the configuration are masked.
 *  The configuration for payload is in the rawCapture section.
 * </p>
 *
 */
public class PayLoadProcessor extends EventProcessor implements Component {

    /**
     * Configuration key for the maximum payload size
     */
    public static final String MAX_PAYLOAD_SIZE_KEY = "maxPayLoadSize";

    /**
     * Configuration key for the headers to exclude
     */
    public static final String HEADERS_TO_EXCLUDE_KEY = "headersToExclude";

    /**
     * Configuration key for the headers to mask
     */
    public static final String HEADERS_TO_MASK_KEY = "headersToMask";

    /**
     * Configuration key for the url path and params to mask
     */
    public static final String URL_PATH_AND_PARAMS_TO_MASK_KEY = "urlPathAndParamsToMask";


    /**
     * Sentinel stored as the duration when the recorded one is over MAX_DURATION, so such a
     * transaction keeps no duration value.
     */
    public static final int NO_DURATION = -1;

    public static final Logger LOGGER = LogFactory.getLogger(PayLoadProcessor.class);
    /**
     * Three minutes, 180000 ms. A longer duration is reported as an error on the event and
     * replaced by NO_DURATION.
     */
    public static final long MAX_DURATION = TimeUnit.MINUTES.toMillis(3);

    public int maxPayloadSize = 4 * 1024; //4 KB default value
    public Collection<String> urlPathAndParamsToMask = Collections.emptySet();

    /**
     * The header and payload rules for each url
     */
    public final HttpRequestExecutor headerRules = new HttpRequestExecutor();


    @Override
    public void onConfig(AgentConfiguration config) {
        // All keys read here come from the rawCapture section. If a key is absent, the built-in
        // default is used (4096 bytes, no URL segments to mask).
        final AgentConfiguration payLoadConfig = config.getSection("rawCapture");
        maxPayloadSize = payLoadConfig.getValue(MAX_PAYLOAD_SIZE_KEY, 4 * 1024);
        urlPathAndParamsToMask = payLoadConfig.getValue(URL_PATH_AND_PARAMS_TO_MASK_KEY, Collections.emptySet());
        headerRules.loadConfiguration(config);
    }

    /**
     * Only PayLoad events from sources other than thirdPartyEvent are masked and logged. Every
     * other event passes through as Processed untouched.
     */
    @Override
    public ProcessOutcome process2(ActivityListener.EventType et, EventInfo event, ViewSegmentTracker segmentTracker) {

        if (ActivityListener.EventType.PayLoad == et && event.getEventType() != com.soltefen.mobile.events.EventType.thirdPartyEvent) {

            final HttpTransaction httpTransaction = event.getSession();
            // A payload event with no transaction or no response is discarded instead of logged
            // half-empty.
            if (httpTransaction != null && httpTransaction.getResponse() != null) {
                String maskedUrl = maskUrl(httpTransaction.getUrl(), urlPathAndParamsToMask);

                // Filters are looked up by the unmasked URL, so masking the URL later never
                // changes which rules apply.
                List<ViewFilter> rules = headerRules.getFilters(httpTransaction.getUrl());
                HttpResponseData request = httpTransaction.getRequest();
                HttpResponseData response = httpTransaction.getResponse();
                // Computed before filtering so that an over-long duration is recorded on the event
                // even when no rule matches.
                final long duration = validateDuration(httpTransaction, event);

                // Rules apply cumulatively: each one masks the URL or body that the earlier rules
                // already produced. Header masking and exclusion, though, modify the transaction's
                // own header maps in place.
                for (ViewFilter headerRule : rules) {
                    if (headerRule != null) {
                        if (!headerRule.getIgnoredNames().isEmpty()) {
                            maskedUrl = maskUrl(maskedUrl, headerRule.getIgnoredNames());
                        }
                        // Included rules filter the request body and excluded rules filter the
                        // response body. Swapping them would mask the wrong side.
                        request = applyFilters(request, headerRule.getIncludedRules());
                        response = applyFilters(response, headerRule.getExcludedRules());

                        // Masking comes before exclusion for each rule, so a header named in both
                        // lists is removed in the end.
                        maskHeaders(httpTransaction.getRequest(), headerRule);
                        maskHeaders(httpTransaction.getResponse(), headerRule);
                        excludeHeaders(httpTransaction.getRequest(), headerRule);
                        excludeHeaders(httpTransaction.getResponse(), headerRule);
                    }
                }
                // The masked URL is written back to the transaction before the copy is built,
                // because the copy reads getUrl() again.
                httpTransaction.setUrl(maskedUrl);


                // without rules only the headers without a name are removed
                if (rules.isEmpty()) {
                    excludeHeaders(httpTransaction.getRequest(), null);
                    excludeHeaders(httpTransaction.getResponse(), null);

                }

                // The copy carries the filtered request and response and the checked duration.
                // Method, status, start time and library are taken unchanged.
                HttpTransaction maskedHttpTransaction = new HttpTransaction(httpTransaction.getUrl(), httpTransaction.getMethod(), httpTransaction.getStatusCode(), request, response, duration, httpTransaction.getStartTime(), httpTransaction.getLibrary());

                // The NetworkLog gets the configured size limit, which is 4096 bytes unless
                // rawCapture overrides it.
                NetworkLog log = new NetworkLog(maskedHttpTransaction, maxPayloadSize);
                event.setNetworkLog(log);
                return ProcessOutcome.Processed;
            }
            LOGGER.log('w', "Unexpected state: payload data is null for payload event");
            return ProcessOutcome.Discard;
        }
        return ProcessOutcome.Processed;
    }

    public final long validateDuration(HttpTransaction httpTransaction, EventInfo event) {
        if (httpTransaction.getDuration() > MAX_DURATION) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(httpTransaction.getDuration());
            String errorMessage = String.format(Locale.getDefault(), "Invalid Duration time onPayloadEvent: %d", minutes);
            LOGGER.log('e', errorMessage);
            event.addError("PayLoadProcessor", errorMessage);
            return NO_DURATION;
        }
        return httpTransaction.getDuration();
    }


    /**
     * Type 2 chunks take precedence: any one of them drops the whole body while keeping headers,
     * truncation flag and status, and type 1 chunks are then ignored. Type 1 chunks give JSON
     * paths to mask. If the masker returns null, the response is returned unchanged.
     */
    public final HttpResponseData applyFilters(HttpResponseData response, Collection<PayloadChunk> payloadChunks) {
        if (payloadChunks.isEmpty()) {
            //there are no rules so the payload stays as is
            return response;
        } else {
            //check first if we need to exclude the whole payload then don't check type 1
            Collection<PayloadChunk> typeTwoChunks = CollectionUtils.filter(payloadChunks, PayLoadProcessor::isTypeTwo);
            if (!typeTwoChunks.isEmpty()) {
                //exclude the whole payload
                return new HttpResponseData(response.getHeaders(), null, 0L,
                        response.isTruncated(), response.getStatusCode());
            }

            Collection<PayloadChunk> excludedTypeOneIds = CollectionUtils.filter(payloadChunks, PayLoadProcessor::isTypeOne);
            if (!CollectionUtils.isEmpty(excludedTypeOneIds)) {
                // the JSON field paths to exclude
                Collection<byte[]> excludedFields = CollectionUtils.map(excludedTypeOneIds, PayloadChunk::getData);
                if (!CollectionUtils.isEmpty(excludedFields)) {
                    final HttpResponseData maskedPayload = new PayloadMasker().maskPayload(response, excludedFields);
                    if (maskedPayload != null)
                        return maskedPayload;
                }
            }
        }

        return response;
    }

    /**
     * Mask the header values according to filter
     * @param data The data model with headers
     * @param filter The corresponding filter
     */
    public final void maskHeaders(HttpResponseData data, ViewFilter filter) {
        // Does nothing when data is null, has no headers, or the filter has no excluded ids. The
        // filter itself must not be null.
        if(data!=null&&!CollectionUtils.isEmptyMap(data.getHeaders())&&!CollectionUtils.isEmpty(filter.getExcludedIds())) {
            Map<String, List<String>> headers = data.getHeaders();
            // Only the value of an existing key is replaced while iterating the entry set, so the
            // map's structure does not change during the loop.
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if(header.getKey()!=null&&filter.getExcludedIds().contains(header.getKey())&&!CollectionUtils.isEmpty(header.getValue())) {
                    // Each value becomes zeros of the same length, so "abc" turns into "000".
                    List<String> maskedValues = CollectionUtils.map(header.getValue(), PayLoadProcessor::maskHeaderValue);
                    headers.put(header.getKey(), maskedValues);
                    LOGGER.log('d', "Masked header %s from request", header.getKey());
                }
            }
        }
    }


    /**
     * Remove the excluded headers from info collection
     */
    public final void excludeHeaders(HttpResponseData headers, ViewFilter filter) {
        // A null filter removes only headers whose name is null. That is how process2 cleans
        // headers when no rules match.
        if (headers!= null &&!CollectionUtils.isEmptyMap(headers.getHeaders())) {
            Iterator<String> iterator = headers.getHeaders().keySet().iterator();
            while (iterator.hasNext()) {
                String header = iterator.next();
                // headers without a name are always removed
                if(header==null || (filter !=null&&filter.getIncludedIds().contains(header))) {
                    // Removing through the iterator avoids a ConcurrentModificationException on
                    // the key set.
                    iterator.remove();
                    LOGGER.log('d', "Excluded header %s from request",header);
                }
            }
        }
    }

    /**
     * Check if the string is type 1 for json field exclude
     */
    public static boolean isTypeOne(PayloadChunk pc) {
        return pc.getType() == 1;
    }

    /**
     * Check if the string is type 2 for the entire payload exclude
     */
    public static boolean isTypeTwo(PayloadChunk pc) {
        return pc.getType() == 2;
    }
    /**
     * Checks if the specified url path and params segments needs sanitizing and if so then masks them.
     * Path = the segment that follows a specified segment
     * Params = all the param names which appear in the specified segments list
     */
    public final String maskUrl(String url, Collection<String> segmentsToMask) {
        if (TextUtils.isEmpty(url) == false && CollectionUtils.isEmpty(segmentsToMask) == false) {
            try {
                Uri uri = Uri.parse(url);
                if (uri == null) {
                    return url;
                }

                Uri.Builder maskedUri = uri.buildUpon();

                //First mask paths
                maskedUri.path("");
                ArrayList<String> pathSegments = new ArrayList(uri.getPathSegments());
                for(int idx = 0 ; idx < pathSegments.size() ; idx++){
                    final String pathSegment = pathSegments.get(idx);
                    for(String pathToIgnore : segmentsToMask){
                        if(pathSegment.equalsIgnoreCase(pathToIgnore)){
                            int nextIdx = idx + 1;
                            if(nextIdx < pathSegments.size()){
                                final String pathMatch = pathSegments.get(nextIdx);
                                final String maskedSeg = maskValue(pathMatch);
                                pathSegments.set(nextIdx, maskedSeg);
                                // Skips the segment that was just masked, so a masked value that
                                // equals a listed name does not mask the segment after it too.
                                idx = nextIdx;
                            }
                            // A match as the last segment has no following segment and is left as
                            // it is.
                            break;
                        }
                    }
                }

                for (String pathSegment : pathSegments) {
                    maskedUri.appendPath(pathSegment);
                }

                //Second mask params
                maskedUri.clearQuery();
                Set<String> paramsNames = uri.getQueryParameterNames();
                for (String paramName : paramsNames) {
                    String paramVal = uri.getQueryParameter(paramName);
                    for (String paramToIgnore : segmentsToMask) {
                        if (paramName.equalsIgnoreCase(paramToIgnore)) {
                            paramVal = maskValue(paramVal);
                            break;
                        }
                    }
                    maskedUri.appendQueryParameter(paramName, paramVal);
                }

                final Uri maskedUriStr = maskedUri.build();

                return  maskedUriStr != null ? maskedUriStr.toString() : url;

            } catch (Exception e) {
                LOGGER.log('e', "Error masking URL: " + e.getMessage());
                return url;
            }
        }

        return url;
    }

    /**
     * Masks the specified value
     */
    public final String maskValue(String val) {
        // Keeps the length and replaces every character with '*'. An empty value stays empty. val
        // must not be null.
        RepeatedCharSequence repeatedCharSequence = new RepeatedCharSequence(val.length(), '*');
        return TextUtils.substring(repeatedCharSequence, 0, repeatedCharSequence.length);
    }

    /**
     * Masks the specified header value with zeros
     */
    public static String maskHeaderValue(String val) {
        RepeatedCharSequence repeatedCharSequence = new RepeatedCharSequence(val.length(), '0');
        return TextUtils.substring(repeatedCharSequence, 0, repeatedCharSequence.length);
    }


    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.AGENT_CONFIGURATION_CHANGE_EVENT;
    }
}
