/*
 * Shows a bottom sheet with two tip entries and a close button; tapping an entry dismisses the
 * sheet and then tells the listener which entry was chosen.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetReportTipsBinding

class ReportTipsBottomSheet : BaseBottomSheetDialogFragment<BottomSheetReportTipsBinding>() {

    companion object {

        fun newInstance(): ReportTipsBottomSheet {
            return ReportTipsBottomSheet()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetReportTipsBinding =
        BottomSheetReportTipsBinding::inflate

    /**
     * This stays null until the host sets it; taps still dismiss the sheet without it.
     */
    var actionListener: TipsListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tmpContainer.setOnClickListener {
            dismiss()
            actionListener?.onTmpClicked()
        }
        binding.sopContainer.setOnClickListener {
            dismiss()
            actionListener?.onSopClicked()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Each method matches one container: onTmpClicked for tmpContainer and onSopClicked for
     * sopContainer.
     */
    interface TipsListener {
        fun onTmpClicked()
        fun onSopClicked()
    }
}
