/*
 * Shows each entry of fileLists as one ViewPager2 page. Every page is a bare ImageView built in
 * code and wrapped directly by ImageHolder. Binding hands the entry's url to Glide, which loads it
 * into whichever recycled view the pager passes in.
 */
package com.nortanix.xindongfawu.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

/**
 * Pages of the image viewer (ViewPager2): one full-size image per file, loaded from its url.
 */
class WatchImageAdapter(
    private val context: Context,
    private val fileLists: MutableList<ChatImageAdapter.FileBean>
) : RecyclerView.Adapter<WatchImageAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        /**
         * The page is built in code rather than inflated from a layout, so the holder's itemView
         * is this ImageView itself.
         */
        val imageView = ImageView(context)
        // ViewPager2 requires pages that fill it.
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        /**
         * FIT_CENTER scales the whole image to fit inside the page and keeps its aspect ratio, so
         * no part is cropped.
         */
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Glide is bound to this view and starts a new request into a recycled view, which
        // replaces the load still running for the page it showed before.
        Glide.with(holder.imageView).load(fileLists[position].url).into(holder.imageView)
    }

    /**
     * The size is read from the shared list on each call, so edits to that list show only after
     * the owner notifies the adapter.
     */
    override fun getItemCount(): Int = fileLists.size
}
