/*
 * Shows a report's warning checklist and free-text warning notes in Compose, lets the user tick
 * items and add or delete notes, and writes the changes back to the report when the screen closes.
 * setupData reads the Report from the intent, seeds selectedIds from items already checked and
 * loads its notes into ReportViewModel. It must run before setContent because the UI reads report.
 * Ticking an item updates selectedIds, the selectedItem counter and the checked flag inside report
 * itself, while note edits go through the view model. finish persists the report through the view
 * model, but only when an edit handler has set anyChanges.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityWarningCheckListBinding
import com.eldavel.entity.Report
import com.eldavel.entity.WarningCheck
import com.eldavel.entity.WarningCheckItem
import com.eldavel.presentation.ReportViewModel
import com.eldavel.util.DialogInputUtil
import javax.inject.Inject

/**
 * Activity hosting the checklist screen inside the binding's compose container; checklist
 * selection state lives in the fields below, note state in ReportViewModel.
 */
class WarningCheckListActivity : BaseActivity<ActivityWarningCheckListBinding>() {

    /**
     * Assigned only in setupData from the "extra-report" intent extra; every later read, including
     * the one in the composition, needs it set first.
     */
    private lateinit var report: Report
    /**
     * Ids of checked items, seeded in setupData and kept up to date by onListSelected; its size
     * feeds selectedItem.
     */
    private val selectedIds = arrayListOf<Int>()
    /**
     * Set by every edit handler and never reset; updateLocalData saves only when it is true.
     */
    private var anyChanges = mutableStateOf(false)
    /**
     * Number of checked items; because it is Compose state, changing it recomposes the title and
     * the save-button condition.
     */
    private val selectedItem = mutableStateOf(0)

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var reportViewModel: ReportViewModel

    override val bindingInflater: (LayoutInflater) -> ActivityWarningCheckListBinding
        get() = ActivityWarningCheckListBinding::inflate

