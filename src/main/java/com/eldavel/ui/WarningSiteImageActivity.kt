/*
 * Shows the photos attached as a response to one report, and lets the user add photos from the
 * camera or gallery and delete existing ones. setupData reads the ids from the intent and the
 * photo limit from the stored app config, then getResponseImage fills
 * imageViewModel.listPhotoState and the Compose state fields that WarningSiteImageScreen reads.
 * Adding runs openCamera, the permission check, the camera page and then activityResult, where
 * picked images are compressed and uploaded. A multi-pick batch is uploaded one item at a time
 * through handleSequenceUpload, using selectedImage and uploadedImage. Every successful upload or
 * delete fetches the list again and posts an event on EventBus, and uploads also log an analytics
 * event when a report was passed in.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bus.ReportEvent
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.models.LocationType
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.UploadResponseImageUseCase
import com.eldavel.entity.AppConfig
import com.eldavel.entity.GalleryItem
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.RemoteReport
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.WarningSiteImageViewModel
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.compose.EmptyList
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Receives its own permission results, since permissionCallback returns this instance.
 */
class WarningSiteImageActivity : BaseComposeActivity(), PermissionManager.PermissionCallback {

  @Inject
  lateinit var preferenceProvider: PreferenceProvider
  @Inject
  lateinit var imageViewModel: WarningSiteImageViewModel

  /**
   * Count of photos already on the server, refreshed after every fetch; launchCameraPage subtracts
   * it from maxActionPhoto to cap how many more can be picked.
   */
  private var uploadedResponseImage = 0
  private var warningId = 0
  /**
   * Report type sent with every fetch, upload and delete; 110 is used when the intent has none,
   * and updateData picks the event class from it.
   */
  private var reportType = 110
  private val executor = Executors.newSingleThreadExecutor()
  private var isUploading = false
  private var multipleUpload = false
  /**
   * Items of the current batch already handled, whether uploaded or skipped; its size is the index
   * of the next item in selectedImage.
   */
  private var uploadedImage = mutableListOf<GalleryItem>()
  /**
   * All items picked for a multi-item batch, in the order they are uploaded.
   */
  private var selectedImage = mutableListOf<GalleryItem>()
  private var remoteReport: RemoteReport? = null
  private var appConfig: AppConfig? = null
  @Inject
  lateinit var reportViewModel: ReportViewModel
  /**
   * Upper limit of photos per response; setupData replaces it with the app config value when one
   * is stored.
   */
  private var maxActionPhoto = 10

  /**
   * Supplies this activity as the receiver of onAllGranted, onAnyDeny and onAnyNotGranted.
   */
  override fun permissionCallback(): PermissionManager.PermissionCallback {
    return this
  }

  /**
   * The permissions checked before opening the camera; openCamera tests the same list.
   */
  override fun permissionList(): Array<String> {
    return appCameraAndStoragePermission()
  }

  /**
   * Reads the ids before the first fetch. When a report is passed, its reportId overrides
   * EXTRA_WARNING_ID, so the fetch and every upload use the report's id: an extra id of 5 with a
   * report id of 42 gives 42.
   */
  override fun setupData() {
    warningId = intent.getIntExtra(EXTRA_WARNING_ID, 0)
    reportType = intent.getIntExtra(EXTRA_REPORT_TYPE, 110)
    // On API 33 and later the typed overload is used; below it the untyped result is cast with
    // as?, so an extra of another type gives a null report instead of a crash.
    remoteReport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra(
        EXTRA_WARNING_SITE_REPORT,
        RemoteReport::class.java,
      )
    } else {
      intent.getParcelableExtra<Parcelable>(
        EXTRA_WARNING_SITE_REPORT,
      ) as? RemoteReport
    }
    remoteReport?.run {
      warningId = this.reportId
    }
    appConfig = preferenceProvider.appConfig
    appConfig?.let {
      maxActionPhoto = it.maxActionPhoto
    }

