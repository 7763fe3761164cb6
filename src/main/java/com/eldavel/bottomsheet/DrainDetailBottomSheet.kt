/*
 * Shows a bottom sheet where the user enters drain dimensions in millimetres and passes the result
 * back through a callback. The fragment inflates a binding whose compose container hosts
 * BottomSheetContent, which stacks a header, the input fields and a save footer. ContentReview
 * checks each edit and reports validity plus two derived strings upward. BottomSheetContent keeps
 * them in remembered state, enables the save button from them, and on save hands both strings to
 * onSaveClicked. A title equal to "half-round", ignoring case, switches the form to a single
 * diameter field.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetDrainDetailBinding

/**
 * Bottom sheet fragment whose view binding only supplies the compose container; all visible
 * content is built in Compose.
 */
class DrainDetailBottomSheet : BaseBottomSheetDialogFragment<BottomSheetDrainDetailBinding>() {

    companion object {
        /**
         * Stores the title in the fragment arguments under "arg-title", where onViewCreated reads
         * it back, so the title survives the system recreating the fragment.
         */
        fun newInstance(title: String): DrainDetailBottomSheet {
            val fragment = DrainDetailBottomSheet()
            val args = Bundle()
            args.putString("arg-title", title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Used by the base class to inflate BottomSheetDrainDetailBinding; the three parameters are
     * passed straight to the generated inflate method.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDrainDetailBinding =
        { inflater, container, attachToParent ->
            BottomSheetDrainDetailBinding.inflate(inflater, container, attachToParent)
        }

    /**
     * Receives the data string and the display string on save; when left null, saving only
     * dismisses the sheet.
     */
    var onSaveClicked: ((String, String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives null, which the composables treat as a non-half-round title and
        // show as empty header text.
        val title = arguments?.getString("arg-title")

        binding.composeContainer.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view lifecycle rather than window attachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BottomSheetContent(title)
            }
        }
    }

    @Composable
    fun BottomSheetContent(title: String?) {
        // State for the footer: the button starts disabled and both strings start empty until the
        // first edit reports back.
        val enableButton = remember { mutableStateOf(false) }
        val validInput = remember { mutableStateOf("") }
        val textToDisplay = remember { mutableStateOf("") }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderReview(title)
            // Every edit in either field reports a validity flag for each dimension plus the two
            // derived strings. The button is enabled only when both flags are true, and half-round
            // forms always pass true for the second.
            ContentReview(title) { isValidLength, isValidWidth, data, display ->
                enableButton.value = isValidLength && isValidWidth
                validInput.value = data
                textToDisplay.value = display
            }

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = colorResource(R.color.dark_panel_divider)
            )

            // Reads the stored strings at click time, so the callback gets what the fields held
            // after the last accepted edit.
            FooterReview(enableButton = enableButton.value) {
                onSaveClicked?.invoke(validInput.value, textToDisplay.value)
                dismissNow()
            }
        }
    }

