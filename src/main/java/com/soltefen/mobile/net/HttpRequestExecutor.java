/*
 * Parses the rawCapture section of the agent configuration into two volatile snapshots: a
 * FiltersModel that decides whether an exchange is captured at all, and a list of ViewFilter
 * masking rules, each keyed by a URL regex. setConfiguration rebuilds both while holding the
 * object lock. The readers, filtersFor and getFilters, take no lock and read the current reference
 * once, so a reload swaps whole objects instead of changing shared ones. filtersFor(URL) checks
 * the host and the exclude and include patterns; filtersFor(HttpExchange) adds status-code and
 * content-type checks once the URL has passed.
 */
package com.soltefen.mobile.net;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.payloads.PayloadChunk;
import com.soltefen.mobile.payloads.ViewFilter;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Holds the network-capture rules of the configuration's "rawCapture" section: which exchanges
 * are captured (hosts, URL patterns, status codes, content types, size limit) and, per URL
 * pattern, the "masking" rules (headers to mask or exclude, URL parts to mask, body fields).
 * Without a rawCapture section nothing is captured.
 */
public class HttpRequestExecutor {
    public static final String RAW_CAPTURE_KEY = "rawCapture";
    public static final String MASKING_KEY = "masking";
    public static final String URL_REGEX_KEY = "urlRegex";
    public static final String URL_REGEX_TO_INCLUDE_KEY = "urlRegexToInclude";
    public static final String URL_REGEX_TO_EXCLUDE_KEY = "urlRegexToExclude";
    public static final String SAMPLE_RATE_KEY = "sampleRate";
    public static final String REQUEST_KEY = "request";
    public static final String RESPONSE_KEY = "response";

    /**
     * Null means capture is off; within this class it is only replaced as a whole, by
     * setConfiguration.
     */
    public volatile FiltersModel filters;
    /**
     * Starts empty, so getFilters matches nothing before any configuration; loadConfiguration
     * builds a new list and assigns it in one step.
     */
    public volatile List<ViewFilter> rules = Collections.emptyList();

    public synchronized void setConfiguration(AgentConfiguration configuration) {
        // A null configuration, or one without rawCapture, turns capture off; the masking rules
        // are still reloaded below.
        if (configuration == null || !configuration.containsKey(RAW_CAPTURE_KEY)) {
            filters = null;
        } else {
            AgentConfiguration raw = configuration.getSection(RAW_CAPTURE_KEY);
            // Defaults are a sample rate of 100 and empty lists, which filtersFor reads as every
            // host, status code and content type, no exclusion and no include requirement. The
            // regex strings are compiled here, so an invalid pattern throws out of
            // setConfiguration.
            filters = new FiltersModel(
                    raw.getValue(AbstractHttpClient.MAX_PAYLOAD_SIZE_KEY, AbstractHttpClient.DEFAULT_MAX_PAYLOAD_SIZE),
                    raw.getValue(SAMPLE_RATE_KEY, 100),
                    raw.getValue(AbstractHttpClient.STATUS_CODES_KEY, Collections.<Integer>emptyList()),
                    raw.getValue(AbstractHttpClient.HOSTS_KEY, Collections.<String>emptyList()),
                    raw.getValue(AbstractHttpClient.CONTENT_TYPE_KEY, Collections.<String>emptyList()),
                    patterns(raw.getValue(URL_REGEX_TO_INCLUDE_KEY, Collections.<String>emptyList())),
                    patterns(raw.getValue(URL_REGEX_TO_EXCLUDE_KEY, Collections.<String>emptyList())));
        }
        // Runs whether or not rawCapture exists, so the rules and the filters are replaced
        // together under the same lock.
        loadConfiguration(configuration);
    }

    /** Reads the masking rules of rawCapture; each rule applies to the URLs its urlRegex finds. */
    public synchronized void loadConfiguration(AgentConfiguration configuration) {
        List<ViewFilter> loaded = new ArrayList<>();
        if (configuration != null) {
            for (AgentConfiguration rule : configuration.getSection(RAW_CAPTURE_KEY).getSections(MASKING_KEY)) {
                String regex = rule.getValue(URL_REGEX_KEY, (String) null);
                // A masking entry without urlRegex is skipped instead of failing the whole load.
                if (regex == null) {
                    continue;
                }
                // The header and URL lists are copied into new ArrayLists, so each rule holds
                // lists of its own.
                loaded.add(new ViewFilter(Pattern.compile(regex),
                        chunks(rule.getSection(REQUEST_KEY)),
                        chunks(rule.getSection(RESPONSE_KEY)),
                        new ArrayList<>(rule.getValue("headersToExclude", Collections.<String>emptyList())),
                        new ArrayList<>(rule.getValue("headersToMask", Collections.<String>emptyList())),
                        new ArrayList<>(rule.getValue("urlPathAndParamsToMask", Collections.<String>emptyList()))));
            }
        }
        // The whole list is published at once, so getFilters never sees a half-built list.
        rules = loaded;
    }

