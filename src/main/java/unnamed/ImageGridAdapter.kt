package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brinora.data.model.CustomGallery
import com.brinora.utils.CommonUtilities
import com.brinora.view.managephoto.ChooseProfilePictureNew

/**
 * The images of a device album for picking photos to upload: a tap picks or unpicks an image (at
 * most MAX_PHOTOS minus the photos the member already has, photoCount; with singleSelect only one),
 * and the screen is told how many are picked.
 */
class ImageGridAdapter(
    private val activity: Activity,
    private val photoCount: Int,
    private val items: ArrayList<CustomGallery>,
    private val singleSelect: Boolean,
    val fromPage: String
) : BaseAdapter() {

    companion object {
        const val MAX_PHOTOS = 10
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val image = convertView as? ImageView ?: ImageView(activity).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)
        }
        val item = items[position]
        Glide.with(activity).load(item.sdcardPath).into(image)
        image.alpha = if (item.isSeleted) 0.5f else 1f
        image.isSelected = item.isSeleted
        image.setOnClickListener { toggle(position) }
        return image
    }

    private fun toggle(position: Int) {
        val item = items[position]
        if (item.isSeleted) {
            item.isSeleted = false
        } else if (singleSelect) {
            items.forEach { it.isSeleted = false }
            item.isSeleted = true
        } else if (selectedPaths().size < MAX_PHOTOS - photoCount) {
            item.isSeleted = true
        } else {
            CommonUtilities.getInstance().displayToastMessage(
                "You can pick up to " + (MAX_PHOTOS - photoCount) + " photos", activity
            )
            return
        }
        notifyDataSetChanged()
        (activity as? ChooseProfilePictureNew)?.updateSelectionCount(selectedPaths().size)
    }

    fun selectedPaths(): ArrayList<String> {
        val paths = ArrayList<String>()
        items.filter { it.isSeleted }.forEach { paths.add(it.sdcardPath) }
        return paths
    }

    fun clearSelection() {
        items.forEach { it.isSeleted = false }
        notifyDataSetChanged()
    }
}
