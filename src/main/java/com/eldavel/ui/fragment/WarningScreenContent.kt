/*
 * Builds the warning screen header, which is a top bar with up to three round action buttons above
 * a two-segment tab control with badges. Which buttons appear depends on the tab index, the
 * permission flags, the draft count and whether the fragment's view model holds a filter. The
 * fragment's status filter sets the filter button's colours, and it is cleared before each tab
 * change is reported. Each button only calls its callback, so the callers make the actual state
 * changes.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.ui.compose.SegmentedControl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.graphics.Color
import com.eldavel.R

/**
 * All fields are private vals. The header therefore reflects only the tab, badges and draft count
 * given at construction, and a new instance is needed to show different values.
 */
internal class WarningScreenContent(
    private val tabIndex: Int,
    private val badges: List<Int>,
    private val allowAddWarningSite: Boolean,
    private val onAdd: () -> Unit,
    private val allowSearch: Boolean,
    private val onSearch: () -> Unit,
    private val fragment: WarningFragment,
    private val warningDraftSize: Int,
    private val onFilter: () -> Unit,
    private val onTabChange: (Int) -> Unit
) {
    /**
     * The opt-in is required because TopAppBar is marked experimental in Material3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        // Stacks the app bar above the tab control across the full width, centred horizontally.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is empty, so the bar carries only the action buttons. They appear in the
            // order written: add, search, filter.
            TopAppBar(
                title = { },
                actions = {
                    if (allowAddWarningSite && tabIndex == WarningFragment.TAB_SITE) {
                        // Shown only when adding sites is allowed and the site tab is selected. It
                        // is a 40 dp circle with a smaller 12 dp icon.
                        FloatingActionButton(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(40.dp),
                            shape = CircleShape,
                            containerColor = colorResource(R.color.md_theme_primary),
                            contentColor = Color.White,
                            onClick = { onAdd() },
                            content = {
                                Icon(
                                    modifier = Modifier.size(12.dp),
                                    imageVector = Icons.Default.Add,
                                    contentDescription = "Add warning site"
                                )
                            }
                        )
                    }

                    if (allowSearch) {
                        // Shown on either tab whenever allowSearch is true. Unlike the add and
                        // filter buttons, it leaves contentColor at its default.
                        FloatingActionButton(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(40.dp),
                            shape = CircleShape,
                            containerColor = Color.White,
                            onClick = { onSearch() },
                            content = {
                                Icon(
                                    imageVector = Icons.Default.Search,
                                    contentDescription = "Search"
                                )
                            }
                        )
                    }

                    // Filter is offered on the inbox tab, or on the site tab when there are no drafts.
                    val showFilter = (fragment.warningViewModel.warningFilter != null && tabIndex == WarningFragment.TAB_REPORT) ||
                        (tabIndex == WarningFragment.TAB_SITE && warningDraftSize == 0 && fragment.warningViewModel.warningFilter != null)

                    if (showFilter) {
                        // This status filter is separate from the view model's filter, which only
                        // decides whether the button is shown.
                        val isFiltered = fragment.statusFilter != null
                        // Inverted colours mark an active filter: a black button with a white icon
                        // when filtered, and white with black otherwise.
                        val containerColor = if (isFiltered) {
                            Color.Black
                        } else {
                            Color.White
                        }
                        val contentColor = if (isFiltered) {
                            Color.White
                        } else {
                            Color.Black
                        }
                        // Tapping only calls onFilter; the button changes no filter state itself.
                        FloatingActionButton(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(40.dp),
                            shape = CircleShape,
                            containerColor = containerColor,
                            contentColor = contentColor,
                            onClick = { onFilter() },
                            content = {
                                Icon(
                                    imageVector = Icons.Default.FilterList,
                                    contentDescription = "Status filter"
                                )
                            }
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White
                )
            )

            // The labels run inbox then site, and badges are passed on unchanged. On selection,
            // the fragment's status filter is set to null before onTabChange runs. The new tab
            // therefore starts unfiltered, and the filter button goes back to white.
            SegmentedControl(
                items = listOf(
                    stringResource(com.eldavel.R.string.warning_tab_inbox),
                    stringResource(com.eldavel.R.string.warning_tab_site)
                ),
                defaultSelectedIndex = tabIndex,
                useFixedWidth = true,
                cornerRadius = 50,
                onItemSelection = {
                    fragment.statusFilter = null
                    onTabChange(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                badges = badges
            )
        }
    }
}
