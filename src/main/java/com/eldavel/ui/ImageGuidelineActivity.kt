/*
 * Shows guideline photo sections received through the intent as a row of filter chips, and lists
 * the photos of the checked section in a vertical RecyclerView driven by an Epoxy controller.
 * onCreate reads the image type and the section list, builds one chip per section with the first
 * one checked, and then binds that first section itself. Checking a chip calls bindData, which
 * refills the shared photos list and pushes the same photos to the controller. Tapping an image
 * starts the intent that intentFactory builds from the current imageSection and photos.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityImageGuidelineBinding
import com.eldavel.entity.GuidelinePhoto
import com.eldavel.entity.GuidelineSection
import com.eldavel.epoxy.controller.GuidelineImageController
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ImageGuidelineActivity : BaseBackActivity<ActivityImageGuidelineBinding>() {

    /**
     * Holds the checked section's photos; the click lambda reads it when an image is tapped, so
     * bindData must refill it before any tap.
     */
    private val photos = arrayListOf<GuidelinePhoto>()

    /**
     * The lambda reads imageSection and photos when it is invoked, not when it is built, so it
     * sees the values set later in onCreate and by bindData.
     */
    private val imageController: GuidelineImageController =
        GuidelineImageController {
            startActivity(
                intentFactory.createIntentImageGuidelineViewerActivity(
                    this,
                    imageSection,
                    photos
                )
            )
        }

    private val guidelineSections = arrayListOf<GuidelineSection>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Set from the "extra-image-type" extra and null when that extra is absent; it feeds both the
     * toolbar title and the viewer intent.
     */
    private var imageSection : String?  = null

    override val bindingInflater: (LayoutInflater) -> ActivityImageGuidelineBinding =
        { ActivityImageGuidelineBinding.inflate(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        val imageType = getString(R.string.guideline_image_title)
        this.imageSection = intent.getStringExtra("extra-image-type")
        supportActionBar?.title = String.format(imageType, imageSection)
        // The class-typed overload is only available from API 33 on.
        val sections = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(
                EXTRA_GUIDELINE_SECTION,
                GuidelineSection::class.java
            )
        } else {
            intent.getParcelableArrayListExtra<GuidelineSection>(EXTRA_GUIDELINE_SECTION)
        }
        // A missing extra gives null here, which leaves guidelineSections empty, so no chips are
        // added and nothing is bound.
        sections?.let { guidelineSections.addAll(it) }
        binding.guidelineImage.setController(imageController)
        binding.guidelineImage.layoutManager = LinearLayoutManager(this)
        guidelineSections.forEachIndexed { index, guidelineSection ->
            val chip = Chip(
                this,
                null,
                com.google.android.material.R.style.Widget_Material3_Chip_Filter
            )
            chip.text = guidelineSection.name
            chip.setTextColor(
                ContextCompat.getColorStateList(
                    this,
                    R.color.text_primary_color_selector
                )
            )
            // Using sectionId as the view id lets the listener's log line identify which section
            // changed.
            chip.id = guidelineSection.sectionId
            chip.isClickable = true
            chip.isCheckable = true
            chip.isCheckedIconVisible = false
            // Only the first chip starts checked, and this happens before its listener is
            // attached, so it does not call bindData; the explicit call at the end of onCreate
            // covers that.
            chip.isChecked = index == 0
            chip.chipBackgroundColor = ContextCompat.getColorStateList(
                this,
                R.color.chip_background_color_selector
            )
            chip.chipStrokeColor = ContextCompat.getColorStateList(
                this,
                R.color.inverse_primary_color
            )
            // A checked chip gets the 0 px stroke and an unchecked one gets 1 px, matching what
            // the listener applies later.
            chip.chipStrokeWidth =
                if (chip.isChecked) chip.resources.getDimension(R.dimen.stroke_0_px) else chip.resources.getDimension(
                    R.dimen.stroke_1_px
                )
            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                Timber.d("change the state : $isChecked ${buttonView.id}")
                // Unchecking only changes the stroke, so the list keeps showing the last checked
                // section.
                if (isChecked){
                    bindData(guidelineSection)
                }
                chip.chipStrokeWidth =
                    if (isChecked) chip.resources.getDimension(R.dimen.stroke_0_px) else chip.resources.getDimension(
                        R.dimen.stroke_1_px
                    )
            }
            binding.chipGroup.addView(chip)
        }
        if (guidelineSections.isNotEmpty()) {
            bindData(guidelineSections[0])
        }
    }

    private fun bindData(guidelineSection: GuidelineSection) {
        // The field is a val shared with the click lambda, so it is cleared and refilled in place
        // rather than reassigned.
        photos.clear()
        photos.addAll(guidelineSection.photos)
        imageController.setData(guidelineSection.photos)
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy releases anything added to the composite while the
        // activity is still alive.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_GUIDELINE_SECTION = "extra-guideline-section"
    }
}
