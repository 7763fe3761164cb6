/*
 * Shows a bottom sheet that asks the user to confirm a delete, and runs the caller's action only
 * if they press delete. newInstance stores the message and an HTML flag in the fragment arguments.
 * onViewCreated reads them back into the message view, then subscribes to the close, cancel and
 * delete buttons. The subscriptions sit in a CompositeDisposable that onDestroy disposes. The
 * caller must set buttonAction after newInstance for delete to do anything beyond dismissing.
 */
package com.eldavel.bottomsheet

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetDeleteConfirmationBinding

class DeleteConfirmationBottomSheet : BaseBottomSheetDialogFragment<BottomSheetDeleteConfirmationBinding>() {
    companion object {
        /**
         * Both values go into arguments, which Android restores when it recreates the fragment.
         */
        fun newInstance(message: String, htmlContent: Boolean) = DeleteConfirmationBottomSheet().apply {
            arguments = Bundle().apply {
                putString("extra-message", message)
                putBoolean("extra-html-content", htmlContent)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDeleteConfirmationBinding =
        BottomSheetDeleteConfirmationBinding::inflate

    /**
     * Run by the delete button. It is not in the arguments, so a sheet recreated without it only
     * dismisses.
     */
    lateinit var buttonAction: () -> Unit

    /**
     * Holds the button subscriptions made in onViewCreated until onDestroy disposes them.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // If no message was stored, the text view keeps whatever text the layout gives it.
            it.getString("extra-message")?.let { message ->
                binding.messageTextView.text = if (arguments?.getBoolean("extra-html-content") == true) {
                    // The flags overload of Html.fromHtml exists from API 24 (N); older devices go
                    // through HtmlCompat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                } else {
                    message
                }
            }
        }

        compositeDisposable.add(binding.closeButton.clicks().subscribe { dismiss() })

        compositeDisposable.add(binding.cancelButton.clicks().subscribe { dismiss() })

        compositeDisposable.add(binding.deleteButton.clicks().subscribe {
            // The sheet closes before the action runs, and an unset action is skipped instead of
            // throwing.
            dismiss()
            if (::buttonAction.isInitialized) buttonAction.invoke()
        })
    }

}
