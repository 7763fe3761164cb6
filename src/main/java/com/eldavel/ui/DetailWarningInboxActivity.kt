/*
 * Shows one warning report fetched by id and lets the user act on it: mark it complete, delete it,
 * give feedback, add quantity or photo responses, contact, share and view photos. setupData reads
 * the id from the intent, marks a matching unread notification as read and starts the fetch. Each
 * request returns LiveData whose observer writes the Compose state fields detailWarningReport and
 * loading, and the screen recomposes from those two values. User actions in the composable call
 * activity methods, which either open other screens and sheets or start further requests. EventBus
 * events from other screens only set autoRefresh, and onResume turns that flag into one refetch.
 */
package com.eldavel.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.material.icons.outlined.Assessment
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.model.LatLng
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.FeedbackBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.LocationViewerBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.entity.AmaranEvent
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.DetailWarningInbox
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.presentation.DetailWarningReportViewModel
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.FeedbackParam
import com.eldavel.ui.compose.CommonCheckListItem
import com.eldavel.ui.compose.CommonDetailCard
import com.eldavel.ui.compose.CommonDetailItem
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.FeedbackUser
import com.eldavel.ui.compose.MapView
import com.eldavel.ui.fragment.NotificationFragment
import com.eldavel.util.DialogInputUtil
import com.eldavel.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This activity is an EventBus subscriber from setupData until onDestroy. Its composable reads the
 * mutableStateOf fields directly, so every observer update redraws the screen.
 */
class DetailWarningInboxActivity : BaseComposeActivity() {

    companion object {
        /**
         * Intent key for the report id. setupData reads it with getIntExtra, so a missing extra
         * gives -1, and that value is then used for the notification lookup and for every request.
         */
        const val EXTRA_REPORT_ID = "extra-report-id"
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Dagger's android injection asks this host for an injector, and returning the injected
     * dispatcher lets objects injected under this activity resolve through it.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * Source of every report request here: detail, delete, complete and feedback. Each call
     * returns LiveData that is observed with this activity as the lifecycle owner.
     */
    @Inject
    lateinit var reportViewModel: DetailWarningReportViewModel

    /**
     * Used only in setupData, to look up the notification for this report id and mark it read.
     */
    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    /**
     * Null until the first successful fetch. Every composable read uses safe calls and falls back
     * to empty text, 0.0 coordinates or a hidden card. Each success replaces the whole value,
     * which recomposes the screen.
     */
    private var detailWarningReport by mutableStateOf<DetailWarningInbox?>(null)

    /**
     * Shared by all four requests. Each observer sets it true only while its result is LOADING and
     * false on any other status, so the latest emission from any request decides whether the top
     * bar spinner shows.
     */
    private var loading by mutableStateOf(false)
    /**
     * Registers with EventBus first, so the ReportEvent and DetailEvent handlers can set
     * autoRefresh; the matching unregister is in onDestroy. The notification step runs only when a
     * notification exists for reportId and is still unread. It then posts NotificationEvent(true)
     * for NotificationFragment listeners.
     */
    override fun setupData() {
        EventBus.getDefault().register(this)
        reportId = intent.getIntExtra(EXTRA_REPORT_ID, -1)

        val notification = notificationViewModel.checkNotificationById(reportId)
        notification?.let {
            if (!it.read) {
                notificationViewModel.updateNotificationStatus(it.notificationId)
                EventBus.getDefault().post(NotificationFragment.NotificationEvent(true))
            }
        }

        // Starts the first load; its results arrive through the observer set up in
        // fetchDetailWarningReport.
        fetchDetailWarningReport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars. Together with the transparent status bar
        // below, this makes the header image reach the top edge under the overlaid TopAppBar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            val systemUiController = rememberSystemUiController()
            // SideEffect runs after every successful composition, so the status bar stays
            // transparent with light icons whenever this content recomposes.
            SideEffect {
                systemUiController.setStatusBarColor(Color.Transparent, darkIcons = false)
            }
            // onAgree goes straight to markAsComplete, guarded only by the acknowledge checkbox,
            // while the bottom bar path goes through the completeDialog confirmation. onViewImage
            // passes the photos present at click time; with no report loaded this is an empty
            // list, and openImageViewer returns without doing anything.
            DetailWarningReportScreen(
                modifier = Modifier.fillMaxSize(),
                onAgree = { markAsComplete() },
                onViewImage = {
                    openImageViewer(detailWarningReport?.photos.orEmpty())
                })
        }
    }

