/*
 * Shows the full detail of one program or instruction, fetched by the id passed in the launching
 * intent, and lets the user share it, view its photos and location, edit its route or remark, and
 * delete it. Each request goes through ProgramViewModel and is observed as LiveData, which writes
 * into two Compose state fields, detailProgram and loading, and the single DetailProgramScreen
 * composable redraws from them. setupData registers with EventBus and makes the first fetch, and
 * onDestroy unregisters. A ReportEvent received while the screen is away only sets a flag, and
 * onResume does the refetch. Edits, route changes and photo browsing open other activities and
 * bottom sheets through intentFactory.
 */
package com.eldavel.ui

import androidx.compose.ui.graphics.vector.rememberVectorPainter
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.LocationViewerBottomSheet
import com.eldavel.bottomsheet.ProgramPhotoBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.Category
import com.eldavel.entity.Contractor
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.ProgramDays
import com.eldavel.entity.ProgramRoute
import com.eldavel.presentation.ProgramViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditProgramRemarkBody
import com.eldavel.ui.compose.CommonDetailCard
import com.eldavel.ui.compose.CommonDetailItem
import com.eldavel.ui.compose.GoogleMapView
import com.eldavel.ui.state.CreateProgramState
import com.eldavel.util.DialogInputUtil
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import javax.inject.Inject

class DetailProgramActivity : BaseComposeActivity() {

    companion object {
        /**
         * Intent key for the id of the record to show. It is read with getIntExtra, so a missing
         * extra yields -1.
         */
        const val EXTRA_REPORT_ID: String = "extra-report-id"
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var programViewModel: ProgramViewModel
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Stays -1 until setupData reads the intent. It is later reused for every refetch and as the
     * id in the remark edit body.
     */
    private var reportId = -1

    /**
     * One-shot flag: updateData sets it from an event and onResume consumes and clears it, so one
     * event leads to at most one refetch.
     */
    private var autoRefresh = false

    /**
     * Kept in Compose state so that each assignment recomposes the screen and restarts the
     * LaunchedEffect keyed on it. It is null until the first successful fetch, and every read in
     * the UI falls back to an empty default in that case.
     */
    private var detailProgram: DetailInstruction? by mutableStateOf(null)

    /**
     * All three requests (fetch, delete, remark edit) write this one flag. Whichever observer
     * emitted last decides it, so one request finishing can hide the spinner while another is
     * still running.
     */
    private var loading by mutableStateOf(false)

    /**
     * Every call attaches a new observer tied to this activity's lifecycle. A success with null
     * data, or an error, leaves the previously shown detail unchanged. An error only shows its
     * message.
     */
    private fun getDetailInstruction(reportId: Int) {
        programViewModel.getDetailInstruction(reportId).observe(this) {
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.SUCCESS) {
                it.data?.let { data ->
                    detailProgram = data.detailInstruction
                }
            }

            if (it.status == ResourceState.ERROR) {
                it.errorMessage?.show(this)
            }
        }
    }

