/*
 * Shows the photos attached to one tool, picked by an int extra, and lets the user delete them or
 * add new ones from the camera screen, tagged with a one-time location fix. The list comes from
 * toolboxViewModel and goes to the epoxy controller. Its size decides whether the add button shows
 * and how many more photos the camera may return, against a cap of 10. A camera result takes one
 * of three paths: a Private-location item is compressed at once, several images are uploaded one
 * by one through handleSequenceUpload, and a single one is cached, compressed and uploaded. Each
 * successful upload or delete reloads the list and posts a refresh event on the default EventBus.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.models.LocationType
import com.eldavel.databinding.ActivityWarningSiteImageBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.UploadToolboxImageUseCase
import com.eldavel.entity.GalleryItem
import com.eldavel.entity.RemotePhoto
import com.eldavel.epoxy.controller.ResponseImageController
import com.eldavel.epoxy.listener.RemoteImageListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState.LOADING
import com.eldavel.presentation.ResourceState.SUCCESS
import com.eldavel.presentation.ToolboxViewModel
import com.eldavel.util.DialogUtil
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executors

 class ToolboxImageActivity: BaseLocationActivity<ActivityWarningSiteImageBinding>(), RemoteImageListener, PermissionManager.PermissionCallback {

    /**
     * Count of photos the server already holds, taken from the latest list. Subtracting it from
     * maxToolboxPhoto gives the free slots passed to the camera screen.
     */
    private var uploadedResponseImage = 0
    private val compositeDisposable = CompositeDisposable()
    private val imageGroupController = ResponseImageController(this, this)
    private var maxToolboxPhoto = 10

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var toolboxViewModel: ToolboxViewModel
    @Inject
    lateinit var reportViewModel: ReportViewModel
    /**
     * Stays 0 when the intent has no EXTRA_TOOL_ID; every fetch, upload and delete request uses
     * this value.
     */
    private var toolId = 0

    internal fun showProgressBar(show: Boolean = true) {
        binding.responseProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override val bindingInflater: (LayoutInflater) -> ActivityWarningSiteImageBinding = {
        ActivityWarningSiteImageBinding.inflate(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // Must be read before getToolboxImage below, since the first fetch sends toolId.
        toolId = intent.getIntExtra(EXTRA_TOOL_ID,0)
        binding.toolbar.title      = getString(R.string.txt_add_image)
        binding.warningImageRecyclerView.setController(imageGroupController)
        binding.warningImageRecyclerView.layoutManager = LinearLayoutManager(this)
        // Until onSuccess delivers a fix, lat and lng stay 0.0, and any upload made before then
        // sends those values.
        startLocationUpdate()
        getToolboxImage()
        // The click subscription is held in compositeDisposable, so onDestroy disposes it.
        compositeDisposable.add(binding.addImage.clicks().subscribe {
            openCamera()
        })
    }

    private fun launchCameraPage(){
        // The camera gets the number of free slots, e.g. 10 - 7 = 3 when seven photos are already
        // uploaded.
        launcher?.launch(intentFactory.createIntentCameraActivity(this, CameraOptions(hasGallery = true,maxToolboxPhoto - uploadedResponseImage)))
    }

    private fun manageViewVisibility(list: List<RemotePhoto>) {
        uploadedResponseImage = list.size
        // Strict less-than: with 9 photos the button shows, with 10 it hides.
        if (list.size < maxToolboxPhoto)
            binding.addImage.show()
        else
            binding.addImage.hide()
    }

    internal fun getToolboxImage() {
        // Each call observes a fresh LiveData with this activity as owner; it runs again after
        // every successful upload and delete.
        toolboxViewModel.fetchToolboxImage(toolId).observe(this) {
            when (it.status) {
                LOADING -> showProgressBar()
                SUCCESS -> {
                    showProgressBar(false)
                    // A SUCCESS with null data leaves both the list and the add button as they
                    // were.
                    it.data?.let { data ->
                        imageGroupController.setData(data.data)
                        manageViewVisibility(data.data)
                    }
                }
                else -> {
                    showProgressBar(false)
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    override fun onDeleteImageClicked(photo: RemotePhoto) {
        DialogUtil.showConfirmationDialog(
            this,
            getString(R.string.txt_delete_image),
            yesAction = {
                toolboxViewModel.deleteToolboxImage(photo.photoId).observe(this){
                    when(it.status) {
                        LOADING -> showProgressBar()
                        SUCCESS -> {
                            showProgressBar(false)
                            // Reloading refreshes the list and recounts uploadedResponseImage,
                            // which may bring the add button back.
                            getToolboxImage()
                            notifyChanges()
                        }
                        else -> {
                            showProgressBar(false)
                            it.errorMessage?.show(this)
                        }
                    }
                }
            }
        )
    }

     private var lat = 0.0
     private var lng = 0.0

    override fun onDestroy() {
        compositeDisposable.dispose()
        if (!executor.isShutdown) executor.shutdownNow()
        super.onDestroy()
    }

    internal fun notifyChanges() {
        EventBus.getDefault().post(ToolboxActivity.ToolboxEvent(refresh = true))
    }

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Success callback of compressImages with the compressed file path. The button hidden before
     * compression shows again here, and the reload after the upload succeeds hides it if the cap
     * is reached.
     */
    internal fun handleCompressedImage(photoUrl:String){
        uploadImage(photoUrl)
        binding.addImage.show()
    }

    private var isUploading = false
    /**
     * True only while a batch of several returned images is being worked through.
     */
    private var multipleUpload = false
    /**
     * Grows by one for each batch item handled, whether it was uploaded, had no cache copy, or
     * failed compression, so its size indexes the next item.
     */
    private var uploadedImage = mutableListOf<GalleryItem>()
    private var selectedImage = mutableListOf<GalleryItem>()

    private fun openCamera() {

        when {
            // With every permission granted the camera opens at once; otherwise the result arrives
            // through onAllGranted or the deny callbacks.
            PermissionManager.areAllGranted(this, permissionList()) -> launchCameraPage()
            else -> permissionManager.request()
        }

    }

    private fun loadGalleryItem(item: GalleryItem?){
        // The callback receives a cached file or null.
        reportViewModel.loadImageCache(this,item?.contentUrl){
            // With no cache copy the item still counts in a batch, so the sequence moves on.
            if (it == null && multipleUpload && item != null) {
                uploadedImage.add(item)
                handleSequenceUpload()
            }
            it?.let {
                // The item is counted before compression, so a compression failure still moves the
                // index on, and the failure lambda below then calls for the next item.
                if (multipleUpload && item!=null) uploadedImage.add(item)
                binding.addImage.hide()
                reportViewModel.compressImages(this,it.absolutePath,"warning-images",false,{
                    Util.showMessage(this, getString(R.string.txt_message_no_image_found))
                    binding.addImage.show()
                    if (multipleUpload) handleSequenceUpload()
                },this::handleCompressedImage)
            }
        }
    }

    private fun uploadImage(photoUrl:String) {
        val image = File(photoUrl)
        val requestBody = image.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The file goes in a multipart part named "photo" with its own file name and an image/jpeg
        // type.
        val photo = MultipartBody.Part.createFormData("photo", image.name, requestBody)
        // The coordinates are whatever onSuccess last stored, or 0.0 if it has not run.
        val toolboxImageParam = UploadToolboxImageUseCase.ToolboxImageParam(photo,toolId = toolId,latitude = lat,longitude = lng)
        toolboxViewModel.uploadToolboxImage(toolboxImageParam).observe(this) {
            when (it.status) {
                LOADING -> showProgressBar()
                SUCCESS -> {
                    showProgressBar(false)
                    getToolboxImage()
                    notifyChanges()
                    // The next batch item is loaded only after this one succeeds, so uploads
                    // within a batch never overlap.
                    if (multipleUpload) handleSequenceUpload()
                }
                else -> {
                    showProgressBar(false)
                    it.errorMessage?.show(this)
                    // A failed upload ends the batch, so a later upload does not carry on with
                    // the images left from it.
                    isUploading = false
                    multipleUpload = false
                    selectedImage.clear()
                    uploadedImage.clear()
                }
            }
        }
    }

    /**
     * Uploads selected images one at a time. The count in uploadedImage is the index of the next
     * item in selectedImage. Each successful upload calls back here, as does an item that could not
     * be copied or compressed. Once the count reaches the selection size, both flags are reset.
     */
    private fun handleSequenceUpload() {
        // With three selected and one counted, selectedImage[1] is loaded next. At three counted,
        // the batch ends.
        if (uploadedImage.size < selectedImage.size)
            loadGalleryItem(selectedImage[uploadedImage.size])
        else{
            isUploading = false
            multipleUpload = false
        }
    }

    override fun onAnyNotGranted() {
        openSetting(getString(R.string.txt_permission_rationale))
    }

    override fun onAnyDeny() {
        openSetting(getString(R.string.txt_permission_rationale))
    }

    override fun permissionList(): Array<String> = appCameraAndStoragePermission()

    override fun onAllGranted() {
        launchCameraPage()
    }

    override fun onSuccess(locations: ArrayList<Location>) {
        // Only the first location is used; an empty list keeps the previous coordinates.
        if (locations.isNotEmpty()){
            lat = locations[0].latitude
            lng = locations[0].longitude
        }
    }

    override fun permissionCallback(): PermissionManager.PermissionCallback = this

    companion object{
        const val EXTRA_TOOL_ID = "extra-tool-id"
    }

     override fun onContinuesUpdate(location: Location?) {}

     override fun onlyOneTime(): Boolean = true

     fun updateInterval(): Long = 10000

     override fun activityResult(requestCode: Int, data: Intent?, resultCode: Int) {
         // Results that CameraActivity does not accept for this request are ignored.
         if (CameraActivity.shouldHandleRequest(requestCode,data)) {
             val firstItem = CameraActivity.getFirstGalleryItemOrNull(data)
             // A Private-location item is compressed straight from its contentUrl path, skipping
             // loadImageCache. This branch does not start a batch, whatever getImages would
             // return.
             if (firstItem?.locationType== LocationType.Private){
                 binding.addImage.hide()
                 reportViewModel.compressImages(this, firstItem.contentUrl.path, "warning-images", false, {
                     Util.showMessage(this, getString(R.string.txt_message_no_image_found))
                     binding.addImage.show()
                 },this::handleCompressedImage)
             } else {
                 val intentData = CameraActivity.getImages(data)
                 // More than one image starts a batch. One image, or none, goes to loadGalleryItem
                 // with firstItem, which may be null.
                 if (intentData.size > 1) {
                     multipleUpload = true
                     selectedImage.addAll(intentData)
                     handleSequenceUpload()
                 } else
                     loadGalleryItem(firstItem)
             }
         }
     }

}
