/*
 * Mirrors three generated R.id values as constants; the private constructor keeps the holder from
 * being instantiated.
 */
package app.core;

import com.brinora.R;

/** The ids of the views of the communication history's action bar. */
public final class ViewIds {
    public static final int ivProfileImg = R.id.ivProfileImg;
    public static final int tvProfileUsername = R.id.tvProfileUsername;
    public static final int tvMatriid = R.id.tvMatriid;

    private ViewIds() {
    }
}
