package unnamed;

/**
 * Helper a ShortlistActionDialog can hold for its actions. The dialog only declares a field of
 * this type; no caller uses a member of it.
 */
public class ActionHelper {
}
