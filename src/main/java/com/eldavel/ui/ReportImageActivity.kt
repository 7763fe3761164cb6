/*
 * Lets the user attach photos to a stored report for one stage at a time (before, current or
 * after), with each new photo tagged by stage and position. Adding a photo requires GPS, automatic
 * time and permissions to be in place. The report first comes from the intent extra and is then
 * replaced by each emission of the view model's report LiveData. onReportLoaded recomputes the
 * stage, redraws the list and calls manageViewVisibility to toggle the add, badge, tips and next
 * controls. A camera result goes from cameraLauncher through activityResult (and loadGalleryItem
 * for non-private items) to compressImages and handleCompressedImage, which appends a Photo and
 * saves the report. The next button moves photoMode forward through confirmationDialog until the
 * after stage, where it closes the screen.
 */
package com.eldavel.ui

import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldavel.camera.models.Mode
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.helpers.hide
import com.eldavel.camera.helpers.show
import com.eldavel.camera.models.LocationType
import com.eldavel.databinding.ActivityReportImageBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.GalleryItem
import com.eldavel.entity.GuidelineSection
import com.eldavel.entity.Photo
import com.eldavel.entity.Report
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.epoxy.controller.ImageGroupController
import com.eldavel.epoxy.listener.ImageListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.PhotoGuideBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.util.DialogUtil
import com.eldavel.util.InternetUtil
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

/**
 * Acts as the ImageListener for the image list's delete and click callbacks, and as its own
 * PermissionCallback for the outcome of permission requests.
 */
