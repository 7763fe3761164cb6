/*
 * Shows one instruction in a Compose screen and lets the user start a report from it, browse its
 * photos, map, inspection and issuer contacts, or share its link. setupData reads the instruction
 * id from the intent, shows a cached copy from PreferenceProvider at once, marks a matching
 * notification as read, and then asks ProgramViewModel for fresh data. Each success overwrites the
 * Compose state detailInstruction, which recomposes DetailInstructionScreen. The bottom button
 * runs startDailyReport, then fetchLocation when needed, then prepareCreateReport, createReport
 * and finally openReportTaskPage, which finishes the activity. EventBus registration in setupData
 * is paired with unregistration in onDestroy, and a ReportEvent only sets a flag that onResume
 * acts on.
 */
package com.eldavel.ui

import androidx.compose.ui.graphics.vector.rememberVectorPainter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Place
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.LocationViewerBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.ActiveTabEvent
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.CreateReportFromInstructionEvent
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.DraftReport
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.entity.Report
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.presentation.ProgramViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.CommonDetailCard
import com.eldavel.ui.compose.CommonDetailItem
import com.eldavel.ui.compose.CommonPageNotFoundView
import com.eldavel.ui.compose.MapView
import com.eldavel.ui.fragment.NotificationFragment
import com.eldavel.util.InternetUtil
import com.eldavel.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * Dagger fills the injected fields below, and the screen reads detailInstruction and loading as
 * Compose state, so assigning either one redraws the UI.
 */
class DetailInstructionActivity: BaseComposeActivity() {

    /**
     * Returned from androidInjector(), so Dagger's Android injection resolves injectors through
     * this activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Supplies the LiveData that loadDetailInstruction observes for the fresh instruction.
     */
    @Inject
    lateinit var programViewModel: ProgramViewModel

    /**
     * Used once in setupData to find and mark a notification tied to the same id.
     */
    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    /**
     * Its acceptInstruction list gives setupData a value to show before the network load returns.
     */
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Handles location, region state, category lookup and saving and finding reports for the
     * report flow.
     */
    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Set by updateData from a ReportEvent and consumed once in onResume, which resets it after
     * starting a reload.
     */
    private var autoRefresh: Boolean = false

    /**
     * Read from EXTRA_VIEW_MODE in setupData, falling back to 1 when the extra is missing.
     */
    private var viewMode = 1

    /**
     * Instruction id from EXTRA_REPORT_ID, or -1 when missing; it is matched against instructionId
     * in the cache and also passed to the notification and detail lookups.
     */
    private var reportId: Int = -1

    /**
     * Null means nothing is loaded yet; every action method wraps its work in
     * detailInstruction?.let, so a null value turns them into no-ops, and the screen shows the
     * not-found view.
     */
    private var detailInstruction by mutableStateOf<DetailInstruction?>(null)

    /**
     * Tracks whether the last emission from fetchLocation or loadDetailInstruction was LOADING; it
     * drives the spinner and holds back the not-found view.
     */
    private var loading by mutableStateOf(false)

    /**
     * Builds and saves a new Report from the draft and the loaded state, then opens it. The
     * district and route lookups must run before the two clear() calls, because getRouteById scans
     * state.remoteDistricts and getDistrictById reads the same list that is emptied here. The
     * district object kept in the local variable is not removed from the list; only its routes
     * list is cleared.
     */
    private fun createReport(report: DraftReport, state: RemoteState) {
        // A random UUID string for the new report; it shadows the Int field of the same name, so
        // it is not the instruction id.
        val reportId = UUID.randomUUID().toString()
        val district = getDistrictById(state, report.districtId)
        val route = getRouteById(state, report.routeId)
        val category = reportViewModel.loadCategoriesById(report.categoryId)
        (state.remoteDistricts as MutableList).clear()
        (district.remoteRoutes as MutableList).clear()
        // Inside this constructor call, report still means the DraftReport parameter, because the
        // new local only takes the name once the statement ends. createdAt and updatedAt come from
        // two separate clock reads.
        val report = Report(
            reportUuid = reportId,
            state = state.toLocalState(),
            district = district.toLocalDistrict(),
            route = route.toLocalRoute(),
            category = category,
            section = report.section,
            latitude = report.latitude,
            longitude = report.longitude,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
            weather = report.weather,
            instructionId = report.instructionId
        )
        // The saved Report object is the same one handed to openReportTaskPage.
        reportViewModel.saveUserReport(report)
        openReportTaskPage(report)
    }

