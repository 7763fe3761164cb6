/*
 * Lets the user add photos to a disaster by taking them with the camera screen or picking them
 * from the gallery. Each photo is compressed. For a new disaster it is kept in a local list; for
 * an existing disaster it is uploaded straight away. initData reads the disaster id and gallery
 * flag from the intent, registers the camera result launcher and, in edit mode, fetches the stored
 * photos. A camera result passes through activityResult, may be copied into a file by
 * extractImageUri, and then goes to compressImage, which calls handleCompressedImage or
 * submitPhoto depending on editMode. FormContent watches the view model's image list, fetch state
 * and edit state, and shows each photo as a card with a delete confirmation.
 */
package com.eldavel.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.models.LocationType
import com.eldavel.entity.BasePhoto
import com.eldavel.entity.DisasterPhoto
import com.eldavel.entity.RemotePhoto
import com.eldavel.presentation.DisasterViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.DisasterPhotoBody
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class DisasterPhotoActivity : BaseCommonFormActivity(), PermissionManager.PermissionCallback {

    @Inject
    lateinit var disasterViewModel: DisasterViewModel
    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Stays 0 when the intent carries no id. editMode is true only when this is non-zero.
     */
    private var disasterId = 0
    private var editMode = false
    /**
     * Decides whether the camera screen offers the gallery, and how many images may be selected.
     */
    private var allowGallery = false
    /**
     * Stays null until initData registers it. openCamera uses a safe call, so a launch attempted
     * before then does nothing.
     */
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The location type of the first image decides how the whole batch is handled. For non-private
     * images, each content URI is first copied into a file in the public output directory and then
     * compressed, so three gallery picks give three copies and three compressions. For private
     * images, only the first entry is compressed, using its path directly.
     */
    private fun activityResult(resultCode: Int, intent: Intent?) {
        if (!CameraActivity.shouldHandleRequest(resultCode, intent)) return
        val options = CameraActivity.getImages(intent)
        if (options.isNotEmpty()) {
            if (options[0].locationType != LocationType.Private) {
                options.forEach {
                    extractImageUri(it.contentUrl) { uri -> compressImage(uri) }
                }
            } else {
                compressImage(options[0].contentUrl.path)
            }
        }
    }

    /**
     * On success, edit mode uploads the compressed file at once, and add mode only appends it to
     * the local list. On failure, a message is shown and no photo is added.
     */
    private fun compressImage(path: String) {
        reportViewModel.compressImages(
            this@DisasterPhotoActivity,
            path,
            "disaster",
            onError = {
                Util.showMessage(
                    this@DisasterPhotoActivity,
                    getString(R.string.compress_failed)
                )
            },
            onCompressCompleted = {
                if (editMode) submitPhoto(it) else handleCompressedImage(it)
            })
    }

    /**
     * A null uri returns without calling onResult. Otherwise the stream is copied into a new file
     * in the public output directory, and `use` closes the stream afterwards. onResult still
     * receives the file path when openInputStream returned null and nothing was copied.
     */
    private fun extractImageUri(uri: Uri?, onResult: (String) -> Unit) {
        uri?.let { image ->
            contentResolver.openInputStream(image)
                .use { inputStream ->
                    val file = CameraActivity.createFile(
                        CameraActivity.getOutputDirectory(
                            this@DisasterPhotoActivity,
                            LocationType.Public,
                        )
                    )
                    inputStream?.let { stream ->
                        Util.toFile(stream, file.path)
                    }
                    onResult(file.path)

                }
        }
    }

    /**
     * The result does not come back here. It arrives through photoApiState, which the effect in
     * FormContent handles.
     */
    private fun getDisasterPhoto() {
        disasterViewModel.fetchPhotoDisaster(disasterId)
    }

    /**
     * editMode must be derived before the fetch below, because the fetch runs only when the intent
     * supplied a disaster id.
     */
    override fun initData() {
        disasterId = intent.getIntExtra("extra-disaster-id", 0)
        allowGallery = intent.getBooleanExtra(EXTRA_ALLOWED_GALLERY, false)
        editMode = disasterId != 0

        cameraLauncher =
            intentFactory.createActivityResultLauncher(this) { result: ActivityResult ->
                activityResult(result.resultCode, result.data)
            }

        if (editMode) getDisasterPhoto()
    }

    override fun formTitle(): String {
        return getString(R.string.title_add_photo)
    }

    override fun formSubtitle(): String {
        return getString(R.string.subtitle_add_photo)
    }

    override fun textButton(): String {
        return getString(R.string.next)
    }

    @Composable
    override fun FormContent() {
        // This is null until the LiveData emits, which is why the add-mode branch uses a null-safe
        // loop.
        val images = disasterViewModel.images.observeAsState().value

        val apiState by disasterViewModel.photoApiState.collectAsState()
        val editState by disasterViewModel.editState.collectAsState()
        // Shows the spinner while either the photo fetch or the upload is in LOADING.
        val (isLoading, setIsLoading) = remember {
            mutableStateOf(false)
        }
        var showDeleteDialog by remember {
            mutableStateOf(false)
        }
        var photoToDelete by remember {
            mutableStateOf<BasePhoto?>(null)
        }

        // The effect reruns only when one of the two state enums changes. Each SUCCESS or ERROR
        // branch resets its state, so the next outcome of the same kind triggers the effect again.
        // For example, after an upload succeeds, the photos are fetched again; that fetch then
        // moves through LOADING to SUCCESS and ends in bindPhoto.
        LaunchedEffect(key1 = apiState.state, key2 = editState.state) {
            setIsLoading(apiState.state == ResourceState.LOADING || editState.state == ResourceState.LOADING)
            if (apiState.state == ResourceState.SUCCESS) {
                // The fetch state is reset only when a response is present. A SUCCESS with no data
                // stays as it is.
                apiState.dataResponse?.let {
                    disasterViewModel.bindPhoto(it.data)
                    disasterViewModel.resetPhotoApiState()
                }
            }
            if (editState.state == ResourceState.SUCCESS) {
                getDisasterPhoto()
                disasterViewModel.resetEditApiState()
                // These events tell other screens that the disaster's photos changed.
                EventBus.getDefault().post(DisasterActivity.DisasterEvent(true))
                EventBus.getDefault().post(DetailDisasterActivity.DetailDisasterEvent(true))
            }
            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@DisasterPhotoActivity)
                disasterViewModel.resetPhotoApiState()
            }
            if (editState.state == ResourceState.ERROR) {
                editState.errorMessage?.show(this@DisasterPhotoActivity)
                disasterViewModel.resetEditApiState()
            }
        }

        // Edit mode lists the view model's stored photos by URL. Add mode lists the locally
        // compressed files by path.
        if (editMode) {
            disasterViewModel.listPhoto.forEach {
                DisasterImageView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp), it.url
                ) {
                    // Remembers which photo the dialog refers to, so onOkay can act on it after
                    // the confirmation.
                    photoToDelete = it
                    showDeleteDialog = true
                }
            }
            if (disasterViewModel.listPhoto.isEmpty()) EmptyView()
        } else {
            images?.forEach {
                DisasterImageView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp), it.path
                ) {
                    photoToDelete = it
                    showDeleteDialog = true
                }
            }
            if (images.isNullOrEmpty()) EmptyView()
        }

        // Drawn below the photo list rather than over it.
        if (isLoading) Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 30.dp)
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black
            )
        }
        if (showDeleteDialog)
            DeleteConfirmation(
                title = stringResource(R.string.delete_photo_question),
                message = stringResource(R.string.action_message),
                onDismiss = { showDeleteDialog = false },
                onOkay = {
                    showDeleteDialog = false
                    photoToDelete?.let {
                        // A local DisasterPhoto is removed through the view model, and a
                        // RemotePhoto is removed by its photoId. Any other BasePhoto subtype is
                        // ignored.
                        if (it is DisasterPhoto) disasterViewModel.deletePhoto(it)
                        if (it is RemotePhoto) disasterViewModel.removeDisasterPhoto(it.photoId)
                    }
                },
            )
    }


    @Composable
    override fun BottomActionContent() {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // When any permission is missing, the request is made and the camera opens later
            // through onAllGranted. A denial leads to the settings prompt instead.
            FloatingActionButton(
                onClick = {
                    if (PermissionManager.areAllGranted(this@DisasterPhotoActivity, permissionList())) {
                        openCamera()
                    } else {
                        permissionManager.request()
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 25.dp, bottom = 35.dp),
                shape = CircleShape,
                backgroundColor = colorResource(id = R.color.red),
                contentColor = colorResource(id = R.color.white),
            ) { Icon(painterResource(id = R.drawable.ic_camera), "") }
        }
    }

    /**
     * Coil loads either a URL or a local path into a 2:1 cropped frame and shows the no-photo
     * drawable if loading fails. The delete icon sits on top at the top-right corner.
     */
    @Composable
    fun DisasterImageView(
        modifier: Modifier = Modifier,
        photoPath: String,
        onDeleteClicked: () -> Unit,
    ) {
        Card(modifier = modifier) {
            Box {
                AsyncImage(
                    model = photoPath,
                    contentDescription = "",
                    modifier = Modifier
                        .aspectRatio(2f)
                        .fillMaxSize(),
                    error = painterResource(id = R.drawable.ic_no_photo),
                    contentScale = ContentScale.Crop
                )
                IconButton(
                    onClick = onDeleteClicked,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 5.dp, end = 5.dp)
                        .drawBehind {
                            // The white disc has a radius of 40% of the button's smaller side, so
                            // it fills 80% of its width behind the icon.
                            drawCircle(
                                color = Color.White,
                                radius = size.minDimension * 0.4f
                            )
                        },
                ) {
                    Icon(
                        painterResource(id = R.drawable.ic_delete_circle),
                        "remove image",
                    )
                }
            }
        }
    }

    @Composable
    fun EmptyView() {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 30.dp)
        ) {
            Image(
                modifier = Modifier.align(Alignment.Center),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_empty_photo),
                contentDescription = "empty photo"
            )
        }
    }

    override fun onSaveClicked() {
    }

    /**
     * The random UUID keeps each entry distinct, even when two compressions return the same path.
     */
    private fun handleCompressedImage(it: String) {
        val id = UUID.randomUUID().toString()
        val photo = DisasterPhoto(0, it, id)
        disasterViewModel.addPhoto(photo)
    }

    override fun permissionList(): Array<String> {
        // Fine location comes first, followed by the camera and storage permissions supplied by
        // the base class.
        val permissions = mutableListOf(fineLocationPermission)
        permissions.addAll(appCameraAndStoragePermission())
        return permissions.toTypedArray()
    }

    override fun permissionCallback(): PermissionManager.PermissionCallback {
        return this
    }

    override fun onAllGranted() {
        openCamera()
    }

    /**
     * Both denial callbacks send the user to settings with the same message.
     */
    override fun onAnyDeny() {
        openSetting(getString(R.string.alert_message_need_permissions))
    }

    override fun onAnyNotGranted() {
        openSetting(getString(R.string.alert_message_need_permissions))
    }

    private fun openCamera() {
        cameraLauncher?.launch(
            intentFactory.createIntentCameraActivity(
                this@DisasterPhotoActivity,
                CameraOptions(hasGallery = allowGallery, maxSelection = if (allowGallery) 5 else 1)
            )
        )
    }
 

    /**
     * Sends the compressed file as the multipart field "photo" with a JPEG media type and the
     * current epoch milliseconds as createdAt. The upload outcome is observed through editState.
     */
    private fun submitPhoto(path: String) {
        val file = File(path)
        val photo = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("photo", file.name, photo)
        val body = DisasterPhotoBody(
            photo = part,
            disasterId = disasterId,
            createdAt = System.currentTimeMillis()
        )
        disasterViewModel.submitDisasterPhoto(body)
    }

    override fun showButton(): Boolean {
        return false
    }

    override fun hasBottomAction(): Boolean {
        return true
    }

    companion object {
        /**
         * Read in initData. It defaults to false when the caller does not set it.
         */
        const val EXTRA_ALLOWED_GALLERY = "extra-allowed-gallery"
    }
}
