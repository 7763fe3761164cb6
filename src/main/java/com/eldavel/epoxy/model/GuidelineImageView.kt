/*
 * Loads one guideline image from imagePath with Glide into a center-cropped, rounded thumbnail,
 * and runs imageAction when the image is tapped.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.eldavel.R
import com.eldavel.databinding.ModelGuidelineImageBinding
import com.eldavel.util.GlideApp

@EpoxyModelClass()
abstract class GuidelineImageView : ViewBindingEpoxyModelWithHolder<ModelGuidelineImageBinding>() {

  @EpoxyAttribute var imagePath = ""

  @EpoxyAttribute var imageAction: () -> Unit = { }

  override fun ModelGuidelineImageBinding.bind() {
    val binding = this
    // The placeholder shows while loading; CenterCrop runs before RoundedCorners(10), so the
    // corners are cut on the already cropped bitmap.
    val options: RequestOptions = RequestOptions()
      .placeholder(R.drawable.image_place_holder)
      .transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))

    // Loading into the same ImageView makes Glide cancel that view's earlier request, so a
    // recycled row does not keep a stale image.
    GlideApp
      .with(binding.root.context)
      .asBitmap()
      .load(imagePath)
      .transition(BitmapTransitionOptions.withCrossFade())
      .apply(options)
      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
      .into(binding.guidelineImage)

    binding.guidelineImage.setOnClickListener {
      imageAction?.invoke()
    }
  }
  override open fun getDefaultLayout() = R.layout.model_guideline_image
}
