/*
 * Supplies ViewPager pages as fresh ImageViews, one per list entry, and removes them when they are
 * destroyed. The pager calls getCount, then instantiateItem for each position it shows, and
 * matches pages back to their views by identity. setPhotoProtected changes whether another
 * member's photos load. getItemPosition always answers POSITION_NONE, so the following
 * notifyDataSetChanged rebuilds every page with the new setting.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brinora.ResourceIds;
import com.brinora.utils.CommonUtilities;

import java.util.List;

/**
 * Photo pages for a ViewPager: one image per page, loaded from its URL (or, when the list holds
 * bare file names, from photoPath/name). type is "self" for the member's own photos and
 * "opposite" for another member's; protected photos of another member are not loaded.
 */
public class GalleryAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> photos;
    private final String photoPath;
    private final String type;
    private boolean photoProtected;

    public GalleryAdapter(Context context, List<String> photos, String photoPath, String type) {
        this.context = context;
        this.photos = photos;
        // A null path becomes empty, so a bare name such as a.jpg gives the URL /a.jpg.
        this.photoPath = photoPath == null ? "" : photoPath;
        this.type = type;
    }

    public void setPhotoProtected(boolean photoProtected) {
        this.photoProtected = photoProtected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The tag keeps the photo entry even when the image is not loaded.
        image.setTag(photos.get(position));
        if (!(photoProtected && "opposite".equals(type))) {
            String photo = photos.get(position);
            // An entry containing :// is used as a full URL; any other entry is joined to
            // photoPath with a slash.
            String url = photo.contains("://") ? photo : photoPath + "/" + photo;
            CommonUtilities.getInstance().loadGlideImage(context, url, image, ResourceIds.DrawableIds.profilePlaceholder,
                    ResourceIds.DrawableIds.profilePlaceholder, 0, false, false);
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
