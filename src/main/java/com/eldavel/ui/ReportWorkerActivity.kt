/*
 * Shows, captures and replaces one worker photo for a report handed in through the intent.
 * onCreate reads the Report extra and observes the view model's stored copy by its UUID; each
 * emission redraws the screen from the first photo typed "pekerja". A tap on the capture area
 * checks permissions and automatic device time, then opens the camera. activityResult compresses
 * the returned image and appends it in handleCompressedImage; because every change goes through
 * updateUserReport, the observer then redraws the screen. The activity's fields hold the report,
 * the capture flag, the worker count and the last location between these callbacks.
 */
package com.eldavel.ui

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import io.reactivex.disposables.CompositeDisposable
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.models.LocationType
import com.eldavel.databinding.ActivityReportWorkerBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Photo
import com.eldavel.entity.Report
import com.eldavel.presentation.ReportViewModel
import com.eldavel.util.DialogUtil
import com.eldavel.util.GlideApp
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import java.util.UUID
import javax.inject.Inject
import com.jakewharton.rxbinding3.view.clicks
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ReportWorkerActivity :
    BaseLocationActivity<ActivityReportWorkerBinding>(),
    PermissionManager.PermissionCallback {

    override val bindingInflater: (LayoutInflater) -> ActivityReportWorkerBinding
        get() = ActivityReportWorkerBinding::inflate

    override fun permissionCallback(): PermissionManager.PermissionCallback = this

    override fun showErrorSnackBar(): Boolean = false

    /**
     * Set only from the "extra-report" extra; if that extra is absent or not a Report, reading
     * this.report in onCreate throws because the property was never initialised.
     */
    private lateinit var report: Report

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Stays 0.0, like longitude, until the location LiveData first emits, so a photo saved before
     * that is stored with coordinates 0.0, 0.0.
     */
    private var latitude = 0.0

    private var longitude = 0.0

    /**
     * Copied from each observed report and passed into CameraOptions, so the camera starts from
     * the count already saved.
     */
    private var numberOfWorker = 0

    /**
     * Drives validateForm, the save button and the visibility of the count and retake chip.
     */
    private var isImageCaptured = false

    private val compositeDisposable = CompositeDisposable()

    private var isEditMode = false

    override fun onlyOneTime(): Boolean = true

    override fun permissionList(): Array<String> = appCameraAndStoragePermission()

    fun updateInterval() = 0L

    override fun onContinuesUpdate(location: Location?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        startLocationUpdate()

        // On API 33+ the typed overload is used; older versions fetch an untyped Parcelable and
        // safe-cast it, so a wrong type becomes null.
        val report = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-report", Report::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("extra-report") as? Report
        }

        if (report is Report) this.report = report

        val reportLiveData = reportViewModel.getReport(this.report.reportUuid)

        // Fires again after every updateUserReport, so the screen follows the database rather than
        // local edits.
        reportLiveData.observe(this) {
            it?.let { report ->

                numberOfWorker = report.numberOfWorker

                binding.numberWorkerView.text = String.format(getString(R.string.number_of_worker), numberOfWorker)

                // If photos exist but none is "pekerja", photo is null and isImageCaptured keeps
                // its previous value instead of resetting.
                if (report.photos.isNotEmpty()) {
                    val photo = slicePhotoList(report.photos)
                    timber.log.Timber.d("image worker $photo")
                    photo?.let {
                        isEditMode = true
                        isImageCaptured = true
                        loadImage(it.path)
                    }
                } else {
                    isImageCaptured = false
                }

                val visibility = if (!isImageCaptured) View.GONE else View.VISIBLE

                binding.numberWorkerView.visibility = visibility
                binding.retakeChip.visibility = visibility

                validateForm()
            }
        }

        // upload worker image

        compositeDisposable.add(binding.buttonContainer.clicks().subscribe {
            // Opens the camera directly when permissions are granted; otherwise the request ends
            // in onAllGranted or a denial callback.
            if (PermissionManager.areAllGranted(this, permissionList())) openCamera() else permissionManager.request()
        })

        // Nothing is written here; photo and count were already persisted when captured.
        compositeDisposable.add(binding.saveButton.clicks().subscribe {
            finish()
        })

        // retake image worker

        compositeDisposable.add(binding.retakeChip.clicks().subscribe {

            val title = getString(R.string.delete_photo_title)

            // Removal runs before the update so the stored report no longer has the photo; the
            // count is reset to 0 and the file is deleted before the camera reopens.
            DialogUtil.showConfirmationDialog(this, title) {
                val photo = slicePhotoList(this.report.photos)
                this.report.photos.remove(photo)
                this.report.numberOfWorker = 0
                reportViewModel.updateUserReport(this.report)
                Util.deleteTemporaryImage(photo?.path)
                isImageCaptured = false
                openCamera()
            }
        })

        latestLocationLiveData().observe(this) {
            it?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        }
    }

    /**
     * Every new photo gets id 0, the "pekerja" type, the latest known coordinates and a fresh
     * random UUID.
     */
    private fun handleCompressedImage(imagePath: String) {
        val uuid = UUID.randomUUID().toString()
        report.photos.add(Photo(0, "pekerja", latitude, longitude, imagePath, 0, uuid))
        reportViewModel.updateUserReport(report)
    }

    /**
     * Center-crops and rounds corners with radius 10, showing the placeholder while loading.
     */
    private fun loadImage(imagePath: String) {
        val options = RequestOptions()
            .placeholder(R.drawable.background_placeholder_image_damage)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))
        GlideApp.with(this)
            .asBitmap()
            .load(imagePath)
            .transition(BitmapTransitionOptions.withCrossFade())
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.workerImageView)
    }

    private fun openCamera() {
        // The camera opens only when the device uses automatic time; otherwise the user is sent to
        // time settings.
        if (Util.isTimeAutomatic(this)) {
            launcher?.launch(intentFactory.createIntentCameraActivity(this,
                CameraOptions(
                    captureWorkerPhoto = true, numberOfWorker = numberOfWorker)))
        } else {
            DialogUtil.showTimeSettingDialog(this)
        }
    }

    private fun saveNumberWorker(number: Int) {
        // Writes only when the count changed, e.g. 3 to 5 updates, 3 to 3 does nothing.
        if (number != this.report.numberOfWorker) {
            this.report.numberOfWorker = number
            reportViewModel.updateUserReport(this.report)
        }
    }

    override fun activityResult(requestCode: Int, intent: Intent?, resultCode: Int) {
        if (CameraActivity.shouldHandleRequest(requestCode, intent)) {
            CameraActivity.getFirstGalleryItemOrNull(intent)?.let {
                // Only results tagged LocationType.Private are handled; other results are ignored
                // without feedback.
                if (it.locationType == LocationType.Private) {

                    if (Util.isTimeAutomatic(this)) {
                        // The count is saved before compression starts, so it persists even if
                        // compression then fails.
                        saveNumberWorker(it.numberOfWorker)
                        reportViewModel.compressImages(
                            this,
                            it.contentUrl.path,
                            this.report.reportUuid,
                            false,
                            { Util.showMessage(this, getString(R.string.failed_compress_image)) },
                            { imagePath -> handleCompressedImage(imagePath) }
                        )
                    } else {
                        DialogUtil.showTimeSettingDialog(this)
                    }

                }
            }
        }
    }

    /**
     * Returns the first "pekerja" photo; any later ones of that type are ignored here and by the
     * retake flow.
     */
    private fun slicePhotoList(photos: List<Photo>): Photo? {
        return photos.firstOrNull { it.type == "pekerja" }
    }

    private fun enableSaveButton(enable: Boolean) {
        this.binding.saveButton.isEnabled = enable
        binding.saveButton.backgroundTintList = if (enable)
            ContextCompat.getColorStateList(this, R.color.textColorOnAccent)
        else
            ContextCompat.getColorStateList(this, R.color.mediumGrey)
    }

    private fun validateForm() {
        // INVISIBLE rather than GONE keeps the capture area and the image in the same layout slot
        // as they swap.
        binding.buttonContainer.visibility = if (isImageCaptured) View.INVISIBLE else View.VISIBLE
        binding.workerImageView.visibility = if (!isImageCaptured) View.INVISIBLE else View.VISIBLE
        enableSaveButton(isImageCaptured)
    }

    override fun onAllGranted() {
        openCamera()
    }

    /**
     * Both denial paths show the same rationale and send the user to the app settings.
     */
    override fun onAnyDeny() {
        val message = getString(R.string.request_permission_rationale)

        openSetting(message)
    }

    override fun onAnyNotGranted() {
        val message = getString(R.string.request_permission_rationale)

        openSetting(message)
    }

    override fun onDestroy() {
        // Disposed before super so click subscriptions stop before the views go away.
        compositeDisposable.dispose()
        super.onDestroy()
    }

}
