/*
 * Holds the comparison logic that device filters run. ComparisonOperator constants test a
 * condition value from a recipe against a device attribute, and the pair of runtime types decides
 * how they compare. LogicalOperator names how grouped filters combine. getAttribute reads
 * attributes from a DeviceInfo's extras through a static AttributeHolder that is replaced whenever
 * the extras map object changes. Several type-check helpers come in pairs that behave the same,
 * such as isString and isStringValue.
 */
package com.soltefen.mobile.config2;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;
import java.util.Map;

public class FilterUtils {

    public static final Logger LOG = LogFactory.getLogger(FilterUtils.class);
    /**
     * Last holder built by getAttribute; its map is compared by identity with the extras of the
     * next DeviceInfo.
     */
    public static AttributeHolder sharedAttributes;

    public static boolean isStringPair(Object conditionValue, Object attributeValue) {
        return bothStrings(conditionValue, attributeValue);
    }

    public static boolean bothStrings(Object s1, Object s2) {
        return s1 instanceof String && s2 instanceof String;
    }

    public static boolean isString(Object o) {
        return o instanceof String;
    }

    public static boolean isVersion(Object o) {
        return o instanceof OsVersion;
    }

    public static boolean containsIgnoreCase(Collection<String> collection, String value) {
        return containsIgnoreCaseScan(collection, value);
    }

