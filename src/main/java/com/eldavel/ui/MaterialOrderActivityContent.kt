/*
 * Builds the header of the material order screen in Compose: a top bar with a back button and
 * optional add and search buttons, then a date filter row and a status filter row. Every control
 * hands its work to the hosting MaterialOrderActivity, which owns the query param, the view
 * model's filter lists and retrieveData. Both filter rows reset param.page to 1 before they call
 * retrieveData, so a fetch after a filter change starts from the first page.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.ui.compose.DateFilterSection

/**
 * Holds only the activity reference; the flags, preferences and view model state are read from it
 * each time Content composes.
 */
class MaterialOrderActivityContent(private val activity: MaterialOrderActivity) {
    @Composable
    fun Content() {
        Column {
            TopAppBar(
                title = { Text(text = "Material Order") },
                navigationIcon = {
                    FloatingActionButton(
                        onClick = { activity.finish() },
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(40.dp),
                        backgroundColor = colorResource(id = R.color.white_container),
                        contentColor = colorResource(id = R.color.brand_main),
                        content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                    )
                },
                actions = {
                    if (activity.isAllowAdd) {
                        // Composed only while activity.isAllowAdd is true; a tap hands off to
                        // activity.openCreateMof.
                        FloatingActionButton(
                            onClick = { activity.openCreateMof() },
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(40.dp),
                            shape = CircleShape,
                            backgroundColor = colorResource(id = R.color.action_button),
                            contentColor = Color.White,
                            content = { Icon(Icons.Filled.Add, contentDescription = "add mof") }
                        )
                    }
                    if (activity.isAllowSearch) {
                        // Composed only while activity.isAllowSearch is true; when both flags
                        // hold, the add button comes first in the actions row.
                        FloatingActionButton(
                            onClick = { activity.showSearchSuggestion() },
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(40.dp),
                            backgroundColor = colorResource(id = R.color.white_container),
                            contentColor = colorResource(id = R.color.brand_main),
                            content = { Icon(Icons.Filled.Search, contentDescription = null) }
                        )
                    }
                },
                backgroundColor = Color.White,
                elevation = 0.dp
            )
            // A date tap sets page to 1 and copies the month, converted with toInt(), and the year
            // into activity.param, all before retrieveData. For example, picking month "3" of 2024
            // fetches page 1 of that period.
            DateFilterSection(
                modifier = Modifier.padding(top = 10.dp),
                appLang = activity.preferenceProvider.appLanguage,
                dates = activity.viewModel.listDateFilterState,
                onItemClick = { calendarItem ->
                    activity.param.page = 1
                    activity.param.month = calendarItem.month.toInt()
                    activity.param.year = calendarItem.year
                    activity.retrieveData()
                }
            )
            // A status tap stores the item's itemId as param.status and resets page to 1. Both
            // must be set before retrieveData, because the fetch reads param as it stands at that
            // moment.
            activity.StatusFilterSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp, bottom = 6.dp),
                filters = activity.viewModel.listFilterState,
                onFilterClicked = { item ->
                    activity.param.status = item.itemId
                    activity.param.page = 1
                    activity.retrieveData()
                }
            )
        }
    }
}
