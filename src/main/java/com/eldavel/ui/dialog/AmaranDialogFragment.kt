/*
 * A full-screen dialog that shows the message thread for one report and warning type and lets the
 * user post a new message to it. The arguments set by create are read in onCreate. onViewCreated
 * then loads the thread through ReportViewModel and wires the close button, send button and text
 * field as Rx streams held in one CompositeDisposable. A successful send posts an AmaranEvent on
 * the default EventBus, and this fragment, registered on that bus, answers by reloading the
 * thread. Dismissal notifies warningListener, and onDestroy unregisters from the bus and disposes
 * the streams.
 */
package com.eldavel.ui.dialog

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable

import android.content.Context
import com.eldavel.rest.response.AmaranResponse
import javax.inject.Inject
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.BottomSheetAmaranBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.entity.AmaranEvent
import com.eldavel.epoxy.controller.AmaranController
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.AddAmaranBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AmaranDialogFragment : BaseDialogFragment<BottomSheetAmaranBinding>(), Injectable {
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    companion object {
        private const val ARG_REPORT_ID = "arg-report-id"
        private const val ARG_WARNING_HEADER = "arg-warning-header"
        private const val ARG_WARNING_TYPE = "arg-warning-type"

        const val IMAGE_TYPE_CAMERA = 1
        const val IMAGE_TYPE_GALLERY = 2

        /**
         * Builds the dialog with its arguments bundled so they are read back in onCreate; a null
         * header stays null there, and the toolbar title then keeps its layout text.
         */
        fun create(reportId: Int, warningType: String, warningHeader: String? = null) =
            AmaranDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_REPORT_ID, reportId)
                    putString(ARG_WARNING_TYPE, warningType)
                    putSerializable(ARG_WARNING_HEADER, warningHeader)
                }
            }
    }

    private lateinit var amaranController: AmaranController
    /**
     * Keeps -1 and an empty type until onCreate reads the arguments; a fragment without arguments
     * sends and fetches with these values.
     */
    private var reportId: Int = -1
    private var warningType = ""
    private var warningHeader: String? = null

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Set by the host and called on every dismissal, whether from the close button or any other
     * dismiss.
     */
    var warningListener: WarningListener? = null

    private val compositeDisposable = CompositeDisposable()

    interface WarningListener {
        fun onChatFinished()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetAmaranBinding =
        BottomSheetAmaranBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set window animations
        dialog?.window?.setWindowAnimations(R.style.dialogAnimation)
    }

    override fun onDismiss(dialog: DialogInterface) {
        warningListener?.onChatFinished()
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, so it sits in onCreate; registering here
        // pairs with the unregister in onDestroy.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        EventBus.getDefault().register(this)

        amaranController = AmaranController(requireContext())

        val args = arguments
        args?.let { bundle ->
            reportId = bundle.getInt(ARG_REPORT_ID)
            // The cast throws if the type is missing, so the arguments must come from create or
            // carry a non-null type.
            warningType = bundle.getString(ARG_WARNING_TYPE) as String
            warningHeader = bundle.getString(ARG_WARNING_HEADER)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set window animations
        dialog?.window?.setWindowAnimations(R.style.dialogAnimation)

        // Each call adds a new observer owned by the fragment, not by its view.
        fetchWarningMessage()

        binding.amaranRecyclerView.apply {
            val layoutManager = LinearLayoutManager(requireContext())
            // stack the items from the bottom of the RecyclerView
            layoutManager.stackFromEnd = true
            this.layoutManager = layoutManager
            setController(amaranController)
        }

        // Observe [Exit Button] click listener
        compositeDisposable.add(
            binding.buttonClose.clicks().subscribe {
                dismiss()
            }
        )

        // Observe [Send] button click listener
        compositeDisposable.add(
            binding.fabSend.clicks()
                .subscribe { createWarningMessage() }
        )

        // Observe [Warning element] check input validate in the edittext change
        compositeDisposable.add(binding.amaranEdittext.textChanges().subscribe {
            validation()
        })

        binding.amaranEdittext.hint = getString(R.string.amaran)
        binding.amaranEdittext.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.light_grey))

        warningHeader?.let {
            binding.toolbarTitle.text = it
        }

    }

    /**
     * Each tap observes a fresh request. LOADING hides the send button so the same text is not
     * sent twice. SUCCESS clears the field, which through textChanges keeps the button hidden, and
     * the posted event makes handleUpdateData refetch. On error the button returns with the text
     * kept for a retry.
     */
    private fun createWarningMessage() {
        val mesage = binding.amaranEdittext.text.toString()
        reportViewModel.createAmaran(AddAmaranBody(reportId, mesage, warningType))
            .observe(this) { resource ->
                when (resource.status) {
                    ResourceState.LOADING -> {
                        showProgress(true)
                        binding.fabSend.hide()
                    }
                    ResourceState.SUCCESS -> {
                        showProgress(false)
                        binding.amaranEdittext.setText("")
                        EventBus.getDefault().post(AmaranEvent(true, reportId))
                    }
                    else -> {
                        showProgress(false)
                        resource.errorMessage?.show(requireActivity())
                        binding.fabSend.show()
                    }
                }
            }

    }

    /**
     * The first load shows the progress bar; refreshes from handleUpdateData pass false so the
     * list updates quietly.
     */
    private fun fetchWarningMessage(showProgress: Boolean = true) {
        reportViewModel.getWarningMessage(reportId, warningType)
            .observe(this) { resource ->
                when (resource.status) {
                    ResourceState.LOADING -> {
                        showProgress(showProgress)
                    }
                    ResourceState.SUCCESS -> {
                        showProgress(false)
                        showHeaderProgress(false)
                        // A response of another type or with null data clears the controller and
                        // skips both scrolling and focusing.
                        amaranController.setData((resource.data as? AmaranResponse)?.data)

                        (resource.data as? AmaranResponse)?.data?.let {
                            if (it.isNotEmpty()) {
                                // Scrolls to the newest item, so with 5 messages it moves to index
                                // 4.
                                binding.amaranRecyclerView.smoothScrollToPosition(it.size - 1)
                            } else {
                                // cursor on the editext if there is no data
                                binding.amaranEdittext.apply {
                                    isFocusable = true
                                    requestFocus()
                                }
                            }

                        }
                    }
                    else -> {
                        showProgress(false)
                        showHeaderProgress(false)
                        resource.errorMessage?.show(requireActivity())
                    }
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: AmaranEvent) {
        // Only refresh events for this report reload the list, so events meant for dialogs on
        // other reports are ignored; the warning type is not compared.
        if (event.refresh && event.reportId == reportId) {
            fetchWarningMessage(false)
        }
    }

    private fun showProgress(show: Boolean) {
        binding.run {
            amaranProgressBar.isVisible = show
        }
    }


    /**
     * This fragment only calls it with false, once a load has finished.
     */
    private fun showHeaderProgress(show: Boolean) {
        binding.progressLayout.apply {
            container.isVisible = show
        }
    }

    private fun validation() {
        // Trimming means text of only spaces, such as "   ", counts as empty and hides the button.
        if (binding.amaranEdittext.text.toString().trim().isNotEmpty()) {
            binding.fabSend.apply {
                // The icon is set again each time the button is shown.
                setImageResource(R.drawable.ic_send)
                show()
            }
        } else {
            binding.fabSend.hide()
        }
    }

}
