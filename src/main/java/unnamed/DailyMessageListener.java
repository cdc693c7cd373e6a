/*
 * A single callback carries both the action code and the message text, so implementers branch on
 * the code.
 */
package unnamed;

/**
 * Told what the member did with the daily-message dialog (ShortlistActionDialog, operation
 * "d7message"): 0 sent the suggested text unchanged, 1 sent an edited text, 401 closed it.
 */
public interface DailyMessageListener {
    void onMessageAction(int action, String message);
}
