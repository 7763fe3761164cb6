/*
 * Shows one report image from imagePath as a rounded, center-cropped thumbnail. Tapping it runs
 * imageAction; the delete control runs deleteAction and is shown only when viewMode is the edit
 * mode.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.eldavel.R
import com.eldavel.databinding.ModelImageReportBinding
import com.eldavel.epoxy.controller.ImageGroupController
import com.eldavel.util.GlideApp

@EpoxyModelClass()
abstract class ImageReportView(private val viewMode : Int) : ViewBindingEpoxyModelWithHolder<ModelImageReportBinding>() {

  @EpoxyAttribute var imagePath = ""

  @EpoxyAttribute var deleteAction: () -> Unit = { }

  @EpoxyAttribute var imageAction: () -> Unit = { }

  override fun ModelImageReportBinding.bind() {
    val binding = this

    val options: RequestOptions = RequestOptions()
      .placeholder(R.drawable.image_place_holder)
      .transform(MultiTransformation(CenterCrop(),RoundedCorners(10)))

    GlideApp
      .with(binding.root.context)
      .asBitmap()
      .load(imagePath)
      .transition(BitmapTransitionOptions.withCrossFade())
      .apply(options)
      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
      .into(binding.imageReportImageView)

    binding.imageReportImageView.setOnClickListener {
      imageAction?.invoke()
    }
    // Set on every bind so a recycled view from another mode is corrected; any mode other than
    // VIEW_MODE_EDIT uses GONE, which also frees the control's layout space.
    binding.deleteImage.visibility = if (viewMode == ImageGroupController.VIEW_MODE_EDIT) View.VISIBLE else View.GONE

    binding.deleteImage.setOnClickListener {
      deleteAction?.invoke()
    }
  }

  override open fun getDefaultLayout() = R.layout.model_image_report
}
