/*
 * Shows a list of feedback entries in a bottom sheet that opens expanded to full height.
 * newInstance puts the list into the arguments. onCreateDialog stretches the sheet and expands it
 * once the dialog is shown. onViewCreated copies the list into a field and hands it to a
 * FeedbackController on the recycler view.
 */
package com.eldavel.bottomsheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetFeedbackBinding
import com.eldavel.entity.Feedback
import com.eldavel.epoxy.controller.FeedbackController

class FeedbackBottomSheet : BaseBottomSheetDialogFragment<BottomSheetFeedbackBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetFeedbackBinding
        get() = { inflater, parent, attachToParent -> BottomSheetFeedbackBinding.inflate(inflater, parent, attachToParent) }

    /**
     * Copy of the passed feedback that is given to the controller; each onViewCreated call adds
     * the argument list to it again.
     */
    private val list: MutableList<Feedback> = mutableListOf()

    companion object {
        fun newInstance(feedbacks: List<Feedback>): FeedbackBottomSheet {
            val bottomSheet = FeedbackBottomSheet()

            val bundle = Bundle()
            // The cast requires the caller to pass an ArrayList; any other List implementation
            // throws ClassCastException here.
            bundle.putParcelableArrayList("extra-feedback-list", feedbacks as ArrayList<Feedback>)

            bottomSheet.arguments = bundle

            return bottomSheet
        }
    }

    /**
     * MATCH_PARENT on the sheet container makes it fill the window instead of wrapping its
     * content.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet container exists only after the dialog is shown, so it is looked up here by
        // the Material design_bottom_sheet id.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                setupFullHeight(sheet)
                // Without this the sheet would open at its peek height and not at the full height
                // set just above.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val feedbacks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("extra-feedback-list", Feedback::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<Feedback>("extra-feedback-list")
            }

            feedbacks?.let {
                list.addAll(it)

                binding.feedbackRecyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext())

                    val controller = FeedbackController()
                    setController(controller)

                    // Handing the list to setData makes the controller build its item models from
                    // it.
                    controller.setData(list)
                }
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
