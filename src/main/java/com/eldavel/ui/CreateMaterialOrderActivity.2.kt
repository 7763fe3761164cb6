/*
 * Runs the form screen for creating a material order or editing one, filling the hooks of
 * BaseCommonFormActivity: initData, FormContent, formTitle, textButton and onSaveClicked. initData
 * reads an MOFormParam from the intent, decides edit mode and seeds MaterialOrderViewModel with
 * the plate, branch, quarry and today's date. Field taps open bottom sheets or a date picker.
 * Branch, worker, quarry, material, plate and quantity changes each write to the view model and
 * call validateForm to toggle the submit button. In create mode the sheets chain from date to
 * branch, worker, quarry and material. FormContent shows the fields allowed by the edit type and
 * reacts to the create or edit call state by posting EventBus events and finishing.
 */
package com.eldavel.ui

import javax.inject.Inject
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Category
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.TwoLinetListBottomSheet
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.MaterialOrderDate
import com.eldavel.presentation.MaterialOrderViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.MOFQuantityInput
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.util.Util
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocalShipping
import com.eldavel.R
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Holds only the parsed parameters and the edit flag itself; all form values and API call states
 * live in the injected view model.
 */
class CreateMaterialOrderActivity : BaseCommonFormActivity() {

    /**
     * Stays null until initData reads it from the intent; while it is null every selection sheet
     * below silently does nothing because each is wrapped in formParam?.let.
     */
    private var formParam: MaterialOrderActivity.MOFormParam? = null

    /**
     * Set only when formParam is present, so it stays false if the intent carried none; it picks
     * the title, button text and save call, and stops the sheets from chaining to the next field.
     */
    private var editMode: Boolean = false

    /**
     * The single source of form state: createFormState feeds the composables and validateForm, and
     * the two API caller states drive the submit outcome in FormContent.
     */
    @Inject
    lateinit var materialOrderViewModel: MaterialOrderViewModel

    /**
     * Called only after a successful create, with the mofId from the response, which may be null
     * if the response had no data.
     */
    private fun openDetail(id: Int?) {
        startActivity(
            intentFactory.createIntentMaterialOrderDetailActivity(
                this,
                id,
            ),
        )
    }

