/*
 * Shows a bottom sheet where the user enters a width and, depending on the work procedure, either
 * a thickness or a guard rail choice for one quantity item, then passes the values to a listener.
 * newInstance puts the item and procedure into the fragment arguments, and onViewCreated reads
 * them back, fills the fields and subscribes to text changes and button clicks. Every text change
 * reruns applyValidation, which sets field errors and enables save only when all checked inputs
 * are in range. All subscriptions share one CompositeDisposable, which is disposed in onDestroy.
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
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetQuantityInputBinding
import com.eldavel.entity.R02QuantityItem
import com.jakewharton.rxbinding3.widget.textChanges

class QuantityInputBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetQuantityInputBinding>() {

    companion object {

        private const val EXTRA_QUANTITY_ITEM = "extra-quantity-item"
        private const val EXTRA_WORK_PROCEDURE = "extra-work-procedure"

        /**
         * Creating the sheet here keeps the item and procedure in the arguments bundle, which
         * onViewCreated reads back.
         */
        fun newInstance(
            item: R02QuantityItem,
            procedure: Int,
        ): QuantityInputBottomSheet {
            val bottomSheet = QuantityInputBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putParcelable(EXTRA_QUANTITY_ITEM, item)
                putInt(EXTRA_WORK_PROCEDURE, procedure)
            }

            return bottomSheet
        }
    }

    /**
     * The host sets this before save is tapped; if it is null, save only dismisses the sheet.
     */
    var buttonAction: InputListener? = null
    private lateinit var quantityItem: R02QuantityItem
    private val compositeDisposable = CompositeDisposable()
    private var typeId = ""
    /**
     * This stays 7 until onViewCreated reads the argument.
     */
    private var procedure: Int = 7
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetQuantityInputBinding =
        BottomSheetQuantityInputBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Android 13 and later use the typed getParcelable overload; older versions cast the
            // result, so a wrong type gives null and the block below is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_QUANTITY_ITEM, R02QuantityItem::class.java)
            } else {
                it.getParcelable<Parcelable>(EXTRA_QUANTITY_ITEM) as? R02QuantityItem
            }
        }?.let {
            quantityItem = it
            typeId = quantityItem.itemId
            binding.titleTextView.text = String.format("%s Meter", quantityItem.rangeName)
            // A width of 0.0 shows an empty field instead of "0.0".
            val widthName = if (quantityItem.width == 0.0) "" else quantityItem.width.toString()
            binding.widthEditText.run {
                requestFocus()
                this.setText(widthName)
            }
        }

        // This block reads quantityItem, so it relies on the block above having found the item.
        arguments?.run {
            procedure = getInt(EXTRA_WORK_PROCEDURE)
            // Procedures 8 and 34 show the thickness input; any other value, including the default
            // 7, shows the guard rail radio group instead.
            if (procedure == 8 || procedure == 34) {
                binding.thicknessLayout.visibility = View.VISIBLE
                binding.regradingRadioGroup.visibility = View.GONE
                val thicknessName =
                    if (quantityItem.thickness == 0.0) "" else quantityItem.thickness.toString()
                binding.thicknessEditText.setText(thicknessName)
            } else {
                binding.thicknessLayout.visibility = View.GONE
                binding.regradingRadioGroup.visibility = View.VISIBLE
                // A guardRail of 0 checks the yes radio; any other value checks the no radio.
                binding.regradingRadioGroup.check(if (quantityItem.guardRail == 0) R.id.yesGuardRailRadio else R.id.noGuardRailRadio)
            }
        }

        // textChanges emits the current text when subscribed, so applyValidation also runs once
        // here and sets the starting state of the save button.
        compositeDisposable.add(
            binding.widthEditText.textChanges().subscribe { applyValidation() }
        )
        compositeDisposable.add(
            binding.thicknessEditText.textChanges().subscribe { applyValidation() }
        )

        compositeDisposable.add(
            binding.closeButton.clicks().subscribe {
                dismiss()
            }
        )

        compositeDisposable.add(
            binding.saveButton.clicks().subscribe {
                dismiss()
                val inputText = binding.widthEditText.text.toString()
                // Procedure 7 reports the guard rail choice, every other one the thickness.
                val buttonId: Any =
                    if (procedure != 7) binding.thicknessEditText.text.toString() else binding.regradingRadioGroup.checkedRadioButtonId
                // buttonId is either the thickness text or an Int radio id, which is why the
                // listener takes Any.
                buttonAction?.onSaveClicked(inputText, buttonId)
            }
        )
    }

    private fun applyValidation() {
        val widthInput = binding.widthEditText.text.toString()
        val thicknessInput = binding.thicknessEditText.text.toString()
        // Width must be a decimal with at most two places in the range (0, 10]: "2.5" passes,
        // while "0" and "10.01" fail.
        val widthState =
            widthInput.isNotEmpty() && widthInput.isValidDecimal() && widthInput.toDouble() > 0 && widthInput.toDouble() <= 10.0
        binding.widthLayout.error =
            if (widthState) null else getString(R.string.width_input_validation)
        // Thickness is checked only when procedure is not 7 and must lie between 50 and 250
        // inclusive, so "49.99" fails and "250" passes; for procedure 7 it counts as valid.
        val thicknessState =
            if (procedure != 7) {
                val state =
                    thicknessInput.isNotEmpty() && thicknessInput.isValidDecimal() && thicknessInput.toDouble() >= 50 && thicknessInput.toDouble() <= 250
                binding.thicknessLayout.error =
                    if (state) null else getString(R.string.thickness_input_validation)
                state
            } else true

        val state = widthState && thicknessState
        binding.saveButton.run {
            isEnabled = state
            // An enabled save button uses button_purple and a disabled one uses purple.
            backgroundTintList = if (isEnabled) ContextCompat.getColorStateList(
                requireContext(),
                R.color.button_purple
            ) else ContextCompat.getColorStateList(
                requireContext(),
                R.color.purple
            )
        }
    }

    // Up to 13 integer digits, optionally followed by one or two decimals.
    private fun String.isValidDecimal(): Boolean {
        // matches needs the whole string to fit, so "1.234" and "1a" fail; an empty string also
        // matches, which is why the callers check isNotEmpty first.
        val regex = Regex("\\d{0,13}(\\.\\d{1,2})?$")

        return regex.matches(this)
    }

    /**
     * thicknessOrGrading carries either the thickness text or the checked radio button id,
     * depending on procedure.
     */
    interface InputListener {
        fun onSaveClicked(inputWidth: String, thicknessOrGrading: Any)
    }
}
