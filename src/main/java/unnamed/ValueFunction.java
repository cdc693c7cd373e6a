/*
 * Function mapping each KeyedValue to its value; other inputs throw ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class ValueFunction implements Function {
    public ValueFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((KeyedValue) obj).value;
    }
}
