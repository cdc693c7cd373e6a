/*
 * Evaluates a logical combination of filters against a device by counting how many operands match
 * and then applying the operator to that count.
 */
package com.soltefen.mobile.config2;

import com.soltefen.mobile.payloads.DeviceInfo;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Combines filters with a logical operator: and (all match), or (any matches), xor (exactly one
 * matches). No operands: and matches, or and xor don't.
 */
public class LogicalFilter implements Filter {

    public final FilterUtils.LogicalOperator operator;
    public final Collection<Filter> operands;

    public LogicalFilter(FilterUtils.LogicalOperator operator, Collection<Filter> operands) {
        this.operator = operator;
        // Copies the operands, so later changes to the caller's collection do not alter this
        // filter.
        this.operands = new ArrayList<>(operands);
    }

    @Override
    public boolean matches(DeviceInfo deviceInfo, Collection<String> exclude) {
        // Every operand is evaluated, with no early stop; with three operands of which two match,
        // or is true while xor and and are false.
        int matched = 0;
        for (Filter operand : operands) {
            if (operand.matches(deviceInfo, exclude)) {
                matched++;
            }
        }
        switch (operator) {
            case or:
                return matched > 0;
            case xor:
                return matched == 1;
            // Any operator other than or and xor, and in particular and, needs every operand to
            // match.
            default:
                return matched == operands.size();
        }
    }

    @Override
    public String toString() {
        return operator + operands.toString();
    }
}
