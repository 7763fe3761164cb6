/*
 * Runs the village road quantity form for one inspection report. It reads the report id from the
 * launching intent and restores any stored quantity into VillageRoadQuantityFormViewModel. It then
 * renders five task rows whose taps open list sheets, a length sheet or the defect-type activity.
 * Each choice goes into the view model, and its quantityState drives the row subtitles and the
 * button's enabled flag. editOrSave turns that state into a QuantityVillageRoad record. The lookup
 * lists in villageRoadAttrs start from PreferenceProvider and are replaced when the view model's
 * fetch succeeds.
 */
package com.eldavel.ui

import androidx.compose.material.icons.outlined.Assessment
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.DefectLengthBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.DefectScore
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.QuantityVillageRoad
import com.eldavel.entity.QuantityVillageRoadAttrs
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.VillageRoadQuantityFormViewModel
import com.eldavel.ui.compose.ReportTaskItem
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Percent
import javax.inject.Inject

class VillageRoadQuantityFormActivity : BaseCommonFormActivity() {
    @Inject
    lateinit var formViewModel: VillageRoadQuantityFormViewModel
    /**
     * Report id taken from the launching intent. It keys both the stored quantity lookup and the
     * inspection report lookup, and it is passed on to the defect-type activity.
     */
    private var localUuid = ""
    /**
     * Assigned only by the getReport observer in initData. Reading it in onSaveClicked before that
     * observer has delivered a report throws, as with any uninitialized lateinit property.
     */
    private lateinit var inspectionReport: InspectionReport
    /**
     * Lookup lists for every sheet and for resolving stored ids. While null, each sheet gets an
     * empty list, stored ids stay unresolved and the length sheet's maximum falls back to 100.
     */
    private var villageRoadAttrs: QuantityVillageRoadAttrs? = null
    /**
     * Set true only when loadReport finds a stored quantity. It picks the button label and chooses
     * between editQuantity and saveQuantity.
     */
    private var editMode = false

    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    @Inject
    lateinit var inspectionReportViewModel: InspectionReportViewModel

    override fun initData() {
        // On API 33 and above the typed getParcelableExtra is used. Older versions use the
        // deprecated untyped call with a safe cast, so a missing or differently typed extra leaves
        // localUuid at its initial value.
        val report =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra-report", InspectionReport::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("extra-report") as? InspectionReport
            }
        report?.also { reportData ->
            localUuid = reportData.reportUuid
        }

        formViewModel.fetchLocation()

        // Assigned before the loadReport observer is attached so that bindLastQuantity can resolve
        // stored ids against these lists.
        villageRoadAttrs = preferenceProvider.quantityVillageRoadAttrs

        // A null result means no quantity is stored for this report, so the form stays in save
        // mode with empty fields.
        formViewModel.loadReport(localUuid).observe(this) {
            if (it != null) {
                editMode = true

                bindLastQuantity(it)
            }
        }

