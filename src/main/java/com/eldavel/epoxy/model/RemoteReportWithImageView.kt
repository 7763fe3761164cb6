/*
 * Renders one BaseCardReport as a card with a horizontally paged photo strip. The reportType and
 * searchMode values are fixed at construction. bind builds the route line, the date or label text,
 * the person or company name and a status pill, then shifts the category code horizontally. It
 * fills a thumbnail controller with up to five photos. A tap on the card or on any thumbnail calls
 * itemListener. When there is more than one photo, a snap helper kept by this model, together with
 * a circle indicator, turns the strip into pages.
 */
package com.eldavel.epoxy.model

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelReportItemWithImageBinding
import com.eldavel.entity.BaseCardReport
import com.eldavel.epoxy.controller.ImageThumbnailController
import com.eldavel.util.Util
import java.util.Date
import androidx.recyclerview.widget.LinearLayoutManager

@EpoxyModelClass
abstract class RemoteReportWithImageView(
    private val reportType:Int,
    private val searchMode: Boolean
) : ViewBindingEpoxyModelWithHolder<ModelReportItemWithImageBinding>() {

    @EpoxyAttribute
    var report: BaseCardReport? = null

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    /**
     * A single snap helper per model instance, detached and reattached on each bind that shows
     * several photos.
     */
    private val pageSnapHelper = PagerSnapHelper()

    override fun getDefaultLayout() = R.layout.model_report_item_with_image

    private lateinit var imageController: ImageThumbnailController

    private val constraintSet = ConstraintSet()


    override fun ModelReportItemWithImageBinding.bind() {
        val binding = this
        val data = report ?: return

        val context = binding.root.context

        with(binding) {
            // Type 6 leaves the district out of this line because companyNameView shows the
            // district for that type.
            val route = if(reportType == 6)
                "${data.route()} - ${data.section()}"
            else
                "${data.districtName()} - ${data.route()} - ${data.section()}"

            districtName.text = route


            companyContainer.setOnClickListener {
                itemListener()
            }

            // For type 7 the date slot holds a warning or report label instead of a date.
            val dateText =
                if(reportType == 7)
                    if(data.warningType() == "warning")
                        context.getString(R.string.chip_warning)
                    else
                        context.getString(R.string.chip_report)
                else
                    Util.simpleFormattedDayMonth(Date(data.createdAt()))

            dateTextView.text = dateText
            categoryCodeTextView.text = data.categoryCode()

            companyNameView.apply {
                // Types 2 and 5 show userName and type 6 shows districtName, hidden when empty or
                // blank. Other types show companyName, and a null companyName leaves the view as
                // an earlier bind set it.
                if (

                    reportType == 2
                    ||
                    reportType == 5
                    ||
                    reportType == 6

                ) {
                    visibility = if (
                        (if (reportType == 6) data.districtName() else data.userName()).isEmpty()
                        ||
                        (if (reportType == 6) data.districtName() else data.userName()).isBlank()
                    )
                        View.GONE
                    else
                        View.VISIBLE
                    text = if(reportType == 6)
                        data.districtName()
                    else
                        data.userName()
                } else {
                    data.companyName()?.let {
                        visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                        text = it
                    }
                }
            }

            statusTextView.apply {
                visibility = if (data.statusCode() != 0) View.VISIBLE else View.GONE

                // A status code of 0 hides the pill. Code 1 is tinted report_alert, code 2
                // warning_chip, and any other nonzero code report_default.
                val categoryColorNumber = when (data.statusCode()) {
                    1 -> R.color.report_alert
                    2 -> R.color.warning_chip
                    else -> R.color.report_default
                }

                val shape = background as GradientDrawable?
                shape?.setColor(ContextCompat.getColorStateList(context, categoryColorNumber))
                shape?.mutate()

                text =
                    data.statusText()
            }

            // The strip shows at most five photos; with 8 photos only the first 5 are passed to
            // the controller.
            val photoAssets =
                if (data.photos().size > 5)
                    data.photos().subList(0, 5)
                else
                    data.photos()

            // The horizontal bias for categoryCodeTextView is 0.5, centered, for type 0 and 1.0,
            // fully toward the end, for all other types. The constraint set is cloned from the
            // current layout, edited and applied back on each bind.
            val bias = if(reportType == 0)
                0.5f
            else
                1.0f

            constraintSet.clone(binding.companyContainer)
            constraintSet.setHorizontalBias(
                R.id.categoryCodeTextView,
                bias
            )
            constraintSet.applyTo(binding.companyContainer)

            // A new thumbnail controller is built on each bind, and thumbnail taps call the same
            // itemListener as the card.
            imageController = ImageThumbnailController(context) {
                itemListener()
            }
            imageController.setData(photoAssets)
            photoRecyclerView.apply {
                setController(imageController)
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            if (data.photos().size > 1) {
                circleIndicator.visibility = View.VISIBLE
                // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
                // OnFlingListener. Detaching the helper and clearing onFlingListener first lets a
                // recycled RecyclerView be attached again without failing.
                pageSnapHelper.attachToRecyclerView(null)
                binding.photoRecyclerView.onFlingListener = null
                pageSnapHelper.attachToRecyclerView(photoRecyclerView)
                circleIndicator.attachToRecyclerView(photoRecyclerView, pageSnapHelper)
            } else
                circleIndicator.visibility = View.GONE
        }
    }
}
