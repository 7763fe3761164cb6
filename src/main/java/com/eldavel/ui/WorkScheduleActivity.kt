/*
 * Shows a searchable list of scheduled work reports and opens report creation for the entry the
 * user taps. The list lives in scheduleViewModel: setupData fills it from the cached programList,
 * and WorkScheduleScreen refills it when the apiWorkSchedule flow reports SUCCESS. The screen
 * keeps three pieces of local state. The query text drives search or resetFilter. The refresh flag
 * shows a confirmation dialog whose confirm calls getWorkSchedule. The loading flag mirrors the
 * request state. A tapped row is turned into a ProgramParam and handed to intentFactory to start
 * the next activity.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.ProgramParam
import com.eldavel.entity.RemoteReport
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.WorkScheduleViewModel
import com.eldavel.ui.compose.AppTextField
import com.eldavel.ui.compose.AutoResizedText
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.TextWithStyle
import javax.inject.Inject

/**
 * The composables are member functions of the activity so they can call finish, openSectionInput
 * and intentFactory, and reach the injected scheduleViewModel, without passing them as parameters.
 */
class WorkScheduleActivity : BaseComposeActivity() {
    /**
     * Supplies programList, the cached schedule bound in setupData; as a lateinit property it
     * throws if read before injection has filled it.
     */
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    /**
     * One instance is shared by the screen and setupData; it holds the visible listWorkSchedule
     * and the apiWorkSchedule state flow that reports refresh requests.
     */
    @Inject
    lateinit var scheduleViewModel: WorkScheduleViewModel