    /**
     * Each call builds a new LiveData and attaches a new observer owned by this activity, so
     * setupData, submitFeedback and onResume each start their own load. A SUCCESS with null data
     * sets the report to null. An ERROR keeps the previous report on screen and shows the message.
     */
    private fun fetchDetailWarningReport() {
        val data = reportViewModel.getDetailWarningInbox(reportId)
        data.observe(this) { result ->
            loading = result.status == ResourceState.LOADING
            if (result.status == ResourceState.SUCCESS) {
                detailWarningReport = result.data?.detailWarningInbox
            }
            if (result.status == ResourceState.ERROR) {
                result.errorMessage?.show(this)
            }
        }
    }


    /**
     * Draws the report as a scrolling column of cards, with a TopAppBar and an optional
     * BottomAppBar laid over it in the same Box, followed by the two confirmation dialogs. It
     * reads the activity's state fields directly instead of taking them as parameters, so only the
     * two callbacks come from the caller and the other actions call activity methods.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DetailWarningReportScreen(
        modifier: Modifier = Modifier,
        onAgree: () -> Unit,
        onViewImage: () -> Unit
    ) {
        // The dialog flags live only in composition and are lost if the activity is recreated.
        var completeDialog by remember { mutableStateOf(false) }
        var deleteDialog by remember { mutableStateOf(false) }
        // Backs the acknowledge Checkbox and enables the inline Complete button; no dialog reads
        // it.
        var shareDialog by remember { mutableStateOf(false) }
        // Shared by the column's verticalScroll and the TopAppBar, whose background opacity
        // follows canScrollBackward.
        val scrollState = rememberScrollState()

        Box(modifier) {
            // The 65dp bottom padding lets the last card scroll clear of the BottomAppBar that
            // covers the bottom of the Box. navigationBarsPadding is needed because the window no
            // longer fits system windows.
            Column(
                (
                    Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .verticalScroll(scrollState)
                        .padding(bottom = 65.dp)
                ).navigationBarsPadding()
            ) {
                // The header is as wide as the screen and its height is the width divided by 1.2,
                // so a 360dp-wide screen gives a 300dp-tall header.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.2f)
                        .background(Color.Transparent)
                ) {
                    val context = LocalContext.current
                    // Only the first photo is shown here; all photos can be reached through the
                    // search button below.
                    val url = detailWarningReport?.photos?.firstOrNull()?.url
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(url)
                            .crossfade(true)
                            .build(),
                        contentDescription = "complain photo",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.2f),
                        loading = { CircularProgressIndicator() },
                        contentScale = ContentScale.Crop
                    )

                    // Opens the full photo viewer through onViewImage, with the photos grouped by
                    // category in openImageViewer.
                    Button(
                        onClick = { onViewImage() },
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

                    // A status badge whose click does nothing. Its text uses report_default only
                    // when isComplete is true; false, or no report loaded yet, gives report_alert.
                    Button(
                        onClick = {},
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 20.dp, bottom = 20.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = if (detailWarningReport?.isComplete == true) {
                                colorResource(R.color.report_default)
                            } else {
                                colorResource(R.color.report_alert)
                            }
                        )
                    ) {
                        Text(
                            text = detailWarningReport?.statusText.orEmpty(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                // The feedback card appears only when feedback is non-null. FeedbackUser gets the
                // current time when feedbackDate is null.
                if (detailWarningReport?.feedback != null) {
                    CommonDetailCard(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 25.dp),
                        null,
                        colorResource(R.color.colorLightYellow),
                        Color.White,
                        colorResource(R.color.colorLightYellow),
                        2.dp
                    ) {
                        Text(
                            text = detailWarningReport?.feedback.orEmpty(),
                            color = Color.White,
                            fontSize = 14.sp
                        )
                        FeedbackUser(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 15.dp),
                            detailWarningReport?.feedbackDate ?: System.currentTimeMillis(),
                            detailWarningReport?.user
                        )
                    }
                }

                // The top padding depends on the feedback card. With no feedback, this card sits
                // directly under the image and gets 30dp. With feedback it gets 0, because the
                // feedback card above already ends in 25dp of bottom padding.
                CommonDetailCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = (if (detailWarningReport?.feedback == null) 30 else 0).dp,
                            end = 20.dp,
                            bottom = 25.dp
                        ),
                    stringResource(R.string.title_checklist_complain),
                    colorResource(R.color.report_alert),
                    Color.White,
                    colorResource(R.color.report_alert),
                    10.dp
                ) {
                    // One row per checklist entry; a null list or an unloaded report leaves the
                    // card with only its title.
                    detailWarningReport?.checklist?.forEach {
                        CommonCheckListItem(
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 25.dp),
                            it
                        )
                    }
                }

                // Shown only when requiredAction is exactly true, so null or an unloaded report
                // hides it. Each row's text uses report_default when its status is true and
                // delete_red otherwise.
                if (detailWarningReport?.requiredAction == true) {
                    CommonDetailCard(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                        stringResource(R.string.title_warning_required_action)
                    ) {
                        val action = detailWarningReport?.action
                        if (action != null) {
                            if (action.quantity.show) {
                                // The quantity row gets a divider only when the photo row will
                                // follow it, so the last visible row never has one. Clicking it
                                // opens the quantity list through addQuantityResponse.
                                CommonDetailItem(
                                    Modifier.fillMaxWidth(),
                                    rememberVectorPainter(Icons.Outlined.Assessment),
                                    stringResource(R.string.hint_completion_quantity),
                                    action.quantity.statusText,
                                    textColor = if (action.quantity.status) {
                                        colorResource(R.color.report_default)
                                    } else {
                                        colorResource(R.color.delete_red)
                                    },
                                    hasDivider = action.photo.show,
                                    onClick = { addQuantityResponse() })
                            }
                            if (action.photo.show) {
                                // Always the last row, hence hasDivider is false. Clicking it
                                // opens the site image screen through addPhotoResponse.
                                CommonDetailItem(
                                    Modifier.fillMaxWidth(),
                                    rememberVectorPainter(Icons.Outlined.AddAPhoto),
                                    stringResource(R.string.label_completion_photo),
                                    action.photo.statusText,
                                    textColor = if (action.photo.status) {
                                        colorResource(R.color.report_default)
                                    } else {
                                        colorResource(R.color.delete_red)
                                    },
                                    hasDivider = false,
                                    onClick = { addPhotoResponse() })
                            }
                        }
                    }
                }

               // Both cards are for reports with no required action. A completed one gets an empty
               // yellow card with only its title. An open one gets the acknowledge checkbox and
               // Complete button, but only when showButtonComplete is set. Open reports that do
               // have a required action use the BottomAppBar instead.
               detailWarningReport?.apply {
                   if(!requiredAction && isComplete){
                       CommonDetailCard(
                           Modifier
                               .fillMaxWidth()
                               .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                           stringResource(R.string.title_warning_required_action),
                           colorResource(R.color.colorLightYellow),
                           Color.White,
                           colorResource(R.color.colorLightYellow),
                           7.dp
                       ) {
                       }
                   }
                   if(!requiredAction && !isComplete && showButtonComplete){
                       CommonDetailCard(
                           Modifier
                               .fillMaxWidth()
                               .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                           stringResource(R.string.title_warning_required_action)
                       ) {
                           Row(verticalAlignment = Alignment.CenterVertically) {
                               // Ticking writes shareDialog, and the Complete button below stays
                               // disabled until it is true.
                               Checkbox(checked = shareDialog, onCheckedChange = { shareDialog = it })
                               Text(stringResource(R.string.report_acknowledge_button), color = Color.Black, fontSize = 14.sp)
                           }
                           Button(onClick = { onAgree() }, enabled = shareDialog) {
                               Text(stringResource(R.string.btn_complete))
                           }
                       }
                   }
               }

                // This card is titled with the report's category. A null dateCreated is formatted
                // as Date(0), the epoch.
                CommonDetailCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                    detailWarningReport?.category.orEmpty()
                ) {
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.CalendarToday),
                        stringResource(R.string.label_date_reported),
                        Util.formattedDate(Date(detailWarningReport?.dateCreated ?: 0L))
                    )
                    // The company row is always clickable. showContactOption(true, ...) reads
                    // contactInfoCompany and opens nothing when that has neither a message nor a
                    // call.
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.Business),
                        stringResource(R.string.label_company_name),
                        detailWarningReport?.companyName.orEmpty(),
                        onClick = { showContactOption(true, getString(R.string.contact_dialog_yes)) })
                    val message = detailWarningReport?.contactInfo?.message
                    val call = detailWarningReport?.contactInfo?.call

                    // The reporter row gets a click handler only when contactInfo has a message or
                    // a call; otherwise it is given null instead of a lambda.
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.AccountCircle),
                        stringResource(R.string.label_reporter_name),
                        detailWarningReport?.user.orEmpty(),
                        hasDivider = false,
                        onClick = if (message == null && call == null) {
                            null
                        } else {
                            { showContactOption(false, getString(R.string.contact_dialog_no)) }
                        })
                }

                // Shown only when notes is non-null, so an empty string still produces the card.
                detailWarningReport?.notes?.apply {
                    CommonDetailCard(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                        stringResource(R.string.title_notes)
                    ) {
                        Text(text = detailWarningReport?.notes.orEmpty())
                    }
                }

                CommonDetailCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                    stringResource(R.string.title_location_complain)
                ) {
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.Map),
                        detailWarningReport?.districtName.orEmpty(),
                        detailWarningReport?.route.orEmpty()
                    )
                    CommonDetailItem(
                        Modifier.fillMaxWidth(),
                        rememberVectorPainter(Icons.Outlined.Place),
                        stringResource(R.string.label_section),
                        detailWarningReport?.section.orEmpty()
                    )
                    // Before the report loads, the map centres on 0.0, 0.0. Its click opens the
                    // location sheet only once a report exists, and passes 0 as the third
                    // MapIntentParam value.
                    MapView(
                        Modifier.fillMaxWidth(),
                        LatLng(
                            detailWarningReport?.latitude ?: 0.0,
                            detailWarningReport?.longitude ?: 0.0
                        )
                    ) {
                        detailWarningReport?.let {
                            openGoogleMap(MapIntentParam(it.latitude, it.longitude, 0, it.districtName, it.route, it.section))
                        }
                    }
                }

                // The action card appears once the report has loaded. The feedback button is
                // enabled by showButtonFeedback. The spec row appears only when showSpecs is
                // non-null, and its value is opened as a URL. The feedback list row needs at least
                // one feedbackHistory entry. The delete row needs deleteButton and only opens
                // deleteDialog.
                detailWarningReport?.apply {
                    CommonDetailCard(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                        stringResource(R.string.hint_example_feedback)
                    ) {
                        // Opens the input dialog prefilled with the current feedback; submitting
                        // sends it and then reloads the report.
                        Button(onClick = { showFeedbackInput() }, enabled = showButtonFeedback) {
                            Text(stringResource(R.string.hint_example_feedback))
                        }
                        // The rows of DetailItemsContent: specs, the report, the feedback list, delete.
                        if (showSpecs != null) CommonDetailItem(Modifier.fillMaxWidth(), null, stringResource(R.string.view_specs), stringResource(R.string.view_specs_detail), onClick = { openSpec(showSpecs) })
                        CommonDetailItem(Modifier.fillMaxWidth(), null, stringResource(R.string.report_view), stringResource(R.string.report_view_description), onClick = { openViewReport() })
                        if (feedbackHistory.any()) CommonDetailItem(Modifier.fillMaxWidth(), null, stringResource(R.string.feed_back_list), stringResource(R.string.feed_back_list_detail), onClick = { viewFeedbackList() })
                        if (deleteButton) CommonDetailItem(Modifier.fillMaxWidth(), null, stringResource(R.string.delete), stringResource(R.string.delete_detail), textColor = colorResource(R.color.error), onClick = { deleteDialog = true })
                    }
                }
            }

            // Drawn after the column in the same Box so it stays on top. containerColor is
            // transparent, so the white background comes only from the modifier's alpha: 0 at the
            // top and 1 once scrolled.
            TopAppBar(
                title = {},
                // The bar becomes opaque once the content has been scrolled
                modifier = Modifier
                    .fillMaxWidth()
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
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                    ) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (loading) {
                        // Follows the shared loading flag, so it shows during any of the four
                        // requests.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(24.dp),
                            color = Color.Black
                        )
                    }
                    if (detailWarningReport?.shareLink != null) {
                        // Present only when shareLink is non-null, which is the value
                        // shareWarningReport puts in EXTRA_TEXT.
                        FloatingActionButton(
                            onClick = { shareWarningReport() },
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(46.dp),
                            shape = CircleShape,
                            containerColor = Color.White,
                            contentColor = Color.Black,
                            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                        ) {
                            Icon(imageVector = Icons.Default.Share, contentDescription = null)
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )

            // The bottom bar shows only for open reports with a required action. Its button asks
            // for confirmation before calling markAsComplete.
            detailWarningReport?.let { report ->
                if (report.requiredAction && !report.isComplete) {
                    BottomAppBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .shadow(5.dp),
                        containerColor = Color.White
                    ) {
                        Button(
                            onClick = { completeDialog = true },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(stringResource(R.string.btn_mark_as_complete))
                        }
                    }
                }
            }
        }

        // Confirming closes the dialog before starting the request, and the request finishes the
        // activity on success.
        if (completeDialog) {
            DeleteConfirmation(
                stringResource(R.string.btn_mark_as_complete),
                stringResource(R.string.msg_mark_as_complete),
                textConfirmButton = stringResource(R.string.btn_complete),
                colorConfirmButton = Color.Black,
                onDismiss = { completeDialog = false },
                onOkay = {
                    completeDialog = false
                    markAsComplete()
                })
        }

        // Confirming passes the activity's reportId to deleteWarningReport.
        if (deleteDialog) {
            DeleteConfirmation(
                stringResource(R.string.title_warning_delete),
                stringResource(R.string.msg_confirm_delete_warning_warning),
                onDismiss = { deleteDialog = false },
                onOkay = {
                    deleteDialog = false
                    deleteWarningReport(reportId)
                })
        }

    }

    /**
     * Set only in setupData from the intent, and -1 when the extra is absent. Every request and
     * the AmaranEvent posted by markAsComplete use it.
     */
    private var reportId: Int = -1

