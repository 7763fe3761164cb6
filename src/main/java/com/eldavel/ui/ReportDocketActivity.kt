/*
 * Shows the docket photos of one report, lets the user add photos with the camera and delete them,
 * and saves each change to the report through ReportViewModel. setupData reads the report from the
 * intent and reads the photo limit and the example image URL from PreferenceProvider. The screen
 * then observes the stored report by its UUID. Adding a photo runs from the add button to the
 * permission request, onAllGranted, openCamera, activityResult, compressImages and
 * handleCompressedImage, which appends an encoded Photo and saves the report. Both the camera
 * launch and the result handling require the device clock to be set automatically.
 */
package com.eldavel.ui

import android.content.Intent
import io.reactivex.disposables.CompositeDisposable
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.models.LocationType
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.EditMetaData
import com.eldavel.entity.Photo
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.Report
import com.eldavel.presentation.ReportViewModel
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.EmptyList
import com.eldavel.util.DialogUtil
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import java.util.UUID
import javax.inject.Inject

class ReportDocketActivity :
    BaseComposeActivity(),
    PermissionManager.PermissionCallback {
    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private var isEditMode = false
    private var isImageCaptured = false

    private var editMetaData: EditMetaData? = null
    /**
     * Set only by setupData, and only when the intent carries a Report under "extra-report". While
     * it is unset, any read of it, such as getReport(report.reportUuid) in DocketPhotoScreen,
     * throws because the property is lateinit.
     */
    private lateinit var report: Report

    /**
     * Stays null when the app config has no docket receipt example. While it is null, the "See
     * expected format" button is not shown.
     */
    private var guidelinesImageUrl: String? = null

    /**
     * Passed to the camera as the docket number and hot-mix weight in openCamera's CameraOptions.
     */
    private var noDocket: String = ""
    private var docketQuantity: String = ""

    /**
     * Upper limit on docket photos for this report. The default of 1 is replaced in setupData.
     * DocketPhotoScreen hides the add button once the count reaches this value.
     */
    private var maxDocketImage: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DocketPhotoScreen()
        }
    }

    /**
     * Opens the image viewer on a one-item list that wraps the guideline URL in a RemotePhoto with
     * fixed id 1, zero coordinates and the current time. It is reached only from the button that
     * DocketPhotoScreen shows when guidelinesImageUrl is non-null, so the empty-string fallback is
     * not used on that path.
     */
    private fun viewExample() {
        val list: ArrayList<RemotePhoto> = ArrayList()
        val photo =
            RemotePhoto(
                photoId = 1,
                category = "docket",
                longitude = 0.0,
                latitude = 0.0,
                createdAt = System.currentTimeMillis(),
                url = guidelinesImageUrl ?: ""
            )
        list.add(photo)
        startActivity(
            intentFactory.createIntentImageViewerActivity(
                this,
                "docket",
                list,
                false,
                -1,
                -1
            )
        )
    }

    /**
     * Launches the camera only when Util.isTimeAutomatic passes. Otherwise it shows the
     * time-setting dialog and starts nothing. The options carry the report's typeId and this
     * activity's docket fields, so report must already be set.
     */
    private fun openCamera() {
        if (Util.isTimeAutomatic(this))
            launcher?.launch(
                intentFactory.createIntentCameraActivity(
                    this,
                    CameraOptions(
                        false,
                        1,
                        captureDocketPhoto = true,
                        docketType = report.typeId,
                        docketNumber = noDocket,
                        hotMixWeight = docketQuantity
                    )
                )
            )
        else
            DialogUtil.showTimeSettingDialog(this)
    }

    override fun activityResult(
        requestCode: Int,
        data: Intent?,
        resultCode: Int
    ) {
        super.activityResult(requestCode, data, resultCode)

        // Only results that CameraActivity accepts for this request are handled. Of those, only
        // the first gallery item is used, and only when its location type is Private. Any other
        // result is dropped without a message.
        if (CameraActivity.shouldHandleRequest(requestCode, data)) {
            CameraActivity.getFirstGalleryItemOrNull(data)?.takeIf {
                it.locationType == LocationType.Private
            }?.let { galleryItem ->
                if (Util.isTimeAutomatic(this)) {
                    // The automatic-time check is repeated here because the clock setting can
                    // change while the camera is open. On success, the compressed path and the
                    // docket number, hot-mix weight and category from the gallery item are passed
                    // to handleCompressedImage. A compression failure only shows a toast-style
                    // message.
                    reportViewModel
                        .compressImages(
                            context = this,
                            imagePath = galleryItem.contentUrl.path,
                            localUUID = report.reportUuid,
                            onError = {
                                Util.showMessage(
                                    this,
                                    getString(R.string.error_in_image_compression)
                                )
                            },
                            onCompressCompleted = { imagePath ->
                                handleCompressedImage(
                                    imagePath,
                                    galleryItem.docketNumber,
                                    galleryItem.hotMixWeight,
                                    galleryItem.category
                                )
                            }
                        )
                } else {
                    DialogUtil.showTimeSettingDialog(this)
                }
            }
        }
    }

    private fun handleCompressedImage(
        compressedImage: String,
        docketNumber: String?,
        docketQuantity: String?,
        quarryId: String?
    ) {
        // Encodes docket data into the photo type as "docket|<number>|<quantity>|<quarry id>", e.g.
        // "docket|D-204|3.5|1". DocketImageView and SubmitReportActivity split it back on "|", so no
        // value may contain "|". A null value is written as the text "null".
        val type = "docket|$docketNumber|$docketQuantity|$quarryId"
        // Each photo gets a new random UUID and id 0. The activity's latitude and longitude fields
        // are copied into it.
        val uuId = UUID.randomUUID().toString()
        val photo =
            Photo(0, path = compressedImage, latitude = latitude, longitude = longitude, type = type, uuid = uuId)
        // This mutates the activity's own report and saves it. The list on screen is drawn from
        // the LiveData returned by getReport, not from this field.
        report.photos.add(photo)
        reportViewModel.updateUserReport(report)
    }


    /**
     * Draws one docket photo card with its number and quantity chips and a delete button. The
     * delete button only calls back, and the caller decides what to do.
     */
    @Composable
    fun DocketImageView(
        modifier: Modifier = Modifier,
        photo: Photo,
        report: Report?,
        onDeleteClicked: () -> Unit
    ) {
        // Photo type is "docket|<number>|<quantity>|<quarry id>"; older photos fall back to the report's docket data
        val (type, number, quantity, quarryId) = if (photo.type.contains("|")) photo.type.split(
            "|"
        ) else listOf(
            photo.type,
            report?.docketNumber,
            report?.docketQuantity,
            null
        )
        // A 1.77 width-to-height ratio makes a card 320dp wide show an image about 181dp tall, and
        // Crop fills that box without distortion.
        Card(
            modifier = modifier
        ) {
            Box {
                SubcomposeAsyncImage(
                    model = photo.path,
                    contentDescription = "",
                    modifier = Modifier.aspectRatio(1.77f).fillMaxSize(),
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.Crop
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 15.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // drawBehind paints a white rounded rectangle the size of the padded chip. Its
                    // 50dp corner radius is larger than half the chip's height, so the ends draw
                    // fully round.
                    Text(
                        modifier = Modifier
                            .drawBehind {
                                drawRoundRect(
                                    color = Color.White,
                                    cornerRadius = CornerRadius(
                                        50.dp.toPx(),
                                        50.dp.toPx()
                                    )
                                )
                            }
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        text = number ?: ""
                    )

                    // Shows the quantity followed by the unit label "tan". For a photo typed
                    // "docket|D-204|3.5|1" this reads "3.5 tan".
                    Text(
                        modifier = Modifier
                            .drawBehind {
                                drawRoundRect(
                                    color = Color.White,
                                    cornerRadius = CornerRadius(
                                        50.dp.toPx(),
                                        50.dp.toPx()
                                    )
                                )
                            }
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        text = "$quantity tan"
                    )
                }

                // Pinned to the top-right corner over the image. It calls onDeleteClicked and
                // deletes nothing itself.
                FloatingActionButton(
                    onClick = onDeleteClicked,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 16.dp)
                        .size(40.dp),
                    shape = CircleShape,
                    containerColor = colorResource(id = R.color.red),
                    contentColor = Color.White
                ) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = "delete_icon"
                    )
                }
            }
        }
    }

    /**
     * Builds the whole screen from the observed report. The add button, the photo list, the empty
     * state, the example button and the delete dialog are all driven by remembered state plus the
     * report LiveData.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DocketPhotoScreen() {
        var showDeleteConf by remember { mutableStateOf(false) }
        var allowAdd by remember { mutableStateOf(true) }
        // Observes the stored copy of the report by UUID. Until the first value arrives
        // localReport is null, so the list is empty and the empty state is not shown.
        val localReport by reportViewModel
            .getReport(report.reportUuid)
            .observeAsState()
        var selectedPhoto by remember { mutableStateOf<Photo?>(null) }

        // Runs again each time the observed report changes. For example, with maxDocketImage 1 and
        // one docket photo, 1 < 1 is false and the add button disappears. After a delete it
        // returns.
        LaunchedEffect(localReport) {
            // The contains("docket") filter matches both the encoded "docket|…" types and plain
            // legacy "docket" types.
            val docketPhotos = localReport?.photos?.filter { it.type.contains("docket") } ?: emptyList()
            allowAdd = docketPhotos.size < maxDocketImage
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = "Docket Images")
                    },
                    modifier = Modifier.shadow(elevation = 1.dp),
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = "back",
                                tint = Color.Black
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
            },
            floatingActionButton = {
                if (allowAdd) {
                    // Tapping add only requests the permissions. The camera opens later from
                    // onAllGranted.
                    FloatingActionButton(
                        onClick = {
                            permissionManager.request()
                        },
                        shape = CircleShape,
                        containerColor = Color.Black,
                        contentColor = Color.White
                    ) {
                        Icon(Icons.Filled.Add, "Add error.")
                    }
                }
            },
            floatingActionButtonPosition = FabPosition.End
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // The 80dp bottom padding leaves room for the last card to scroll above the
                // floating button and the example button.
                LazyColumn(
                    modifier = Modifier.matchParentSize(),
                    contentPadding = PaddingValues(top = 10.dp, bottom = 80.dp)
                ) {
                    items(
                        items = localReport?.photos?.filter { it.type.contains("docket") }
                            ?: emptyList()
                    ) {
                        DocketImageView(
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                            it,
                            localReport
                        ) {
                            // Remembers which photo was tapped so the confirmation dialog below
                            // knows what to remove.
                            showDeleteConf = true
                            selectedPhoto = it
                        }
                    }
                }

                // Comparing with false shows the empty state only when a loaded report has no
                // docket photos. A null report makes the expression null, so nothing is shown.
                if (localReport?.photos?.any { it.type.contains("docket") } == false) {
                    EmptyList(
                        modifier = Modifier.padding(top = 100.dp),
                        iconIdRes = R.drawable.ic_list_empty_state,
                        message = stringResource(id = R.string.error_list_empty_title),
                        subtitle = ""
                    )
                }

                // Uses the guideline URL read once in setupData. It is not observed state, so
                // later changes to it do not redraw this button.
                if (guidelinesImageUrl != null) {
                    Button(
                        onClick = {
                            viewExample()
                        }, modifier = Modifier.align(Alignment.BottomStart).padding(
                            start = 16.dp,
                            bottom = 16.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 1.dp)
                    ) {
                        Text("See expected format")
                    }
                }
            }
        }
        // Drawn after the Scaffold so the dialog sits over the whole screen. On OK it removes the
        // selected photo from the activity's report, saves the report and then deletes the image
        // file at that photo's path.
        if (showDeleteConf) {
            DeleteConfirmation(
                title = stringResource(id = R.string.msg_delete_docket_image),
                message = stringResource(id = R.string.msg_delete_hot_mix_message),
                onDismiss = { showDeleteConf = false },
                onOkay = {
                    showDeleteConf = false
                    report.photos.remove(selectedPhoto)
                    reportViewModel.updateUserReport(report)
                    Util.deleteTemporaryImage(selectedPhoto?.path)
                }
            )
        }
    }

    /**
     * Reads the report with the typed getParcelableExtra on API 33 and above, and with the
     * deprecated untyped call plus a safe cast below that. If the extra is absent or of the wrong
     * type, report is left unset.
     */
    override fun setupData() {
        val report =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra-report", Report::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("extra-report") as? Report
            }
        if (report != null) {
            this.report = report
        }
        // The example URL is replaced only when the config exists and provides a non-null
        // docketReceiptExample. Otherwise guidelinesImageUrl keeps its current value.
        val appConfig = preferenceProvider.appConfig
        if (appConfig != null) {
            appConfig.docketReceiptExample?.let {
                guidelinesImageUrl = it
            }
        }
        maxDocketImage = preferenceProvider.maxDocketPhoto
    }

    /**
     * This activity receives its own permission results for the camera and storage permissions
     * that appCameraAndStoragePermission returns.
     */
    override fun permissionCallback(): PermissionManager.PermissionCallback = this

    override fun permissionList(): Array<String> = appCameraAndStoragePermission()

    override fun onAllGranted() {
        //A permission list which was request has been granted.
        openCamera()
    }

    /**
     * A denial and a permission that is not granted both lead to the settings prompt with the same
     * permission-required message.
     */
    override fun onAnyDeny() {
        openSetting(getString(R.string.error_permission_required))
    }

    override fun onAnyNotGranted() {
        openSetting(getString(R.string.error_permission_required))
    }

    /**
     * Report type ids kept as fixed integers. The ids 1, 5 and 30 are all named as pothole hot-mix
     * variants.
     */
    companion object {
        const val TYPE_ID_HEAVY_PATCHING = 37
        const val TYPE_ID_TOPPING_CRUSHER_RUN = 34
        const val TYPE_ID_TOPPING_LATERIETE = 8
        const val TYPE_ID_POTHOLE_HOTMIX_1 = 1
        const val TYPE_ID_POTHOLE_HOTMIX_2= 5
        const val TYPE_ID_POTHOLE_HOTMIX_3 = 30
    }
}
