/*
 * Shows a bottom sheet with one text field for each `Form` passed in, then hands the entered
 * values back to a caller-supplied callback. `newInstance` stores the form list in the fragment
 * arguments and sets the callback. `onViewCreated` reads the list back into `forms` and builds
 * `formValues`, a parallel list of empty values keyed by each form's key, before it sets the
 * Compose content. Each field writes into `formValues` at its own index, and Save becomes enabled
 * only after every value is non-empty.
 */
package com.eldavel.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.entity.CommonKeyValueItem
import com.eldavel.entity.Form
import com.eldavel.ui.compose.CommonBottomActionView
import com.eldavel.ui.compose.TextInputFormItem

class PeriodicQuantityInputBottomSheet : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    /**
     * Called from the Save action with `formValues` after the sheet is dismissed. It is held only
     * on this instance and is not stored in the arguments.
     */
    var onSaveClick: ((List<CommonKeyValueItem>) -> Unit)? = null

    /**
     * `forms` and `formValues` are parallel lists: entry i of `formValues` holds the value typed
     * into the field for `forms[i]`. They are plain lists rather than Compose state, so they must
     * be filled before `setContent`.
     */
    private val forms = arrayListOf<Form>()
    private val formValues = arrayListOf<CommonKeyValueItem>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        { inflater, parent, attachToParent ->
            CommonComposeBottomSheetLayoutBinding.inflate(inflater, parent, attachToParent)
        }

    @Composable
    fun QuantityFormContent(
        modifier: Modifier = Modifier
    ) {
        // Starts false and only changes inside `onTextFilled`. With an empty form list no field
        // ever fires, so Save stays disabled.
        var enableButton by remember { mutableStateOf(false) }

        Column(
            modifier = modifier
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.quantity_update_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(
                            start = 30.dp,
                            top = 16.dp,
                            bottom = 12.dp
                        ),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )

                IconButton(
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .drawBehind {
                            // Paints a white disc behind the close icon, sized to 30% of the
                            // button's smaller side. For example, a 48-pixel-square button gets a
                            // 14.4-pixel radius.
                            drawCircle(
                                radius = (size.minDimension) * 0.30f,
                                color = Color.White
                            )
                        },
                    onClick = {
                        dismiss()
                    }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        tint = Color.Black
                    )
                }
            }

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(id = R.color.light_grey)
            )

            // Only the last field gets a 21dp bottom gap, which separates it from the action
            // buttons. With three forms, index 2 gets 21dp and indices 0 and 1 get 0dp. A form
            // type of `text` or `decimal` picks that keyboard, and any other type falls back to
            // the number keyboard.
            forms.forEachIndexed { index, form ->
                TextInputFormItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 30.dp,
                            top = 21.dp,
                            end = 30.dp,
                            bottom = if (index == forms.size - 1) 21.dp else 0.dp
                        ),
                    title = form.label,
                    helperText = {
                        Text(text = form.helperText ?: "")
                    },
                    placeHolder = {
                        Text(text = form.placeholder ?: "")
                    },
                    keyboardType = when (form.type) {
                        "text" -> KeyboardType.Text

                        "decimal" -> KeyboardType.Decimal

                        else -> KeyboardType.Number
                    },
                    onTextFilled = { value ->
                        formValues[index].value = value

                        // Saving is allowed only once every field has a value
                        enableButton = formValues.all {
                            // A value made only of spaces still counts as filled here.
                            it.value.isNotEmpty()
                        }
                    }
                )
            }

            // On Save the sheet is dismissed first, and then the callback receives `formValues`
            // itself, not a copy.
            CommonBottomActionView(
                okTextButton = stringResource(id = R.string.save),
                enable = enableButton,
                buttonColors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.White,
                    contentColor = Color.Blue
                ),
                onCancelClicked = {
                    dismiss()
                },
                onOkayClicked = {
                    dismiss()

                    onSaveClick?.invoke(formValues)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // On API 33 and later the typed overload is used. Older versions fall back to the
            // untyped call with the same key.
            val formList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("extra-form-list", Form::class.java)
            } else {
                it.getParcelableArrayList<Form>("extra-form-list")
            }

            // If the arguments or the list are missing, `forms` stays empty and only the header
            // and buttons are drawn.
            if (formList != null) {
                forms.addAll(formList)

                // Adds one empty entry per form, in the same order, which keeps index i aligned
                // with `forms[i]`. Duplicate form keys produce duplicate entries.
                for (form in forms) {
                    formValues.add(
                        CommonKeyValueItem(
                            key = form.key,
                            value = ""
                        )
                    )
                }
            }
        }

        // The content reads the two lists at composition time, so it is set only after they have
        // been filled above.
        binding.composeContainer.setContent {
            QuantityFormContent()
        }
    }

    companion object {

        /**
         * Copies `formList` into an `ArrayList`, since `putParcelableArrayList` takes that type.
         * The `extra-form-list` key must match the one read in `onViewCreated`.
         */
        fun newInstance(
            formList: List<Form>,
            onSave: (List<CommonKeyValueItem>) -> Unit
        ): PeriodicQuantityInputBottomSheet {
            return PeriodicQuantityInputBottomSheet().apply {
                onSaveClick = onSave

                arguments = Bundle().apply {
                    putParcelableArrayList("extra-form-list", ArrayList(formList))
                }
            }
        }

    }

}
