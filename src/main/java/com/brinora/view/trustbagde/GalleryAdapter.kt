/*
 * Creates one ImageView per cell in code and sizes it at creation, so a holder keeps its size when
 * recycled; binding only swaps the picture, scale type and tap handler. The images list is held as
 * passed, so the caller must notify the adapter after changing it.
 */
package com.brinora.view.trustbagde

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brinora.R
import com.brinora.utils.CommonUtilities
import unnamed.GalleryItemListener

/**
 * The device's images as square cells for the capture screen's gallery: the one-row strip
 * (horizontal: cells as tall as the sheet's peek height), the grid in the bottom sheet (inSheet)
 * and the full-screen grid, whose cells are cellSize pixels wide and tall (both grids look
 * alike). The entry "External" is the cell that opens the system photo picker. A tap reports the
 * cell's position to listener.
 */
class GalleryAdapter(
    private val context: Context,
    private val images: ArrayList<String>,
    private val listener: GalleryItemListener,
    private val horizontal: Boolean,
    private val cellSize: Int,
    inSheet: Boolean
) : RecyclerView.Adapter<GalleryAdapter.CellHolder>() {

    class CellHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        /**
         * The strip, and any grid given a cellSize of zero or less, use the peek-height dimension;
         * for example, horizontal with cellSize 300 still uses the peek height.
         */
        val side = if (horizontal || cellSize <= 0) context.resources.getDimensionPixelSize(R.dimen.gallery_peek_height)
            else cellSize
        val image = ImageView(context)
        image.layoutParams = RecyclerView.LayoutParams(side, side)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return CellHolder(image)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val path = images[position]
        if (path.equals("External", ignoreCase = true)) {
            // The scale type is set in both branches because a recycled holder may still carry the
            // other kind of cell's type.
            holder.image.scaleType = ImageView.ScaleType.CENTER
            holder.image.setImageResource(android.R.drawable.ic_menu_gallery)
        } else {
            holder.image.scaleType = ImageView.ScaleType.CENTER_CROP
            CommonUtilities.getInstance().loadGlideImage(context, path, holder.image, -1, -1, 0, false, true)
        }
        holder.image.contentDescription = path
        holder.image.setOnClickListener {
            // Reads the position at tap time rather than at bind time, so inserts or removals
            // after binding don't report a stale index; NO_POSITION means the holder is being
            // removed.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) listener.onItemClick(current)
        }
    }

    override fun getItemCount(): Int = images.size
}
