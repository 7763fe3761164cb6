/*
 * Shows one warning site's details in a Compose screen and runs the actions on it. setupData takes
 * the report id from the intent, with a RemoteReport extra overriding the plain id. It marks the
 * matching notification read and fetches the detail through DetailWarningSiteViewModel. The result
 * lands in Compose state that DetailWarningSiteScreen reads. Feedback, contractor change, location
 * edit, completion and deletion each observe a view-model call and share one loading flag; on
 * success they refetch, post a ReportEvent or finish. Changes made elsewhere come back through
 * autoRefresh, which is armed by an AmaranEvent or by the photo screen and consumed in onResume.
 */
package com.eldavel.ui

import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.CalendarToday
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.FeedbackBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.LocationViewerBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.AmaranEvent
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.Contractor
import com.eldavel.entity.DetailWarningSite
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.entity.EditMetaData
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.MenuEditWarningSite
import com.eldavel.entity.RemoteReport
import com.eldavel.presentation.DetailWarningSiteViewModel
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.ChangeContractorBody
import com.eldavel.rest.body.EditWarningSiteBody
import com.eldavel.rest.body.WarningFeedbackBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DetailWarningSiteResponse
import com.eldavel.ui.compose.CommonCheckListItem
import com.eldavel.ui.compose.CommonDetailCard
import com.eldavel.ui.compose.CommonDetailItem
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.FeedbackUser
import com.eldavel.ui.compose.MapView
import com.eldavel.ui.dialog.ContractorFragment
import com.eldavel.ui.fragment.NotificationFragment
import com.eldavel.util.DialogInputUtil
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import java.util.Date
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailWarningSiteActivity : BaseComposeActivity() {
    /**
     * These are the two extra keys callers use to open this screen. When both are present,
     * setupData replaces the plain id with the report id inside the RemoteReport.
     */
    companion object {
        const val EXTRA_REPORT_ID = "extra-report-id"
        const val EXTRA_REMOTE_REPORT = "extra-remote-report"
    }

    /**
     * -1 means no report. loadData skips the fetch while the id stays -1, so a launch with neither
     * extra shows an empty screen.
     */
    private var reportId: Int = -1
    private var remoteReport: RemoteReport? = null
    /**
     * Held in Compose state so DetailWarningSiteScreen recomposes when a fetch stores a new
     * detail. It stays null until the first successful load, which is why the screen reads every
     * field through ?. with fallbacks.
     */
    private var detailWarningSite: DetailWarningSite? by mutableStateOf(null)
    /**
     * One flag serves every request in this activity. Each observer overwrites it with whether its
     * own latest emission is LOADING, so with two requests in flight the spinner follows whichever
     * emitted last.
     */
    private var loading: Boolean by mutableStateOf(false)
    /**
     * Armed by handleUpdateData or addPhotoResponse and read in onResume. Only a successful detail
     * fetch clears it, so a failed reload stays armed and the next resume retries.
     */
    private var autoRefresh: Boolean = false
    /**
     * Built only from a detail whose isCanEdit is true; otherwise it keeps its earlier value. Both
     * the edit-route intent and the location edit body read it.
     */
    private var editMetaData: EditMetaData? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var warningSiteViewModel: DetailWarningSiteViewModel
    @Inject
    lateinit var notificationViewModel: NotificationViewModel
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Receives the result of the map screen launched from showEditReportChoice. Only RESULT_OK
     * with extras leads to editWarningSite; a null intent, another result code or missing extras
     * does nothing. Bundle.getDouble returns 0.0 for an absent key, so a result missing one
     * coordinate sends 0.0 for it.
     */
    override fun activityResult(resultCode: Int, data: Intent?, requestCode: Int) {
        when (data) {
            null -> return
            else -> {
                val bundle = data.extras
                when (resultCode) {
                    RESULT_OK -> {
                        bundle?.let {
                            val latitude = it.getDouble("extra-latitude")
                            val longitude = it.getDouble("extra-longitude")
                            // The return only leaves the function early; editWarningSite yields
                            // Unit.
                            return editWarningSite(latitude, longitude)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers with EventBus here, paired with the unregister in onDestroy, so handleUpdateData
     * receives AmaranEvents for as long as the activity lives.
     */
    override fun setupData() {
        EventBus.getDefault().register(this)
        reportId = intent.getIntExtra(EXTRA_REPORT_ID, -1)
        remoteReport = intent.run {
            when {
                // From API 33 the typed overload is used. Older releases read an untyped
                // Parcelable, and the safe cast turns any other type into null instead of
                // throwing.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(
                    EXTRA_REMOTE_REPORT,
                    RemoteReport::class.java
                )
                else -> getParcelableExtra<Parcelable>(EXTRA_REMOTE_REPORT) as? RemoteReport
            }
        }
        remoteReport?.let {
            reportId = it.reportId
        }
        // If a notification exists for this report and is still unread, it is marked read and a
        // NotificationEvent(true) is posted for NotificationFragment. A read or absent
        // notification is left alone.
        val notificationById = notificationViewModel.checkNotificationById(reportId)
        if (notificationById != null && !notificationById.read) {
            notificationViewModel.updateNotificationStatus(notificationById.notificationId)
            EventBus.getDefault().post(NotificationFragment.NotificationEvent(true))
        }
        // This is the first fetch. Later fetches come from onResume, from successful actions and
        // from editWarningSite.
        loadData()
    }

    /**
     * Delivered on the main thread, so autoRefresh is only written on the same thread where
     * onResume reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: AmaranEvent) {
        // This only arms a reload; the fetch itself happens in onResume. Any event without
        // refresh, or for another report, leaves the flag as it was, including a flag set by
        // addPhotoResponse.
        autoRefresh = when {
            event.refresh && reportId == event.reportId -> true
            else -> autoRefresh
        }
    }

    /**
     * Edge-to-edge is set before super.onCreate so the content draws behind the system bars. The
     * transparent status bar, the column's navigationBarsPadding and the overlaid TopAppBar all
     * rely on this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            val systemUiController = rememberSystemUiController()
            SideEffect {
                systemUiController.setStatusBarColor(Color.Transparent)
            }
            DetailWarningSiteScreen(modifier = Modifier.fillMaxSize(),
                onViewImage = {
                    // The site's photos, a group a category in order of first appearance, titled by its route and section.
                    detailWarningSite?.run {
                        // Worked example: photos with categories A, B, A give two wrappers. The
                        // first is A, holding whatever Util.selectedRemotePhotoFilter returns for
                        // A; the second is B.
                        val groups = photos.distinctBy { it.category }.map { ReportPhotoWrapper(it.category, Util.selectedRemotePhotoFilter(photos, it.category)) }
                        // Nothing opens before the first successful load, because
                        // detailWarningSite is null until then.
                        startActivity(intentFactory.createIntentPhotoOptionActivity(this@DetailWarningSiteActivity, ArrayList(groups), "$route - $section", false, allowDownloadPhoto, -1))
                    }
                })
        }
    }

    /**
     * Matches the register call in setupData. Without it, EventBus would keep a reference to the
     * destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Reloads only when something armed autoRefresh while this screen was away, such as the photo
     * screen opened by addPhotoResponse or an AmaranEvent for this report.
     */
    override fun onResume() {
        super.onResume()
        if (autoRefresh) {
            loadData()
        }
    }

    /**
     * The flag is set right after starting the photo activity. When the user comes back, onResume
     * fetches the detail again and the response photos row shows the new state.
     */
    private fun addPhotoResponse() {
        startActivity(
            intentFactory.createIntentWarningSiteImageActivity(this, remoteReport, reportId, 110)
        )
        autoRefresh = true
    }

    /**
     * On success, the server message is shown, other screens get a ReportEvent, and the detail is
     * fetched again so the contractor row updates. Success data that is not a BaseResponse does
     * nothing.
     */
    private fun changeWarningContractor(changeContractorBody: ChangeContractorBody) {
        warningSiteViewModel.changeContractor(changeContractorBody).observe(this@DetailWarningSiteActivity) {
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.SUCCESS) {
                (it.data as? BaseResponse)?.let { baseResponse ->
                    Util.showMessage(this@DetailWarningSiteActivity, baseResponse.msg)
                    sendEventBustEvent()
                    getDetailWarningSite(reportId)
                }
            }
            if (it.status == ResourceState.ERROR) {
                it.errorMessage?.show(this@DetailWarningSiteActivity)
            }
        }
    }

    /**
     * Posts ReportEvent(true, 5) on the default bus. Every successful change on this screen calls
     * it except the location edit.
     */
    private fun sendEventBustEvent() {
        EventBus.getDefault().post(ReportEvent(true, 5))
    }

    /**
     * On success the activity finishes and then posts the event. finish only schedules
     * destruction, so the post after it still runs.
     */
    private fun markAsComplete(id: Int?) {
        warningSiteViewModel.markWarningSiteAsComplete(id).observe(this@DetailWarningSiteActivity) {
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.SUCCESS) {
                finish()
                sendEventBustEvent()
            }
            if (it.status == ResourceState.ERROR) {
                it.errorMessage?.show(this@DetailWarningSiteActivity)
            }
        }
    }

    /**
     * Unlike markAsComplete, this finishes only when the success data is a BaseResponse, and it
     * shows the server message first.
     */
    private fun cancelWarning(id: Int?) {
        warningSiteViewModel.deleteWarningSite(id).observe(this@DetailWarningSiteActivity) {
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.SUCCESS) {
                (it.data as? BaseResponse)?.let { response ->
                    Util.showMessage(this@DetailWarningSiteActivity, response.msg)
                    sendEventBustEvent()
                    finish()
                }
            }
            if (it.status == ResourceState.ERROR) {
                it.errorMessage?.show(this@DetailWarningSiteActivity)
            }
        }
    }

    /**
     * Formats R.string.confirmation_changes_contractor with R.string.suffix_change_contractor and
     * shows the current and chosen company names. Only on confirm does it send
     * ChangeContractorBody(warningId, companyId) through changeWarningContractor.
     */
    private fun showConfirmation(contractor: Contractor, detailWarningSiteResponse: DetailWarningSite) {
        val company = detailWarningSiteResponse.company
        var message = getString(R.string.confirmation_changes_contractor)
        message = String.format(message, getString(R.string.suffix_change_contractor))
        DialogUtil.showChangeContractorDialog(
            supportFragmentManager,
            company,
            contractor.companyName,
            message
        ) { changeWarningContractor(ChangeContractorBody(detailWarningSiteResponse.warningId, contractor.companyId)) }
    }

    /**
     * Sends a location edit with the coordinates from the map screen and the id taken from
     * editMetaData. On success the detail reloads so the map and section rows show the new place;
     * no ReportEvent is posted.
     */
    private fun editWarningSite(latitude: Double, longitude: Double) {
        val model = EditWarningSiteBody(
            "location",
            editMetaData?.reportId,
            latitude = latitude,
            longitude = longitude
        )
        warningSiteViewModel.editWarningSite(model).observe(this@DetailWarningSiteActivity) {
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.SUCCESS) {
                loadData()
            }
            if (it.status == ResourceState.ERROR) {
                it.errorMessage?.show(this@DetailWarningSiteActivity)
            }
        }
    }

    /**
     * Returns true when at least one row of the action card would be shown. Example: all four menu
     * flags false, no notification and a non-empty feedback history gives true, and the card then
     * holds only the history row.
     */
    private fun checkPermission(
        menuEditReport: MenuEditWarningSite,
        hasNotification: Boolean = false,
        hasFeedback: Boolean = false
    ): Boolean {
        return menuEditReport.editRoute || menuEditReport.editLocation ||
                hasNotification || menuEditReport.showDelete || menuEditReport.changeContractor || hasFeedback
    }

    private fun loadData() {
        // This guard on the -1 sentinel is the single place every reload passes through, except
        // the direct refetches after contractor and feedback changes.
        if (reportId != -1) getDetailWarningSite(reportId)
    }

    private fun getDetailWarningSite(id: Int) {
        // Observes the result against this activity's lifecycle. On success, the detail replaces
        // the Compose state, and autoRefresh is cleared even when the data is not a
        // DetailWarningSiteResponse. An error shows its message and leaves the flag as it was.
        warningSiteViewModel.getDetailWarningSite(id).observe(this@DetailWarningSiteActivity) {
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.SUCCESS) {
                (it.data as? DetailWarningSiteResponse)?.let { detailResponse ->
                    detailWarningSite = detailResponse.detailWarningSite
                    // Example: a detail with isCanEdit true yields EditMetaData(warningId,
                    // districtId, routeId, section); one with false keeps any earlier value.
                    if (detailResponse.detailWarningSite.isCanEdit) editMetaData = EditMetaData(
                        detailResponse.detailWarningSite.warningId,
                        detailResponse.detailWarningSite.districtId,
                        detailResponse.detailWarningSite.routeId,
                        detailResponse.detailWarningSite.section
                    )
                }
                autoRefresh = false
            }
            if (it.status == ResourceState.ERROR) {
                it.errorMessage?.show(this@DetailWarningSiteActivity)
            }
        }
    }

    /**
     * Sends the text from showWarningFeedback as "text" feedback for this report. On success it
     * notifies other screens and refetches, so the feedback card shows the new text.
     */
    private fun sendWarningSiteFeedback(feedback: String) {
        warningSiteViewModel.warningSiteFeedback(WarningFeedbackBody(reportId, feedback, "text"))
            .observe(this@DetailWarningSiteActivity) {
                loading = it.status == ResourceState.LOADING
                if (it.status == ResourceState.SUCCESS) {
                    sendEventBustEvent()
                    getDetailWarningSite(reportId)
                }
                if (it.status == ResourceState.ERROR) {
                    it.errorMessage?.show(this@DetailWarningSiteActivity)
                }
            }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
     * analytics event is logged before the dialer opens.
     */
    private fun onDialClicked(phone: String?) {
        val contactInfo = detailWarningSite
        sendContactEvent(contactInfo?.user, "call")
        val uri = Uri.parse("tel:$phone")
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    /**
     * The contact's message value is used as the whole URI as it comes from the detail.
     * onDialClicked, by contrast, adds the tel: prefix itself.
     */
    private fun onMessageClicked(phone: String?) {
        val contactInfo = detailWarningSite
        sendContactEvent(contactInfo?.user, "message")
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(phone)
        }
        startActivity(intent)
    }

    /**
     * Logs a Firebase Analytics "contact_user" event with the page, the user of the loaded detail
     * and whether the action was a call or a message.
     */
    private fun sendContactEvent(user: String?, action: String?) {
        Bundle().apply {
            putString("page", "warning_site")
            putString("user", user)
            putString("action", action)
            FirebaseAnalytics.getInstance(this@DetailWarningSiteActivity)
                .logEvent("contact_user", this)
        }
    }

    /**
     * Does nothing before the detail loads. Its only caller is the history row, which appears only
     * when the history is non-empty.
     */
    private fun openFeedbackHistory() {
        val detail = detailWarningSite
        detail?.run {
            FeedbackBottomSheet
                .newInstance(feedbackHistory).show(
                    supportFragmentManager,
                    "feedback-history"
                )
        }
    }

    private fun changeContractor() {
        detailWarningSite?.let {
            showContractorList(it)
        }
    }

    /**
     * An empty contractor list opens nothing. The listener gives the picker a mutable copy of the
     * list. On selection it closes the picker, then asks for confirmation with a new Contractor
     * built from the chosen one's fields.
     */
    private fun showContractorList(routeDetailData: DetailWarningSite) {
        if (routeDetailData.contractorList.isNotEmpty()) {
            val contractorFragment = ContractorFragment.create<Contractor>()
            contractorFragment.contractorListener = object : ContractorFragment.ContractorListener<Contractor> {
                override fun initialData(): MutableList<Contractor> = routeDetailData.contractorList.toMutableList()

                override fun onContractorSelected(data: Contractor) {
                    contractorFragment.dismiss()
                    val contractor = Contractor(
                        data.companyId,
                        data.companyName,
                        data.selected
                    )
                    showConfirmation(contractor, routeDetailData)
                }
            }
            contractorFragment.show(supportFragmentManager, "contractor-fragment")
        }
    }

    /**
     * Code 100 is the route edit and 107 the location edit, each added only when its flag is set.
     * The only caller is the information row, which needs one of the two flags. So the list is
     * empty only if menuEditWarningSite is null, and then no sheet is shown at all.
     */
    private fun showEditReportChoice() {
        val menuEditList = mutableListOf<BottomSheetMenu>()
        detailWarningSite?.let { response ->
            response.menuEditWarningSite?.let { menuEdit ->
                when {
                    menuEdit.editRoute ->
                        menuEditList.add(
                            BottomSheetMenu(
                                100,
                                getString(R.string.edit_route)
                            )
                        )
                }
                if (menuEdit.editLocation) {
                    menuEditList.add(
                        BottomSheetMenu(
                            107,
                            getString(R.string.action_edit_location)
                        )
                    )
                }
                val sheet = ListBottomSheet.newInstance(menuEditList, getString(R.string.update_report))
                sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                    override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                        // Code 100 opens the create-warning screen in edit mode with editMetaData.
                        // Any other code, which here can only be 107, opens the map through the
                        // result launcher. Its result comes back in activityResult and becomes
                        // editWarningSite. A null launcher opens nothing.
                        if (data.code == 100) {
                            startActivity(
                                intentFactory.createIntentCreateWarningSiteActivity(
                                    this@DetailWarningSiteActivity,
                                    true,
                                    editMetaData,
                                    data.code,
                                    false
                                )
                            )
                        } else {
                            detailWarningSite?.let {
                                // Despite its name, this holds map parameters, not an Intent. The
                                // tap on the in-screen map builds the same MapIntentParam.
                                val intent = MapIntentParam(
                                    it.latitude,
                                    it.longitude,
                                    1,
                                    it.categoryName,
                                    it.route,
                                    it.section
                                )
                                launcher?.launch(
                                    intentFactory.createIntentMapActivity(
                                        this@DetailWarningSiteActivity,
                                        intent
                                    )
                                )
                            }
                        }
                    }
                }
                sheet.show(supportFragmentManager, "bottom-sheet-edit")
            }
        }
    }

    /**
     * Shares the detail's shareLink as plain text through the system chooser. Before the detail
     * loads, the text extra is null.
     */
    private fun shareReport() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Warning site")
        val url = detailWarningSite?.shareLink
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(shareIntent, "Share warning to:"))
    }

    /**
     * The input dialog starts with the current feedback, so sending from it replaces that text.
     * The submitted text goes to sendWarningSiteFeedback.
     */
    private fun showWarningFeedback() {
        val feedback = detailWarningSite?.feedback
        DialogInputUtil.showInputDialog(
            this,
            supportFragmentManager,
            R.string.feedback,
            R.string.hint_feedback_input,
            initialInput = feedback
        ) { sendWarningSiteFeedback(it) }
    }

    /**
     * Shows the location in a bottom sheet inside this activity. The location edit, by contrast,
     * launches a separate map screen for a result.
     */
    private fun openGoogleMap(param: MapIntentParam) {
        LocationViewerBottomSheet.newInstance(param).show(
            supportFragmentManager,
            "map-viewer"
        )
    }

    private fun openWebView(url: String?, menu: String?) {
        startActivity(
            intentFactory.createIntentWebActivity(
                this@DetailWarningSiteActivity,
                WebActivity.WebViewParam(
                    url,
                    menu
                ),
                0, null, null, null, false, false
            )
        )
    }

    /**
     * isCompany picks the company contact or the reporter's. Code 1 (message) and code 2 (call)
     * are each offered only when their value is non-null; with neither, no sheet is shown.
     * Example: with only call set, the sheet has one R.string.panggil item, and tapping it takes
     * the else branch and dials.
     */
    private fun showContactOption(isCompany: Boolean, title: String?) {
        val contactMenu = mutableListOf<BottomSheetMenu>()
        val contactInfo = if (isCompany)
            detailWarningSite?.contactInfoCompany
        else
            detailWarningSite?.contactInfo
        if (contactInfo?.message != null)
            contactMenu.add(
                BottomSheetMenu(
                    1,
                    getString(R.string.pesan)
                )
            )
        if (contactInfo?.call != null)
            contactMenu.add(BottomSheetMenu(2, getString(R.string.panggil)))
        if (contactMenu.isNotEmpty()) {
            val sheet = ListBottomSheet.newInstance(contactMenu, title ?: "")
            sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                    if (data.code == 1) {
                        onMessageClicked(contactInfo?.message)
                    } else {
                        onDialClicked(contactInfo?.call)
                    }
                }
            }
            sheet.show(supportFragmentManager, "contact-sheet")
        }
    }

    /**
     * Reads detailWarningSite and loading straight from the activity, so recomposition follows
     * those state fields. The two dialog flags live here and are kept across recomposition by
     * remember.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DetailWarningSiteScreen(
        modifier: Modifier = Modifier,
        onViewImage: () -> Unit
    ) {
        // The header image is the detail's first photo. The URL is null while nothing is loaded or
        // the photo list is empty.
        val complainUrl = detailWarningSite?.photos?.getOrNull(0)?.url
        val scrollState = rememberScrollState()
        var completeDialog by remember { mutableStateOf(false) }
        var deleteDialog by remember { mutableStateOf(false) }
        Box(modifier = modifier) {
            // The bottom padding keeps the last card clear of the BottomAppBar drawn over the
            // column in the same Box. The column scrolls under the transparent TopAppBar.
            Column(
                modifier = (
                    Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .verticalScroll(scrollState)
                        .padding(bottom = 65.dp)
                ).navigationBarsPadding()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.2f)
                        .background(Color.Transparent)
                ) {
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(complainUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = "complain photo",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.2f),
                        loading = { CircularProgressIndicator() },
                        contentScale = ContentScale.Crop
                    )
                    // Wired through onViewImage, which onCreate points at the photo groups.
                    Button(
                        onClick = onViewImage,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 20.dp, bottom = 20.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Black,
                            contentColor = Color.White
                        )
                    ) {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    }
                    // Status chip showing statusText, or an empty label before the detail loads.
                    Button(
                        onClick = {},
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 20.dp, bottom = 20.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = colorResource(R.color.report_alert)
                        )
                    ) {
                        Text(
                            text = detailWarningSite?.statusText ?: "",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                // The feedback card appears only when feedback is set. Its date falls back to the
                // current time when feedbackDate is null.
                if (detailWarningSite?.feedback != null) {
                    CommonDetailCard(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 25.dp),
                        null,
                        colorResource(R.color.header_card),
                        Color.White,
                        colorResource(R.color.header_card),
                        2.dp
                    ) {
                        Text(
                            text = detailWarningSite?.feedback ?: "",
                            color = Color.White,
                            fontSize = 14.sp
                        )
                        FeedbackUser(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 15.dp),
                            detailWarningSite?.feedbackDate ?: System.currentTimeMillis(),
                            detailWarningSite?.user
                        )
                    }
                }
                // The checklist card takes the 30dp top gap only when the feedback card above is
                // absent, so whichever card comes first sits 30dp below the image.
                CommonDetailCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = if (detailWarningSite?.feedback == null) 30.dp else 0.dp,
                            end = 20.dp,
                            bottom = 25.dp
                        ),
                    stringResource(R.string.warning_site_feedback_title),
                    colorResource(R.color.report_alert),
                    Color.White,
                    colorResource(R.color.report_alert),
                    10.dp
                ) {
                    detailWarningSite?.checklist?.forEach {
                        CommonCheckListItem(
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 25.dp),
                            it
                        )
                    }
                }
                CommonDetailCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                    stringResource(R.string.warning_site_info_title)
                ) {
                    // With response photos present, the subtitle is statusPhotosText in the
                    // default colour. With none, it shows R.string.warning_site_continue_photo in
                    // red. Tapping opens the photo screen and arms autoRefresh.
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.AddAPhoto),
                        stringResource(R.string.response_photos_label),
                        if (!detailWarningSite?.photosResponse.isNullOrEmpty()) detailWarningSite?.statusPhotosText ?: ""
                        else stringResource(R.string.warning_site_continue_photo),
                        subtitleColor = if (!detailWarningSite?.photosResponse.isNullOrEmpty()) colorResource(R.color.report_default)
                        else colorResource(R.color.delete_red),
                        hasDivider = false,
                        onClick = { addPhotoResponse() }
                    )
                }
                CommonDetailCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                    detailWarningSite?.categoryName ?: ""
                ) {
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.CalendarToday),
                        stringResource(R.string.label_date_reported),
                        Util.formattedDate(Date(detailWarningSite?.createdAt() ?: 0L))
                    )
                    // The company row is always clickable, but showContactOption shows nothing
                    // when the company contact has neither message nor call.
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.Business),
                        stringResource(R.string.label_contractor_company),
                        detailWarningSite?.companyName() ?: "",
                        onClick = { showContactOption(true, detailWarningSite?.companyName()) }
                    )
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.AccountCircle),
                        stringResource(R.string.label_reported_by),
                        detailWarningSite?.userName ?: "",
                        hasDivider = false,
                        // Only clickable when the reporter can be contacted
                        onClick = if (detailWarningSite?.contactInfo?.message != null ||
                            detailWarningSite?.contactInfo?.call != null
                        ) {
                            { showContactOption(false, detailWarningSite?.userName) }
                        } else null
                    )
                }
                if (detailWarningSite?.notes != null) {
                    CommonDetailCard(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                        stringResource(R.string.label_notes_card)
                    ) {
                        Text(
                            text = detailWarningSite?.notes ?: ""
                        )
                    }
                }
                CommonDetailCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                    stringResource(R.string.action_edit_location)
                ) {
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.Map),
                        detailWarningSite?.districtName() ?: "",
                        detailWarningSite?.routeName ?: ""
                    )
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.Place),
                        stringResource(R.string.label_section_km),
                        detailWarningSite?.section ?: ""
                    )
                    // Before load, the map points at 0.0, 0.0, and tapping it does nothing. Once
                    // the detail exists, a tap opens the viewer sheet.
                    MapView(
                        modifier = Modifier.fillMaxWidth(),
                        latLng = LatLng(
                            detailWarningSite?.latitude ?: 0.0,
                            detailWarningSite?.longitude ?: 0.0
                        )
                    ) { detailWarningSite?.let { openGoogleMap(MapIntentParam(it.latitude, it.longitude, 1, it.categoryName, it.route, it.section)) } }
                }
                // The action card needs menuEditWarningSite plus at least one reason from
                // checkPermission. A non-null showNcp counts as the notification flag and a
                // non-empty history as the feedback flag. Each row below repeats its own check, so
                // the card and its rows agree.
                detailWarningSite?.menuEditWarningSite?.let { menuEdit ->
                    if (
                        checkPermission(
                            menuEdit,
                            detailWarningSite?.showNcp != null,
                            !detailWarningSite?.feedbackHistory.isNullOrEmpty()
                        )
                    ) {
                        CommonDetailCard(
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                            stringResource(R.string.title_action_updatereport)
                        ) {
                            // One row covers both edit kinds; showEditReportChoice then lists only
                            // the permitted ones.
                            if (menuEdit.editRoute || menuEdit.editLocation) {
                                CommonDetailItem(
                                    Modifier.fillMaxWidth(),
                                    rememberVectorPainter(Icons.Default.Edit),
                                    stringResource(R.string.text_report_infomation),
                                    stringResource(R.string.text_edit),
                                    onClick = { showEditReportChoice() }
                                )
                            }
                            if (menuEdit.changeContractor) {
                                CommonDetailItem(
                                    Modifier.fillMaxWidth(),
                                    rememberVectorPainter(Icons.Default.Build),
                                    stringResource(R.string.text_contractor),
                                    stringResource(R.string.text_change_contractor),
                                    onClick = { changeContractor() }
                                )
                            }
                            detailWarningSite?.showNcp?.let { ncp ->
                                CommonDetailItem(
                                    Modifier.fillMaxWidth(),
                                    rememberVectorPainter(Icons.Default.Info),
                                    stringResource(R.string.text_ncp_guide),
                                    stringResource(R.string.text_open),
                                    onClick = { openWebView(getString(R.string.text_ncp_guide), ncp) }
                                )
                            }
                            if (!detailWarningSite?.feedbackHistory.isNullOrEmpty()) {
                                CommonDetailItem(
                                    Modifier.fillMaxWidth(),
                                    rememberVectorPainter(Icons.Default.Info),
                                    stringResource(R.string.text_history),
                                    stringResource(R.string.text_open_history),
                                    onClick = { openFeedbackHistory() }
                                )
                            }
                            // The row only sets deleteDialog, so the delete request is sent only
                            // after the confirmation at the end of this function.
                            if (menuEdit.showDelete) {
                                CommonDetailItem(
                                    Modifier.fillMaxWidth(),
                                    rememberVectorPainter(Icons.Default.Delete),
                                    stringResource(R.string.text_delete_report),
                                    stringResource(R.string.text_delete_report),
                                    textColor = colorResource(R.color.red_FF574F),
                                    hasDivider = false,
                                    onClick = { deleteDialog = true }
                                )
                            }
                        }
                    }
                }
            }
            // Drawn after the column in the same Box, so it overlays the content. Its title
            // appears only after the content has scrolled.
            TopAppBar(
                title = {
                    if (scrollState.canScrollBackward) {
                        Text(text = stringResource(R.string.text_detail_warning_site), color = Color.Black)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    // The bar turns white once the content has been scrolled
                    .background(Color.White.copy(alpha = if (scrollState.canScrollBackward) 1.0f else 0.0f))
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
                        elevation = FloatingActionButtonDefaults.elevation(2.dp)
                    ) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (loading) {
                        // Shown while any request last reported LOADING, beside the share button.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(24.dp),
                            color = Color.Black
                        )
                    }
                    FloatingActionButton(
                        onClick = { shareReport() },
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(46.dp),
                        shape = CircleShape,
                        containerColor = Color.White,
                        contentColor = Color.Black,
                        elevation = FloatingActionButtonDefaults.elevation(2.dp)
                    ) {
                        Icon(imageVector = Icons.Default.Share, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            // The bottom bar appears only when the loaded detail allows feedback or completion,
            // with one button for each allowed action.
            detailWarningSite?.let { site ->
                if (site.showMessageButton || site.menuEditWarningSite.showComplete) {
                    BottomAppBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .shadow(5.dp),
                        containerColor = Color.White
                    ) {
                        if (site.showMessageButton) {
                            Button(onClick = { showWarningFeedback() }) {
                                Text(text = stringResource(R.string.send_feedback))
                            }
                        }
                        if (site.menuEditWarningSite.showComplete) {
                            Button(onClick = { completeDialog = true }) {
                                Text(text = stringResource(R.string.text_complete))
                            }
                        }
                    }
                }
            }
        }
        // Both dialogs sit outside the Box and render only while their flag is set. Confirming
        // clears the flag first, then sends the request for reportId.
        if (completeDialog) {
            DeleteConfirmation(
                stringResource(R.string.complete_warning_site_title),
                stringResource(R.string.complete_warning_site_message),
                textConfirmButton = stringResource(R.string.mark_complete),
                colorConfirmButton = Color.Black,
                onDismiss = { completeDialog = false }
            ) {
                completeDialog = false
                markAsComplete(reportId)
            }
        }
        if (deleteDialog) {
            DeleteConfirmation(
                stringResource(R.string.delete_warning_site),
                stringResource(R.string.delete_warning_site_message),
                onDismiss = { deleteDialog = false }
            ) {
                deleteDialog = false
                cancelWarning(reportId)
            }
        }
    }
}
