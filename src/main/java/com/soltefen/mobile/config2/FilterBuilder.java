/*
 * Turns a recipe, given as JSON text, a JSONObject or a map, into a tree of Filter objects. Text
 * becomes a JSONObject, and that becomes a map through JsonUtils.toMap. The recipe's filter object
 * becomes a root LogicalFilter whose operator defaults to and. Each operand holding a
 * logicalOperator key becomes a nested LogicalFilter built recursively from its own operands, and
 * every other operand becomes a FieldCondition. A condition without an operation, a known
 * operator, a field, or a value or values throws IllegalArgumentException.
 */
package com.soltefen.mobile.config2;

import android.text.TextUtils;

import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.EnumUtils;
import com.soltefen.mobile.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterBuilder implements FilterParser {

    public static final String FILTER_KEY = "filter";

    public static final String VALUE_KEY = "value";

    public static final String VALUES_KEY = "values";

    public static final String LOGICAL_OPERATOR_KEY = "logicalOperator";

    public static final String OPERANDS_KEY = "operands";

    public final Collection<Filter> parseList(List<Object> operands) {
        Collection<Filter> filters = new ArrayList<>();
        for (Object operand : operands) {
            Map<String, Object> filterOperand = (Map<String, Object>)operand;
            // Only the presence of the logicalOperator key decides the branch. A nested group
            // without operands passes null to parseList, whose loop then throws a
            // NullPointerException.
            if (hasLogicalOperator(filterOperand)) {
                filters.add(new LogicalFilter(parseLogicalOperator(filterOperand), parseList(getOperands(filterOperand))));
            } else {
                filters.add(parseCondition(filterOperand));
            }
        }
        return filters;
    }

    public final boolean isNegated(String comparisonOperator) {
        return comparisonOperator.startsWith("!");
    }

    public final FieldCondition parseCondition(Map<String, Object> filterObj) {
        String comparisonOperator = (String) filterObj.get("operation");
        FilterUtils.ComparisonOperator operator;
        boolean isNegating;

        if (TextUtils.isEmpty(comparisonOperator)) {
            throw new IllegalArgumentException("Expecting operation value");
        }
        if (isNegated(comparisonOperator)) {
            // e.g. "!gt" splits into "" and "gt", so index 1 holds the operator name and the
            // condition is negated.
            operator = EnumUtils.parseEnum(FilterUtils.ComparisonOperator.class, comparisonOperator.split("!")[1]);
            isNegating = true;
        }
        else {
            operator = EnumUtils.parseEnum(FilterUtils.ComparisonOperator.class, comparisonOperator);
            isNegating = false;
        }
        // A null operator is rejected with the full operation text, any leading ! included.
        if (operator == null) {
            throw new IllegalArgumentException(String.format("invalid operation, filter operation %s not recognized", comparisonOperator));
        }
        String key = (String) filterObj.get("field");
        if (key == null) {
            throw new IllegalArgumentException("Expecting filter value");
        }
        // values is checked before value, so an operand with both uses values. The object is
        // passed on as is, e.g. a list for the c operator.
        if (filterObj.containsKey(VALUES_KEY)) {
            return new FieldCondition<>(key, operator, filterObj.get(VALUES_KEY), isNegating);
        } else if (filterObj.containsKey(VALUE_KEY)) {
            return new FieldCondition<>(key, operator, filterObj.get(VALUE_KEY), isNegating);
        }
        throw new IllegalArgumentException("expecting operand to have either value or values fields");
    }

    public final List<Object> getOperands(Map<String, Object> filterOperand) {
        return (List<Object>) (filterOperand.get(OPERANDS_KEY));
    }

    public final FilterUtils.LogicalOperator parseLogicalOperator(Map<String, Object> filter) {
        // A missing key defaults to and. Only the root filter can lack it, since nested operands
        // are recognized by having that key.
        String operatorString = CollectionUtils.getOrDefault(filter, LOGICAL_OPERATOR_KEY, FilterUtils.LogicalOperator.and.name());
        return EnumUtils.parseEnum(FilterUtils.LogicalOperator.class, operatorString);
    }

    public final boolean hasLogicalOperator(Map<String, Object> filterOperand) {
        return filterOperand.containsKey(LOGICAL_OPERATOR_KEY);
    }


    @Override
    public Filter parse(String recipeString) throws JSONException {
        return parse(new JSONObject(recipeString));
    }

    @Override
    public Filter parse(Map<String, Object> recipeMap) {
        // The root is always a LogicalFilter, even when the recipe holds a single condition.
        Map<String, Object> filter = (Map<String, Object>) recipeMap.get(FILTER_KEY);
        FilterUtils.LogicalOperator logicalOperator = parseLogicalOperator(filter);
        List<Object> operands = (List<Object>) filter.get(OPERANDS_KEY);
        return new LogicalFilter(logicalOperator, parseList(operands));
    }

    @Override
    public Filter parse(JSONObject recipe) throws JSONException {
        Map<String, Object> stringObjectMap = JsonUtils.toMap(recipe);
        return parse(stringObjectMap);
    }


}
