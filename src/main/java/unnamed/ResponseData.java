package unnamed;

/**
 * The response a RequestProcessor returns.
 */
public class ResponseData {
}
