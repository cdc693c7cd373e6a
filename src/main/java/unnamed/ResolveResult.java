/*
 * Immutable triple: all three fields are final and set once in the constructor, and value may be
 * null.
 */
package unnamed;

/**
 * What a Resolver finds: two positions and the value found there; Resolver.EMPTY holds -1, -1 and no value.
 */
public final class ResolveResult {
    public final int start;
    public final int end;
    public final Object value;

    public ResolveResult(int start, int end, Object value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }
}
