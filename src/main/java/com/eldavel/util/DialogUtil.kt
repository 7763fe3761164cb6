/*
 * Builds and shows the app's alert dialogs, bottom sheets and toasts, wiring each button to
 * lambdas the caller passes in. Simple alerts go through commonAlertDialog, and the privacy and
 * terms prompts reuse it with a single button. The MaterialDialog prompts inflate a binding
 * layout, install it as the custom view, call show(), clear the library's inset padding, and then
 * style the buttons. The bottom sheets are made with newInstance, given a listener that forwards
 * cancel and yes to the lambdas, and shown under a fixed tag.
 */
@file:JvmName("DialogUtil")

package com.eldavel.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.eldavel.R
import com.eldavel.bottomsheet.ChangeContractorBottomSheet
import com.eldavel.bottomsheet.ConfirmationBottomSheet
import com.eldavel.databinding.DialogDeleteConfirmationBinding
import com.eldavel.databinding.DialogLayout3Binding
import com.eldavel.entity.ButtonAttribute
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

/**
 * Keeps no state, so every call builds a new dialog, sheet or toast, and two calls in a row put
 * two of them on screen.
 */
object DialogUtil {

/**
 * Returns nothing, so a caller cannot hold or dismiss the dialog. The positive button dismisses
 * the dialog and then runs onPositiveClicked, while the negative button, when shown, only
 * dismisses it.
 */
fun commonAlertDialog(
    context: Context,
    title: String,
    message: String,
    isHtml: Boolean = false,
    darkTheme: Boolean = true,
    isShowNegativeBtn: Boolean = true,
    negativeButtonText: Int = R.string.prompt_dialog_no,
    positiveButtonText: Int = R.string.prompt_dialog_yes,
    onPositiveClicked: () -> Unit
) {
    // When darkTheme is true the dialog uses Theme_App_CommonAlertDialog, and when it is false it
    // uses the V2 style.
    val styleId = if (darkTheme) R.style.Theme_App_CommonAlertDialog
    else R.style.Theme_App_CommonAlertDialogV2
    // With isHtml set, a message such as "<b>Hi</b>" shows a bold Hi, and without it the tags are
    // shown as literal text.
    val messageHtml: CharSequence = if (isHtml) {
        // On API 24 and later the framework's two-argument Html.fromHtml is used. Older devices go
        // through HtmlCompat with the same legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        else HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else message

    val builder = MaterialAlertDialogBuilder(context, styleId)
        .setTitle(title)
        .setMessage(messageHtml)
        .setPositiveButton(positiveButtonText) { dialog, _ ->
            dialog.dismiss()
            // The callback runs only after dismiss, so the dialog is already closed even if the
            // callback opens another prompt or throws.
            onPositiveClicked()
        }

    // When this is false only the positive button is added, which is how the privacy and terms
    // dialogs get a single okay button.
    if (isShowNegativeBtn) {
        builder.setNegativeButton(negativeButtonText) { dialog, _ ->
            dialog.dismiss()
        }
    }

    builder.show()
}

/**
 * The privacy policy text in a dialog with a single okay button.
 */
fun privacyPolicyDialog(context: Context) =
    commonAlertDialog(
        context, context.getString(R.string.privacy_policy_label),
        context.getString(R.string.privacy_policy_message), isShowNegativeBtn = false,
        positiveButtonText = R.string.label_button_okay
    ) {}

/**
 * Passes the nullable contractor and phone on to newInstance unchanged. Both actions default to
 * doing nothing, so a caller that supplies neither gets a sheet whose buttons only trigger the
 * listener.
 */
fun showChangeContractorDialog(
    fragmentManager: FragmentManager,
    contractor: String?,
    phone: String?,
    message: String,
    noAction: () -> Unit = {},
    yesAction: () -> Unit = {}
) {

    val bottomSheet = ChangeContractorBottomSheet.newInstance(contractor, phone, message)
    bottomSheet.setActionListener(object : ChangeContractorBottomSheet.ChangeContractorListener {
        override fun onCancelButtonClicked() {
            noAction()
        }

        override fun onYesButtonClicked() {
            yesAction()
        }
    })
    // Nothing here looks for a sheet already shown under this tag, so calling this twice adds two
    // sheets.
    bottomSheet.show(fragmentManager, "change-contractor-bottom-sheet")
}


/**
 * With the defaults, only the okay button shows and no image is requested, because imageRes is 0
 * and hasImage is false.
 */
fun showConfirmationBottomSheet(
    fragmentManager: FragmentManager,
    title: String,
    message: String,
    hasImage: Boolean = false,
    noButton: ButtonAttribute = ButtonAttribute(
        R.string.label_button_cancel, R.color.black, R.color.white
    ),
    yesButton: ButtonAttribute = ButtonAttribute(
        R.string.label_button_okay, R.color.white, R.color.color_006400
    ),
    isNoButtonVisible: Boolean = false,
    imageRes: Int = 0,
    noAction: () -> Unit = {},
    yesAction: () -> Unit = {}
) {
    // Arguments are positional, so their order must match newInstance. By default
    // isNoButtonVisible is false, so only the yes button shows unless the caller turns the cancel
    // button on (newInstance takes the opposite, isSingleButton).
    val bottomSheet = ConfirmationBottomSheet.newInstance(
        title,
        message,
        noButton,
        yesButton,
        !isNoButtonVisible,
        hasImage,
        imageRes
    )
    // The cancel callback maps to noAction and the yes callback maps to yesAction, and neither
    // lambda receives any data.
    bottomSheet.setActionListener(object : ConfirmationBottomSheet.ConfirmationBottomSheetListener {
        override fun onCancelButtonClicked() {
            noAction()
        }

        override fun onYesButtonClicked() {
            yesAction()
        }
    })
    bottomSheet.show(fragmentManager, "confirmation-dialog")
}

/**
 * Draws the two buttons from the DialogLayout3 layout and sets their text, colour and shape here.
 * Each button dismisses the dialog and then runs its action.
 */
fun showConfirmationDialog(
    context: Context,
    message: String,
    yesButtonText: Int = R.string.label_button_okay,
    noButtonText: Int = R.string.label_button_cancel,
    yesButtonTextColor: Int = R.color.theme_primary,
    noButtonTextColor: Int = R.color.color_006400,
    cancelable: Boolean = true,
    isHtmlMessage: Boolean = false,
    isShowImage: Boolean = false,
    imageHeaderRes: Int = R.drawable.ic_info_dialog,
    noAction: () -> Unit = {},
    yesAction: () -> Unit = {}
) {
    // Inflates the layout with no parent, and customView then attaches it to the dialog.
    val dialogBinding = DialogLayout3Binding.inflate(LayoutInflater.from((context)))
    // cancelable sets both outside-touch and back-press dismissal, so passing false leaves the two
    // buttons as the only way to close the dialog. show() runs inside apply, so dialog.view is
    // filled in by the next step.
    val dialog = MaterialDialog(context).apply {
        cancelOnTouchOutside(cancelable)
        cancelable(cancelable)
        cornerRadius(null, R.dimen.commonDialogCornerRadius)
        customView(null, dialogBinding.root, true)
        show()
    }

    // Zeroes the library's inset layout padding so the custom layout reaches the edges of the
    // dialog.
    dialog.view
        .findViewById<View>(R.id.materialDialogWindowInsetsLayout)
        .setPadding(0, 0, 0, 0)

    // corner family 0 is the rounded one
    val topCornerDrawable = ShapeAppearanceModel.builder()
        .setTopLeftCorner(
            0, context
                .resources
                .getDimension(R.dimen.commonDialogCornerRadius)
        )
        .setTopRightCorner(
            0, context
                .resources
                .getDimension(R.dimen.commonDialogCornerRadius)
        )
        .build()

    // Rounds only the top-right corner, at the same radius. The other corners keep the builder's
    // default.
    val bottomCornerDrawable = ShapeAppearanceModel.builder()
        .setTopRightCorner(
            0, context
                .resources
                .getDimension(R.dimen.commonDialogCornerRadius)
        )
        .build()

    // Both shapes are tinted white. This one, with both top corners rounded, becomes the no
    // button's background.
    val topCorner = MaterialShapeDrawable(topCornerDrawable).apply {
        setTint(ContextCompat.getColor(context, R.color.white))
    }
    val bottomCorner = MaterialShapeDrawable(bottomCornerDrawable).apply {
        setTint(ContextCompat.getColor(context, R.color.white))
    }

    dialogBinding.apply {
        // The image resource is set even when the header is hidden by isShowImage being false.
        headerImageView.isVisible = isShowImage
        headerImageView.setImageResource(imageHeaderRes)
        noButton.setText(noButtonText)
        yesButton.setText(yesButtonText)
        noButton.setTextColor(ContextCompat.getColor(context, noButtonTextColor))
        yesButton.setTextColor(ContextCompat.getColor(context, yesButtonTextColor))
        noButton.background = topCorner
        yesButton.background = bottomCorner
        // Parses HTML the same way as commonAlertDialog, but only when isHtmlMessage is set.
        messageDialog.text = if (isHtmlMessage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            else HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else message
        // Each button dismisses the dialog before its action runs.
        noButton.setOnClickListener {
            dialog.dismiss()
            noAction()
        }
        yesButton.setOnClickListener {
            dialog.dismiss()
            yesAction()
        }
    }
}

/**
 * Follows the same MaterialDialog setup as showConfirmationDialog but uses the delete layout. Here
 * the title is always shown and the message is always plain text.
 */
fun showDeleteConfirmationDialog(
    context: Context,
    title: String,
    message: String,
    yesButtonText: Int = R.string.label_button_okay,
    noButtonText: Int = R.string.label_button_cancel,
    yesButtonTextColor: Int = R.color.white,
    noButtonTextColor: Int = R.color.black,
    yesButtonBackgroundColorTint: Int = R.color.theme_primary,
    noButtonBackgroundColorTint: Int = R.color.white,
    yesButtonColorStrokeTint: Int = R.color.theme_primary,
    noButtonColorStrokeTint: Int = R.color.black,
    cancelable: Boolean = true,
    imageHeaderRes: Int = R.drawable.ic_remove_pin,
    isButtonHidden: Boolean = false,
    noAction: () -> Unit = {},
    yesAction: () -> Unit = {}
) {
    val dialogBinding = DialogDeleteConfirmationBinding.inflate(LayoutInflater.from((context)))
    val dialog = MaterialDialog(context).apply {
        cancelOnTouchOutside(cancelable)
        cancelable(cancelable)
        cornerRadius(null, R.dimen.commonDialogCornerRadius)
        customView(null, dialogBinding.root, true)
        show()
    }

    dialog.view
        .findViewById<View>(R.id.materialDialogWindowInsetsLayout)
        .setPadding(0, 0, 0, 0)

    dialogBinding.apply {
        // An imageHeaderRes of 0 hides the header image.
        dcHeaderImageView.isVisible = imageHeaderRes != 0
        dcHeaderImageView.setImageResource(imageHeaderRes)

        // isButtonHidden hides only the no button and the divider, and the yes button stays
        // visible. With isButtonHidden true you get a single yes button and a centred message.
        dcNoButton.isVisible = !isButtonHidden
        dcNoButton.setText(noButtonText)
        dcNoButton.setTextColor(ContextCompat.getColor(context, noButtonTextColor))
        // The tints and strokes are read as colour state list resources, so each argument must be
        // a colour resource id.
        dcNoButton.backgroundTintList =
            ContextCompat.getColorStateList(context, noButtonBackgroundColorTint)
        dcNoButton.strokeColor = ContextCompat.getColorStateList(context, noButtonColorStrokeTint)
        dcNoButton.setOnClickListener {
            dialog.dismiss()
            noAction()
        }

        dcYesButton.setText(yesButtonText)
        dcYesButton.setTextColor(ContextCompat.getColor(context, yesButtonTextColor))
        dcYesButton.backgroundTintList =
            ContextCompat.getColorStateList(context, yesButtonBackgroundColorTint)
        dcYesButton.strokeColor = ContextCompat.getColorStateList(context, yesButtonColorStrokeTint)
        dcYesButton.setOnClickListener {
            dialog.dismiss()
            yesAction()
        }

        buttonDivider.isVisible = !isButtonHidden

        // The message is not parsed as HTML here, so any tags appear as literal text.
        dcMessageDialog.text = message
        dcMessageDialog.gravity = if (isButtonHidden) Gravity.CENTER else Gravity.START

        dcTitleDialog.isVisible = true
        dcTitleDialog.text = title
    }
}

/**
 * The yes button opens this app's details settings screen, built from "package:" plus the
 * context's packageName.
 */
fun showRequestPermissionDialog(
    context: Context, fragmentManager: FragmentManager, message: String
) {
    // The title is a fixed string. message is used directly as the message text.
    showConfirmationBottomSheet(
        fragmentManager,
        context.getString(com.eldavel.R.string.label_perm_request_handle_dns_calls),
        message,
        yesAction = {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.packageName)
            ).apply {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                addCategory(Intent.CATEGORY_DEFAULT)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        },
        yesButton = ButtonAttribute(
            com.eldavel.R.string.label_show_image_settings, R.color.white, R.color.black
        ),
        noButton = ButtonAttribute(
            com.eldavel.R.string.label_not_now, R.color.black, R.color.white, true,
            R.color.black
        )
    )
}

/**
 * Shows a MaterialDialog with a message and only a positive button, which opens the system date
 * settings.
 */
fun showTimeSettingDialog(context: Context) {
    MaterialDialog(context).apply {
        message(R.string.warning_change_date_error)
        positiveButton(R.string.update_date_and_time) {
            val intent = Intent(Settings.ACTION_DATE_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // The new-task flag is set here too, so any Context can launch the settings
                // screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
        show()
    }
}

/**
 * The terms and conditions text in a dialog with a single okay button.
 */
fun tncDialog(context: Context) =
    commonAlertDialog(
        context, context.getString(R.string.tnc_label),
        context.getString(R.string.tnc_message), isShowNegativeBtn = false,
        positiveButtonText = R.string.label_button_okay
    ) {}

/**
 * Each call makes a new short toast with no dedupe, so fast repeated calls queue toasts one after
 * another.
 */
fun showToastMessage(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
}
