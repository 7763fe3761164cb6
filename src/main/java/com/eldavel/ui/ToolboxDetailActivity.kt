/*
 * Shows one toolbox record in a Compose screen and lets the user share it, check in, browse
 * photos, attendees and the summary, edit it, close attendance or delete it. The record id arrives
 * as an intent extra; setupData asks the view model to fetch it, and ActivityContent turns the
 * fetch state into the activity-level detailToolbox and loading fields that drive recomposition.
 * DetailContent separately watches the view model's edit-call state, so results of remove,
 * close-attend and check-in calls are handled only while a loaded record is on screen. Changes are
 * announced on EventBus with a ToolboxEvent, which this activity also receives itself and uses to
 * reload the record on its next onResume.
 */
package com.eldavel.ui

import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Person
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.AttendViewerBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.ShareToolboxBottomSheet
import com.eldavel.entity.BaseApiCallId
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.DetailToolbox
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.entity.ToolboxAttend
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.SnackBarErrorMessage
import com.eldavel.presentation.ToolboxViewModel
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.NoPageFoundView
import com.eldavel.ui.compose.SwipeButton
import com.eldavel.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.intents.IntentNavigationKt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

/**
 * Dependencies are field-injected, so toolboxViewModel must be set before setContent or setupData
 * use it; UI state that must survive recomposition but be written from plain methods lives in
 * Compose state fields on the activity itself.
 */
