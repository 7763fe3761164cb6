/*
 * Lets a user attach photos of one mode to a report passed in the intent, list them and save each
 * addition or deletion through the view model that matches the report type. onCreate reads the
 * report and mode and observes the stored report, so dataConsumer refreshes the list and the add
 * button. It also routes the add button through GPS, automatic-time and permission checks to the
 * camera screen. Camera results go through activityResult to one of three paths: a direct compress
 * for private-location images, a single cache load, or a sequential upload driven by
 * handleSequenceUpload, loadGalleryItem and handleCompressedImage. Observed locations supply the
 * coordinates stamped on each new photo.
 */
package com.eldavel.ui

import com.jakewharton.rxbinding3.view.clicks
import timber.log.Timber
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.disposables.CompositeDisposable
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.models.LocationType
import com.eldavel.databinding.ActivityInstructionImageBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.AppConfig
import com.eldavel.entity.BaseReport
import com.eldavel.entity.GalleryItem
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.Photo
import com.eldavel.entity.Report
import com.eldavel.epoxy.controller.ImageGroupController
import com.eldavel.epoxy.listener.ImageListener
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.util.DialogUtil
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Implements ImageListener so the list's delete and click events land here, and PermissionCallback
 * so the permission manager reports its outcome back to this activity.
 */
