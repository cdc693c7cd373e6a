/*
 * Data source contract adding a duration in milliseconds and a count.
 */
package unnamed;

public interface DurationCountSource extends BaseDataSource {
    long getDurationMillis();

    int getCount();
}
