/*
 * Shows a bottom sheet dialog that asks for two money amounts, fills them from a PeriodicTaskMenu
 * and returns them through a callback. newInstance puts the menu in the fragment arguments under
 * "extra-task-menu" and keeps the callback in a field. onViewCreated reads the menu back and sets
 * Compose content on the binding's composeContainer. The composable keeps both entries in
 * remembered state and enables confirm only while both amounts pass isValidPrice. Confirm calls
 * the callback and then dismisses the sheet.
 */
package com.eldavel.bottomsheet

import io.reactivex.disposables.CompositeDisposable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.eldavel.entity.PeriodicTaskMenu
import com.eldavel.ui.compose.TextInputFormItem

class PeriodicCostInputBottomSheet : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    companion object {
        /**
         * Both arguments may be null. A null menu starts both fields empty, and a null onSave
         * makes confirm only dismiss the sheet.
         */
        fun newInstance(
            menu: PeriodicTaskMenu?,
            onSave: ((cost: String, slkCost: String) -> Unit)?
        ): PeriodicCostInputBottomSheet {
            return PeriodicCostInputBottomSheet().apply {
                // The callback is kept in a field and not in the Bundle. Only the menu goes
                // through arguments, and onViewCreated reads it back under the same key.
                this.onSaveClicked = onSave
                val bundle = Bundle()
                bundle.putParcelable("extra-task-menu", menu)
                arguments = bundle
            }
        }
    }

    /**
     * Holds the save callback for the inputs: the first argument is the cost entry and the second
     * is the slk entry.
     */
    private var onSaveClicked: ((String, String) -> Unit)? = null
    private val compositeDisposable = CompositeDisposable()
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> CommonComposeBottomSheetLayoutBinding = CommonComposeBottomSheetLayoutBinding::inflate

    /**
     * Uses matches, so the whole string must fit the pattern. It allows up to 13 integer digits,
     * optionally followed by a dot and one or two decimals. For example, "12.5" and ".50" pass,
     * while "12." and "12.345" fail. An empty string also fits, so callers check isNotEmpty
     * separately.
     */
    private fun isValidPrice(input: String): Boolean {
        val pricePattern = """\d{0,13}(\.\d{1,2})?$"""
            .toRegex()
        return input.matches(pricePattern)
    }

    @Composable
    fun PeriodicCostInputView(
        modifier: Modifier = Modifier,
        lastCost: String?,
        lastSlkCost: String?,
        onSaveClick: (String, String) -> Unit
    ) {
        // These states are seeded from the last values, so confirm can be enabled without any
        // typing. Because remember has no keys, a later change to lastCost or lastSlkCost does not
        // reseed them.
        val cost = remember { mutableStateOf(lastCost ?: "") }
        val costSlk = remember { mutableStateOf(lastSlkCost ?: "") }
        val enable = remember { mutableStateOf(false) }

        // Saving is allowed only while both prices are filled in and well-formed
        LaunchedEffect(cost.value, costSlk.value){
            enable.value =
                cost.value.isNotEmpty() && isValidPrice(cost.value) && costSlk.value.isNotEmpty() && isValidPrice(costSlk.value)
        }

        Column(modifier = modifier) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.str_input_information),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 30.dp, top = 16.dp, bottom = 12.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                // Close only dismisses the sheet and never calls onSaveClick.
                IconButton(
                    onClick = { dismiss() },
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp)
                        .drawBehind {
                            drawCircle(
                                color = Color.Black,
                                radius = size.minDimension * 0.3f,
                            )

                        }
                ) {
                    // The Box stacks its two images: the shape drawable first, with the close icon
                    // drawn on top of it inside 20dp padding.
                    Box{
                        Image(
                            painter = painterResource(id = R.drawable.shape_60x60_f3f9fc_ec597416),
                            contentDescription = "backBtn"
                        )
                        Image(
                            painter = painterResource(id = R.drawable.uc_0062),
                            contentDescription = "Close",
                            modifier = Modifier
                                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp, end = 20.dp)
                        )
                    }

                }
            }

            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(id = R.color.color_f5f7fa),
                thickness = 1.dp,
            )

            // This field shows lastSlkCost and writes costSlk. The field below shows lastCost and
            // writes cost. Keep that pairing in mind when changing which value feeds which title.
            TextInputFormItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, top = 21.dp, end = 30.dp, bottom = 21.dp),
                title = stringResource(R.string.str_periodic_input_hint_price),
                defaultValue = lastSlkCost,
                keyboardType = KeyboardType.Decimal,
                placeHolder = {
                    Text(text = "0.00")
                },
                trailingIcon = {
                    Text(text = "RM", color = Color.Black, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                },
                onTextFilled = {
                    costSlk.value = it
                })

            TextInputFormItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 21.dp),
                title = stringResource(R.string.str_periodic_input_hint_cost),
                defaultValue = lastCost,
                keyboardType = KeyboardType.Decimal,
                placeHolder = {
                    Text(text = "0.00")
                },
                trailingIcon = {
                    Text(text = "RM", color = Color.Black, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                },
                onTextFilled = {
                    cost.value = it
                })

            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(id = R.color.color_f5f7fa),
                thickness = 1.dp,
            )

            // enabled comes from the LaunchedEffect result. On a tap, the current texts go to the
            // callback before the sheet is dismissed.
            Button(
                onClick = {
                    onSaveClick(cost.value, costSlk.value)
                    dismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 10.dp)
                    .size(40.dp),
                enabled = enable.value,
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Black,
                    contentColor = Color.White,
                    disabledBackgroundColor = colorResource(id = R.color.color_button_disabled)
                ),
            ) {
                Text(
                    text = stringResource(R.string.str_confirm),
                    color = Color.White,
                    style = MaterialTheme.typography.button,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, menu is null and both fields start empty.
        val menu = arguments?.let {
            // On API 33 and later the typed getParcelable overload is used. Older versions use the
            // untyped call with a safe cast, so a value of another type also gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("extra-task-menu", PeriodicTaskMenu::class.java)
            } else {
                it.getParcelable<Parcelable>("extra-task-menu") as? PeriodicTaskMenu
            }

        }
        // setContent must run after super.onViewCreated, because binding comes from
        // bindingInflater in the base class.
        binding.composeContainer.setContent {
            PeriodicCostInputView(

                lastCost = menu?.valueSlk,
                lastSlkCost = menu?.value,
                onSaveClick = { cost, slk ->
                    onSaveClicked?.invoke(cost, slk)
                }
            )
        }
    }
}
