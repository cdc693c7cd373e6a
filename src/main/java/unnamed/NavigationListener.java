/*
 * Single callback by which a host is told to show its first page.
 */
package unnamed;

/** A registration page host: asked to show its page again. */
public interface NavigationListener {
    void showFirstPage();
}
