package unnamed;

/**
 * A view-binding class: it holds the views of one inflated layout and gives back its root.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
