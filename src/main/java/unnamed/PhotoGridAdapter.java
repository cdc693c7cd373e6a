/*
 * Feeds a grid with one center-cropped image per path, loading each through Glide into a reused or
 * new ImageView. A path that already starts with "android.resource" is loaded as it is. Any other
 * path is first passed through CommonUtilities.getimageUrl.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brinora.ResourceIds;
import com.brinora.utils.CommonUtilities;

import java.util.List;

/** The tiles of a PhotoGridView: one image per path (a photo's address or a local resource uri). */
public class PhotoGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> paths;

    public PhotoGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they do not follow an item when the path list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a convert view that is an ImageView is reused. Any other view, or null, gets a new
        // ImageView.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = paths.get(position);
        // The same placeholder shows while an image loads and stays if the load fails.
        Glide.with(context).load(path.startsWith("android.resource") ? path : CommonUtilities.getInstance().getimageUrl(path))
                .placeholder(ResourceIds.DrawableIds.profilePlaceholder).error(ResourceIds.DrawableIds.profilePlaceholder).into(image);
        return image;
    }
}
