/*
 * Shows the photos attached to one periodic record, lets the user delete them, and uploads new
 * ones picked from the camera screen. The record id comes from the launching intent.
 * PeriodicImageViewModel loads and deletes the list, and ReportViewModel caches and compresses
 * images before upload. When several photos are picked, they are uploaded one at a time. Each
 * finished upload is seen by the LaunchedEffect in PeriodicImageContent, which then calls
 * handleSequenceUpload for the next photo. The last known user position is read once in onCreate
 * and sent with every upload.
 */
package com.eldavel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.text.font.FontWeight
import coil.compose.SubcomposeAsyncImage
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.PeriodicPhotoTipsBottomSheet
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.models.LocationType
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.DeletePeriodicImageUseCase
import com.eldavel.domain.UploadPeriodicPhotoUseCase
import com.eldavel.entity.GalleryItem
import com.eldavel.presentation.PeriodicImageViewModel
import com.eldavel.presentation.PeriodicImageViewModel.PhotoCallId
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.UploadPeriodicPhotoBody
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.compose.EmptyList
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import androidx.activity.compose.setContent
import javax.inject.Inject

/**
 * Acts as its own permission callback, so camera access is requested through the inherited
 * permissionManager before the camera screen opens.
 */
class PeriodicImagesActivity : BaseComposeActivity(),
    PermissionManager.PermissionCallback {
    companion object {
        const val TAB_INDEX_BEFORE = 0
        const val TAB_INDEX_CURRENT = 1
        const val TAB_INDEX_AFTER = 2
    }

    @Inject
    lateinit var viewModel: PeriodicImageViewModel

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Stays -1 when the intent carries no id; that value is still passed to fetch, delete and
     * upload calls.
     */
    private var periodicId = -1

    /**
     * Stays 0.0, together with longitude, when no last user position is stored.
     */
    private var latitude = 0.0

    private var longitude = 0.0

    private var isUploading = false

    /**
     * Holds the items of the current batch that have already been sent to compression. Its size is
     * the index of the next item to load from selectedImage.
     */
    private var uploadedImage = mutableListOf<GalleryItem>()

    /**
     * True only while a batch of more than one photo is being uploaded. It is checked after each
     * upload success to decide whether to continue the batch.
     */
    private var multipleUpload = false

    /**
     * Holds every image of the current batch, in the order returned by the camera screen.
     */
    private var selectedImage = mutableListOf<GalleryItem>()

    override fun permissionList(): Array<String> =
        appCameraAndStoragePermission()

    /**
     * Returns this activity, so grant and deny results arrive at onAllGranted, onAnyDeny and
     * onAnyNotGranted below.
     */
    override fun permissionCallback(): PermissionManager.PermissionCallback = this@PeriodicImagesActivity

    /**
     * Reads the record id from the intent before the first fetch, because every later view-model
     * call uses periodicId.
     */
    override fun setupData() {
        periodicId = intent.getIntExtra("extra-periodic-id", -1)
        fetchPeriodicImage()
    }

    private fun fetchPeriodicImage() {
        viewModel.fetchPeriodicImage(periodicId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no position is stored, the coordinates keep their 0.0 defaults rather than failing.
        val position = preferenceProvider.lastUserPosition
        if (position != null) {
            latitude = position.latitude
            longitude = position.longitude
        }
        setContent {
            PeriodicImageContent()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PeriodicImageContent() {
        val apiState by viewModel.apiFetchState.collectAsState()
        val uploadApiState by viewModel.apiAddPhotoState.collectAsState()
        // Read directly rather than collected. The list is filled by bindPeriodicPhoto when a
        // fetch succeeds.
        val listPeriodicImagesData = viewModel.listPeriodicPhotoState
        var loading by remember {
            mutableStateOf(false)
        }
        var uploading by remember {
            mutableStateOf(false)
        }
        var showDeleteConf by remember {
            mutableStateOf(false)
        }
        var selectedPhotoId by remember {
            mutableStateOf(0)
        }
        var badgeCounter by remember {
            mutableStateOf(0)
        }
        var beforeCounter by remember {
            mutableStateOf(0)
        }
        var currentCounter by remember {
            mutableStateOf(0)
        }
        var afterCounter by remember {
            mutableStateOf(0)
        }
        // Reruns only when either state value changes. Each branch therefore resets its state
        // after handling it, so a later call that ends in the same state still triggers the
        // effect.
        LaunchedEffect(key1 = apiState.state, key2 = uploadApiState.state) {
            // Deletes share the upload state flow, so apiCallId separates them: a delete shows the
            // centre spinner, while an upload only disables the upload button.
            loading = apiState.state == ResourceState.LOADING ||
                    (uploadApiState.state == ResourceState.LOADING && uploadApiState.apiCallId == PhotoCallId.DeletePhoto)
            uploading = uploadApiState.state == ResourceState.LOADING &&
                    uploadApiState.apiCallId == PhotoCallId.UploadPhoto
            // Copies the fetched list into the view model and stores the three per-phase badge
            // counts, which the tips sheet receives later.
            if (apiState.state === ResourceState.SUCCESS) {
                val body = apiState.dataResponse
                if (body != null) {
                    viewModel.bindPeriodicPhoto(body.data)
                    badgeCounter = body.badgeCounter
                    beforeCounter = body.photoBeforeBadge
                    currentCounter = body.photoCurrentBadge
                    afterCounter = body.photoAfterBadge
                    viewModel.resetFetchApiState()
                }
            }
            // Handles both a successful upload and a successful delete. Either one refetches the
            // list and posts an event so PeriodicTaskViewActivity can refresh.
            if (uploadApiState.state === ResourceState.SUCCESS) {
                val body = uploadApiState.dataResponse
                if (body != null) {
                    Util.showMessage(this@PeriodicImagesActivity, body.msg)
                    viewModel.resetApiState()
                    fetchPeriodicImage()
                    EventBus.getDefault().post(PeriodicTaskViewActivity.PeriodicTaskEvent(true))
                    // Continues a batch only after an upload, not after a delete. For example,
                    // with 3 selected and 1 loaded, the next call loads index 1.
                    if (multipleUpload && uploadApiState.apiCallId == PhotoCallId.UploadPhoto) {
                        handleSequenceUpload()
                    }
                }
            }
            // Errors are shown once and the state is reset, so the same error state can fire the
            // effect again on a retry.
            if (apiState.state === ResourceState.ERROR) {
                apiState.errorMessage?.show(activity = this@PeriodicImagesActivity)
                viewModel.resetFetchApiState()
            }
            if (uploadApiState.state === ResourceState.ERROR) {
                uploadApiState.errorMessage?.show(activity = this@PeriodicImagesActivity)
                viewModel.resetApiState()
            }
        }
        Scaffold(
            modifier = Modifier.background(Color.White),
            topBar = {
                TopAppBar(title = {
                    Text(
                        text = getString(R.string.periodic_photo_top_bar_title),
                        modifier = Modifier.padding(start = 16.dp)
                    )
                }, navigationIcon = {
                    FloatingActionButton(
                        onClick = {
                            finish()
                        },
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(40.dp),
                        shape = CircleShape,
                        containerColor = colorResource(id = R.color.white_container),
                        contentColor = colorResource(id = R.color.brand_main)
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack, contentDescription = null
                        )
                    }
                }, actions = {
                    Box {
                        // Opens the tips sheet with the counters from the latest successful fetch,
                        // which are all 0 before that.
                        Button(
                            onClick = {
                                showTips(beforeCounter, currentCounter, afterCounter)
                            },
                            modifier = Modifier.padding(end = 20.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                            elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp)
                        ) {
                            Icon(
                                modifier = Modifier.rotate(180F),
                                imageVector = Icons.Default.Info,
                                contentDescription = null
                            )
                        }
                        // Shows the badge only for a non-zero count; negative values would still
                        // show.
                        if (badgeCounter != 0) {
                            Badge(
                                modifier = Modifier
                                    .padding(end = 20.dp)
                                    .size(20.dp)
                                    .align(Alignment.TopEnd)
                                    .clip(CircleShape),
                                containerColor = colorResource(id = R.color.primaryColor),
                                contentColor = Color.White
                            ) {
                                Text(text = badgeCounter.toString(), fontSize = 10.sp)
                            }
                        }
                    }
                })
            },
        ) { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
            ) {
                val isEmpty = listPeriodicImagesData.isEmpty()
                // The 80dp bottom padding keeps the last card clear of the upload button bar,
                // which is drawn over the list at the bottom of the same Box.
                LazyColumn(
                    modifier = Modifier.matchParentSize(),
                    contentPadding = PaddingValues(
                        top = 10.dp, bottom = 80.dp,
                    ),
                ) {
                    // Deleting needs two steps: the tapped photo's id is stored, then the
                    // confirmation dialog sends it.
                    items(listPeriodicImagesData) { data ->
                        PeriodicImageView(
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                            photoPath = data.url,
                            category = data.category,
                            onDeleteClicked = {
                                selectedPhotoId = data.photoId
                                showDeleteConf = true
                            }
                        )
                    }
                }
                // Suppressed while loading, so the empty message does not appear during the first
                // fetch or a delete.
                if (isEmpty && !loading) {
                    EmptyList(
                        modifier = Modifier.padding(top = 100.dp),
                        R.drawable.ic_empty_periodic_photo,
                        message = stringResource(R.string.empty_active_periodic_task, 1),
                    )
                }
                // Drawn after the list in the same Box, so it sits on top of the list with a white
                // background.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(Color.White)
                ) {
                    // Requests camera and storage permissions first; the camera opens only from
                    // onAllGranted. The button stays disabled while an upload is in progress.
                    Button(
                        onClick = {
                            permissionManager.request()
                        },
                        enabled = !uploading,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Black,
                            disabledContainerColor = colorResource(id = R.color.disabled_grey)
                        )
                    ) {
                        if (uploading)
                            DotsPulsing(modifier = Modifier.padding(start = 30.dp, top = 5.dp, end = 30.dp, bottom = 5.dp))
                        else
                            Text(
                                text = stringResource(R.string.button_upload_photo),
                                color = Color.White
                            )
                    }
                }
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Black
                    )
                }
            }
        }

        // Drawn outside the Scaffold so the dialog covers the whole screen. Only confirming sends
        // the delete request with periodicId and the stored photo id.
        if (showDeleteConf) {
            DeleteConfirmation(
                title = stringResource(id = R.string.delete_periodic_photo),
                message = stringResource(id = R.string.delete_periodic_photo_conf),
                onOkay = {
                    showDeleteConf = false
                    viewModel.deletePeriodicImage(
                        DeletePeriodicImageUseCase.DeletePeriodicPhotoParam(
                            periodicId = periodicId,
                            photoId = selectedPhotoId
                        )
                    )
                }, onDismiss = {
                    showDeleteConf = false
                })
        }
    }

    /**
     * Shows one photo as a card cropped to a width 1.77 times its height, with its category label
     * at the top left and a delete button at the top right.
     */
    @Composable
    fun PeriodicImageView(
        modifier: Modifier = Modifier, photoPath: String, category: String? = null,
        onDeleteClicked: () -> Unit
    ) {
        androidx.compose.material3.Card(modifier = modifier) {
            Box {
                SubcomposeAsyncImage(
                    model = photoPath,
                    contentDescription = "",
                    modifier = Modifier
                        .aspectRatio(1.77f)
                        .fillMaxSize(),
                    loading = {
                        CircularProgressIndicator()
                    },
                    contentScale = ContentScale.Crop
                )
                // Modifier order matters here. The first padding places the label, drawBehind
                // paints the white rounded box, and the second padding sits inside that box, so
                // the box frames the text with a margin.
                Text(text = category.orEmpty(),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = 15.dp, top = 10.dp
                        )
                        .drawBehind {
                            drawRoundRect(
                                color = Color.White,
                                cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
                            )
                        }
                        .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 12.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                FloatingActionButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = 10.dp,
                            end = 16.dp,
                        )
                        .size(40.dp),
                    onClick = onDeleteClicked,
                    shape = CircleShape,
                    containerColor = colorResource(R.color.primaryColor),
                    contentColor = Color.White
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }

    /**
     * Handles the camera screen's result and chooses one of three upload paths: a private-location
     * item, a batch, or a single item.
     */
    override fun activityResult(requestCode: Int, data: Intent?, resultCode: Int) {
        super.activityResult(requestCode, data, resultCode)
        val context: Context = this
        if (CameraActivity.shouldHandleRequest(requestCode, data)) {
            // Clears any earlier batch, so a new result never continues the previous sequence.
            multipleUpload = false
            uploadedImage.clear()
            selectedImage.clear()
            val galleryItem = CameraActivity.getFirstGalleryItemOrNull(data)
            // For a Private item, only the first item is used. Its contentUrl path is compressed
            // directly, without going through loadImageCache.
            if (galleryItem?.locationType == LocationType.Private) {
                val image = galleryItem.contentUrl
                reportViewModel.compressImages(
                    context,
                    image.path,
                    "periodic-images",
                    deleteOriginalFile = false,
                    onError = {
                        Util.showMessage(this, getString(R.string.compress_image_error))
                    },
                    onCompressCompleted = {
                        handleCompressedImage(it, galleryItem.category)
                    })
            } else {
                val images = CameraActivity.getImages(data)
                // With two or more images, the batch is started here, and later steps are driven
                // by upload successes.
                if (images.size > 1) {
                    multipleUpload = true
                    selectedImage.addAll(images)
                    handleSequenceUpload()
                } else {
                    // Also runs when the result holds no images. In that case galleryItem may be
                    // null, and loadImageCache receives a null url.
                    loadGalleryItem(galleryItem)
                }
            }
        }
    }

    /**
     * Advances a batch by index. For example, with 3 selected, sizes 0, 1 and 2 load items 0, 1
     * and 2; at size 3 the flags are cleared.
     */
    private fun handleSequenceUpload() {
        if (uploadedImage.size < selectedImage.size)
            loadGalleryItem(selectedImage[uploadedImage.size])
        else {
            isUploading = false
            multipleUpload = false
        }
    }

    /**
     * Caches the item's image, then compresses the cached file and uploads it with the item's
     * category.
     */
    private fun loadGalleryItem(galleryItem: GalleryItem?) {
        val context: Context = this
        // A null frame returns without recording or uploading anything, so a batch does not
        // advance past that item.
        reportViewModel.loadImageCache(context, galleryItem?.contentUrl) { frame ->
            if (frame == null) return@loadImageCache
            // Marks the item as taken before compression starts. This is why uploadedImage.size
            // already points at the next item when the upload success calls handleSequenceUpload.
            if (multipleUpload && galleryItem != null) {
                uploadedImage.add(galleryItem)
            }
            reportViewModel.compressImages(
                context = context,
                imagePath = frame.absolutePath,
                localUUID = "periodic-images",
                deleteOriginalFile = false,
                onError = {
                    Util.showMessage(this, getString(R.string.compress_image_error))
                },
                onCompressCompleted = {
                    handleCompressedImage(it, galleryItem?.category)
                })
        }
    }

    /**
     * Entry point for a compressed file path. It uploads the file straight away with the given
     * category.
     */
    internal fun handleCompressedImage(path: String, category: String?) {
        uploadImage(path, category)
    }

    /**
     * Sends the file as the multipart field photo, with its file name and an image/jpeg media
     * type. The record id, category and stored coordinates go alongside it.
     */
    private fun uploadImage(path: String, category: String?) {
        val file = File(path)
        val requestFile: RequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("photo", file.name, requestFile)
        viewModel.uploadPeriodicImage(
            param = UploadPeriodicPhotoUseCase.UploadPeriodicPhotoParam(
                part = body,
                photoBody = UploadPeriodicPhotoBody(
                    periodicId = periodicId,
                    category = category,
                    latitude = latitude,
                    longitude = longitude
                )
            )
        )
    }

    /**
     * A denial and a not-granted result both open settings with the same camera-permission
     * message.
     */
    override fun onAnyDeny() {
        openSetting(getString(R.string.permission_needed_camera))
    }

    override fun onAnyNotGranted() {
        openSetting(getString(R.string.permission_needed_camera))
    }

    /**
     * Opens the camera screen with gallery access and no practical limit on how many images can be
     * selected. The result returns through activityResult.
     */
    override fun onAllGranted() {
        launcher?.launch(
            intentFactory.createIntentCameraActivity(
                this, CameraOptions(
                    maxSelection = Int.MAX_VALUE,
                    hasGallery = true,
                )
            )
        )
    }

    /**
     * Shows the tips bottom sheet with the before, current and after counts, tagged tips-fragment
     * in the fragment manager.
     */
    internal fun showTips(beforeEventCount: Int, currentEventCount: Int, afterEventCount: Int) {
        PeriodicPhotoTipsBottomSheet.newInstance(
            beforeEventCount,
            currentEventCount,
            afterEventCount
        ).show(supportFragmentManager, "tips-fragment")
    }
}
