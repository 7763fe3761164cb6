/*
 * Shows a bottom sheet where the user enters a defect length in feet and optional notes, then
 * passes both to a callback from the caller. newInstance puts the max length, previous length and
 * previous notes into the fragment arguments and keeps the callback in a field. onViewCreated
 * reads those arguments back and renders SectionInputContent into the binding's Compose container.
 * Inside the composable, the length text drives an enable flag that gates the OK button. OK calls
 * the callback and then dismisses, while close and cancel dismiss without calling it.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.ui.compose.CommonBottomActionView
import com.eldavel.ui.compose.CommonBottomSheetHeader
import com.eldavel.ui.compose.TextInputFormItem

class DefectLengthBottomSheet : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    /**
     * Receives the entered length text and the notes, which may be null. It is set directly on the
     * instance rather than stored in the arguments Bundle.
     */
    private var onSaveClicked: ((String, String?) -> Unit)? = null

    override val bindingInflater = CommonComposeBottomSheetLayoutBinding::inflate

    companion object {

        fun newInstance(
                maxLength: Int,
                lastLinearFeet: Int?,
                lastAction: String?,
                onSaveClicked: ((String, String?) -> Unit)?
        ): DefectLengthBottomSheet {
            val fragment = DefectLengthBottomSheet()

            fragment.onSaveClicked = onSaveClicked

            val args = Bundle().apply {
                putInt("arg-max-length", maxLength)
                // A null previous length is stored as 0, and 0 is read later as "no previous
                // value", so both cases start with an empty field.
                putInt("arg-last-value", lastLinearFeet ?: 0)
                putString("arg-last-notes", lastAction)
            }

            fragment.arguments = args
            return fragment
        }

    }

    @Composable
    fun SectionInputContent(
            modifier: Modifier = Modifier,
            maxLength: Int,
            lastValue : Int?,
            lastNotes : String?,
            onSaveClick: ((String, String?) -> Unit)?
    ) {

        val focusRequester = remember { FocusRequester() }
        var enable by remember {
            mutableStateOf(false)
        }
        var defectLength by remember {
            // Seeds the length state from the previous value, for example 12 becomes "12" and 0
            // becomes "".
            mutableStateOf(if (lastValue != 0) lastValue.toString() else "")
        }
        var notes by remember {
            // Stays null if no previous notes were passed and the notes field is never edited.
            mutableStateOf(lastNotes)
        }
        // Saving is allowed only for a non-empty length within maxLength
        LaunchedEffect(key1 = defectLength) {
            // With maxLength 100, "100" enables saving, while "150" and "" do not. Text too long
            // for an Int, such as "99999999999", makes toIntOrNull return null, which also
            // disables saving.
            enable = defectLength.isNotEmpty() && (defectLength.toIntOrNull()?.let { it <= maxLength } ?: false)
        }
        Column(modifier = modifier){
            CommonBottomSheetHeader(
                    title = stringResource(id = R.string.defect_length),
                    onCloseClicked = {
                        dismiss()
                    },
            )

            // Holds the focus requester, so this length field is the one focused when the sheet
            // opens.
            TextInputFormItem(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                    start = 30.dp, top = 21.dp, end = 30.dp, bottom = 21.dp
                            )
                            .focusRequester(focusRequester),
                    title = stringResource(id = R.string.enter_length_feet),
                    defaultValue = if (lastValue != 0) lastValue.toString() else null,
                    keyboardType = KeyboardType.Number,
                    leadingIcon = {
                        Image(painter = painterResource(id = R.drawable.ic_feet), contentDescription = null)
                    },
                    trailingIcon = {
                        Image(painter = painterResource(id = R.drawable.ic_close_button), contentDescription = null)
                    },
                    onTextFilled = {
                        // Any non-digit input clears the field
                        defectLength = if (it.isNotEmpty()) {
                            // Taking the substring from it.length always yields "", so for example
                            // "12a" becomes "".
                            if (!TextUtils.isDigitsOnly(it)) it.substring(it.length) else it
                        } else ""
                    },
            )

            TextInputFormItem(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp, top = 21.dp, end = 30.dp, bottom = 21.dp),
                    title = stringResource(id = R.string.notes),
                    defaultValue = lastNotes,
                    keyboardType = KeyboardType.Text,
                    trailingIcon = {
                        Image(painter = painterResource(id = R.drawable.ic_close_button), contentDescription = null)
                    },
                    onTextFilled = {
                        notes = it
                    },
            )

            // The OK button is usable only while enable is true. Its text is the last accepted
            // length string, unparsed, and it may be "" only if saving was enabled.
            CommonBottomActionView(
                    enable = enable,
                    buttonColors = ButtonDefaults.buttonColors(Color.Black, Color.White),
                    onCancelClicked = { dismiss() },
                    onOkayClicked = {
                        onSaveClick?.invoke(defectLength, notes)
                        dismiss()
                    }
            )

        }
        // The Unit key makes this run once, on entering composition. It comes after the Column, so
        // the focus requester is already attached to the length field.
        LaunchedEffect(key1 = Unit) {
            focusRequester.requestFocus()
        }



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to a limit of 100 if the argument is missing.
        val maxLength = arguments?.getInt("arg-max-length", 100) ?: 100
        val lastNotes = arguments?.getString("arg-last-notes")
        val lastValue = arguments?.getInt("arg-last-value", 0) ?: 0

        binding.composeContainer.setContent {
            SectionInputContent(
                    maxLength = maxLength,
                    lastValue = lastValue,
                    lastNotes = lastNotes,
                    onSaveClick = onSaveClicked
            )
        }
    }

}