    /** The masking rules whose pattern is found in the url. */
    public List<ViewFilter> getFilters(String url) {
        // A new list is built on every call, so callers may change the result; a null URL matches
        // nothing.
        List<ViewFilter> matching = new ArrayList<>();
        if (url == null) {
            return matching;
        }
        for (ViewFilter rule : rules) {
            // Uses find, not matches, so the pattern may hit any part of the URL; for example,
            // "api/login" is found in "/v1/api/login?a=1".
            if (rule.getPattern().matcher(url).find()) {
                matching.add(rule);
            }
        }
        return matching;
    }

    /** The capture filters for a URL, or null when the URL is not captured. */
    public FiltersModel filtersFor(URL url) {
        // Reads the volatile field once, so every check below uses the same snapshot even if a
        // reload happens meanwhile.
        FiltersModel model = filters;
        if (model == null || url == null) {
            return null;
        }
        // Hosts are compared by exact equality with URL.getHost(); an empty list allows every
        // host.
        if (!model.getHosts().isEmpty() && !model.getHosts().contains(url.getHost())) {
            return null;
        }
        String external = url.toExternalForm();
        // Exclusion wins: a URL that any exclude pattern finds is dropped even when an include
        // pattern also matches.
        for (Pattern exclude : model.getUrlRegexToExclude()) {
            if (exclude.matcher(external).find()) {
                return null;
            }
        }
        // When include patterns exist, at least one of them must be found in the URL's external
        // form.
        if (!model.getUrlRegexToInclude().isEmpty()) {
            boolean included = false;
            for (Pattern include : model.getUrlRegexToInclude()) {
                included |= include.matcher(external).find();
            }
            if (!included) {
                return null;
            }
        }
        return model;
    }

    /**
     * The capture filters for a completed exchange: those of its URL, when its status code and
     * response content type are among the captured ones (an empty list takes all).
     */
    public FiltersModel filtersFor(HttpExchange exchange) throws IOException {
        // Status code and content type are checked only for exchanges whose URL passed.
        FiltersModel model = filtersFor(exchange.getUrl());
        if (model == null) {
            return null;
        }
        if (!model.getStatusCodes().isEmpty() && !model.getStatusCodes().contains(exchange.getResponseCode2())) {
            return null;
        }
        if (!model.getContentTypes().isEmpty()) {
            String contentType = contentType(exchange.getResponseHeaders());
            boolean captured = false;
            for (String type : model.getContentTypes()) {
                // This is a substring test, so a configured "json" takes "application/json;
                // charset=utf-8". When content types are configured, a response without a
                // Content-Type header is never taken.
                captured |= contentType != null && contentType.contains(type);
            }
            if (!captured) {
                return null;
            }
        }
        return model;
    }

    /**
     * Returns the first value of the first header whose name equals CONTENT_TYPE_HEADER, ignoring
     * case. Null headers, or a matching header with a null or empty value list, are passed over,
     * and null is returned when nothing matches.
     */
    public static String contentType(Map<String, List<String>> headers) {
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (AbstractHttpClient.CONTENT_TYPE_HEADER.equalsIgnoreCase(header.getKey())
                        && header.getValue() != null && !header.getValue().isEmpty()) {
                    return header.getValue().get(0);
                }
            }
        }
        return null;
    }

    /**
     * Compiles the strings in order and throws on the first invalid regex.
     */
    public static Collection<Pattern> patterns(Collection<String> regexes) {
        List<Pattern> patterns = new ArrayList<>();
        for (String regex : regexes) {
            patterns.add(Pattern.compile(regex));
        }
        return patterns;
    }

    /**
     * The body rules of one side: "dropPayload" true drops the whole body, each "maskField" path
     * names a JSON field to mask. The types are the ones PayLoadProcessor reads: 2 drops the whole
     * body, 1 carries a field path.
     */
    public static Collection<PayloadChunk> chunks(AgentConfiguration side) {
        // When dropPayload is true, its chunk comes first, followed by the maskField paths in
        // order; for example, dropPayload true with maskField [user.name] gives two chunks.
        List<PayloadChunk> chunks = new ArrayList<>();
        if (side.getValue(PayloadChunk.DROP_PAYLOAD_KEY, false)) {
            chunks.add(new PayloadChunk(2, new byte[0]));
        }
        for (String path : side.getValue(PayloadChunk.MASK_FIELD_KEY, Collections.<String>emptyList())) {
            chunks.add(new PayloadChunk(1, path.getBytes(StandardCharsets.UTF_8)));
        }
        return chunks;
    }
}
