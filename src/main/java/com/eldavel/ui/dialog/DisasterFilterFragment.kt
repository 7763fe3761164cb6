/*
 * A dialog fragment that shows a Compose filter screen for disaster data, with a scrollable row of
 * month tiles and a row of category chips. In onCreate it asks the host's FilterListener for the
 * starting DisasterFilter and pushes it into the injected view model, and the UI then redraws from
 * the view model's filterState. Taps on a month, a category or the reset button go back to the
 * host through the listener and turn on showSubmitProgress, which swaps the apply button's label
 * for a spinner. The spinner stays until the host calls updateFilterData with the new filter,
 * which clears the flag and updates the view model. The apply button only closes the dialog, and
 * it is enabled only while filter.total is above zero.
 */
package com.eldavel.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentSearchFilterBinding
import com.eldavel.di.Injectable
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.DisasterFilter
import com.eldavel.entity.FilterDate
import com.eldavel.presentation.DisasterViewModel
import com.eldavel.ui.compose.ProgressIndicator
import javax.inject.Inject

class DisasterFilterFragment : BaseDialogFragment<FragmentSearchFilterBinding>(), Injectable {

    companion object {
        /**
         * Type codes passed as the first argument of onFilterSelected: with FILTER_TYPE_DATE the
         * value is the tapped FilterDate, and with FILTER_TYPE_CATEGORY it is the tapped
         * CommonFilterItem.
         */
        const val FILTER_TYPE_DATE = 1
        const val FILTER_TYPE_CATEGORY = 2

        fun create() = DisasterFilterFragment()
    }

    /**
     * Read in onCreate and in the composables, so it must be injected before onCreate runs.
     */
    @Inject
    lateinit var disasterViewModel: DisasterViewModel
    /**
     * Must be set before onCreate for the starting filter to be loaded, because onCreate skips
     * updateFilter when this is null.
     */
    var filterListener: FilterListener? = null

    /**
     * Backed by Compose state, so flipping it redraws the apply button. Each tap that goes to the
     * listener sets it to true, and only updateFilterData sets it back to false.
     */
    var showSubmitProgress by mutableStateOf(false)

