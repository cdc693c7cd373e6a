/*
 * Static booleans shared by every screen in the process, plus one method that refreshes the
 * profile list.
 */
package unnamed;

/**
 * Process-wide flags of the screens: a dialog or popup on show, and the notification actions still
 * to run.
 */
public class AppFlags {
    /**
     * Because these are static, a value set on one screen is seen by all others until some code
     * resets it.
     */
    public static boolean primaryActionPending;
    public static boolean secondaryActionPending;
    public static boolean isDialogShowing;
    public static boolean isPopupShowing;
    /** A list action (interest, shortlist) waiting for its dialog; a click in the dialog clears it. */
    public static boolean actionPending;
    /** A list refresh waiting for the dialog to close; a click in the dialog clears it. */
    public static boolean refreshPending;

    /**
     * Redraws the rows of the profile list on screen (Constants.searchProfileAdapter), after a
     * screen opened from it removed or changed members of Constants.alllistdata.
     */
    public void notifyDataSetChanged() {
        // Both null checks make the call do nothing when no list is on screen or the list has no
        // adapter yet.
        if (ProfileListing.recyclerView != null && ProfileListing.recyclerView.getAdapter() != null) {
            ProfileListing.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
