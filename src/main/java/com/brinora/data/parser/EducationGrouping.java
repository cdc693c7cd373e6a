/*
 * Gson builds the two inner levels as LinkedHashMap, so headers and their ids keep the order of
 * the JSON.
 */
package com.brinora.data.parser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A grouped lookup answer (RefineSearchParser code 20045, mapped by Gson): DOMAINVARS.KEY.VALUE is
 * header to (id to text), e.g. DOMAINVARS.EDUCATIONWITHMAPPING.VALUE.
 */
public class EducationGrouping {
    public Map<String, Map<String, LinkedHashMap<String, LinkedHashMap<String, String>>>> DOMAINVARS;
}