    /**
     * On success it shows the server message when data is present, posts ReportEvent(true, 2) and
     * finishes. Because this activity is still registered and the post happens on the main thread,
     * its own handleUpdateData also receives the event and sets autoRefresh to false. On error the
     * screen stays open and shows the message.
     */
    private fun deleteWarningReport(reportId: Int?) {
        val data = reportViewModel.deleteReportWarning(reportId)
        data.observe(this) { result ->
            loading = result.status == ResourceState.LOADING
            if (result.status == ResourceState.SUCCESS) {
                result.data?.let {
                    Util.showMessage(this, it.msg)
                }
                EventBus.getDefault().post(ReportEvent(true, 2))
                finish()
            }
            if (result.status == ResourceState.ERROR) {
                result.errorMessage?.show(this)
            }
        }
    }

    /**
     * On success it posts AmaranEvent(true, reportId) and ReportEvent(true, 5), then finishes. On
     * error the screen stays open and shows the message. It is reached both from the confirmation
     * dialog and from the inline Complete button.
     */
    private fun markAsComplete() {
        val data = reportViewModel.markWarningAsComplete(reportId)
        data.observe(this) { result ->
            loading = result.status == ResourceState.LOADING
            if (result.status == ResourceState.SUCCESS) {
                EventBus.getDefault().post(AmaranEvent(true, reportId))
                EventBus.getDefault().post(ReportEvent(true, 5))
                finish()
            }
            if (result.status == ResourceState.ERROR) {
                result.errorMessage?.show(this)
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    private fun onDialClicked(phone: String?) {
        val uri = "tel:$phone".toUri()
        val intent = Intent(Intent.ACTION_DIAL, uri)
        startActivity(intent)
    }

    /**
     * Hands the message value, parsed as a URI, to ACTION_VIEW, so it must be a complete URI that
     * some app can handle.
     */
    private fun onMessageClicked(text: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(text)
        startActivity(intent)
    }

    /**
     * Shows the location sheet with the tag "map-viewer".
     */
    fun openGoogleMap(param: MapIntentParam) {
        val bottomSheet = LocationViewerBottomSheet.newInstance(param)
        bottomSheet.show(supportFragmentManager, "map-viewer")
    }

    /**
     * Groups photos by category for the viewer. The first loop keeps the first photo of each
     * distinct category, because HashSet.add returns false for repeats, including a repeated null
     * category. The second loop asks Util.selectedRemotePhotoFilter for each category's photos.
     * For example, categories A, A, B, A give two wrappers, A then B, in order of first
     * appearance. Nothing happens without a loaded report, since shareLink and allowDownloadPhoto
     * come from it.
     */
    fun openImageViewer(photos: List<RemotePhoto>) {
        detailWarningReport?.apply {
            val list = ArrayList<ReportPhotoWrapper>()
            val set = HashSet<Any?>()
            val filteredPhoto = ArrayList<RemotePhoto>()
            photos.forEach {
                if (set.add(it.category)) {
                    filteredPhoto.add(it)
                }
            }

            filteredPhoto.forEach {
                val photoFilter =
                    Util.selectedRemotePhotoFilter(
                        photos,
                        it.category
                    )
                val wrapper = ReportPhotoWrapper(it.category, photoFilter)
                list.add(wrapper)
            }

            val intent = intentFactory.createIntentPhotoOptionActivity(
                this@DetailWarningInboxActivity,
                list,
                shareLink,
                false,
                allowDownloadPhoto,
                -1
            )
            startActivity(intent)
        }
    }

    /**
     * Opens the web screen titled with the knowledge string; the URL comes from showSpecs.
     */
    fun openSpec(url: String?) {
        val param =
            WebActivity.WebViewParam(getString(R.string.knowledge), url)
        val intent = intentFactory.createIntentWebActivity(this, param, 0, null, null, null, false, false)
        startActivity(intent)
    }

    /**
     * Runs only when a report is loaded, and opens the full report screen with reportId and false.
     */
    fun openViewReport() {
        detailWarningReport?.apply {
            val intent = intentFactory.createIntentDetailReportActivity(
                this@DetailWarningInboxActivity,
                reportId, false
            )
            startActivity(intent)
        }
    }

    /**
     * Shares shareLink as plain text through a chooser; the share button exists only when
     * shareLink is non-null.
     */
    fun shareWarningReport() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, "Report")
        val completionSummary = detailWarningReport?.shareLink
        share.putExtra(Intent.EXTRA_TEXT, completionSummary)
        startActivity(Intent.createChooser(share, "Share report to:"))
    }

    /**
     * The dialog callback receives the entered text and hands it to submitFeedback.
     */
    fun showFeedbackInput() {
        val note = detailWarningReport?.feedback
        DialogInputUtil.showInputDialog(
            this@DetailWarningInboxActivity, supportFragmentManager,
            title = R.string.hint_input_feedback,
            hint = R.string.hint_note, initialInput = note
        ) { feedback ->
            submitFeedback(feedback)
        }
    }

    /**
     * Builds the contact menu: code 1 for a message when message is non-null, and code 2 for a
     * call when call is non-null. isCompany chooses contactInfoCompany over contactInfo. With
     * neither value no sheet appears, and with one value the sheet has a single row. The listener
     * treats any code other than 1 as a call.
     */
    fun showContactOption(isCompany: Boolean, title: String?) {
        val menus = ArrayList<BottomSheetMenu>()
        val contactInfo =
            if (isCompany) detailWarningReport?.contactInfoCompany else detailWarningReport?.contactInfo
        if (contactInfo?.message != null) {
            menus.add(
                BottomSheetMenu(
                    1,
                    getString(R.string.btn_send_message)
                )
            )
        }

        if (contactInfo?.call != null) {
            menus.add(
                BottomSheetMenu(
                    2,
                    getString(R.string.label_make_call)
                )
            )
        }

        if (!menus.isEmpty()) {
            ListBottomSheet.newInstance(menus, title.orEmpty()).apply {
                bottomSheetListener = object : ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                    override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                        if (data.code == 1) {
                            onMessageClicked(contactInfo?.message)
                        } else {
                            onDialClicked(contactInfo?.call)
                        }
                    }
                }
                show(this@DetailWarningInboxActivity.supportFragmentManager, "contact-sheet")
            }
        }
    }


    /**
     * Sends the note with type "text". Success reloads the report so the screen shows the
     * refetched data. An error keeps the current report and shows the message.
     */
    private fun submitFeedback(note: String) {
        val data = reportViewModel.submitFeedback(FeedbackParam(reportId, note, "text"))
        data.observe(this) { result ->
            loading = result.status == ResourceState.LOADING
            if (result.status == ResourceState.SUCCESS) {
                fetchDetailWarningReport()
            }
            if (result.status == ResourceState.ERROR) {
                result.errorMessage?.show(this)
            }
        }
    }

    /**
     * Shows feedbackHistory in a sheet; the row that calls this exists only when the history has
     * at least one entry.
     */
    fun viewFeedbackList() {
        detailWarningReport?.apply {
            FeedbackBottomSheet.newInstance(feedbackHistory)
                .show(supportFragmentManager, "feedback-dialog")
        }
    }

    /**
     * Uses autoRefresh once. A flagged event received while this screen was away causes one
     * refetch on return, and then the flag is cleared so later resumes do not reload.
     */
    override fun onResume() {
        super.onResume()
        if (autoRefresh) {
            fetchDetailWarningReport()
            autoRefresh = false
        }
    }

    /**
     * Opens the quantity list with categoryId, reportId, false and the current quantity list, if
     * any.
     */
    fun addQuantityResponse() {
        detailWarningReport?.apply {
            startActivity(
                intentFactory.createIntentRemoteQuantityListActivity(
                    this@DetailWarningInboxActivity, categoryId, reportId, false,
                    action?.quantity?.list
                )
            )
        }
    }

    /**
     * Opens the site image screen with null, reportId and 120. handleUpdateData flags a refresh
     * only for a ReportEvent whose reportType is that same 120.
     */
    fun addPhotoResponse() {
        detailWarningReport?.apply {
            startActivity(
                intentFactory.createIntentWarningSiteImageActivity(
                    this@DetailWarningInboxActivity,
                    null,
                    reportId,
                    120
                )
            )
        }
    }

    /**
     * Written by both event handlers, and read and cleared by onResume.
     */
    private var autoRefresh = false

    /**
     * Overwrites the flag rather than adding to it: ReportEvent(true, 120) sets it, but a later
     * ReportEvent(true, 2) before onResume clears it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: ReportEvent) {
        autoRefresh = event.refresh && event.reportType == 120
    }

    /**
     * Any DetailEvent replaces the flag with its refresh value, and true leads to one reload in
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateDetailData(event: DetailReportActivity.DetailEvent) {
        autoRefresh = event.refresh
    }


    /**
     * Unregisters before super.onDestroy, pairing with the register call in setupData so that no
     * event reaches this activity once teardown begins.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