    /**
     * Order matters: setupData assigns report and loads notes before setContent builds a screen
     * that reads report.category.checklist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupData()
        binding.composeContainer.setContent {
            WarningChecklistScreen(
                notes = reportViewModel.warningNoteState,
                warningChecks = report.category.checklist,
                onSaveClicked = { finish() }
            )
        }
    }

    /**
     * Scaffold whose title reflects the counts, whose back arrow calls finish, and whose body is
     * the list with a save button overlaid at the bottom end.
     */
    @Composable
    fun WarningChecklistScreen(
        notes: List<String>,
        warningChecks: List<WarningCheck>,
        onSaveClicked: () -> Unit
    ) {

        // Runs on each recomposition and resyncs the counter with selectedIds; with an empty
        // checklist the counter keeps whatever value it already had.
        if (warningChecks.isNotEmpty()) {
            selectedItem.value = selectedIds.size
        }
        Scaffold(
            modifier = Modifier
                .statusBarsPadding()
                .imePadding()
                .navigationBarsPadding()
                .systemBarsPadding(),
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            if (selectedItem.value == 0) {
                                // With nothing checked, the title is the plain notes label and
                                // ignores how many notes exist.
                                stringResource(R.string.list_note_array_notes)
                            } else {
                                // Otherwise the count shown is checked items plus notes, e.g. 2
                                // checked and 3 notes gives 5.
                                stringResource(
                                    R.string.list_note_array_selected_items_array,
                                    selectedItem.value + notes.size
                                )
                            },
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = { finish() },
                            content = {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = stringResource(R.string.back)
                                )
                            }
                        )
                    },
                    backgroundColor = Color.White,
                    elevation = 5.dp
                )
            },
            content = { innerPadding ->
                Box(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                ) {
                    WarningChecklistContent(
                        modifier = Modifier.fillMaxSize(),
                        notes = notes,
                        warningChecks = warningChecks,
                        onAddClicked = {
                            showInputNotes()
                        },
                        onDeleteItem = { item ->
                            onDeleteItemClicked(item)
                        }
                    )

                    // The save button appears once there is at least one note or one checked item;
                    // it only calls finish, which is where saving happens.
                    if (notes.isNotEmpty() || selectedItem.value != 0) {
                        Button(
                            onClick = {
                                onSaveClicked()
                            },
                            modifier = Modifier
                                .padding(end = 20.dp, bottom = 20.dp)
                                .align(Alignment.BottomEnd),
                            shape = RoundedCornerShape(4.dp),
                            border = BorderStroke(1.dp, Color.Transparent),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(id = R.color.colorPrimary),
                                contentColor = colorResource(id = R.color.white)
                            ),
                            content = {
                                Text(stringResource(R.string.list_note_array_send_data))
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * Both the back arrow and the save button end up here, so closing through either one saves
     * pending changes before the activity finishes.
     */
    override fun finish() {
        updateLocalData()
        super.finish()
    }

    private fun setupData() {
        intent.apply {
            // API 33 and later use the typed getParcelableExtra and older versions the untyped
            // one; the safe cast turns a missing or non-Report extra into null.
            val intentData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("extra-report", Report::class.java)
            } else {
                @Suppress("DEPRECATION") getParcelableExtra<Parcelable>("extra-report")
            }) as? Report
            intentData?.let { report = it }
        }

        // Seeds the selection from items already marked checked, e.g. a group with ids 4 and 7
        // where only 7 is checked adds just 7.
        for (warning in report.category.checklist) {
            warning.checkItem.forEach {
                if (it.checked) {
                    selectedIds.add(it.id)
                }
            }
        }

        // Stored notes are handed to the view model only when present; updateLocalData later
        // writes them back as Gson JSON of warningNoteState.
        report.warningNotes?.let {
            reportViewModel.setWarningNote(it)
        }
    }

    private fun updateLocalData() {
        if (anyChanges.value) {
            // finalReport is the same object as report, not a copy, so the checked flags already
            // changed by updateCheckData are saved along with the new notes.
            val finalReport = report
            // Notes are serialised from the view model's current list, replacing the report's
            // previous warningNotes string.
            finalReport.warningNotes = gson.toJson(reportViewModel.warningNoteState)
            reportViewModel.updateUserReport(finalReport)
        }
    }

    private fun showInputNotes() {
        // The dialog's send action passes the entered text to onAddNewList.
        DialogInputUtil.showInputDialog(
            context = this,
            fragmentManager = supportFragmentManager,
            title = R.string.list_note_array_add_note_title,
            hint = R.string.list_note_array_hint,
            btnPositiveStringId = R.string.add,
            sendAction = { text ->
                onAddNewList(text)
            }
        )
    }

    /**
     * Called from each WarningItem toggle; it records the change, updates selectedIds and the
     * counter, then mirrors the flag into report.
     */
    fun onListSelected(id: Int, checked: Boolean) {
        anyChanges.value = true
        if (checked) {
            selectedIds.add(id)
        } else {
            // With an Int argument, Kotlin resolves remove to remove-by-element, so this drops the
            // first matching id, not the entry at that index.
            selectedIds.remove(id)
        }

        // Writing this state is what makes the title count and the save button react to a toggle.
        selectedItem.value = selectedIds.size

        updateCheckData(id, checked)
    }

    /**
     * Marks a change and appends the note through the view model; the list shown comes back
     * through warningNoteState.
     */
    fun onAddNewList(note: String) {
        anyChanges.value = true

        reportViewModel.addWarningNote(note)
    }

    /**
     * Deletes by note text, not by position, through the view model.
     */
    fun onDeleteItemClicked(item: String) {
        anyChanges.value = true
        reportViewModel.removeWarningNotes(item)
    }


    /**
     * Searches every group and sets the flag on the first item with this id in each group,
     * mutating report in place.
     */
    private fun updateCheckData(id: Int, isChecked: Boolean) {
        val warningCheckData = report.category.checklist
        warningCheckData.forEach { check ->
            check.checkItem.find {
                it.id == id
            }?.apply {
                checked = isChecked
            }
        }
    }

    /**
     * Lays out one header plus its items for each checklist group, then a user-notes header, the
     * notes, and finally the add-note button.
     */
    @Composable
    fun WarningChecklistContent(
        modifier: Modifier,
        notes: List<String>,
        warningChecks: List<WarningCheck>,
        onAddClicked: () -> Unit,
        onDeleteItem: (String) -> Unit
    ) {
        LazyColumn(modifier = modifier) {

            warningChecks.forEach { warningCheck ->
                item {
                    ListHeader(title = warningCheck.title)
                }

                // Each item except the last in its group gets a divider, e.g. three items give
                // dividers after indexes 0 and 1.
                itemsIndexed(warningCheck.checkItem) { index, checkItem ->
                    WarningItem(
                        checkItem,
                        index != warningCheck.checkItem.size - 1
                    ) { isChecked ->
                        onListSelected(
                            checkItem.id,
                            isChecked
                        )
                    }
                }
            }

            item {
                ListHeader(title = stringResource(id = R.string.list_note_array_user_notes))
            }

            // Notes follow the same last-item divider rule; deletion passes the note text up to
            // onDeleteItem.
            itemsIndexed(notes) { index, note ->
                RemovableWarningItem(
                    note,
                    index != notes.size - 1,
                    onDeleteItem
                )
            }

            item {

                // The add-note button is the list's last entry, so it scrolls with the content
                // instead of floating like the save button.
                OutlinedButton(
                    onClick = {
                        onAddClicked()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, Color.Transparent),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(id = R.color.colorPrimary)),
                    content = {
                        Text(
                            stringResource(R.string.list_note_array_add_note)
                        )
                    }
                )

            }
        }
    }

    /**
     * Bold, primary-coloured section title; the 20 dp padding is added on top of any modifier the
     * caller passes.
     */
    @Composable
    fun ListHeader(modifier: Modifier = Modifier, title: String) {
        Text(
            text = title,
            modifier = modifier.padding(20.dp),
            color = colorResource(id = R.color.colorPrimary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Row for one user note: tapping the red delete icon reports this note's text, and the text
     * takes the remaining width.
     */
    @Composable
    fun RemovableWarningItem(
        title: String,
        showDivider: Boolean = true,
        onDelete: (String) -> Unit,
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    imageVector = Icons.Default.Delete,
                    contentDescription = stringResource(R.string.delete_warning),
                    modifier = Modifier
                        .padding(start = 20.dp, end = 5.dp)
                        .clickable {
                            onDelete(title)
                        },
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.red_warning))
                )

                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = 20.dp),
                    fontSize = 14.sp,
                )
            }

            // Left out for the last note so the list does not end with a rule.
            if (showDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 20.dp),
                    color = colorResource(
                        id = R.color.divider_grey
                    ),
                    thickness = 1.dp,
                    startIndent = 50.dp
                )
            }

        }
    }

    /**
     * Checklist row with a remembered checked flag seeded once from the item; later changes live
     * in this local state and reach report through onChecked.
     */
    @Composable
    fun WarningItem(
        warningCheckItem: WarningCheckItem,
        showDivider: Boolean = true,
        onChecked: (Boolean) -> Unit,
    ) {
        var checkedState by remember { mutableStateOf(warningCheckItem.checked) }

        Column {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onCheckedChange ignores the value it is given and flips the local flag, matching
                // the label click below, so both paths report the same new state.
                Checkbox(
                    checked = checkedState,
                    onCheckedChange = {
                        checkedState = !checkedState
                        onChecked(checkedState)
                    },
                    modifier = Modifier.padding(start = 5.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(id = R.color.colorPrimary),
                        disabledColor = colorResource(id = R.color.colorPrimary)
                    )
                )

                Text(
                    text = warningCheckItem.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = 20.dp)
                        .clickable {
                            // Tapping the label toggles the row the same way the box does, so the
                            // whole text is a tap target.
                            checkedState = !checkedState
                            onChecked(checkedState)
                        },
                    fontSize = 14.sp
                )
            }

            if (showDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 20.dp),
                    color = colorResource(
                        id = R.color.divider_grey
                    ),
                    thickness = 1.dp,
                    startIndent = 50.dp
                )
            }

        }
    }
}
