/*
 * Shows one expert's details in a bottom sheet and passes the chosen action back to the caller.
 * newInstance packs the expert, an optional company name and two permission flags into the
 * fragment arguments, and onViewCreated reads them back to fill the rows and to enable or grey out
 * the edit and terminate buttons. Button clicks are observed through RxBinding and held in a
 * CompositeDisposable until onDestroy. The caller must assign buttonAction before either action
 * button can be tapped, because both handlers call it after dismissing.
 */
package com.eldavel.bottomsheet

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.DialogExpertDetailBinding
import com.eldavel.entity.Expert
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date

class ExpertDetailBottomSheet : BaseBottomSheetDialogFragment<DialogExpertDetailBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogExpertDetailBinding
        get() = { inflater, parent, attachToParent -> DialogExpertDetailBinding.inflate(inflater, parent, attachToParent) }

    /**
     * Assigned in onViewCreated only when the arguments hold an Expert; the edit and cancel
     * handlers pass it to buttonAction.
     */
    private lateinit var expert: Expert
    /**
     * Holds every click subscription made in onViewCreated; they are released only when onDestroy
     * calls dispose.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first read while
     * filling the phone row.
     */
    private val prefix by lazy {
        requireContext().getString(R.string.phone_number_prefix)
    }

    /**
     * Callback set by the caller: code 0 comes from the cancel (terminate) button and code 1 from
     * the edit button, each with the shown expert. It is lateinit, so a click before it is
     * assigned throws.
     */
    lateinit var buttonAction: (Int, Expert) -> Unit

    companion object {
        /**
         * The values go into arguments so they survive fragment recreation; these keys must match
         * the ones read in onViewCreated.
         */
        fun newInstance(
            expert: Expert,
            companyName: String?,
            canEditUser: Boolean,
            canTerminateUser: Boolean
        ): ExpertDetailBottomSheet {
            val fragment = ExpertDetailBottomSheet()

            val bundle = Bundle()
            bundle.putParcelable("extra-expert", expert)
            bundle.putString("extra-company-name", companyName)
            bundle.putBoolean("extra-can-edit-user", canEditUser)
            bundle.putBoolean("extra-can-terminate-user", canTerminateUser)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()

        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // API 33 added the typed getParcelable, and older versions use the untyped one. The
            // safe cast below turns a value of another type into null, which skips filling all the
            // expert rows.
            val expertParcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("extra-expert", Expert::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("extra-expert")
            }
            val expert = expertParcelable as? Expert

            expert?.let {
                this.expert = it
                binding.nameItem.subTitle = ("${it.firstName} ${it.lastName}")

                binding.roleItem.apply {
                    subTitle = (it.roleName.ifEmpty {
                        requireContext().getString(R.string.no_data_hyphen)
                    })
                    // The colour is picked by comparing the shown text with the placeholder, so a
                    // role whose text equals the placeholder is also greyed.
                    subtitleColor = if (subTitle == requireContext().getString(R.string.no_data_hyphen)) {
                        ContextCompat.getColor(requireContext(), R.color.grey_stroke)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.black)
                    }
                }

                binding.emailItem.apply {
                    subTitle = (it.email.ifEmpty {
                        requireContext().getString(R.string.no_data_hyphen)
                    })
                    subtitleColor = if (subTitle == requireContext().getString(R.string.no_data_hyphen)) {
                        ContextCompat.getColor(requireContext(), R.color.grey_stroke)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.black)
                    }
                }

                binding.phoneItem.apply {
                    // A null or empty number shows the placeholder; otherwise the prefix is put in
                    // front, so with a prefix of "+44" the number "7700900" shows as "+447700900".
                    subTitle = (
                        if (!it.phoneNumber.isNullOrEmpty()) prefix + it.phoneNumber else requireContext().getString(
                            R.string.no_data_hyphen
                        )
                    )
                    subtitleColor = if (subTitle == requireContext().getString(R.string.no_data_hyphen)) {
                        ContextCompat.getColor(requireContext(), R.color.grey_stroke)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.black)
                    }
                }

                binding.loginItem.apply {
                    // A lastLogin of 0 means never logged in; any other value is read as epoch
                    // milliseconds and formatted by Util.formattedDate. The colour below checks
                    // the number, not the text.
                    subTitle = (
                        if (it.lastLogin == 0L) requireContext().getString(R.string.never) else Util.formattedDate(
                            Date(it.lastLogin)
                        )
                    )
                    subtitleColor = if (it.lastLogin == 0L) {
                        ContextCompat.getColor(requireContext(), R.color.grey_stroke)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.black)
                    }
                }
            }
        }

        arguments?.let {
            // getBoolean returns false when the key is missing, which leaves the button disabled
            // and grey.
            val canEditUser = it.getBoolean("extra-can-edit-user")

            binding.editButton.apply {
                isEnabled = canEditUser
                backgroundTintList =
                    if (canEditUser) ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.black
                    ) else ContextCompat.getColorStateList(requireContext(), R.color.grey)
            }
        }

        arguments?.let {
            val canTerminateUser = it.getBoolean("extra-can-terminate-user")

            binding.cancelButton.apply {
                isEnabled = canTerminateUser
                // When enabled, the button has a pink background with grey_stroke text; when
                // disabled, it has a grey background with pink text.
                backgroundTintList =
                    if (canTerminateUser) ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.flamingo_pink
                    ) else ContextCompat.getColorStateList(requireContext(), R.color.grey)
                strokeColor =
                    if (canTerminateUser) ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.grey_stroke
                    ) else ContextCompat.getColorStateList(requireContext(), R.color.grey)
                setTextColor(
                    if (canTerminateUser) ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.grey_stroke
                    ) else ContextCompat.getColorStateList(requireContext(), R.color.flamingo_pink))
            }
        }

        arguments?.let {
            val companyName = it.getString("extra-company-name")

            companyName?.let {
                // With no company name, the row keeps whatever subtitle the layout gives it.
                binding.companyItem.subTitle = (it)
            }
        }

        compositeDisposable.add(binding.closeButton.clicks().subscribe {
            dismiss()
        })

        // Dismisses first and then reports code 0, so the caller acts after the sheet has started
        // closing.
        compositeDisposable.add(binding.cancelButton.clicks().subscribe {
            dismiss()

            buttonAction.invoke(0, expert)
        })

        compositeDisposable.add(binding.editButton.clicks().subscribe {
            dismiss()

            buttonAction.invoke(1, expert)
        })
    }
}
