package com.eldavel.epoxy.model

import B4.i_2
import B4.m_2
import B4.y_2
import K4.h_2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetectedObjectListBinding
import com.eldavel.entity.Photo
import com.eldavel.util.GlideApp
import com.eldavel.util.Util
import s4.g_2
import u4.j_2
import java.util.Date

/**
 * List row for a detected-object photo; clicks on the image and on delete go to the supplied
 * lambdas.
 */
@EpoxyModelClass
abstract class DetectedObjectListView :
    ViewBindingEpoxyModelWithHolder<ModelDetectedObjectListBinding>() {
    @EpoxyAttribute
    var photo: Photo? = null

    @EpoxyAttribute
    var routeName = ""

    @EpoxyAttribute
    var districtName = ""

    @EpoxyAttribute
    var itemAction: (() -> Unit) = {}

    @EpoxyAttribute
    var deleteAction: (() -> Unit) = {}

    override fun getDefaultLayout() = R.layout.model_detected_object_list

    override fun ModelDetectedObjectListBinding.bind() {
        // A null photo leaves the row unbound, including its click listeners.
        photo?.run {
            imageContainer.setOnClickListener {
                itemAction.invoke()
            }

            deleteButton.setOnClickListener {
                deleteAction.invoke()
            }

            // createdAt is passed to Date(long), so it is read as milliseconds since the epoch.
            dateTextView.text = Util.simpleFormattedTime(Date(this.createdAt))
            districtTextView.text = districtName
            routeTextView.text = routeName

            // All four values here are 10, while the map variant passes 10, 10, 0, 0; ic_camera
            // shows while the thumbnail loads.
            val requestOption = h_2().placeholder(R.drawable.ic_camera)
                .transform(
                    g_2(
                        m_2(),
                        y_2(10.toFloat(), 10.toFloat(), 10.toFloat(), 10.toFloat())
                    )
                )

            // Loads as a bitmap from the photo's path, scoped to the row's context.
            GlideApp.with(root.context).asBitmap()
                .load(path)
                .transition(i_2.h())
                .apply(requestOption)
                .diskCacheStrategy(j_2.e)
                .into(thumbnailReportImageView)
        }
    }
}
