/*
 * Draws one media cell and forwards taps on its image to the shared OnSelectionListener. bind
 * stores the item and its position, which the click callbacks report later. It also loads the
 * thumbnail and paints the checkbox and highlight from the item's selected flag. The adapter's
 * select rebinds the row after each change.
 */
package com.eldavel.camera.adapter

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.eldavel.R
import com.eldavel.camera.listener.OnSelectionListener
import com.eldavel.databinding.CameraGalleryItemBinding
import com.eldavel.entity.GalleryItem
import com.eldavel.util.GlideApp

internal class GalleryItemViewHolder(
    private val binding: CameraGalleryItemBinding,
    private val onSelectionListener: OnSelectionListener?
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

    private var itemPosition: Int = 0
    private var galleryItem: GalleryItem? = null

    fun bind(item: GalleryItem, itemPosition: Int) {
        this.itemPosition = itemPosition
        galleryItem = item
        val context = itemView.context
        val options =
            RequestOptions()
                .placeholder(R.drawable.baseline_image_24)
                .transform(CenterCrop())
        // Loaded as a bitmap so video URIs also show a frame. The cross-fade smooths the swap from
        // the placeholder.
        GlideApp.with(binding.root.context)
            .asBitmap()
            .load(item.contentUrl)
            .transition(BitmapTransitionOptions.withCrossFade())
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.galleryImageView)


        binding.galleryImageView
            .setOnClickListener(this)

        binding.galleryImageView
            .setOnLongClickListener(this)

        // Both branches are set on every bind because a recycled holder keeps the previous row's
        // state.
        binding.checkbox.visibility =
            if (item.selected) View.VISIBLE
            else View.GONE
        binding.imageContainer.foreground =
            if (item.selected) ContextCompat.getDrawable(context, R.color.highlight_selected_item)
            else ContextCompat.getDrawable(context, android.R.color.transparent)
    }

    override fun onClick(view: View) {
        onSelectionListener?.onClick(galleryItem, view, itemPosition)
    }

    override fun onLongClick(view: View): Boolean {
        onSelectionListener?.onLongClick(galleryItem, view, itemPosition)
        // Returning true consumes the long press so onClick does not also fire.
        return true
    }
}
