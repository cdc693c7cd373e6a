/*
 * Routes an HTTP transaction to a parser chosen by request method and returns one map per matched
 * rule, holding the extracted attribute values plus the rule id under rule_id. QueryParser reads
 * URL query pairs; BodyParser reads request and response bodies, using Content-Type to choose
 * between a JSON scan through a reused PayloadScanner and a form-urlencoded extraction. configure
 * sets the value cap and path length from agent configuration, and the cap is read each time a
 * value is extracted.
 */
package com.soltefen.mobile.processing;

import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.json.ByteJsonParser;
import com.soltefen.mobile.json.JsonHandler;
import com.soltefen.mobile.json.JsonParser;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.net.HttpResponseData;
import com.soltefen.mobile.net.HttpTransaction;
import com.soltefen.mobile.util.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extracts rule-selected values from HTTP traffic: query-string attributes for GET, body
 * attributes for POST, capped by maxValueSize; maxJsonPathLength sizes the key-path buffers.
 */
public class RuleParser {

    public static final String GET = "GET",POST = "POST",MAX_VALUE_SIZE_KEY = "maxValueSize", MAX_JSON_PATH_LENGTH_KEY = "maxJsonPathLength", CONTENT_TYPE ="Content-Type",
            JSON_FORMAT ="json",FORM_URLENCODED="x-www-form-urlencoded", RULE_ID_KEY  = "rule_id";
    public final static int DEFAULT_MAX_VALUE_SIZE = 256;
    public final static int DEFAULT_MAX_JSON_PATH_LENGTH = 20;
    public final static Logger LOG = LogFactory.getLogger(RuleParser.class);
    public static byte[] EQUALS_SIGN_BYTES = {(byte)'='};

    public interface RequestParser{
        Collection<Map<String,Object>> parse(HttpTransaction transaction, UrlRule urlRule);
    }

    /**
     * Matches only against the URL's query string; the body is not read.
     */
    public class QueryParser implements RequestParser {

        @Override
        public Collection<Map<String,Object>> parse(HttpTransaction transaction, UrlRule urlRule) {
            return parseQueryString(transaction.getUrl(), urlRule.getRequests());
        }
    }

    public class BodyParser implements RequestParser {

        /**
         * Created once per BodyParser and reused on every call, which is why parseJson resets the
         * scanner first.
         */
        public final JsonParser jsonParser = new ByteJsonParser();
        public final PayloadScanner scanner = new PayloadScanner();

        /**
         * Collects request-body matches, then response-body matches, into one list. The request
         * side needs a non-empty rule set, the response side only a non-null one; a body whose
         * Content-Type names neither json nor x-www-form-urlencoded adds nothing.
         */
        @Override
        public Collection<Map<String,Object>> parse(HttpTransaction transaction, UrlRule urlRule) {
            final List<Map<String, Object>> rules = new ArrayList<>();
            final Collection<UrlRule.RequestMatcher> requestRule = urlRule.getRequests();
            final HttpResponseData request = transaction.getRequest();
            if (requestRule != null && !requestRule.isEmpty() && request != null) {
                byte[] payload = request.getBody();
                if (payload != null) {
                    Map<String, List<String>> headers = request.getHeaders();
                    Collection<Map<String,Object>> parsed = null;
                    // The header is looked up under the exact key Content-Type; the value test is
                    // a substring match, so application/json; charset=utf-8 takes the JSON path.
                    List<String> practiceVector = headers.get(CONTENT_TYPE);
                    if (hasHeaderValue(practiceVector, JSON_FORMAT)) {
                        parsed = parseJson(requestRule, payload);
                    } else if (listContains(practiceVector, FORM_URLENCODED)) {
                        parsed = parsePayload(payload, requestRule);
                    }
                    if (parsed != null && !parsed.isEmpty()) {
                        // Copying here matters: the JSON result is a live view of the scanner's
                        // map, which the response-side parseJson clears on reset.
                        rules.addAll(parsed);
                    }
                }
            }
            final Collection<UrlRule.RequestMatcher> responseRules = urlRule.getResponses();
            final HttpResponseData response = transaction.getResponse();
            if (responseRules != null && response != null) {
                byte[] payload = response.getBody();
                if (payload != null) {
                    Collection<Map<String,Object>> parsed = null;
                    List<String> practiceVector = response.getHeaders().get(CONTENT_TYPE);
                    if (hasHeaderValue(practiceVector, JSON_FORMAT)) {
                        parsed = parseJson(responseRules, payload);
                    } else if (listContains(practiceVector, FORM_URLENCODED)) {
                        parsed = parsePayload(payload, responseRules);
                    }
                    if (parsed != null && !parsed.isEmpty()) {
                        rules.addAll(parsed);
                    }
                }
            }
            return rules;
        }