class ReportImageActivity : BaseLocationActivity<ActivityReportImageBinding>(), ImageListener,
    PermissionManager.PermissionCallback {

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Holds the button click subscriptions made in onCreate; it is disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    private lateinit var imageGroupController: ImageGroupController
    /**
     * Set from the "extra-report" extra before anything else in onCreate reads it, so the screen
     * requires that extra; it is later replaced by reports loaded from the view model.
     */
    private lateinit var report: Report

    /**
     * Copied from the report's category in onCreate; openCamera uses it to decide whether video
     * capture is offered.
     */
    private var categoryId = 0

    /**
     * Number of photos the current stage needs; the badge shows how many are still missing.
     */
    private var expectedImageSize = 0

    private var cameraLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Seeded from the saved last position and updated by each location fix; every new Photo is
     * stamped with these values.
     */
    private var longitude = 0.0
    private var latitude = 0.0

    private var isConnectionAvailable = false

    private var previewMenu: MenuItem? = null

    /**
     * Set true by any location fix and re-read from Util.isGpsAvailable in onResume; the add-image
     * click proceeds only while it is true.
     */
    private var isGpsOn = false

    /**
     * Current stage, one of the IMAGE_TYPE_ values, always derived through generatePhotoMode so
     * R05 reports read their own half of photoMode.
     */
    private var imageMode = IMAGE_TYPE_BEFORE

    /**
     * Chooses which half of an R05 photoMode this screen edits: 1 selects the first half, any
     * other value the second. It is also passed to the photo filter and stored on each Photo.
     */
    private var imageExtraType = 0

    /**
     * Filled by onPhotoGuidelineLoaded and handed to the guideline screen; manageViewVisibility
     * shows the tips chip only while it has entries.
     */
    private val guidelineSectionList = mutableListOf<GuidelineSection>()


    override val bindingInflater: (LayoutInflater) -> ActivityReportImageBinding =
        ActivityReportImageBinding::inflate

    companion object {

        const val IMAGE_TYPE_BEFORE = "sebelum"
        const val IMAGE_TYPE_AFTER = "selepas"
        const val IMAGE_TYPE_CURRENT = "semasa"

        const val IMAGE_TYPE_RESPONSE = "response"
        const val IMAGE_TYPE_INSPECTION = "inspection"

        const val IMAGE_TYPE_MAIN = "main"
        const val IMAGE_TYPE_TOOLBOX = "toolbox"
        const val IMAGE_TYPE_DOCKET = "docket"
        const val IMAGE_TYPE_WORKER = "pekerja"
        const val IMAGE_TYPE_OTHERS = "others"
        const val IMAGE_TYPE_WARNING = "warning"
        const val IMAGE_TYPE_RAINING = "rain"
        const val IMAGE_TYPE_DUMMY = "dummy"

        const val IMAGE_TYPE_STATIC_MAP = "static_map"

        const val EXTRA_IMAGE_TYPE = "extra-image-type"

        private const val CATEGORY_ID_VACUUM_JETTER = 15

        /**
         * For R05 reports photoMode holds two stages joined by '#': for "semasa#sebelum", type 1
         * gives "semasa" and any other type gives "sebelum". Without a '#' it falls back to
         * before. Other categories use photoMode unchanged.
         */
        fun generatePhotoMode(report: Report, type: Int): String {
            return if (report.category.categoryId == ReportViewActivity.REPORT_CATEGORY_R05) {
                val split = report.photoMode.split("#")
                if (split.isNotEmpty() && split.size > 1) {
                    val isFirstType = type == 1
                    if (isFirstType) split[0] else split[1]
                } else IMAGE_TYPE_BEFORE
            } else report.photoMode
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // API 33 added the class-typed getParcelableExtra; older versions use the untyped overload
        // with a safe cast, so a value of the wrong type is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-report", Report::class.java).also {
                if (it != null) {
                    report = it
                    categoryId = report.category.categoryId
                }
            }
        } else (intent.getParcelableExtra<Parcelable>("extra-report") as? Report).also {
            if (it != null) {
                report = it
                categoryId = report.category.categoryId
            }
        }
        // Defaults to 0, which selects the second half of an R05 photoMode.
        imageExtraType = intent.getIntExtra(EXTRA_IMAGE_TYPE, 0)
        expectedImageSize = getMaxPhotoByCategoryId(report.category.categoryId)
        imageMode = generatePhotoMode(report, imageExtraType)

        // Registered during onCreate because result launchers must be registered before the
        // activity starts; it is unregistered in onDestroy.
        cameraLauncher =
            intentFactory.createActivityResultLauncher(this) { activityResult(it.resultCode, it.data) }

        imageGroupController = ImageGroupController(
            this,
            report.reportType,
            this,
            imageExtraType,
            expectedImageSize = expectedImageSize
        )

        // First layout pass uses the intent's copy of the report, before the stored report
        // arrives.
        manageViewVisibility(report)
        binding.reportImageRecyclerView.apply {
            setController(imageGroupController)
            layoutManager = LinearLayoutManager(this@ReportImageActivity)
        }
        // Seeds the coordinates so a photo taken before the first fix still gets the last saved
        // position.
        preferenceProvider.lastUserPosition?.also {
            latitude = it.latitude
            longitude = it.longitude
        }
        startLocationUpdate()
        isConnectionAvailable = InternetUtil.isInternetOn()
        // Guidelines are requested here only when online at start; confirmationDialog requests
        // them again after a stage change.
        if (isConnectionAvailable) {
            getImageGuidelines(report.category.categoryId, imageMode)
        }
        // handleCompressedImage and onDeletePhotoClicked only change and save the report without
        // redrawing anything; views are refreshed when this observer receives a report.
        reportViewModel.getReport(report.reportUuid).observe(this) { onReportLoaded(it) }
        // Adding a photo needs GPS on and automatic time; otherwise it shows the time-setting
        // dialog or opens the screen for turning on GPS.
        compositeDisposable += binding.addImage.clicks().subscribe {
            when {
                isGpsOn -> when {
                    Util.isTimeAutomatic(this) -> {
                        onAddImageClicked()
                    }

                    else -> {
                        DialogUtil.showTimeSettingDialog(this)
                    }
                }

                else -> {
                    val turnOnGpsIntent = intentFactory.createIntentTurnOnGpsActivity(this)
                    startActivity(turnOnGpsIntent)
                }
            }
        }
        compositeDisposable += binding.tipsChips.clicks().subscribe {
            startActivity(
                intentFactory.createIntentImageGuidelineActivity(
                    this, imageMode, guidelineSectionList
                )
            )
        }
        // From the before or current stage the user confirms moving on; at the after stage the
        // button just closes the screen.
        compositeDisposable += binding.nextButton.clicks().subscribe {
            if (imageMode != IMAGE_TYPE_AFTER) confirmationDialog()
            else finish()
        }
        // Null emissions are ignored; each fix marks GPS as on and saves the position for later
        // sessions.
        latestLocationLiveData().observe(this) {
            it?.also { loc ->
                isGpsOn = true
                latitude = loc.latitude
                longitude = loc.longitude
                preferenceProvider.lastUserPosition = LatLng(latitude, longitude)
            }
        }
    }

    override fun showErrorSnackBar(): Boolean = false

    /**
     * 10,000 milliseconds, that is 10 seconds.
     */
    fun updateInterval(): Long {
        return 10000L
    }

    override fun onlyOneTime(): Boolean = true

    override fun onContinuesUpdate(location: Location?) {
        // no-op
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on resume so that returning from the GPS screen updates the add-image gate.
        isGpsOn = Util.isGpsAvailable(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_image_report, menu)
        previewMenu = menu.findItem(R.id.preview)
        // A trailing '#' is appended so the image span below has one character to draw the preview
        // icon over; underline and colour cover the whole string.
        val spanString = SpannableString("${previewMenu?.title}#")
        spanString.setSpan(UnderlineSpan(), 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorGreen =
            ContextCompat.getColor(this, R.color.colorGreen)
        spanString.setSpan(
            ForegroundColorSpan(colorGreen),
            0,
            spanString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val img = ContextCompat.getDrawable(this, R.drawable.ic_image_preview)!!
        // ImageSpan draws the drawable at its bounds, so the icon is fixed at 32 by 32 pixels.
        img.setBounds(0, 0, 32, 32)
        spanString.setSpan(
            ImageSpan(img, DynamicDrawableSpan.ALIGN_CENTER),
            spanString.length - 1,
            spanString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        previewMenu?.title = spanString
        // The tips chip starts hidden; guideline loading and visibility updates decide when it
        // reappears.
        binding.tipsChips.hide()
        // Initial visibility from the current stage; onReportLoaded narrows it to the current and
        // after stages only.
        previewMenu?.isVisible = imageMode != IMAGE_TYPE_BEFORE
        return true
    }

    /**
     * The photo is removed, the report saved and the file at photo.path deleted only after the
     * user confirms the dialog.
     */
    override fun onDeletePhotoClicked(photo: Photo) {
        DialogUtil.commonAlertDialog(
            this,
            getString(R.string.label_delete_warning),
            getString(R.string.message_delete_warning)
        ) {
            report.photos.remove(photo)
            reportViewModel.updateUserReport(report)
            Util.deleteTemporaryImage(photo.path)
        }
    }

    /**
     * Subscriptions and the launcher are released before the base class tears down.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        cameraLauncher?.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.preview) {
            openImageViewer()
            true
        } else super.onOptionsItemSelected(item)

    override fun onPhotoClicked(photo: Photo) {
        // no-op
    }

    /**
     * Location plus camera and storage permissions; onAddImageClicked opens the camera only when
     * all of them are granted.
     */
    override fun permissionList(): Array<String> {
        val perms = mutableListOf<String>()
        perms.add(fineLocationPermission)
        perms.addAll(appCameraAndStoragePermission())
        return perms.toTypedArray()
    }

    override fun permissionCallback(): PermissionManager.PermissionCallback {
        return this@ReportImageActivity
    }

    override fun onAllGranted() {
        openCamera()
    }

    /**
     * A denial and a not-granted result are handled alike: both send the user to the settings
     * screen.
     */
    override fun onAnyDeny() {
        val permissions = getString(R.string.lb_permissions)
        openSetting(permissions)
    }

    override fun onAnyNotGranted() {
        val permissions = getString(R.string.lb_permissions)
        openSetting(permissions)
    }

    /**
     * Only the first returned gallery item is used. Items with LocationType.Private are compressed
     * from their content path after the automatic-time check is repeated; other items go through
     * loadGalleryItem. The add controls stay hidden while compressing and come back only if
     * compression fails.
     */
    private fun activityResult(code: Int, result: Intent?) {
        if (CameraActivity.shouldHandleRequest(code, result)) {
            val galleryItem = CameraActivity.getFirstGalleryItemOrNull(result)
            if (galleryItem != null) {
                if (galleryItem.locationType == LocationType.Private) {
                    val isTimeAutomatic = Util.isTimeAutomatic(this)
                    if (isTimeAutomatic) {
                        binding.apply {
                            addImage.hide()
                            badgeTextView.hide()
                        }
                        reportViewModel.compressImages(
                            this,
                            galleryItem.contentUrl.path,
                            report.reportUuid,
                            onError = {
                                Util.showMessage(this, getString(R.string.message_image_fail))
                                binding.addImage.show()
                                binding.badgeTextView.show()
                            }
                        ) { handleCompressedImage(it) }
                    } else DialogUtil.showTimeSettingDialog(this)
                } else {
                    loadGalleryItem(galleryItem)
                }
            }
        }
    }

    /**
     * Copies the content URI into a cache file first; a null result is dropped silently and leaves
     * the add controls visible.
     */
    private fun loadGalleryItem(item: GalleryItem) {
        reportViewModel.loadImageCache(this, item.contentUrl) {
            if (it != null) {
                binding.addImage.hide()
                binding.badgeTextView.hide()
                reportViewModel.compressImages(
                    this,
                    it.absolutePath,
                    report.reportUuid,
                    onError = {
                        Util.showMessage(this, getString(R.string.message_image_fail))
                        binding.addImage.show()
                        binding.badgeTextView.show()
                    }
                ) { compressedPath -> handleCompressedImage(compressedPath) }
            }
        }
    }

    /**
     * The next stage is current when leaving before, otherwise after. For R05 only one half is
     * replaced: with extra type 1, "sebelum#sebelum" becomes "semasa#sebelum"; otherwise the first
     * half is kept, giving "sebelum#semasa". A missing second half defaults to before. Nothing is
     * saved until the user confirms.
     */
    private fun confirmationDialog() {
        var type: String
        if (report.category.categoryId == ReportViewActivity.REPORT_CATEGORY_R05) {
            type = if (imageMode == IMAGE_TYPE_BEFORE) IMAGE_TYPE_CURRENT
            else IMAGE_TYPE_AFTER

            val split = report.photoMode.split("#")
            type = if (imageExtraType == 1) {
                "$type#${split.getOrElse(1) { IMAGE_TYPE_BEFORE }}"
            } else {
                "${split[0]}#$type"
            }
        } else {
            type = if (imageMode == IMAGE_TYPE_BEFORE) IMAGE_TYPE_CURRENT
            else IMAGE_TYPE_AFTER
        }
        // Dialog title and wording follow the stage being left.
        val res = if (imageMode == IMAGE_TYPE_BEFORE) R.string.label_current_case
        else R.string.label_after_case
        val message = if (imageMode == IMAGE_TYPE_BEFORE) R.string.message_select_current_case
        else R.string.message_select_after_case
        DialogUtil.commonAlertDialog(
            this,
            getString(message),
            getString(R.string.message_select_current_after_warning, getString(res)),
            true, false, positiveButtonText = R.string.label_next
        ) {
            report.photoMode = type
            reportViewModel.updateUserReport(report)
            // Guidelines are fetched for the new stage, recomputed from the updated photoMode
            // rather than the old imageMode.
            getImageGuidelines(report.category.categoryId, generatePhotoMode(report, imageExtraType))
        }
    }

    /**
     * Returns the first matching limit from the saved category settings, or 4 when no entry
     * matches.
     */
    private fun getMaxPhotoByCategoryId(categoryId: Int): Int {
        preferenceProvider.maxPhotoCategories.forEach {
            if (categoryId == it.categoryId) {
                return it.maxPhoto
            }
        }
        return 4
    }

    /**
     * Each call observes a fresh LiveData: LOADING shows the progress bar, SUCCESS hands the data
     * on, and any other state hides the tips chip.
     */
    private fun getImageGuidelines(categoryId: Int, photoMode: String) {
        val body = PhotoGuideBody(
            categoryId = categoryId,
            section = photoMode
        )
        val liveData = reportViewModel.fetchPhotoGuideline(body)
        liveData.observe(this) {
            when (it.status) {
                ResourceState.LOADING -> showProgress(true)
                ResourceState.SUCCESS -> {
                    showProgress(false)
                    // Type arguments are erased, so the cast checks only the BaseDataResponse
                    // class; null or another class skips the callback.
                    @Suppress("UNCHECKED_CAST") (it.data as? BaseDataResponse<GuidelineSection>)?.also(::onPhotoGuidelineLoaded)
                }

                else -> {
                    showProgress(false)
                    binding.tipsChips.hide()
                }
            }
        }
    }

    /**
     * Existing guidelines are replaced only by a non-empty response. The chip shows only while the
     * add button is visible, so a completed stage keeps it hidden.
     */
    private fun onPhotoGuidelineLoaded(response: BaseDataResponse<GuidelineSection>) {
        if (response.data.isNotEmpty()) {
            guidelineSectionList.clear()
            guidelineSectionList += response.data
            if (binding.addImage.isShown) {
                binding.tipsChips.show()
            } else binding.tipsChips.hide()
        } else binding.tipsChips.hide()
    }

    /**
     * Each photo gets a random UUID, id 0, the current stage and extra type, and the latest
     * coordinates.
     */
    private fun handleCompressedImage(path: String) {
        val uuid = UUID.randomUUID().toString()
        val photo = Photo(
            id = 0,
            type = imageMode,
            latitude = latitude,
            longitude = longitude,
            path = path,
            uuid = uuid,
            extraType = imageExtraType
        )
        report.photos.add(photo)
        reportViewModel.updateUserReport(report)
    }

    /**
     * Counts photos of this stage and extra type. A count equal to expectedImageSize hides the add
     * controls and shows next; any other count shows the badge, e.g. 4 expected with 1 taken shows
     * "3".
     */
    private fun manageViewVisibility(report: Report) {
        val filteredList =
            Util.selectedLocalPhotoFilter(report.photos, imageMode, imageExtraType)
        if (filteredList.size == expectedImageSize) {
            binding.apply {
                addImage.hide()
                badgeTextView.hide()
                tipsChips.hide()
                nextButton.show()
            }
        } else {
            binding.apply {
                addImage.show()
                badgeTextView.show()
                badgeTextView.text =
                    (expectedImageSize - filteredList.size).toString()
                nextButton.hide()
                if (guidelineSectionList.isNotEmpty()) {
                    tipsChips.show()
                }
            }
        }
    }

    /**
     * Without all permissions it requests them, and onAllGranted opens the camera once they are
     * granted.
     */
    private fun onAddImageClicked() {
        val permissionList = permissionList()
        if (PermissionManager.areAllGranted(this, permissionList)) {
            openCamera()
        } else permissionManager.request()
    }

    /**
     * Null reports are ignored. The stage is recomputed because confirmationDialog may have
     * changed photoMode.
     */
    private fun onReportLoaded(loadedReport: Report?) {
        loadedReport?.also {
            report = it
            imageMode = generatePhotoMode(report, imageExtraType)
            Timber.d("image size : ${report.photos.size}")
            imageGroupController.setData(report.photos, imageMode)
            previewMenu?.isVisible = imageMode == IMAGE_TYPE_CURRENT || imageMode == IMAGE_TYPE_AFTER
            manageViewVisibility(report)
            binding.toolbar.title = when (imageMode) {
                IMAGE_TYPE_BEFORE -> getString(R.string.label_before_case)
                IMAGE_TYPE_CURRENT -> getString(R.string.label_current_case)
                else -> getString(R.string.label_after_case)
            }
            if (imageMode == IMAGE_TYPE_AFTER) {
                binding.nextButton.setText(R.string.label_action_finish)
            }
        }
    }

    /**
     * Video is offered only for the vacuum jetter category in the package named here; every launch
     * allows a single item.
     */
    private fun openCamera() {
        val canTakeVideo = categoryId == CATEGORY_ID_VACUUM_JETTER
            && packageName == "com.lapor.puncak"
        val takeVideoOptions = CameraOptions(
            mode = if (canTakeVideo) Mode.All else Mode.Picture,
            maxSelection = 1
        )
        cameraLauncher?.launch(
            intentFactory.createIntentCameraActivity(this, takeVideoOptions)
        )
    }

    /**
     * Builds one group per distinct photo type, in the order types first appear, each holding all
     * photos of that type, and opens the photo option screen with them.
     */
    private fun openImageViewer() {
        val photoGroups = mutableListOf<ReportPhotoWrapper>().apply {
            report.photos.distinctBy {
                it.type
            }.forEach {
                val photos = Util.selectedLocalPhotoFilter(report.photos, it.type)
                add(ReportPhotoWrapper(it.type, photos))
            }
        }
        startActivity(
            intentFactory.createIntentPhotoOptionActivity(
                this,
                photoGroups,
                null,
                false,
                false,
                -1
            )
        )
    }

    private fun showProgress(show: Boolean = false) {
        binding.imageReportProgressBar.isVisible = show
    }

}