    /**
     * The delete succeeds only when data is non-null. In that case it shows the server message,
     * tells other subscribers through EventBus and closes the screen. On error the screen stays
     * open with its current detail.
     */
    private fun cancelInstruction(instructionId: Int?) {
        programViewModel.deleteInstruction(instructionId).observe(this) {
            loading = it.status == ResourceState.LOADING

            if (it.status == ResourceState.SUCCESS) {
                it.data?.let { data ->
                    Util.showMessage(this, data.msg)
                    // Posted with refresh set to true, so subscribers that read event.refresh,
                    // such as updateData here, mark themselves for a reload.
                    EventBus.getDefault().post(ReportEvent(true, 3))
                    finish()
                }
            }

            if (it.status == ResourceState.ERROR) {
                it.errorMessage?.show(this)
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars. Together with the transparent status bar set
        // below, the top photo and the overlaid app bar reach the top edge of the screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            val systemUiController = rememberSystemUiController()
            // SideEffect runs after every successful composition, so the transparent status bar
            // with dark icons is applied again on each recomposition.
            SideEffect {
                systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
            }
            DetailProgramScreen(Modifier.fillMaxSize())
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in setupData. Without it the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refetches only when an event asked for it while the activity was not in the foreground,
        // then clears the flag. Resumes with no pending event cause no network call.
        if (autoRefresh) {
            getDetailInstruction(reportId)
            autoRefresh = false
        }
    }

    override fun setupData() {
        // Registration happens before the first fetch, so a ReportEvent posted while that fetch
        // runs still sets the flag.
        EventBus.getDefault().register(this)
        // A missing extra leaves -1, and the fetch below is still issued with it.
        reportId = intent.getIntExtra(EXTRA_REPORT_ID, -1)
        getDetailInstruction(reportId)
    }

    /**
     * Delivered on the main thread. Each event overwrites the flag, so a later event with refresh
     * false cancels a refresh that an earlier event had requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ReportEvent) {
        autoRefresh = event.refresh
    }

    /**
     * Sends the share link as plain text through the system chooser. Before the detail loads,
     * EXTRA_TEXT is null.
     */
    private fun shareReport() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Instruction")
            putExtra(Intent.EXTRA_TEXT, detailProgram?.shareLink)
        }
        startActivity(Intent.createChooser(shareIntent, "Share report to:"))
    }

    /**
     * Opens the viewer at index 0 with every photo, including ones the header skips. Before the
     * detail loads it passes an empty list.
     */
    private fun openImageViewer() {
        startActivity(intentFactory.createIntentPhotoViewerActivity(this, detailProgram?.photos ?: emptyList(), 0))
    }

    /**
     * Wraps the URL and optional comment link in WebViewParam. The remaining positional arguments
     * are fixed for every call from this screen.
     */
    private fun openWebView(url: String?, commentLink: String?) {
        startActivity(intentFactory.createIntentWebActivity(this, WebActivity.WebViewParam(url, commentLink), 0, null, null, null, false, false))
    }

    private fun viewLocation() {
        // Does nothing until a detail has loaded. The shadowing local gives the non-null value
        // used below.
        val detailProgram = detailProgram ?: return

        detailProgram.let {
            // Passes the coordinates, district, route name and section of the loaded record to the
            // location sheet.
            val param = MapIntentParam(
                it.latitude,
                it.longitude,
                0,
                it.districtName(),
                it.routeName,
                it.section,
            )
            LocationViewerBottomSheet.newInstance(param).show(supportFragmentManager, "map-viewer")
        }
    }


    /**
     * Lists the items of one work day. Tapping an item opens the report detail activity, with the
     * item's id converted by toInt.
     */
    private fun showImageBottomSheet(day: ProgramDays) = ProgramPhotoBottomSheet.newInstance(day.day, day.list) {
        startActivity(intentFactory.createIntentDetailReportActivity(this, it.toInt(), false))
    }.show(supportFragmentManager, "photo-list")

    private fun showDeleteConfirmation() {
        // Both dialog branches capture instructionId when the dialog opens, so the id deleted is
        // the one shown at that moment even if the detail refreshes later.
        val instruction = detailProgram ?: return
        val instructionId = instruction.instructionId
        // Programs and plain instructions use different dialog texts. Instructions also get an
        // explicit delete button label.
        if (instruction.isProgram) {
            DialogUtil.commonAlertDialog(
                this, getString(R.string.txt_delete_program), getString(R.string.txt_edit_program)
            ) {
                cancelInstruction(instructionId)
            }
        } else {
            val message = getString(R.string.txt_delete_instruction)
            val content = getString(R.string.txt_confirm_delete)
            DialogUtil.commonAlertDialog(
                this, content, message, positiveButtonText = R.string.btn_delete
            ) {
                cancelInstruction(instructionId)
            }
        }
    }