        /**
         * Returns null rather than an empty collection when parsing throws; parse skips null and
         * empty alike.
         */
        public final Collection<Map<String, Object>> parseJson(Collection<UrlRule.RequestMatcher> rules, byte[] payload) {
            Collection<Map<String, Object>> parsed = null;
            try {
                scanner.reset(rules);
                jsonParser.parse(payload, 0, scanner);
                parsed = PayloadScanner.valuesOf(scanner);
            } catch (Exception e) {
                LOG.log('e', "Unexpected error when parse payload", e);
            }
            return parsed;
        }
    }
    /**
     * Receives JSON parser callbacks and keeps a stack of key spans (offset and length into the
     * payload buffer), one slot per nesting depth; onKey pushes and onKeyValue pops. When a pair's
     * enclosing path matches a rule, the value of any attribute that rule names goes into a
     * per-rule result map.
     */
    public class PayloadScanner implements JsonHandler {

        public Collection<UrlRule.RequestMatcher> rules;
        /**
         * Sized from maxJsonPathLength when this scanner is created; onKey grows the arrays when
         * keys nest deeper than their current length.
         */
        public int[] startOffsets = new int[maxJsonPathLength];
        public int[] lengths = new int[maxJsonPathLength];
        public int depth = 0;
        /**
         * Keyed by rule.hashCode(); when one rule matches a second object, the earlier map is
         * moved to hashCode plus that key's offset, so each matched object keeps its own map.
         */
        public final Map<Integer, Map<String,Object>> results = new HashMap<>();
        /**
         * Rules whose path already matched; they stay here until a non-quoted value is seen, so
         * later sibling keys skip the path check.
         */
        public final Set<Integer> matchedRuleIds = new HashSet<>();

        public static Collection valuesOf(PayloadScanner s) {
            return s.results.values();
        }

        @Override
        public void onKey(byte[] buffer, int offset, int length) {
            if (depth >= startOffsets.length || depth >= lengths.length) {
                // Grows to depth*2+1, e.g. from 20 slots at depth 20 to 41, so the slot written
                // next always exists.
                startOffsets = Arrays.copyOf(startOffsets, depth * 2 + 1);
                lengths = Arrays.copyOf(lengths, depth * 2 + 1);
            }
            startOffsets[depth] = offset;
            lengths[depth] = length;
            depth++;
        }

        @Override
        public void onValue(JsonParser.JsonType type, byte[] buffer, int start, int length, int hash) {
            if (!type.quoted) {
                matchedRuleIds.clear();
            }
        }

        @Override
        public void onKeyValue(JsonParser.JsonType type, byte[] buffer, int keyStart, int keyLength, int valueStart, int valueLength) {
            // Pops the slot pushed for this key, so depth now counts only the enclosing keys and
            // is the path length a rule must have to be checked; a key nested under two keys is
            // compared with two-element rule paths.
            depth--;
            if (type.quoted) {
                for (UrlRule.RequestMatcher rule : rules) {
                    if (rule.getPathBytes().size() == depth) {
                        //one rule can match multiple objects in array. So we need to take this in account
                        boolean multipleMatch = matchedRuleIds.contains(rule.hashCode());
                        if (multipleMatch || ByteUtils.matchesPath(rule.getPathBytes(), buffer, startOffsets, lengths, depth)) {
                            //remember the matched rule
                            matchedRuleIds.add(rule.hashCode());
                            Pair<String, String> p = matchPair(rule.getAttributeBytes(), buffer, keyStart, keyLength, valueStart, valueLength);
                            if (p != null) {
                                String name = p.first;
                                String value = p.second;
                                Map<String, Object> resultMap = results.get(rule.hashCode());
                                // The first match of a rule creates its map. A fresh path match
                                // while a map exists means a new object: the old map is parked
                                // under hashCode plus keyStart and a new map takes the main key,
                                // whereas on a repeat match the same map keeps filling.
                                if (resultMap == null) {
                                    resultMap = new HashMap<>();
                                    resultMap.put(RULE_ID_KEY, rule.getId());
                                    results.put(rule.hashCode(), resultMap);
                                } else {
                                    //this array is already exists let's create and add to different key
                                    if (!multipleMatch) {
                                        results.put(rule.hashCode() + keyStart, resultMap);
                                        resultMap = new HashMap<>();
                                        resultMap.put(RULE_ID_KEY, rule.getId());
                                        results.put(rule.hashCode(), resultMap);
                                    }
                                }
                                // The string is converted by the JSON type of this value, not
                                // stored raw.
                                resultMap.put(name, type.parseValue(value));
                            }
                        }
                    }
                }
            } else {
                //forget matched rules on a non-quoted value
                matchedRuleIds.clear();
            }
        }

        /**
         * Returns the first attribute pattern equal to the key region, with the value decoded in
         * the platform default charset and cut to maxValueSize characters; null when no pattern
         * names this key.
         */
        public final Pair<String, String> matchPair(Set<byte[]> patterns, byte[] buffer, int keyStart, int keyLength, int valueStart, int valueLength) {
            for (byte[] pattern : patterns) {
                if (ByteUtils.regionMatches(buffer, pattern, keyStart, keyLength)) {
                    String value = new String(buffer, valueStart, valueLength);
                    if (value.length() > maxValueSize) {
                        value = value.substring(0, maxValueSize);
                    }
                    return new Pair<>(new String(buffer, keyStart, keyLength), value);
                }
            }
            return null;
        }

