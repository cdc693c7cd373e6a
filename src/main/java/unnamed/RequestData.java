package unnamed;

/**
 * A request handed to a RequestProcessor.
 */
public class RequestData {
}
