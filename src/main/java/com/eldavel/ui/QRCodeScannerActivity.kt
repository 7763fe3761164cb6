/*
 * Shows a back-camera preview with CameraX and passes frames to an ML Kit scanner limited to QR
 * codes, which runs on a single background thread. The first URL-typed code whose path is
 * link/qr_auth/<token> triggers a vibration and opens the confirmation screen with that token,
 * then this screen finishes. `isScanning` gates the analyzer: it is set when a frame goes to the
 * scanner and cleared when that frame gives no usable link or detection fails. The camera is bound
 * again on every resume. The torch state is kept in `isFlashOn` and applied again after binding.
 * `onDestroy` disposes the clicks, shuts down the executor and closes the scanner.
 */
package com.eldavel.ui

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityQrCodeScannerBinding
import com.eldavel.util.Util
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.jakewharton.rxbinding4.view.clicks
import android.view.LayoutInflater
import java.util.concurrent.Executors

class QRCodeScannerActivity : BaseBackActivity<ActivityQrCodeScannerBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityQrCodeScannerBinding =
        { ActivityQrCodeScannerBinding.inflate(it) }
    /**
     * While true, incoming frames are skipped rather than scanned.
     */
    private var isScanning = false
    /**
     * The analyzer callback and `scanBarcodes` run on this one thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Kept across rebinding so `startCameraPreview` can switch the torch back on.
     */
    private var isFlashOn = false
    /**
     * Null until the first bind completes, so the flash button does nothing before then.
     */
    private var camera: Camera? = null
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private val compositeDisposable = CompositeDisposable()

    /**
     * Built lazily on first use and limited to the QR format, so other barcode types are never
     * reported.
     */
    private val options: BarcodeScannerOptions by lazy {
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    }

    private val scanner: BarcodeScanner by lazy {
        BarcodeScanning.getClient(options)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        compositeDisposable.add(
            binding.flashButton.clicks().subscribe {
                val cam = camera
                // The toggle happens only when the bound camera reports a flash unit; otherwise
                // the click is ignored and the icon stays as it is.
                if (cam?.cameraInfo?.hasFlashUnit() == true) {
                    isFlashOn = !isFlashOn
                    camera?.cameraControl?.enableTorch(isFlashOn)
                    if (isFlashOn) {
                        binding.flashButton.setImageResource(R.drawable.ic_flash19_on)
                    } else {
                        binding.flashButton.setImageResource(R.drawable.ic_flash19_off)
                    }
                }
            }
        )

        compositeDisposable.add(
            binding.backButton.clicks().subscribe {
                finish()
            }
        )
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        executor.shutdown() // Shutdown the executor
        scanner.close()
        super.onDestroy()
    }

    /**
     * The preview is rebuilt on every resume; `unbindAll` in `startCameraPreview` drops the
     * earlier use cases first.
     */
    override fun onResume() {
        super.onResume()
        startCameraPreview()
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun startCameraPreview() {
        // Posting defers the setup until the view is attached, so its display, which is read below
        // for rotation, is available.
        binding.viewFinder.post {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // The listener runs on the main executor, so binding and the overlay update happen on
            // the UI thread.
            cameraProviderFuture.addListener({
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                val aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY

                // Preview configuration
                val preview = Preview.Builder()
                    .setResolutionSelector(
                        ResolutionSelector.Builder()
                            .setAspectRatioStrategy(aspectRatioStrategy)
                            .build()
                    )
                    .setTargetRotation(binding.viewFinder.display.rotation)
                    .build()
                    .also {
                        it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                    }

                // ImageAnalysis configuration
                val resolutionSelector = ResolutionSelector.Builder()
                    .setAspectRatioStrategy(aspectRatioStrategy)
                    .build()

                val imageAnalysis = ImageAnalysis.Builder()
                    .setTargetRotation(binding.viewFinder.display.rotation)
                    .setResolutionSelector(resolutionSelector)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .apply {
                        setAnalyzer(executor) { image ->
                            // only scan when `isScanning` false
                            if (!isScanning) {
                                scanBarcodes(image)
                            }
                        }
                    }

                // Camera selection
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(lensFacing)
                    .build()

                // Clears the previous bindings so repeated resumes do not bind the same use cases
                // twice.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageAnalysis
                )

                // A new binding starts with the torch off, so the saved state is applied again.
                if (isFlashOn) {
                    camera?.cameraControl?.enableTorch(true)
                }

                binding.overlay.setViewFinder()
            }, ContextCompat.getMainExecutor(this))
        }
    }

    @Suppress("DEPRECATION")
    private fun startVibrate() {
        // From Android 12 (S) the vibrator comes from `VibratorManager`; older versions use the
        // vibrator service directly.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A single 500 ms pulse at the default strength.
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }

    private fun scanBarcodes(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage != null) {
            val inputImage = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
            // Set before the asynchronous `process` call, so frames delivered meanwhile are
            // skipped until a listener clears the flag.
            isScanning = true
            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    val qrCode =
                        barcodes.lastOrNull { it?.valueType == Barcode.TYPE_URL }
                    qrCode?.let {
                        openNextPage(it.rawValue, image)
                    } ?: run {
                        isScanning = false
                        image.close()
                    }
                }
                .addOnFailureListener {
                    isScanning = false
                    runOnUiThread {
                        Util.showMessage(this@QRCodeScannerActivity, "fail detecting qr code")
                    }
                    image.close()
                }
        }
    }

    private fun openNextPage(urlScheme: String?, imageProxy: ImageProxy) {
        val parsedUri = Uri.parse(urlScheme)
        // validate uri
        val isUriValid =
            parsedUri.pathSegments.size == AUTH_SEGMENT_SIZE && parsedUri.pathSegments[0] == FIRST_PATH_SEGMENT && parsedUri.pathSegments[1] == SECOND_PATH_SEGMENT
        if (isUriValid) {
            startVibrate()
            val authToken = parsedUri.lastPathSegment
            startActivity(intentFactory.createIntentQRCodeConfirmationActivity(this, authToken))
            // Finishing means going back from the confirmation screen does not return to the
            // scanner.
            finish()
        } else {
            // Closing the frame lets CameraX deliver the next one, and clearing the flag lets it
            // be scanned.
            imageProxy.close()
            isScanning = false // set false for resume scan
        }
    }

    /**
     * These values define the only link path that `openNextPage` accepts.
     */
    companion object {
        private const val FIRST_PATH_SEGMENT = "link"
        private const val SECOND_PATH_SEGMENT = "qr_auth"
        private const val AUTH_SEGMENT_SIZE = 3
    }
}
