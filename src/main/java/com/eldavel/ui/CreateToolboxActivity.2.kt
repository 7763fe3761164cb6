/*
 * A form screen for creating a toolbox entry, drawn with Compose inside BaseCommonFormActivity.
 * Each field reads from ToolboxViewModel.createFormState and writes changes back through the view
 * model. After each change it calls validateForm, which sets enableButton from the state's
 * validated(). The branch and worker lists come from a ToolboxFormParam that initData reads from
 * the intent, so those pickers do nothing until it is loaded. Saving sends toToolboxBody() to
 * addToolbox. createApiCallerState then locks the form while loading, and on success posts a
 * refresh event, opens the detail screen and finishes.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.maxkeppeler.sheets.clock.ClockDialog
import com.maxkeppeler.sheets.clock.models.ClockConfig
import com.maxkeppeler.sheets.clock.models.ClockSelection
import com.maxkeppeker.sheets.core.models.base.rememberUseCaseState
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.ToolboxViewModel
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.util.Util
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class CreateToolboxActivity : BaseCommonFormActivity() {

    companion object {
        /**
         * Intent key under which callers put the ToolboxFormParam that initData reads.
         */
        const val EXTRA_FORM_PARAM = "extra-form-param"
    }

    /**
     * The view model holds both the form state and the API call state. Being lateinit, it throws
     * if read before injection.
     */
    @Inject
    lateinit var toolboxViewModel: ToolboxViewModel
    /**
     * Stays null until initData, and also stays null if the extra is missing or has another type.
     * While null, the branch and worker sheets never open and the company starts empty.
     */
    private var formParam: ToolboxActivity.ToolboxFormParam? = null

    @Composable
    override fun FormContent() {
        val state by toolboxViewModel.createFormState.collectAsState()
        val apiState by toolboxViewModel.createApiCallerState.collectAsState()

        // Controls whether ShowTimePicker is in the composition. It uses plain remember, so it
        // survives recomposition but not activity recreation.
        var showDialog by remember {
            mutableStateOf(value = false)
        }

        // One-shot flag set by the company clear icon and consumed by the focus LaunchedEffect at
        // the end of FormContent.
        var requestFocus by remember {
            mutableStateOf(value = false)
        }

        val focusRequester = remember { FocusRequester() }
        // Every edit is stored in the view model and the form is revalidated, so the save button
        // follows the text as it is typed.
        TextInputFormItem(
            title = stringResource(R.string.push_tbm_label),
            defaultValue = state.title,
            onTextFilled = {
                toolboxViewModel.updateToolboxTitle(title = it)
                validateForm()
            }
        )
        Spacer(modifier = Modifier.padding(top = 15.dp))

        // A null location shows the choose placeholder in the hint color. Once a branch is picked,
        // its name shows in the primary color.
        val branchValue = state.location?.name ?: stringResource(R.string.create_form_choose_label)

        val branchColor =
            if (state.location == null) colorResource(R.color.text_hint) else colorResource(R.color.text_primary)

        FormFieldItem(
            icon = Icons.Outlined.LocationOn,
            title = stringResource(R.string.order_branch_label),
            subtitle = branchValue,
            textColor = branchColor,
            enabled = enableForm.value,
            onClick = { showBranchSelection() }
        )
        Spacer(modifier = Modifier.padding(top = 15.dp))

        val workerValue = state.worker?.name ?: stringResource(R.string.work_request_select_worker_label)

        val workerColor =
            if (state.worker == null) colorResource(R.color.text_hint) else colorResource(R.color.text_primary)

        FormFieldItem(
            icon = Icons.Outlined.Person,
            title = stringResource(R.string.displacement_order_select_worker_label),
            subtitle = workerValue,
            enabled = enableForm.value,
            textColor = workerColor,
            onClick = { showWorkerSelection() }
        )

        Spacer(modifier = Modifier.padding(top = 15.dp))

        // A date of 0L counts as unset. initData sets it to the current time, so the field
        // normally opens already filled.
        val dateValue =
            if (state.date != 0L) Util.fullFormattedMonth(Date(state.date))
            else stringResource(R.string.order_select_date_label)

        val dateColor =
            if (state.date == 0L) colorResource(R.color.text_hint) else colorResource(R.color.text_primary)

        FormFieldItem(
            icon = Icons.Outlined.DateRange,
            title = stringResource(R.string.order_select_date_label),
            subtitle = dateValue,
            enabled = enableForm.value,
            textColor = dateColor,
            onClick = { showDatePicker() }
        )

        Spacer(modifier = Modifier.padding(top = 15.dp))

        val timeColor =
            if (state.time == null) colorResource(R.color.text_hint) else colorResource(R.color.text_primary)

        // Tapping only sets showDialog. The picker itself writes the chosen time into the view
        // model.
        FormFieldItem(
            icon = Icons.Outlined.AccessTime, title = stringResource(R.string.time_label),
            subtitle = state.time ?: stringResource(R.string.select_time_label),
            enabled = enableForm.value,
            textColor = timeColor,
            onClick = { showDialog = true }
        )

        Spacer(modifier = Modifier.padding(top = 15.dp))
        // The focusRequester lets the clear icon move focus back into this field after wiping it.
        TextInputFormItem(modifier = Modifier.focusRequester(focusRequester),
            title = stringResource(R.string.push_company_label),
            defaultValue = state.companyName,
            onTextFilled = {
                toolboxViewModel.updateToolboxCompany(it)
                validateForm()
            },
            trailingIcon = {
                if (!state.companyName.isNullOrEmpty()) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .size(24.dp)
                            .clickable {
                                // Setting a flag leaves the focus request to a LaunchedEffect,
                                // which runs after composition instead of inside the click
                                // handler.
                                requestFocus = true
                                toolboxViewModel.updateToolboxCompany("")
                                validateForm()
                            }
                    )
                }
            }
        )

        // The dialog stays composed while showDialog is true. Closing resets the flag and
        // revalidates, because a time may have been chosen.
        if (showDialog)
            ShowTimePicker {
                showDialog = false
                validateForm()
            }

        // Restarts whenever apiState.state changes. LOADING locks the form and button and shows
        // progress. SUCCESS and ERROR each act as below, and any other state changes nothing.
        LaunchedEffect(key1 = apiState.state) {
            if (apiState.state == ResourceState.LOADING) {
                enableForm.value = false
                submitProgress.value = true
                enableButton.value = false
            }

            if (apiState.state == ResourceState.SUCCESS) {
                submitProgress.value = false
                // Posts ToolboxEvent(refresh = true) on the default EventBus before leaving the
                // screen.
                EventBus.getDefault().post(ToolboxActivity.ToolboxEvent(refresh = true))
                // toolId can be null, and it is passed on unchanged.
                openDetail(id = apiState.dataResponse?.toolId)
                finish()
            }

            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@CreateToolboxActivity)
                // After an error the form and button are unlocked again, so the user can retry.
                enableForm.value = true
                submitProgress.value = false
                enableButton.value = true
            }
        }

        LaunchedEffect(key1 = requestFocus) {
            if (requestFocus) {
                focusRequester.requestFocus()
                // Resetting to false lets the next clear tap change the key and relaunch this
                // effect.
                requestFocus = false
            }
        }
    }

    private fun openDetail(id: Int?) {
        startActivity(intentFactory.createIntentToolboxDetailActivity(this, id))
    }

    private fun showBranchSelection() {
        // Returns silently when there is no form param or no branch list.
        val list = formParam?.branch ?: return
        val modal = ListBottomSheet.newInstance(list, getString(R.string.branch_selection_title))

        modal.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                toolboxViewModel.updateSelectedLocation(data)
                validateForm()
                // Picking a branch opens the worker sheet straight away, chaining the two
                // selections.
                showWorkerSelection()
            }
        }

        modal.show(supportFragmentManager, "branch-dialog")
    }

    private fun showDatePicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setTitleText(R.string.order_select_date_label)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())

        // Selectable range: from now up to 30 days ahead
        val currentTime = DateTime.now()
        // The window runs from the current instant to the same clock time 30 days later. For
        // example, if now is day D at 10:00, the end is day D+30 at 10:00.
        val start = currentTime.millis
        val constraintsBuilder = CalendarConstraints.Builder()
            .setStart(start)
        val end = currentTime.plusDays(30).millis
        constraintsBuilder.setEnd(end)
        // The validator from CreateMaterialOrderActivity gets the same start and end as the
        // calendar bounds.
        constraintsBuilder.setValidator(CreateMaterialOrderActivity.OrderDateValidator(start = start, end = end))
        builder.setCalendarConstraints(constraintsBuilder.build())
        val picker = builder.build()
        // The chosen date arrives as epoch milliseconds and is stored unchanged as the form date.
        picker.addOnPositiveButtonClickListener {
            toolboxViewModel.updateSelectedDate(it)
        }

        picker.show(supportFragmentManager, "date-dialog")
    }

    private fun showWorkerSelection() {
        // Same early return as the branch sheet. This list also enables search.
        val list = formParam?.worker ?: return
        val modal = ListBottomSheet.newInstance(
            list, getString(R.string.displacement_order_select_worker_label),
            enableSearch = true
        )

        modal.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                // Only the worker is stored here. No further sheet follows.
                toolboxViewModel.updateSelectedWorker(data)
                validateForm()
            }
        }

        modal.show(supportFragmentManager, "worker-dialog")
    }

    override fun initData() {
        // The typed getParcelableExtra overload exists only from API 33
        formParam = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_FORM_PARAM, ToolboxActivity.ToolboxFormParam::class.java)
        } else {
            // Before API 33 the untyped overload is used, and as? yields null if the extra is not
            // a ToolboxFormParam.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_FORM_PARAM) as? ToolboxActivity.ToolboxFormParam
        }
        // Defaults the date to now, so a new form starts with a date filled in.
        toolboxViewModel.updateSelectedDate(date = DateTime.now().millis)
        enableForm.value = true
        // Prefills the company from the form param, or passes null when there is none.
        toolboxViewModel.updateToolboxCompany(company = formParam?.companyName)
    }

    private fun validateForm() {
        // Reads the latest state snapshot directly rather than the Compose-collected copy.
        val createState = toolboxViewModel.createFormState.value
        enableButton.value = createState.validated()
    }

    override fun onSaveClicked() {
        // Sends the current snapshot. The outcome returns through createApiCallerState and the
        // LaunchedEffect in FormContent.
        val form = toolboxViewModel.createFormState.value
        toolboxViewModel.addToolbox(param = form.toToolboxBody())
    }

    @Composable
    fun ShowTimePicker(closeSelection: () -> Unit) {

        // Starts at 08:20 on every opening, because this composable leaves the composition when
        // the dialog closes.
        val selectedTime = remember {
            mutableStateOf(value = LocalTime.of(8, 20, 0))
        }

        val format = remember {
            // A 12-hour pattern with an AM/PM marker. In an English locale, 14:05 becomes "02:05
            // PM", and the marker text follows the default locale.
            DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault())
        }
        // The use-case state is visible from the start, and any close request goes through
        // closeSelection to hide the dialog.
        ClockDialog(
            state = rememberUseCaseState(visible = true, onCloseRequest = { closeSelection() }),
            selection = ClockSelection.HoursMinutes { hour, minute ->
                selectedTime.value = LocalTime.of(hour, minute, 0)
                val time = selectedTime.value.format(format)
                // The formatted string, not the LocalTime, is what the time field displays.
                toolboxViewModel.updateToolboxTime(time)
            },
            config = ClockConfig(defaultTime = selectedTime.value, is24HourFormat = false)
        )
    }

    override fun formTitle(): String = getString(R.string.detail_toolbox_title)
    override fun formSubtitle(): String = getString(R.string.detail_toolbox_subtitle)

    override fun textButton(): String = getString(R.string.save)
    /**
     * The base form always shows its action button, labelled with the save string above.
     */
    override fun showButton(): Boolean = true
}
