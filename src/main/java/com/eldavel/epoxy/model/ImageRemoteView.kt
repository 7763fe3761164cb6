/*
 * Shows one uploaded photo from its URL as a rounded, center-cropped thumbnail with a delete
 * control. Tapping the image runs imageAction, and tapping delete passes the photo's photoId to
 * itemListener.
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
import com.eldavel.databinding.ModelImageRemoteBinding
import com.eldavel.entity.RemotePhoto
import com.eldavel.util.GlideApp

@EpoxyModelClass()
abstract class ImageRemoteView : ViewBindingEpoxyModelWithHolder<ModelImageRemoteBinding>() {

  /**
   * With no remotePhoto, bind loads no image and sets no listeners.
   */
  @EpoxyAttribute var remotePhoto: RemotePhoto? = null

  /**
   * Gets only the photoId of the bound photo, not the RemotePhoto itself.
   */
  @EpoxyAttribute var itemListener : (Int) -> Unit = { }

  @EpoxyAttribute var imageAction: () -> Unit = { }

  override fun ModelImageRemoteBinding.bind() {
    val binding = this
    remotePhoto?.let { photo ->
      val options: RequestOptions = RequestOptions()
        .placeholder(R.drawable.image_place_holder)
        .transform(MultiTransformation(CenterCrop(),RoundedCorners(10)))

      // Glide cancels any earlier request on this ImageView, so a recycled row switches to the new
      // URL.
      GlideApp
        .with(binding.root.context)
        .asBitmap()
        .load(photo.url)
        .transition(BitmapTransitionOptions.withCrossFade())
        .apply(options)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(binding.imageReportImageView)

      binding.imageReportImageView.setOnClickListener {
        imageAction?.invoke()
      }

      binding.deleteImage.setOnClickListener {
        itemListener?.invoke(photo.photoId)
      }
    }
  }

  override open fun getDefaultLayout() = R.layout.model_image_remote
}
