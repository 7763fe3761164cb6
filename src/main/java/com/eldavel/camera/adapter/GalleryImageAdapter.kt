/*
 * Backs a gallery RecyclerView that mixes date header rows with media cells, and feeds Glide's
 * list preloader from the same list. Callers append rows with addImageList. Selection is kept both
 * as a flag on each GalleryItem and as positions in selectedIndex, and select keeps the two in
 * step. Cell size comes from WIDTH and spanCount once, and is reused as the preload size.
 */
package com.eldavel.camera.adapter

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.eldavel.R
import com.eldavel.camera.listener.OnSelectionListener
import com.eldavel.camera.utility.WIDTH
import com.eldavel.databinding.CameraGalleryItemBinding
import com.eldavel.databinding.CameraHeaderItemBinding
import com.eldavel.entity.GalleryItem
import com.eldavel.util.GlideApp

internal class GalleryImageAdapter(
        private val context: Context,
        val spanCount: Int
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        ListPreloader.PreloadModelProvider<GalleryItem> {

    private val itemList: ArrayList<GalleryItem> = arrayListOf()
    private val selectedIndex: MutableList<Int> = mutableListOf()
    private var onSelectionListener: OnSelectionListener? = null
    private val layoutParams: FrameLayout.LayoutParams
    private val options: RequestOptions
    private val glide: RequestManager
    var sizeProvider: ListPreloader.PreloadSizeProvider<GalleryItem>
        private set

    init {
        // Square cell edge from the screen width. For example, WIDTH 1080 and spanCount 4 give 270
        // - 2 = 268 px. WIDTH is read here, so getScreenSize must run before construction.
        val size = (WIDTH / spanCount) - 2
        layoutParams = FrameLayout.LayoutParams(size, size)
        layoutParams.setMargins(4, 2, 4, 2)

        // Preload decodes use size - 50 (218 px in that example) in RGB_565, which takes half the
        // bytes per pixel of ARGB_8888.
        options = RequestOptions()
            .override(size - 50)
            .format(DecodeFormat.PREFER_RGB_565)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        glide = GlideApp.with(context)
        sizeProvider = FixedPreloadSizeProvider(size, size)
    }

    fun addImageList(images: ArrayList<GalleryItem>) {
        itemList.addAll(images)
        // New rows start at the old size, so 10 existing rows plus 5 added notifies range (10, 5).
        notifyItemRangeInserted(itemList.size - images.size, images.size)
    }

    fun addOnSelectionListener(onSelectionListener: OnSelectionListener) {
        this.onSelectionListener = onSelectionListener
    }

    fun clearList() {
        itemList.clear()
    }

    fun clearSelection(){
        // skipIndex is true so select leaves selectedIndex alone while it is being iterated. The
        // list is then emptied in one step.
        selectedIndex.forEach { select(false,it,true) }
        selectedIndex.clear()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemId(position: Int): Long {
        return itemList[position].contentUrl.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 0 past the end, 1 for headers and 2 for media cells. onCreateViewHolder treats
        // any type other than 1 as a cell.
        if (itemList.size <= position) return 0
        // An empty content URI marks a date header row
        return when (itemList[position].contentUrl) {
            Uri.EMPTY -> 1
            else -> 2
        }
    }

    override fun getPreloadItems(position: Int): MutableList<GalleryItem> {
        return try {
            // One model per position. subList throws past the end, and the catch turns that into
            // an empty list, so nothing is preloaded there.
            itemList.subList(position, position + 1)
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val item = itemList[position]
            (holder as HeaderItemViewHolder).bind(item.headerDate)
        } else {
            val item = itemList[position]
            (holder as GalleryItemViewHolder).bind(item, position)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val layout =
                if (viewType == 1) R.layout.camera_header_item
                else R.layout.camera_gallery_item
        val view: View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return if (viewType == 1) HeaderItemViewHolder(CameraHeaderItemBinding.bind(view))
        else
            GalleryItemViewHolder(
                    CameraGalleryItemBinding.bind(view),
                    onSelectionListener
            )
    }

    /**
     * Sets the item's flag and records or drops the position unless skipIndex is set. It then
     * rebinds the row so its checkbox and highlight update. remove takes the Int as a value here,
     * not as an index.
     */
    fun select(selected: Boolean, position: Int,skipIndex : Boolean = false) {
        itemList[position].selected = selected
        if(!skipIndex) {
            if (selected) selectedIndex.add(position)
            else selectedIndex.remove(position)
        }
        notifyItemChanged(position)
    }

    fun selectedList(): List<GalleryItem> {
        val list = mutableListOf<GalleryItem>()
        // Reads the per-item flags rather than selectedIndex, so results follow list order, not
        // selection order.
        itemList.forEach {
            if (it.selected) {
                list.add(it)
            }
        }
        return list
    }

    override fun getPreloadRequestBuilder(image: GalleryItem): RequestBuilder<*> {
        // Videos load as a bitmap so Glide decodes a still frame. Images and other types use the
        // default load, and all of them share the adapter's options.
        return when (image.mediaType) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                glide.load(image.contentUrl).apply(options)
            }
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                glide.asBitmap().load(image.contentUrl).apply(options)
            }
            else -> {
                glide.load(image.contentUrl).apply(options)
            }
        }
    }

    companion object
}
