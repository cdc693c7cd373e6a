package unnamed;

/**
 * Marker type of the CursorHolder constructor that takes a source; it carries no state.
 */
public final class CursorSource {
}
