/*
 * Lets the user fill in a program's routes and planned months, then submits them through
 * ProgramViewModel as a create or an update. setupData reads a CreateProgramState from the intent,
 * adjusts it for some categories and hands it to the view model, which also builds the month list.
 * MainForm draws the view model's state, and every edit goes back to the view model and is
 * followed by validateData, which decides whether submit is enabled. Submitting opens a
 * confirmation whose OK calls createProgram or updateProgram, and the API state that follows
 * drives the progress flag; a success posts a ReportEvent and finishes. Back presses go through a
 * dispatcher callback that asks for confirmation only when creating with something already
 * entered, and category ids choose the unit, the inputs on each route card and the fields of the
 * update body.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ProgressProgramBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.ProgramRoute
import com.eldavel.presentation.ProgramViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.CreateProgramBody
import com.eldavel.rest.body.UpdateProgramBody
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.SectionInputTextField
import com.eldavel.ui.state.CreateProgramState
import org.greenrobot.eventbus.EventBus
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

/**
 * Keeps the screen flags as Compose state, so the content set in onCreate recomposes whenever
 * validation or the API state changes them.
 */
class ProgramRouteFormActivity : BaseComposeActivity() {

    /**
     * Read both from the composition and from setupData; being lateinit, any read before injection
     * throws.
     */
    @Inject
    lateinit var programViewModel: ProgramViewModel

    /**
     * Set from the intent state in setupData. When true, the segment count and month picker are
     * hidden, back skips the confirmation, validateData drops the month requirement and submit
     * calls updateProgram.
     */
    var isEditMode = false
    /**
     * Taken from the intent state and sent only in the update body.
     */
    private var instructionId = 0
    /**
     * Written only by validateData; it is Compose state, so the submit button recomposes when it
     * changes.
     */
    private var enableButton by mutableStateOf(false)
    /**
     * True while the API state is LOADING; it also disables submit, so a second request can't
     * start while one is loading.
     */
    private var showSubmitProgress by mutableStateOf(false)
    /**
     * Shows the discard dialog that the back callback opens; OK there finishes without saving.
     */
    private var showDeleteConfirm by mutableStateOf(false)
    /**
     * Months picked in the create flow, kept in click order. convertDate turns them into the
     * create body's dates, and validateData requires at least one when creating.
     */
    val selectedDate: SnapshotStateList<CalendarItem> = mutableStateListOf()

    /**
     * Drain type names copied from the intent state; while the list is empty, no route card shows
     * drain chips.
     */
    val listDrainType: MutableList<String> = arrayListOf()

    /**
     * Read from the intent state and passed on to the progress info bottom sheet.
     */
    private var interval = 0

    /**
     * How many months generateListOfMonth offers; 8 unless the intent state sets another value.
     */
    private var numberAppearOfMonth = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Collected here so the effect below reacts to create and update results.
            val apiCreateProgramState by programViewModel.apiCreateProgramState.collectAsState()

            // Controls the submit confirmation dialog further down; it is local to the
            // composition, unlike showDeleteConfirm.
            var showDeleteConfirmBottomSheet by remember {
                mutableStateOf(false)
            }

            // Keyed on the API state: progress shows while the create or update is loading, a
            // success opens the detail and an error shows its message.
            LaunchedEffect(apiCreateProgramState.state) {
                // Cleared as soon as the state leaves LOADING, whether the request ended in
                // success or in error.
                showSubmitProgress = apiCreateProgramState.state == ResourceState.LOADING
                // openDetail finishes the activity after posting its event.
                if (apiCreateProgramState.state == ResourceState.SUCCESS) openDetail()
                if (apiCreateProgramState.state == ResourceState.ERROR) {
                    // When errorMessage is null, nothing is shown.
                    apiCreateProgramState.errorMessage?.show(this@ProgramRouteFormActivity)
                }
            }