        inspectionReportViewModel.getReport(localUuid).observe(this) {
            if (it != null) {
                inspectionReport = it
            }
        }
    }

    /**
     * Pushes a stored record back into the view model. An id of 0 means nothing was chosen. Any
     * other id is matched by itemId against the current villageRoadAttrs list, so complainId 3
     * binds the complaint whose itemId is 3. A missing match, or null attrs, leaves that field
     * unbound.
     */
    private fun bindLastQuantity(product: QuantityVillageRoad) {
        if (product.complainId != 0) {
            val complain = villageRoadAttrs?.complainList?.find { it.itemId == product.complainId }
            if (complain != null) {
                formViewModel.bindComplaint(complain)
            }
        }

        if (product.rehabId != 0) {
            val rehab = villageRoadAttrs?.rehabList?.find { it.itemId == product.rehabId }
            if (rehab != null) {
                formViewModel.bindRehabHistory(rehab)
            }
        }

        if (product.treatmentId != 0) {
            val treatment = villageRoadAttrs?.treatmentList?.find { it.itemId == product.treatmentId }
            if (treatment != null) {
                formViewModel.bindTreatmentType(treatment)
            }
        }


        // A null totalLength also passes this check, since null is not 0, and is then bound as
        // length 0 together with the remark.
        if (product.totalLength != 0) {
            formViewModel.bindDefectLength(product.totalLength ?: 0, product.remark.orEmpty())
        }

        if (product.defect.isNotEmpty()) {
            formViewModel.bindScoreData(product.defect)
        }
    }

    @Composable
    override fun FormContent() {
        val uiState by formViewModel.quantityState.collectAsState()
        val fetchState by formViewModel.apiFetchState.collectAsState()

        // Keyed on the state value alone, so the effect restarts only when the state changes, for
        // example from LOADING to SUCCESS. A second SUCCESS emission with new data does not run it
        // again.
        LaunchedEffect(key1 = fetchState.state) {
            showProgress.value = fetchState.state == ResourceState.LOADING

            if (fetchState.state == ResourceState.SUCCESS) {
                val locationResponse = fetchState.dataResponse
                if (locationResponse != null) {
                    // Fresh attrs from the fetch replace the preference copy, so sheets opened
                    // after this point use the fetched lists.
                    villageRoadAttrs = locationResponse.quantityVillageRoadAttrs
                }
            }

            if (fetchState.state == ResourceState.ERROR) {
                fetchState.errorMessage?.apply {
                    show(this@VillageRoadQuantityFormActivity)
                }
            }
        }

        // Runs again whenever the collected state changes, keeping the base class button enabled
        // only while validated() holds.
        LaunchedEffect(key1 = uiState) {
            enableButton.value = uiState.validated()
        }

        // Marked done once any defect score exists. The scores come back from the defect-type
        // activity through activityResult.
        ReportTaskItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    bottom = 15.dp
                ),
            icon = Icons.Outlined.Assessment,
            title = stringResource(R.string.label_assessment_score),
            subtitle = if (uiState.defectScore.isNotEmpty()) stringResource(R.string.status_done) else stringResource(
                R.string.status_not_selected
            ),
            validated = uiState.defectScore.isNotEmpty(),
            onClick = {
                showDefectType()
            }
        )
        // Zero counts as unset. A length of 25 shows "25%" and marks the row done, while 0 shows
        // the not-selected text.
        ReportTaskItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 15.dp
                ),
            icon = Icons.Default.Percent,
            title = stringResource(R.string.label_defect_percentage),
            subtitle = if (uiState.defectLength != 0) "${uiState.defectLength}%" else stringResource(
                R.string.status_not_selected
            ),
            validated = uiState.defectLength != 0,
            onClick = {
                showDefectLengthInput(
                    uiState.defectLength,
                    uiState.notes
                )
            }
        )

        // Rehab, complaint and treatment rows are done once an item is bound. The current item is
        // passed to its sheet so that it shows as selected.
        ReportTaskItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 15.dp
                ),
            icon = Icons.Default.History,
            title = stringResource(R.string.label_rehab_history),
            subtitle = if (uiState.rehabHistory != null) uiState.rehabHistory?.name.toString() else stringResource(
                R.string.status_not_selected
            ),
            validated = uiState.rehabHistory != null,
            onClick = {
                showRehabOption(uiState.rehabHistory)
            }
        )

        ReportTaskItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 15.dp
                ),
            icon = Icons.Default.Chat,
            title = stringResource(R.string.label_list_of_complains),
            subtitle = if (uiState.complaint != null) uiState.complaint?.name.toString() else stringResource(
                R.string.status_not_selected
            ),
            validated = uiState.complaint != null,
            onClick = {
                showComplainOption(uiState.complaint)
            }
        )

        ReportTaskItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 15.dp
                ),
            icon = Icons.Default.Assignment,
            title = stringResource(R.string.label_treatment_type),
            subtitle = if (uiState.treatmentType != null) uiState.treatmentType?.name.toString() else stringResource(
                R.string.status_not_selected
            ),
            validated = uiState.treatmentType != null,
            onClick = {
                showTreatmentTypeOption(uiState.treatmentType)
            }
        )
    }

    private fun showDefectType() {
        // Does nothing when the base class has no launcher. Null attrs send empty defect and score
        // lists.
        launcher?.apply {
            val defectItems = villageRoadAttrs?.defectList ?: emptyList()
            val scoreInfo = villageRoadAttrs?.scoreInfo ?: emptyList()
            launch(
                intentFactory.createIntentDefectTypeActivity(
                    this@VillageRoadQuantityFormActivity,
                    localUuid,
                    defectItems,
                    scoreInfo
                )
            )
        }
    }

    override fun formTitle(): String {
        // Two specific application package names get the assessment score title; every other build
        // gets the realization title.
        return if (packageName == "com.lapor.sgvjk" || packageName == "com.lapor.tiyajk") {
            getString(R.string.label_assessment_score)
        } else {
            getString(R.string.title_realization_crosscut)
        }
    }

    override fun formSubtitle(): String {
        return getString(R.string.label_realization_roads)
    }

    override fun textButton(): String {
        return getString(if (editMode) R.string.button_edit else R.string.button_save)
    }

    override fun showButton(): Boolean {
        return true
    }

    /**
     * Clears the report's quantity list and updates the report before storing this form's
     * quantity, then closes the screen. The report must already have been loaded into
     * inspectionReport.
     */
    override fun onSaveClicked() {
        inspectionReport.quantityList.clear()
        inspectionReportViewModel.updateUserReport(inspectionReport)
        editOrSave()
        finish()
    }

    private fun editOrSave() {
        val state = formViewModel.quantityState.value
        // Ids are null for any choice the user left unselected. The uuid ties the record to the
        // same report that loadReport used.
        val product = QuantityVillageRoad(
            uuid = localUuid,
            totalLength = state.defectLength,
            complainId = state.complaint?.itemId,
            rehabId = state.rehabHistory?.itemId,
            treatmentId = state.treatmentType?.itemId,
            remark = state.notes,
            defect = state.defectScore,
        )
        // Edit applies only when a stored quantity was found at start-up.
        if (editMode) {
            formViewModel.editQuantity(product)
        } else {
            formViewModel.saveQuantity(product)
        }
    }

    private fun showComplainOption(data: CommonIdNameItem?) {
        val options = villageRoadAttrs?.complainList ?: emptyList()
        // Marks the current choice so the sheet can show it as selected. This changes the shared
        // items inside villageRoadAttrs, not copies made here.
        options.forEach {
            it.selected = data != null && it.itemId == data.itemId
        }

        val message = getString(R.string.label_list_of_complains)
        ListBottomSheet.newInstance(options, message).apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
                override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                    formViewModel.bindComplaint(data)
                }
            }
        }.show(supportFragmentManager, "complain-bottom-sheet")
    }

    private fun showTreatmentTypeOption(data: CommonIdNameItem?) {
        val options = villageRoadAttrs?.treatmentList ?: emptyList()
        // Marks items in the same way as the complaint sheet. A null current choice clears the
        // selected mark on every item.
        options.forEach {
            it.selected = data != null && it.itemId == data.itemId
        }
        val message = getString(R.string.label_treatment_type)
        ListBottomSheet.newInstance(options, message).apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
                override fun onBottomSheetItemClicked(item: CommonIdNameItem) {
                    formViewModel.bindTreatmentType(item)
                }
            }
        }.show(supportFragmentManager, "rehab-bottom-sheet")
    }

    private fun showRehabOption(data: CommonIdNameItem?) {
        val options = villageRoadAttrs?.rehabList ?: emptyList()
        options.forEach {
            it.selected = data != null && it.itemId == data.itemId
        }

        val message = getString(R.string.label_rehab_history)
        ListBottomSheet.newInstance(options, message).apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
                override fun onBottomSheetItemClicked(item: CommonIdNameItem) {
                    formViewModel.bindRehabHistory(item)
                }
            }
        }.show(supportFragmentManager, "rehab-bottom-sheet")
    }


    private fun showDefectLengthInput(defectLength: Int?, remark: String?) {
        // The sheet gets the road's maximum percentage, defaulting to 100, plus the current length
        // and notes. Its callback converts the length with toInt and maps a null remark to an
        // empty string before binding.
        DefectLengthBottomSheet.newInstance(
            villageRoadAttrs?.maxPercentageLengthRoad ?: 100,
            defectLength,
            remark
        ) { length, remarkData ->
            formViewModel.bindDefectLength(
                length.toInt(),
                remarkData.orEmpty()
            )
        }.also {
            it.show(supportFragmentManager, "length-bottom-sheet")
        }
    }

    override fun activityResult(resultCode: Int, data: Intent?, requestCode: Int) {
        super.activityResult(resultCode, data, requestCode)
        // Acts only on RESULT_OK with a non-null intent that carries the score list. Any other
        // result leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            data?.also {
                val defectScoreInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableArrayListExtra(
                            "extra-score-info",
                            DefectScore::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableArrayListExtra<DefectScore>("extra-score-info")
                    }

                defectScoreInfo?.also { score ->
                    formViewModel.bindScoreData(score)
                    // Stores the quantity immediately after binding the returned scores, without
                    // clearing the report's quantity list or finishing the screen as onSaveClicked
                    // does.
                    editOrSave()
                }
            }
        }
    }
}
