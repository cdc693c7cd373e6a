/*
 * Holds a single process-wide static index; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * Where the member stands in the match list that a profile screen pages through; a fresh start
 * (the splash) puts it back at the first match.
 */
public final class MatchesState {

    /** Index of the match shown in the list. */
    public static int listPosition = 0;

    private MatchesState() {
    }
}
