/*
 * Callback that receives the position of a tapped tile in a grid of photos.
 */
package unnamed;

/** Told which tile of a PhotoGridView was tapped. */
public interface OnPhotoClickListener {
    void onItemClick(int position);
}
