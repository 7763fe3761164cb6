package com.eldavel.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.eldavel.bottomsheet.CapturedImageBottomSheet
import com.eldavel.camera.models.LocationType
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.GalleryItem
import com.eldavel.util.Util
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Takes one photo with CameraX (or, with hasGallery, hands over to GalleryActivity) and returns the
 * items under "extra-selected-images", as GalleryActivity does. A photo taken here is a file in the
 * app's private folder (LocationType.Private); gallery picks are content URIs (LocationType.Public).
 * With showSaveConfirmation, a photo is returned only once CapturedImageBottomSheet's Next confirms
 * it, with the worker count or the docket number, weight and quarry id (in category) typed there.
 */
class CameraActivity : AppCompatActivity(), HasAndroidInjector, CapturedImageBottomSheet.CaptureListener {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    private lateinit var cameraOptions: CameraOptions
    private var imageCapture: ImageCapture? = null
    private var capturedItem: GalleryItem? = null

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A gallery selection is passed back unchanged; a cancel leaves the camera open.
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraOptions = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_CAMERA_PARAM, CameraOptions::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_CAMERA_PARAM) as? CameraOptions
        }) ?: CameraOptions()

        val previewView = PreviewView(this)
        val captureButton = FloatingActionButton(this).apply {
            setImageResource(android.R.drawable.ic_menu_camera)
            setOnClickListener { takePhoto() }
        }
        val root = FrameLayout(this).apply {
            addView(previewView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(captureButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        }
        if (cameraOptions.hasGallery) {
            root.addView(FloatingActionButton(this).apply {
                setImageResource(android.R.drawable.ic_menu_gallery)
                setOnClickListener { openGallery() }
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        }
        setContentView(root)
        startCamera(previewView)
    }

    private fun startCamera(previewView: PreviewView) {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            // A device without a usable camera leaves the preview empty; the gallery stays usable.
            runCatching {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                val capture = ImageCapture.Builder().build()
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                imageCapture = capture
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        val file = createFile(getOutputDirectory(this, LocationType.Private))
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    onPhotoSaved(file)
                }

                override fun onError(exception: ImageCaptureException) {
                    file.delete()
                }
            })
    }

    private fun onPhotoSaved(file: File) {
        val item = GalleryItem(
            contentUrl = Uri.fromFile(file),
            locationType = LocationType.Private,
            numberOfWorker = cameraOptions.numberOfWorker,
            docketNumber = cameraOptions.docketNumber,
            hotMixWeight = cameraOptions.hotMixWeight
        )
        if (!cameraOptions.showSaveConfirmation) return returnItems(arrayListOf(item))
        capturedItem = item
        CapturedImageBottomSheet.newInstance(
            item, cameraOptions.captureWorkerPhoto, cameraOptions.captureDocketPhoto, cameraOptions.docketType
        ).also { it.listener = this }.show(supportFragmentManager, "captured-image")
    }

    override fun onRetakeClicked() {
        capturedItem?.contentUrl?.path?.let { File(it).delete() }
        capturedItem = null
    }

    override fun onNextClicked(count: Int) {
        capturedItem?.let { it.numberOfWorker = count; returnItems(arrayListOf(it)) }
    }

    override fun onNextClicked(docketNumber: String, berat: String, quarryId: Int) {
        capturedItem?.let {
            it.docketNumber = docketNumber
            it.hotMixWeight = berat
            it.category = quarryId.toString()
            returnItems(arrayListOf(it))
        }
    }

    override fun quarryList(): List<CommonIdNameItem> = preferenceProvider.quarryList

    override fun onError(message: String?) = Util.showMessage(this, message)

    private fun openGallery() {
        galleryLauncher.launch(
            Intent(this, GalleryActivity::class.java).putExtra(EXTRA_CAMERA_PARAM, cameraOptions)
        )
    }

    private fun returnItems(items: ArrayList<GalleryItem>) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, items))
        finish()
    }

    companion object {
        private const val EXTRA_CAMERA_PARAM = "extra-camera-param"
        private const val EXTRA_SELECTED_IMAGES = "extra-selected-images"

        /** True for a RESULT_OK that carries the selected items. */
        fun shouldHandleRequest(resultCode: Int, data: Intent?): Boolean =
            resultCode == Activity.RESULT_OK && data?.hasExtra(EXTRA_SELECTED_IMAGES) == true

        fun getImages(data: Intent?): List<GalleryItem> =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, GalleryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                data?.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES)
            }) ?: emptyList()

        fun getFirstGalleryItemOrNull(data: Intent?): GalleryItem? = getImages(data).firstOrNull()

        /** Private photos stay in the app's pictures folder; public ones are copies in its cache. */
        fun getOutputDirectory(context: Context, locationType: LocationType): File {
            val folder = when (locationType) {
                LocationType.Private -> File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir, "camera")
                LocationType.Public -> File(context.cacheDir, "gallery")
            }
            if (!folder.exists()) folder.mkdirs()
            return folder
        }

        fun createFile(baseFolder: File): File =
            File(baseFolder, SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg")
    }
}
