/*
 * Epoxy model for one claim, showing the amount, user, category, creation date and a receipt image
 * loaded through Glide with rounded corners. A progress bar shows while the image loads. The
 * request listener hides it through showProgressbar, which reaches the bar through the progressBar
 * field set during bind. Taps reach itemListener as integer codes: 1 for the card and 2 for the
 * delete button, which is visible only when allowDelete is true.
 */
package com.eldavel.epoxy.model

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import android.view.View
import android.widget.ProgressBar
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelClaimItemBinding
import com.eldavel.entity.ClaimItem
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import com.eldavel.util.Util
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Date

@EpoxyModelClass
abstract class ClaimItemView : ViewBindingEpoxyModelWithHolder<ModelClaimItemBinding>() {

    companion object

    @EpoxyAttribute
    var claimItem: ClaimItem? = null

    @EpoxyAttribute
    var itemListener: (Int) -> Unit = {}

    private var progressBar: ProgressBar? = null

    override fun getDefaultLayout(): Int = R.layout.model_claim_item

    override fun ModelClaimItemBinding.bind() {
        val context = root.context
        claimItem?.run {
            // Always two decimals after a fixed prefix, e.g. totalAmount 12.5 gives "RM 12.50".
            // String.format uses the default locale, so the decimal separator can differ.
            amountView.text = String.format("RM %.2f", totalAmount)
            userNameView.text = username
            categoryView.text = category
            // dateCreated is passed to java.util.Date, so it is read as epoch milliseconds.
            dateTextView.text = dateCreated.let {
                Util.simpleFormattedDate(Date(it))
            }

            // The same radius goes to all four corners. MultiTransformation applies CenterCrop
            // first, so the rounding is cut into the cropped bitmap.
            val cornerRadius = context.resources.getDimension(R.dimen.grid_layout_margin)
            val reqOpts = RequestOptions()
                .placeholder(R.drawable.image_placeholder)
                .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius)))
            // Kept in a field so showProgressbar can find the bar when Glide's callback fires
            // after bind returns.
            progressBar = thumbnailProgressBar
            showProgressbar(true)
            GlideApp.with(context)
                .asBitmap()
                .load(receipt)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(reqOpts)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(SimpleRequestListener(onRequest = {
                    showProgressbar(false)
                }))
                .into(imageReportImageView)

            claimContainer.setOnClickListener {
                itemListener(1)
            }
            deleteButton.run {
                visibility = if (allowDelete) View.VISIBLE else View.GONE
                setOnClickListener {
                    itemListener(2)
                }
            }
        }
    }

    /**
     * The default argument hides the bar. If progressBar has not been assigned yet, nothing
     * happens.
     */
    private fun showProgressbar(visible: Boolean = false) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
