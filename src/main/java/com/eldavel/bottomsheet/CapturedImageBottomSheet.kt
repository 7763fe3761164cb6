/*
 * Shows a captured photo in a bottom sheet and collects the data that goes with it, then hands
 * control back to the host through CaptureListener. newInstance packs the gallery item and the
 * mode flags into arguments. onViewCreated reads them, loads the image and picks one of three
 * modes: worker count, docket details or a plain preview. Text-change streams rerun validateForm
 * or docketValidationForm, and these enable the next button through enableSaveButton. Every
 * subscription goes into one CompositeDisposable that is cleared in onDestroyView, and the quarry
 * picked in showQuarryDialog stays in fields that are read when next is pressed.
 */
package com.eldavel.bottomsheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.camera.helpers.hide
import com.eldavel.camera.helpers.show
import com.eldavel.databinding.BottomSheetCapturedImageBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.GalleryItem
import com.eldavel.util.DecimalInputFilter
import com.eldavel.util.GlideApp
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class CapturedImageBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetCapturedImageBinding>(), Injectable {

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Read by onCreateDialog. While it is true, the dialog is a BottomSheetDialog that is
     * stretched to full height and expanded when shown.
     */
    private var fullScreen: Boolean = true
    private var isWorkerImage: Boolean = false
    private var isDocketImage: Boolean = false
    /**
     * Assigned only when next is pressed outside docket mode, and it stays 0 unless the sheet is
     * in worker mode.
     */
    private var numberOfWorker = 0
    /**
     * Filled from arguments only in docket mode. Ids 8 and 34 hide the berat field, and ids 8, 34
     * and 37 skip its validation.
     */
    private var docketTypeId: Int = 0

    var listener: CaptureListener? = null
    private val compositeDisposable = CompositeDisposable()
    private var selectedQuarry: CommonIdNameItem? = null
    /**
     * Starts at 0, so the dialog marks the first row on its first opening even though
     * selectedQuarry stays null until a row is tapped.
     */
    private var checkedQuarryIndex = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCapturedImageBinding =
        BottomSheetCapturedImageBinding::inflate

    companion object {
        /**
         * These argument keys must match the ones read in onViewCreated.
         */
        fun newInstance(
            item: GalleryItem?,
            isWorker: Boolean,
            isDocket: Boolean,
            docketTypeId: Int
        ) = CapturedImageBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("arg-gallery-item", item)
                putBoolean("arg-worker-image", isWorker)
                putBoolean("arg-docket-image", isDocket)
                putInt("arg-docket-type-id", docketTypeId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (fullScreen) {
            val bsd = BottomSheetDialog(requireContext(), theme)
            // Runs once the dialog window has its design_bottom_sheet container, so that view can
            // be resized there and expanded instead of opening at its peek height.
            bsd.setOnShowListener {
                val sheet = (it as BottomSheetDialog)
                sheet.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).also {
                        setupFullHeight(bottomSheet)
                        it.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            bsd
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            val galleryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("arg-gallery-item", GalleryItem::class.java) as? GalleryItem
            } else {
                bundle.getParcelable<Parcelable>("arg-gallery-item") as? GalleryItem
            }

            isWorkerImage = bundle.getBoolean("arg-worker-image", false)
            isDocketImage = bundle.getBoolean("arg-docket-image", false)

            if (isDocketImage) {
                docketTypeId = bundle.getInt("arg-docket-type-id")
            }

            GlideApp.with(this)
                .asBitmap()
                .load(galleryItem?.contentUrl)
                .into(binding.backdrop)

            if (isWorkerImage) {
                binding.numberWorkerContainer.show()
                galleryItem?.let {
                    // A count of 0 counts as no value, so the field is left empty.
                    if (it.numberOfWorker != 0) {
                        binding.workerEditText.setText(it.numberOfWorker.toString())
                    }
                }
                binding.workerEditText.requestFocus()
            } else if (isDocketImage) {
                binding.docketContainer.show()
                galleryItem?.let { galleryItem ->
                    binding.docketNumberEditText.setText(galleryItem.docketNumber.orEmpty())
                    if (docketTypeId == 8 || docketTypeId == 34) {
                        binding.beratLayout.hide()
                    } else {
                        binding.beratEditText.setText(galleryItem.hotMixWeight.orEmpty())
                        binding.beratLayout.show()
                    }
                }
                binding.docketNumberEditText.requestFocus()

                // The quarry field appears only when the listener returns a non-empty list.
                // Turning off typing and touch focus leaves the click that opens showQuarryDialog
                // as the only way to fill it.
                if (listener?.quarryList().isNullOrEmpty().not()) {
                    binding.quarryLayout.show()
                    binding.quarryEditText.apply {
                        inputType = InputType.TYPE_NULL
                        isFocusableInTouchMode = false
                    }
                } else binding.quarryLayout.hide()
            } else {
                binding.numberWorkerContainer.hide()
                binding.docketContainer.hide()
                // A plain preview has nothing to validate, so next is enabled at once.
                enableSaveButton(true)
            }

            compositeDisposable.add(
                binding.retakeButton.clicks().subscribe {
                    // The sheet is dismissed before the host is told, so the host can open the
                    // camera again without this sheet on top.
                    dismiss()
                    listener?.onRetakeClicked()
                }
            )

            compositeDisposable.add(
                binding.nextButton.clicks().subscribe {
                    if (isDocketImage) {
                        listener?.onNextClicked(
                            docketNumber = binding.docketNumberEditText.text.toString(),
                            berat = binding.beratEditText.text.toString(),
                            quarryId = selectedQuarry?.itemId ?: 0
                        )
                    } else {
                        numberOfWorker = if (isWorkerImage) {
                            // The button is enabled in worker mode only after validateForm accepts
                            // one or two digits in 1..18, so this parse gets a plain integer.
                            binding.workerEditText.text.toString().toInt()
                        } else 0
                        listener?.onNextClicked(numberOfWorker)
                    }
                    dismiss()
                }
            )

            compositeDisposable.add(
                binding.quarryEditText.clicks().subscribe {
                    listener?.let { showQuarryDialog(it.quarryList()) }
                }
            )

            // RxBinding's textChanges emits the current text when subscribed, so each validator
            // runs once here and sets the first error and button state.
            if (isWorkerImage) {
                binding.workerEditText.setFilterWhenFocus()
                binding.workerEditText.setTextChange { validateForm() }
            }

            // All three fields feed one validator. The quarry field changes only when
            // showQuarryDialog writes the picked name into it.
            if (isDocketImage) {
                binding.docketNumberEditText.setTextChange { docketValidationForm() }

                binding.beratEditText.setTextChange { docketValidationForm() }

                binding.quarryEditText.setTextChange { docketValidationForm() }
            }
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable if the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Example: docket "A1", type 5, berat "12.5" and a totalTanDocketValue of 40 pass the first
     * two checks. With a non-empty quarry list and no pick yet, the button stays disabled.
     */
    private fun docketValidationForm() {
        val docketNumber = binding.docketNumberEditText.text.toString()
        val isValid = docketNumber.isNotEmpty()
        binding.docketNumberLayout.error = if (isValid) null else getString(R.string.please_enter_valid_lif_number)

        val berat = if (docketTypeId == 8 || docketTypeId == 34 || docketTypeId == 37) {
            true
        } else {
            val filled = binding.beratEditText.text.toString()
            // An empty string fails before the regex. ".5" passes the regex and parses to 0.5, and
            // "0" parses but falls below the 0.01 lower bound.
            if (filled.isNotEmpty() && filled.isValidTan()) {
                filled.toFloat() in 0.01f..preferenceProvider.totalTanDocketValue
            } else {
                false
            }
        }
        binding.beratLayout.error = if (berat) {
            null
        } else {
            String.format(
                getString(R.string.value_should_be_in_range),
                "0.01",
                preferenceProvider.totalTanDocketValue.toString()
            )
        }

        // A quarry pick is required only when the listener offers quarries.
        val isSelectedQuarry = if (listener?.quarryList().isNullOrEmpty().not() && selectedQuarry == null) {
            false
        } else {
            true
        }

        enableSaveButton(isValid && berat && isSelectedQuarry)
    }

    /**
     * True means the input is valid. It enables the button and tints it with the
     * active color, otherwise grey.
     */
    private fun enableSaveButton(isValid: Boolean) {
        binding.nextButton.isEnabled = isValid
        val buttonColor =
            if (isValid) {
                ContextCompat.getColorStateList(requireContext(), com.eldavel.R.color.activeColor)
            } else {
                ContextCompat.getColorStateList(requireContext(), com.eldavel.R.color.color_6D6D6D)
            }
        binding.nextButton.backgroundTintList = buttonColor
    }

    /**
     * Writing the params back with a MATCH_PARENT height is what makes the sheet fill the window.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        // Any exception from super.show is passed to the listener as its message instead of
        // crashing the caller.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            listener?.onError(e.message)
        }
    }

    /**
     * The host gets one of two onNextClicked overloads: the count form in worker and plain mode,
     * or the three-argument form in docket mode.
     */
    interface CaptureListener {
        fun onRetakeClicked()
        fun onNextClicked(count: Int)
        fun onNextClicked(docketNumber: String, berat: String, quarryId: Int)
        fun quarryList(): List<CommonIdNameItem>
        fun onError(message: String?)
    }

    /**
     * Up to three integer digits and an optional dot with one to three decimals: "123.456"
     * matches, "1234" and "1.2345" do not.
     */
    private fun String.isValidTan() =
        "\\d{0,3}(\\.\\d{1,3})?$".toRegex().matches(this)

    /**
     * One or two digits: "7" and "18" match, "100" and "" do not.
     */
    private fun String.isValidInput() = "\\d{1,2}?$".toRegex().matches(this)

    private fun validateForm() {
        val worker = binding.workerEditText.text.toString()
        // Example: "18" passes and enables next, while "19" or "0" shows worker_validation_error
        // and disables it.
        val isValid = worker.isNotEmpty() && worker.isValidInput() && worker.toInt() in 1..18
        binding.workerLayout.error = if (isValid) null else getString(R.string.worker_validation_error)
        enableSaveButton(isValid)
    }

    private fun TextInputEditText.setFilterWhenFocus() {
        compositeDisposable.add(
            this.focusChanges().subscribe {
                // DecimalInputFilter is applied only while the field has focus, and all filters
                // are removed when focus leaves.
                this.filters = if (it) arrayOf(DecimalInputFilter()) else arrayOf()
            }
        )
    }

    /**
     * Every emission, including the first one on subscribe, reaches the callback, and the
     * subscription ends with the sheet's view.
     */
    private fun TextInputEditText.setTextChange(onTextChanged: (CharSequence) -> Unit) {
        compositeDisposable.add(
            this.textChanges().subscribe {
                onTextChanged(it)
            }
        )
    }

    /**
     * Tapping a row stores the item and its index, and writes its name into the field, which
     * reruns docketValidationForm. Single-choice rows do not close the dialog, so it stays open
     * until cancel. The stored index marks the same row when the dialog opens again.
     */
    private fun showQuarryDialog(quarryList: List<CommonIdNameItem>) {
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog)
            .setTitle(getString(R.string.select_quarry_manually))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setSingleChoiceItems(
                quarryList.map { it.name }.toTypedArray(),
                checkedQuarryIndex
            ) { _, selectedIndex ->
                selectedQuarry = quarryList[selectedIndex]
                binding.quarryEditText.setText(selectedQuarry?.name)
                checkedQuarryIndex = selectedIndex
            }
            .show()
    }
}
