/*
 * Gives the data-binder mapper a concrete class for the photo gallery layout. All binding work is
 * inherited from PhotoGalleryBinding, whose constructor gets the component and root unchanged.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Data-binding class of the photo gallery's layout (mvvm_photo_gallery) as the app's data-binder
 * mapper builds it for a root view tagged "layout/mvvm_photo_gallery_0": the layout's binding,
 * PhotoGalleryBinding, which PhotoGallery.kt binds the layout as.
 */
public class MvvmPhotoGalleryBinding extends PhotoGalleryBinding {

    public MvvmPhotoGalleryBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
