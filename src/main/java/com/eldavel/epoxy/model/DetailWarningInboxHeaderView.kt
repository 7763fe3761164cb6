/*
 * Fills the header of a warning inbox detail from a DetailWarningInbox. It shows an underlined
 * creation date, the category, location, company and recipient rows, and a warning status row.
 * Tapping the location row sends code 2 to the ActionListener and tapping the company row sends 1.
 * Dial and message taps pass the contact value to onDialClicked and onMessageClicked. If the inbox
 * is null, bind does nothing, so the recycled views keep their previous content.
 */
package com.eldavel.epoxy.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetailWarningInboxHeaderBinding
import com.eldavel.entity.DetailWarningInbox
import com.eldavel.epoxy.listener.ActionListener
import com.eldavel.util.Util
import java.util.Date

@EpoxyModelClass(layout = R.layout.model_detail_warning_inbox_header)
abstract class DetailWarningInboxHeaderView : ViewBindingEpoxyModelWithHolder<ModelDetailWarningInboxHeaderBinding>() {

    @EpoxyAttribute
    var detailWarningInbox: DetailWarningInbox? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var actionListener: ActionListener? = null

    val buttonAction: () -> Unit = {}

    override fun ModelDetailWarningInboxHeaderBinding.bind() {
        val binding = this
        detailWarningInbox?.let {inbox ->
            binding.apply {
                val context = root.context

                dateTimeView.run {
                    // Date reads dateCreated as milliseconds since the epoch, and
                    // Util.formattedDate turns the result into the displayed text.
                    val spannableDate = SpannableString(Util.formattedDate(Date(inbox.dateCreated)))
                    spannableDate.apply {
                        // The underline covers the whole string, from 0 to its length.
                        // SPAN_EXCLUSIVE_EXCLUSIVE stops it from spreading onto text inserted at
                        // either edge.
                        setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    setText(spannableDate)
                }

                categoryNameView.text = inbox.category

                locationNameView.run {
                    title = inbox.districtName
                    subTitle = inbox.route
                    itemAction = {
                        actionListener?.onViewClicked(2)
                    }
                }

                companyName.run {
                    title = context.getString(R.string.kontraktor)
                    subTitle = inbox.companyName
                    itemAction = {
                        actionListener?.onViewClicked(1)
                    }
                    // Each icon shows only if its field is non-null, so the nullable value passed on
                    // tap belongs to a visible icon.
                    bindContact(inbox.contactInfoCompany, { actionListener?.onDialClicked(it) },
                        { actionListener?.onMessageClicked(it) })

                }


                // Unlike the location and company rows, this row sets no itemAction, so it offers
                // only the contact actions.
                penerimaTextView.run {
                    title = context.getString(R.string.penerima)
                    subTitle = inbox.user

                    bindContact(inbox.contactInfo, { actionListener?.onDialClicked(it) },
                        { actionListener?.onMessageClicked(it) })
                }

                warningTextView.run {
                    title = context.getString(R.string.peringatan)
                    subTitle = inbox.statusText
                    // A complete item gets the lipstick color and the check icon, and an
                    // incomplete one gets gray and the warning icon.
                    subTitleColor = if (inbox.isComplete) R.color.lipstick else R.color.gray
                    icon = if (inbox.isComplete) R.drawable.ic_check_okay else R.drawable.ic_baseline_warning_24
                    dividerVisible = false
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_detail_warning_inbox_header
}
