/*
 * Abstract base whose toString prints whatever getValue returns; a null value makes toString throw
 * NullPointerException.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@GwtCompatible
@Beta
public abstract class ValueWrapper {

    public ValueWrapper() {
    }

    @Override
    public String toString() {
        return this.getValue().toString();
    }

    public abstract Object getValue();

    public ValueWrapper(int i) {
    }
}
