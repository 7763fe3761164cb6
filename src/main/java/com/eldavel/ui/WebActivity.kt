/*
 * Shows a web page in a WebView and adds report tools around it: filters that rebuild the page
 * URL, export of the page to PDF, and handling of in-app links. onCreate reads the page URL,
 * title, header settings and filter lists from the intent's parcelable extras into fields. loadUrl
 * then builds the final URL from the base path plus any selected filters and loads it, with an
 * Authorization header when one is asked for. The filter dialogs write the chosen dates, category,
 * status or road type back into those fields and call loadUrl again. When the page finishes
 * loading, the chrome client may show the export button, and a click on it prints the WebView to a
 * PDF file and opens that file in a viewer.
 */
package com.eldavel.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.print.PdfPrint
import android.print.PrintAttributes
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.camera.helpers.hide
import com.eldavel.camera.helpers.show
import com.eldavel.databinding.ActivityWebBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.JKRReport
import com.eldavel.entity.MonthlyReport
import com.eldavel.entity.News
import com.eldavel.entity.ReportList
import com.eldavel.ui.dialog.InspectionViewerFilterFragment
import com.eldavel.ui.dialog.JKRFilterFragment
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import java.io.File
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class WebActivity : BaseBackActivity<ActivityWebBinding>() {

    /**
     * Gives loadUrl the logged-in user, whose access token goes into the Authorization header.
     */
    @Inject lateinit var preferences: PreferenceProvider

    /**
     * Holds the click subscriptions of the filter and export buttons until onDestroy disposes
     * them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Base page URL taken from WebViewParam.path; loadUrl appends filter parameters to it and
     * loads nothing while it is null.
     */
    private var stripeUrl: String? = null
    private var pageTitle: String? = null

    /**
     * Filter selections where "0" means no filter, so that parameter is left out of the URL.
     */
    private var selectedScope: String = "0"
    private var selectedRoadType: String = "0"
    private var selectedStatus: String = "0"
    /**
     * Range bounds in epoch milliseconds from the filter dialogs; 0 means unset, and the range is
     * added to the URL only when both are nonzero.
     */
    private var selectedStartDate: Long = 0L
    private var selectedEndDate: Long = 0L

    /**
     * Category choices from the monthly or JKR report, handed to the filter dialogs; when this is
     * empty and dateFilter is false, the filter button stays hidden.
     */
    private val webViewFilter: MutableList<CommonFilterItem> = mutableListOf()
    /**
     * Status choices, filled from the monthly report's action filter or from the JKR report's
     * status list.
     */
    private val statusFilter: MutableList<CommonFilterItem> = mutableListOf()
    private val validDate: MutableList<Long> = mutableListOf()

    /**
     * Month and year of the report list, handed to the filter dialogs; both stay 0 without a
     * report list.
     */
    private var month: Int = 0
    private var year: Int = 0
    private var dateFilter: Boolean = false
    /**
     * Set from the news item; in news mode the export button appears only when this is true.
     */
    private var exportPdf: Boolean = false

    /**
     * Whether loadUrl sends the header map; authHeaderToken, when set, replaces the default Bearer
     * access-token value.
     */
    private var authHeader: Boolean = false
    private var authHeaderToken: String? = null

    private var monthlyReport: MonthlyReport? = null
    private var jkrReport: JKRReport? = null
    private var news: News? = null

    override val bindingInflater: (LayoutInflater) -> ActivityWebBinding
        get() = ActivityWebBinding::inflate

    /**
     * Read from the intent on each access; when true, the page loads in onResume instead of
     * onCreate, so it reloads every time the screen comes back.
     */
    private val autoRefresh: Boolean
        get() = intent.getBooleanExtra(EXTRA_AUTO_REFRESH, false)

    /**
     * Defaults to PAGE_MODE_STRIPE when the extra is missing; onProgressChanged uses it to decide
     * whether the export button appears.
     */
    private val pageMode: Int
        get() = intent.getIntExtra(EXTRA_PAGE_MODE, PAGE_MODE_STRIPE)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.exportFab.extend()
        bindProgressButton(binding.exportFab)

        // On API 33 and later the typed getParcelableExtra is used; older releases use the
        // deprecated form with a safe cast, so an extra of another type gives null, just like a
        // missing one.
        val param =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(EXTRA_WEBVIEW_PARAM, WebViewParam::class.java)
                else (@Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(EXTRA_WEBVIEW_PARAM)) as? WebViewParam
        val reportList = param?.reportList

        monthlyReport =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(EXTRA_REPORT, MonthlyReport::class.java)
                else (@Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(EXTRA_REPORT)) as? MonthlyReport

        jkrReport =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(EXTRA_JKR_REPORT, JKRReport::class.java)
                else (@Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(EXTRA_JKR_REPORT)) as? JKRReport

        news =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(EXTRA_NEWS, News::class.java)
                else (@Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(EXTRA_NEWS)) as? News

        authHeader = intent.getBooleanExtra(EXTRA_INCLUDE_HEADER, false)

        param?.let {
            stripeUrl = it.path
            pageTitle = it.name
            // The header is asked for by the param or by the extra-include-header extra (pushes).
            authHeader = it.authHeader || authHeader
            authHeaderToken = it.authHeaderToken
        }

        // Runs after the param block, so the news item's token overwrites the param's token even
        // when it is null, while its flag can only add to authHeader.
        news?.let {
            exportPdf = it.exportPdf
            authHeader = it.authHeader || authHeader
            authHeaderToken = it.authHeaderToken
        }

        // Date filter settings come only from the param's report list; without one, dateFilter
        // stays false.
        reportList?.let {
            dateFilter = it.showDateFilter
            it.dateList?.let(validDate::addAll)
            month = it.month
            year = it.year
        }

        webViewFilter.clear()
        // Monthly reports give flat category and action lists, while JKR reports nest categories
        // and statuses in one filter object; both fill the same two lists.
        monthlyReport?.run {
            webviewFilter?.let(webViewFilter::addAll)
            webViewActionFilter?.let(statusFilter::addAll)
        }

        jkrReport?.run {
            webviewFilter?.let {
                webViewFilter.addAll(it.categories)
                statusFilter.addAll(it.status)
            }
        }

        // Kept hidden until the page finishes loading, when onProgressChanged decides whether to
        // show it.
        binding.exportFab.hide()

        // Each click on the filter button opens the dialog from showCommonFilter.
        compositeDisposable.add(binding.filterButton.clicks().subscribe { showCommonFilter() })

        supportActionBar?.apply {
            // The title is cleared before being set to pageTitle; with a null pageTitle the bar
            // shows no title.
            setTitle(null)
            setTitle(pageTitle)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }

        with(binding.webView) {
            // JavaScript is on for loaded pages, and a wide viewport with overview mode fits the
            // page to the screen width; pinch zoom works without on-screen zoom buttons.
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                displayZoomControls = false
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The bar shows while progress is below 100 and hides at 100, which is also
                    // the only point where the export and filter buttons are updated.
                    showProgressBar(newProgress != 100)
                    if (newProgress == 100) {
                        // Export is offered for monthly reports, receipts and news items that
                        // allow PDF export; shrink leaves it as an icon-only button.
                        if (pageMode == PAGE_MODE_MONTHLY_REPORT || (pageMode == PAGE_MODE_NEWS && exportPdf) || pageMode == PAGE_MODE_RECEIPT) {
                            binding.exportFab.show()
                            binding.exportFab.shrink()
                        }
                        binding.filterButton.run {
                            if (webViewFilter.isEmpty() && !dateFilter) hide()
                            else show()
                        }
                    }
                }
            }
            webViewClient =
                    object : WebViewClient() {
                        // Every navigation is taken over, and returning true stops the WebView's
                        // own load; handleRequest either opens an app screen or reloads the URL
                        // itself, so followed links go out without the custom headers.
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                            super.shouldOverrideUrlLoading(view, request)
                            handleRequest(view, request.url)
                            return true
                        }
                    }
        }

        // With autoRefresh, the first load happens in onResume, which runs right after onCreate,
        // so on start the page loads once either way.
        if (!autoRefresh) loadUrl()

        // A throw from createWebPrintJob reaches the error handler, which shows a message, after
        // which RxJava ends this subscription.
        compositeDisposable.add(
                binding.exportFab.clicks().subscribe(
                        { createWebPrintJob() },
                        { Util.showMessage(this@WebActivity, getString(R.string.text_failed_create_webview_print)) }
                )
        )
    }

    override fun onDestroy() {
        // Disposing first drops the click subscriptions before the activity is torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (autoRefresh) loadUrl()
    }

    private fun loadUrl() {
        // Without a connection, the error container is shown and nothing is loaded.
        if (hasConnection) {
            binding.webView.visibility = View.VISIBLE
            binding.errorPageContainer.visibility = View.GONE
            binding.exportFab.hide()
            // Headers are filled only for a logged-in user, and the token from the intent takes
            // precedence over the user's own access token.
            val headerMap = mutableMapOf<String, String>()
            preferences.loggedUser?.run {
                headerMap["Authorization"] = this@WebActivity.authHeaderToken ?: "Bearer ${getAccessToken()}"
                headerMap["X-App-Version"] = "2.0.2"
            }

            // Each set filter is appended as "&name=value" after whatever query stripeUrl already
            // has; e.g. base?id=5 with from 1000, to 2000 and scope "3" becomes
            // base?id=5&from=1000&to=2000&category_id=3.
            var newUrl: String? = stripeUrl
            if (selectedStartDate != 0L && selectedEndDate != 0L) {
                newUrl = newUrl?.let { "$it&from=$selectedStartDate&to=$selectedEndDate" }
            }

            if (selectedScope != "0") {
                newUrl = newUrl?.let { "$it&category_id=$selectedScope" }
            }

            if (selectedStatus != "0") {
                newUrl = newUrl?.let { "$it&tindakan=$selectedStatus" }
            }

            if (selectedRoadType != "0") {
                newUrl = newUrl?.let { "$it&road_category=$selectedRoadType" }
            }

            Timber.d("new url $newUrl")

            if (newUrl != null) {
                // The header map is sent only when a user is logged in and authHeader is true;
                // otherwise the plain URL is loaded.
                if (headerMap.isNotEmpty() && authHeader) binding.webView.loadUrl(newUrl, headerMap)
                else binding.webView.loadUrl(newUrl)
            }

        } else {
            Util.showMessage(this, getString(R.string.error_message_no_internet))
            binding.errorPageContainer.visibility = View.VISIBLE
        }
    }

    private fun openMarketPlace() {
        // Opens the store listing for a PDF viewer; startActivity throws if no app handles market:
        // URIs.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=com.google.android.apps.pdfviewer")
        startActivity(intent)
    }

    private fun createWebPrintJob() {
        val jobName = "${getString(R.string.app_name)} Document"
        // A4 pages at 600 dpi with no margins; PdfPrint writes the file into the report-pdf folder
        // of the app's external documents directory.
        val printAttributes =
                PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build()
        val path = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "report-pdf")
        val printAdapter = binding.webView.createPrintDocumentAdapter(jobName)

        // The file name carries the current time in seconds, so exports made in different seconds
        // do not overwrite each other.
        PdfPrint(printAttributes)
                .print(
                        printAdapter,
                        path,
                        "GENERATED_PDF_${System.currentTimeMillis() / 1000}.pdf",
                        object : PdfPrint.Callback {
                            // onProcess disables the button and shows its spinner; success and
                            // onFailure both re-enable it, but only success logs the analytics
                            // event and opens the file.
                            override fun success(path: String) {
                                binding.exportFab.isEnabled = true
                                showProgressBarInFab(false)
                                sendEvent()
                                showPdfViewer(path)
                            }

                            override fun onProcess() {
                                binding.exportFab.isEnabled = false
                                showProgressBarInFab(true)
                            }

                            override fun onFailure() {
                                Util.showMessage(this@WebActivity, "failure")
                                binding.exportFab.isEnabled = true
                                showProgressBarInFab(false)
                            }
                        }
                )
    }

    private fun sendEvent() {
        // Logs only for monthly reports; company, category and month are read from monthlyReport,
        // because the bundle is built inside its run block.
        monthlyReport?.run {
            Bundle().apply {
                putString("company_name", company)
                putString("scope_of_work", category)
                putString("month", month)
            }
                    .let { FirebaseAnalytics.getInstance(this@WebActivity).logEvent("download_pdf_monthly", it) }
        }
    }

    private fun handleRequest(view: WebView?, url: Uri) {
        // Links carrying a "link" deep link and an "apn" equal to this app's package open a native
        // screen; any other URL is reloaded in the same WebView.
        val deepLink = url.getQueryParameter("link")
        val appPackageName = url.getQueryParameter("apn")
        if (appPackageName == packageName && deepLink != null) {
            val deepLinkUri = Uri.parse(deepLink)
            if (deepLinkUri != null) {
                Timber.d("deep link : $deepLinkUri")
                // The deep link needs a host and a first path segment of "link" or "api";
                // otherwise nothing is opened and the navigation is dropped.
                if (deepLinkUri.authority != null && deepLinkUri.pathSegments.size > 0) {

                    when (deepLinkUri.pathSegments[0]) {
                        "link",
                        "api" -> {
                            // The second segment picks the screen and the last segment is its id;
                            // e.g. /api/report/42 opens report detail 42, while /api/report gives
                            // a null id because "report" is not a number. Any other second segment
                            // falls through to the warning-site screen.
                            val path = deepLinkUri.pathSegments.getOrNull(1) ?: return
                            Timber.d("path : $path")
                            Timber.d("last path : ${deepLinkUri.lastPathSegment?.toIntOrNull()}")
                            val linkIntent =
                                    when (path) {
                                        "inspection" -> intentFactory.createIntentDetailInspectionActivity(this, deepLinkUri.lastPathSegment?.toIntOrNull())
                                        "report" -> intentFactory.createIntentDetailReportActivity(this, deepLinkUri.lastPathSegment?.toIntOrNull(), false)
                                        "program" -> intentFactory.createIntentDetailInstructionActivity(this, deepLinkUri.lastPathSegment?.toIntOrNull(), null, 3)
                                        "instruction" -> intentFactory.createIntentDetailInstructionActivity(this, deepLinkUri.lastPathSegment?.toIntOrNull(), null, 1)
                                        else -> intentFactory.createIntentDetailWarningSiteActivity(this, null, deepLinkUri.lastPathSegment?.toIntOrNull())
                                    }
                            startActivity(linkIntent)
                        }
                        else -> Unit
                    }
                }
            }
        } else {
            view?.loadUrl(url.toString())
        }
    }

    /**
     * Opens the inspection filter with the current selections; scope and status are saved on every
     * pick, but the range update and the reload happen only when both calendars are given.
     */
    private fun showCategorySelection() {
        val categoryBottomSheet =
                InspectionViewerFilterFragment.create(
                        webViewFilter,
                        statusFilter,
                        month,
                        year,
                        selectedStartDate,
                        selectedEndDate,
                        selectedScope,
                        selectedStatus
                )

        categoryBottomSheet.filterListener =
                object : InspectionViewerFilterFragment.FilterListener {
                    override fun onFilterSelected(
                            startCalendar: Calendar?,
                            endCalendar: Calendar?,
                            categoryId: String,
                            status: String
                    ) {
                        selectedScope = categoryId
                        selectedStatus = status
                        if (startCalendar == null || endCalendar == null) return

                        selectedStartDate = startCalendar.timeInMillis
                        selectedEndDate = endCalendar.timeInMillis

                        binding.filterButton.text =
                                "${Util.simpleFormattedDate(startCalendar.time)} - ${Util.simpleFormattedDate(endCalendar.time)}"
                        loadUrl()
                    }

                    // Reset leaves the current selections unchanged.
                    override fun onResetClicked() {}
                }
        categoryBottomSheet.show(supportFragmentManager, "category-bottom-sheet")
    }

    private fun showCommonFilter() {
        // This dialog gets no status list; a pick without both calendars is dropped entirely, road
        // type included.
        val filterFragment = JKRFilterFragment.create(webViewFilter, month, year, selectedStartDate, selectedEndDate, selectedRoadType)
        filterFragment.listener =
                object : JKRFilterFragment.JKRFilterListener {
                    override fun onFilterSelected(
                            startCalendar: Calendar?,
                            endCalendar: Calendar?,
                            roadType: String
                    ) {
                        if (startCalendar == null || endCalendar == null) return

                        selectedStartDate = startCalendar.timeInMillis
                        selectedEndDate = endCalendar.timeInMillis
                        selectedRoadType = roadType

                        // The label shows the chosen range in Util.simpleFormattedDate format
                        // before the page reloads with the new parameters.
                        binding.filterButton.text = "${Util.simpleFormattedDate(startCalendar.time)} - ${Util.simpleFormattedDate(endCalendar.time)}"
                        loadUrl()
                    }

                    override fun onResetClicked() {}
                }

        filterFragment.show(supportFragmentManager, "jkr-filter-dialog")
    }

    private fun showPdfViewer(path: String) {
        val file = File(path)
        // The file is shared through FileProvider as a content URI with a read grant so the viewer
        // app can open it; NO_HISTORY keeps the viewer out of the back stack.
        val uri = FileProvider.getUriForFile(this@WebActivity, "com.lapor.bdb.provider", file)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // resolveActivity is checked on the inner intent, because the chooser wrapper resolves
        // even when no PDF app is installed.
        val chooser = Intent.createChooser(intent, getString(R.string.text_open_pdf))
        // try to open pdf viewer. if not installed yet, send to play store
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(chooser)
        } else {
            val dialogMessage = getString(R.string.message_install_pdf_viewer)
            DialogUtil.showConfirmationDialog(
                    this@WebActivity,
                    dialogMessage,
                    R.string.action_download,
                    R.string.action_close_dialog,
                    R.color.black
            ) { openMarketPlace() }
        }
    }

    private fun showProgressBar(isShown: Boolean = false) {
        binding.progressBar.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    /**
     * Both branches call extend so the label or spinner has room; the download icon is removed
     * while loading and restored with the download label afterwards.
     */
    private fun showProgressBarInFab(isShown: Boolean = false) {
        with(binding.exportFab) {
            if (isShown) {
                extend()
                icon = null
                showProgress {
                    gravity = DrawableButton.GRAVITY_CENTER
                    progressColor = ContextCompat.getColor(this@WebActivity, R.color.app_secondary)
                }
            } else {
                extend()
                icon = ContextCompat.getDrawable(this@WebActivity, R.drawable.ic_baseline_download_24)
                hideProgress(getString(R.string.text_download_pdf))
            }
        }
    }

    /**
     * Carried in EXTRA_WEBVIEW_PARAM: name becomes the title, path the base URL, and reportList
     * the date-filter settings.
     */
    @Parcelize
    data class WebViewParam(
            val name: String?,
            val path: String?,
            val reportList: ReportList? = null,
            val authHeader: Boolean = false,
            val authHeaderToken: String? = null,
    ) : Parcelable

    /**
     * A date picker rule that accepts a date only when its Util.fullFormattedMonth text equals
     * that of day, given in epoch milliseconds.
     */
    class ReportDateValidator(val day: Long) : CalendarConstraints.DateValidator {
        override fun isValid(date: Long): Boolean {
            return Util.fullFormattedMonth(Date(day)) == Util.fullFormattedMonth(Date(date))
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only day is written, and CREATOR reads it back, so the validator can be rebuilt from a
         * parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(day)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReportDateValidator> =
                    object : Parcelable.Creator<ReportDateValidator> {
                        override fun createFromParcel(source: Parcel): ReportDateValidator =
                                ReportDateValidator(source.readLong())

                        override fun newArray(size: Int): Array<ReportDateValidator?> =
                                arrayOfNulls(size)
                    }
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate; EXTRA_PAGE_MODE takes one of the PAGE_MODE values
         * below.
         */
        const val EXTRA_WEBVIEW_PARAM = "extra-web-param"
        const val EXTRA_REPORT = "extra-report"
        const val EXTRA_JKR_REPORT = "extra-jkr-report"
        const val EXTRA_AUTO_REFRESH = "extra-auto-refresh"
        const val EXTRA_NEWS = "extra-news"
        const val EXTRA_PAGE_MODE = "extra-page-mode"
        const val EXTRA_INCLUDE_HEADER = "extra-include-header"

        /**
         * Of these modes, only monthly report, news and receipt can show the export button.
         */
        const val PAGE_MODE_STRIPE = 0
        const val PAGE_MODE_MONTHLY_REPORT = 1
        const val PAGE_MODE_NOTIFICATION = 2
        const val PAGE_MODE_NEWS = 3

        const val PAGE_MODE_RECEIPT = 4
    }
}