class InstructionImageActivity :
    BaseLocationActivity<ActivityInstructionImageBinding>(),
    ImageListener,
    PermissionManager.PermissionCallback {

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var inspectionReportViewModel: InspectionReportViewModel

    private lateinit var baseReport: BaseReport

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    private val executor = Executors.newSingleThreadExecutor()
    private var isGpsOn = false
    /**
     * Holds the items from one multi-selection that have finished their cache load, so its size is
     * the index of the next item in selectedImage to process.
     */
    private var addedImage: MutableList<GalleryItem> = mutableListOf()
    private var selectedImage: MutableList<GalleryItem> = mutableListOf()
    /**
     * True only while a multi-image sequence is running. handleSequenceUpload clears it once every
     * selected item has been processed.
     */
    private var multipleUpload = false
    private val compositeDisposable = CompositeDisposable()
    private val imageGroupController = ImageGroupController(this, 3, this)
    private var appConfig: AppConfig? = null
    /**
     * The default is overwritten in onCreate by the required EXTRA_IMAGE_MODE extra.
     */
    private var imageMode = IMAGE_TYPE_BEFORE
    /**
     * Cap for modes other than IMAGE_TYPE_OTHER. onCreate replaces it with the value from the app
     * config when one exists.
     */
    private var maxActionPhoto = 10
    /**
     * Both coordinates stay 0.0 until the first non-null location arrives, and new photos get
     * whatever values are current.
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    /**
     * Set by manageViewVisibility and subtracted from the mode's cap in launchCameraPage, so the
     * camera never offers more than the remaining slots.
     */
    private var numberAddedReportImage: Int = 0

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private var cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityResult(result.resultCode, result.data)
    }

    override fun permissionCallback(): PermissionManager.PermissionCallback = this

    override fun showErrorSnackBar() = false

    override fun onlyOneTime() = true

    private fun activityResult(resultCode: Int, data: Intent?) {
        // Only results that CameraActivity accepts are processed. If device time is not automatic,
        // the result is dropped and the time-setting dialog is shown instead.
        if (CameraActivity.shouldHandleRequest(resultCode, data)) {
            if (Util.isTimeAutomatic(this)) {
                val galleryItem = CameraActivity.getFirstGalleryItemOrNull(data)

                // A private-location item is compressed straight from its path without a cache
                // load. The button stays hidden until handleCompressedImage or onError shows it
                // again.
                if (galleryItem?.locationType == LocationType.Private) {
                    binding.addImage.hide()
                    val imagePath = galleryItem.contentUrl.path

                    reportViewModel.compressImages(
                        this,
                        imagePath,
                        baseReport.reportUniqueId,
                        deleteOriginalFile = false,
                        onError = {
                            Util.showMessage(this, getString(R.string.error_image_must_not_blank))
                            binding.addImage.show()
                        },
                        onCompressCompleted = { compressedImage ->
                            handleCompressedImage(compressedImage)
                        },
                    )
                } else {
                    val images = CameraActivity.getImages(data)
                    // When more than one image comes back, the images are appended to
                    // selectedImage and the sequence starts at index addedImage.size. One image,
                    // or none, takes the single-item path.
                    if (images.count() > 1) {
                        multipleUpload = true
                        selectedImage.addAll(images)
                        handleSequenceUpload()
                    } else {
                        loadGalleryItem(galleryItem)
                    }
                }
            } else {
                DialogUtil.showTimeSettingDialog(this)
            }
        }
    }

    /**
     * A null report is ignored. Otherwise the stored copy replaces baseReport, so later adds and
     * deletes edit the latest photo list.
     */
    private fun dataConsumer(data: BaseReport?) {
        data?.let {
            baseReport = it

            // Type 6 is an inspection report
            val photos = if (it.type == 6) {
                (it as InspectionReport).photos
            } else {
                (it as Report).photos
            }

            Timber.d("image size : ${photos.size}")

            imageGroupController.setData(photos, imageMode)
            manageViewVisibility(photos)
        }
    }

    internal fun handleCompressedImage(compressedImage: String) {
        // Each new photo gets id 0, the current mode, the last known coordinates and a fresh
        // random UUID.
        val photo = Photo(
            id = 0,
            type = imageMode,
            latitude = latitude,
            longitude = longitude,
            path = compressedImage,
            uuid = UUID.randomUUID().toString(),
        )

        // The photo is appended to the in-memory list and the whole report is saved through the
        // view model that matches its type.
        if (baseReport.type == 6) {
            (baseReport as InspectionReport).photos.add(photo)
            inspectionReportViewModel.updateUserReport(baseReport as InspectionReport)
        } else {
            (baseReport as Report).photos.add(photo)
            reportViewModel.updateUserReport(baseReport as Report)
        }

        // In a sequence, each finished compress triggers the next item, so images are processed
        // one after another rather than in parallel.
        if (multipleUpload) {
            handleSequenceUpload()
        }

        binding.addImage.show()
    }

    private fun handleSequenceUpload() {
        // Example: with 3 selected and 1 added, selectedImage[1] is loaded next. With 3 added, the
        // counts match and the sequence ends.
        if (addedImage.size < selectedImage.size) {
            val galleryItem = selectedImage[addedImage.size]
            loadGalleryItem(galleryItem)
        } else {
            multipleUpload = false
        }
    }

    private fun launchCameraPage() {
        // Gallery is allowed for inspection (6) and warning site (5) reports when enabled in the config
        val enableGallery = if (appConfig != null) {
            (appConfig!!.inspectionEnableGallery && baseReport.type == 6) ||
                (appConfig!!.warningSiteEnableGallery && baseReport.type == 5)
        } else {
            false
        }

        val defaultLimitPhoto = if (imageMode == IMAGE_TYPE_OTHER) OTHER_MAX_PHOTO else maxActionPhoto
        // Example: a cap of 10 with 4 photos already added allows 6 more. In "others" mode the
        // base is OTHER_MAX_PHOTO, so 2 existing photos leave 4.
        val photoLimit = defaultLimitPhoto - numberAddedReportImage

        val cameraOptions = CameraOptions(
            hasGallery = enableGallery,
            maxSelection = photoLimit,
        )
        val intent = intentFactory.createIntentCameraActivity(this, cameraOptions)
        cameraLauncher.launch(intent)
    }

    private fun loadGalleryItem(galleryItem: GalleryItem?) {
        // A null galleryItem passes a null URL to loadImageCache.
        reportViewModel.loadImageCache(this, galleryItem?.contentUrl) { imagePath ->
            // An item counts as processed once its cache load returns, so handleSequenceUpload
            // moves to the next index even when no path came back.
            if (multipleUpload && galleryItem != null) {
                addedImage.add(galleryItem)
            }
            // Moves on to the next item when no path came back, so one unreadable item does not
            // stall the sequence.
            if (imagePath == null && multipleUpload) {
                handleSequenceUpload()
            }
            if (imagePath != null) {
                binding.addImage.hide()

                reportViewModel.compressImages(
                    this,
                    imagePath.absolutePath,
                    baseReport.reportUniqueId,
                    deleteOriginalFile = false,
                    onError = {
                        Util.showMessage(this, getString(R.string.error_image_must_not_blank))
                        if (multipleUpload) {
                            handleSequenceUpload()
                        }
                        binding.addImage.show()
                    },
                    onCompressCompleted = { compressedImage ->
                        handleCompressedImage(compressedImage)
                    },
                )
            }
        }
    }

    private fun manageViewVisibility(photos: List<Photo>) {
        // Counts the photos for the current mode to decide whether more can be added.
        val addedPhotos = Util.selectedLocalPhotoFilter(photos, imageMode, 0)

        val maxAllowedImage = if (imageMode == IMAGE_TYPE_OTHER) OTHER_MAX_PHOTO else maxActionPhoto

        numberAddedReportImage = addedPhotos.size

        // Example: with 6 "others" photos against OTHER_MAX_PHOTO of 6, the add button is hidden.
        if (addedPhotos.size < maxAllowedImage) {
            binding.addImage.show()
        } else {
            binding.addImage.hide()
        }
    }

    private fun openCamera() {
        val requestedPermission = permissionList()
        val allGranted = PermissionManager.areAllGranted(this, requestedPermission)

        // When a permission is missing, the request's outcome arrives later in onAllGranted,
        // onAnyNotGranted or onAnyDeny instead of opening the camera here.
        if (allGranted) {
            launchCameraPage()
        } else {
            permissionManager.request()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // From API 33 the typed getParcelableExtra is used. Older versions read an untyped
        // Parcelable and cast it safely, leaving null if it is not a BaseReport.
        val baseReport: BaseReport? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "extra-report",
                BaseReport::class.java,
            )
        } else {
            intent.getParcelableExtra<Parcelable>("extra-report") as? BaseReport
        }

        // The intent must carry a BaseReport: if it does not, the lateinit field stays unset and
        // the read at the type check below throws.
        baseReport?.let { this.baseReport = it }
        // EXTRA_IMAGE_MODE is required, because the !! throws when it is absent.
        imageMode = intent.getStringExtra(EXTRA_IMAGE_MODE)!!

        val title = if (imageMode == IMAGE_TYPE_OTHER) getString(R.string.title_others) else getString(R.string.label_image_instruction)
        supportActionBar?.title = title

        appConfig = preferenceProvider.appConfig
        appConfig?.let {
            maxActionPhoto = it.maxActionPhoto
        }

        binding.reportImageRecyclerView.also {
            it.setController(imageGroupController)
            it.layoutManager = LinearLayoutManager(this)
        }

        startLocationUpdate()

        // Reports of type 6 are observed through the inspection view model and all others through
        // the report view model, the same split used when saving.
        if (this.baseReport.type == 6) {
            inspectionReportViewModel.getReport(this.baseReport.reportUniqueId).observe(this) { data ->
                dataConsumer(data)
            }
        } else {
            reportViewModel.getReport(this.baseReport.reportUniqueId).observe(this) { data ->
                dataConsumer(data)
            }
        }

        compositeDisposable.add(
            binding.addImage.clicks()
                .subscribe {
                    // Checks run in order: GPS off opens the turn-on-GPS screen, then
                    // non-automatic time shows the settings dialog, and only then is the camera
                    // opened.
                    if (isGpsOn) {
                        if (Util.isTimeAutomatic(this)) {
                            openCamera()
                        } else {
                            DialogUtil.showTimeSettingDialog(this)
                        }
                    } else {
                        val intentGps = intentFactory.createIntentTurnOnGpsActivity(this@InstructionImageActivity)
                        startActivity(intentGps)
                    }
                },
        )

        // Any non-null location marks GPS as on and updates the coordinates used for new photos.
        latestLocationLiveData().observe(this) { location ->
            if (location != null) {
                isGpsOn = true
                latitude = location.latitude
                longitude = location.longitude
            }
        }
    }

    override fun onDeletePhotoClicked(photo: Photo) {
        val title = getString(R.string.label_delete_confirmation_title_image)
        // After confirmation, the photo is removed from the in-memory list, the report is saved,
        // and the image file at photo.path is deleted.
        DialogUtil.showConfirmationDialog(this, title) {
            if (baseReport.type == 6) {
                (baseReport as InspectionReport).photos.remove(photo)
                inspectionReportViewModel.updateUserReport(baseReport as InspectionReport)
            } else {
                (baseReport as Report).photos.remove(photo)
                reportViewModel.updateUserReport(baseReport as Report)
            }

            Util.deleteTemporaryImage(photo.path)
        }
    }

    override fun permissionList(): Array<String> = appCameraAndStoragePermission()

    override fun onAllGranted() {
        launchCameraPage()
    }

    /**
     * Both not-granted and denied outcomes send the user to settings with the same
     * camera-permission message.
     */
    override fun onAnyNotGranted() = openSetting(getString(R.string.message_camera_permission_required))

    override fun onAnyDeny() = openSetting(getString(R.string.message_camera_permission_required))

    override fun onDestroy() {
        // Disposes the add-button click subscription and unregisters the camera launcher before
        // the activity is torn down.
        compositeDisposable.dispose()
        cameraLauncher.unregister()

        if (!executor.isShutdown) {
            executor.shutdownNow()
        }

        super.onDestroy()
    }

    override fun onPhotoClicked(photo: Photo) {
        // Do nothing
    }

    override val bindingInflater: (LayoutInflater) -> ActivityInstructionImageBinding = {
        ActivityInstructionImageBinding.inflate(it)
    }

    fun updateInterval() = 10000L

    override fun onContinuesUpdate(location: Location?) {
    }

    override fun onResume() {
        super.onResume()
        // Re-reads GPS availability on each resume, so coming back from the turn-on-GPS screen
        // updates isGpsOn without waiting for a location.
        isGpsOn = Util.isGpsAvailable(this)
    }

    companion object {
        const val EXTRA_IMAGE_MODE = "extra-image-mode"

        const val IMAGE_TYPE_BEFORE = "sebelum"

        /**
         * Selecting this mode switches the toolbar title and uses OTHER_MAX_PHOTO instead of
         * maxActionPhoto as the photo cap.
         */
        const val IMAGE_TYPE_OTHER = "others"

        private const val OTHER_MAX_PHOTO = 6
    }
}
