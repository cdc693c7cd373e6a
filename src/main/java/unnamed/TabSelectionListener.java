/*
 * One callback that carries the picked tab index together with the plan to preselect.
 */
package unnamed;

/** Told when the member picks a plan tab; productId is the plan to preselect ("" for the first). */
public interface TabSelectionListener {
    void onTabSelected(int tabIndex, String productId);
}
