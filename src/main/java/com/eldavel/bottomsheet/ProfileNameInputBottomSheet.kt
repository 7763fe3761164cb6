/*
 * A bottom sheet for editing a first and last name, prefilled from arguments that newInstance
 * stores. Each edit in either field re-runs applyValidation, which enables and tints the edit
 * button only while both fields hold text. A click on the edit button dismisses the sheet and
 * passes both current texts to buttonAction, which the host must assign beforehand. Every view
 * subscription goes into one CompositeDisposable that is disposed in onDestroy.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.NameDialogInputLayoutBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProfileNameInputBottomSheet :
    BaseBottomSheetDialogFragment<NameDialogInputLayoutBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> NameDialogInputLayoutBinding
        get() = NameDialogInputLayoutBinding::inflate

    private val compositeDisposable = CompositeDisposable()
    /**
     * Must be assigned before the edit button is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonAction: (firstName: String, lastName: String) -> Unit

    private fun applyValidation() {
        val firstNameTxt = binding.firstNameEditText.text.toString()
        val lastNameTxt = binding.lastNameEditText.text.toString()
        // Only emptiness is checked, so a single space in each field is enough to enable the
        // button.
        binding.editButton.isEnabled = firstNameTxt.isNotEmpty() && lastNameTxt.isNotEmpty()
        binding.editButton.backgroundTintList = if (binding.editButton.isEnabled) ContextCompat.getColorStateList(
            requireContext(),
            R.color.colorGreenAccent
        )
        else ContextCompat.getColorStateList(requireContext(), R.color.importantHint)
    }

    /**
     * Disposing here ends all five view subscriptions at once.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            val firstName = args.getString(EXTRA_FIRST_NAME)
            val lastName = args.getString(EXTRA_LAST_NAME)

            binding.firstNameEditText.setText(firstName)
            binding.lastNameEditText.setText(lastName)
        }

        // RxBinding's textChanges emits the current text on subscribe, so validation runs once
        // right away and covers the prefilled values.
        compositeDisposable.add(
            binding.firstNameEditText.textChanges().subscribe {
                applyValidation()
            }
        )

        compositeDisposable.add(
            binding.lastNameEditText.textChanges().subscribe {
                applyValidation()
            }
        )

        compositeDisposable.add(
            binding.closeButton.clicks().subscribe {
                dismiss()
            }
        )

        compositeDisposable.add(
            binding.cancelButton.clicks().subscribe {
                dismiss()
            }
        )

        compositeDisposable.add(
            binding.editButton.clicks().subscribe {
                dismiss()
                // Texts are read at click time, straight from the fields.
                val firstNameTxt = binding.firstNameEditText.text.toString()
                val lastNameTxt = binding.lastNameEditText.text.toString()
                buttonAction.invoke(firstNameTxt, lastNameTxt)
            }
        )
    }

    companion object {

        private const val EXTRA_FIRST_NAME = "extra-first-name"
        private const val EXTRA_LAST_NAME = "extra-last-name"

        /**
         * Either name may be null; setText(null) leaves that field empty, so the button starts
         * disabled.
         */
        fun newInstance(firstName: String?, lastName: String?): ProfileNameInputBottomSheet {
            val profileNameInputBottomSheet = ProfileNameInputBottomSheet()
            val args = Bundle()
            args.putString(EXTRA_FIRST_NAME, firstName)
            args.putString(EXTRA_LAST_NAME, lastName)
            profileNameInputBottomSheet.arguments = args
            return profileNameInputBottomSheet
        }
    }
}
