/*
 * Shows a confirmation bottom sheet for switching from an old contractor to a new one. The sheet
 * takes its texts from the arguments bundle that newInstance fills and fills its views in
 * onViewCreated. Both buttons close the sheet before they tell the optional listener, which the
 * caller sets through setActionListener.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetChangeContractorBinding

class ChangeContractorBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetChangeContractorBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetChangeContractorBinding =
        BottomSheetChangeContractorBinding::inflate

    /**
     * Stays null unless setActionListener is called; the buttons then only dismiss the sheet.
     */
    private var actionListener: ChangeContractorListener? = null

    fun setActionListener(actionListener: ChangeContractorListener?) {
        this.actionListener = actionListener
    }

    /**
     * Reports which button closed the sheet, after the dismiss call has already run.
     */
    interface ChangeContractorListener {
        fun onCancelButtonClicked()

        fun onYesButtonClicked()
    }

    companion object {
        private const val EXTRA_OLD_CONTRACTOR = "extra-old-contractor"
        private const val EXTRA_NEW_CONTRACTOR = "extra-new-contractor"
        private const val EXTRA_MESSAGE = "extra-message"

        /**
         * Any of the three values may be null; Bundle.getString then returns null and the matching
         * text view is set to null.
         */
        fun newInstance(
            oldContractor: String?,
            newContractor: String?,
            message: String?
        ) =
            ChangeContractorBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_OLD_CONTRACTOR, oldContractor)
                    putString(EXTRA_NEW_CONTRACTOR, newContractor)
                    putString(EXTRA_MESSAGE, message)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle the three text views keep their layout defaults, and the
        // buttons are still wired.
        arguments?.let { args ->
            binding.oldContractorView.text = args.getString(EXTRA_OLD_CONTRACTOR)
            binding.newContractorTextView.text = args.getString(EXTRA_NEW_CONTRACTOR)
            binding.messageTextView.text = args.getString(EXTRA_MESSAGE)
        }
        // The dismiss call comes before the listener call, so the listener runs while the sheet is
        // already closing.
        binding.yesButton.setOnClickListener {
            dismiss()
            actionListener?.onYesButtonClicked()
        }
        binding.noButton.setOnClickListener {
            dismiss()
            actionListener?.onCancelButtonClicked()
        }
    }
}
