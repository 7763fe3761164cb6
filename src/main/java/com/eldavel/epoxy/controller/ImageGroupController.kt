/*
 * Builds one section of a photo report for a single image type: an optional title, a two-column
 * grid of the matching photos, and an empty hint when none match. Util filters the photos by
 * imageType and extraType first. viewMode is passed through to each photo view and also decides
 * whether the title appears.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.Typed2EpoxyController
import com.eldavel.R
import com.eldavel.entity.Photo
import com.eldavel.epoxy.listener.ImageListener
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.GridCarouselModel_
import com.eldavel.epoxy.model.ImageReportView_
import com.eldavel.epoxy.model.TitleItemView_
import com.eldavel.util.Util

class ImageGroupController(private val context: Context,
                           private val reportType : Int = 0,
                           private val listener: ImageListener,
                           private val extraType: Int = 0,
                           private val viewMode : Int = VIEW_MODE_EDIT,
                           private val expectedImageSize : Int = 4) : Typed2EpoxyController<List<Photo>, String>() {

    companion object {
        const val VIEW_MODE_EDIT = 200
        const val VIEW_MODE_PREVIEW = 100
    }

    override fun buildModels(photos: List<Photo>, imageType: String) {

        // Only "sebelum" and "semasa" pick their own titles, and any other imageType falls through
        // to the after-photo title.
        val titleResId = when {
            imageType == "sebelum" -> R.string.before_photo
            imageType == "semasa" -> R.string.ongoing_photo
            else -> R.string.after_photo
        }

        val filteredData = Util.selectedLocalPhotoFilter(photos , imageType, extraType)
        // The models are collected here instead of being added, so they become children of the
        // grid carousel below rather than top-level rows.
        val photoModels = arrayListOf<ImageReportView_>()
        filteredData
                .forEach{ it ->
                    photoModels.add(
                            ImageReportView_(viewMode)
                                    .id(it.path)
                                    .deleteAction { listener.onDeletePhotoClicked(it) }
                                    .imageAction { listener.onPhotoClicked(it) }
                                    .imagePath(it.path)
                    )
               }

        TitleItemView_()
                .id("report-title-draft")
                .title(context.getString(titleResId))
                .titleColor(R.color.colorPrimaryDark)
                .addIf(viewMode == VIEW_MODE_PREVIEW,this)

        // The id embeds the title resource, so sections for different image types get different
        // carousel ids.
        GridCarouselModel_()
                .id("grid-$titleResId-image")
                .models(photoModels)
                .spanCount(2)
                .padding(Carousel.Padding.dp(20,10))
                .addTo(this)

        // For reportType 0, the hint formats expectedImageSize into the suggested-amount text (for
        // example, the default of 4), and the main title is left empty. Other report types use the
        // fixed photo note.
        val notesRes = if (reportType == 0) {
            String.format(context.getString(R.string.suggested_amount_photo_notes),expectedImageSize)
        }
        else {
            context.getString(R.string.photo_notes)
        }

        val mainTitle = if (reportType == 0) "" else context.getString(R.string.empty_title_photo)

        emptyView
                .title(mainTitle)
                .subTitle(notesRes)
                .withIcon(true)
                .icon(R.drawable.ic_camera)
                .addIf(photoModels.isEmpty(),this)


    }

    @AutoModel lateinit var emptyView : EmptyView_
}
