/*
 * Epoxy model for a company summary card with the company name, an optional card number and marker
 * icon, a report total and a view button. Clicks go to actionListener as numeric codes: 11 for the
 * card number or its icon, 1 for the button.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelCompanyDetailBinding
import com.eldavel.entity.CompanyCard
import com.eldavel.epoxy.listener.ActionListener
import com.eldavel.util.applyUnderline

@EpoxyModelClass
abstract class CompanyDetailView : ViewBindingEpoxyModelWithHolder<ModelCompanyDetailBinding>() {

    @EpoxyAttribute
    var companyCard: CompanyCard? = null

    @EpoxyAttribute
    var actionListener: ActionListener? = null

    override fun getDefaultLayout(): Int = R.layout.model_company_detail

    override fun ModelCompanyDetailBinding.bind() {
        companyCard?.run {
            companyTextView.text = companyName
            if (cardNumber == null) {
                // show invisible to prevent shift layout
                markIcon.visibility = View.INVISIBLE
                cardNumberTextView.visibility = View.INVISIBLE
            } else {
                cardNumberTextView.visibility = View.VISIBLE
                cardNumberTextView.applyUnderline(cardNumber)
                markIcon.visibility = View.VISIBLE
            }
            // Totals above 1000 are shown in thousands with one decimal, e.g. 1500 gives "1.5 K".
            // Exactly 1000 stays "1000".
            val formatTotal = if (totalReport > 1000) {
                String.format("%.1f", totalReport/1000.toFloat())+" K"
            } else totalReport.toString()
            totalReportTextView.text = formatTotal
        }
        // These listeners are set even when companyCard is null, so taps still send their codes
        // when no card is bound.
        cardNumberTextView.setOnClickListener {
            actionListener?.onViewClicked(11)
        }
        markIcon.setOnClickListener {
            actionListener?.onViewClicked(11)
        }
        viewButton.setOnClickListener {
            actionListener?.onViewClicked(1)
        }
    }
}