    /**
     * Used when no stored location exists. Each emission updates loading, an ERROR shows its
     * message, and a SUCCESS continues into prepareCreateReport. The observer is bound to this
     * activity's lifecycle.
     */
    private fun fetchLocation() {
        reportViewModel.fetchReportLocation(0).observe(this) { response ->
            loading = response.status == ResourceState.LOADING
            if (response.status == ResourceState.ERROR) {
                // When errorMessage is null, nothing is shown.
                response.errorMessage?.show(this)
            }
            if (response.status == ResourceState.SUCCESS) {
                prepareCreateReport()
            }
        }
    }

    /**
     * The lateinit local is only assigned when a district matches. If no district has the id, the
     * return reads an uninitialised lateinit and Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private fun getDistrictById(state: RemoteState, districtId: Int): RemoteDistrict {
        lateinit var district: RemoteDistrict
        state.remoteDistricts.find { it.districtId == districtId }?.let { district = it }
        return district
    }

    /**
     * Scans the routes of every district without stopping early, so the last match wins. For
     * example, if districts A and B both list route 5, B's route is returned. With no match, the
     * return throws UninitializedPropertyAccessException, as in getDistrictById.
     */
    private fun getRouteById(state: RemoteState, routeId: Int): RemoteRoute {
        lateinit var remoteRoute: RemoteRoute
        state.remoteDistricts.forEach { district ->
            district.remoteRoutes.find { it.routeId == routeId }?.let { remoteRoute = it }
        }
        return remoteRoute
    }

    /**
     * Records a "call" contact event, then opens the dialer with the number filled in; ACTION_DIAL
     * does not place the call. This is reached only from the contact sheet, whose call entry
     * exists only when the number is non-null.
     */
    private fun onDialClicked(number: String?) {
        sendContactEvent(detailInstruction?.user, "call")
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${number}"))
        startActivity(dialIntent)
    }

