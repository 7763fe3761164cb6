/*
 * Shows a form for recording an inspection action (an action date, a remark picked from a list and
 * optional notes) and submits it. setupData copies intent extras into fields and passes the last
 * action's values to the view model. The Compose UI reads the form values from the view model's
 * actionFormUiState and the request status from inspectionApiState. The remark bottom sheet, the
 * date picker and the notes input all write back through the view model, so the UI state stays the
 * single source for what gets submitted. A successful submit posts an EventBus event and closes
 * the activity, and an error re-enables the button and shows the message.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditInspectionBody
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.util.Util
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class InspectionActionFormActivity : BaseComposeActivity() {

    /**
     * Intent extra keys read in setupData. EXTRA_ACTION_REMARK_LIST must hold a String ArrayList,
     * and the date extras are epoch milliseconds.
     */
    companion object {
        const val EXTRA_ACTION_DATE = "extra-action-date"
        const val EXTRA_ACTION_REMARK_LIST = "extra-remark-list"
        const val EXTRA_INSPECTION_DATE_CREATED = "extra-inspection-date-created"
        const val EXTRA_INSPECTION_ID = "extra-inspection-id"
        const val EXTRA_NOTES = "extra-notes"
        const val EXTRA_REMARK = "extra-remark"
    }

    /**
     * Being lateinit, any read before injection throws UninitializedPropertyAccessException, and
     * both setupData and the composables read it.
     */
    @Inject
    lateinit var inspReportViewModel: InspectionReportViewModel
    /**
     * Remark options shown in the bottom sheet, filled from the intent. An empty list opens an
     * empty sheet, and duplicates are kept.
     */
    private val remarkList = mutableListOf<String>()
    /**
     * Stays 0 when the extra is missing, and is sent as inspection_id on submit.
     */
    private var inspectionId: Int = 0
    /**
     * Lower bound for selectable action dates. When missing it stays 0, which truncates to the
     * epoch day and so sets no practical lower limit.
     */
    private var dateCreated: Long = 0

    // Truncates a timestamp to the start of its day in the default time zone
    private fun currentLocalDate(timestamp: Long): Long {
        // Formatting to day, month and year and parsing back drops the time of day, so 14:30 on 05
        // Mar 2024 becomes 00:00 of 05 Mar 2024 local time. If parsing fails, the result is 0.
        val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val formatted = formatter.format(Date(timestamp))
        return formatter.parse(formatted)?.time ?: 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ActionFormContent(Modifier.fillMaxSize())
        }
    }

    /**
     * Missing extras fall back to 0 or null. remarkList is appended to, not replaced, so a second
     * call would duplicate entries.
     */
    override fun setupData() {
        inspectionId = intent.getIntExtra(EXTRA_INSPECTION_ID, 0)
        dateCreated = intent.getLongExtra(EXTRA_INSPECTION_DATE_CREATED, 0L)
        val remark = intent.getStringExtra(EXTRA_REMARK)
        val actionDate = intent.getLongExtra(EXTRA_ACTION_DATE, 0L)
        val notes = intent.getStringExtra(EXTRA_NOTES)
        intent.getStringArrayListExtra(EXTRA_ACTION_REMARK_LIST)?.let {
            remarkList.addAll(it)
        }
        inspReportViewModel.bindLastActionData(remark, actionDate, notes)
    }

    /**
     * Menu ids are 1-based positions, but only the chosen name is passed to the view model, so the
     * id plays no part in the selection.
     */
    fun showRemarkList() {
        val list = remarkList.mapIndexed { index, name ->
            BottomSheetMenu(index + 1, name)
        }
        ListBottomSheet.newInstance(
            list,
            getString(R.string.inspection_remark)
        ).apply {
            bottomSheetListener = object :
                ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                    inspReportViewModel.setSelectedRemark(data.name)
                }
            }
        }.show(supportFragmentManager, "remark-list")
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ActionFormContent(modifier: Modifier = Modifier) {
        // Both flows are collected as Compose state, so any change in them recomposes the form.
        val uiState by inspReportViewModel.actionFormUiState.collectAsState()
        val apiState by inspReportViewModel.inspectionApiState.collectAsState()
        // These flags are held with remember, not rememberSaveable, so they reset when the
        // activity is recreated. The effects below then derive them again.
        var enableButton by remember { mutableStateOf(false) }
        var submitProgress by remember { mutableStateOf(false) }
        var showDatePicker by remember { mutableStateOf(false) }

        // Runs on first composition and whenever the remark or the date changes, so prefilled
        // values enable the button at once. Notes are optional, and a 0L date counts as not
        // chosen.
        LaunchedEffect(uiState.remark, uiState.actionDate) {
            enableButton =
                uiState.remark != null && uiState.actionDate != 0L
        }

        // Keyed on the state value only, so the effect reruns only when the state changes. On
        // SUCCESS the event is posted before finish() so the listener receives it, and on ERROR
        // the button is re-enabled to allow a retry.
        LaunchedEffect(apiState.state) {
            submitProgress = apiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                EventBus.getDefault()
                    .post(DetailInspectionActivity.InspectionReportEvent(true))
                finish()
            }
            if (apiState.state == ResourceState.ERROR) {
                enableButton = true
                apiState.errorMessage?.show(this@InspectionActionFormActivity)
            }
        }

        // The Box lets the submit button sit at the bottom on top of the Scaffold content.
        Box(modifier = modifier) {
            Scaffold(
                modifier = Modifier.matchParentSize(),
                topBar = {
                    TopAppBar(
                        title = { Text(text = stringResource(R.string.inspection_action)) },
                        navigationIcon = {
                            FloatingActionButton(
                                onClick = { finish() },
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .size(40.dp),
                                backgroundColor = colorResource(R.color.white),
                                contentColor = colorResource(R.color.brandPrimary)
                            ) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                    )
                }
            ) {
                Column(
                    modifier = Modifier.padding(it)
                ) {
                    // A 0L date shows the "choose" hint in the hint colour, and any other value is
                    // formatted through Util.fullFormattedMonth.
                    FormFieldItem(
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                        icon = Icons.Outlined.DateRange,
                        title = stringResource(R.string.inspection_action_date),
                        subtitle = if (uiState.actionDate == 0L) stringResource(R.string.choose)
                        else Util.fullFormattedMonth(Date(uiState.actionDate)),
                        textColor = if (uiState.actionDate == 0L) colorResource(R.color.textHint)
                        else Color.Black,
                        onClick = {
                            showDatePicker = true
                        }
                    )
                    // A null remark shows the hint. Tapping opens the bottom sheet, whose click
                    // handler sets the remark in the view model.
                    FormFieldItem(
                        modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
                        icon = Icons.Outlined.Edit,
                        title = stringResource(R.string.remark),
                        subtitle = if (uiState.remark == null) stringResource(R.string.choose)
                        else uiState.remark ?: "",
                        textColor = if (uiState.remark == null) colorResource(R.color.textHint)
                        else Color.Black,
                        onClick = {
                            showRemarkList()
                        }
                    )
                    // Note text is stored in the view model, so the submit handler reads it back
                    // from uiState.notes.
                    TextInputFormItem(
                        modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
                        title = stringResource(R.string.inspection_notes),
                        defaultValue = uiState.notes,
                        keyboardType = KeyboardType.Text,
                        placeHolder = { Text(text = stringResource(R.string.inspection_notes)) },
                        onTextFilled = { note ->
                            inspReportViewModel.setNotes(note)
                        }
                    )
                }
            }
            // The click sets the progress flag and disables the button before calling the view
            // model, so a second tap cannot send the request twice. The apiState effect then takes
            // over both flags.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                    .height(45.dp)
                    .align(Alignment.BottomCenter)
                    .clip(RoundedCornerShape(22.5.dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (enableButton) colorResource(R.color.brandPrimary)
                    else colorResource(R.color.brandPrimaryLow),
                    contentColor = colorResource(R.color.white)
                ),
                enabled = enableButton,
                shape = RoundedCornerShape(22.5.dp),
                onClick = {
                    submitProgress = true
                    enableButton = false

                    val editBody = EditInspectionBody(
                        type = "action",
                        inspection_id = inspectionId,
                        remark = uiState.remark,
                        action_date = Util.inspectionFormattedDate(Date(uiState.actionDate)),
                        notes = uiState.notes
                    )

                    inspReportViewModel.updateInspectionFlow(editBody)
                }
            ) {
                // The pulsing dots replace the label while a submit is in progress.
                if (submitProgress) DotsPulsing()
                else Text(
                    text = stringResource(R.string.submit).uppercase(),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp
                    )
                )
            }
        }
        // The dismiss lambda clears the flag. Confirm calls onDateSelected and then onDismiss, so
        // the dialog closes after every choice.
        if (showDatePicker) {
            InspectionDatePickerDialog(onDateSelected = { date ->
                inspReportViewModel.setSelectedDate(date)
            }) {
                showDatePicker = false
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun InspectionDatePickerDialog(
        onDateSelected: (Long) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Only days from the inspection's creation day through today, both inclusive, can be
        // picked.
        val datePickerState = rememberDatePickerState(
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    // Both bounds are recomputed for every day the picker checks, so "today"
                    // follows the clock even while the dialog stays open.
                    val localToday =
                        currentLocalDate(System.currentTimeMillis()) // Get current date at 00:00
                    val localDateCreated = currentLocalDate(dateCreated)
                    // The picker supplies UTC-based millis, so its calendar day is read in UTC
                    // and then mapped to 00:00 of that day in the default time zone, matching
                    // the other two values before comparing.
                    val utcFormatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    // For example, the picker passes 05 Mar 2024 00:00 UTC. In UTC-5 that instant
                    // is 04 Mar 19:00, but formatting in UTC keeps "05 Mar 2024", which then
                    // parses to 05 Mar 00:00 local time.
                    val localSelectedDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                        .parse(utcFormatter.format(Date(utcTimeMillis)))?.time ?: 0L

                    // With creation on 01 Mar and today 10 Mar, the days 01 through 10 pass and 29
                    // Feb or 11 Mar fail. If the creation day is after today, no day passes.
                    return localDateCreated <= localSelectedDate && localSelectedDate <= localToday
                }
            }
        )

        // If nothing is selected, confirming sends 0L, the same value the form treats as "no
        // date".
        DatePickerDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDateSelected(datePickerState.selectedDateMillis ?: 0L)
                        onDismiss()
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(R.color.brandPrimary)
                    )
                ) { Text(stringResource(R.string.select_date)) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            dismissButton = {
                TextButton(
                    onClick = { onDismiss() },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(R.color.brandPrimary)
                    )
                ) {
                    Text(stringResource(R.string.cancel))
                }
            },
            properties = DialogProperties(dismissOnBackPress = true)
        ) {
            // The mode toggle is hidden, so only the calendar grid is offered, without text entry
            // of a date.
            DatePicker(
                state = datePickerState,
                title = { Text(text = stringResource(R.string.inspection_action_date)) },
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    selectedDayContentColor = Color.White,
                    selectedDayContainerColor = Color.Black,
                    todayContentColor = Color.Black,
                    todayDateBorderColor = Color.Black
                )
            )
        }
    }

    /**
     * Its defaults match the form's empty checks, where a null remark and a 0L action date show
     * the "choose" hint and keep the button disabled.
     */
    data class InspectionFormState(
        val remark: String? = null,
        val notes: String? = null,
        val actionDate: Long = 0L
    )
}
