/*
 * Shares one static RecyclerView reference between screens. It is null until a listing assigns it
 * and afterwards holds whatever was assigned last, so a reader has to check for null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The profile list (matches, search results, shortlisted) as other screens see it: the list view
 * on screen, set by the listing when it shows, so that a screen opened from it (the photo
 * gallery) can scroll it back to the member it changed.
 */
public final class ProfileListing {

    public static RecyclerView recyclerView;

    private ProfileListing() {
    }
}
