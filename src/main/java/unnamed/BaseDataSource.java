package unnamed;

/**
 * Common supertype of the data sources.
 */
public interface BaseDataSource {
}
