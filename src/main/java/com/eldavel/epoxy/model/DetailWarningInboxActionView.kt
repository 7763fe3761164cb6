/*
 * Binds the action section of a warning inbox detail: a photo row, a quantity row, and complete
 * and feedback buttons, all driven by the DetailWarningInbox. Each row shows its status text in
 * lipstick when its status is true and gray when it is false. A tap on a row sends 103 or 102 to
 * the ActionListener only when that row's view flag is set. The buttons appear only when the item
 * requires action, and they send 101 and 104. Nothing is bound when the inbox is null, and the
 * rows are skipped when action is null. actionListener is left out of the model's hash, so a new
 * listener by itself does not cause a rebind.
 */
package com.eldavel.epoxy.model

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetailWarningInboxActionBinding
import com.eldavel.entity.DetailWarningInbox
import com.eldavel.epoxy.listener.ActionListener

@EpoxyModelClass(layout = R.layout.model_detail_warning_inbox_action)
abstract class DetailWarningInboxActionView : ViewBindingEpoxyModelWithHolder<ModelDetailWarningInboxActionBinding>() {
    @EpoxyAttribute
    var detailWarningInbox: DetailWarningInbox? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var actionListener: ActionListener? = null

    override fun ModelDetailWarningInboxActionBinding.bind() {
        val binding = this

        binding.apply {
            val context = root.context
            detailWarningInbox?.let { it ->
                it.action?.let { action ->
                    action.photo.let {
                        photoActionView.apply {
                            subTitle = it.statusText
                            subTitleColor = if (it.status) R.color.lipstick else R.color.gray
                            isVisible = it.show
                            dividerVisible = false
                            // The click action only fires when the row is viewable;
                            // setShowNav follows the same flag.
                            val viewable = it.view
                            itemAction = { if (viewable) actionListener?.onViewClicked(103) }
                            showNav = it.view
                        }
                    }

                    // This reads the quantity row's visibility before that row is bound below, so
                    // it sees the state left by the previous bind or by the layout.
                    if (binding.quantityActionView.isGone) {
                        photoActionView.apply {
                            val params = layoutParams as LinearLayoutCompat.LayoutParams

                            // getDimensionPixelOffset turns the dimension into a whole number of
                            // pixels. The params are assigned back so the view picks up the new
                            // margin.
                            params.topMargin = context.resources.getDimensionPixelOffset(R.dimen._10sdp)
                            layoutParams = params
                        }
                    }

                    action.quantity.let {
                        quantityActionView.apply {
                            subTitle = it.statusText
                            dividerVisible = false
                            subTitleColor = if (it.status) R.color.lipstick else R.color.gray
                            isVisible = it.show
                            val viewable = it.view
                            itemAction = { if (viewable) actionListener?.onViewClicked(102) }
                            showNav = it.view
                        }
                    }
                }

                completeButton.run {
                    // Both conditions must hold. For example, requiredAction true with
                    // showButtonComplete false keeps the button hidden.
                    isVisible = it.requiredAction && it.showButtonComplete
                    val params = LinearLayoutCompat.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1F
                    }

                    setOnClickListener { actionListener?.onViewClicked(101) }

                }

                feedbackButton.apply {

                    isVisible = it.requiredAction && it.showButtonFeedback

                    val params = LinearLayoutCompat.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1F
                        val startMargin = context.resources.getDimensionPixelOffset(R.dimen._12sdp)
                        // This depends on completeButton's visibility, which is set just above, so
                        // the order of these blocks matters. If both buttons show, the end margin
                        // is _20sdp; otherwise both sides use _12sdp.
                        val endMargin = if (completeButton.isVisible)
                            context.resources.getDimensionPixelOffset(R.dimen._20sdp)
                        else context.resources.getDimensionPixelOffset(R.dimen._12sdp)
                        setMargins(startMargin, 0, endMargin, 0)
                    }

                    // These params fully replace the feedback button's previous layout params,
                    // including its weight of 1.
                    layoutParams = params

                    setOnClickListener {  actionListener?.onViewClicked(104) }
                }

                // The title shows under the same requiredAction condition that also gates both
                // buttons.
                titleTextView.isVisible = it.requiredAction

            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_detail_warning_inbox_action

    companion object
}
