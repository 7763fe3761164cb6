/*
 * Epoxy model for a navigation bar with a close button and tips, copy and remove chips, each
 * forwarding its tap to the matching callback attribute. hasTips and hasCopy decide whether their
 * chips are shown, and the remove chip is not toggled here.
 */
package com.eldavel.epoxy.model

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelReportTaskNavigationBinding

@EpoxyModelClass
abstract class ReportTaskNavigationView : ViewBindingEpoxyModelWithHolder<ModelReportTaskNavigationBinding>() {

    @EpoxyAttribute
    var hasTips = false

    @EpoxyAttribute
    var hasCopy = false

    @EpoxyAttribute
    var onBackAction: () -> Unit = {}

    @EpoxyAttribute
    var onTipsAction: () -> Unit = {}

    @EpoxyAttribute
    var onRemoveAction: () -> Unit = {}

    @EpoxyAttribute
    var onCopyAction: () -> Unit = {}

    override fun ModelReportTaskNavigationBinding.bind() {
        val binding = this
        binding.tipsChip.isVisible = hasTips
        binding.copyChip.isVisible = hasCopy
        // Listeners are set again on every bind, so a rebound view calls the current model's
        // lambdas. The close button maps to onBackAction.
        binding.closeButton.setOnClickListener {
            onBackAction()
        }

        binding.tipsChip.setOnClickListener {
            onTipsAction()
        }

        binding.copyChip.setOnClickListener {
            onCopyAction()
        }

        binding.removeChip.setOnClickListener {
            onRemoveAction()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.model_report_task_navigation
    }
}