class ToolboxDetailActivity : BaseComposeActivity() {
    companion object {
        /**
         * Key of the integer extra read in setupData; a missing extra leaves toolId at 0.
         */
        const val EXTRA_TOOLBOX_ID = "extra-toolbox-id"
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var toolboxViewModel: ToolboxViewModel

    /**
     * Backed by Compose state, so assigning it from the fetch effect recomposes every composable
     * that reads it; it stays null until the first successful fetch, and while null no
     * DetailContent is drawn and the bottom buttons have nothing to act on.
     */
    private var detailToolbox: DetailToolbox? by mutableStateOf(null)

    /**
     * Shared by both fetch and edit effects; whichever state changes last decides whether the
     * spinner shows, so an edit call finishing can hide the spinner while a fetch is still
     * running, or the reverse.
     */
    private var loading by mutableStateOf(false)
    private var toolId = 0
    /**
     * Set by handleUpdateData and consumed once in onResume to reload the record.
     */
    private var autoRefresh = false

    /**
     * Only starts the request; the result comes back through apiFetchDetailState, which
     * ActivityContent observes.
     */
    private fun loadDetailToolbox() {
        toolboxViewModel.fetchDetailToolbox(toolId)
    }

    /**
     * Because this activity registers itself on the default bus in setupData, it receives this
     * same event too, so autoRefresh becomes true and the record is fetched again on the next
     * onResume.
     */
    private fun notifyChanges() {
        EventBus.getDefault().post(ToolboxActivity.ToolboxEvent(true))
    }

    /**
     * Ids compared against editApiState.apiCallId in DetailContent: RemoveCallId closes the
     * screen, CloseAttend reloads, and every other id, SendInvitation included, takes the else
     * branch that marks the swipe button complete and reloads.
     */
    enum class ToolboxDetailApiCallId : BaseApiCallId {
        RemoveCallId, CheckInCallId, CloseAttend, SendInvitation
    }

    private fun openActivityList() {
        // Does nothing until a record has been loaded; the activity list is opened for the loaded
        // record's own toolId and form, not the intent extra.
        detailToolbox?.let {
            startActivity(
                intentFactory.createIntentToolboxActivityActivity(this, it.toolId, it.formActivity)
            )
        }
    }

    /**
     * The attendee list is handed over through the listener's initialData, so the sheet shows the
     * list captured when the row was tapped, not a later reload.
     */
    private fun openAttendList(attendList: List<ToolboxAttend>) {
        AttendViewerBottomSheet
            .newInstance(getString(R.string.attend_list))
            .apply {
                setSheetListener(object : AttendViewerBottomSheet.AttendListener {
                    override fun initialData() = attendList
                })
            }.show(
                supportFragmentManager, "attend-list-viewer"
            )
    }

    private fun openImageViewer() {
        // No-op before the record loads; all photos are wrapped into a single ReportPhotoWrapper
        // labelled "toolbox" and passed as the only entry of the list.
        detailToolbox?.let { detail ->
            val data = ArrayList<ReportPhotoWrapper>()
            data.add(
                ReportPhotoWrapper(
                    "toolbox",
                    detail.photos
                )
            )
            startActivity(IntentNavigationKt.createIntentImageViewerActivity(intentFactory, this, null, data, false, -1, -1, 0, null))
        }
    }

    private fun openSummaryToolbox(summaryUrl: String?) {
        // summaryUrl may be null here in general, but the only caller sits inside a non-null check
        // on detail.summaryUrl.
        val params = WebActivity.WebViewParam(getString(R.string.toolbox_summary), summaryUrl)
        startActivity(
            IntentNavigationKt.createIntentWebActivity(intentFactory, this, params, 4, null, null, null, false, false, 0, null)
        )
    }

    private fun openToolboxPhoto() {
        // Passes the loaded record's id, which is null before the first successful fetch.
        startActivity(intentFactory.createIntentToolboxImageActivity(this, detailToolbox?.toolId))
    }

    private fun shareToolbox(link: String?) {
        // The sheet is built for the intent's toolId while the link comes from the loaded record;
        // a null link is turned into an empty string by orEmpty before reaching the listener.
        val sheet = ShareToolboxBottomSheet.newInstance(toolId)
        sheet.shareListener =
            ToolboxShareListener(sheet, link.orEmpty(), this)
        sheet.show(supportFragmentManager, "share-bottom-sheet")
    }

    private fun showEditDialog(
        allowAddActivity: Boolean, allowAddPhoto: Boolean,
        allowCloseAttend: Boolean, onCloseAttend: () -> Unit, onDelete: () -> Unit
    ) {
        // Menu codes 1 to 3 are added only when their flag allows, while delete (code 4) is always
        // present. Example: activity false, photo true, close-attend false gives items [2, 4], and
        // tapping 4 reaches the else branch.
        val menu = ArrayList<BottomSheetMenu>()
        if (allowAddActivity) menu.add(BottomSheetMenu(1, getString(R.string.menu_edit_activity)))
        if (allowAddPhoto) menu.add(BottomSheetMenu(2, getString(R.string.menu_edit_photo)))
        if (allowCloseAttend) menu.add(BottomSheetMenu(3, getString(R.string.close_attend), textColor = R.color.yellow))
        menu.add(BottomSheetMenu(4, getString(R.string.delete_toolbox), textColor = R.color.yellow))
        ListBottomSheet.newInstance(menu, getString(R.string.menu_edit))
            .apply {
                bottomSheetListener = object :
                    ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                    override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                        // Any code other than 1, 2 or 3 is treated as delete, so new menu codes
                        // must get their own branch or they will open the delete confirmation.
                        when (data.code) {
                            1 -> openActivityList()
                            2 -> openToolboxPhoto()
                            // These lambdas only flip Compose flags in ActivityContent; the view
                            // model is called later, from the confirmation dialog's okay button.
                            3 -> onCloseAttend()
                            else -> onDelete()
                        }
                    }
                }
            }.show(supportFragmentManager, "update-menu")
    }

    @Composable
    fun ActivityContent() {
        // Each new value from the view model's StateFlow recomposes this function and can restart
        // the effect below.
        val apiState by toolboxViewModel.apiFetchDetailState.collectAsState()
        var showNotFoundPage by remember { mutableStateOf(false) }
        var showDeleteDialog by remember { mutableStateOf(false) }
        var closeAttend by remember { mutableStateOf(false) }

        // Keyed on the state alone, so a new response that keeps the same state as the previous
        // one does not run this block again.
        LaunchedEffect(apiState.state) {
            // Any state other than LOADING clears the spinner, including SUCCESS and ERROR.
            loading = apiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                // A SUCCESS with a null dataResponse keeps whatever record was shown before.
                apiState.dataResponse?.let {
                    detailToolbox = it.detailToolbox
                }
            }
            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@ToolboxDetailActivity)
                // True only for an error carrying a 404 response code; a null error message, a
                // null response or any other code sets it back to false, hiding an earlier
                // not-found page.
                showNotFoundPage = (apiState.errorMessage as SnackBarErrorMessage?)?.response?.code == 404
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // Drawing order inside the Box puts the record first, the spinner above it, the
            // not-found page above both and the action row on top.
            detailToolbox?.let {
                DetailContent(
                    modifier = Modifier.matchParentSize(),
                    detail = it
                )
            }

            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black
                )
            }

            if (showNotFoundPage) {
                NoPageFoundView(
                    modifier = Modifier.matchParentSize(),
                    R.drawable.go_to_work_date_off,
                    stringResource(id = R.string.toolbox_not_found),
                    stringResource(id = R.string.not_found_message),
                    onClicked = { finish() }
                )
            }

            // Bottom action buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color.White)
                    .shadow(1.dp)
            ) {
                // Enabled only once the loaded record has a shareLink; before loading, or without
                // a link, the button is disabled and drawn gray.
                OutlinedButton(
                    onClick = { shareToolbox(detailToolbox?.shareLink) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .navigationBarsPadding()
                        .padding(start = 30.dp, top = 10.dp, end = 5.dp, bottom = 10.dp)
                        .height(46.dp),
                    enabled = detailToolbox?.shareLink != null,
                    shape = RoundedCornerShape(30.dp),
                    border = BorderStroke(1.dp, Color.Black),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = if (detailToolbox?.shareLink != null) Color.White else Color.Gray,
                        contentColor = Color.Black
                    )
                ) {
                    Text("")
                }

                // Without a loaded record the click does nothing, since the let block is skipped.
                Button(
                    onClick = {
                        detailToolbox?.let {
                            // The three menu flags come straight from the record, so the
                            // server-side flags decide which edit options appear.
                            showEditDialog(
                                it.activityAdd,
                                it.activityAddPhoto,
                                it.showCloseAttend,
                                { closeAttend = true },
                                { showDeleteDialog = true }
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .navigationBarsPadding()
                        .padding(start = 5.dp, top = 10.dp, end = 30.dp, bottom = 10.dp)
                        .height(46.dp),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Black,
                        contentColor = Color.White
                    )
                ) {
                    Text("")
                }
            }
        }

        // Dialogs are composed outside the Box, so they appear above the whole screen regardless
        // of loading or not-found state.
        if (showDeleteDialog) {
            DeleteConfirmation(
                title = stringResource(id = R.string.delete_toolbox),
                message = stringResource(id = R.string.delete_toolbox_message),
                onDismiss = { showDeleteDialog = false },
                onOkay = {
                    showDeleteDialog = false
                    toolboxViewModel.removeToolbox(detailToolbox?.toolId)
                }
            )
        }

        if (closeAttend) {
            DeleteConfirmation(
                title = stringResource(id = R.string.close_attend),
                message = stringResource(id = R.string.close_attend_message),
                textConfirmButton = stringResource(id = R.string.close_attend_confirm),
                onDismiss = { closeAttend = false },
                onOkay = {
                    closeAttend = false
                    toolboxViewModel.closeAttend(detailToolbox?.toolId)
                }
            )
        }
    }

    /**
     * Composed only when detailToolbox is non-null, so the edit-result effect inside it runs only
     * while a record is shown.
     */
    @Composable
    fun DetailContent(
        modifier: Modifier = Modifier,
        detail: DetailToolbox
    ) {
        val scrollState = rememberScrollState()
        // Held by remember, so the completed look of the swipe button lasts until this composable
        // leaves the tree.
        val (isComplete, setIsComplete) = remember { mutableStateOf(false) }
        // Starts at 200dp and is replaced by the measured width after the first layout pass.
        // Example: a row measured at 1080 px with density 3 gives 360dp.
        var swipeButtonWidth by remember { mutableStateOf(200.dp) }
        val density = LocalDensity.current
        val editApiState by toolboxViewModel.editApiCallerState.collectAsState()
        // Keyed on state only, like the fetch effect, so two results in a row with the same state
        // run it once.
        LaunchedEffect(editApiState.state) {
            loading = editApiState.state == ResourceState.LOADING
            if (editApiState.state == ResourceState.SUCCESS) {
                when (editApiState.apiCallId) {
                    // Remove success announces the change before closing, so listeners can refresh
                    // their lists.
                    ToolboxDetailApiCallId.RemoveCallId -> {
                        notifyChanges()
                        finish()
                    }

                    ToolboxDetailApiCallId.CloseAttend -> {
                        loadDetailToolbox()
                        notifyChanges()
                    }

                    else -> {
                        // Reached for CheckInCallId and any other id not matched above; it marks
                        // the swipe complete and then refetches so attendance reflects the
                        // check-in.
                        setIsComplete(true)
                        loadDetailToolbox()
                        notifyChanges()
                    }
                }
            }
            if (editApiState.state == ResourceState.ERROR) {
                // Errors are only shown; the swipe button is not reset and no refetch happens.
                editApiState.errorMessage?.show(this@ToolboxDetailActivity)
            }
        }

        // Main Column
        Column(
            modifier = modifier
                .verticalScroll(scrollState)
                .background(colorResource(id = R.color.white))
        ) {
            // The header row is drawn after the banner, so it overlays the top of the photo; with
            // no photos the header row is the only child.
            Box {
                // Photo banner
                if (!detailToolbox?.photos.isNullOrEmpty()) {
                    // Keyed on the photo list, so the banner photo is chosen through
                    // Util.randomItem only when the list changes, not on every recomposition.
                    val photoUrl = remember(detailToolbox?.photos) {
                        detailToolbox?.photos?.let { Util.randomItem(it) }?.url
                    }
                    // A null photoUrl is still passed to the request when the chosen item has no
                    // url.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(photoUrl)
                        .crossfade(true)
                        .build()

                    SubcomposeAsyncImage(
                        model = request,
                        contentDescription = "thumbnail",
                        modifier = Modifier
                            .aspectRatio(1.22f, false)
                            .fillMaxSize()
                            .clickable { openImageViewer() },
                        loading = { CircularProgressIndicator() },
                        contentScale = ContentScale.Crop
                    )

                    Text(
                        text = stringResource(id = R.string.view_photos),
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 16.dp, bottom = 10.dp)
                            .background(colorResource(id = R.color.overlay), RoundedCornerShape(5.dp))
                            .padding(start = 13.dp, top = 5.dp, end = 13.dp, bottom = 5.dp),
                        color = colorResource(id = R.color.white),
                        fontSize = 12.sp
                    )

                    // Photo count
                    Text(
                        text = stringResource(id = R.string.photo_count, detailToolbox?.photos?.size ?: 0),
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 16.dp, bottom = 10.dp)
                            .background(colorResource(id = R.color.overlay), RoundedCornerShape(5.dp))
                            .padding(start = 13.dp, top = 5.dp, end = 13.dp, bottom = 5.dp),
                        color = colorResource(id = R.color.white),
                        fontSize = 12.sp
                    )
                }

                // Header Info
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .padding(start = 20.dp, end = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back button; the screen keeps no state worth saving, so it simply finishes.
                    FloatingActionButton(
                        onClick = { finish() },
                        modifier = Modifier.size(45.dp),
                        backgroundColor = colorResource(id = R.color.white)
                    ) {
                        Text("")
                    }
                    // The filling spacer pushes HeaderAction to the far end of the row.
                    Spacer(Modifier.weight(1f, true))
                    HeaderAction()
                }
            }

            Spacer(Modifier.height(24.dp))

            // Title
            Text(
                text = detail.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = Util.fullFormattedMonth(Date(detail.date)) + " - " + detail.time,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 5.dp, end = 20.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                textDecoration = TextDecoration.Underline
            )

            Spacer(Modifier.height(25.dp))

            DetailSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                vector = Icons.Filled.Place,
                title = stringResource(id = R.string.branch),
                subtitle = detail.branchName
            )

            // Person in Charge
            val personInCharge = detail.personInCharge
            DetailSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 15.dp, end = 20.dp),
                vector = Icons.Filled.Person,
                title = stringResource(id = R.string.person_in_charge),
                subtitle = personInCharge ?: ""
            )

            DetailDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp, bottom = 20.dp)
            )

            // Attendance
            Text(
                text = stringResource(id = R.string.attendance),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            // Check-in
            if (detail.showCheckIn) {
                // Shown only when the record allows check-in; the reported width is fed back in
                // after each layout, so the first frame uses the 200dp default.
                SwipeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .onGloballyPositioned { coordinates ->
                            swipeButtonWidth = with(density) { coordinates.size.width.toDp() }
                        },
                    width = swipeButtonWidth,
                    text = stringResource(id = R.string.swipe_to_check_in),
                    isComplete = isComplete
                ) {
                    // Uses the intent's toolId, not the loaded record's id; completion is handled
                    // by the edit effect above.
                    toolboxViewModel.toolboxCheckIn(toolId)
                }
            }

            FormFieldItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                icon = Icons.Filled.People,
                title = stringResource(id = R.string.attendance),
                subtitle = if (detail.attendList.isEmpty()) stringResource(id = R.string.no_attendance) else stringResource(id = R.string.attendee_count, detail.attendList.size),
                textColor = colorResource(id = if (detail.attendList.isEmpty()) R.color.yellow else R.color.black)
            ) {
                // Opens the viewer even when the list is empty.
                openAttendList(detail.attendList)
            }

            DetailDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp, bottom = 20.dp)
            )

            // Activities
            ToolboxActivityView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                activityList = detail.activityList
            )

            DetailDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp, bottom = 20.dp)
            )

            // Summary
            if (detail.summaryUrl != null) {
                Text(
                    text = stringResource(id = R.string.summary),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                OutlinedButton(
                    onClick = { openSummaryToolbox(detail.summaryUrl) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp)
                        .height(40.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(2.dp, colorResource(id = R.color.black)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = colorResource(id = R.color.white),
                        contentColor = colorResource(id = R.color.black)
                    )
                ) {
                    Text("")
                }
            }

            // The bottom action row overlaps this column inside the Box, taking 46dp of button
            // plus 20dp of vertical padding plus the navigation bar inset, so this spacer keeps
            // the last section scrollable above it.
            Spacer(Modifier.height(96.dp))
        }
    }

    @Composable
    fun DetailDivider(modifier: Modifier = Modifier) {
        // The 4dp thickness marks breaks between major sections, unlike the 1dp lines between
        // activity rows.
        Divider(
            modifier = modifier,
            color = colorResource(id = R.color.divider),
            thickness = 4.dp
        )
    }

    @Composable
    fun ToolboxActivityView(
        modifier: Modifier = Modifier,
        activityList: List<String>
    ) {
        Column(
            modifier = modifier.border(
                BorderStroke(1.dp, colorResource(id = R.color.border)),
                RoundedCornerShape(8.dp)
            )
        ) {
            Text(
                text = stringResource(id = R.string.toolbox_activity),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                color = colorResource(id = R.color.black),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            // An empty list shows a single no-activity line in place of rows.
            if (activityList.isNotEmpty()) {
                activityList.forEachIndexed { index, activity ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp,
                                end = 20.dp,
                                bottom = if (index < activityList.size - 1) 0.dp else 20.dp
                            )
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                Icons.Filled.Build,
                                contentDescription = null,
                                tint = colorResource(id = R.color.black)
                            )
                            Text(
                                text = activity,
                                color = colorResource(id = R.color.black),
                                fontSize = 14.sp
                            )
                        }
                        // Draws a divider after every row but the last, so n activities get n - 1
                        // dividers.
                        if (index < activityList.size - 1) {
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 19.dp, bottom = 19.dp),
                                color = colorResource(id = R.color.border),
                                thickness = 1.dp
                            )
                        }
                    }
                }
            } else {
                Text(
                    text = stringResource(id = R.string.no_activity),
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 14.sp
                )
            }
        }
    }

    @Composable
    fun DetailSection(
        modifier: Modifier = Modifier,
        vector: ImageVector,
        title: String,
        subtitle: String
    ) {
        // Padding is applied after the border, so the 11dp inset lies inside the rounded outline.
        Row(
            modifier = modifier
                .border(
                    BorderStroke(1.dp, colorResource(id = R.color.border)),
                    RoundedCornerShape(8.dp)
                )
                .padding(11.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            Icon(
                vector,
                contentDescription = "icon",
                modifier = Modifier
                    .padding(start = 10.dp, top = 5.dp, end = 10.dp)
                    .size(30.dp)
            )

            // Title and Subtitle
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.gray_text),
                    fontSize = 14.sp
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 5.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    @Composable
    fun HeaderAction() {
        // The header share button appears only when the loaded record has a shareLink, matching
        // the enabled rule of the bottom share button.
        val shareLink = detailToolbox?.shareLink
        shareLink?.let {
            FloatingActionButton(
                onClick = { shareToolbox(it) },
                modifier = Modifier.size(45.dp),
                backgroundColor = colorResource(id = R.color.white)
            ) {
                Text("")
            }
        }
    }


    /**
     * Supplies the injected dispatching injector whenever Dagger asks this activity for one.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }


    /**
     * Delivered on the main thread; a later event overwrites the flag, so an event with refresh
     * false cancels a pending reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: ToolboxActivity.ToolboxEvent) {
        autoRefresh = event.refresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw under the system bars, which is why the layout adds statusBarsPadding
        // and navigationBarsPadding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            val systemUiController = rememberSystemUiController()
            // Runs after every successful composition, keeping the status bar transparent so the
            // banner photo shows behind it.
            SideEffect {
                systemUiController.setStatusBarColor(Color.Transparent)
            }
            ActivityContent()
        }
    }

    override fun onDestroy() {
        // Pairs with the registration made at the end of setupData.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads at most once per flag set, then clears it; a change event arriving while paused
        // is thus applied when the user returns.
        if (autoRefresh) {
            loadDetailToolbox()
            autoRefresh = false
        }
    }

    override fun setupData() {
        // The id must be read before the first fetch, since loadDetailToolbox sends the current
        // toolId.
        toolId = intent.getIntExtra(EXTRA_TOOLBOX_ID, 0)

        // Without a connection no fetch is made and only a message is shown, so detailToolbox
        // stays null and the screen stays empty until a later reload.
        if (hasConnection) {
            loadDetailToolbox()
        } else
            Util.showMessage(this, getString(R.string.no_connection))

        // Registering comes after the first fetch request, and handleUpdateData then receives this
        // activity's own change events as well as those from other screens.
        EventBus.getDefault().register(this)
    }
}
