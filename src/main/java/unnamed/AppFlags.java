package unnamed;

/**
 * Process-wide flags of the screens: a dialog or popup on show, and the notification actions still
 * to run.
 */
public class AppFlags {
    public static boolean primaryActionPending;
    public static boolean secondaryActionPending;
    public static boolean isDialogShowing;
    public static boolean isPopupShowing;
}
