/*
 * A form screen where the user picks a fund and, when any exist, a program for one periodic task.
 * initData reads the task id from the intent and asks the view model to load the task info.
 * FormContent collects two view-model states: the API state, whose successful response is bound
 * into the task-info state, and the task-info state, which fills the two fields. A pick in a
 * bottom sheet sends an edit for that id. On success, the screen posts two EventBus events and
 * reloads the info so the fields show the new choice.
 */
package com.eldavel.ui

import androidx.compose.material.icons.outlined.Construction
import org.greenrobot.eventbus.EventBus
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.presentation.PeriodicViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditPeriodicBody
import com.eldavel.ui.compose.FormFieldItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import javax.inject.Inject

class PeriodicFundAndProgramActivity : BaseCommonFormActivity() {

    /**
     * Stays -1 when the intent lacks the extra, and fetch and edit calls then send -1 as the id.
     */
    private var periodicId: Int = -1
    @Inject
    lateinit var viewModel: PeriodicViewModel
    override fun formTitle(): String = getString(R.string.title_fund_and_program)
    override fun formSubtitle(): String = getString(R.string.subtitle_fund_and_program)

    override fun initData() {
        // The id must be read before fetchDetailTask, since that call uses this field.
        periodicId = intent.getIntExtra("extra-periodic-id", -1);
        fetchDetailTask()
    }

    @Composable
    override fun FormContent() {
        val apiState by viewModel.getApiPeriodicInfoState().collectAsState()
        val periodicTaskInfo by viewModel.getTaskInfoState().collectAsState()

        // Runs again only when the state value changes. For example, LOADING to SUCCESS clears the
        // progress flag and binds the response's task info, which then recomposes the fields
        // below.
        LaunchedEffect(key1 = apiState.state) {
            showProgress.value = apiState.state == ResourceState.LOADING
            if (ResourceState.SUCCESS == apiState.state) {
                apiState.dataResponse?.let { data ->
                    viewModel.bindPeriodicTaskInfo(data.periodicTaskInfo)
                }
            }
            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@PeriodicFundAndProgramActivity)
            }
        }

        // The subtitle shows the first selected fund's name. With none selected, it falls back to
        // the add_device string in the placeholder colour.
        FormFieldItem(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            icon = Icons.Default.AttachMoney,
            title = stringResource(id = R.string.prompt_fund),
            subtitle = periodicTaskInfo.fundList.find { it.selected }?.name
                ?: stringResource(id = R.string.add_device),
            textColor = if (periodicTaskInfo.fundList.any { it.selected })
                Color.Black else colorResource(id = R.color.placeHolder),
            onClick = {
                openFundSelection()
            }
        )

        // The program field is left out entirely while the program list is empty.
        if (periodicTaskInfo.programList.isNotEmpty()) {
            FormFieldItem(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
                icon = Icons.Outlined.Construction,
                title = stringResource(id = R.string.prompt_program),
                subtitle = periodicTaskInfo.programList.find { it.selected }?.name
                    ?: stringResource(id = R.string.add_device),
                textColor = if (periodicTaskInfo.programList.any { it.selected })
                    Color.Black else colorResource(id = R.color.placeHolder),
                onClick = { openProgramSelection() }
            )
        }
    }

    override fun showButton(): Boolean {
        return false
    }

    override fun textButton(): String {
        return getString(R.string.prompt_save)
    }

    override fun onSaveClicked() {
    }

    private fun openFundSelection() {
        // Takes a snapshot of the state at click time, so the sheet lists the funds as they were
        // when opened.
        val periodicTaskInfo = viewModel.getTaskInfoState().value
        val title = String.format(getString(R.string.prompt_search_info), getString(R.string.prompt_fund))
        val hint = String.format(getString(R.string.description_search_box), getString(R.string.prompt_fund))
        val sheet = ListBottomSheet.newInstance(periodicTaskInfo.fundList, title, enableSearch = true, searchQueryHint = hint)
        sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                // Each edit body carries only the chosen fund id besides status and task id;
                // program picks set programId instead.
                val body = EditPeriodicBody(status = "9", periodicId = periodicId)
                body.fundId = data.itemId
                editPeriodicDraft(body = body)
            }
        }
        sheet.show(supportFragmentManager, "status-sheet")
    }

    private fun openProgramSelection() {
        val periodicTaskInfo = viewModel.getTaskInfoState().value
        // Checks the current state again, as it may have changed since the field was composed.
        if (periodicTaskInfo.programList.isNotEmpty()) {
            val title = String.format(getString(R.string.prompt_search_info), getString(R.string.prompt_program))
            val hint = String.format(
                getString(R.string.description_search_box),
                getString(R.string.prompt_program)
            )
            val sheet =
                ListBottomSheet.newInstance(periodicTaskInfo.programList, title, enableSearch = true, searchQueryHint = hint)
            sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
                override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                    val body = EditPeriodicBody(status = "9", periodicId = periodicId)
                    body.programId = data.itemId
                    editPeriodicDraft(body = body)
                }
            }
            sheet.show(supportFragmentManager, "status-sheet")
        }
    }

    private fun editPeriodicDraft(body: EditPeriodicBody) {
        // Each edit starts its own observation, tied to this activity's lifecycle.
        viewModel.modifyPeriodicDraft(body).observe(this) {
            when (it.status) {
                // LOADING is ignored here, so no progress is shown while the edit runs.
                ResourceState.LOADING -> {

                }
                // Notifies the report screen and the task view screen, and reloads the info so the
                // new selection replaces the old one.
                ResourceState.SUCCESS -> {
                    sendEvent()
                    fetchDetailTask()
                    EventBus.getDefault()
                        .post(PeriodicTaskViewActivity.PeriodicTaskEvent(true))
                }
                else -> {
                    // ERROR and any other state land here, and a message is shown only if the
                    // response carries one.
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    private fun fetchDetailTask() {
        // Returns nothing; the result comes back through the API state collected in FormContent.
        viewModel.fetchPeriodicTaskInfo(periodicId)
    }

    private fun sendEvent() {
        EventBus.getDefault().post(PeriodicReportActivity.PeriodicEvent(true))
    }
}
