/*
 * Shows an agreement section for a warning inbox item. It has a status line and a feedback button
 * driven by the DetailWarningInbox, and an agree button whose enabled state follows a checkbox.
 * Clicks reach the ActionListener as integer codes: 104 for feedback and 100 for agree. The agree
 * button gets its tint and click listener only through enableButton, which runs when the checkbox
 * changes.
 */
package com.eldavel.epoxy.model

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetailWarningAgreementBinding
import com.eldavel.entity.DetailWarningInbox
import com.eldavel.epoxy.listener.ActionListener

@EpoxyModelClass(layout = R.layout.model_detail_warning_agreement)
abstract class DetailWarningAgreementView : ViewBindingEpoxyModelWithHolder<ModelDetailWarningAgreementBinding>() {
    @EpoxyAttribute
    var detailWarningInbox: DetailWarningInbox? = null

    @EpoxyAttribute
    var actionListener: ActionListener? = null

    override fun ModelDetailWarningAgreementBinding.bind() {
        val binding = this
        binding.apply {
            detailWarningInbox?.let { it ->
                statusTextView.apply {
                    // The status line shows only for a complete item that needs no further action.
                    // If the inbox is null, neither this visibility nor the feedback button's is
                    // changed.
                    isVisible = it.isComplete && !it.requiredAction
                }

                feedbackButton.apply {
                    isVisible = it.showButtonFeedback
                }
            }

            // Each toggle of the checkbox enables or disables the agree button to match the new
            // checked state.
            agreeCheckbox.setOnCheckedChangeListener { _, isChecked ->

                enableButton(binding, isChecked)
            }

            feedbackButton.setOnClickListener {
                actionListener?.onViewClicked(104)
            }
        }

    }

    private fun enableButton(binding: ModelDetailWarningAgreementBinding, enable: Boolean) {
        binding.agreeButton.apply {
            isEnabled = enable
            // The tint is read from isEnabled, which was just assigned: an enabled button gets the
            // black tint and a disabled one gets twilight_blue.
            backgroundTintList = if (isEnabled) {
                ContextCompat.getColorStateList(context, R.color.black)
            } else {
                ContextCompat.getColorStateList(context, R.color.twilight_blue)
            }

            setOnClickListener {
                actionListener?.onViewClicked(100)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_detail_warning_agreement
}
