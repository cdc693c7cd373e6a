package unnamed;

/**
 * Marker type of the Record constructor that takes a source; it carries no state.
 */
public final class RecordSource {
}
