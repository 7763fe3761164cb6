/*
 * Shows the JKR district reports in Compose. A single JKRDistrictParam holds the filters: the
 * month chips and the district sheet write into it and call setupData, which hands it to the view
 * model. The screen collects the view model's fetch state. On success, a LaunchedEffect copies the
 * reports, the district filter and the month list into the view model, and the composables draw
 * from those lists. Reopening the district sheet or picking a month keeps the other filter as it
 * was.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.JKRDistrictParam
import com.eldavel.entity.JKRReport
import com.eldavel.entity.ReportList
import com.eldavel.entity.TermItem
import com.eldavel.presentation.JKRReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.DateFilterView
import com.eldavel.ui.compose.EmptyList
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * JKR district reports of a month (opened from Home): the month chips and the district filter
 * refetch the list, and a report opens its page in WebActivity with the report's web filters.
 */
class JKRReportActivity : BaseComposeActivity() {
    @Inject
    lateinit var reportViewModel: JKRReportViewModel

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /** One request for every filter, so each fetch carries the month and district chosen so far. */
    private val param = JKRDistrictParam()

    /**
     * Each call fetches again with the current param, so it runs after every filter change.
     */
    override fun setupData() = reportViewModel.fetchJKRDistrictReport(param)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { JKRReportScreen() }
    }

    /**
     * The page path and the page go into the web parameters with the report, opened in the monthly
     * report page mode.
     */
    private fun openReport(report: JKRReport, list: ReportList) = startActivity(
        intentFactory.createIntentWebActivity(
            this, WebActivity.WebViewParam(report.category, list.path, list),
            WebActivity.PAGE_MODE_MONTHLY_REPORT, null, null, report, false, false
        )
    )

    /** A report with one page opens it; with more, a sheet lists them. */
    private fun onReportClick(report: JKRReport) {
        if (report.reportList.size == 1) return openReport(report, report.reportList[0])
        // A report with no pages also reaches this sheet. A null category gives an empty title,
        // and the month is passed on as well.
        val sheet = ListBottomSheet.newInstance(report.reportList, report.category ?: "", report.month)
        sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<ReportList> {
            override fun onBottomSheetItemClicked(item: ReportList) = openReport(report, item)
        }
        sheet.show(supportFragmentManager, "jkr-report-menu")
    }

    private fun showDistrictFilter() {
        val sheet = ListBottomSheet.newInstance(reportViewModel.districtList, getString(R.string.district))
        sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<TermItem> {
            override fun onBottomSheetItemClicked(item: TermItem) {
                // Only the district changes; month and year stay as chosen.
                param.filter = item.termId
                setupData()
            }
        }
        sheet.show(supportFragmentManager, "bottom-sheet-district")
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun JKRReportScreen() {
        val apiState by reportViewModel.apiFetchState.collectAsState()
        // Runs again whenever the fetch state changes. On success the response fills the view
        // model, and a missing filter or month list is bound as empty.
        LaunchedEffect(apiState.state) {
            if (apiState.state == ResourceState.SUCCESS) apiState.dataResponse?.let {
                reportViewModel.bindReport(it.data)
                reportViewModel.bindDistrictFilter(it.filter ?: emptyList())
                reportViewModel.bindFilterDate(it.monthList ?: emptyList())
            }
            // An error shows its message, if there is one.
            if (apiState.state == ResourceState.ERROR) apiState.errorMessage?.show(this@JKRReportActivity)
        }
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_jkr_menu), fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(painterResource(R.drawable.back), contentDescription = "back")
                    }
                },
                actions = {
                    if (reportViewModel.districtList.isNotEmpty()) IconButton(onClick = { showDistrictFilter() }) {
                        Icon(ImageVector.vectorResource(R.drawable.ic_ft), contentDescription = null)
                    }
                }
            )
        }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                DateFilterView(
                    modifier = Modifier.padding(vertical = 20.dp),
                    appLang = preferenceProvider.appLanguage,
                    dates = reportViewModel.listDateFilterState,
                    onItemClick = { item ->
                        param.month = item.month.toInt()
                        param.year = item.year
                        setupData()
                    }
                )
                LazyColumn(Modifier.fillMaxSize()) {
                    // The empty view is hidden while loading, so it does not flash before the
                    // results arrive.
                    if (apiState.state != ResourceState.LOADING && reportViewModel.monthlyReportList.isEmpty()) item {
                        EmptyList(
                            Modifier.padding(top = 100.dp),
                            R.drawable.ic_empty_monthly_report,
                            stringResource(R.string.empty_report_list_title),
                            stringResource(R.string.monthly_report_empty)
                        )
                    }
                    // composeKey keeps each card's identity across refetches.
                    items(reportViewModel.monthlyReportList, key = { it.composeKey }) { report ->
                        ReportCard(report)
                    }
                }
            }
        }
    }

    @Composable
    private fun ReportCard(report: JKRReport) {
        Row(
            Modifier.fillMaxWidth().padding(start = 20.dp, top = 15.dp, end = 20.dp)
                .border(BorderStroke(1.dp, Color.LightGray), RoundedCornerShape(6.dp))
                .clickable { onReportClick(report) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(Modifier.padding(15.dp).size(40.dp).border(BorderStroke(2.dp, Color.Black), RoundedCornerShape(6.dp))) {
                // Category code in a 40 dp square badge; a null code shows nothing.
                Text(report.categoryCode ?: "", Modifier.align(Alignment.Center), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            Column(Modifier.weight(1f)) {
                Text(report.category ?: "", fontSize = 12.sp, fontWeight = FontWeight.Bold)
                // totalReport is formatted into the monthly report string.
                Text(stringResource(R.string.monthly_report_title, report.totalReport))
            }
        }
    }
}
