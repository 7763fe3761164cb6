/*
 * Shows a read-only bottom sheet with a report's date and its upload date. newInstance stores both
 * strings in the fragment arguments. onViewCreated copies each one into the subtitle of its row.
 * The close and OK buttons only dismiss the sheet, and their subscriptions live in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.eldavel.bottomsheet

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetDetailReportDateBinding

class DetailReportDateBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetDetailReportDateBinding>() {
    companion object {
        fun newInstance(reportDate: String, uploadDate: String) = DetailReportDateBottomSheet().apply {
            arguments = Bundle().apply {
                putString("arg-report-date", reportDate)
                putString("arg-upload-date", uploadDate)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDetailReportDateBinding =
        BottomSheetDetailReportDateBinding::inflate

    /**
     * Collects the button subscriptions from onViewCreated so that onDestroy can dispose them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each date is read on its own, so a missing report date still lets the upload date show.
        // A missing value leaves that row's subtitle as the layout set it.
        arguments?.let {
            it.getString("arg-report-date")?.let {
                binding.reportDateItem.subTitle = it
            }
        }

        arguments?.let {
            it.getString("arg-upload-date")?.let {
                binding.uploadDateItem.subTitle = it
            }
        }

        // Neither button returns a result to the caller; both simply close the sheet.
        compositeDisposable.add(binding.closeButton.clicks().subscribe { dismiss() })

        compositeDisposable.add(binding.okButton.clicks().subscribe { dismiss() })
    }


}
