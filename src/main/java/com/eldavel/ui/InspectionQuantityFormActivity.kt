/*
 * Collects one damage measurement for an inspection report and appends it to that report. initData
 * reads the report from the intent extra and looks up the matching category item, so its agency
 * list can be bound into the view model. FormContent then draws rows whose values come from
 * quantityFormUiState. Each selection sheet or field callback writes its choice into the view
 * model, sets a local flag and calls validateForm, which enables the save button only when the
 * required fields are present. onSaveClicked builds an InspectionQuantity from the current state,
 * adds it to report.quantityList, hands the report to updateUserReport and finishes the activity.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.material.icons.outlined.AccountBalance
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.Defect
import com.eldavel.entity.InspectionQuantity
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.RemoteInspectionCategoryItem
import com.eldavel.entity.Weather
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.ui.compose.MeasurementSection
import com.eldavel.ui.compose.ReportTaskItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import java.util.UUID
import javax.inject.Inject

class InspectionQuantityFormActivity : BaseCommonFormActivity() {
    /**
     * Assigned only in initData from the intent extra. The form rows, selection sheets,
     * validateForm and saving all read it, and Kotlin throws UninitializedPropertyAccessException
     * if it was never set.
     */
    private lateinit var report: InspectionReport
    /**
     * Found by matching the report's inspection and category ids against the locally loaded
     * categories, and stays null when either lookup fails. Only its agencyList is used, passed to
     * bindAgencyList.
     */
    private var categoryItem: RemoteInspectionCategoryItem? = null
    private var selectedDamage: Defect? = null

    @Inject
    lateinit var inspectionReportViewModel: InspectionReportViewModel

    /**
     * Set by the selection callbacks and read by validateForm. These are plain fields, not Compose
     * state, so changing them causes no recomposition, and nothing sets them back to false.
     */
    private var isDirectionSelected = false
    private var isUnitSelected = false
    private var isDamageSelected = false

    @Composable
    override fun FormContent() {
        // Collecting the state flow makes this composable recompose whenever a callback updates
        // direction, defect, agency or agencyList.
        val uiState by inspectionReportViewModel.quantityFormUiState.collectAsState()
        ReportTaskItem(
            modifier = Modifier.fillMaxWidth(),
            icon = Icons.Default.Directions,
            title = stringResource(R.string.direction),
            subtitle = if (uiState.direction != null) {
                uiState.direction?.name.toString()
            } else {
                stringResource(R.string.select_direction)
            },
            validated = uiState.direction != null,
            onClick = {
                showDirectionSelection()
            },
        )

        Spacer(modifier = Modifier.height(20.dp))
        // The defect row is shown only when the category defines defects. validateForm applies the
        // same test, so a defect is required exactly when this row is visible.
        if (report.categoryItem.defectList.isNotEmpty()) {
            ReportTaskItem(
                modifier = Modifier.fillMaxWidth(),
                icon = Icons.Outlined.ReportProblem,
                title = stringResource(R.string.defect),
                subtitle = if (uiState.defect != null) {
                    uiState.defect?.defectName.toString()
                } else {
                    stringResource(R.string.select_defect)
                },
                validated = uiState.defect != null,
                onClick = {
                    showDamageSelection()
                },
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
        // Size and unit arrive together from MeasurementSection. isUnitSelected is set on every
        // call whatever values are passed, while validateForm separately checks that size is
        // non-empty.
        MeasurementSection(
            title = stringResource(R.string.measurement),
            units = report.categoryItem.measurementUnit,
            onSizeFilled = { quantity, unit ->
                inspectionReportViewModel.updateQuantitySize(
                    quantity,
                    unit
                )
                isUnitSelected = true
                validateForm()
            }
        )

        // Both this row and the agency requirement in validateForm depend on the list supplied by
        // bindAgencyList. An empty list hides the row and makes agency optional.
        if (uiState.agencyList.isNotEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))
            ReportTaskItem(
                modifier = Modifier.fillMaxWidth(),
                icon = Icons.Outlined.AccountBalance,
                title = stringResource(R.string.agency_name),
                subtitle = if (uiState.agency != null) {
                    uiState.agency?.name.toString()
                } else {
                    stringResource(R.string.tap_to_select_agency)
                },
                validated = uiState.agency != null,
                onClick = {
                    showAgencySelection(uiState.agencyList)
                },
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
        // Notes are optional: this callback updates the view model but never calls validateForm.
        NotesSection(
            onNotesChange = { notes ->
                inspectionReportViewModel.updateQuantityNotes(notes)
            }
        )
    }

    @Composable
    fun NotesSection(
        modifier: Modifier = Modifier,
        onNotesChange: (String) -> Unit
    ) {
        // The text lives in remembered local state so the field shows each keystroke, and every
        // change is also forwarded through onNotesChange. The field always starts empty and does
        // not read notes back from the view model.
        var notes by remember { mutableStateOf("") }

        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(9.dp),
            border = BorderStroke(width = 0.8.dp, color = colorResource(R.color.border_color)),
            content = {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = stringResource(id = R.string.notes))
                    Spacer(modifier = Modifier.height(10.dp))
                    TextField(
                        value = notes,
                        onValueChange = {
                            notes = it
                            onNotesChange(it)
                        },
                        modifier = Modifier.fillMaxWidth().padding(0.dp),
                        placeholder = {
                            Text(text = stringResource(id = R.string.notes_hint))
                        },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text
                        ),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = colorResource(R.color.text_field_background),
                            cursorColor = colorResource(R.color.cursor_color),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                }
            }
        )
    }

    override fun initData() {
        // From API 33 the class-typed getParcelableExtra is used. Older releases use the untyped
        // form, where the safe cast yields null if the extra is missing or is not an
        // InspectionReport, and then nothing below runs.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "extra-report",
                InspectionReport::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(
                "extra-report"
            ) as? InspectionReport
        }
        data?.let {
            this.report = it
            // The callback receives the stored inspection categories. The first step picks the
            // first category whose inspectionId equals the report's. The second picks, within it,
            // the first item whose categoryId equals the report's category item. If either step
            // finds nothing, an empty agency list is bound.
            inspectionReportViewModel.loadLocalInspectionCategory {
                val item =
                    it.firstOrNull { item -> item.inspectionId == this.report.category.inspectionId }
                categoryItem = item?.inspectionCategoryItems?.firstOrNull { inspection ->
                    inspection.categoryId == this.report.categoryItem.categoryId
                }
                inspectionReportViewModel.bindAgencyList(categoryItem?.agencyList ?: emptyList())
            }
        }
    }

    private fun createInspectionQuantity() {
        // Reads a snapshot of the state flow, so the quantity reflects whatever the callbacks last
        // wrote.
        val uiState = inspectionReportViewModel.quantityFormUiState.value
        // Direction name, suffixed with the agency id when an agency is selected
        val directionLabel = uiState.agency?.let { item ->
            uiState.direction?.name?.let {
                "$it-${item.itemId}"
            } ?: ""
        } ?: run {
            // Reached only when no agency is selected: the label is the bare direction name, or
            // empty when no direction is set. An agency with no direction also gives an empty
            // label, from the branch above.
            uiState.direction?.name ?: ""
        }
        // Stored field by field: size goes into measurement, the direction label into direction,
        // the unit into unit and the notes into notes. With direction "North" and agency
        // itemId 7, direction is "North-7".
        val newQuantity = InspectionQuantity(
            uuid = UUID.randomUUID().toString(),
            measurement = uiState.size ?: "",
            direction = directionLabel,
            unit = uiState.unit ?: "",
            notes = uiState.notes,
            defect = uiState.defect
        )
        // The report object is changed in place. With the new entry appended, it is passed to
        // updateUserReport before finish closes the activity.
        report.quantityList.add(newQuantity)
        inspectionReportViewModel.updateUserReport(report)
        finish()
    }

    override fun textButton(): String =
        getString(R.string.previous)

    override fun formTitle(): String =
        getString(R.string.add_damage_measure)

    override fun formSubtitle(): String =
        getString(R.string.enter_details_measurement_and_notes)

    override fun showButton(): Boolean =
        true

    /**
     * Builds and stores the quantity directly, without running validateForm again.
     */
    override fun onSaveClicked() {
        createInspectionQuantity()
    }

    /**
     * Lists the category's measurement units in a sheet. Choosing one passes an empty string as
     * quantity, together with the chosen unit name, to updateQuantitySize, then sets the unit
     * flag.
     */
    private fun showUnitSelection() {
        val units = arrayListOf<Weather>()

        // Units become Weather entries with 1-based ids; for example, units ["m", "m2"] become
        // Weather(1, "m") and Weather(2, "m2").
        for ((index, item) in report.categoryItem.measurementUnit.withIndex()) {
            units.add(Weather(index + 1, item))
        }
        if (units.isNotEmpty()) {
            val unitSheet = ListBottomSheet.newInstance(units, title = getString(R.string.unit))
            unitSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<Weather> {
                override fun onBottomSheetItemClicked(data: Weather) {
                    isUnitSelected = true
                    inspectionReportViewModel.updateQuantitySize("", data.name)
                    validateForm()
                }
            }
            unitSheet.show(supportFragmentManager, "unit-dialog")
        }
    }

    private fun showDirectionSelection() {
        val directions = ArrayList<Weather>()
        for (it in report.categoryItem.directions.withIndex()) {
            directions.add(Weather(it.index + 1, it.value))
        }
        // With no directions configured no sheet opens, so isDirectionSelected can never become
        // true and validateForm always returns false.
        if (directions.isNotEmpty()) {
            val directionSheet = ListBottomSheet.newInstance(
                states = directions,
                title = getString(R.string.select_direction)
            )
            directionSheet.bottomSheetListener = object :
                ListBottomSheet.BottomSheetListener<Weather> {
                override fun onBottomSheetItemClicked(data: Weather) {
                    isDirectionSelected = true
                    inspectionReportViewModel.updateQuantityDirection(data)
                    validateForm()
                }
            }
            directionSheet.show(supportFragmentManager, "direction-dialog")
        }
    }


    /**
     * Unlike the direction sheet, this opens even for an empty list, but it is reachable only from
     * the defect row, which is shown only when defectList is non-empty. Search is enabled for this
     * list.
     */
    private fun showDamageSelection() {
        val dialog = ListBottomSheet.newInstance(
            states = report.categoryItem.defectList,
            title = getString(R.string.select_damage),
            enableSearch = true,
        )
        dialog.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<Defect> {
            override fun onBottomSheetItemClicked(data: Defect) {
                isDamageSelected = true
                selectedDamage = data
                inspectionReportViewModel.updateQuantityDefect(data)
                validateForm()
            }
        }
        dialog.show(supportFragmentManager, "defect-dialog")
    }

    /**
     * Choosing an agency sets no local flag; validateForm reads uiState.agency directly instead.
     */
    private fun showAgencySelection(agencies: List<CommonIdNameItem>) {
        val dialog =
            ListBottomSheet.newInstance(agencies, title = getString(R.string.agency_name))
        dialog.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                inspectionReportViewModel.bindAgency(data)
                validateForm()
            }
        }
        dialog.show(supportFragmentManager, "defect-dialog")
    }

    /**
     * Every case requires a non-empty size and both the direction and unit flags. The defect flag
     * is added when the category has defects, and a chosen agency when the agency list is
     * non-empty. For example, size "12" with direction and unit chosen, but defects defined and
     * none picked, gives false.
     */
    private fun validateForm() {
        val uiState = inspectionReportViewModel.quantityFormUiState.value
        var isValid = (uiState.size?.length ?: 0) > 0 &&
                isDirectionSelected &&
                isUnitSelected

        if (report.categoryItem.defectList.isNotEmpty()) {
            isValid = isValid && isDamageSelected
        }

        if (uiState.agencyList.isNotEmpty()) {
            isValid = isValid && uiState.agency != null
        }
        // Assigned on every call, not only when true, so the button turns off again if size later
        // becomes empty.
        enableButton.value = isValid
    }
}
