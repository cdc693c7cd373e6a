/*
 * Declares resolve, plus a shared EMPTY result built from (-1, -1, null).
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Resolver {
    @NonNull
    ResolveResult EMPTY = new ResolveResult(-1, -1, null);

    @Nullable2
    ResolveResult resolve(int endPos, int level, int orientation);
}