    @Composable
    fun ContentReview(title: String?, onTextChanged: (Boolean, Boolean, String, String) -> Unit) {
        // Upper bound in millimetres for both fields, inclusive; 0 is also accepted.
        val maxAllowedValue = 2000F

        // Raw text and validity for each field. Validity stays false until a valid non-empty value
        // is typed, so both fields show the error state on first display.
        val widthText = remember { mutableStateOf("") }
        val widthValidation = remember { mutableStateOf(false) }

        val depthText = remember { mutableStateOf("") }
        val depthValidation = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            // Edits that do not parse as a Float are dropped and the previous text is kept, but an
            // empty string is allowed so the field can be cleared. Parsing alone is looser than
            // isValidInput, so text like "-5", "12." or "12345" is kept but marked invalid. For a
            // non-half-round title with width 300 and depth 150, the callback receives "-300-150"
            // and "(300 x 150 mm)". A half-round width of 300 yields "-300" and "(300 mm)".
            OutlinedTextField(
                value = widthText.value,
                onValueChange = {

                    widthText.value =
                        if (it.isEmpty() || it.toFloatOrNull() != null) it else widthText.value

                    widthValidation.value =
                        if ((widthText.value.isNotEmpty() && isValidInput(widthText.value))) {
                            (widthText.value.toFloat() in 0f..maxAllowedValue)
                        } else false

                    var data = if (title.equals("half-round", ignoreCase = true))
                        "-" + widthText.value
                    else
                        "-" + widthText.value + "-" + depthText.value

                    var value = if (title.equals("half-round", ignoreCase = true))
                        "(" + widthText.value + " mm)"
                    else
                        "(" + widthText.value + " x " + depthText.value + " mm)"

                    onTextChanged(
                        widthValidation.value,
                        if (title.equals("half-round", ignoreCase = true)) true else depthValidation.value,
                        data,
                        value
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(
                        text = if (!title.equals(
                                "half-round",
                                ignoreCase = true
                            )
                        ) stringResource(R.string.bridge_width) else stringResource(R.string.bridge_diameter)
                    )
                },
                placeholder = { Placeholder() },
                isError = if (!widthValidation.value) true else false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(30.dp))

            // The depth field and its trailing spacer exist only when the title is not half-round,
            // and a null title counts as not half-round.
            if (!title.equals("half-round", ignoreCase = true)) {
                // Filters and checks input the same way as the width field. It always reports the
                // two-dimension strings together with the current width validity, so a width typed
                // earlier still counts once depth becomes valid.
                OutlinedTextField(
                    value = depthText.value,
                    onValueChange = {

                        depthText.value =
                            if (it.isEmpty() || it.toFloatOrNull() != null) it else depthText.value

                        depthValidation.value =
                            if ((depthText.value.isNotEmpty() && isValidInput(depthText.value))) {
                                (depthText.value.toFloat() in 0f..maxAllowedValue)
                            } else false

                        onTextChanged(
                            widthValidation.value,
                            depthValidation.value,
                            "-" + widthText.value + "-" + depthText.value,
                            "(" + widthText.value + " x " + depthText.value + " mm)"
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(R.string.bridge_depth)) },
                    placeholder = { Placeholder() },
                    isError = if (!depthValidation.value) true else false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(20.dp))
            }

        }
    }


    /**
     * Save button area; the enabled flag and the click handler both come from BottomSheetContent.
     */
    @Composable
    fun FooterReview(enableButton: Boolean, onSaveClicked: () -> Unit) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            // While enableButton is false, which lasts until both dimensions pass validation, the
            // button is disabled and its click is ignored.
            Button(
                onClick = {
                    dismissNow()
                    onSaveClicked.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .padding(start = 30.dp, end = 30.dp),
                enabled = enableButton,
                shape = RoundedCornerShape(24.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = if (enableButton) colorResource(R.color.color_primary) else colorResource(
                            R.color.dark_btn_disable
                        ),
                        contentColor = colorResource(R.color.white)
                    )
            ) {

            }

            Spacer(modifier = Modifier.height(20.dp))

        }
    }

    @Composable
    fun HeaderReview(title: String?) {
        // Header: the bold title on the left, a close icon on the right, then a full-width
        // divider.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)  // Non-flexible, allows intrinsic measurement
                        .padding(start = 40.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // Remembered so the ripple keeps its interaction state across recompositions of
                // the header.
                val rippleInteractionSource = remember { MutableInteractionSource() }

                // Close icon with a bounded ripple of radius 30 dp; tapping it dismisses the sheet
                // without invoking onSaveClicked.
                Image(
                    painter = painterResource(id = R.drawable.close_ic),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            interactionSource = rippleInteractionSource,
                            indication = ripple(radius = 30.dp, bounded = true),
                            onClick = { dismissNow() }
                        )
                        .padding(start = 0.dp, top = 16.dp, end = 30.dp, bottom = 16.dp)
                )
            }

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = colorResource(R.color.dark_panel_divider)
            )
        }
    }

    @Composable
    fun Placeholder() {
        // Placeholder shown inside empty fields: a "0" with the unit "mm" beside it.
        Row(
            modifier = Modifier
        ) {
            Text(
                text = "0",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
            )  // Non-flexible, allows intrinsic measurement
            Text(
                text = "mm",
            )
        }
    }

    /**
     * Accepts up to four integer digits with an optional fraction of one or two digits. "2000" and
     * "12.5" pass, while "12.", ".555" and "12345" fail. The empty string also matches, which is
     * why callers check isNotEmpty first.
     */
    private fun isValidInput(input: String): Boolean {
        return input.matches(Regex("\\d{0,4}(\\.\\d{1,2})?$"))
    }
}
