/*
 * Shows a read-only bottom sheet with a company card's number and expiry date, taken from a
 * Parcelable CompanyCard that newInstance puts in the arguments. The close and OK buttons both
 * just dismiss the sheet. Their RxBinding click subscriptions are collected in one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.eldavel.bottomsheet

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetCompanyDetailBinding
import com.eldavel.entity.CompanyCard
import com.eldavel.util.Util
import java.util.Date

class CompanyDetailBottomSheet : BaseBottomSheetDialogFragment<BottomSheetCompanyDetailBinding>() {

    /**
     * Holds the button click subscriptions made in onViewCreated until the fragment is destroyed.
     */
    private val compositeDisposable = CompositeDisposable()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCompanyDetailBinding =
        BottomSheetCompanyDetailBinding::inflate

    companion object {
        private const val EXTRA_CARD = "extra-company-card"

        /**
         * A null card is stored as is, and the sheet then leaves both items unset.
         */
        fun newInstance(card: CompanyCard?): CompanyDetailBottomSheet {
            val bottomSheetDialogFragment = CompanyDetailBottomSheet()
            val bundle = Bundle().apply {
                putParcelable(EXTRA_CARD, card)
            }
            bottomSheetDialogFragment.arguments = bundle
            return bottomSheetDialogFragment
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The typed getParcelable overload only exists from API 33 on.
            val card = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_CARD, CompanyCard::class.java)
            } else {
                // On older APIs the untyped lookup is cast safely, so any value that is not a
                // CompanyCard gives null rather than an exception.
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(EXTRA_CARD) as? CompanyCard
            }
            card?.let { companyCard ->
                binding.numberItem.subTitle = companyCard.cardNumber
                // cardExpired goes into java.util.Date's constructor, so it is read as epoch
                // milliseconds; 0 shows as 1 January 1970 UTC.
                binding.expireItem.subTitle = Util.simpleFormattedDate(Date(companyCard.cardExpired))
            }
        }
        compositeDisposable.add(
            binding.closeButton.clicks().subscribe {
                dismiss()
            }
        )
        compositeDisposable.add(
            binding.okButton.clicks().subscribe {
                dismiss()
            }
        )
    }
}