    getResponseImage()
  }

  /**
   * Fetches the photo list and copies the server's answer into the screen state: the list into
   * listPhotoState, its size into uploadedResponseImage, and allowAdd and allowDelete into the
   * flags behind the Add button and the delete buttons. loading is true only while the request is
   * in LOADING state, which shows the top-bar spinner and disables Add.
   */
  private fun getResponseImage() {
    imageViewModel.fetchResponseImage(reportType, warningId).observe(this) {
      loading = it.status == ResourceState.LOADING
      if (it.status == ResourceState.SUCCESS) {
        it.data?.run {
          imageViewModel.bindPhotoList(this.data)
          uploadedResponseImage = imageViewModel.listPhotoState.size
          showAddButton = this.allowAdd
          this@WarningSiteImageActivity.allowDelete = this.allowDelete
        }
      }
      if (it.status == ResourceState.ERROR) {
        it.errorMessage?.show(this)
      }
    }
  }

  /**
   * Records the count and shows Add only below the limit: with maxActionPhoto 10, nine photos keep
   * it shown and ten hide it.
   */
  private fun manageViewVisibility(photoList: List<RemotePhoto>) {
    uploadedResponseImage = photoList.size
    showAddButton = photoList.size < maxActionPhoto
  }

  /**
   * Deletes one photo on the server; on success the list is fetched again and an event is posted
   * so its subscribers can react.
   */
  private fun onDeleteImageClicked(photo: RemotePhoto) {
    imageViewModel.deleteResponseImage(reportType, photo.photoId)
      .observe(this) {
        loading = it.status == ResourceState.LOADING
        if (it.status == ResourceState.SUCCESS) {
          getResponseImage()
          updateData()
        }
        if (it.status == ResourceState.ERROR) {
          it.errorMessage?.show(this)
        }
      }
  }

  /**
   * Report types 110 and 120 post a ReportEvent carrying the type; every other type posts
   * DetailInspectionActivity.InspectionReportEvent. Both go to the default EventBus, so only
   * subscribers registered there receive them.
   */
  private fun updateData() {
    val event = when (reportType) {
      110, 120 -> {
        ReportEvent(true, reportType)
      }
      else -> {
        DetailInspectionActivity.InspectionReportEvent(true)
      }
    }
    EventBus.getDefault().post(event)
  }

  /**
   * Sends one compressed file as a multipart part named "photo", with its file name and the
   * image/jpeg type, together with warningId and reportType. submitImage follows the request's
   * LOADING state, which disables Add and shows the pulsing dots inside it.
   */
  private fun uploadImage(photoPath: String) {
    val file = File(photoPath)
    val fileType = "image/jpeg".toMediaTypeOrNull()
    val reqFile: RequestBody = file.asRequestBody(fileType)
    val body = MultipartBody.Part.createFormData("photo", file.name, reqFile)
    val param = UploadResponseImageUseCase.ResponseImageParam(body, warningId, reportType)
    imageViewModel.uploadResponseImage(param)
      .observe(this) {
        submitImage = it.status == ResourceState.LOADING
        // The next batch item is started only after this upload has succeeded, so uploads in a
        // batch never overlap.
        if (it.status == ResourceState.SUCCESS) {
          sendEvent()
          getResponseImage()
          updateData()
          if (multipleUpload) {
            handleSequenceUpload()
          }
        }
        if (it.status == ResourceState.ERROR) {
          it.errorMessage?.show(this)
          // The batch ends here, so a later upload does not carry on with the images left from it.
          isUploading = false
          multipleUpload = false
          selectedImage.clear()
          uploadedImage.clear()
        }
      }
  }

  /**
   * Logs the "site_response" analytics event with the report's company, category and location;
   * nothing is logged when the screen was opened without a report.
   */
  private fun sendEvent() {
    val report = remoteReport ?: return
    val params = Bundle().apply {
      putString("company_name", report.company)
      putString("scope_of_work", report.categoryName)
      putString("state_name", report.location)
    }
    FirebaseAnalytics.getInstance(this).logEvent("site_response", params)
  }

  /**
   * Picks the next item by using the count of handled items as an index. Example: three items
   * picked; after the first is handled uploadedImage has size 1, so selectedImage[1] goes next;
   * once the size reaches 3 the batch flags are reset.
   */
  private fun handleSequenceUpload() {
    if (uploadedImage.size < selectedImage.size) {
      val galleryItem = selectedImage[uploadedImage.size]
      loadGalleryItem(galleryItem)
    } else {
      isUploading = false
      multipleUpload = false
    }
  }

  /**
   * Copies the picked item into a cache file, compresses that copy into "warning-images" and hands
   * the result to handleCompressedImage for upload.
   */
  private fun loadGalleryItem(galleryItem: GalleryItem?) {
    reportViewModel.loadImageCache(
      this,
      galleryItem?.contentUrl,
    ) {
      // If the cache copy could not be made, nothing is compressed or uploaded for this item. In a
      // batch the item still counts, so the sequence moves on to the next one.
      if (it == null) {
        if (multipleUpload && galleryItem != null) {
          uploadedImage.add(galleryItem)
          handleSequenceUpload()
        }
        return@loadImageCache
      }
      // The item is counted before compression starts, so a compression failure below can continue
      // with handleSequenceUpload without trying the same item again.
      if (multipleUpload && galleryItem != null) {
        uploadedImage.add(galleryItem)
      }
      // loading stays true through compression; handleCompressedImage clears it once the upload
      // has started, after which submitImage tracks the upload.
      loading = true
      reportViewModel.compressImages(
        this,
        it.absolutePath,
        "warning-images",
        false,
        {
          Util.showMessage(this, getString(R.string.failed_images_compress))
          loading = false
          if (multipleUpload) {
            handleSequenceUpload()
          }
        },
        {
          with(it) {
            handleCompressedImage(this)
          }
        },
      )
    }
  }

  /**
   * Starts the upload and clears the compression spinner; the upload's own progress is shown
   * through submitImage.
   */
  private fun handleCompressedImage(photoPath: String) {
    uploadImage(photoPath)
    loading = false
  }

  /**
   * Opens the camera page with gallery access, allowing only as many picks as are left under the
   * limit: with maxActionPhoto 10 and seven photos uploaded, at most three.
   */
  private fun launchCameraPage() {
    launcher?.launch(
      intentFactory.createIntentCameraActivity(
        this,
        CameraOptions(
          hasGallery = true,
          maxSelection = maxActionPhoto - uploadedResponseImage,
        ),
      ),
    )
  }

  /**
   * Launches directly when every permission in permissionList is granted; otherwise it requests
   * them, and onAllGranted launches the page afterwards.
   */
  private fun openCamera() {
    if (PermissionManager.areAllGranted(this, permissionList())) {
      launchCameraPage()
    } else {
      permissionManager.request()
    }
  }

  /**
   * Handles only results CameraActivity accepts. An item with a Private location type is
   * compressed straight from its content path, without the cache copy and outside any batch;
   * otherwise several picks start a batch and a single pick goes through loadGalleryItem.
   */
  override fun activityResult(requestCode: Int, intent: Intent?, resultCode: Int) {
    if (CameraActivity.shouldHandleRequest(requestCode, intent)) {
      val galleryItem = CameraActivity.getFirstGalleryItemOrNull(intent)

      if (galleryItem?.locationType == LocationType.Private) {
        reportViewModel.compressImages(
          this,
          galleryItem.contentUrl.path,
          "warning-images",
          false,
          { Util.showMessage(this, getString(R.string.failed_images_compress)) },
          {
            with(it) {
              handleCompressedImage(this)
            }
          },
        )
      } else {
        val selectedGalleryItem = CameraActivity.getImages(intent)

        if (selectedGalleryItem.size > 1) {
          multipleUpload = true
          // New picks are appended to selectedImage, and handleSequenceUpload continues from index
          // uploadedImage.size.
          selectedImage.addAll(selectedGalleryItem)
          handleSequenceUpload()
        } else {
          loadGalleryItem(galleryItem)
        }
      }
    }
  }

  /**
   * A denial and a permission left not granted both send the user to the app settings with the
   * same message.
   */
  override fun onAnyDeny() {
    openSetting(getString(R.string.permission_not_granted))
  }

  override fun onAnyNotGranted() {
    openSetting(getString(R.string.permission_not_granted))
  }

  override fun onAllGranted() {
    launchCameraPage()
  }

  /**
   * These are Compose state, so the screen recomposes when the observers above change them.
   */
  private var loading by mutableStateOf(false)
  private var showAddButton by mutableStateOf(false)
  private var submitImage by mutableStateOf(false)
  private var allowDelete by mutableStateOf(false)

  /**
   * The screen is drawn entirely in Compose; its Add button calls openCamera.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      WarningSiteImageScreen(
        modifier = Modifier.fillMaxSize(),
        onAdd = {
          openCamera()
        },
      )
    }
  }

  /**
   * Builds the screen: a top bar with a back button and a spinner while loading, a bottom bar with
   * Back text and the Add button, and a scrolling column of photos read from listPhotoState. When
   * the list is empty, EmptyList is drawn over the scaffold inside the same Box.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun WarningSiteImageScreen(modifier: Modifier = Modifier, onAdd: () -> Unit) {
    var showDeleteConfirmation by remember { mutableStateOf(false) }
    // The tapped photo is kept so the dialog's confirm deletes that photo, even if the list is
    // fetched again while the dialog is open.
    var selectedPhoto by remember { mutableStateOf<RemotePhoto?>(null) }
    val scrollState = rememberScrollState()

    Box(modifier) {
      Scaffold(
        modifier = Modifier.matchParentSize(),
        topBar = {
          TopAppBar(
            title = {
              Text(text = stringResource(R.string.title_photo_response))
            },
            navigationIcon = {
              FloatingActionButton(
                onClick = {
                  finish()
                },
                Modifier
                  .padding(start = 18.dp)
                  .size(46.dp),
                shape = CircleShape,
                containerColor = Color.White,
                contentColor = Color.Black,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
              ) {
                Icon(
                  painter = painterResource(id = R.drawable.ic_arrow_left),
                  contentDescription = null,
                )
              }
            },
            actions = {
              if (loading) {
                CircularProgressIndicator(
                  modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                  color = Color.Black,
                )
              }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
          )
        },
        bottomBar = {
          BottomAppBar(
            modifier = Modifier
              .fillMaxWidth()
              .shadow(5.dp),
            containerColor = Color.White,
          ) {
            Text(
              text = stringResource(id = R.string.title_back),
              color = Color.Black,
              fontSize = 14.sp,
              fontWeight = FontWeight.Bold,
              textDecoration = TextDecoration.Underline,
              modifier = Modifier
                .clickable {
                  finish()
                }
                .padding(start = 20.dp),
            )
            Spacer(modifier = Modifier
              .fillMaxWidth()
              .weight(1f))
            // Add is enabled only when nothing is loading, no upload is in progress and the server
            // allowed adding.
            Button(
              onClick = onAdd,
              Modifier
                .padding(end = 20.dp)
                .height(40.dp),
              enabled = !loading && !submitImage && showAddButton,
              shape = RoundedCornerShape(30.dp),
              colors = ButtonDefaults.buttonColors(
                containerColor = Color.Black,
                contentColor = Color.White,
                disabledContainerColor = colorResource(id = R.color.button_disabled),
              ),
            ) {
              if (submitImage) {
                DotsPulsing()
              } else {
                Text(
                  text = stringResource(id = R.string.title_add),
                  color = Color.White,
                  fontWeight = FontWeight.Bold,
                  fontSize = 14.sp,
                  letterSpacing = 1.sp,
                )
              }
            }
          }
        },
      ) { padding ->
        Column(
          Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(scrollState)
            .background(Color.White),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          if (imageViewModel.listPhotoState.isNotEmpty()) {
            Text(
              text = stringResource(
                id = R.string.items_photo_response,
                imageViewModel.listPhotoState.size,
              ),
              Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp),
              textDecoration = TextDecoration.Underline,
            )
          }
          // Only the first item gets top padding, so the gap under the count header is 15dp and
          // items are separated by their 20dp bottom padding.
          imageViewModel.listPhotoState.forEachIndexed { index, photoResponse ->
            PhotoItemView(
              modifier = Modifier
                .fillMaxWidth()
                .padding(
                  start = 20.dp,
                  top = if (index == 0) 15.dp else 0.dp,
                  end = 20.dp,
                  bottom = 20.dp,
                ),
              allowDelete = allowDelete,
              photo = photoResponse,
            ){
              selectedPhoto = photoResponse
              showDeleteConfirmation = true
            }
          }
        }
      }
      if (imageViewModel.listPhotoState.isEmpty()) {
        EmptyList(
          modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = 200.dp),
          iconIdRes = R.drawable.img_browse,
          message = stringResource(id = R.string.title_empty_photo_title),
          subtitle = stringResource(
            id = R.string.title_empty_photo_maintenance,
          ),
        )
      }
    }
    // The dialog is drawn outside the Box; confirming closes it and deletes selectedPhoto, while
    // dismissing only closes it.
    if (showDeleteConfirmation) {
      DeleteConfirmation(
        title = stringResource(id = R.string.delete_note_title),
        message = stringResource(id = R.string.delete_photo_description),
        onDismiss = {
          showDeleteConfirmation = false
        },
        onOkay = {
          showDeleteConfirmation = false
          selectedPhoto?.let { onDeleteImageClicked(it) }
        },
      )
    }
  }

  /**
   * Draws one photo loaded from its URL with Coil, cropped to a 1.77 aspect ratio with rounded
   * corners and a spinner while it loads; the delete button in its top-right corner appears only
   * when allowDelete is true.
   */
  @Composable
  fun PhotoItemView(
    modifier: Modifier = Modifier,
    allowDelete: Boolean,
    photo: RemotePhoto,
    onDelete: () -> Unit,
  ) {
    Box(
      modifier = modifier,
    ) {
      SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
          .data(photo.url)
          .crossfade(true)
          .build(),
        contentDescription = "photo",
        modifier = Modifier
          .aspectRatio(1.77f)
          .fillMaxSize()
          .clip(RoundedCornerShape(10.dp)),
        loading = {
          CircularProgressIndicator()
        },
        contentScale = ContentScale.Crop,
      )
      if (allowDelete) {
        FloatingActionButton(
          onClick = onDelete,
          modifier = Modifier
            .padding(top = 10.dp, end = 15.dp)
            .align(Alignment.TopEnd)
            .size(40.dp),
          shape = CircleShape,
          containerColor = colorResource(id = R.color.photo_delete_background),
          contentColor = Color.White,
          elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
        ) {
          Icon(
            painter = painterResource(id = R.drawable.ic_photo_delete),
            contentDescription = null,
          )
        }
      }
    }
  }

  /**
   * Shuts down the single-thread executor unless it is already shut down, before the base class
   * tears down.
   */
  override fun onDestroy() {
    if (!executor.isShutdown) {
      executor.shutdownNow()
    }
    super.onDestroy()
  }

  /**
   * The first three constants are the intent extra keys read by setupData; callers must use them
   * for the screen to find its ids and report.
   */
  companion object {
    const val EXTRA_WARNING_ID = "extra-warning-id"
    const val EXTRA_REPORT_TYPE = "extra-report-type"
    const val EXTRA_WARNING_SITE_REPORT = "extra-warning-site-report"
    const val IMAGE_TYPE_BEFORE = "sebelum"
  }
}
