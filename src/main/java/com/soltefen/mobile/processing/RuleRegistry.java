/*
 * Holds the URL rules read from the "rules" section of a configuration and finds the first rule
 * whose matcher occurs in a URL. load parses each entry's req and res lists into RequestMatchers
 * with parseMatchers, keeps only complete rules, then swaps the whole list under the list's lock.
 * findRuleFor holds the same lock while scanning, so a lookup sees either the old rule set or the
 * new one, never a mix.
 */
package com.soltefen.mobile.processing;

import android.text.TextUtils;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class RuleRegistry {

    public static final Logger LOG =
            LogFactory.getLogger(RuleRegistry.class);

    public static final String KEY_RULES = "rules";
    public static final String KEY_URL_MATCHER = "urlMatcher";
    public static final String KEY_TYPE = "type";
    public static final String KEY_REQ = "req";
    public static final String KEY_RES = "res";
    public static final String KEY_ID = "id";
    public static final String KEY_PATH = "path";
    public static final String KEY_ATTRIBUTES = "attributes";

    /**
     * A synchronized list; iterating it needs its lock, as findRuleFor and load take.
     */
    public final Collection<UrlRule> rules = Collections.synchronizedList(new ArrayList<UrlRule>());

    @Keep
    public Collection<UrlRule> getRules(){
        return rules;
    }

    public boolean isEmpty() {
        return rules.isEmpty();
    }

    /**
     * A plain substring test in configuration order, so the first listed rule wins: for URL
     * "/api/pay/1", a rule "/api" listed before "/api/pay" is chosen. A null or empty URL gives
     * null.
     */
    public UrlRule findRuleFor(String url) {
        if (!TextUtils.isEmpty(url)) {
            synchronized (rules) {
                for (UrlRule rule : rules) {
                    if (url.contains(rule.getUrlMatcher())) {
                        return rule;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null for missing or empty data but an empty collection when every entry lacks
     * attributes; such entries are logged and skipped, while a missing id or path is accepted.
     */
    public final Collection<UrlRule.RequestMatcher> parseMatchers(Collection<Map<String, Object>> data) {
        if (data != null && !data.isEmpty()) {
            Collection<UrlRule.RequestMatcher> matchers = new ArrayList<>(data.size());
            for (Map<String, Object> match : data) {
                String id = (String) match.get(KEY_ID);
                @SuppressWarnings("unchecked") Collection<String> attributes = (Collection<String>) match.get(KEY_ATTRIBUTES);
                @SuppressWarnings("unchecked") Collection<String> path = (Collection<String>) match.get(KEY_PATH);
                if(attributes != null && !attributes.isEmpty()) {
                        matchers.add(new UrlRule.RequestMatcher(id, attributes, path));
                    } else {
                    LOG.log('e',"wrong configuration attributes=%s,paths=%s",attributes,path);
                }
            }
            return matchers;
        }
        return null;
    }

    public void load(AgentConfiguration config) {
        Collection<UrlRule> loaded = new ArrayList<>();
        Collection<Map<String, Object>> configRules = config.getSection(KEY_RULES, Collections.<Map<String, Object>>emptySet());
        for (Map<String, Object> configRule : configRules) {
            Collection<UrlRule.RequestMatcher> req = parseMatchers((Collection<Map<String, Object>>) configRule.get(KEY_REQ));
            Collection<UrlRule.RequestMatcher> res = parseMatchers((Collection<Map<String, Object>>) configRule.get(KEY_RES));
            String urlMatcher = (String) configRule.get(KEY_URL_MATCHER);
            String type = (String) configRule.get(KEY_TYPE);
            // A rule needs at least one non-null matcher list plus urlMatcher and type; because
            // parseMatchers can return an empty list, a rule whose req entries all lacked
            // attributes is still accepted.
            if (((req != null) || (res != null)) && !TextUtils.isEmpty(urlMatcher) && !TextUtils.isEmpty(type)) {
                loaded.add(new UrlRule(urlMatcher, type, req, res));
            } else {
                LOG.log('e',"wrong configuration requests=%s, responses=%s", req,res);
            }
        }
        // Replacing in one locked step keeps findRuleFor from seeing a half-filled list; a missing
        // section leaves no rules.
        synchronized (rules) {
            rules.clear();
            rules.addAll(loaded);
        }
    }

}
