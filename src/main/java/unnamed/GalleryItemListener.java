/*
 * Callback that a gallery view calls with the position of the tapped cell.
 */
package unnamed;

/** Told which cell of a gallery grid or strip the member tapped (its position in the adapter's list). */
public interface GalleryItemListener {
    void onItemClick(int position);
}
