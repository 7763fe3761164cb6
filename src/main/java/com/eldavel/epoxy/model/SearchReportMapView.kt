/*
 * Fills a search result row from one report: a location line, category, date, an optional company
 * name, a thumbnail with rounded top corners and a colored status tag. When report is null, bind
 * changes no view. Taps on the company area call itemListener with no arguments.
 */
package com.eldavel.epoxy.model

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.eldavel.R
import com.eldavel.databinding.ModelSearchReportMapBinding
import com.eldavel.entity.RemoteReport
import com.eldavel.util.GlideApp
import com.eldavel.util.Util
import java.util.Date

@EpoxyModelClass
abstract class SearchReportMapView : ViewBindingEpoxyModelWithHolder<ModelSearchReportMapBinding>() {
	@EpoxyAttribute
	var report: RemoteReport? = null

	@EpoxyAttribute
	var reportType: Int = 0

	@EpoxyAttribute
	var itemListener: () -> Unit = {}

	override fun ModelSearchReportMapBinding.bind() {
		val binding = this
		report?.let {
			// Joins three fields with " - ", so district "A", route "B" and section "C" show as "A
			// - B - C".
			binding.districtName.text = "${it.districtName} - ${it.route} - ${it.section}"
			binding.categoryCodeTextView.text = it.categoryCode
			binding.dateTextView.text = Util.simpleFormattedDayMonth(Date(it.createdAt()))

			// The company name shows only when reportType is 0, and its text is still set while
			// hidden.
			binding.companyNameView.visibility = if (reportType == 0) View.VISIBLE else View.GONE
			binding.companyNameView.text = it.companyName()

			// CenterCrop runs before rounding, so the cropped image gets radius 10 on its top-left
			// and top-right corners and keeps square bottom corners.
			val requestOption: RequestOptions = RequestOptions()
				.placeholder(R.drawable.thumbnail_node)
				.transform(
					MultiTransformation(
						CenterCrop(),
						GranularRoundedCorners(10f, 10f, 0f, 0f)
					)
				)
			// Only the first photo is loaded as the thumbnail. With no photos, no load is started
			// and any earlier image is cleared.
			if (it.photos().isNotEmpty()) {
				GlideApp.with(binding.root.context)
					.asBitmap()
					.load(it.photos()[0].url)
					.transition(withCrossFade())
					.apply(requestOption)
					.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
					.into(binding.thumbnailReportImageView)
			} else {
				GlideApp.with(binding.root.context).clear(binding.thumbnailReportImageView)
			}

			binding.companyContainer.setOnClickListener {
				itemListener()
			}

			// Status code 0 hides the tag; 1 picks the pending color, 2 the in-progress color and
			// any other value the approved color.
			binding.statusTextView.visibility = if (it.statusCode() == 0) View.GONE else View.VISIBLE
			var color = if (it.statusCode() == 1) {
				R.color.status_tag_pending
			} else if (it.statusCode() == 2) {
				R.color.status_tag_in_progress
			} else {
				R.color.status_tag_approved
			}

			// mutate gives this view its own drawable state, so the color set next does not change
			// other views that share the same background.
			val drawable = binding.statusTextView.background as GradientDrawable?
			if (drawable != null) drawable.mutate()
			drawable?.setColor(ContextCompat.getColorStateList(binding.statusTextView.context, color))
			binding.statusTextView.text = it.statusText()
		}
	}

	override fun getDefaultLayout(): Int = R.layout.model_search_report_map
}
