/*
 * Tests one device attribute: matches reads the value named key from the device's extras through
 * FilterUtils.getAttribute, runs operator with value as the condition side, and inverts the
 * outcome when negated is set.
 */
package com.soltefen.mobile.config2;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.DeviceInfo;

import java.util.Collection;

public class FieldCondition<T> implements Filter {

    public static final Logger LOG = LogFactory.getLogger(FieldCondition.class);
    public T value;
    public String key;
    public FilterUtils.ComparisonOperator operator;
    public boolean negated;

    public FieldCondition(String key, FilterUtils.ComparisonOperator operator, T value, boolean isNegating) {
        this.key = key;
        this.operator = operator;
        this.negated = isNegating;
        this.value = value;
    }

    @Override
    public boolean matches(DeviceInfo deviceInfo, Collection<String> excludes) {
        // An excluded key passes whatever negated says, so it never rejects a device.
        if (excludes.contains(key)) {
            LOG.log('d', "filter exclude=%s", key);
            return true;
        }
        boolean isMatch = operator.test(value, FilterUtils.getAttribute(deviceInfo, key));
        return negated ? !isMatch : isMatch;
    }

    @Override
    public String toString() {
        return String.format("[field : %s; value : %s; operation : %s; isNot : %b]",
                key,
                value,
                operator,
                negated);
    }

    /**
     * Leaves value null, which operator.test then receives as the condition value.
     */
    public FieldCondition(String key, FilterUtils.ComparisonOperator operator, boolean isNegating) {
        this.key = key;
        this.operator = operator;
        this.negated = isNegating;
    }
}
