/*
 * Shows a report's photos as a vertical list, filtered by an image type and an extra type taken
 * from the fragment arguments, and opens an image viewer when an item is tapped. newInstance
 * stores the values in the arguments, and onCreate reads them into fields. onViewCreated then
 * builds the Epoxy controller, observes the report and pushes the filtered photos into the
 * controller on each update.
 */
package com.eldavel.ui.fragment


import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.eldavel.base.BaseFragment
import com.eldavel.databinding.FragmentImagePreviewBinding
import com.eldavel.di.Injectable
import com.eldavel.epoxy.controller.ImagePreviewController
import com.eldavel.presentation.ReportViewModel
import com.eldavel.util.IntentFactory
import com.eldavel.util.Util

import javax.inject.Inject

class ImagePreviewFragment : BaseFragment<FragmentImagePreviewBinding>(), Injectable {

    /**
     * These fields are filled in onCreate from the arguments, so the fragment must be built with
     * newInstance; otherwise the lateinit fields stay unset and onViewCreated throws when it reads
     * them.
     */
    private var extraType: Int = 0
    private lateinit var reportId: String
    private lateinit var imageType: String

    @Inject
    lateinit var intentFactory: IntentFactory
    @Inject
    lateinit var reportViewModel: ReportViewModel

    companion object {

        private const val ARGS_REPORT_ID = "args-report-id"
        private const val ARGS_IMAGE_TYPE = "args-image-type"
        private const val ARGS_IMAGE_EXTRA_TYPE = "args-image-extra-type"

        fun newInstance(argsInstance: Int, reportId: String?, imageType: String, extraType: Int) = ImagePreviewFragment().apply {
            arguments = Bundle().apply {
                putInt("com.eldavel.argsInstance", argsInstance)
                putString(ARGS_REPORT_ID, reportId)
                putString(ARGS_IMAGE_TYPE, imageType)
                putInt(ARGS_IMAGE_EXTRA_TYPE, extraType)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentImagePreviewBinding =
        { inflater, container, attachToParent ->
            FragmentImagePreviewBinding.inflate(inflater, container, attachToParent)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // getString returns null for a missing key, and the cast to String then throws, so the
            // reportId passed to newInstance must not be null.
            reportId = getString(ARGS_REPORT_ID) as String
            imageType = getString(ARGS_IMAGE_TYPE) as String
            extraType = getInt(ARGS_IMAGE_EXTRA_TYPE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda receives the tapped item and passes it, along with imageType, to the intent
        // factory; the remaining arguments are fixed values.
        val imagePreviewController = ImagePreviewController(requireContext()) {
            val intent = intentFactory.createIntentImageViewerActivity(
                requireContext(),
                imageType,
                it, false, -1, -1
            )
            startActivity(intent)
        }
        with(binding.imageRecyclerView) {
            setController(imagePreviewController)
            // Padding is in pixels, while item spacing is in dp.
            setPadding(10, 10, 10, 0)
            setItemSpacingDp(5)
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; a
        // null report is skipped, and each non-null emission replaces the controller's data.
        reportViewModel.getReport(reportId)
            .observe(viewLifecycleOwner) {
                it?.let { report ->
                    imagePreviewController.setData(Util.selectedLocalPhotoFilter(report.photos, imageType, extraType))
                }
            }
    }
}
