package app.core.imaging

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** The round crop of a member's photo in the communication screens' action bar. */
class ImageTransformation : CircleCrop()
