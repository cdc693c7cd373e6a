package unnamed;

/**
 * A value handed out by a data source.
 */
public class ValueHolder {
}