    /**
     * Records a "message" contact event, then views the stored message value as a URI. The value
     * must therefore carry its own scheme, which decides which app handles it.
     */
    private fun onMessageClicked(number: String?) {
        sendContactEvent(detailInstruction?.user, "message")
        val messageIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(number)
        }
        startActivity(messageIntent)
    }

    /**
     * Opens the report detail screen for the instruction's reportId.
     */
    private fun openDetailReport() {
        detailInstruction?.let {
            val intent = intentFactory.createIntentDetailReportActivity(
                this, it.reportId, false
            )
            startActivity(intent)
        }
    }

    /**
     * Groups the photos by category for the photo viewer. distinctBy keeps the first photo of each
     * category in first-seen order, and Util.selectedRemotePhotoFilter gathers that category's
     * photos. For example, photos tagged a, b, a give two wrappers, a and then b. The subtitle has
     * the form "route - section", and the viewer receives the instruction's allowDownloadPhoto
     * flag.
     */
    private fun openImageViewer() {
        detailInstruction?.let {
            val imageList = mutableListOf<ReportPhotoWrapper>()
            val categories = it.photos.distinctBy { photo -> photo.category }
            categories.forEach { category ->
                val photos = Util.selectedRemotePhotoFilter(it.photos, category.category)
                imageList.add(ReportPhotoWrapper(category.category, photos))
            }
            val subtitle = "${it.route} - ${it.section}"
            val intent = intentFactory.createIntentPhotoOptionActivity(
                this,
                imageList,
                subtitle,
                false, it.allowDownloadPhoto, -1
            )
            startActivity(intent)
        }
    }

    /**
     * Posts ActiveTabEvent(0, false) and CreateReportFromInstructionEvent(true) to any subscribers
     * before leaving. It opens the temporary report screen when online and the report view screen
     * when offline. Because finish() is called, Back does not return to this instruction.
     */
    private fun openReportTaskPage(report: Report) {
        EventBus.getDefault().post(ActiveTabEvent(0, false))
        EventBus.getDefault().post(CreateReportFromInstructionEvent(true))
        val intent = if (InternetUtil.isInternetOn()) {
            intentFactory.createIntentReportTmpActivity(this, report)
        } else {
            intentFactory.createIntentReportViewActivity(this, report)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Does nothing without a draftReport. If a report already exists for the draft's
     * instructionId, that report is reopened instead of creating a second one. Otherwise the state
     * is loaded through a callback, and a null state stops the flow silently.
     */
    private fun prepareCreateReport() {
        detailInstruction?.let {
            it.draftReport?.let { draft ->
                val existReport = reportViewModel.getReportByInstructionId(draft.instructionId)
                if (existReport == null) {
                    reportViewModel.loadStateById(draft.stateId) { data ->
                        data?.let { state -> createReport(draft, state) }
                    }
                } else {
                    openReportTaskPage(existReport)
                }
            }
        }
    }

    /**
     * Logs a "contact_user" analytics event with a fixed page value of "program", the issuer and
     * the chosen action.
     */
    private fun sendContactEvent(user: String?, action: String) {
        val params = Bundle().apply {
            putString("page", "program")
            putString("user", user)
            putString("action", action)
        }
        FirebaseAnalytics.getInstance(this).logEvent("contact_user", params)
    }

    /**
     * Logs a "category" analytics event. It runs after every successful detail load, including the
     * reloads started from onResume.
     */
    private fun sendEvent(instruction: DetailInstruction) {
        val params = Bundle().apply {
            putString("company_name", instruction.company)
            putString("route_name", instruction.route)
            putString("state", instruction.location)
        }
        FirebaseAnalytics.getInstance(this).logEvent("category", params)
    }

    /**
     * Shares shareLink as plain text through a chooser; when detailInstruction is null, the text
     * extra is null.
     */
    private fun shareReport() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Instruction")
            putExtra(Intent.EXTRA_TEXT, detailInstruction?.shareLink)
        }
        startActivity(Intent.createChooser(shareIntent, "Share report to:"))
    }

    /**
     * Adds a sheet entry only for each contact channel that is present: code 1 for a message and
     * code 2 for a call. With neither channel, no sheet opens. The listener treats any code other
     * than 1 as a call. It uses the contactInfo captured here, so a reload while the sheet is open
     * does not change the values it uses.
     */
    private fun showContactOption() {
        val menus = arrayListOf<BottomSheetMenu>()
        val contactInfo = detailInstruction?.contactInfo
        contactInfo?.message?.let {
            val menu = BottomSheetMenu(
                code = 1,
                name = getString(R.string.send_message),
            )
            menus.add(menu)
        }
        contactInfo?.call?.let {
            val menu = BottomSheetMenu(
                code = 2,
                name = getString(R.string.call_phone)
            )
            menus.add(menu)
        }
        if (menus.isNotEmpty()) {
            val title = getString(R.string.contact_option_modal_title)
            val contactSheetDialog = ListBottomSheet.newInstance(menus, title)
            contactSheetDialog.bottomSheetListener = object :
                ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                    if (data.code == 1) {
                        onMessageClicked(contactInfo?.message)
                    } else {
                        onDialClicked(contactInfo?.call)
                    }
                }
            }
            contactSheetDialog.show(supportFragmentManager, "contact-sheet")

        }
    }

    /**
     * Entry point for the "start_report" button. When stored location data exists, it goes
     * straight to prepareCreateReport; otherwise fetchLocation gets the location first and
     * continues on success.
     */
    private fun startDailyReport() {
        reportViewModel.loadLocation { data ->
            if (data.isNotEmpty()) {
                prepareCreateReport()
            } else {
                fetchLocation()
            }
        }
    }

    /**
     * Opens the inspection detail for the instruction's inspectionId.
     */
    private fun viewInspection() {
        detailInstruction?.let {
            val intent = intentFactory.createIntentDetailInspectionActivity(this, it.inspectionId)
            startActivity(intent)
        }
    }

    /**
     * Opens the map sheet at the instruction's coordinates, passing the district name in the
     * categoryName slot.
     */
    private fun viewLocation() {
        detailInstruction?.let {
            val intentParam = MapIntentParam(
                it.latitude,
                it.longitude,
                0,
                categoryName = it.districtName(),
                routeName = it.routeName,
                section = it.section
            )
            LocationViewerBottomSheet.newInstance(intentParam)
                .show(supportFragmentManager, "map-viewer")
        }
    }

    /**
     * Stacks its layers in one Box: the scrolling content (only when an instruction is loaded),
     * the top bar, the spinner, the bottom bar and the not-found view. Later children draw over
     * earlier ones.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DetailInstructionScreen(modifier: Modifier = Modifier) {
        // The content column and the TopAppBar share this scroll state, and the bar's alpha reads
        // it.
        val scrollState = rememberScrollState()
        Box(modifier = modifier) {
            // The 95.dp bottom padding keeps the last card scrollable clear of the BottomAppBar
            // that overlays the bottom of the Box.
            detailInstruction?.let { instruction ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .verticalScroll(scrollState)
                        .padding(bottom = 95.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent)
                    ) {
                        // The hero image is the first photo not tagged "dummy". It is null when
                        // the list is empty or every photo is tagged that way.
                        val imageFirst =
                            instruction.photos.firstOrNull { it.category != "dummy" }
                        val imageRequest = ImageRequest.Builder(LocalContext.current)
                            .data(imageFirst?.url)
                            .crossfade(true)
                            .build()
                        SubcomposeAsyncImage(
                            model = imageRequest,
                            contentDescription = "complain photo",
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.2f),
                            loading = { CircularProgressIndicator() },
                            contentScale = ContentScale.Crop
                        )
                        // Gallery button over the bottom-right of the hero image; it opens the
                        // grouped photo viewer.
                        Button(
                            onClick = { openImageViewer() },
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 20.dp, bottom = 20.dp),
                            shape = RoundedCornerShape(6.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Black,
                                contentColor = Color.White
                            )
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_gallery),
                                contentDescription = null
                            )
                        }
                        // Status badge only; it has no click action
                        Button(
                            onClick = {},
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(start = 20.dp, bottom = 20.dp),
                            shape = RoundedCornerShape(6.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White,
                                contentColor = if (instruction.complete) {
                                    colorResource(R.color.status_complete)
                                } else {
                                    colorResource(R.color.status_in_progress)
                                }
                            )
                        ) {
                            // A null statusText shows as empty, and the badge colour follows the
                            // complete flag.
                            Text(
                                text = instruction.statusText ?: "",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    // First card, titled with the category: issue date, company and issuer.
                    // Tapping the issuer row opens the contact options.
                    CommonDetailCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp,
                                top = 25.dp,
                                end = 20.dp,
                                bottom = 25.dp
                            ),
                        title = instruction.categoryName
                    ) {
                        // Date(Long) treats createdAt() as milliseconds since the epoch.
                        CommonDetailItem(
                            modifier = Modifier.fillMaxWidth(),
                            icon = rememberVectorPainter(Icons.Outlined.DateRange),
                            title = stringResource(R.string.text_issued_date),
                            subtitle = Util.formattedDate(Date(instruction.createdAt()))
                        )
                        CommonDetailItem(
                            modifier = Modifier.fillMaxWidth(),
                            icon = rememberVectorPainter(Icons.Outlined.Build),
                            title = stringResource(R.string.text_field_company),
                            subtitle = instruction.companyName() ?: "",
                        )
                        CommonDetailItem(
                            modifier = Modifier.fillMaxWidth(),
                            icon = rememberVectorPainter(Icons.Outlined.AccountCircle),
                            title = stringResource(R.string.generic_text_issuer),
                            subtitle = instruction.userName,
                            hasDivider = false,
                            onClick = { showContactOption() }
                        )
                    }
                    // Location card. The section row has a divider only when a map follows it.
                    CommonDetailCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp,
                                top = 0.dp,
                                end = 20.dp,
                                bottom = 25.dp
                            ),
                        title = stringResource(R.string.text_berhenti_header)
                    ) {
                        CommonDetailItem(
                            modifier = Modifier.fillMaxWidth(),
                            icon = rememberVectorPainter(Icons.Outlined.LocationOn),
                            title = instruction.districtName(),
                            subtitle = instruction.routeName,
                        )
                        CommonDetailItem(
                            modifier = Modifier.fillMaxWidth(),
                            icon = rememberVectorPainter(Icons.Outlined.Place),
                            title = stringResource(R.string.text_section),
                            subtitle = instruction.section,
                            hasDivider = instruction.showLocationMap
                        )
                        // The map is shown only when showLocationMap is set, and tapping it opens
                        // the map sheet through viewLocation.
                        if (instruction.showLocationMap) {
                            val location = LatLng(instruction.latitude, instruction.longitude)
                            MapView(
                                modifier = Modifier.fillMaxWidth(),
                                latLng = location,
                                onViewLocation = { viewLocation() }
                            )
                        }
                    }
                    // Only the first quantity group is shown, and its type name becomes the card
                    // title with the first letter capitalised, so "volume" becomes "Volume". When
                    // quantities is null or empty, the card is still placed with a null title and
                    // no rows.
                    val quantity = instruction.quantities?.firstOrNull()
                    val typeName = quantity?.typeName?.replaceFirstChar { char -> char.uppercase() }
                    CommonDetailCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp,
                                top = 0.dp,
                                end = 20.dp,
                                bottom = 25.dp
                            ),
                        title = typeName
                    ) {
                        quantity?.let {
                            // Every row except the last gets a divider: with three rows, indices 0
                            // and 1 have one and index 2 does not.
                            it.data.withIndex().forEach { (index, data) ->
                                val name = data.nameWithoutSuffix.replaceFirstChar { char ->
                                    char.uppercase()
                                }
                                CommonDetailItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = name,
                                    subtitle = data.valueWithSuffix,
                                    hasDivider = index < it.data.size - 1
                                )
                            }
                        }
                    }


                    // The assurance card appears only when showButtonInspection is set, and its
                    // row opens the inspection.
                    if (instruction.showButtonInspection) {
                        CommonDetailCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 20.dp,
                                    top = 0.dp,
                                    end = 20.dp,
                                    bottom = 25.dp
                                ),
                            title = stringResource(R.string.generic_text_assurance)
                        ) {
                            CommonDetailItem(
                                modifier = Modifier.fillMaxWidth(),
                                title = stringResource(R.string.generic_text_status),
                                subtitle = stringResource(R.string.generic_text_checked),
                                hasDivider = false,
                                onClick = { viewInspection() }
                            )
                        }
                    }
                }
            }
            // The bar turns opaque once the content has been scrolled
            TopAppBar(
                title = {
                    Text(
                        stringResource(R.string.generic_text_issuer),
                        modifier = Modifier.padding(start = 16.dp),
                        color = Color.Black.copy(alpha = if (scrollState.canScrollBackward) 1f else 0f),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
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
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                    ) {
                        // Back closes the activity.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = "Back",
                        )
                    }
                },
                actions = {
                    FloatingActionButton(
                        onClick = { shareReport() },
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(46.dp),
                        shape = CircleShape,
                        containerColor = Color.White,
                        contentColor = Color.Black,
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                    ) {
                        // Share sends the instruction's shareLink.
                        Icon(
                            imageVector = Icons.Filled.Share,
                            contentDescription = "Share",
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            // Centred over everything drawn before it while any observed load is in LOADING.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black
                )
            }
            // Drawn even when no instruction is loaded; its button then does nothing, because the
            // click handler checks for null.
            BottomAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .shadow(5.dp),
                containerColor = Color.White
            ) {
                // complete sets only the button's colour and label: "see details" in the completed
                // colour, or "add report" on black.
                val complete = detailInstruction?.complete == true
                Button(
                    onClick = {
                        detailInstruction?.let {
                            // The action depends on showButton, not on complete: only
                            // "start_report" starts the report flow, and any other value opens the
                            // existing report detail.
                            if (it.showButton == TEXT_BUTTON_START_REPORT) {
                                startDailyReport()
                            } else {
                                openDetailReport()
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .height(45.dp),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (complete) colorResource(R.color.status_complete) else Color.Black,
                        contentColor = Color.White
                    )
                ) {
                    Text(
                        text = if (complete) {
                            stringResource(R.string.see_details)
                        } else {
                            stringResource(R.string.add_report)
                        },
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Appears only when there is no instruction and nothing is loading; drawn last, it
            // covers the whole Box.
            val showNotFound = detailInstruction == null && !loading
            if (showNotFound) {
                CommonPageNotFoundView(
                    modifier = Modifier.fillMaxSize(),
                    title = stringResource(R.string.detail_instruction_not_found_title),
                    message = stringResource(R.string.detail_instruction_not_found_message),
                    onBack = { finish() }
                )
            }
        }
    }


    /**
     * Hands Dagger the injected dispatcher for this activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Content draws behind the system bars, so the top app bar can sit over the hero image.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the window setting is in place before the base class
        // runs.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            val systemUiController = rememberSystemUiController()
            SideEffect {
                // SideEffect re-applies the transparent bars with dark icons after every
                // successful composition.
                systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = true)
            }
            DetailInstructionScreen(Modifier.fillMaxSize())
        }
    }


    override fun onDestroy() {
        // Pairs with the register call in setupData.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Reloads only when a ReportEvent asked for it, and only once per request.
     */
    override fun onResume() {
        super.onResume()
        if (autoRefresh) {
            loadDetailInstruction()
            autoRefresh = false
        }
    }

    /**
     * The order is: register for events, read the extras, show the cached instruction, mark a
     * related notification, then start the fresh load, which replaces the cached value on success.
     */
    override fun setupData() {
        EventBus.getDefault().register(this)
        viewMode = intent.getIntExtra(EXTRA_VIEW_MODE, 1)
        reportId = intent.getIntExtra(EXTRA_REPORT_ID, -1)
        // No cached match leaves detailInstruction null until the network load succeeds.
        detailInstruction = preferenceProvider.acceptInstruction.find {
            it.instructionId == reportId
        }
        // Only an unread notification is updated, so NotificationEvent(true) is posted at most
        // once per unread notification.
        val existNotification = notificationViewModel.checkNotificationById(reportId)
        if (existNotification != null && !existNotification.read) {
            notificationViewModel.updateNotificationStatus(existNotification.notificationId)
            val notificationEvent = NotificationFragment.NotificationEvent(true)
            EventBus.getDefault().post(notificationEvent)
        }
        loadDetailInstruction()
    }

    /**
     * Runs on the main thread and only records the flag; the reload waits for onResume. A later
     * event with refresh set to false cancels a pending reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ReportEvent) {
        autoRefresh = event.refresh
    }

    /**
     * Each call adds an observer bound to this activity's lifecycle. Only SUCCESS with non-null
     * data replaces detailInstruction and logs the analytics event; any other status leaves the
     * current value shown.
     */
    private fun loadDetailInstruction() {
        programViewModel.getDetailInstruction(reportId).observe(this) {
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.SUCCESS) {
                it.data?.let { value ->
                    detailInstruction = value.detailInstruction
                    sendEvent(value.detailInstruction)
                }
            }
        }
    }

    /**
     * Intent extra keys and the showButton values used in the bottom bar.
     */
    companion object {

        const val EXTRA_REPORT_ID = "extra-report-id"
        const val EXTRA_VIEW_MODE = "extra-view-mode"
        const val EXTRA_DETAIL_INSTRUCTION = "extra-detail-instruction"
        const val TEXT_BUTTON_REPORT = "report"
        /**
         * The only showButton value that starts the report flow; every other value opens the
         * report detail.
         */
        const val TEXT_BUTTON_START_REPORT = "start_report"
    }

}
