/*
 * Holds one third-party URL rule: the URL substring, a type label, and request and response
 * matcher lists, either of which may be null. Each nested RequestMatcher keeps its attributes and
 * path both as strings and as byte arrays from getBytes in the platform default charset.
 */
package com.soltefen.mobile.processing;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;

public class UrlRule {
    public final String urlMatcher;
    public final String type;
    public final Collection<RequestMatcher> requests;
    public final Collection<RequestMatcher> responses;

    /**
     * Stores the collections as given without copying; RuleRegistry.load passes null for a side
     * whose list was missing or empty.
     */
    public UrlRule(String urlMatcher, String type, Collection<RequestMatcher> requests, Collection<RequestMatcher> responses) {
        this.urlMatcher = urlMatcher;
        this.type = type;
        this.requests = requests;
        this.responses = responses;
    }

    public Collection<RequestMatcher> getRequests() {
        return requests;
    }

    public Collection<RequestMatcher> getResponses() {
        return responses;
    }

    public String getType() {
        return type;
    }

    public String getUrlMatcher() {
        return urlMatcher;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(),"type=%s, urlMatcher=%s, requests=%s, responses=%s", type, urlMatcher,requests, responses);
    }

    public static class RequestMatcher{

        public final Set<String> attributes;
        public final Set<byte[]> attributeBytes;
        public final String id;
        public final Stack<String> path;
        public final Stack<byte[]> pathBytes;

        /**
         * attributes must be non-null, since new HashSet<>(attributes) would throw otherwise;
         * RuleRegistry only builds matchers with a non-empty list.
         */
        public RequestMatcher(String id, Collection<String> attributes, Collection<String> path) {

            this.id = id;
            this.attributes = new HashSet<>(attributes);
            // Arrays compare by identity, so duplicates collapse only in the string set: ["a","a"]
            // gives one attribute but two byte arrays.
            this.attributeBytes = new HashSet<>(attributes.size());
            for(String s : attributes){
                this.attributeBytes.add(s.getBytes());
            }
            // Filled in collection order, so the last path element is on top; a null path leaves
            // both stacks empty.
            this.path = new Stack<>();
            this.pathBytes = new Stack<>();
            if(path != null){
                for(String s : path){
                    this.pathBytes.add(s.getBytes());
                }
                this.path.addAll(path);
            }
        }

        public Set<String> getAttributes() {
            return attributes;
        }

        public Set<byte[]> getAttributeBytes() {
            return attributeBytes;
        }

        public Stack<byte[]> getPathBytes() {
            return pathBytes;
        }

        public String getId() {
            return id;
        }

        public Stack<String> getPath() {
            return path;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "id=%s, attributes=%s, path=%s", id, attributes, path);
        }
    }

}
