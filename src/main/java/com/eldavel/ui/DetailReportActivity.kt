/*
 * Shows one report's details on a single Compose screen and lets the user act on it. setupData
 * reads the report id and a from-notification flag from the intent, marks a matching unread
 * notification as read, and calls getDetailReport. Its LiveData observer writes the detailReport
 * and loading state that DetailDailyReportScreen reads, so each emission redraws the screen. Taps
 * on the screen call the activity's open/show methods, which start other activities through
 * intentFactory or show bottom sheets. EventBus handlers only raise refreshData, and onResume
 * turns that flag into one reload; registration in setupData is paired with unregistration in
 * onDestroy.
 */
package com.eldavel.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.ripple
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.CompanyDetailBottomSheet
import com.eldavel.bottomsheet.DetailReportDateBottomSheet
import com.eldavel.bottomsheet.DocketViewerBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.LocationViewerBottomSheet
import com.eldavel.bottomsheet.NotificationOptionBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.AmaranEvent
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.CompanyCard
import com.eldavel.entity.DetailReport
import com.eldavel.entity.Docket
import com.eldavel.entity.EditMetaData
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.NotificationOption
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.RemoteQuantity
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.entity.TermItem
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.rest.body.SubscribeBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DetailReportResponse
import com.eldavel.ui.CompanyViewActivity.EditMenu
import com.eldavel.ui.RatingActivity.RatingData
import com.eldavel.rest.body.RatingParam
import com.eldavel.ui.WebActivity.WebViewParam
import com.eldavel.ui.compose.CommonCheckListItem
import com.eldavel.ui.compose.CommonDetailCard
import com.eldavel.ui.compose.FeedbackUser
import com.eldavel.ui.dialog.AmaranDialogFragment
import com.eldavel.ui.compose.CommonDetailItem
import com.eldavel.ui.compose.CommonPageNotFoundView
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.IndicatorAttr
import com.eldavel.ui.compose.PagerIndicator
import com.eldavel.ui.fragment.NotificationFragment
import com.eldavel.util.DialogInputUtil
import com.eldavel.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * The activity owns all screen state as fields. Compose-backed fields (detailReport, loading)
 * drive recomposition, while plain fields (reportId, refreshData, editMetaData,
 * automaticOpenAmaran) only steer later calls.
 */
class DetailReportActivity : BaseComposeActivity() {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Pending-reload flag. The event handlers set it, and onResume consumes it by clearing it and
     * calling getDetailReport once.
     */
    private var refreshData: Boolean = false

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * -1 is both the initial value and the intent default. While it stays -1, setupData makes no
     * request, so detailReport stays null, loading stays false, and the screen shows the not-found
     * view.
     */
    private var reportId: Int = -1
    /**
     * Copied from EXTRA_FROM_NOTIFICATION. It is cleared after the first successful load, so later
     * reloads from onResume, a rating or a subscription do not open the dialog again.
     */
    private var automaticOpenAmaran = false
    /**
     * Compose state, so each assignment in getDetailReport recomposes DetailDailyReportScreen.
     * While it is null, only the spinner or the not-found view is drawn.
     */
    private var detailReport by mutableStateOf<DetailReport?>(null)
    /**
     * Every request observer writes this flag from its latest emission. If two requests overlap,
     * whichever one emits last decides whether the spinner shows.
     */
    private var loading by mutableStateOf(false)
    /**
     * Snapshot of the editable fields, handed to the edit screens opened from
     * showEditReportChoice. It is assigned only when a loaded report has isCanEdit set and is
     * otherwise left as it was, so it is null until such a load.
     */
    private var editMetaData: EditMetaData? = null

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var userViewModel: UserViewModel

    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * The extra keys are for callers building the launch intent. BUTTON_RATING is compared with
     * the report's showButton, and the MENU_EDIT codes identify choices in the edit bottom sheet.
     */
    companion object {
        /**
         * Read with getIntExtra and a default of -1. An intent without this extra therefore takes
         * the not-found path.
         */
        const val EXTRA_REPORT_ID = "extra-report-id"
        /**
         * Read as a boolean with a default of false. When true, the first successful load opens
         * the message dialog for this report.
         */
        const val EXTRA_FROM_NOTIFICATION = "extra-from-notif"
        /**
         * Group key passed to the report search screen by showContractor, together with the
         * company's TermItem.
         */
        private const val GROUP_COMPANY = "company"
        private const val GROUP_DISTRICT = "district"
        const val BUTTON_RATING = "rate"
        const val BUTTON_WARNING = "warning"
        /**
         * The ids are consecutive from 100. showEditReportChoice offers only ROUTE, QUANTITY,
         * DOCKET, WORKER_AND_NOTES, TOOLS and SUPERVISOR, and branches on these values after a
         * choice is made.
         */
        const val MENU_EDIT_ROUTE = 100
        const val MENU_EDIT_QUANTITY = 101
        const val MENU_EDIT_WORKER_AND_NOTES = 102
        const val MENU_EDIT_DOCKET = 103
        const val MENU_EDIT_DELETE = 104
        const val MENU_EDIT_PHOTO = 105
        const val MENU_EDIT_TOOLS = 106
        const val MENU_EDIT_LOCATION = 107
        const val MENU_EDIT_CHANGE_CONTRACTOR = 108
        const val MENU_EDIT_REMARK = 109
        const val MENU_EDIT_SUPERVISOR = 110
    }