    private fun showProgramEditMenu() {
        // Needs both a loaded detail and its menuEditProgram, or no sheet opens. If both flags are
        // false, the sheet still opens with an empty list.
        val detail = detailProgram ?: return
        val menu = detail.menuEditProgram ?: return
        val listMenu = arrayListOf<BottomSheetMenu>()
        if (menu.route) {
            listMenu.add(
                BottomSheetMenu(
                    100,
                    getString(R.string.txt_edit_route)
                )
            )
        }

        if (menu.remark) {
            listMenu.add(
                BottomSheetMenu(
                    109,
                    getString(R.string.txt_remark)
                )
            )
        }

        val listSheet = ListBottomSheet.newInstance(listMenu, getString(R.string.txt_edit)).apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                    // Only codes 100 and 109 are ever added, so code 100 opens the route form and
                    // anything else, in practice 109, opens the remark input.
                    if (data.code == 100) {
                        showRouteForm()
                    } else {
                        showRemarkBottomSheet()
                    }
                }
            }
        }
        listSheet.show(supportFragmentManager, "bottom-sheet-edit")
    }

    private fun showRouteForm() {
        // Builds a CreateProgramState from the loaded detail so the route form opens in edit mode
        // for this instruction.
        val instruction = detailProgram ?: return

        val listRoute = arrayListOf<ProgramRoute>()

        // The route list holds zero or one entry, depending on whether editMetadata is present.
        instruction.editMetadata?.let {
            listRoute.add(it)
        }

        // Only the category id and name come from the detail. Every other Category field is false
        // or an empty list or string.
        val category = Category(
            instruction.categoryId, instruction.categoryName, false, false, false, false, false,
            arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), false, ""
        )
        // A null company name becomes an empty string.
        val contractor = Contractor(instruction.companyId, instruction.company ?: "")
        val param = CreateProgramState(
            category, contractor, listRoute, true,
            instructionId = instruction.instructionId,
            maxLengthR07 = 100000,
            drainType = instruction.editMetadata?.drainType.orEmpty()
        )
        startActivity(intentFactory.createIntentProgramRouteFormActivity(this, param))
    }

    private fun sendProgramRemark(remark: String) {
        // The body uses reportId, the id this screen was opened with, not instructionId.
        val body = EditProgramRemarkBody(reportId, remark)
        programViewModel.editRemark(body).observe(this) {
            loading = it.status == ResourceState.LOADING

            if (it.status == ResourceState.SUCCESS) {
                // After a successful edit the full detail is fetched again instead of patching
                // notes locally, so the remark card shows what the server stored.
                getDetailInstruction(reportId)
            }

            if (it.status == ResourceState.ERROR) {
                it.errorMessage?.show(this)
            }
        }
    }

    private fun showRemarkBottomSheet() {
        // The input dialog starts with the current remark, or empty when notes is null. The text
        // the user applies is sent unchanged.
        val currentRemark = detailProgram?.notes
        DialogInputUtil.showInputDialog(
            this, supportFragmentManager, R.string.txt_apply,
            R.string.txt_remark, initialInput = currentRemark
        ) {
            sendProgramRemark(it)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DetailProgramScreen(modifier: Modifier = Modifier) {
        // These flags are derived from detailProgram in the effect below and drive which cards
        // render. They start false, so only the spacer, the base cards and the edit card appear
        // before the first load.
        var topBarAlpha by remember { mutableFloatStateOf(0f) }
        var progress by remember { mutableFloatStateOf(0f) }
        var hasProgress by remember { mutableStateOf(false) }
        var hasProgramDays by remember { mutableStateOf(false) }
        var hasPhoto by remember { mutableStateOf(false) }
        val scrollState = rememberScrollState()

        // The effect reruns whenever a new DetailInstruction is assigned, including after each
        // refetch.
        LaunchedEffect(detailProgram) {
            detailProgram?.let {
                val totalReport = it.totalReportsProgram
                val requireReport = it.totalRequireReport
                // Float division. For example, 3 of 12 reports gives 0.25, which the progress bar
                // reads through its lambda.
                progress = totalReport.toFloat() / requireReport
                // Category id 5 hides the progress card. The same id shows the map in the location
                // card.
                hasProgress = it.categoryId != 5
                hasProgramDays = !it.reportsProgramDays.isNullOrEmpty()

                // The photo header is enabled only when at least one photo has category "main".
                hasPhoto = it.photos.any { image -> image.category == "main" }
            }
        }

        // Top bar opacity follows the scroll position; 0 when the content cannot scroll
        LaunchedEffect(scrollState.isScrollInProgress) {
            // Because the effect is keyed on isScrollInProgress, it runs only when a scroll starts
            // or stops, not on every frame. For example, value 300 with maxValue 600 gives 0.5.
            // When the content cannot scroll, maxValue 0 is raised to 1 and value 0 gives 0.
            topBarAlpha = scrollState.value.toFloat() / scrollState.maxValue.coerceAtLeast(1)
        }

        Box(modifier = modifier) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(scrollState)
                    .padding(bottom = 25.dp)
            ) {
                if (hasPhoto) {
                    Box(modifier = Modifier.fillMaxWidth().background(Color.Transparent)) {
                        // The header shows the first photo whose category is not "dummy". This may
                        // be a different photo from the "main" one that enabled the header.
                        val imageUrl = detailProgram?.photos?.firstOrNull {
                            it.category != "dummy"
                        }?.url

                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(imageUrl)
                                .crossfade(true)
                                .build(),
                            contentDescription = "complain photo",
                            modifier = Modifier.fillMaxWidth().aspectRatio(1.2f),
                            loading = {
                                CircularProgressIndicator()
                            },
                            contentScale = ContentScale.Crop,
                        )
                        Button(
                            onClick = {
                                openImageViewer()
                            },
                            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 20.dp, bottom = 20.dp),
                            shape = RoundedCornerShape(6.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Black,
                                contentColor = Color.White
                            )
                        ) {
                            Text(text = stringResource(R.string.label_button_add_to_favorite), fontSize = 12.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
                        }
                    }
                } else {
                    // With no photo, this spacer reserves room under the overlaid top bar so the
                    // first card is not hidden behind it.
                    Spacer(modifier = Modifier.fillMaxWidth().height(100.dp))
                }

                if (hasProgress) {
                    CommonDetailCard(
                        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 25.dp),
                        title = stringResource(R.string.txt_progress)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(
                                    R.string.txt_date_completed,
                                    detailProgram?.totalReportsProgram ?: 0,
                                    detailProgram?.totalRequireReport ?: 0
                                ),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = stringResource(R.string.txt_till_now),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        LinearProgressIndicator(
                            progress = { progress },
                            modifier = Modifier.fillMaxWidth().padding(top = 10.dp).height(15.dp),
                            color = colorResource(R.color.progress_indicator),
                            trackColor = colorResource(R.color.progress_track),
                            strokeCap = StrokeCap.Round
                        )
                    }
                }

                if (hasProgramDays) {
                    // Top padding is 0 when the progress card sits above, because that card
                    // already leaves 25dp below itself.
                    CommonDetailCard(
                        modifier = Modifier.fillMaxWidth().padding(
                            start = 20.dp,
                            top = if (hasProgress) 0.dp else 25.dp,
                            end = 20.dp,
                            bottom = 25.dp
                        ),
                        title = stringResource(R.string.txt_work_time)
                    ) {
                        WorkDayView(
                            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                            list = detailProgram?.reportsProgramDays ?: emptyList(),
                            onClick = ::showImageBottomSheet
                        )
                    }
                }
                // This card adds its own 25dp top gap only when neither the progress card nor the
                // work-days card is shown above it.
                CommonDetailCard(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 20.dp,
                        top = if (!hasProgress && !hasProgramDays) 25.dp else 0.dp,
                        end = 20.dp,
                        bottom = 25.dp
                    ),
                    title = detailProgram?.categoryName ?: ""
                ) {
                    val detail = detailProgram
                    // A missing detail or createdAt value formats as Date(0L).
                    CommonDetailItem(
                        modifier = Modifier.fillMaxWidth(),
                        icon = rememberVectorPainter(Icons.Outlined.DateRange),
                        title = stringResource(R.string.txt_started_date),
                        subtitle = Util.formattedDate(Date(detail?.createdAt() ?: 0L))
                    )
                    CommonDetailItem(
                        modifier = Modifier.fillMaxWidth(),
                        icon = rememberVectorPainter(Icons.Outlined.Home),
                        title = stringResource(R.string.txt_company),
                        subtitle = detailProgram?.companyName() ?: ""
                    )
                    CommonDetailItem(
                        modifier = Modifier.fillMaxWidth(),
                        icon = rememberVectorPainter(Icons.Outlined.AccountCircle),
                        title = stringResource(R.string.userName),
                        subtitle = detailProgram?.userName ?: "",
                        hasDivider = false
                    )
                }

                CommonDetailCard(
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                    title = stringResource(R.string.txt_location)
                ) {
                    val detail = detailProgram

                    CommonDetailItem(
                        modifier = Modifier.fillMaxWidth(),
                        icon = rememberVectorPainter(Icons.Outlined.Place),
                        title = detail?.districtName() ?: "",
                        subtitle = detail?.routeName ?: ""
                    )

                    // The section row draws a divider only when the map follows it, which is the
                    // category 5 case.
                    CommonDetailItem(
                        modifier = Modifier.fillMaxWidth(),
                        icon = rememberVectorPainter(Icons.Outlined.LocationOn),
                        title = stringResource(R.string.txt_section), subtitle = detail?.section ?: "",
                        hasDivider = detail?.categoryId == 5
                    )
                    if (detail?.categoryId == 5) {
                        // Null coordinates fall back to 0.0. Tapping the button opens the location
                        // bottom sheet through viewLocation.
                        MapView(
                            modifier = Modifier.fillMaxWidth(),
                            latLng = LatLng(detailProgram?.latitude ?: 0.0, detailProgram?.longitude ?: 0.0),
                            onViewLocation = {
                                viewLocation()
                            }
                        )
                    }

                }

                val programDetail = detailProgram?.program
                val notes = detailProgram?.notes

                // The card appears when either the program data or the remark exists. When program
                // is null its title is empty and only the remark row shows.
                if (programDetail != null || notes != null) {
                    val typeName = detailProgram?.program?.typeName.orEmpty()
                    CommonDetailCard(
                        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                        title = typeName
                    ) {
                        val listData = detailProgram?.program?.data
                        listData?.let { data ->
                            data.forEachIndexed { index, dataPair ->
                                val isLast = index >= data.size - 1
                                CommonDetailItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = dataPair.typeName,
                                    subtitle = dataPair.valueWithSuffix,
                                    hasDivider = if (isLast) detailProgram?.notes != null else true
                                )
                            }
                        }

                        if (detailProgram?.notes != null) {
                            CommonDetailItem(
                                modifier = Modifier.fillMaxWidth(),
                                title = stringResource(R.string.txt_remark),
                                subtitle = detailProgram?.notes ?: "",
                                hasDivider = false
                            )
                        }
                    }
                }

                CommonDetailCard(
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                    title = stringResource(R.string.txt_edit_report)
                ) {
                    CommonDetailItem(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.txt_edit),
                        subtitle = stringResource(R.string.txt_lihat),
                    ) {
                        showProgramEditMenu()
                    }

                    // Each link row below is added only when its URL is non-null, and each opens
                    // that URL in the web activity.
                    if (detailProgram?.siteProgressUrl != null) {
                        CommonDetailItem(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(R.string.txt_video_progress),
                            subtitle = stringResource(R.string.txt_video_show),
                        ) {
                            openWebView(detailProgram?.siteProgressUrl, null)
                        }
                    }

                    if (detailProgram?.summaryUrl != null) {
                        CommonDetailItem(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(R.string.txt_video_summary),
                            subtitle = stringResource(R.string.txt_summary_show),
                        ) {
                            openWebView(detailProgram?.summaryUrl, null)
                        }
                    }

                    if (detailProgram?.program?.stripMapUrl != null) {
                        CommonDetailItem(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(R.string.txt_strip_map),
                            subtitle = stringResource(R.string.txt_view_map),
                        ) {
                            openWebView(detailProgram?.program?.stripMapUrl, null)
                        }
                    }

                    // The delete row needs both an edit menu and its showDelete flag. It leads to
                    // the confirmation dialog, not straight to the delete.
                    detailProgram?.menuEditProgram?.let {
                        if (it.showDelete) {
                            CommonDetailItem(
                                modifier = Modifier.fillMaxWidth(),
                                title = stringResource(R.string.txt_delete_program),
                                subtitle = stringResource(R.string.txt_delete),
                                subtitleColor = colorResource(R.color.text_danger),
                                hasDivider = false,
                            ) {
                                showDeleteConfirmation()
                            }
                        }
                    }
                }
            }

            // Drawn after the Column inside the same Box, so the bar overlays the scrolling
            // content. Over a photo it starts transparent and has no title. Without a photo it is
            // solid white with a title.
            TopAppBar(
                title = {
                    if (!hasPhoto) {
                        Text(text = stringResource(R.string.txt_detail_program))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (hasPhoto) {
                            // The bar's white fills in as the page scrolls, from 0 at the top to 1
                            // at the bottom. A NaN alpha is replaced by 0.
                            Color.White.copy(alpha = if (!topBarAlpha.isNaN()) topBarAlpha else 0f)
                        } else {
                            Color.White
                        }
                    )
                    .align(Alignment.TopCenter),
                navigationIcon = {
                    FloatingActionButton(
                        onClick = {
                            finish()
                        },
                        modifier = Modifier.padding(start = 18.dp).size(46.dp),
                        shape = CircleShape,
                        containerColor = Color.White,
                        contentColor = Color.Black,
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
                    ) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(end = 16.dp).size(24.dp),
                            color = Color.Black
                        )
                    }
                    FloatingActionButton(
                        onClick = {
                            shareReport()
                        },
                        modifier = Modifier.padding(end = 16.dp).size(46.dp),
                        shape = CircleShape,
                        containerColor = Color.White,
                        contentColor = Color.Black,
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
                    ) {
                        Icon(Icons.Filled.Share, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }
    }

    /**
     * The frame fixes the width-to-height ratio at 2.4 and rounds the corners, which clips the map
     * inside.
     */
    @Composable
    fun MapView(
        modifier: Modifier = Modifier,
        latLng: LatLng,
        onViewLocation: () -> Unit
    ) {
        Box(
            modifier = modifier
                .aspectRatio(2.4f)
                .clip(RoundedCornerShape(8.dp))
        ) {
            GoogleMapView(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.4f)
            ) { map, _ ->
                map.addMarker(MarkerOptions().position(latLng))
                // Jumps straight to the point at zoom 12, with no animation.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
            }
            Button(
                onClick = onViewLocation,
                modifier = Modifier.align(Alignment.BottomCenter),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White
                )
            ) {
                Text(text = stringResource(R.string.home_label_course), fontSize = 12.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
    }


    /**
     * Lays out one button per work day, with up to 6 in a row. For example, 8 days give one row of
     * 6 and one row of 2.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun WorkDayView(modifier: Modifier = Modifier, list: List<ProgramDays> = emptyList(), onClick: (ProgramDays) -> Unit) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            maxItemsInEachRow = 6
        ) {
            list.forEach {
                Button(
                    onClick = {
                        onClick.invoke(it)
                    }
                ) {
                    // The day value is passed to Date(long), so it is read as epoch milliseconds
                    // before being formatted as a day.
                    Text(text = Util.formattedDateDayOnly(Date(it.day)))
                }
            }
        }
    }
}