    /**
     * All three local states use remember, so they survive recomposition but not a configuration
     * change that recreates the activity; the query and the open dialog are then lost.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WorkScheduleScreen(
    ) {
        // Written only inside the state effect below rather than computed directly from
        // apiProgram, so it follows the last state that effect handled.
        var loading by remember {
            mutableStateOf(false)
        }
        // Each emission of the view model's flow triggers recomposition; the delegate reads the
        // current value, which carries state, dataResponse and errorMessage.
        val apiProgram by scheduleViewModel.apiWorkSchedule.collectAsState()
        var queryText by remember { mutableStateOf("") }
        var showUpdateList by remember {
            mutableStateOf(false)
        }
        // Keyed on the state alone, so a new emission that keeps the same state does not rerun
        // this block; each SUCCESS or ERROR is followed by resetApiScheduleState before anything
        // else runs here.
        LaunchedEffect(key1 = apiProgram.state) {
            // Assigned on every run, so the spinner turns off as soon as the state moves from
            // LOADING to any other value, including SUCCESS and ERROR.
            loading = apiProgram.state == ResourceState.LOADING
            if (apiProgram.state == ResourceState.SUCCESS) {
                // A null response skips binding.
                val dataResponse = apiProgram.dataResponse
                dataResponse?.let {
                    // Fresh response data goes through the same bindScheduleData call that
                    // setupData uses for the cached programList.
                    scheduleViewModel.bindScheduleData(it.data)
                }
                scheduleViewModel.resetApiScheduleState()
            }
            if (apiProgram.state == ResourceState.ERROR) {
                // A null errorMessage shows nothing, but the state is still reset on the next
                // line.
                apiProgram.errorMessage?.also {
                    // The qualified this is required because the receiver inside LaunchedEffect is
                    // the coroutine scope, not the activity that show receives as its context.
                    it.show(this@WorkScheduleActivity)
                }
                scheduleViewModel.resetApiScheduleState()
            }
        }
        // Restarts on every change of the text. Empty text starts no search and resets the filter
        // instead.
        LaunchedEffect(queryText) {
            if (queryText.isNotEmpty()) {
                scheduleViewModel.search(queryText)
            } else {
                scheduleViewModel.resetFilter()
            }
        }

        // The Box wraps the Scaffold so the spinner added after it at the end of the Box is drawn
        // on top and centered over the whole screen.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The back button ends the activity. The refresh button only raises showUpdateList, so
            // a reload always passes through the confirmation dialog first.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            AutoResizedText(
                                modifier = Modifier,
                                text = stringResource(R.string.title_work_schedule).uppercase(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(id = R.color.gray_scale_600)
                            )
                        },
                        navigationIcon = {
                            FloatingActionButton(
                                onClick = {
                                    finish()
                                },
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .size(45.dp),
                                shape = CircleShape,
                                containerColor = colorResource(id = R.color.gray_scale_600)
                            ) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = "back"
                                )
                            }
                        },
                        actions = {
                            FloatingActionButton(
                                onClick = {
                                    showUpdateList = true
                                },
                                modifier = Modifier
                                    .padding(end = 20.dp)
                                    .size(45.dp),
                                shape = CircleShape,
                                containerColor = colorResource(id = R.color.gray_scale_600)
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Refresh,
                                    contentDescription = "update"
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                    )
                },
                containerColor = Color.White
            ) {
                // Modifier.shadow draws the only shadow, with a custom spot color, because every
                // Card elevation state is set to zero; pressing or hovering therefore never
                // changes the shadow.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(it)
                        .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp)
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(8.dp),
                            spotColor = colorResource(id = R.color.card_shadow)
                        ),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        focusedElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        draggedElevation = 0.dp
                    ),
                    border = BorderStroke(0.5.dp, colorResource(id = R.color.gray_scale_300))
                ) {
                    // Holds the search row, a divider and the schedule list, stacked top to bottom
                    // inside the card padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                    ) {
                        // Search field
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 15.dp)
                                .background(Color.White)
                                .border(BorderStroke(1.dp, Color.Black), RoundedCornerShape(30.dp)),
                            horizontalArrangement = Arrangement.spacedBy(20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Decorative icon at the start of the rounded search border; the text
                            // field takes the rest of the row through weight(1f).
                            Icon(
                                imageVector = Icons.Filled.Search,
                                contentDescription = "next",
                                modifier = Modifier.padding(start = 15.dp)
                            )
                            // Every keystroke writes queryText, which recomposes the screen and
                            // restarts the query effect, so filtering follows the text as typed.
                            // The placeholder fills hint_search with the route string.
                            AppTextField(
                                value = queryText,
                                onValueChange = { text ->
                                    queryText = text
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(end = 10.dp),
                                placeholder = {
                                    Text(text = stringResource(R.string.hint_search, stringResource(R.string.route)))
                                },
                                trailingIcon = {
                                    if (queryText.isNotEmpty()) {
                                        // Present only while the query is non-empty, so an empty
                                        // field shows no clear action.
                                        Icon(
                                            imageVector = Icons.Filled.Clear,
                                            contentDescription = "clear",
                                            modifier = Modifier
                                                .padding(start = 15.dp)
                                                .clickable {
                                                    queryText = ""
                                                    // Clears the filter directly as well as through
                                                    // the query effect above.
                                                    scheduleViewModel.resetFilter()
                                                }
                                        )
                                    }
                                },
                                singleLine = true,
                                colors = TextFieldDefaults.textFieldColors(
                                    backgroundColor = colorResource(id = R.color.gray_scale_600),
                                    cursorColor = colorResource(id = R.color.brand_main),
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent
                                )
                            )
                        }
                        // Separates the fixed search row from the scrolling list below it.
                        HorizontalDivider(
                            thickness = 0.8.dp,
                            color = colorResource(id = R.color.gray_scale_300)
                        )
                        LazyColumn {
                            // Read from the view model on each composition, so the rows reflect
                            // whatever search, resetFilter or bindScheduleData last produced.
                            val listWorkSchedule = scheduleViewModel.listWorkSchedule
                            // The last row gets no divider because hasDivider needs index below
                            // size minus one; with three items, indices 0 and 1 get dividers and
                            // index 2 does not.
                            itemsIndexed(listWorkSchedule) { index, report ->
                                WorkScheduleItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    report = report,
                                    hasDivider = index < scheduleViewModel.listWorkSchedule.size - 1,
                                    onClick = {
                                        openSectionInput(report)
                                    }
                                )
                            }
                        }
                    }
                }
            }
            // Drawn over the card only while loading is true, which happens when the request state
            // is LOADING.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(alignment = Alignment.Center),
                    color = Color.Black,
                )
            }
        }
        // The dialog is composed only while the flag is set, and it sits outside the Box. Dismiss
        // and confirm both clear the flag. Confirm also calls getWorkSchedule, whose outcome comes
        // back through apiWorkSchedule into the state effect above.
        if (showUpdateList) {
            DeleteConfirmation(
                title = stringResource(R.string.title_prompt_update_schedule),
                message = stringResource(R.string.description_prompt_update_schedule),
                customTextList = listOf(
                    TextWithStyle(
                        customText = stringResource(R.string.alert_prompt_update_schedule),
                        style = TextStyle(
                            color = Color.Black,
                            fontWeight = FontWeight.Bold
                        )
                    )
                ),
                textConfirmButton = stringResource(R.string.action_update),
                colorConfirmButton = Color.Black,
                onDismiss = {
                    showUpdateList = false
                },
                onOkay = {
                    showUpdateList = false
                    scheduleViewModel.getWorkSchedule()
                }
            )
        }
    }

    /**
     * Copies the tapped report's route, category and section range into a ProgramParam: routeId
     * goes to routId, section to sectionStart, and sectionEnd to sectionEnd. The remaining
     * arguments are passed unchanged as 0, false, null and null.
     */
    private fun openSectionInput(remoteReport: RemoteReport) {
        startActivity(
            intentFactory.createIntentCreateReportActivity(
                this,
                0,
                ProgramParam(
                    routId = remoteReport.routeId,
                    categoryId = remoteReport.categoryId,
                    sectionStart = remoteReport.section,
                    sectionEnd = remoteReport.sectionEnd
                ), false, null, null
            )
        )
    }

