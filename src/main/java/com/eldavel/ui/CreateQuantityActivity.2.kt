/*
 * Collects a work procedure, a direction and a length for a quantity, then turns the length into
 * markers and passes them to the quantity detail screen. initData reads the launch parameters,
 * which decide whether `metaData` (edit mode) or `report` (create mode) gets initialized.
 * FormContent shows three inputs that write into `reportViewModel.quantityFormUiState`, and each
 * input calls validateForm to toggle `enableButton`. onSaveClicked reads that same state, builds
 * one marker every 25 units plus one at the end, writes them into whichever object the mode
 * initialized, then starts the detail activity and finishes.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.ButtonAttribute
import com.eldavel.entity.Category
import com.eldavel.entity.CreateQuantityParam
import com.eldavel.entity.Direction
import com.eldavel.entity.EditQuantityMetaData
import com.eldavel.entity.Editable
import com.eldavel.entity.R02QuantityItem
import com.eldavel.entity.Report
import com.eldavel.entity.Type
import com.eldavel.presentation.ReportViewModel
import com.eldavel.ui.compose.MeasurementSection
import com.eldavel.ui.compose.ReportTaskItem
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject

class CreateQuantityActivity : BaseCommonFormActivity() {

    @Inject lateinit var preferenceProvider: PreferenceProvider
    @Inject lateinit var reportViewModel: ReportViewModel

    /**
     * Decides which of `metaData` or `report` was initialized; reading the other lateinit field
     * throws UninitializedPropertyAccessException.
     */
    private var isEditMode = false
    private var category: Category? = null
    private lateinit var report: Report
    private lateinit var metaData: EditQuantityMetaData

    override fun showButton(): Boolean = true

    override fun textButton(): String = getString(R.string.label_next)

    /**
     * Must run before the form is used, because the mode, the category and the target object all
     * come from here.
     */
    override fun initData() {
        // API 33 and above use the typed overload; older versions cast the untyped extra with
        // `as?`, so an extra of another type yields null instead of throwing.
        val params = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_PARAMS, CreateQuantityParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_PARAMS) as? CreateQuantityParam
        }

        // When the extra is missing, `isEditMode` stays false and `category` stays null, so the
        // work procedure row opens nothing when clicked.
        params?.let {
            isEditMode = it.editMode
            if (isEditMode) {
                // The cast throws ClassCastException if the sent data does not match the mode
                // flag.
                metaData = it.data as EditQuantityMetaData
                category = metaData.category
            } else {
                report = it.data as Report
                category = report.category

                // Replaces `report` with each non-null emission for this UUID, so onSaveClicked
                // works on the latest stored copy rather than the one passed in the intent.
                reportViewModel.getReport(report.reportUuid).observe(this) { report: Report? ->
                    report?.let { this.report = report }
                }
            }
        }
    }

    override fun formTitle(): String {
        return getString(if (isEditMode) R.string.label_update_quantity else R.string.label_add_quantity)
    }

    override fun formSubtitle(): String {
        return getString(R.string.text_sub_header_create_quantity)
    }

    @Composable
    override fun FormContent() {
        // Recomposes whenever the ViewModel updates this state, for example after a bottom sheet
        // selection.
        val uiState by reportViewModel.quantityFormUiState.collectAsState()

        ReportTaskItem(
            modifier = Modifier.fillMaxWidth(),
            icon = Icons.AutoMirrored.Filled.List,
            title = stringResource(R.string.label_work_procedure),
            subtitle = if (uiState.workProcedure != null) uiState.workProcedure?.typeName.toString() else stringResource(R.string.label_select_work_procedure),
            validated = uiState.workProcedure != null,
            onClick = {
                category?.let { showWorkProcedureBottomSheet(it.types) }
            }
        )

        Spacer(modifier = Modifier.height(20.dp))

        ReportTaskItem(
            modifier = Modifier.fillMaxWidth(),
            icon = Icons.Default.Directions,
            title = stringResource(R.string.label_program_quantity_direction),
            subtitle = if (uiState.direction != null) uiState.direction?.name.toString() else stringResource(R.string.text_select_direction),
            validated = uiState.direction != null,
            onClick = { directionBottomSheet() }
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The helper text follows `enableButton`, so it shows the danger color whenever the whole
        // form is invalid, not only when the length is out of range.
        MeasurementSection(
            title = stringResource(R.string.label_quantity_work_range),
            units = listOf("meter"),
            helperText = {
                Text(
                    text = stringResource(R.string.label_length_minimum_info),
                    modifier = Modifier
                        .padding(top = 5.dp),
                    color = if (enableButton.value) colorResource(R.color.colorPrimary) else colorResource(R.color.colorDanger),
                    fontSize = 10.sp
                )
            },
            onSizeFilled = { size, unit ->
                reportViewModel.updateQuantityLength(size, unit)
                validateForm()
            }
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun HeaderAction() {
        // Only opens the work range tips sheet and changes no form state.
        Chip(
            onClick = { showWorkRangeDialogTips() },
            shape = RoundedCornerShape(30.dp),
            border = BorderStroke(2.dp, color = colorResource(R.color.colorPrimary)),
            colors = ChipDefaults.chipColors(
                backgroundColor = colorResource(R.color.colorWhite),
                contentColor = colorResource(R.color.colorPrimary)
            ),
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = "",
                    modifier = Modifier.width(22.dp),
                    tint = colorResource(R.color.colorPrimary)
                )
            }
        )
    }

    private fun showWorkRangeDialogTips() {
        DialogUtil.showConfirmationBottomSheet(
            supportFragmentManager,
            getString(R.string.title_bottomsheet_work_range_tips),
            getString(R.string.message_tips_work_range),
            true,
            yesButton = ButtonAttribute(
                R.string.label_understand,
                R.color.colorWhite,
                R.color.colorPrimary,
            )
        )
    }

    /**
     * Recomputes validity from the ViewModel state and is called after every field change, so the
     * button always reflects all three fields together.
     */
    private fun validateForm() {
        val formUiState = reportViewModel.quantityFormUiState.value
        val length = formUiState.length ?: ""

        var isValid = false
        if (length.isNotEmpty()) {
            // A non-numeric string throws NumberFormatException here. The range is inclusive: "1"
            // and "1000" pass, while "0.5" and "1000.1" fail.
            val inputLength = length.toFloat()
            isValid = inputLength in 1f..1000f
        }

        // The button is enabled only when a procedure and a direction are chosen and the length is
        // within range.
        enableButton.value = !(formUiState.workProcedure == null || formUiState.direction == null || !isValid)
    }

    /* UTILS */
    private fun directionBottomSheet() {
        // A fixed list of two entries. Only the numeric code is stored on save, as
        // `direction.code`.
        val directions = ArrayList<Direction>()
        directions.add(
            Direction(
                1,
                "RHS"
            )
        )
        directions.add(
            Direction(
                2,
                "LHS"
            )
        )
        showDirectionBottomSheet(directions)
    }

    private fun showDirectionBottomSheet(list: List<Direction>) {
        val bottomSheet = ListBottomSheet.newInstance(list, getString(R.string.label_select_direction))
        bottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<Direction> {
            override fun onBottomSheetItemClicked(data: Direction) {
                reportViewModel.updateQuantityDirection(data)
                validateForm()
            }
        }
        // The tag identifies this sheet in the fragment manager and differs from the work
        // procedure sheet's tag.
        bottomSheet.show(supportFragmentManager, "bottom-sheet-direction")
    }

    private fun showWorkProcedureBottomSheet(list: List<Type>) {
        val bottomSheet = ListBottomSheet.newInstance(list, getString(R.string.label_select_work_procedure))
        bottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<Type> {
            override fun onBottomSheetItemClicked(data: Type) {
                reportViewModel.updateQuantityWorkProcedure(data)
                validateForm()
            }
        }
        bottomSheet.show(supportFragmentManager, "bottom-sheet-work-procedure")
    }

    override fun onSaveClicked() {
        val uiState = reportViewModel.quantityFormUiState.value

        // The length is truncated toward zero, so "37.9" becomes 37. A missing length counts as 0.
        val totalLength = (uiState.length ?: "0").toFloat().toInt()
        val reportItemList = ArrayList<R02QuantityItem>()

        // This loop adds a marker at each multiple of 25 from 0 up to the length. For a length of
        // 60 it yields 0, 25 and 50; for 50 it yields 0, 25 and 50; for 0 it yields only 0.
        for (i in 0..totalLength step 25) {
            val id = UUID.randomUUID().toString()
            val itemLabel = i.toString()
            val item = R02QuantityItem(id, itemLabel)
            reportItemList.add(item)
        }

        // This check adds the end point when it is not already a multiple of 25, so a length of 60
        // finishes with 60, while a length of 50 gets no duplicate 50.
        if (totalLength % 25 != 0) {
            val lastId = UUID.randomUUID().toString()
            val lastItemLabel = totalLength.toString()
            val lastItem = R02QuantityItem(lastId, lastItemLabel)
            reportItemList.add(lastItem)
        }

        // Only the procedure and the direction are checked again here. The length range is
        // enforced only through the button state set by validateForm.
        if (uiState.workProcedure != null && uiState.direction != null) {
            val editable: Editable

            // In edit mode only the metadata is changed, and nothing is sent to
            // `updateUserReport`.
            if (isEditMode) {
                metaData.apply {
                    this.typeId = uiState.workProcedure.typeId
                    this.direction = uiState.direction.code
                    this.totalLength = totalLength
                    // The markers replace the existing quantityDetail.
                    this.quantityDetail.clear()
                    this.quantityDetail.addAll(reportItemList)
                }

                editable = metaData
            } else {
                // In create mode the markers are appended to whatever `quantityDetail` already
                // holds, and the report is saved through the ViewModel before navigation.
                report.apply {
                    this.typeId = uiState.workProcedure.typeId
                    this.direction = uiState.direction.code
                    this.totalLength = totalLength
                    this.quantityDetail.addAll(reportItemList)
                }

                editable = report
                reportViewModel.updateUserReport(report)
            }

            // The next screen gets the same mode flag together with the updated object. Calling
            // finish removes this form from the back stack.
            startActivity(intentFactory.createIntentQuantityDetailActivity(this@CreateQuantityActivity, CreateQuantityParam(isEditMode, editable)))
            finish()
        } else {
            Util.showMessage(this@CreateQuantityActivity, getString(R.string.text_please_complete_form))
        }
    }

    companion object {
        /**
         * Key under which callers must put a CreateQuantityParam when starting this activity.
         */
        const val EXTRA_PARAMS = "extra-param"
    }
}
