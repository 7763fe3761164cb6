/*
 * Shows a bottom sheet where the user picks a date from a calendar limited to a min and max, then
 * returns the chosen epoch-millisecond value through a callback. newInstance puts the title,
 * bounds and optional preselected date into the fragment arguments. onViewCreated reads them back
 * and renders the Compose UI into the binding's compose container. The caller must assign
 * buttonAction before Save is pressed. Save stays disabled until the calendar reports a date
 * through onDateChange.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetCommonLayoutBinding
import com.eldavel.ui.compose.CommonBottomActionView
import com.eldavel.ui.compose.CustomCalendarView

class DatePickerBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetCommonLayoutBinding>() {

    /**
     * Passes the generated inflate function of the shared bottom sheet layout, so the binding
     * exposes composeContainer.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCommonLayoutBinding =
        BottomSheetCommonLayoutBinding::inflate

    /**
     * Invoked when Save is pressed. Because it is lateinit, it has to be set after newInstance and
     * before the user saves, or reading it throws.
     */
    lateinit var buttonAction: (Long) -> Unit

    @Composable
    fun DateSliderUi(
        title: String?,
        selectedDate: Long? = null,
        minDate: Long,
        maxDate: Long,
        onSaveClicked: (Long) -> Unit
    ) {
        // 0 means no date has been picked yet
        var dateMillis by remember { mutableLongStateOf(0L) }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title is shown as an empty line, so the padding stays and the layout does not
            // shift.
            Text(
                text = title ?: "",
                modifier = Modifier.padding(start = 20.dp, top = 16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp),
                thickness = 0.5.dp,
                color = colorResource(id = R.color.dividerColor)
            )
            // selectedDate only sets where the calendar starts. dateMillis changes only when
            // onDateChange fires.
            CustomCalendarView(
                modifier = Modifier.fillMaxWidth(),
                selectedDate = selectedDate,
                minDate = minDate,
                maxDate = maxDate,
                onDateChange = {
                    dateMillis = it
                }
            )
            // Save is enabled only when dateMillis is nonzero. The sheet is dismissed before
            // onSaveClicked runs, so the callback gets the value last reported by the calendar.
            CommonBottomActionView(
                noTextButton = stringResource(id = R.string.btn_cancel).uppercase(),
                okTextButton = stringResource(id = R.string.btn_save).uppercase(),
                enable = dateMillis != 0L,
                buttonColors = ButtonDefaults.buttonColors(Color.Black, Color.White),
                onCancelClicked = {
                    dismiss()
                },
                onOkayClicked = {
                    dismiss()
                    onSaveClicked(dateMillis)
                }
            )
        }
    }

    companion object {
        fun newInstance(
            title: String,
            minDate: Long,
            maxDate: Long,
            selectedDate: Long?
        ): DatePickerBottomSheet {
            val sheet = DatePickerBottomSheet()
            val args = Bundle().apply {
                putString("extra-title", title)
                putLong("extra-min-date", minDate)
                putLong("extra-max-date", maxDate)
                // The key is written only for a non-null date. Its absence is how onViewCreated
                // tells that no date was preselected.
                selectedDate?.let { putLong("extra-selected-date", it) }
            }
            sheet.arguments = args
            return sheet
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("extra-title")
        // The current time is used only when arguments is null. A Bundle missing this key returns
        // 0 instead.
        val minDate = arguments?.getLong("extra-min-date") ?: System.currentTimeMillis()
        val maxDate = arguments?.getLong("extra-max-date") ?: System.currentTimeMillis()
        // Bundle.getLong never returns null. The key is checked first, so a missing selected date
        // stays null.
        val selectedDate = arguments?.takeIf { it.containsKey("extra-selected-date") }
            ?.getLong("extra-selected-date")
        // The sheet's views are created by this point, so the Compose content can be attached to
        // the inflated container.
        binding.composeContainer.setContent {
            // Passes each saved value through to buttonAction.
            DateSliderUi(title, selectedDate, minDate, maxDate) {
                buttonAction.invoke(it)
            }
        }
    }
}
