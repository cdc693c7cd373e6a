package app.core;

import com.brinora.R;

/**
 * View ids read by name, taken from the app's resources of the same name.
 */
public final class ViewIds {
    public static int ivProfileImg = R.id.ivProfileImg;
    public static int tvMatriid = R.id.tvMatriid;
    public static int tvProfileUsername = R.id.tvProfileUsername;
}
