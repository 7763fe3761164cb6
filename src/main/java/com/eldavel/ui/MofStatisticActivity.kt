/*
 * Hosts a Compose statistics screen inside an activity: onCreate hands the view model four chip
 * labels, starts the statistic fetch, and only then sets the Compose content. StatisticScreen
 * collects the view model's api and ui state flows, passes api state changes to
 * statisticScreenEffect together with a local loading flag and filter holder, and leaves the body
 * layout to statisticScreenContent. The top bar's year button opens a list bottom sheet, and the
 * item picked there goes back to the view model tagged with its MofFilterType. The rest are small
 * reusable composables: a clickable progress row, a bordered category box and a white filter
 * button.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.entity.WarningStatisticProgress
import com.eldavel.presentation.MofStatisticViewModel
import javax.inject.Inject

class MofStatisticActivity : BaseComposeActivity() {

    /**
     * Read in onCreate right after super.onCreate, so injection must be done by then; reading a
     * lateinit property before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: MofStatisticViewModel

    /**
     * Left empty; this screen does its data setup in onCreate.
     */
    override fun setupData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs each chip type with its localized label; the view model receives them in this
        // order, BRANCH first.
        val chipList = listOf(
            MOFDataType.BRANCH to getString(R.string.fra_road_status_branch),
            MOFDataType.COMPANY to getString(R.string.fra_road_status_company),
            MOFDataType.USER to getString(R.string.fra_road_status_active_user),
            MOFDataType.QUARRY to getString(R.string.fra_road_status_active_quarry)
        )
        // Chips are registered and the fetch is started before setContent, so the first
        // composition already collects flows that this work has begun to fill.
        viewModel.initChipFilterList(chipList)
        viewModel.fetchMofStatistic()
        setContent { StatisticScreen() }
    }

    /**
     * Serves both filter kinds with one bottom sheet: sheetType is not given to the sheet itself
     * and is only captured by the listener, which forwards it with the clicked item to
     * submitSelectedFilter.
     */
    fun openSheet(
        sheetType: MofFilterType,
        selected: String,
        data: List<ReportStatisticFilterItem>
    ) {
        val sheet = ListBottomSheet.newInstance(data, selected)
        sheet.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<ReportStatisticFilterItem> {
            override fun onBottomSheetItemClicked(data: ReportStatisticFilterItem) {
                viewModel.submitSelectedFilter(sheetType, data)
            }

        }
        // Every sheet uses the same tag, so opening it again adds another fragment under that tag.
        sheet.show(supportFragmentManager, "filter-fragment")
    }

    /**
     * Wraps the url in a WebViewParam titled with the generic web title and starts the web
     * activity from the intent that intentFactory builds.
     */
    fun openWebview(url: String) {

        val params = WebActivity.WebViewParam(
            name = this.getString(R.string.title_web), path = url
        )
        startActivity(
            intentFactory.createIntentWebActivity(
                this,
                params,
                4, null, null, null, false, false
            )
        )
    }

    @Composable
    fun StatisticScreen() {
        val apiState by viewModel.apiState.collectAsState()
        val uiState by viewModel.uiState.collectAsState()
        // Both states are local to the composition; statisticScreenEffect writes them and
        // statisticScreenContent reads them, and they start over from their defaults when the
        // activity is recreated.
        val loading = remember { mutableStateOf(false) }
        // Stays null until the effect stores the loaded filters; until then the year sheet opens
        // with an empty list because of orEmpty.
        val filterData = remember { mutableStateOf<ReportStatisticFilter?>(null) }
        val scrollState = rememberScrollState()
        // Keyed on apiState.state only, so the effect restarts just when that state value changes;
        // a new emission with the same state does not run it again.
        LaunchedEffect(key1 = apiState.state, block = {
            statisticScreenEffect(apiState, loading, filterData)
        })
        // Starts on BRANCH, the first entry of chipList, and resets to it on recreation.
        val chipType = remember { mutableStateOf(MOFDataType.BRANCH) }

        // systemBarsPadding keeps the transparent top bar and content clear of the status and
        // navigation bars.
        Scaffold(modifier = Modifier
            .systemBarsPadding(),
            topBar = {
                TopBar(uiState.selectedYear) {
                    // Year selection uses the filter options loaded with the statistic
                    openSheet(
                        MofFilterType.YEAR,
                        getString(R.string.select_year),
                        filterData.value?.years.orEmpty()
                    )
                }
            }) { innerPadding ->
            statisticScreenContent(
                innerPadding,
                loading,
                uiState,
                this@MofStatisticActivity,
                filterData,
                chipType,
                scrollState
            )
        }
    }

    /**
     * Draws a bordered card with the item title and an arrow laid over its right edge; the whole
     * box, not only the card, takes the click.
     */
    @Composable
    fun MofProgressItemView(item: WarningStatisticProgress, onItemClicked: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = onItemClicked
                )
        ) {
            Card(
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, colorResource(R.color.view_border)),
                elevation = 0.dp
            ) {
                Text(text = item.title, modifier = Modifier.padding(16.dp))
            }
            // Back arrow rotated to point forward
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 20.dp)
                    .size(20.dp)
                    .align(Alignment.CenterEnd)
                    .rotate(180f)
            )
        }
    }

    /**
     * Shows an icon beside a column with the total above the title; the caller's modifier receives
     * the border, so callers control size and weight.
     */
    @Composable
    fun CategoryBox(
        modifier: Modifier = Modifier,
        icon: ImageVector,
        title: String,
        total: String
    ) {
        Row(
            modifier = modifier.border(
                BorderStroke(1.dp, colorResource(R.color.black)),
                RoundedCornerShape(8.dp)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(start = 10.dp)
            )
            Column {
                // The total is limited to one line and ellipsized, so a long number cannot push
                // the title down; the title has no such limit and wraps.
                Text(
                    text = total,
                    modifier = Modifier.padding(start = 10.dp, top = 10.dp),
                    color = colorResource(R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
                    color = colorResource(R.color.black),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * A null filter gives an empty button label, so the button still shows before any year is
     * chosen.
     */
    @Composable
    fun TopBar(filter: ReportStatisticFilterItem?, onDateClicked: () -> Unit) {
        TopAppBar(
            title = {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(id = R.string.btn_statistik),
                        modifier = Modifier.padding(start = 16.dp),
                        color = colorResource(id = R.color.primary),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The weighted spacer takes the leftover width, which pushes the filter button
                    // to the trailing end of the title row.
                    Spacer(Modifier.weight(1f))
                    OutlinedFilterButton(
                        textButton = filter?.name.orEmpty(),
                        onButtonClicked = onDateClicked
                    )
                }
            },
            navigationIcon = {
                FloatingActionButton(
                    onClick = { finish() },
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(45.dp),
                    backgroundColor = colorResource(R.color.white),
                    contentColor = colorResource(R.color.black),
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
    }

    /**
     * Despite the name, this renders a raised Button with a white background and underlined black
     * text, not an outlined button.
     */
    @Composable
    fun OutlinedFilterButton(
        textButton: String,
        modifier: Modifier = Modifier,
        onButtonClicked: () -> Unit
    ) {
        Button(
            onClick = onButtonClicked,
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = 2.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.white),
                contentColor = colorResource(R.color.black)
            )
        ) {
            Text(
                textButton,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                color = colorResource(R.color.black),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        }
    }

    /**
     * Keys for the data chips; the screen's chip state starts on BRANCH.
     */
    enum class MOFDataType {
        BRANCH,
        COMPANY,
        USER,
        QUARRY
    }

    /**
     * Tells submitSelectedFilter which filter a sheet item belongs to; only YEAR is opened from
     * this screen's top bar.
     */
    enum class MofFilterType {
        YEAR,
        STATE
    }

}