            // The toolbar arrow goes through onBackPressedDispatcher, so it reaches the same
            // callback that setupData registers for the system back.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(stringResource(if (isEditMode) R.string.program_route_form_edit_title else R.string.program_route_form_register_title)) },
                        navigationIcon = {
                            IconButton(onClick = { onBackPressedDispatcher.onBackPressed() }) {
                                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    )
                }
            ) { innerPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // Drawn first so the button below lies over the bottom of the grid; the grid's
                    // 72dp bottom padding keeps its last items reachable above the button.
                    MainForm(modifier = Modifier.padding(horizontal = 16.dp))

                    // This button only opens the confirmation; the request itself starts from that
                    // dialog's OK.
                    Button(
                        onClick = { showDeleteConfirmBottomSheet = true },
                        enabled = enableButton && !showSubmitProgress,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Text(text = stringResource(R.string.program_submit))
                    }
                }
            }

            // Raised by the back callback when there is entered data to lose.
            if (showDeleteConfirm) {
                DeleteConfirmation(
                    title = stringResource(R.string.delete_route_title),
                    message = stringResource(R.string.delete_route_message),
                    textConfirmButton = stringResource(R.string.common_ok),
                    onDismiss = {
                        showDeleteConfirm = false
                    },
                    onOkay = {
                        showDeleteConfirm = false
                        finish()
                    }
                )
            }

            // The submit confirmation closes itself first, then OK picks updateProgram or
            // createProgram from isEditMode.
            if (showDeleteConfirmBottomSheet) {
                DeleteConfirmation(
                    title = stringResource(R.string.submit_program_title),
                    message = stringResource(R.string.submit_program_message),
                    textConfirmButton = stringResource(R.string.program_submit),
                    textDismissButton = stringResource(R.string.dialog_cancel),
                    colorConfirmButton = colorResource(R.color.brand_main),
                    onDismiss = {
                        showDeleteConfirmBottomSheet = false
                    },
                    onOkay = {
                        showDeleteConfirmBottomSheet = false
                        if (isEditMode) updateProgram() else createProgram()
                    }
                )
            }
        }
    }

    @Composable
    fun MainForm(modifier: Modifier = Modifier) {
        // Reading the state here recomposes the whole grid whenever the view model changes any
        // route.
        val createProgramState by programViewModel.createProgramState.collectAsState()
        // Categories 7 and 10 measure in "meter" and every other category in "nos"; only the first
        // entry is ever shown.
        val units = if (createProgramState.category?.categoryId == 7) listOf("meter")
        else if (createProgramState.category?.categoryId == 10) listOf("meter")
        else listOf("nos")

        // Four fixed columns. Headers and route cards span the full row, while month cards take
        // one cell each, so months are laid out four to a row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = modifier,
            contentPadding = PaddingValues(top = 10.dp, bottom = 72.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Header row with the contractor, the category and the info button.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    val state = createProgramState
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = state.contractor?.companyName ?: "",
                            color = colorResource(R.color.primary),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = state.category?.categoryName ?: "",
                            modifier = Modifier.padding(top = 5.dp),
                            color = colorResource(R.color.primary),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The segment count shows only when creating.
                        if (!isEditMode) Text(
                            text = stringResource(R.string.format_s_segment, state.programRoute.size),
                            modifier = Modifier.padding(top = 20.dp),
                            color = colorResource(R.color.primary),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Opens the progress bottom sheet for the current category and interval.
                    IconButton(onClick = { showProgramProgressInfo() }) {
                        Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                    }
                }
            }

            // One full-width card per route. index is the route's position in programRoute, and
            // every view model update below is keyed on it.
            itemsIndexed(
                items = createProgramState.programRoute,
                span = { _, _ -> GridItemSpan(maxLineSpan) }
            ) { index, route ->
                val categoryId = createProgramState.category?.categoryId ?: 0
                // For category 10 the field starts from the route's total length, otherwise from
                // its stored inputLength. Section edits are checked against the route's own range:
                // for a route from 0 to 100, start "10" with end "120" sends null for both. A
                // blank or non-numeric entry parses to NaN, which no range contains, so it also
                // clears both. Each callback calls validateData after updating the view model, so
                // submit follows the new route data.
                RouteInputField(
                    programRoute = route,
                    units = units,
                    drainTypes = listDrainType,
                    defaultValue = if (categoryId == 10) route.totalLength.toString() else route.inputLength,
                    categoryId = categoryId,
                    cycleOptions = createProgramState.cycleOption,
                    // Categories 9, 10 and 6 show a fixed label instead of the total length; red while
                    // validateInput rejects the route.
                    helperText = {
                        Text(
                            text = when (categoryId) {
                                9 -> stringResource(R.string.label_cycle)
                                10 -> stringResource(R.string.label_as_needed)
                                6 -> stringResource(R.string.label_condition_assessment)
                                else -> stringResource(R.string.format_s, "${route.totalLength} ${units[0]}")
                            },
                            modifier = Modifier.padding(top = 4.dp),
                            color = colorResource(if (programViewModel.validateInput(categoryId, route)) R.color.primary else R.color.selection_red),
                            fontSize = 11.sp
                        )
                    },
                    extraTitle = {
                        if (categoryId == 10) Text(
                            text = stringResource(R.string.msg_as_needed_notice),
                            modifier = Modifier.padding(top = 4.dp),
                            color = colorResource(R.color.primary),
                            fontSize = 11.sp
                        )
                    },
                    onSectionChange = { start, end ->
                        // A section with an end outside the route's own is cleared, not stored.
                        val range = route.startSection.toFloat()..route.endSection.toFloat()
                        val inRange = listOf(start, end).all { (it.toFloatOrNull() ?: Float.NaN) in range }
                        programViewModel.updateProgramSection(index, start.takeIf { inRange }, end.takeIf { inRange })
                        validateData()
                    },
                    onDrainSelected = { drainType, selected ->
                        programViewModel.updateProgramDrainType(index, selected, drainType)
                        validateData()
                    },
                    onChecked = {
                        programViewModel.updateProgramCycle(index, it)
                        validateData()
                    },
                    onSizeFilled = {
                        programViewModel.updateProgramRouteItem(index, it)
                        validateData()
                    }
                )
            }

            // The month picker exists only when creating; an update carries no dates.
            if (!isEditMode) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Column {
                        Text(
                            text = "Set Planned Program Date",
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            text = "+ indicates that the planned program date is not yet confirmed due to the subcontractor hasn't updated their program instruction data.",
                            color = Color.Gray,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }

                // Each month card reports its own toggles, and the selection lives in
                // selectedDate. A card reads that selection only when it is first composed.
                items(programViewModel.listDateFilterState) { calendarItem: CalendarItem ->
                    ProgramDateView(
                        item = calendarItem,
                        selected = selectedDate.contains(calendarItem),
                    ) { isSelected ->
                        if (isSelected) {
                            selectedDate.add(calendarItem)
                        } else {
                            selectedDate.remove(calendarItem)
                        }
                        // Run again after each toggle, because create mode needs at least one
                        // month.
                        validateData()
                    }
                }
            }
        }
    }

    /**
     * Draws one route card, and categoryId decides which inputs appear. Each input reports through
     * its callback and never writes to programRoute itself.
     */
    @Composable
    fun RouteInputField(
        modifier: Modifier = Modifier,
        programRoute: ProgramRoute,
        units: List<String>,
        drainTypes: List<String> = emptyList(),
        defaultValue: String? = null,
        categoryId: Int,
        cycleOptions: Boolean = false,
        helperText: @Composable (() -> Unit)? = null,
        extraTitle: @Composable (() -> Unit)? = null,
        onSectionChange: (String, String) -> Unit,
        onDrainSelected: (String, Boolean) -> Unit,
        onChecked: (Boolean) -> Unit,
        onSizeFilled: (String) -> Unit
    ) {
        // Text of the quantity field, kept locally so that rejected keystrokes never reach the
        // view model.
        val inputValue = remember {
            mutableStateOf("")
        }
        // Seeded once from the route, so later changes to cycleTwoTimes don't reach the switch.
        val isChecked = remember {
            mutableStateOf(programRoute.cycleTwoTimes)
        }
        // Accepts digits with at most one dot. "12.5", "12." and "" pass, while "1.2.3" and "-1"
        // fail, so the field can be cleared but can't take a sign or a second dot.
        val regexNumberRequirement = Regex("^\\d*\\.?\\d*\$")
        // Runs again whenever defaultValue changes and overwrites whatever was typed; a null value
        // clears the field.
        LaunchedEffect(key1 = defaultValue) {
            defaultValue?.let { value ->
                inputValue.value = value
            } ?: run {
                inputValue.value = ""
            }
        }

        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(9.dp),
            border = BorderStroke(0.8.dp, colorResource(R.color.card_border))
        ) {
            Column(
                modifier = Modifier.padding(10.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // MainForm's lambda draws text here only for category 10.
                extraTitle?.invoke()

                // The switch appears only when the state has cycle options, and it then decides
                // whether the quantity field is enabled.
                if (cycleOptions) {
                    CycleOptionView(
                        isChecked = isChecked.value,
                    ) {
                        isChecked.value = it
                        onChecked(isChecked.value)
                    }
                }

                // Categories 7 and 14 are measured by section, not by a typed length
                if (categoryId != 7 && categoryId != 14) {
                    // The field is enabled unless cycle options exist and the switch is off. Input
                    // that fails the regex is dropped, so the field keeps its previous text and
                    // onSizeFilled is not called.
                    TextField(
                        value = inputValue.value,
                        enabled = !cycleOptions || isChecked.value,
                        onValueChange = { value ->
                            if (regexNumberRequirement.matches(value)) {
                                inputValue.value = value
                                onSizeFilled(value)
                            }
                        },
                        label = {
                            Text(
                                text = "Quantity / $defaultValue",
                                style = MaterialTheme.typography.subtitle2
                            )
                        },
                        singleLine = true,
                        trailingIcon = {
                            Text(
                                text = "( ${units.first()})",
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        },
                        shape = RoundedCornerShape(6.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.White,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        modifier = Modifier
                            .fillMaxWidth(),
                        maxLines = 1,
                    )
                }

                // Drain chips need both a non-empty list and category 10 or 14.
                if (drainTypes.isNotEmpty() && (categoryId == 10 || categoryId == 14)) {
                    Text(text = stringResource(R.string.drain_type_label), color = colorResource(R.color.brand_main))
                    DrainTypeView(
                        drainTypes = drainTypes,
                        selectedItems = programRoute.drainType,
                        onItemSelected = onDrainSelected
                    )
                }

                // Category 7 shows only sections, 14 shows drain types and sections, and 10 shows
                // the quantity field, drain types and sections.
                if (categoryId == 7 || categoryId == 10 || categoryId == 14) {
                    SectionInputView(
                        programRoute = programRoute,
                        onSectionChange = onSectionChange
                    )
                }

                // Drawn last, below every input.
                helperText?.invoke()
            }
        }
    }

    /**
     * Toggleable month card. Its selection is local state, seeded from selected on first
     * composition and reported on each click.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ProgramDateView(
        item: CalendarItem,
        selected: Boolean = false,
        onItemClick: (Boolean) -> Unit
    ) {
        // Not seeded again if selected changes later, so the card matches selectedDate only while
        // every toggle comes through this card.
        var itemSelectedState by remember {
            mutableStateOf(selected)
        }
        // The state flips first and the new value is reported after, so the parent receives the
        // state that is now displayed.
        Card(
            onClick = {
                itemSelectedState = !itemSelectedState
                onItemClick(itemSelectedState)
            },
            modifier = Modifier.size(70.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = if (itemSelectedState) colorResource(R.color.brand_main) else colorResource(R.color.white_container),
            contentColor = if (itemSelectedState) colorResource(R.color.white_container) else colorResource(R.color.brand_main),
            border = BorderStroke(
                1.dp,
                if (itemSelectedState) Color.Black else colorResource(R.color.divider_light)
            ),
            elevation = 2.dp
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Shows the month and year exactly as CalendarItem holds them.
                Text(
                    text = "${item.month} ${item.year}",
                    style = MaterialTheme.typography.subtitle2,
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 12.dp)
                )
            }
        }
    }

    /**
     * Stateless switch row: the caller owns isChecked and must feed the new value back for the
     * switch to move.
     */
    @Composable
    fun CycleOptionView(
        modifier: Modifier = Modifier,
        isChecked: Boolean = false,
        onChecked: (Boolean) -> Unit,
    ) {
        Row(
            modifier = modifier
                .background(
                    colorResource(R.color.program_route_box_background),
                    RoundedCornerShape(8.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Switch(
                checked = isChecked,
                onCheckedChange = onChecked,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(R.color.brand_main),
                    checkedTrackColor = colorResource(R.color.brand_main)
                )
            )

            // weight(1f) lets the label take whatever width the switch leaves.
            Text(
                text = stringResource(R.string.program_route_switch_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = 16.dp),
            )
        }
    }

    /**
     * Chips that wrap onto new lines. Selection is read from selectedItems, so a chip changes
     * color only after the caller updates the route's drainType.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun DrainTypeView(
        modifier: Modifier = Modifier,
        drainTypes: List<String>,
        selectedItems: List<String>,
        onItemSelected: (String, Boolean) -> Unit
    ) {
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each click reports the option with the opposite of its current selection; for
            // example, clicking a selected chip reports false.
            drainTypes.forEach { option ->
                val isSelected = selectedItems.contains(option)
                Text(
                    text = option,
                    modifier = Modifier
                        .background(
                            if (isSelected) colorResource(R.color.brand_main) else Color.White,
                            RoundedCornerShape(8.dp)
                        )
                        .clickable { onItemSelected(option, !isSelected) }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                )
            }
        }
    }

    /**
     * Two text fields for the start and end of the route's section. Every change reports both
     * values together, so the caller can check them as a pair.
     */
    @Composable
    fun SectionInputView(
        programRoute: ProgramRoute,
        onSectionChange: (String, String) -> Unit,
    ) {
        // Fixed at first composition from the route's own section. It is the bound passed to both
        // fields and the one shown in the hint below.
        val range =
            remember {
                programRoute.startSection.toFloat().rangeTo(
                    programRoute.endSection.toFloat()
                )
            }
        // Starts from the user's earlier choice when there is one, otherwise from the route's
        // start; the end below works the same way.
        val start = remember {
            mutableStateOf(programRoute.userSectionStart ?: programRoute.startSection)
        }

        val end = remember {
            mutableStateOf(programRoute.userSectionEnd ?: programRoute.endSection)
        }

        // Report the initial section once
        LaunchedEffect(Unit) {
            // Because the caller checks and stores the pair, this puts the default section into
            // the view model and runs validateData even when the user edits nothing.
            onSectionChange(start.value, end.value)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 8.dp)
        ) {
            SectionInputTextField(
                Modifier
                    .fillMaxWidth()
                    .weight(1f, false),
                start.value,
                stringResource(R.string.range_start_label),
                range,
                { value ->
                    start.value = value
                    // Sends the current end along with the new start, so an edit to one side still
                    // reports a full pair.
                    onSectionChange(start.value, end.value)
                }
            )

            Spacer(modifier = Modifier.width(20.dp))

            SectionInputTextField(
                Modifier
                    .fillMaxWidth()
                    .weight(1f, false),
                end.value,
                stringResource(R.string.range_end_label),
                range,
                { value ->
                    end.value = value
                    onSectionChange(start.value, end.value)
                }
            )
        }

        // Bounds are shown as floats; for example, a route from 0 to 100 reads "0.0" and "100.0".
        Text(
            text = stringResource(
                R.string.range_from_to,
                range.start.toString(),
                range.endInclusive.toString()
            ),
            fontSize = 9.sp
        )
    }

    /**
     * Recomputes enableButton. It is called after every edit, after setup in edit mode, and from
     * SectionInputView's first report through MainForm.
     */
    fun validateData() {
        // Edit mode needs only valid routes; create mode also needs at least one chosen month.
        if (isEditMode)
            enableButton = programViewModel.validateProgramRoute()
        else
            enableButton = !selectedDate.isEmpty() && programViewModel.validateProgramRoute()
    }

    /**
     * Builds the create body from the view model's current state; a missing category or contractor
     * sends 0.
     */
    fun createProgram() {
        val state =
            programViewModel.createProgramState.value
        programViewModel.createProgram(
            CreateProgramBody(
                categoryId = state.category?.categoryId ?: 0,
                companyId = state.contractor?.companyId ?: 0,
                routes = state.programRoute,
                date = convertDate()
            )
        )
    }

    /**
     * Parses each month as "month-year". Joda fills in the missing fields as the first day of that
     * month at midnight in the default zone, giving one epoch-millis value per selected month in
     * selection order.
     */
    private fun convertDate(): List<Long> {
        // The month part must be a short month name in the default locale for parsing to succeed.
        val datePattern = DateTimeFormat.forPattern("MMM-yyyy")
        val epochList = mutableListOf<Long>()

        selectedDate.forEach { calendarItem ->
            val epochDate = datePattern.parseDateTime("${calendarItem.month}-${calendarItem.year}")
            epochList.add(epochDate.millis)
        }

        return epochList
    }

    /**
     * Reads the CreateProgramState passed in the intent, copies its settings into fields, adjusts
     * the routes for categories 10 and 14 and hands the state to the view model, then registers
     * the back callback. Without the extra, nothing is set and only the callback is added.
     */
    override fun setupData() {
        // The typed getParcelableExtra exists from API 33. Older versions use the deprecated
        // untyped call with a safe cast, which yields null on a type mismatch.
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_CREATE_PROGRAM_STATE, CreateProgramState::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_CREATE_PROGRAM_STATE) as? CreateProgramState
        }
        state?.let { createProgramState ->
            this@ProgramRouteFormActivity.isEditMode = createProgramState.editMode
            instructionId = createProgramState.instructionId
            interval =
                createProgramState.interval
            numberAppearOfMonth =
                createProgramState.numberAppearanceOfMonth

            if (createProgramState.drainType.isNotEmpty()) {
                listDrainType.addAll(createProgramState.drainType)
            }

            // For 10 and 14, every route starts with its total length as the quantity and with no
            // drain types. This changes the routes inside the parcelled state before the view
            // model receives it.
            when (createProgramState.category?.categoryId) {
                10, 14 -> {
                    createProgramState.programRoute.forEach { route ->
                        route.inputLength = route.totalLength.toString()
                        route.drainType = emptyList()
                    }
                }
            }
            programViewModel.setCreateProgramState(createProgramState)
            // Builds the months the picker offers, using the count just read from the state.
            programViewModel.generateListOfMonth(numberAppearOfMonth)

            // In edit mode the prefilled routes can enable submit right away; in create mode the
            // button waits for user input.
            if (isEditMode) {
                validateData()
            }

        }

        // Registered with this activity as owner and enabled from the start, so it handles every
        // back press, including the toolbar arrow.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackButton { showConfirm ->
                        if (showConfirm) showDeleteConfirm = true else finish()
                    }
                }
            }
        )
    }

    /**
     * Passes true when there is something to lose, which means creating with a month selected or
     * with routes that already validate. For example, creating with no month and invalid routes
     * gives false and finishes at once; edit mode always gives false.
     */
    fun handleBackButton(
        finish: (Boolean) -> Unit
    ) {
        finish((!selectedDate.isEmpty() || programViewModel.validateProgramRoute()) && !isEditMode)
    }

    /**
     * Called from the API success effect: posts a ReportEvent to the default EventBus, then closes
     * this screen.
     */
    fun openDetail() {
        EventBus.getDefault().post(
            ReportEvent(
                true,
                3
            )
        )

        finish()
    }

    /**
     * The tag "progress-dialog" names the sheet in supportFragmentManager.
     */
    private fun showProgramProgressInfo() {
        ProgressProgramBottomSheet.newInstance(
            programViewModel.createProgramState.value
                .category?.categoryId ?: 0,
            interval
        ).show(
            supportFragmentManager,
            "progress-dialog"
        )
    }

    /**
     * Builds the update body from the first route only, so the state must hold at least one route.
     */
    fun updateProgram() {
        val state =
            programViewModel.createProgramState.value
        programViewModel.apply {
            val updateProgramBody = UpdateProgramBody(
                instructionId = instructionId,
                inputUser = when (state.category?.categoryId) {
                    // Categories 7 and 14 have no quantity field, so they send no input; all other
                    // categories send the first route's inputLength.
                    7, 14 -> null
                    else -> state.programRoute[0].inputLength
                },
                drainType = when (state.category?.categoryId) {
                    // Drain types are sent only for 10 and 14, the categories where the chips are
                    // shown.
                    10 -> state.programRoute[0].drainType
                    14 -> state.programRoute[0].drainType
                    else -> null
                }
            ).apply {
                // Sections are set only for 7, 10 and 14, the categories that draw
                // SectionInputView; for other categories the body keeps its defaults.
                when (state.category?.categoryId) {
                    10 -> {
                        userSectionStart =
                            state.programRoute[0].userSectionStart
                        userSectionEnd =
                            state.programRoute[0].userSectionEnd
                    }

                    7 -> {
                        userSectionStart =
                            state.programRoute[0].userSectionStart
                        userSectionEnd =
                            state.programRoute[0].userSectionEnd
                    }

                    14 -> {
                        userSectionStart =
                            state.programRoute[0].userSectionStart
                        userSectionEnd =
                            state.programRoute[0].userSectionEnd
                    }
                }
            }
            // Inside apply this resolves to the view model's updateProgram, not to this activity's
            // parameterless method of the same name.
            updateProgram(updateProgramBody)
        }
    }

    /**
     * Intent key under which callers pass the CreateProgramState that setupData reads.
     */
    companion object {
        const val EXTRA_CREATE_PROGRAM_STATE =
            "extra-create-program-state"
    }
}
