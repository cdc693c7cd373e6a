/*
 * Holds one set of capture filters: a maximum payload size, a sample rate, and collections of
 * status codes, hosts, content types, and URL patterns to include and exclude. Every field is
 * final and set once in the constructor; the getters return the fields and toString prints them
 * all.
 */
package com.soltefen.mobile.net;

import java.util.Collection;
import java.util.regex.Pattern;

public class FiltersModel {
    public final int maxPayloadSize;
    public final int sampleRate;
    public final Collection<Integer> statusCodes;
    public final Collection<String> hosts;
    public final Collection<String> contentTypes;
    public final Collection<Pattern> urlRegexToInclude;
    public final Collection<Pattern> urlRegexToExclude;

    public FiltersModel(int maxPayloadSize,
            int sampleRate,
            Collection<Integer> statusCodes,
            Collection<String> hosts,
            Collection<String> contentTypes,
            Collection<Pattern> urlRegexToInclude,
            Collection<Pattern> urlRegexToExclude) {
        this.maxPayloadSize = maxPayloadSize;
        this.sampleRate = sampleRate;
        // The collections are stored as passed, not copied, so later changes by the caller show
        // here; final only fixes the reference.
        this.statusCodes = statusCodes;
        this.hosts = hosts;
        this.contentTypes = contentTypes;
        this.urlRegexToInclude = urlRegexToInclude;
        this.urlRegexToExclude = urlRegexToExclude;

    }

    public Collection<String> getContentTypes() {
        return contentTypes;
    }

    public Collection<String> getHosts() {
        return hosts;
    }

    public int getMaxPayloadSize() {
        return maxPayloadSize;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public Collection<Integer> getStatusCodes() {
        return statusCodes;
    }

    public Collection<Pattern> getUrlRegexToExclude() {
        return urlRegexToExclude;
    }

    public Collection<Pattern> getUrlRegexToInclude() {
        return urlRegexToInclude;
    }


    @Override
    public String toString() {
        // The first key is printed as maxPayLoadSize, matching MAX_PAYLOAD_SIZE_KEY in
        // AbstractHttpClient rather than the field name.
        return "FiltersModel{" +
                "maxPayLoadSize=" + this.maxPayloadSize +
                ", sampleRate=" + this.sampleRate +
                ", statusCodes=" + this.statusCodes +
                ", hosts=" + this.hosts +
                ", contentTypes=" + this.contentTypes +
                ", urlRegexToInclude=" + this.urlRegexToInclude +
                ", urlRegexToExclude=" + this.urlRegexToExclude +
                '}';
    }
}
