package unnamed;

@GwtCompatible
@Beta
public abstract class ValueWrapper {

    public ValueWrapper() {
    }

    @Override
    public String toString() {
        // Throws NullPointerException if getValue returns null.
        return this.getValue().toString();
    }

    public abstract Object getValue();

    /**
     * Ignores its argument and behaves like the no-argument constructor.
     */
    public ValueWrapper(int i) {
    }
}
