/*
 * Shows a pager of guideline photos passed through the intent, with the image type label above it
 * and a caption and a "position/total" counter that follow the selected page. The photos are
 * copied into a local list that both the adapter and the page callback use, so callback positions
 * index into the same data. The close button finishes the activity.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.eldavel.adapter.ImageGalleryAdapter
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityImageGuidelineViewerBinding
import com.eldavel.entity.GuidelinePhoto

class ImageGuidelineViewerActivity : BaseBackActivity<ActivityImageGuidelineViewerBinding>() {

    /**
     * Updated on every page selection.
     */
    private var currentPosition = 0

    override val bindingInflater: (LayoutInflater) -> ActivityImageGuidelineViewerBinding =
        { ActivityImageGuidelineViewerBinding.inflate(it) }

    /**
     * Read from the intent on each access, so it is null whenever the extra is absent.
     */
    private val type: String?
        get() = intent.getStringExtra("extra-image-type")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imageType.text = type
        val imageCaptions = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(EXTRA_GUIDELINE_IMAGE, GuidelinePhoto::class.java)
        } else {
            intent.getParcelableArrayListExtra<GuidelinePhoto>(EXTRA_GUIDELINE_IMAGE)
        }
        val images = arrayListOf<GuidelinePhoto>()
        // A missing extra leaves images empty, so the adapter shows nothing and the caption and
        // counter stay unset.
        imageCaptions?.let { images.addAll(it) }
        binding.closeImageView.setOnClickListener {
            finish()
        }
        val adapter = ImageGalleryAdapter(this)
        binding.imageViewPager.adapter = adapter
        adapter.submitList(images)
        // Fills the labels for the first page directly, so three photos show "1/3" at start.
        if (images.isNotEmpty()) {
            val image = images[0]
            binding.imageDate.text = image.caption
            binding.imageCounter.text = "1/${images.size}"
        }
        binding.imageViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // position is zero-based and bounded by the list given to the adapter; with three
                // photos, position 2 shows "3/3".
                val image = images[position]
                binding.imageDate.text = image.caption
                binding.imageCounter.text = "${position + 1}/${images.size}"
            }
        })
    }

    companion object {
        const val EXTRA_GUIDELINE_IMAGE = "extra-guideline-image"
    }
}
