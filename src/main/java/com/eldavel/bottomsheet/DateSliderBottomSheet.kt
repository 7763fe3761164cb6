/*
 * Shows a bottom sheet where the user picks a day, month and year from three endlessly scrolling
 * wheels, then returns the result as epoch milliseconds. newInstance stores the title and
 * auto-close flag in the arguments, and onViewCreated reads them and sets the Compose content.
 * DateSliderUi keeps the chosen values in state, and each InfiniteItemsPicker updates that state
 * through its callback. Pressing the button turns those values into a Calendar time and passes it
 * to buttonAction, which the caller must assign before that tap.
 */
package com.eldavel.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetCommonLayoutBinding
import com.eldavel.ui.compose.CommonBottomSheetHeader
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class DateSliderBottomSheet : BaseBottomSheetDialogFragment<BottomSheetCommonLayoutBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCommonLayoutBinding =
        BottomSheetCommonLayoutBinding::inflate
    private var validationError: MutableState<String?> = mutableStateOf(null)
    /**
     * Receives the picked date in epoch milliseconds. Because it is lateinit, it must be set
     * before Save is pressed, or the access throws.
     */
    lateinit var buttonAction: (Long) -> Unit

    /**
     * These are read once, when the fragment object is created. They set the wheels' starting
     * positions and the default values in DateSliderUi. MONTH is zero-based.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)

    /**
     * Holds six entries, from five years back to the current year, so no future year can be
     * picked.
     */
    private val years = (currentYear - 5..currentYear).map { it.toString() }
    /**
     * Always offers all 31 days. An impossible day, such as 31 in April, is clamped when the date
     * is built.
     */
    private val days = (1..31).map { it.toString() }
    /**
     * shortMonths returns 13 entries with an empty last one, so only the first 12 are kept. A
     * name's position in the list then equals its zero-based Calendar month.
     */
    private val monthsNames =
        DateFormatSymbols.getInstance(Locale.getDefault()).shortMonths.take(12)

    @Composable
    fun DateSelectionSection(
        onYearChosen: (String) -> Unit,
        onMonthChosen: (String) -> Unit,
        onDayChosen: (String) -> Unit,
    ) {

        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The selected row is firstIndex + 2, so the start index puts today on that row.
                // Int.MAX_VALUE / 2 is 1073741823. With currentDay 15, the selected row is
                // 1073741837, and 1073741837 % 31 is 14, which shows "15".
                InfiniteItemsPicker(
                    Modifier
                        .fillMaxWidth()
                        .height(240.dp)
                        .weight(1f)
                        .padding(start = 20.dp),
                    days,
                    currentDay + Int.MAX_VALUE / 2 - 3,
                    onItemSelected = onDayChosen
                )
                // The selected row is currentMonth + 1073741820. That is a multiple of 12 plus
                // currentMonth, so the wheel opens on the current month.
                InfiniteItemsPicker(
                    Modifier
                        .fillMaxWidth()
                        .height(240.dp)
                        .weight(1f),
                    monthsNames,
                    currentMonth + Int.MAX_VALUE / 2 - 5,
                    onItemSelected = onMonthChosen
                )
                // The selected row is 1073741825, and 1073741825 % 6 is 5. That is the last entry,
                // the current year.
                InfiniteItemsPicker(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .height(240.dp)
                        .padding(end = 20.dp),
                    years,
                    Int.MAX_VALUE / 2,
                    onItemSelected = onYearChosen
                )
            }
            // Draws an empty translucent 36dp band across the middle of the wheels to mark the
            // selected row.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth()
                    .height(36.dp)
                    .align(Alignment.Center)
                    .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
            ) {

            }
        }
    }

    @Composable
    fun DateSliderUi(
        title: String?,
        onSaveClicked: (day: Int, month: Int, year: Int) -> Unit
    ) {

        // Starts at today, matching where the wheels open, so pressing Save without scrolling
        // returns the current date.
        var chosenYear by remember { mutableIntStateOf(currentYear) }
        var chosenMonth by remember { mutableIntStateOf(currentMonth) }
        var chosenDay by remember { mutableIntStateOf(currentDay) }

        Column {
            CommonBottomSheetHeader(
                title = title ?: "",
                onCloseClicked = {
                    dismiss()
                })
            DateSelectionSection(
                onYearChosen = {
                    chosenYear = it.toInt()
                }, onMonthChosen = {
                    chosenMonth = monthsNames.indexOf(it)
                }, onDayChosen = {
                    chosenDay = it.toInt()
                }
            )
            Button(
                onClick = {
                    onSaveClicked(chosenDay, chosenMonth, chosenYear)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
                    .height(45.dp)
                    .clip(RoundedCornerShape(22.5.dp)),
                elevation = null,
                shape = RoundedCornerShape(22.5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.colorBlueBright),
                    contentColor = colorResource(id = R.color.md_theme_onErrorContainer_highContrast),
                ),
            ) {
                Text(
                    text = stringResource(R.string.select_the_current_date).uppercase(Locale.ROOT),
                    style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp),
                )
            }
        }
    }

    @Composable
    fun InfiniteItemsPicker(
        modifier: Modifier = Modifier,
        items: List<String>,
        firstIndex: Int,
        onItemSelected: (String) -> Unit
    ) {

        // Starting deep inside a list of Int.MAX_VALUE rows lets the user scroll far both ways,
        // which makes the wheel look endless.
        val listState =
            rememberLazyListState(
                firstIndex,
                0,
            )
        var currentValue by remember { mutableStateOf("") }
        val firstVisibleIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
        // The key flips when a scroll starts and when it stops, so this runs at both moments. It
        // reports the value last marked as selected, then snaps the list so the first visible row
        // is fully aligned.
        LaunchedEffect(listState.isScrollInProgress.not()) {
            onItemSelected(currentValue)
            listState.animateScrollToItem(firstVisibleIndex)
        }

        LazyColumn(
            modifier, listState,
            contentPadding = PaddingValues(0.dp, 10.dp, 0.dp, 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(Int.MAX_VALUE) {
                // Wraps the huge row index onto the real list. For example, row 40 in the 31-day
                // list shows days[9], which is "10".
                val index = it % items.size
                // The row two below the first visible one is the selected value
                if (it == firstVisibleIndex + 2) currentValue = items[index]

                SpinnerItem(
                    value = items[index], selected = (it == firstVisibleIndex + 2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp)
                )
            }
        }
    }

    @Composable
    fun SpinnerItem(
        modifier: Modifier = Modifier,
        value: String,
        selected: Boolean
    ) {
        // Only the selected row is drawn bold at full opacity; the other rows fade to 30%.
        val alpha = if (selected) 1f else 0.3f
        val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal

        Text(
            text = value, modifier = modifier.alpha(alpha), fontSize = 14.sp,
            fontWeight = fontWeight, textAlign = TextAlign.Center
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Outside taps and the back press do not cancel the dialog, and the sheet cannot be
        // dragged away. Within this code, it closes only from the header's close action, or from
        // Save when auto-close is on.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnShowListener {
                // Looked up when the dialog is shown. If the view is not found, the behavior stays
                // unchanged.
                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.isHideable = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("extra-title")
        // Falls back to true when the key is missing. With no arguments at all, the result is
        // null, so the == true check below leaves the sheet open.
        val autoClose = arguments?.getBoolean("extra-auto-close", true)

        binding.composeContainer.setContent {
            DateSliderUi(title) { day, month, year ->
                if (autoClose == true) {
                    // Dismissal is requested before the date is built and delivered.
                    dismiss()
                }
                val calendar = Calendar.getInstance()
                // The day is set to 1 before the year and month, so a leftover day cannot push the
                // month forward. For example, if today is the 31st and February is chosen, it
                // stays February.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                // Clamps the day to the month's last day: picking 31 with February 2023 gives 28.
                // The time of day stays as the current time from getInstance.
                calendar.set(Calendar.DAY_OF_MONTH, day.coerceAtMost(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
                buttonAction(calendar.timeInMillis)
            }
        }
    }

    companion object {
        /**
         * Stores the arguments under the keys that onViewCreated reads. autoClose defaults to
         * true.
         */
        fun newInstance(
            title: String,
            autoClose: Boolean = true
        ): DateSliderBottomSheet {
            return DateSliderBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("extra-title", title)
                    putBoolean("extra-auto-close", autoClose)
                }
            }
        }
    }
}
