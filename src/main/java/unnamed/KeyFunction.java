/*
 * Function mapping each KeyedValue to its key; other inputs throw ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class KeyFunction implements Function {
    public KeyFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((KeyedValue) obj).key;
    }
}