    /**
     * Registration comes first, so events posted while the first load is running already reach
     * this activity. reportId must be read before the notification lookup, because that lookup is
     * keyed by the report id.
     */
    override fun setupData() {
        EventBus.getDefault().register(this)
        reportId = intent.getIntExtra(EXTRA_REPORT_ID, -1)
        automaticOpenAmaran = intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)

        // The notification store is queried by report id. Only an unread match is marked read, and
        // only then is the notification list told to refresh through a NotificationEvent posted on
        // the bus.
        val notif = notificationViewModel.checkNotificationById(reportId)
        if (notif != null && !notif.read) {
            notificationViewModel.updateNotificationStatus(notif.notificationId)
            EventBus.getDefault().post(NotificationFragment.NotificationEvent(true))
        }

        // Without a valid id there is nothing to fetch, so neither the crash key nor the request
        // is set up.
        if (reportId != -1) {
            // Tags later crash reports with the report being viewed, so a crash can be tied to a
            // specific report.
            FirebaseCrashlytics.getInstance().setCustomKey("report_id", reportId)
            getDetailReport()
        }
    }

    /**
     * Event posted by other screens after a rating or edit. ratingStars defaults to 0 when the
     * sender gives no star count, and the value is used only for analytics.
     */
    data class DetailEvent(val refresh: Boolean, val ratingStars: Int = 0)

    /**
     * Runs on the main thread. Unlike the AmaranEvent handler, this one overwrites refreshData, so
     * an event with refresh false clears a reload that was still pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: DetailEvent) {
        refreshData = event.refresh
        /**
         * The add_rating analytics event is logged only for refresh events, and only when a report
         * is already loaded to supply company and category. Otherwise the reload flag is the only
         * effect.
         */
        if (event.refresh) {
            detailReport?.let {
                val params = Bundle().apply {
                    putString("company_name", it.company)
                    putString("scope_of_work", it.categoryName)
                    putInt("stats", event.ratingStars)
                }
                FirebaseAnalytics.getInstance(this).logEvent("add_rating", params)
            }
        }
    }

    /**
     * Main-thread delivery keeps refreshData writes on the same thread as onResume, which reads
     * and clears the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: AmaranEvent) {
        // The flag is OR-ed, so an event for another report, or one with refresh false, keeps a
        // reload that is still pending.
        refreshData = refreshData || (event.refresh && reportId == event.reportId)
    }

    /**
     * Turning off decor fitting before super.onCreate lets the header image draw behind the status
     * bar. The top bar then overlays it, and the column adds navigation-bar padding itself at the
     * bottom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            val systemUiController = rememberSystemUiController()
            // SideEffect runs after every successful composition, which keeps the status bar
            // transparent with dark icons over the white or image background.
            SideEffect {
                systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = true)
            }
            // The photo callback is passed in, while every other action reaches activity methods
            // directly from inside the composable.
            DetailDailyReportScreen(
                modifier = Modifier.fillMaxSize(),
                onViewImage = { openPhotoGroups() }
            )
        }
    }

    /**
     * Pairs with the register call in setupData. Without it, the bus would keep a reference to the
     * destroyed activity and deliver events to it.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Reloads happen on return to the screen, not at the moment an event arrives. The flag is
     * cleared before the call, so several events before one resume give a single reload.
     */
    override fun onResume() {
        super.onResume()
        if (refreshData) {
            refreshData = false
            getDetailReport()
        }
    }

    /**
     * The deletion's LiveData is observed with this activity as lifecycle owner. The spinner
     * follows its status, and an error only shows its message while the screen stays open.
     */
    private fun deleteReport(reportId: Int?) {
        reportViewModel.deleteReport(reportId).observe(this) { resource ->
            loading = resource.status == ResourceState.LOADING
            // On success, the server message is shown, a ReportEvent(true, 0) is posted so list
            // screens can refresh, and the activity finishes, because the report no longer exists.
            if (resource.status == ResourceState.SUCCESS) {
                (resource.data as? BaseResponse)?.let { Util.showMessage(this, it.msg) }
                EventBus.getDefault().post(ReportEvent(true, 0))
                finish()
            }
            if (resource.status == ResourceState.ERROR) {
                resource.errorMessage?.show(this@DetailReportActivity)
            }
        }
    }

    /**
     * Logs which edit section was chosen. showEditReportChoice calls it before starting the
     * matching editor.
     */
    private fun editReportAnalytic(type: String) {
        FirebaseAnalytics.getInstance(this).logEvent("edit_report_selection", Bundle().apply {
            putString("selection", type)
        })
    }

    /**
     * Each call starts a new request and a new observer bound to this activity's lifecycle. It is
     * called from setupData, onResume, and after successful ratings and subscriptions.
     */
    private fun getDetailReport() {
        reportViewModel.getDetailReport(reportId).observe(this) {
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.ERROR) it.errorMessage?.show(this)
            if (it.status == ResourceState.SUCCESS) {
                (it.data as? DetailReportResponse)?.let { response ->
                    detailReport = response.detailReport
                    sendEvent(response.detailReport)
                    // A warning push opens the report's message thread once.
                    if (automaticOpenAmaran) AmaranDialogFragment.create(reportId, "report").show(supportFragmentManager, "amaran")
                    automaticOpenAmaran = false
                    // Only editable reports get metadata. The edit row in the actions card is
                    // shown under the same isCanEdit condition, so the editors normally receive
                    // data from the current load.
                    if (response.detailReport.isCanEdit) {
                        editMetaData = EditMetaData(
                            response.detailReport.reportId,
                            response.detailReport.districtId,
                            response.detailReport.routeId,
                            response.detailReport.section,
                            response.detailReport.worker,
                            response.detailReport.notes,
                            response.detailReport.docket?.number,
                            response.detailReport.docket?.quantity,
                            response.detailReport.docket?.showQuarry,
                            response.detailReport.docket?.quarryId,
                            response.detailReport.quantities,
                            response.detailReport.toolsList
                        )
                    }
                }
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     * The contact analytics event is logged first, with the report's user name.
     */
    private fun onDialClicked(phone: String?) {
        sendContactEvent(detailReport?.user, "call")
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * The message value is used as a full URI, so its scheme decides which app handles
     * ACTION_VIEW.
     */
    private fun onMessageClicked(message: String?) {
        sendContactEvent(detailReport?.user, "message")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(message)
        startActivity(intent)
    }

    /**
     * A good rating needs only a text note, so it stays on this screen in an input dialog. Any
     * other status, for example "bad" from RatingInput, opens RatingActivity with the report's
     * checklist and motivation word. Nothing happens while no report is loaded.
     */
    private fun onRateButtonClicked(status: String) {
        detailReport?.let { report ->
            if (status == "good") {
                // The dialog's send action calls submitReview with the typed text, and
                // submitReview reloads the report after a successful submission.
                DialogInputUtil.showInputDialog(
                    context = this,
                    fragmentManager = supportFragmentManager,
                    title = R.string.ratings,
                    hint = R.string.helper_feedback,
                    sendAction = { message -> submitReview(message) }
                )
            } else {
                startActivity(
                    intentFactory.createIntentRatingActivity(
                        this,
                        RatingData(
                            report.reportId,
                            report.categoryId,
                            status,
                            report.checklistReport,
                            report.motivationWord
                        )
                    )
                )
            }
        }
    }

    /**
     * Shared by the dial and message paths; the action value is "call" or "message".
     */
    private fun sendContactEvent(user: String?, action: String) {
        val params = Bundle().apply {
            putString("page", "report")
            putString("user", user)
            putString("action", action)
        }
        FirebaseAnalytics.getInstance(this).logEvent("contact_user", params)
    }

    /**
     * Called on every successful load, including reloads. A report viewed and then refreshed after
     * an edit therefore logs view_report twice.
     */
    private fun sendEvent(report: DetailReport) {
        val params = Bundle().apply {
            putInt("report_id", report.reportId)
            putString("category", report.categoryName)
            putString("district", report.districtName)
            putString("state", report.stateName)
        }
        FirebaseAnalytics.getInstance(this).logEvent("view_report", params)
    }

    /**
     * Logged by submitReview before the request is made, so it counts attempts rather than
     * successful reviews.
     */
    private fun sendReviewEvent() {
        val params = Bundle().apply {
            putInt("report_id", reportId)
            putString("type", "good")
        }
        FirebaseAnalytics.getInstance(this).logEvent("review", params)
    }

    /**
     * The subscription request drives the spinner. On success the report is fetched again, so its
     * notification options reflect the new subscription state.
     */
    fun sendSubscription(body: SubscribeBody) {
        userViewModel.subscribeNotification(body).observe(this) { resource ->
            loading = resource.status == ResourceState.LOADING
            if (resource.status == ResourceState.SUCCESS) getDetailReport()
            if (resource.status == ResourceState.ERROR) resource.errorMessage?.show(this)
        }
    }

    /**
     * The good rating is sent with the note as text and no attachments. The report is reloaded
     * only when the success carries data.
     */
    private fun submitReview(message: String) {
        sendReviewEvent()
        val param = RatingParam(reportId, "good", message, "text", emptyList())
        reportViewModel.submitRating(param).observe(this) {
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.SUCCESS && it.data != null) getDetailReport()
            if (it.status == ResourceState.ERROR) it.errorMessage?.show(this)
        }
    }

    /**
     * Does nothing when the loaded report has no docket.
     */
    fun openDocketResit() {
        detailReport?.docket?.let { docket ->
            val sheet = DocketViewerBottomSheet.newInstance(docket)
            sheet.listener = object : DocketViewerBottomSheet.DocketListener {
                override fun onDocketImageClicked() {
                    // The docket image opens alone in the image viewer, as a one-photo list.
                    val photos = arrayListOf(RemotePhoto(1, "docket", 0.0, 0.0, System.currentTimeMillis(), docket.image))
                    // The image viewer is started from the sheet, with the activity as context,
                    // showing the one docket photo at index 0.
                    sheet.startActivity(
                        intentFactory.createIntentImageViewerActivity(this@DetailReportActivity, "docket", photos, true, 0, -1)
                    )
                }
            }
            sheet.show(supportFragmentManager, "docket-fragment")
        }
    }

    /**
     * Shows the location in a bottom sheet instead of leaving the app directly.
     */
    fun openGoogleMap(mapIntentParam: MapIntentParam) {
        val bottomSheet = LocationViewerBottomSheet.newInstance(mapIntentParam)
        bottomSheet.show(supportFragmentManager, "location-viewer")
    }

    /**
     * The photos open grouped by category, one group per category in order of first appearance;
     * static map groups are left out.
     */
    private fun openPhotoGroups() {
        // Example: photos in categories A, B, A give distinct categories A then B, so two wrappers
        // are built, each holding that category's photos as selected by Util. Wrappers whose
        // photoType is static_map are then removed. The result opens with the title "route -
        // section" and the report's download permission.
        detailReport?.run {
            val list = ArrayList<ReportPhotoWrapper>()
            photos.distinctBy(RemotePhoto::category).forEach {
                list.add(ReportPhotoWrapper(it.category, Util.selectedRemotePhotoFilter(photos, it.category)))
            }
            list.removeIf { it.photoType == "static_map" }
            startActivity(
                intentFactory.createIntentPhotoOptionActivity(
                    this@DetailReportActivity, list, "$route - $section", false, allowDownloadPhoto, 0
                )
            )
        }
    }

    /**
     * Opens the quantity edit history for this reportId. The actions card offers it only when
     * showHistoryButton is set.
     */
    fun openQuantityEditHistory() {
        startActivity(intentFactory.createIntentQuantityHistoryListActivity(this, reportId))
    }

    /**
     * The web screen receives the summary URL taken from the loaded report. The row that calls
     * this is shown only when summaryUrl is non-null.
     */
    fun openReportSummary() {
        startActivity(
            intentFactory.createIntentWebActivity(
                this,
                WebViewParam(
                    getString(R.string.report_summary_uc),
                    detailReport?.summaryUrl
                ), 0, null, null, null, false, false
            )
        )
    }

    /**
     * Same web screen as the summary, but titled as the strip map and loading the showStripMap
     * value as its URL.
     */
    fun openStipeMap() {
        startActivity(
            intentFactory.createIntentWebActivity(
                this,
                WebViewParam(
                    getString(R.string.stripe_map),
                    detailReport?.showStripMap
                ), 0, null, null, null, false, false
            )
        )
    }

    /**
     * Opens the warning inbox for the loaded report. It is reached from the "View warning" button
     * on a bad rating card.
     */
    fun openWarning() {
        detailReport?.let {
            startActivity(intentFactory.createIntentDetailWarningInboxActivity(this, it.reportId))
        }
    }

    /**
     * Shares the report's link as plain text through the system chooser. The share button is drawn
     * only when shareLink is non-null.
     */
    fun shareReport() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Report")
            putExtra(Intent.EXTRA_TEXT, detailReport?.shareLink)
        }
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Share report to:"
            )
        )
    }

    /**
     * Menu codes: 1 is chat and 2 is call, each added only when that contact channel exists.
     * Example: with only a phone, the sheet lists just the call item.
     */
    fun showContactOption(userName: String?) {
        val items = arrayListOf<BottomSheetMenu>()
        val contact = detailReport?.contactInfo
        if (contact?.message != null) items.add(BottomSheetMenu(1, getString(R.string.start_chat)))
        if (contact?.call != null) items.add(BottomSheetMenu(2, getString(R.string.call_title)))
        // With neither channel, no sheet is shown and tapping the user row does nothing.
        if (items.isNotEmpty()) {
            val bottomSheet = ListBottomSheet.newInstance(items, title = userName.orEmpty())
            bottomSheet.bottomSheetListener = object :
                ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                    // Any code other than 1 is taken as the call item.
                    if (data.code == 1) onMessageClicked(contact?.message)
                    else onDialClicked(contact?.call)
                }
            }
            bottomSheet.show(supportFragmentManager, "contact-sheet")
        }
    }

    /**
     * Opens the report search screen filtered to this report's company, using the company group
     * key and a term built from the company id and name.
     */
    fun showContractor() {
        detailReport?.let {
            val termItem = TermItem(it.companyId, it.company)
            startActivity(
                intentFactory.createIntentDailyReportSearchActivity(
                    this,
                    0,
                    GROUP_COMPANY,
                    termItem,
                    null
                )
            )
        }
    }

    /**
     * Missing times are passed as empty strings, because the sheet takes non-null text.
     */
    fun showDateDetail(startTime: String?, endTime: String?) {
        val bottomSheet = DetailReportDateBottomSheet.newInstance(startTime.orEmpty(), endTime.orEmpty())
        bottomSheet.show(supportFragmentManager, "detail-date-dialog")
    }

    /**
     * Choices are built from the report's menuEditReport flags in a fixed order: route, quantity,
     * docket, notes/workers, tools, supervisor. Nothing is shown when the report or its menu is
     * null.
     */
    fun showEditReportChoice() {
        val editChoice = arrayListOf<EditMenu>()
        detailReport?.let {
            it.menuEditReport?.let { menu ->
                if (menu.route) editChoice.add(
                    EditMenu(MENU_EDIT_ROUTE, getString(R.string.route_chainage), menuIcon = R.drawable.ic_route)
                )
                if (menu.quantity) editChoice.add(
                    EditMenu(MENU_EDIT_QUANTITY, getString(R.string.quantity), menuIcon = R.drawable.ic_road)
                )
                if (menu.docket) editChoice.add(
                    EditMenu(MENU_EDIT_DOCKET, getString(R.string.docket_resit), menuIcon = R.drawable.ic_sample_docket)
                )
                if (menu.info) editChoice.add(
                    EditMenu(MENU_EDIT_WORKER_AND_NOTES, getString(R.string.notes_pekerja), menuIcon = R.drawable.ic_more_worker)
                )
                if (menu.tools) editChoice.add(
                    EditMenu(MENU_EDIT_TOOLS, getString(R.string.alat_digunakan_hari_ini), menuIcon = R.drawable.ic_tools)
                )
                if (menu.supervisor) editChoice.add(
                    EditMenu(MENU_EDIT_SUPERVISOR, getString(R.string.supervisor_name), menuIcon = R.drawable.ic_supervisor)
                )
                // Each choice first logs its analytics type, then opens the matching editor;
                // editors that take it receive the editMetaData built in getDetailReport.
                ListBottomSheet.newInstance(editChoice, getString(R.string.edit_report_selection))
                    .apply {
                        bottomSheetListener = object :
                            ListBottomSheet.BottomSheetListener<EditMenu> {
                            override fun onBottomSheetItemClicked(data: EditMenu) {
                                // Every id not listed, which here is only
                                // MENU_EDIT_WORKER_AND_NOTES, is logged as "info".
                                val type = when (data.menuId) {
                                    MENU_EDIT_QUANTITY -> "quantity"
                                    MENU_EDIT_TOOLS -> "tools"
                                    MENU_EDIT_ROUTE -> "route"
                                    MENU_EDIT_DOCKET -> "docket"
                                    MENU_EDIT_SUPERVISOR -> "supervisor"
                                    else -> "info"
                                }
                                editReportAnalytic(type)
                                // Route and notes/workers share the create-report screen in edit
                                // mode. The chosen menu id is passed along so that screen gets the
                                // selection.
                                when (data.menuId) {
                                    MENU_EDIT_ROUTE,
                                    MENU_EDIT_WORKER_AND_NOTES ->
                                        startActivity(
                                            intentFactory.createIntentCreateReportActivity(
                                                this@DetailReportActivity,
                                                0,
                                                null,
                                                true,
                                                editMetaData,
                                                data.menuId
                                            )
                                        )

                                    // The docket editor receives only the edit metadata, which
                                    // carries the docket number, quantity and quarry fields.
                                    MENU_EDIT_DOCKET -> {
                                        startActivity(
                                            intentFactory.createIntentEditDocketDetailActivity(
                                                this@DetailReportActivity,
                                                editMetaData
                                            )
                                        )
                                    }

                                    // Opens the tools screen in edit mode with the saved metadata,
                                    // which includes the current tools list.
                                    MENU_EDIT_TOOLS -> {
                                        startActivity(
                                            intentFactory.createIntentReportToolsActivity(
                                                this@DetailReportActivity,
                                                null,
                                                true,
                                                editMetaData,
                                            )
                                        )
                                    }

                                    // The supervisor editor gets the company id, name and current
                                    // supervisor list; a null list is passed as empty.
                                    MENU_EDIT_SUPERVISOR -> {
                                        startActivity(
                                            intentFactory.createIntentCreateCompanyActivity(
                                                this@DetailReportActivity,
                                                detailReport?.companyId,
                                                detailReport?.supervisorList ?: emptyList(),
                                                true,
                                                detailReport?.company
                                            )
                                        )
                                    }

                                    else -> {
                                        // Among the ids added above, only MENU_EDIT_QUANTITY
                                        // reaches this branch. It opens the quantity list with its
                                        // delete permission, which defaults to false.
                                        startActivity(
                                            intentFactory.createIntentRemoteQuantityListActivity(
                                                this@DetailReportActivity,
                                                detailReport?.categoryId,
                                                detailReport?.reportId,
                                                detailReport?.allowDeleteQuantity ?: false,
                                                detailReport?.quantities
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    .show(supportFragmentManager, "bottom-sheet-edit")
            }
        }
    }

    /**
     * Builds the subscription body with both subscriptions off, then copies the current state from
     * notificationOption. Example: company on and district off gives a body with those same two
     * values. Switch changes only edit this body, and submit sends it.
     */
    fun showNotification() {
        detailReport?.let {
            val pushy = SubscribeBody(
                it.companyId(), false,
                it.districtId(), false, preferenceProvider.pushyToken,
                it.categoryId()
            )

            // The display names are written into the option object before the sheet is created
            // from it, so the sheet shows the company name and "category - district".
            it.notificationOption?.let { option ->
                option.companyName = it.companyName()
                option.districtName = "${it.categoryName()} - ${it.districtName()}"
                pushy.companySubscribe = option.company
                pushy.districtSubscribe = option.district
            }

            // Without notification options no sheet appears, even though the body was built.
            it.notificationOption?.let {
                val bottomSheet = NotificationOptionBottomSheet.newInstance(it)
                bottomSheet.listener = object : NotificationOptionBottomSheet.NotificationOptionListener {
                    // Switch 1 is the company subscription, any other the district one. Nothing
                    // is sent until the submit button.
                    override fun onSwitchCheckChanged(index: Int, isChecked: Boolean) {
                        if (index == 1) pushy.companySubscribe = isChecked
                        else pushy.districtSubscribe = isChecked
                    }

                    override fun onSubmitButtonClicked() {
                        sendSubscription(pushy)
                    }
                }
                bottomSheet.show(supportFragmentManager, "notif-option")
            }
        }
    }

    /**
     * Shows the company card's details in a bottom sheet; the company card on the screen calls it
     * when tapped.
     */
    private fun viewDetailCompany(card: CompanyCard) {
        val bottomSheet = CompanyDetailBottomSheet.newInstance(card)
        bottomSheet.show(supportFragmentManager, "detail-company-bs")
    }

    /**
     * Draws the whole screen from the activity's detailReport and loading state. Its own
     * remembered state covers only scroll position, the delete dialog and the quantity card's
     * title and page. Several sections appear only when the report's weather equals
     * CreateReportActivity.WEATHER_GOOD.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DetailDailyReportScreen(
        modifier: Modifier = Modifier,
        onViewImage: () -> Unit,
    ) {
        val scrollState = rememberScrollState()
        var deleteDialog by remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        var currentQuantityTitle by remember { mutableStateOf("") }
        var currentQuantityIndex by remember { mutableIntStateOf(0) }
        Box(modifier = modifier) {
            detailReport?.let { report ->
                val isGoodReport = report.weather == CreateReportActivity.WEATHER_GOOD
                // Sections appear in this order: header image, rating cards, rating input,
                // summary, info, quantities, notes, tools, actions, company. Each one after the
                // header is skipped when its data or condition is missing.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .verticalScroll(scrollState)
                        .navigationBarsPadding(),
                ) {
                    // The header is tappable and shows a photos button only for good-weather
                    // reports. Other reports show the image without opening it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.5f)
                            .background(Color.Transparent)
                            .clickable(enabled = isGoodReport, onClick = onViewImage),
                    ) {
                        // This reads the first photo. A report with an empty photo list passes no
                        // image data.
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(report.photos.firstOrNull()?.url)
                                .crossfade(true)
                                .build(),
                            contentDescription = "complain photo",
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.5f),
                            loading = { CircularProgressIndicator() },
                            contentScale = ContentScale.Crop,
                        )
                        // This button runs the same onViewImage callback as tapping the header.
                        if (isGoodReport) {
                            Button(
                                onClick = onViewImage,
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 20.dp, bottom = 20.dp),
                                shape = RoundedCornerShape(6.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(R.color.button_dark),
                                    contentColor = Color.White,
                                ),
                            ) {
                                Text(text = "View photos")
                            }
                        }
                    }

                    // A rating may render one of two cards, chosen by status: "good" gives a
                    // header-colored card with notes and reviewer, and "bad" gives an alert card
                    // with the checklist and a warning link. Any other status renders nothing.
                    report.rating?.let { rate ->
                        rate.status?.let { status ->
                            if (status == "good") {
                                CommonDetailCard(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 25.dp),
                                    backgroundColor = colorResource(R.color.header_card),
                                    titleColor = Color.White,
                                    borderColor = colorResource(R.color.header_card),
                                    borderWidth = 2.dp,
                                    action = {
                                        Text(text = rate.status.orEmpty(), color = Color.White)
                                        Text(text = rate.notes ?: "", color = Color.White, fontSize = 14.sp)
                                        FeedbackUser(modifier = Modifier.fillMaxWidth().padding(top = 15.dp), date = rate.reviewDate, user = rate.user)
                                    },
                                )
                            }
                        }
                        // The bad card lists each checklist item and links to the warning inbox
                        // through openWarning.
                        rate.status?.let { status ->
                            if (status == "bad") {
                                CommonDetailCard(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 25.dp),
                                    title = stringResource(R.string.rating),
                                    backgroundColor = colorResource(R.color.report_alert),
                                    titleColor = Color.White,
                                    borderColor = colorResource(R.color.report_alert),
                                    borderWidth = 10.dp,
                                    action = {
                                        rate.checklist.forEach { CommonCheckListItem(Modifier.fillMaxWidth().padding(bottom = 25.dp), it) }
                                        TextButton(onClick = { openWarning() }) {
                                            Text(text = "View warning", color = Color.White)
                                        }
                                    },
                                )
                            }
                        }
                    }

                    // The rating input appears only when the server asks for BUTTON_RATING and the
                    // report is a good-weather one.
                    report.showButton?.let { button ->
                        if (button == BUTTON_RATING && isGoodReport) {
                            RatingInput(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 25.dp)
                            ) { status -> onRateButtonClicked(status) }
                        }
                    }

                    // Top padding is 0 when showButton is not "false" and the report is good,
                    // leaving the spacing to the rating input above. Example: "rate" on a good
                    // report gives 0dp; "false" gives 25dp.
                    CommonDetailCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp,
                                top = if (report.showButton != "false" && isGoodReport) 0.dp else 25.dp,
                                end = 20.dp,
                                bottom = 25.dp,
                            ),
                        title = report.categoryName,
                        action = {
                            // The date opens both the report's date and its upload date.
                            CommonDetailItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { showDateDetail(Util.formattedDate(Date(report.createdAt)), Util.formattedDate(Date(report.uploadDate))) },
                                title = stringResource(R.string.selected_date),
                                subtitle = Util.formattedDate(Date(report.createdAt)),
                            )
                            CommonDetailItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { showContractor() },
                                title = "Contractor",
                                subtitle = report.company.orEmpty(),
                            )
                            CommonDetailItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { showContactOption(report.user) },
                                title = stringResource(R.string.usersn),
                                subtitle = report.user.orEmpty(),
                                hasDivider = report.instructionAssignor != null,
                            )
                            report.instructionAssignor?.let {
                                CommonDetailItem(Modifier.fillMaxWidth(), title = stringResource(R.string.instructed_by), subtitle = it, hasDivider = false)
                            }
                        },
                    )

                    // Location is always listed; the worker count appears only for good-weather
                    // reports.
                    CommonDetailCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                        title = stringResource(R.string.info_title),
                        action = {
                            CommonDetailItem(
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .fillMaxWidth(),
                                title = stringResource(id = R.string.location_name),
                                subtitle = report.districtName.orEmpty(),
                            )

                            if (isGoodReport) {
                                CommonDetailItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = stringResource(R.string.worker_commute),
                                    subtitle = report.worker.toString(),
                                )
                            }
                        },
                    )

                    // The card title starts empty. QuantityView reports page 0 on its first
                    // collection, which sets the title to the first quantity's type name.
                    if (report.quantities.isNotEmpty()) {
                        if (isGoodReport) {
                            CommonDetailCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                                title = currentQuantityTitle,
                                header = {
                                    Text(text = "${currentQuantityIndex + 1} / ${report.quantities.size}")
                                },
                                action = {
                                    QuantityView(list = report.quantities) {
                                        currentQuantityIndex = it
                                        // The card title is the shown quantity's type; the header
                                        // above counts pages from 1, e.g. "2 / 3".
                                        currentQuantityTitle =
                                            report.quantities[currentQuantityIndex].typeName
                                    }
                                },
                            )
                        }
                    }

                    // Hidden when the notes are null or empty, or when the report is not
                    // good-weather.
                    report.notes?.let {
                        if (it.isNotEmpty()) {
                            if (isGoodReport) {
                                CommonDetailCard(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                                    title = stringResource(R.string.notes),
                                    action = { Text(text = detailReport?.notes ?: "") },
                                )
                            }
                        }
                    }

                    // Lists only the tools marked selected. A null tools list leaves the card with
                    // just its title.
                    if (isGoodReport) {
                        CommonDetailCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                            title = stringResource(R.string.alat_digunakan_hari_ini),
                            action = {
                                report.toolsList?.filter { it.selected }?.forEach { tool ->
                                    Text(text = tool.toolName)
                                }
                            },
                        )
                    }

                    // The actions card is shown only if at least one of its rows would appear, so
                    // it is never drawn empty.
                    if (report.isCanEdit || report.showHistoryButton || report.showDeleteButton ||
                        report.summaryUrl != null || report.showStripMap != null || report.docket != null
                    ) {
                        // Rows are added in the order edit, summary, history, docket, strip map,
                        // delete. Only delete is red and has no divider, because it comes last.
                        CommonDetailCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                            title = stringResource(R.string.report_actions_title),
                            action = {
                                // The piece's order; each row shows its title and what it opens.
                                @Composable
                                fun row(title: Int, description: Int, red: Boolean = false, onClick: () -> Unit) =
                                    CommonDetailItem(
                                        Modifier.fillMaxWidth(), null, stringResource(title), stringResource(description),
                                        textColor = if (red) colorResource(R.color.red) else Color.Unspecified,
                                        subtitleColor = if (red) colorResource(R.color.red) else Color.Unspecified,
                                        hasDivider = !red, onClick = onClick
                                    )
                                if (report.isCanEdit) row(R.string.edit, R.string.edit_item_notes_desc) { showEditReportChoice() }
                                if (report.summaryUrl != null) row(R.string.report_summary, R.string.view_report_summary) { openReportSummary() }
                                if (report.showHistoryButton) row(R.string.history_btn, R.string.edited_fields_desc) { openQuantityEditHistory() }
                                if (report.docket != null) row(R.string.docket, R.string.docket_desc) { openDocketResit() }
                                if (report.showStripMap != null) row(R.string.view_strip, R.string.interlayer) { openStipeMap() }
                                if (report.showDeleteButton) row(R.string.delete, R.string.delete_report_content, red = true) { deleteDialog = true }
                            },
                        )
                    }

                    // Copied to a local so the null check smart-casts, and the click lambda
                    // captures this non-null card.
                    val companyCard = report.companyCard
                    if (companyCard != null) {
                        // The card is clipped to rounded corners before the clickable, so the
                        // bounded ripple stays inside the rounded shape.
                        CommonDetailCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 25.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = ripple(bounded = true),
                                    onClick = { viewDetailCompany(companyCard) },
                                ),
                            title = companyCard.companyName,
                            action = {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 15.dp, bottom = 15.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Three equal-weight columns split by thin dividers: report
                                    // count, user count and expiry date.
                                    CompanyCardItem(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f),
                                        title = companyCard.totalReport.toString(),
                                        subtitle = stringResource(R.string.chip_report),
                                    )
                                    VerticalDivider(
                                        modifier = Modifier.height(46.dp),
                                        thickness = 0.8.dp,
                                        color = colorResource(R.color.thin_divider),
                                    )
                                    CompanyCardItem(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f),
                                        title = companyCard.totalUser.toString(),
                                        subtitle = stringResource(R.string.company_total_users),
                                    )
                                    VerticalDivider(
                                        modifier = Modifier.height(46.dp),
                                        thickness = 0.8.dp,
                                        color = colorResource(R.color.thin_divider),
                                    )
                                    // A cardExpired of 0 is shown as not available; any other
                                    // value is formatted as a date.
                                    CompanyCardItem(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f),
                                        title = if (companyCard.cardExpired != 0L) {
                                            Util.simpleFormattedDate(Date(companyCard.cardExpired))
                                        } else {
                                            stringResource(R.string.not_available_short)
                                        },
                                        subtitle = stringResource(R.string.company_cidb_expiry),
                                    )
                                }

                                Button(
                                    onClick = { showContractor() },
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(8.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = Color.Black,
                                        contentColor = Color.White,
                                    ),
                                    content = {
                                        Text(
                                            text = "View contractor",
                                        )
                                    },
                                )
                            },
                        )
                    }
                }

                // The top bar is drawn over the column, not above it. Its title and white
                // background appear only once the content has scrolled away from the top, so the
                // header image shows through at rest.
                TopAppBar(
                    title = {
                        if (scrollState.canScrollBackward) {
                            Text(text = stringResource(R.string.report))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White.copy(alpha = if (scrollState.canScrollBackward) 1f else 0f))
                        .align(Alignment.TopCenter),
                    navigationIcon = {
                        FloatingActionButton(
                            onClick = { finish() },
                            modifier = Modifier
                                .padding(start = 18.dp)
                                .size(46.dp),
                            shape = CircleShape,
                            containerColor = Color.White,
                            contentColor = Color.Black,
                            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
                        ) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (detailReport?.hasNotification() == true) {
                            // The notification button appears only when the report says it has
                            // notification options; it opens showNotification.
                            FloatingActionButton(
                                onClick = { showNotification() },
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .size(46.dp),
                                shape = CircleShape,
                                containerColor = Color.White,
                                contentColor = Color.Black,
                                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
                            ) {
                                Icon(imageVector = Icons.Filled.Notifications, contentDescription = null)
                            }
                        }
                        if (detailReport?.shareLink != null) {
                            // The share button appears only when a share link exists, matching
                            // what shareReport sends.
                            FloatingActionButton(
                                onClick = {
                                    shareReport()
                                },
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .size(46.dp),
                                shape = CircleShape,
                                containerColor = Color.White,
                                contentColor = Color.Black,
                                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
                            ) {
                                Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                )
            }
            // The spinner is drawn last in the Box, so it sits over any content while a request is
            // loading.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    strokeWidth = 3.dp,
                )
            }
            // The not-found view requires no report and no running request, so it never flashes
            // during the first load. Its action closes the screen.
            if (detailReport == null && !loading) {
                CommonPageNotFoundView(
                    modifier = Modifier.fillMaxSize(),
                    title = stringResource(R.string.report_not_found_uc),
                    subtitle = stringResource(R.string.click_retry),
                ) {
                    finish()
                }
            }
        }
        // The dialog sits outside the Box and depends only on local state. Confirming closes it
        // and deletes by the loaded report's id.
        if (deleteDialog) {
            DeleteConfirmation(
                title = stringResource(R.string.delete_title),
                message = stringResource(R.string.delete_message),
                onDismiss = {
                    deleteDialog = false
                },
                onOkay = {
                    deleteDialog = false
                    deleteReport(detailReport?.reportId)
                },
            )
        }
    }

    /**
     * One column of the company card: a bold value over a grey label, both centered.
     */
    @Composable
    fun CompanyCardItem(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = subtitle,
                color = colorResource(R.color.grey_meta),
                fontSize = 12.sp,
            )
        }
    }

    /**
     * A pager with one page per quantity. It reports the current page through onChange, and the
     * caller uses that to set the card's title and page counter.
     */
    @Composable
    fun QuantityView(
        modifier: Modifier = Modifier,
        list: List<RemoteQuantity>,
        onChange: (selected: Int) -> Unit,
    ) {
        // The page count is keyed on the list size, so a later list of a different size updates
        // the count.
        val pageCount = remember(list.size) { mutableIntStateOf(list.size) }
        // The pager reads its page count from the keyed state above, so a resized list changes the
        // page count.
        val state = rememberPagerState(pageCount = { pageCount.intValue })
        // snapshotFlow emits the current page first and then each change. The caller is therefore
        // told page 0 right away, and again after every swipe.
        LaunchedEffect(state) {
            snapshotFlow { state.currentPage }.collect { onChange(it) }
        }

        Column(modifier = modifier) {
            HorizontalPager(
                state = state,
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) { item ->
                QuantityPageItem(quantity = list[item])
            }
            // The indicator appears only for two or more quantities, since one page has nothing to
            // switch between.
            if (pageCount.intValue > 1) {
                PagerIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 5.dp, bottom = 5.dp),
                    pagerState = state,
                    attr = IndicatorAttr(
                        selectedColor = Color.Black,
                        selectedSize = 12.dp,
                    ),
                )
            }
        }
    }

    /**
     * One row per data item, with the name's first character uppercased and the value shown with
     * its suffix. Example: three items get dividers under the first two only.
     */
    @Composable
    fun QuantityPageItem(
        modifier: Modifier = Modifier,
        quantity: RemoteQuantity,
    ) {
        Column(modifier = modifier) {
            quantity.data.forEachIndexed { index, item ->
                val title = item.nameWithoutSuffix.replaceFirstChar {
                    it.uppercase()
                }
                CommonDetailItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = title,
                    subtitle = item.valueWithSuffix,
                    hasDivider = index < quantity.data.size - 1,
                )
            }
        }
    }

    /**
     * Offers good and bad as the plain strings "good" and "bad", which onRateButtonClicked uses to
     * choose between the note dialog and the rating screen.
     */
    @Composable
    fun RatingInput(
        modifier: Modifier = Modifier,
        onRate: (status: String) -> Unit,
    ) {
        Card(
            modifier = modifier.shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(8.dp),
                spotColor = colorResource(R.color.card_shadow),
            ),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.card_background)),
            elevation = CardDefaults.cardElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            border = BorderStroke(0.5.dp, colorResource(R.color.thin_divider)),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(R.string.title_rating), fontWeight = FontWeight.Bold, color = Color.Black, fontSize = 16.sp)
                // Both buttons take weight 1f, so they split the width that the title text leaves.
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        onRate("good")
                    },
                    colors = ButtonDefaults.buttonColors(),
                    content = {
                        Text(text = "Good")
                    },
                )
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        onRate("bad")
                    },
                    colors = ButtonDefaults.buttonColors(),
                    content = {
                        Text(text = "Bad")
                    },
                )
            }
        }
    }
}