    /**
     * Callbacks to the host: initFilterData supplies the starting filter once, while
     * onFilterSelected and onResetClicked report taps. The host is expected to answer them through
     * updateFilterData.
     */
    interface FilterListener {
        fun initFilterData(): DisasterFilter?
        fun onFilterSelected(type: Int, value: Any)
        fun onResetClicked()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun DateFilterView(dates: List<FilterDate>, onItemClick: (FilterDate) -> Unit){
        // Kept across recompositions so the scroll effect below can move the same row the user
        // sees.
        val listState = rememberLazyListState()
        // Scrolls to the selected month, or with none selected to the last one.
        LaunchedEffect(dates) {
            // Keyed on dates, so the effect runs again whenever a new list arrives. For example,
            // with 12 months and index 4 selected it scrolls to 4, and with none selected it
            // scrolls to 11. An empty list scrolls nowhere.
            val selectedIndex = dates.indexOfFirst { it.selected }
            if (selectedIndex != -1) listState.animateScrollToItem(selectedIndex)
            else if (dates.isNotEmpty()) listState.animateScrollToItem(dates.size - 1)
        }
        LazyRow ( state = listState, contentPadding = PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp),
                   horizontalArrangement = Arrangement.spacedBy(8.dp)
        ){
            items(dates) { date ->
                Surface (onClick = { onItemClick(date) },
                                   modifier = Modifier.size(50.dp),
                                   shape = RoundedCornerShape(8.dp),
                                   color = if (date.selected) colorResource(R.color.brand_main)
                                       else colorResource(R.color.white_container),
                                   contentColor = if (date.selected) colorResource(R.color.white_container)
                                       else colorResource(R.color.brand_main),
                                   border = BorderStroke(1.dp, colorResource(R.color.divider_light)),
                                   elevation = 2.dp
                ) {
                    Column(Modifier.padding(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // Assumes monthName has at least three characters, since substring(0, 3)
                        // throws on anything shorter. For example, "March" becomes "MAR".
                        Text(text = date.monthName.uppercase().substring(0, 3), fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                        Text(date.year, fontSize = 10.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }

    @Composable
    fun FilterContent(onNextClicked: () -> Unit) {
        // Collected as state, so every new filter the view model emits recomposes the whole
        // screen, including chip selection and the button label.
        val filter by disasterViewModel.filterState.collectAsState()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.disaster_zone_filter_title)) },
                    navigationIcon = {
                        IconButton(onClick = { dismiss() }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    },
                    backgroundColor = Color.White,
                    elevation = 5.dp
                )
            },
            bottomBar = {
                BottomAppBar(backgroundColor = Color.White, elevation = 10.dp) {
                    // Asks the host to reset the filter and shows the spinner until the host
                    // replies with updateFilterData.
                    TextButton(
                        onClick = {
                            filterListener?.onResetClicked()
                            showSubmitProgress = true
                        },
                        modifier = Modifier.padding(start = 16.dp),
                        colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.brand_main))
                    ) {
                        Text(text = stringResource(R.string.search_text), fontSize = 14.sp, fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)
                    }
                    // The weighted spacer takes the free width, which pushes the apply button to
                    // the right edge of the bar.
                    Spacer(modifier = Modifier.fillMaxWidth(1f).weight(1f))
                    // Enabled only when filter.total is positive. The label then shows the total
                    // through filter_title, and otherwise shows apply_str. While
                    // showSubmitProgress is true, the spinner replaces either label.
                    Button(
                        onClick = onNextClicked,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .widthIn(min = 100.dp)
                            .clip(RoundedCornerShape(22.5.dp)),
                        enabled = filter.total > 0,
                        elevation = null,
                        shape = RoundedCornerShape(22.5.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (filter.total > 0) colorResource(R.color.brand_main)
                                else colorResource(R.color.disabled_grey),
                            contentColor = colorResource(R.color.white_container)
                        )
                    ) {
                        when {
                            showSubmitProgress -> {
                                // The spinner is white on the brand background when the button is
                                // enabled, and brand coloured on the grey background when it is
                                // disabled, so it stays visible in both states.
                                ProgressIndicator(size = 24.dp, color = if (filter.total > 0) colorResource(R.color.white_container)
                                    else colorResource(R.color.brand_main), strokeWidth = 4.dp)
                            }
                            else -> {
                                Text(
                                    if (filter.total > 0) stringResource(
                                        R.string.filter_title, filter.total)
                                           else stringResource(R.string.apply_str),
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        letterSpacing = 1.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }
        ) { paddingValues ->
          LazyColumn(modifier = Modifier
              .fillMaxSize()
              .padding(paddingValues)) {
              item {
                  TitleView(
                      modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 10.dp),
                      title = stringResource(R.string.date_range)
                  )
              }
              item {
                  // A null months list is treated as empty, so the date row still renders with no
                  // tiles and its scroll effect does nothing.
                  DateFilterView(dates = filter.months ?: emptyList(),
                      onItemClick = {
                          filterListener?.onFilterSelected(FILTER_TYPE_DATE, it)
                          showSubmitProgress = true
                      })
              }
              // The divider, title and chips are added only when there is at least one category. A
              // null or empty list leaves just the date section.
              val filterTypeList = filter.categories
              if (!filterTypeList.isNullOrEmpty()) {
                  item { FilterDivider() }
                  item {
                      TitleView(
                          modifier = Modifier.padding(start = 20.dp, bottom = 10.dp),
                          title = stringResource(R.string.category)
                      )
                  }
                  item {
                      Row(
                          modifier = Modifier.padding(start = 20.dp, bottom = 20.dp),
                          horizontalArrangement = Arrangement.spacedBy(5.dp)
                      ) {
                          // Each chip reports its own item, so the host gets the exact
                          // CommonFilterItem tapped, not an index.
                          filterTypeList.forEach { item ->
                              OrderItem(
                                  item = item,
                                  onSelected = {
                                      filterListener?.onFilterSelected(FILTER_TYPE_CATEGORY, item)
                                      showSubmitProgress = true
                                  }
                              )
                          }
                      }
                  }
              }
          }
        }
    }

    @Composable
    fun FilterDivider() {
        // The 20 dp start indent and 20 dp end padding match the 20 dp content padding used by the
        // sections above and below.
        Divider(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 30.dp, end = 20.dp, bottom = 30.dp),
            color = colorResource(R.color.divider_grey),
            thickness = 1.dp,
            startIndent = 20.dp
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun OrderItem(item: CommonFilterItem, onSelected: () -> Unit) {
        // Selected chips swap the brand and container colours and use bold text. The selection
        // itself comes only from item.selected, which the host updates.
        FilterChip(
            selected = item.selected,
            onClick = onSelected,
            border = BorderStroke(1.dp, colorResource(R.color.brand_main)),
            colors = ChipDefaults.filterChipColors(
                backgroundColor = colorResource(R.color.white_container),
                contentColor = colorResource(R.color.brand_main),
                selectedBackgroundColor = colorResource(R.color.brand_main),
                selectedContentColor = colorResource(R.color.white_container)
            )
        ) {
            Text(
                text = item.name,
                fontSize = 12.sp,
                fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    @Composable
    fun TitleView(modifier: Modifier = Modifier, title: String) {
        Text(
            text = title,
            modifier = modifier,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Lets the base dialog inflate FragmentSearchFilterBinding. The binding's composeContainer is
     * used in onViewCreated.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchFilterBinding =
        FragmentSearchFilterBinding::inflate

    /**
     * Loads the host's starting filter into the view model before any view exists, so the first
     * composition already has data. A listener attached after this point does not trigger a load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterListener?.let {
            val disasterFilter = it.initFilterData()
            disasterViewModel.updateFilter(disasterFilter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Compose tree is set here, after the binding is inflated, because composeContainer
        // only exists once the view has been created.
        binding.composeContainer.setContent {
            FilterContent(
                onNextClicked = { dismiss() }
            )
        }
    }

    /**
     * Called by the host after it handles a tap or reset. It clears the spinner first and then
     * pushes the filter, which recomposes the screen with the new totals and selections.
     */
    fun updateFilterData(filter: DisasterFilter?) {
        showSubmitProgress = false
        disasterViewModel.updateFilter(filter)
    }
}
