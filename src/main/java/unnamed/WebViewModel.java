package unnamed;

import java.util.Observable;

/**
 * View model of the web view screen (activity_web_view); WebViewActivity observes it for the outcome
 * of a payment: an ErrorHandler on failure, or the bought package as a JSONObject.
 */
public class WebViewModel extends Observable {
}
