/*
 * Shows a confirmation dialog as a bottom sheet, with a title, a plain or HTML subtitle, up to two
 * styled buttons and an optional header image. newInstance packs every setting into the fragment
 * arguments. onViewCreated reads them back, styles the views and wires the clicks. The yes and
 * cancel buttons dismiss the sheet first and then notify the listener set through
 * setActionListener. The close button only dismisses.
 */
package com.eldavel.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetConfirmationBinding
import com.eldavel.entity.ButtonAttribute

class ConfirmationBottomSheet : BaseBottomSheetDialogFragment<BottomSheetConfirmationBinding>() {

  interface ConfirmationBottomSheetListener {

    fun onYesButtonClicked()

    fun onCancelButtonClicked()
  }

  /**
   * This is a plain field rather than an argument, so it is set through setActionListener and
   * stays null until then. Clicks made while it is null only dismiss the sheet.
   */
  private var actionListener: ConfirmationBottomSheetListener? = null

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetConfirmationBinding =
    BottomSheetConfirmationBinding::inflate

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // If there are no arguments, none of the views are configured from data, but the click
    // handlers below are still attached.
    arguments?.let { bundle ->
      val title = bundle.getString(EXTRA_TITLE)
      binding.titleTextView.text = title
      val isHtmlSubTitle = bundle.getBoolean(EXTRA_IS_HTML_SUBTITLE, false)
      // The subtitle is required, because a missing value makes this cast throw. newInstance
      // always stores a non-null string.
      val subTitleString = bundle.getString(EXTRA_SUB_TITLE) as String
      val subTitle =
        if (isHtmlSubTitle) {
          // Both branches parse in legacy mode, so the same HTML renders alike on old and new API
          // levels.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(subTitleString, Html.FROM_HTML_MODE_LEGACY)
          } else {
            HtmlCompat.fromHtml(subTitleString, HtmlCompat.FROM_HTML_MODE_LEGACY)
          }
        } else {
          subTitleString
        }
      binding.subTitleTextView.text = subTitle

      // API 33 adds a type-safe getParcelable overload. Older levels use the deprecated form with
      // a safe cast, so a value of the wrong type gives null and leaves the button's layout
      // styling untouched.
      val yesButton = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(EXTRA_BUTTON_YES, ButtonAttribute::class.java)
      } else {
        @Suppress("DEPRECATION")
        bundle.getParcelable<Parcelable>(EXTRA_BUTTON_YES) as? ButtonAttribute
      }

      if (yesButton != null) {
        binding.yesButton.run {
          setText(yesButton.text)
          setTextColor(ContextCompat.getColor(requireContext(), yesButton.textColor))
          // A border color must be present whenever hasBorder is true, otherwise the !! throws.
          // When hasBorder is false, the stroke keeps its layout value.
          if (yesButton.hasBorder) {
            strokeColor = ContextCompat.getColorStateList(requireContext(), yesButton.borderColor!!)
          }
          // textColor, borderColor and buttonColor are color resource IDs, which are resolved
          // against the current context here.
          setBackgroundColor(ContextCompat.getColor(requireContext(), yesButton.buttonColor))
        }
      }

      val noButton = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(EXTRA_BUTTON_NO, ButtonAttribute::class.java)
      } else {
        @Suppress("DEPRECATION")
        bundle.getParcelable<Parcelable>(EXTRA_BUTTON_NO) as? ButtonAttribute
      }

      if (noButton != null) {
        binding.cancelButton.run {
          setText(noButton.text)
          setTextColor(ContextCompat.getColor(requireContext(), noButton.textColor))
          if (noButton.hasBorder) {
            strokeColor = ContextCompat.getColorStateList(requireContext(), noButton.borderColor!!)
          }
          setBackgroundColor(ContextCompat.getColor(requireContext(), noButton.buttonColor))
        }
      }

      // A missing flag reads as false, so both buttons and the divider between them stay visible
      // by default.
      val isSingleButton = bundle.getBoolean(EXTRA_IS_SINGLE_BUTTON)
      binding.cancelButton.isVisible = !isSingleButton
      binding.centerDivider.isVisible = !isSingleButton

      // A value of 0 is taken to mean "no image", which is also what getInt returns when the key
      // is absent. In that case the header is hidden and no drawable is loaded.
      val image = bundle.getInt(EXTRA_IMAGE)
      binding.imageHeader.run {
        isVisible = image != 0
        if (image != 0) {
          setImageDrawable(ContextCompat.getDrawable(requireContext(), image))
        }
      }
    }
    // Dismissing first means the sheet is already closing when the callback runs, so the listener
    // does not need to close it.
    binding.yesButton.setOnClickListener {
      this.dismiss()
      actionListener?.onYesButtonClicked()
    }

    binding.cancelButton.setOnClickListener {
      this.dismiss()
      actionListener?.onCancelButtonClicked()
    }

    // The close button does not report to the listener, unlike the yes and cancel buttons.
    binding.closeButton.setOnClickListener {
      this@ConfirmationBottomSheet.dismiss()
    }
  }

  fun setActionListener(listener: ConfirmationBottomSheetListener?) {
    actionListener = listener
  }

  companion object {

    private const val EXTRA_TITLE = "extra-title"
    private const val EXTRA_SUB_TITLE = "extra-sub-title"
    private const val EXTRA_BUTTON_YES = "extra-yes-button"
    private const val EXTRA_BUTTON_NO = "extra-no-button"
    private const val EXTRA_IS_SINGLE_BUTTON = "extra-single-button"
    private const val EXTRA_IS_HTML_SUBTITLE = "extra-is-html-text"
    private const val EXTRA_IMAGE = "extra-header-image"

    /**
     * Both ButtonAttribute values are stored even when isSingleButton is true. In that case the
     * cancel button is styled but hidden.
     */
    fun newInstance(
      title: String,
      subTitle: String,
      noButton: ButtonAttribute,
      yesButton: ButtonAttribute,
      isSingleButton: Boolean,
      isHtmlSubTitle: Boolean,
      image: Int
    ): ConfirmationBottomSheet {

      return ConfirmationBottomSheet().apply {
        arguments = Bundle().apply {
          putString(EXTRA_TITLE, title)
          putString(EXTRA_SUB_TITLE, subTitle)
          putParcelable(EXTRA_BUTTON_YES, yesButton)
          putParcelable(EXTRA_BUTTON_NO, noButton)
          putBoolean(EXTRA_IS_SINGLE_BUTTON, isSingleButton)
          putBoolean(EXTRA_IS_HTML_SUBTITLE, isHtmlSubTitle)
          putInt(EXTRA_IMAGE, image)
        }
      }
    }
  }
}