    /**
     * One schedule row: an optional progress ring, category code and route, and a forward arrow.
     * The clickable modifier sits on the outer column, so the divider area also triggers onClick.
     */
    @Composable
    fun WorkScheduleItem(
        modifier: Modifier = Modifier,
        report: RemoteReport,
        hasDivider: Boolean = true,
        onClick: () -> Unit
    ) {
        Column(
            modifier = modifier
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without the indicator flag no ring is drawn, and the text column starts at the
                // row's leading edge.
                if (report.showIndicatorProgress) {
                    ProgressBox(
                        modifier = Modifier
                            .size(50.dp),
                        current = report.currentProgress,
                        total = report.totalRequireReport
                    )
                }
                // Weight 1f gives the text column all the width the ring and arrow leave, which
                // pushes the arrow to the trailing edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null category code shows an empty line but keeps the spacer, so the route
                    // text stays at the same height in every row.
                    Text(text = report.categoryCode ?: "", fontSize = 13.sp)
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(text = report.route, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = "next"
                )
            }
            // The caller decides this; the schedule list passes false only for its last row.
            if (hasDivider) {
                HorizontalDivider(
                    thickness = 0.8.dp,
                    color = colorResource(id = R.color.gray_scale_300)
                )
            }
        }
    }

    /**
     * Draws a circular ratio of current to total with the same two numbers written as text in the
     * middle.
     */
    @Composable
    fun ProgressBox(modifier: Modifier = Modifier, current: Int, total: Int) {
        Box(
            modifier = modifier
        ) {
            val indicatorColor: Color = colorResource(id = R.color.blue_scale_500)
            val trackColor = colorResource(id = R.color.green_scale_400)
            // The lambda guards against a zero total and returns 0f instead of dividing; for
            // example, current 3 and total 4 give 0.75. A round cap and a zero gap make the
            // indicator run straight into the track color.
            CircularProgressIndicator(
                progress = {
                    if (total != 0) current.toFloat() / total else 0f
                },
                modifier = Modifier.matchParentSize(),
                color = indicatorColor,
                trackColor = trackColor,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp
            )
            // The label shows the raw numbers, for example "3/4", even when total is 0, so "0/0"
            // can appear over an empty ring.
            AutoResizedText(
                modifier = Modifier.align(Alignment.Center),
                text = "$current/$total",
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
        }
    }

    /**
     * Installs the compose screen as the whole content of the activity; all list data comes from
     * scheduleViewModel rather than from savedInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WorkScheduleScreen()
        }
    }

    /**
     * Fills the list from the cached programList, so rows can appear without a network request;
     * fresh data arrives only after the refresh dialog is confirmed.
     */
    override fun setupData() {
        scheduleViewModel.bindScheduleData(preferenceProvider.programList)
    }
}