    public static boolean containsIgnoreCaseScan(Collection<String> collection, String value) {
        for (String s : collection) {
            // A null element throws a NullPointerException here, and a null value matches nothing,
            // since equalsIgnoreCase(null) is false.
            if (s.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNumberPair(Object conditionValue, Object attributeValue) {
        return bothNumbers(conditionValue, attributeValue);
    }

    public static boolean isNumber(Object o) {
        return o instanceof Number;
    }

    public static boolean bothNumbers(Object t, Object u) {
        return t instanceof Number && u instanceof Number;
    }


    /**
     * The holder is reused while the passed DeviceInfo yields the same extras map, and rebuilt
     * otherwise.
     */
    public static Object getAttribute(DeviceInfo deviceInfo, String key) {
        // Identity, not equals, decides: a new DeviceInfo returning the same map object reuses the
        // holder, and an equal but distinct map rebuilds it. The holder keeps the map getExtras
        // returned, so later changes to that map show up in lookups.
        if (sharedAttributes == null || sharedAttributes.attributes != deviceInfo.getExtras()) {
            sharedAttributes = new AttributeHolder(deviceInfo);
        }
        return sharedAttributes.getValue(key);
    }


    public static boolean isVersionObject(Object versionObj) {
        return versionObj instanceof OsVersion;
    }

    public static boolean isStringValue(Object stringObj) {
        return stringObj instanceof String;
    }


    public static class AttributeHolder {
        public final Map<String, Object> attributes;

        public AttributeHolder(DeviceInfo info) {
            attributes = info.getExtras();
        }

        public Object getValue(String key) {
            // A missing key gives null, which the operators then see as the attribute value.
            return attributes.get(key);
        }

        @Keep
        public Map<String, Object> getAttributes() {
            return attributes;
        }
    }


    public enum LogicalOperator {
        and, or, xor;

        public static LogicalOperator[] all() {
            // Returns a new array on each call, in declaration order.
            return new LogicalOperator[]{and, or, xor};
        }
    }

    public interface OperatorMatcher {
        /**
         * The condition value from the recipe comes first and the device attribute second; gt, lt,
         * s and c put the attribute on the left of the comparison.
         */
        boolean test(Object conditionValue, Object attributeValue);
    }

    public enum ComparisonOperator implements OperatorMatcher {

        /**
         * Strings compare case-insensitively; numbers compare as doubles; a version attribute is
         * compared with the parsed condition; anything else uses equals, which throws a
         * NullPointerException if the condition value is null.
         */
        eq() {
            @Override
            public boolean test(Object conditionValue, Object attributeValue) {
                if (isStringPair(conditionValue, attributeValue)) {
                    return ((String) conditionValue).equalsIgnoreCase((String)attributeValue);
                }
                if (isNumberPair(conditionValue, attributeValue)) {
                    // e.g. condition 3 as an Integer and attribute 3.0 as a Double are equal,
                    // since both become doubles.
                    return ((Number)attributeValue).doubleValue() == ((Number)conditionValue).doubleValue();
                }
                    // Only the attribute side is checked for OsVersion, and the condition side is
                    // passed through OsVersion.parse before comparing.
                    return isVersion(attributeValue) ? ((OsVersion) attributeValue).compareTo(OsVersion.parse(conditionValue)) == 0 :
                            conditionValue.equals(attributeValue);
            }
        }, nq() {
            @Override
            public boolean test(Object conditionValue, Object attributeValue) {
                // Exact inverse of eq, so it keeps eq's case-insensitive string and double-based
                // number rules.
                return !eq.test(conditionValue, attributeValue);
            }
        }, gt {
            @Override
            public boolean test(Object conditionValue, Object attributeValue) {
                if (isNumberPair(conditionValue, attributeValue)) {
                    // e.g. attribute 5 and condition 3 give true.
                    return ((Number)attributeValue).doubleValue() > ((Number)conditionValue).doubleValue();
                }
                // A string attribute, or any attribute that is neither a number nor an OsVersion,
                // never satisfies gt.
                return isVersion(attributeValue) &&
                        (((OsVersion) attributeValue).compareTo(OsVersion.parse(conditionValue)) > 0);
            }
        }, lt {
            @Override
            public boolean test(Object conditionValue, Object attributeValue) {
                if (isNumberPair(conditionValue, attributeValue)) {
                    // e.g. attribute 2 and condition 3 give true. There is no or-equal form, so an
                    // at-most test is written as !gt.
                    return ((Number)attributeValue).doubleValue() < ((Number)conditionValue).doubleValue();
                }
                return isVersion(attributeValue) &&
                        (((OsVersion) attributeValue).compareTo(OsVersion.parse(conditionValue)) < 0);
            }
        }, s {
            @Override
            public boolean test(Object conditionValue, Object attributeValue) {
                // Case-sensitive prefix test, unlike eq: attribute "Pixel 7" starts with "Pixel"
                // but not with "pixel".
                return isStringPair(conditionValue, attributeValue) &&
                        ((String) attributeValue).startsWith((String) conditionValue);
            }
        }, c {
            @Override
            public boolean test(Object conditionValue, Object attributeValue) {
                if (isStringPair(conditionValue, attributeValue)) {
                    // Case-sensitive substring test when both sides are strings.
                    return ((String) attributeValue).contains((String) conditionValue);
                }
                // in case the attribute is instance of OSVersion, convert the list of values to OSVersion
                if (conditionValue instanceof Collection && attributeValue instanceof OsVersion) {
                    Collection<Object> conditionCollection = (Collection<Object>)(conditionValue);
                    Collection<OsVersion> versions = OsVersion.parseAll(conditionCollection);
                    return versions.contains(attributeValue);
                }

                if (conditionValue instanceof Collection) {
                    // A plain collection means a membership test. A String attribute matches
                    // case-insensitively, e.g. ["US","DE"] contains "us", and then every element
                    // must be a String. Other attributes use the collection's own contains.
                    return attributeValue instanceof String ?
                            containsIgnoreCaseScan((Collection<String>) conditionValue, (String) attributeValue) :
                            ((Collection)conditionValue).contains(attributeValue);
                }
                // Any other pairing, such as a number condition with a number attribute, fails c.
                return false;
            }
        };

        public static ComparisonOperator[] all() {
            // Returns a new array on each call, listing all six operators.
            return new ComparisonOperator[]{eq, nq, gt, lt, s, c};
        }

    }
}
