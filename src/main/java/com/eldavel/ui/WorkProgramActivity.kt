/*
 * Shows a paged list of work programs with a month filter, pull-to-refresh and load-more. A single
 * mutable param (page, month, year) is shared by the initial load, refresh, load-more and the date
 * filter, and each of them sends it to viewModel.fetchWorkProgram. WorkProgramListView collects
 * the view model's apiFetchState, hands the data and month list back to the view model, and moves
 * the page forward. Tapping a program opens a bottom sheet of its items, and tapping an item
 * launches the viewer activity.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.WorkProgram
import com.eldavel.entity.WorkProgramItem
import com.eldavel.entity.WorkProgramParam
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.WorkProgramViewModel
import com.eldavel.ui.compose.DateFilterSection
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import java.util.Locale
import javax.inject.Inject

class WorkProgramActivity : BaseComposeActivity() {

    /**
     * Page only moves forward after a successful response that reports a next page. Month and year
     * stay set through a refresh, so a refresh reloads the same filter from page 1.
     */
    private var param = WorkProgramParam(page = 1)

    @Inject
    lateinit var viewModel: WorkProgramViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WorkProgramScreen()
        }
    }

    /**
     * Starts the first fetch with the current param. That is page 1 until a response advances it.
     */
    override fun setupData() {
        retrieveData()
    }

    private fun openProgramItems(program: WorkProgram) {
        // Lowercases the name and capitalises only its first character, so "SAFETY PLAN" becomes
        // "Safety plan". Locale.ROOT keeps the case mapping the same whatever the device locale
        // is.
        val title =
            program.name.lowercase(Locale.ROOT).replaceFirstChar { it.uppercaseChar() }

        val listBottomSheet: ListBottomSheet<WorkProgramItem> = ListBottomSheet.newInstance(
            program.programList, title
        )

        listBottomSheet.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<WorkProgramItem> {
            override fun onBottomSheetItemClicked(data: WorkProgramItem) {
                // Sets the parent title on the item object itself, before the intent is built from
                // it.
                data.parentName = title
                listBottomSheet.startActivity(
                    intentFactory.createIntentWorkProgramViewerActivity(
                        this@WorkProgramActivity, data
                    )
                )
            }
        }
        // The "menu-bs" tag identifies this sheet in the fragment manager.
        listBottomSheet.show(supportFragmentManager, "menu-bs")
    }

    private fun refreshData() {
        // Resetting to page 1 makes the response count as a first page when it is bound.
        param.page = 1
        retrieveData()
    }

    private fun retrieveData() {
        viewModel.fetchWorkProgram(param)
    }

    @Composable
    fun WorkProgramItemView(
        modifier: Modifier = Modifier,
        program: WorkProgram,
        hasDivider: Boolean = true,
        onItemClick: () -> Unit
    ) {
        Box(
            modifier = modifier.clickable { onItemClick() }
        ) {
            Text(
                modifier = Modifier.padding(vertical = 25.dp),
                text = program.name,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Icon(
                modifier = Modifier.align(Alignment.CenterEnd),
                imageVector = Icons.Default.ChevronRight,
                contentDescription = "next"
            )
            // Drawn at the top of the item, so it separates this item from the previous one
            if (hasDivider) {
                HorizontalDivider(
                    thickness = 0.8.dp, color = colorResource(R.color.gray_e0)
                )
            }
        }
    }

    @Composable
    fun WorkProgramListView(
        modifier: Modifier = Modifier,
        onLoadMore: () -> Unit
    ) {
        // These flags are held with remember across recompositions. They are cleared only from the
        // success and error branches of the effect below.
        var loading by remember { mutableStateOf(false) }
        var loadingMore by remember { mutableStateOf(false) }
        var hasNextPage by remember { mutableStateOf(false) }
        var refreshing by remember { mutableStateOf(false) }
        val apiState by viewModel.apiFetchState.collectAsState()

        // Keyed on the state value, so this block reruns only when the state changes, not on every
        // new emission.
        LaunchedEffect(apiState.state) {
            // Any state other than LOADING clears the loading flag, including SUCCESS and ERROR.
            loading = apiState.state == ResourceState.LOADING

            if (apiState.state == ResourceState.SUCCESS) {
                // Cleared even when the response carries no data. The refreshing flag, however, is
                // cleared only when data is present.
                loadingMore = false

                apiState.dataResponse?.let { dataResponse ->
                    refreshing = false
                    viewModel.bindOrderData(param.page == 1, dataResponse.data)
                    viewModel.bindFilterDate(dataResponse.monthList)
                    hasNextPage = dataResponse.haveNextPage
                    // If page 1 comes back with haveNextPage true, the page becomes 2 and the next
                    // load-more requests page 2. If it is false, the page stays put and no further
                    // page is requested.
                    if (hasNextPage) param.page += 1
                }
            }
            if (apiState.state == ResourceState.ERROR) {
                refreshing = false
                loadingMore = false

                // The error is shown, and the loading, refreshing and loading-more flags are all
                // cleared, so the list can be retried.
                apiState.errorMessage?.show(this@WorkProgramActivity)
            }
        }

        PullRefreshAndLoadMoreView(
            modifier = modifier,
            listContentPadding = PaddingValues(top = 20.dp),
            loading = loading,
            hasNextPage = hasNextPage,
            refreshing = refreshing,
            loadingMore = loadingMore,
            onLoadMore = {
                loadingMore = true
                onLoadMore()
            }, onRefreshData = {
                refreshing = true
                refreshData()
            }) {
            // The empty placeholder appears only after loading ends with no programs, so it never
            // flashes during the first fetch.
            if (!loading && viewModel.listWorkProgramState.isEmpty()) {
                item {
                    EmptyList(Modifier.fillMaxWidth(), R.drawable.ic_empty_list, stringResource(R.string.empty_list_message))
                }
            }

            val listWorkProgramState = viewModel.listWorkProgramState

            // The first row gets no divider, because each divider is drawn at the top of its item.
            itemsIndexed(listWorkProgramState) { index, item ->
                WorkProgramItemView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    program = item,
                    hasDivider = index != 0,
                    onItemClick = {
                        openProgramItems(item)
                    }
                )
            }
        }
    }

    @Composable
    fun WorkProgramScreen(modifier: Modifier = Modifier) {
        Scaffold(
            modifier = modifier,
            containerColor = Color.White,
            topBar = {
                Column {
                    TopAppBar(
                        title = { Text(stringResource(R.string.work_program_title), Modifier.padding(start = 16.dp), fontWeight = FontWeight.Bold) },
                        navigationIcon = {
                            FloatingActionButton(
                                onClick = { finish() },
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .height(46.dp),
                                shape = CircleShape,
                                containerColor = Color.White,
                                contentColor = Color.Black
                            ) {
                                androidx.compose.material3.Icon(
                                    imageVector = Icons.AutoMirrored.Default.ArrowBack,
                                    contentDescription = "Back"
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
                    )
                    // Choosing a month resets the page to 1, so the new results are bound as a
                    // first page rather than added to the old list. The month string is parsed
                    // with toInt, which throws on non-numeric text.
                    DateFilterSection(
                        modifier = Modifier.padding(top = 10.dp),
                        appLang = preferenceProvider.appLanguage,
                        dates = viewModel.listDateFilterState,
                        onItemClick = {
                            param.page = 1
                            param.month = it.month.toInt()
                            param.year = it.year
                            retrieveData()
                        }
                    )
                }
            },
        ) { innerPadding ->
            WorkProgramListView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                onLoadMore = {
                    retrieveData()
                })
        }
    }
}