    /**
     * Lists the branches from formParam under the pool title; this is the step that follows any
     * date choice.
     */
    private fun showBranchSelection() {
        formParam?.let {
            val bottomSheetFragment = ListBottomSheet.newInstance(
                it.branch,
                getString(R.string.title_select_pool),
            )
            bottomSheetFragment.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
                override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                    materialOrderViewModel.updateSelectedBranch(data)
                    validateForm()
                    // In create mode a branch pick leads straight to the worker sheet, continuing
                    // the date, branch, worker, quarry, material chain.
                    if (!editMode) {
                        showWorkerSelection()
                    }
                }
            }
            bottomSheetFragment.show(supportFragmentManager, "branch-dialog")
        }
    }

    /**
     * Day filter passed to the date picker; it accepts a day value from one day before start up to
     * end, inclusive.
     */
    class OrderDateValidator(
        val start: Long,
        val end: Long,
    ) : CalendarConstraints.DateValidator {

        /**
         * The picker hands in each day's start-of-day millis, while start carries the current time
         * of day, so comparing against start directly would reject its own day; if start is 10:00
         * on day D, minDate is 10:00 on D-1, so D's midnight passes and D-1's midnight fails. A
         * day whose midnight is at or before end passes, so the end day is kept.
         */
        override fun isValid(date: Long): Boolean {
            val minDate = DateTime(start).minusDays(1).millis
            val maxDate = end
            return (minDate <= date) && (date <= maxDate)
        }

        override fun describeContents(): Int = 0

        /**
         * Writes start then end; createFromParcel must read them back in exactly this order so the
         * picker can rebuild the validator when it restores its state.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(start)
            dest.writeLong(end)
        }

        companion object {
            /**
             * Parcelable requires this static CREATOR field; JvmField exposes it as a plain Java
             * field where the platform looks for it.
             */
            @Suppress("UNUSED")
            @JvmField
            val CREATOR: Parcelable.Creator<OrderDateValidator> = object : Parcelable.Creator<OrderDateValidator> {
                override fun createFromParcel(source: Parcel): OrderDateValidator {
                    val start = source.readLong()
                    val end = source.readLong()
                    return OrderDateValidator(start, end)
                }

                // Gives an array of nulls sized for the platform to fill.
                override fun newArray(size: Int): Array<OrderDateValidator?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens the custom calendar, shown only when the date sheet's custom entry is chosen, limited
     * to days three to thirty days from now.
     */
    private fun showCalendar() {
        val calendarSelection = MaterialDatePicker.Builder.datePicker().apply {
            setTheme(R.style.ThemeOverlay_App_DatePicker)
            setTitleText(R.string.title_date_selection)
            setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        }
        // The start and end bounds limit which months the picker can reach, while the validator
        // decides which single days inside them are enabled.
        val constraintBuilder = CalendarConstraints.Builder()
        val dateTimeNow = DateTime.now()
        val start = dateTimeNow.plusDays(3).millis
        constraintBuilder.setStart(start)
        val end = dateTimeNow.plusDays(30).millis
        constraintBuilder.setEnd(end)
        constraintBuilder.setValidator(OrderDateValidator(start, end))
        calendarSelection.setCalendarConstraints(constraintBuilder.build())

        val picker = calendarSelection.build()

        // The picked millis becomes both the id and the date, and title and full date use the same
        // formatted text; after storing it the flow moves on to branch selection.
        picker.addOnPositiveButtonClickListener { timeMilis ->
            val title = Util.fullFormattedMonth(Date(timeMilis))
            val fullDate = Util.fullFormattedMonth(Date(timeMilis))
            val date = MaterialOrderDate(
                timeMilis,
                title,
                fullDate,
            )
            materialOrderViewModel.updateSelectedDate(date)
            showBranchSelection()
        }

        picker.show(supportFragmentManager, "date-dialog")
    }

    /**
     * Offers today, tomorrow, the day after tomorrow and a custom entry in a two-line sheet; each
     * preset keeps the current time of day in its millis.
     */
    private fun showDateOption() {
        val dateTimeNow = DateTime.now()
        val dateTomorrow = dateTimeNow.plusDays(1)
        val dateAfterTomorrow = dateTomorrow.plusDays(1)
        val timeDateToday = dateTimeNow.millis

        val todayData = MaterialOrderDate(
            timeDateToday,
            getString(R.string.title_today),
            dateTimeNow.toString("dd MMMM yyyy"),
        )

        val tomorrowData = MaterialOrderDate(
            dateTomorrow.millis,
            getString(R.string.title_tommorow),
            dateTomorrow.toString("dd MMMM yyyy"),
        )

        val dayAfterTomorrowData = MaterialOrderDate(
            dateAfterTomorrow.millis,
            getString(R.string.title_guster),
            dateAfterTomorrow.toString("dd MMMM yyyy"),
        )

        // Date id 4 marks the custom entry that opens the calendar picker
        val customDateData = MaterialOrderDate(
            4,
            getString(R.string.title_custom),
            getString(R.string.mof_soon),
        )

        // The sheet shows the entries in this order, with the custom entry last.
        val listDate = listOf(
            todayData,
            tomorrowData,
            dayAfterTomorrowData,
            customDateData,
        )

        val bottomSheetFragment = TwoLinetListBottomSheet.newInstance<MaterialOrderDate>(
            getString(R.string.title_date_selection),
        )

        // The sheet pulls its rows through initialData and reports the tapped row back through
        // onItemSelected.
        bottomSheetFragment.setSheetListener(object : TwoLinetListBottomSheet.TwoLineListener<MaterialOrderDate> {

            override fun initialData(): List<MaterialOrderDate> {
                return listDate
            }

            override fun onItemSelected(data: MaterialOrderDate) {
                // Only the custom entry's id 4 routes to the calendar; any preset date is stored
                // at once and the flow moves on to branch selection.
                when (data.dateId) {
                    4L -> showCalendar()
                    else -> {
                        materialOrderViewModel.updateSelectedDate(data)
                        showBranchSelection()
                    }
                }
            }
        })

        // Uses the same tag as the calendar dialog in showCalendar.
        bottomSheetFragment.show(supportFragmentManager, "date-dialog")
    }

    /**
     * Last step of the create chain, so a pick here only stores the material and revalidates.
     */
    private fun showMaterialSelection() {
        formParam?.let {
            val bottomSheetFragment = ListBottomSheet.newInstance(
                it.material,
                getString(R.string.title_select_material),
            )
            bottomSheetFragment.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
                override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                    materialOrderViewModel.updateSelectedMaterial(data)
                    validateForm()
                }
            }
            bottomSheetFragment.show(supportFragmentManager, "material-dialog")
        }
    }

    /**
     * Lists quarries from formParam with hasButton set; in create mode a pick leads to the
     * material sheet.
     */
    private fun showQuarrySelection() {
        formParam?.let {
            val bottomSheetFragment = ListBottomSheet.newInstance(
                it.quarry,
                getString(R.string.title_select_quarry),
                hasButton = true,
            )
            bottomSheetFragment.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
                override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                    materialOrderViewModel.updateSelectedQuarry(data)
                    validateForm()
                    if (!editMode) {
                        showMaterialSelection()
                    }
                }
            }
            bottomSheetFragment.show(supportFragmentManager, "quarry-dialog")
        }
    }

    /**
     * Lists workers from formParam with hasButton set; inside the listener, it still refers to
     * formParam.
     */
    private fun showWorkerSelection() {
        formParam?.let {
            val bottomSheetFragment = ListBottomSheet.newInstance(
                it.worker,
                getString(R.string.title_select_worker),
                hasButton = true,
            )
            bottomSheetFragment.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
                override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                    materialOrderViewModel.updateSelectedWorker(data)
                    validateForm()
                    // The chain goes on to the quarry sheet only when formParam carried a vehicle
                    // number and the screen is in create mode; otherwise it stops here.
                    if (it.vehicleNumber != null && !editMode) {
                        showQuarrySelection()
                    }
                }
            }
            bottomSheetFragment.show(supportFragmentManager, "worker-dialog")
        }
    }

    /**
     * Reads the current snapshot of the form state, so it must run after each view model update
     * for the button to match the latest values.
     */
    private fun validateForm() {
        val validated = materialOrderViewModel.createFormState.value.validated()
        enableButton.value = validated
    }

    /**
     * Builds the fields from createFormState and watches the create and edit call states to lock
     * the form, close the screen or show an error.
     */
    @Composable
    override fun FormContent() {
        val createFormState = materialOrderViewModel.createFormState.collectAsState()
        val createMOFApiCallerState by materialOrderViewModel.createApiCallerState.collectAsState()
        val editMOFApiCallerState by materialOrderViewModel.editApiCallerState.collectAsState()

        // Keyed on both call states, so the block reruns whenever either one changes.
        LaunchedEffect(createMOFApiCallerState.state, editMOFApiCallerState.state) {
            // While either call is loading, the form, the button and further taps are locked and
            // progress is shown.
            if (createMOFApiCallerState.state == ResourceState.LOADING || editMOFApiCallerState.state == ResourceState.LOADING) {
                enableForm.value = false
                submitProgress.value = true
                enableButton.value = false
            }
            // A finished create posts MOFEvent(true), opens the new order's detail screen and
            // closes this one.
            if (createMOFApiCallerState.state == ResourceState.SUCCESS) {
                submitProgress.value = false
                val event = MaterialOrderActivity.MOFEvent(true)
                EventBus.getDefault().post(event)
                openDetail(createMOFApiCallerState.dataResponse?.mofId)
                finish()
            }
            // A finished edit posts DetailMOFEvent(true) and MOFEvent(true), then closes without
            // opening any screen.
            if (editMOFApiCallerState.state == ResourceState.SUCCESS) {
                submitProgress.value = false
                val detailEvent = MaterialOrderDetailActivity.DetailMOFEvent(true)
                EventBus.getDefault().post(detailEvent)
                val mofEvent = MaterialOrderActivity.MOFEvent(true)
                EventBus.getDefault().post(mofEvent)
                finish()
            }
            // On an error the edit call's message wins when both calls report errors, and the form
            // and button are unlocked for another try.
            if (createMOFApiCallerState.state == ResourceState.ERROR || editMOFApiCallerState.state == ResourceState.ERROR) {
                val errorMessage = if (editMOFApiCallerState.state == ResourceState.ERROR) editMOFApiCallerState.errorMessage else createMOFApiCallerState.errorMessage
                errorMessage?.show(this@CreateMaterialOrderActivity)
                enableForm.value = true
                submitProgress.value = false
                enableButton.value = true
            }
        }

        // Visibility uses the view model's editMode: in create mode every field is shown, while in
        // edit mode date, branch and plate are hidden and only the field matching editType
        // appears.
        if (!createFormState.value.editMode) {
            // The subtitle falls back to a prompt and uses the colorEditText color while no date
            // is chosen; the other selection fields follow the same pattern.
            FormFieldItem(
                icon = Icons.Outlined.CalendarToday,
                title = stringResource(R.string.title_date_selection),
                subtitle = createFormState.value.date?.subtitle ?: stringResource(id = R.string.title_alert_select_date),
                textColor = if (createFormState.value.date == null) colorResource(id = R.color.colorEditText) else colorResource(id = R.color.textColorTitle),
                enabled = enableForm.value,
                onClick = {
                    showDateOption()
                },
            )

            Spacer(modifier = Modifier.padding(top = 15.dp))

            FormFieldItem(
                icon = Icons.Outlined.Place,
                title = stringResource(R.string.title_select_pool),
                subtitle = createFormState.value.branch?.name
                    ?: stringResource(id = R.string.title_alert_select_pool),
                textColor = if (createFormState.value.branch == null) colorResource(id = R.color.colorEditText) else colorResource(id = R.color.textColorTitle),
                enabled = enableForm.value,
                onClick = {
                    showBranchSelection()
                },
            )
            Spacer(modifier = Modifier.padding(top = 15.dp))
        }

        // Shown in create mode, or in edit mode when editType is WORKER.
        if (!createFormState.value.editMode || createFormState.value.editType == MaterialOrderActivity.EditType.WORKER) {
            FormFieldItem(
                icon = Icons.Outlined.Person,
                title = stringResource(R.string.title_select_worker),
                subtitle = createFormState.value.worker?.name
                    ?: stringResource(id = R.string.title_alert_select_worker),
                textColor = if (createFormState.value.worker == null) colorResource(id = R.color.colorEditText) else colorResource(id = R.color.textColorTitle),
                enabled = enableForm.value,
                onClick = {
                    showWorkerSelection()
                },
            )
            Spacer(modifier = Modifier.padding(top = 15.dp))
        }

        if (!createFormState.value.editMode) {
            // Starts from the plate seeded in initData; each change is pushed to the view model
            // and revalidated.
            TextInputFormItem(
                title = stringResource(id = R.string.input_vehicle_number_title),
                defaultValue = createFormState.value.platNumber,
                keyboardType = KeyboardType.Text,
                helperText = {
                    Text(
                        text = stringResource(id = R.string.alert_plat_number_of_vehicle),
                        fontSize = 8.sp,
                        color = colorResource(id = R.color.colorPrimary),
                    )
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Outlined.LocalShipping,
                        contentDescription = "content-lead",
                    )
                },
                singleLine = true,
                onTextFilled = {
                    materialOrderViewModel.updateVehiclePlat(it)
                    validateForm()
                },
            )
            Spacer(modifier = Modifier.padding(top = 15.dp))
        }

        // Shown in create mode, or in edit mode when editType is QUARRY.
        if (!createFormState.value.editMode || createFormState.value.editType == MaterialOrderActivity.EditType.QUARRY) {
            FormFieldItem(
                icon = Icons.Outlined.Business,
                title = stringResource(R.string.title_select_quarry),
                subtitle = createFormState.value.quarry?.name
                    ?: stringResource(id = R.string.title_alert_select_quarry),
                textColor = if (createFormState.value.quarry == null) colorResource(id = R.color.colorEditText) else colorResource(id = R.color.textColorTitle),
                enabled = enableForm.value,
                onClick = {
                    showQuarrySelection()
                },
            )
            Spacer(modifier = Modifier.padding(top = 15.dp))
        }

        // The QUANTITY edit type shows both the material field and the quantity input, since the
        // quantity is tied to the chosen material.
        if (!createFormState.value.editMode || createFormState.value.editType == MaterialOrderActivity.EditType.QUANTITY) {
            FormFieldItem(
                icon = Icons.Outlined.Category,
                title = stringResource(R.string.title_material_select),
                subtitle = createFormState.value.material?.name
                    ?: stringResource(id = R.string.title_alert_select_materaial),
                textColor = if (createFormState.value.material == null) colorResource(id = R.color.colorEditText) else colorResource(id = R.color.textColorTitle),
                enabled = enableForm.value,
                onClick = {
                    showMaterialSelection()
                },
            )
            Spacer(modifier = Modifier.padding(top = 15.dp))

            // Offers the two unit strings listed here; each change hands quantity and unit to the
            // view model, then revalidates.
            MOFQuantityInput(
                title = stringResource(id = R.string.alert_estimation_of_cost),
                units = listOf(
                    "tan",
                    "tong",
                ),
                onSizeFilled = { quantity, unit ->
                    Timber.d("size :$quantity, unit : $unit")
                    materialOrderViewModel.updateQuantity(
                        quantity,
                        unit,
                    )
                    validateForm()
                },
            )
        }
    }

    /**
     * Uses the activity's own editMode, which initData sets before the base class asks for the
     * title.
     */
    override fun formTitle(): String =
        if (editMode) {
            getString(R.string.title_edit_material_order)
        } else {
            getString(
                R.string.title_create_material_order,
            )
        }

    override fun formSubtitle(): String = getString(R.string.title_mof_form_info)

    /**
     * The typed getParcelableExtra overload exists only from API 33; older versions use the
     * deprecated call with a safe cast, which gives null for an extra of another type.
     */
    override fun initData() {
        formParam = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_FORM_PARAM, MaterialOrderActivity.MOFormParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_FORM_PARAM) as? MaterialOrderActivity.MOFormParam
        }

        // Seeds the view model from formParam, passing null for any value the intent did not
        // carry.
        materialOrderViewModel.updateVehiclePlat(formParam?.vehicleNumber)
        materialOrderViewModel.updateSelectedBranch(formParam?.selectedBranch)
        materialOrderViewModel.updateSelectedQuarry(formParam?.selectedQuarry)

        formParam?.let {
            // editMode is false only when orderId is present and its Int value is 0: orderId 0
            // gives create mode, orderId 12 gives edit mode, and a null orderId also gives edit
            // mode.
            editMode = (it.orderId != null && (it.orderId?.toInt() == 0)).not()

            materialOrderViewModel.editMode(
                editMode,
                it.editType,
            )
        }

        // Every run starts with today selected, so the date field never opens empty.
        val dateTimeNow = DateTime.now()
        val timeDateToday = dateTimeNow.millis

        materialOrderViewModel.updateSelectedDate(
            MaterialOrderDate(
                timeDateToday,
                getString(R.string.title_today),
                dateTimeNow.toString("dd MMMM yyyy"),
            ),
        )
        // Unlocks the fields; the loading branch in FormContent locks them again during a submit.
        enableForm.value = true
    }

    override fun showButton(): Boolean = true

    /**
     * Matches the title: a save label when editing, a send label when creating.
     */
    override fun textButton(): String =
        if (editMode) {
            getString(R.string.action_save)
        } else {
            getString(R.string.action_send)
        }

    /**
     * Only sends the request; the result arrives through the API caller states that FormContent
     * observes.
     */
    override fun onSaveClicked() {
        if (editMode) {
            // The edit body carries the order id from formParam along with the current form state,
            // sent under EditCallId.
            val body = materialOrderViewModel.createFormState.value.toEditMOFBody(formParam?.orderId)
            materialOrderViewModel.editMaterialOrder(
                MaterialOrderDetailActivity.MOFDetailApiCallId.EditCallId,
                body,
            )
        } else {
            val body = materialOrderViewModel.createFormState.value.toMOFBody()
            materialOrderViewModel.addMaterialOrder(body)
        }
    }

    companion object {
        /**
         * Intent extra key that initData reads the MOFormParam from.
         */
        const val EXTRA_FORM_PARAM = "extra-form-param"
        private const val DATE_FORMAT = "dd MMMM yyyy"
    }
}
