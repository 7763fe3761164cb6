/*
 * Runs a form screen for editing a report's docket number, quantity and, optionally, its quarry.
 * initData reads EditMetaData from the intent and seeds the view model's docket state through
 * bindReport. Each field edit writes to the view model and then reruns validateForm, which turns
 * the save button on or off. On save, editReport builds an EditReportBody from the current docket
 * state and watches the result: on success it posts an AmaranEvent on EventBus and finishes, and
 * on any other non-loading status it hides progress and shows the error.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Landscape
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.eldavel.R.color
import com.eldavel.R.string
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.AmaranEvent
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.EditMetaData
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditReportBody
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.TextInputFormItem
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class EditDocketDetailActivity : BaseCommonFormActivity() {

    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    @Inject
    lateinit var reportViewModel: ReportViewModel
    private var editMetaData: EditMetaData? = null
    /**
     * Set only in bindReport, when the report has a non-zero quarry id and the stored quarry list
     * is not empty; while true, validateForm requires a selected quarry.
     */
    private var isQuarryListExist = false

    override fun formTitle() = getString(string.edit_report_docket_detail)
    override fun formSubtitle() = getString(string.docket_detail_subtitle)
    override fun textButton(): String = getString(string.dialog_save)
    override fun showButton() = true

    @Composable
    override fun FormContent() {
        // Collected as state, so both text fields and the quarry row recompose whenever the view
        // model updates the docket.
        val docketState by reportViewModel.docketState.collectAsState()
        TextInputFormItem(
            title = stringResource(id = string.docket_number),
            defaultValue = docketState.noDocket,
            keyboardType = KeyboardType.Text,
            onTextFilled = {
                reportViewModel.updateDocketNumber(it)
                validateForm()
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The helper text shows the same range, 0.01 to totalTanDocketValue, that validateForm
        // enforces.
        TextInputFormItem(
            title = stringResource(id = string.tan),
            defaultValue = docketState.quantity,
            keyboardType = KeyboardType.Decimal,
            helperText = {
                Text(
                    text = stringResource(
                        id = string.tan_label,
                        0.01.toString(),
                        preferenceProvider.totalTanDocketValue.toString()
                    )
                )
            },
            onTextFilled = {
                reportViewModel.updateDocketQuantity(it)
                validateForm()
            }
        )

        Spacer(Modifier.height(16.dp))

        // Whether the row shows depends on the metadata flag, while whether a quarry is required
        // depends on isQuarryListExist.
        if (editMetaData?.showQuarrySelection == true) {
            FormFieldItem(
                icon = Icons.Outlined.Landscape,
                title = stringResource(id = string.quarry),
                subtitle = docketState.quarry?.name
                    ?: stringResource(string.select_quarry),
                textColor = if (docketState.quarry == null) {
                    // Shown in the error colour until a quarry is chosen.
                    colorResource(id = color.error)
                } else colorResource(id = color.text_dark),
                onClick = {
                    showQuarrySelection()
                }
            )
        }
    }


    override fun initData() {
        // On API 33 and above the typed overload is used; older versions cast the untyped result
        // with as?, so a missing or mismatched extra gives null and bindReport does nothing.
        editMetaData = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "extra-edit-meta-data",
                EditMetaData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra-edit-meta-data") as? EditMetaData
        }
        // Must run after editMetaData is assigned, because bindReport reads it.
        bindReport()
    }

    override fun onSaveClicked() {
        editReport()
    }

    private fun bindReport() {
        val metaData = editMetaData
        metaData?.let {
            var quarry: CommonIdNameItem? = null
            val quarryId = it.quarryId
            // A quarry id of 0 means no quarry is attached to the report
            if (quarryId != 0 && preferenceProvider.quarryList.isNotEmpty()) {
                isQuarryListExist = true
                // The labelled return acts as a continue, so items after the first match are
                // skipped and the first match wins; for quarryId 5 and item ids 3, 5, 5, the first
                // 5 is kept. If nothing matches, quarry stays null and save stays disabled until
                // the user picks one.
                preferenceProvider.quarryList.forEach inner@{ item ->
                    quarry?.run {
                        return@inner
                    }
                    if (item.itemId == quarryId) {
                        quarry = item
                    }
                }
            }
            reportViewModel.updateDocket(
                it.noDocket,
                it.docketQuantity,
                quarry
            )
            // Validates right after seeding, so the button reflects the loaded values before any
            // edit.
            validateForm()
        }
    }

    private fun editReport() {
        val docketState = reportViewModel.docketState.value
        // report_id is null when no metadata was received, and quarry_id is null when no quarry is
        // selected.
        val editReportBody = EditReportBody(
            "docket",
            report_id = editMetaData?.reportId,
            no_docket = docketState.noDocket,
            docket_quantity = docketState.quantity,
            quarry_id = docketState.quarry?.itemId
        )
        val editResult = reportViewModel.editReport(editReportBody)
        // Each save starts a new observation tied to this activity's lifecycle.
        editResult.observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                }
                ResourceState.SUCCESS -> {
                    showProgress()
                    EventBus.getDefault().post(AmaranEvent(true, editMetaData?.reportId))
                    finish()
                }
                else -> {
                    showProgress()
                    // If errorMessage is null, the only visible effect is that progress is hidden.
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    private fun validateForm() {
        val docketState = reportViewModel.docketState.value
        val isDocketValid = docketState.noDocket.isNullOrEmpty().not()
        val isQuantityValid = docketState.quantity?.let {
            // The regex check runs before toFloat, so non-numeric text returns false instead of
            // being parsed. For example, "12.5" passes when the maximum is at least 12.5, "0.001"
            // matches the regex but is below 0.01, "1234" fails the regex, and ".5" passes as 0.5.
            if (it.isNotEmpty() && isValidTan(it)) {
                // Quantity must lie between 0.01 and the configured maximum
                it.toFloat() >= 0.01f && it.toFloat() <= preferenceProvider.totalTanDocketValue

            } else false

        } ?: false
        // When no quarry list was found in bindReport, the quarry is treated as satisfied.
        val isQuarrySelected = if (isQuarryListExist) docketState.quarry != null else true
        enableButton.value = isDocketValid && isQuantityValid && isQuarrySelected
    }

    private fun isValidTan(input: String): Boolean {
        // The whole input must match: at most three integer digits, optionally followed by a dot
        // and one to three fraction digits.
        val tanRegex = "\\d{0,3}(\\.\\d{1,3})?$".toRegex()
        return tanRegex.matches(input)
    }

    /**
     * Defaults to false, so calls with no argument hide the progress indicator.
     */
    private fun showProgress(show: Boolean = false) {
        submitProgress.value = show
    }

    private fun showQuarrySelection() {
        val bottomSheet = ListBottomSheet.newInstance(
            states = preferenceProvider.quarryList,
            title = getString(string.select_quarry)
        )
        bottomSheet.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                // Stores the picked quarry and revalidates, which can enable save when the quarry
                // was the last missing field.
                reportViewModel.updateDocketQuarry(data)
                validateForm()
            }
        }
        bottomSheet.show(supportFragmentManager, "quarry-bottom-sheet")
    }
}