        public final Collection<Map<String,Object>> getValues() {
            return results.values();
        }

        /**
         * Must run before each parse, since the scanner keeps rules, results, matched ids and
         * depth between calls.
         */
        public void reset(Collection<UrlRule.RequestMatcher> matchers) {
            rules = matchers;
            results.clear();
            matchedRuleIds.clear();
            depth = 0;
        }
    }

    public int maxValueSize = DEFAULT_MAX_VALUE_SIZE;
    public int maxJsonPathLength = DEFAULT_MAX_JSON_PATH_LENGTH;
    /**
     * Keyed by upper-case method name; getParser upper-cases its argument to match.
     */
    public final Map<String, RequestParser> parsers = new HashMap<>();

    public RuleParser() {
        parsers.put("GET", new QueryParser());
        parsers.put("POST", new BodyParser());
    }

    public static boolean hasHeaderValue(List<String> practiceVector, String value){
        return listContains(practiceVector, value);
    }

    /**
     * True when any non-null entry contains value as a substring; a null or empty list gives
     * false.
     */
    public static boolean listContains(List<String> practiceVector, String value){
        boolean ok = false;
        if(practiceVector!=null && !practiceVector.isEmpty()){
            for(String field : practiceVector){
                if(field != null && field.contains(value)){
                    ok = true;
                    break;
                }
            }
        }
        return ok;
    }

    public static Logger getLogger() {
        return LOG;
    }

    public RequestParser getParser(String method) {
        // Methods other than GET and POST give null.
        return parsers.get(method.toUpperCase());
    }


    /**
     * Missing keys fall back to the defaults; scanner arrays already built keep their size, as
     * they grow on demand.
     */
    public void configure(AgentConfiguration agentConfig) {
        maxValueSize = agentConfig.getValue(MAX_VALUE_SIZE_KEY, DEFAULT_MAX_VALUE_SIZE);
        maxJsonPathLength = agentConfig.getValue(MAX_JSON_PATH_LENGTH_KEY, DEFAULT_MAX_JSON_PATH_LENGTH);
    }

    /**
     * Parses the query once, then for each rule collects the attributes present with non-empty
     * values; a rule that found nothing adds no map. An exception is logged and whatever was
     * collected so far is returned.
     */
    public final Collection<Map<String, Object>> parseQueryString(String s, Collection<UrlRule.RequestMatcher> rules) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (rules != null && !rules.isEmpty()) {
            try {
                Map<String, String> pairs = com.soltefen.mobile.util.UrlUtils.parseQuery(s);
                if (!pairs.isEmpty()) {
                    for (UrlRule.RequestMatcher matcher : rules) {
                        Map<String, Object> match = new HashMap<>();
                        for (String attribute : matcher.getAttributes()) {
                            if (pairs.containsKey(attribute)) {
                                String value = pairs.get(attribute);
                                if (!TextUtils.isEmpty(value)) {
                                    if (value.length() > maxValueSize) {
                                        value = value.substring(0, maxValueSize - 1);
                                    }
                                    match.put(attribute, value);
                                }
                            }
                        }

                        if (!match.isEmpty()) {
                            match.put(RULE_ID_KEY, matcher.getId());
                            result.add(match);
                        }
                    }
                }
            } catch (Exception e) {
                LOG.log('e', "Unexpected error when parse queryString", e);
            }

        }
        return result;
    }

    /**
     * Each attribute's value is taken from the raw body with UrlUtils.extractSegmentAfter, which
     * is given maxValueSize as its limit; empty results are skipped, and a rule yields a map only
     * when at least one attribute was found.
     */
    public final Collection<Map<String, Object>> parsePayload(byte[] payload, Collection<UrlRule.RequestMatcher> rules) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (rules != null && !rules.isEmpty() && payload != null && payload.length != 0) {
            try {
                for (UrlRule.RequestMatcher matcher : rules) {
                    Map<String, Object> match = new HashMap<>();
                    for (byte[] attribute : matcher.getAttributeBytes()) {
                        byte[] value = com.soltefen.mobile.util.UrlUtils.extractSegmentAfter(payload, attribute, maxValueSize);
                        if (value.length > 0) {
                            String sv = new String(value);
                            if (sv.length() > maxValueSize) {
                                sv = sv.substring(0, maxValueSize);
                            }
                            match.put(new String(attribute), sv);
                        }
                    }
                    if (!match.isEmpty()) {
                        match.put(RULE_ID_KEY, matcher.getId());
                        result.add(match);
                    }
                }
            } catch (Exception e) {
                LOG.log('e', "Unexpected error when parse queryString", e);
            }

        }
        return result;
    }
}
