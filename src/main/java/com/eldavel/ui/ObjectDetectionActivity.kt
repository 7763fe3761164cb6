/*
 * Runs live object detection on the rear camera in landscape and saves detected frames as photos
 * of one AI inspection report. When detection is switched on, CameraX feeds frames to the nested
 * ImageAnalyzer on a single background thread. The analyzer turns each frame into a bitmap, runs
 * the TFLite detector and passes the results back through RecognitionListener.detected into
 * objectDetectionViewModel. The Compose screen observes that list, outlines each box in red and
 * stores the first recognition as a JPEG, at most once per second, tagged with the last known
 * location. If the model file cannot be loaded, the activity deletes it, downloads it again and
 * then rebuilds the detector.
 */
package com.eldavel.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Size
import androidx.activity.compose.setContent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldavel.R
import com.eldavel.base.BaseComposeLocationActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.AppConfig
import com.eldavel.entity.InspectionReportAi
import com.eldavel.entity.Photo
import com.eldavel.entity.Recognition
import com.eldavel.location.ActivityTransitionHelper
import com.eldavel.ml.YuvToRgbConverter
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ObjectDetectionViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.service.DownloadModelHelper
import com.eldavel.util.Util
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.task.gms.vision.TfLiteVision
import org.tensorflow.lite.task.gms.vision.detector.ObjectDetector
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject

class ObjectDetectionActivity : BaseComposeLocationActivity(), RecognitionListener {
    /**
     * One thread runs every analyze call, so frames are processed one after another, off the main
     * thread.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Updated by onContinuesUpdate and read when a photo is saved; while it is null, photos are
     * saved without coordinates.
     */
    private var currentLocation: Location? = null

    @Inject
    lateinit var downloadHelper: DownloadModelHelper

    @Inject
    lateinit var objectDetectionViewModel: ObjectDetectionViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var reportViewModel: InspectionReportViewModel

    @Inject
    lateinit var transitionHelper: ActivityTransitionHelper
    /**
     * Built in onCreate and shared between the camera screen and downloadNewModel, which rebuilds
     * its detector after a new model is downloaded.
     */
    private lateinit var analyzer: ImageAnalyzer
    var appConfig: AppConfig? = null
    /**
     * Set only when the observed report rows contain one whose reportUuid equals uuid;
     * storeDetectedObject does nothing until then.
     */
    private lateinit var reportAi: InspectionReportAi
    var uuid: String = ""
    /**
     * Passed to the analyzer's constructor, so the analyzer keeps the value this field holds when
     * onCreate builds it; a later assignment does not reach it.
     */
    private var modelPath: String = ""
    /**
     * Score threshold from 0 to 1; setupData replaces it with the configured percentage divided by
     * 100, so 70 becomes 0.7f.
     */
    private var minDetectionAccuracy = 0.7f
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Name of the last photo saved; used to skip a frame whose formatted name matches, which caps
     * saves at one per second.
     */
    private var lastFileName: String = ""

    @Composable
    fun CameraPreviewScreen(
        modifier: Modifier = Modifier,
        imageAnalyzer: ImageAnalyzer,
        openObjectViewer: () -> Unit,
    ) {
        // Toggled by the start/stop button; it decides whether the image analysis use case is
        // bound to the camera.
        var isRunningDetection by remember { mutableStateOf(false) }

        val lifecycleOwner = LocalLifecycleOwner.current
        val configuration = LocalConfiguration.current
        val context = LocalContext.current
        // Preview and ImageAnalysis are rebuilt on each recomposition; the effect below binds the
        // instances from the composition in which isRunningDetection last changed.
        val preview = Preview.Builder().build()
        val previewView = remember { PreviewView(context) }
        val cameraxSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Asks for an analysis size matching the screen's width and height in dp, taking the
        // closest larger size, else the closest smaller one.
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionStrategy(
                ResolutionStrategy(
                    Size(
                        configuration.screenWidthDp,
                        configuration.screenHeightDp
                    ),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                )
            )
            .build()
        // KEEP_ONLY_LATEST drops frames that arrive while analyze is still running, so detection
        // always works on the newest frame.
        val imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(resolutionSelector)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis.setAnalyzer(cameraExecutor, imageAnalyzer)
        val recognitions by objectDetectionViewModel.recognitionList.observeAsState()

        // Runs again each time detection is toggled: unbindAll clears the earlier use cases, then
        // the preview is bound either with or without analysis.
        LaunchedEffect(isRunningDetection) {
            val cameraProvider = getCameraProvider(context)
            cameraProvider.unbindAll()
            if (isRunningDetection) {
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraxSelector,
                    preview,
                    imageAnalysis
                )
            } else {
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraxSelector,
                    preview
                )
            }
            // The surface provider is attached after binding, so the preview view shows frames
            // from whichever binding was just made.
            preview.setSurfaceProvider(previewView.surfaceProvider)
        }

        Box(modifier = modifier) {
            AndroidView(
                factory = { previewView },
                modifier = Modifier.matchParentSize()
            )
            FloatingActionButton(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp)
                    .systemBarsPadding()
                    .align(Alignment.TopStart)
                    .height(46.dp),
                shape = CircleShape,
                containerColor = colorResource(id = R.color.white_container),
                contentColor = colorResource(id = R.color.brand_main),
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
                onClick = { finish() }
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "back arrow button"
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The photo counter button appears only once the report has photos, and it is
                // disabled while detection runs.
                if (objectDetectionViewModel.photoList.isNotEmpty()) {
                    Button(
                        modifier = Modifier.weight(1.7f),
                        enabled = !isRunningDetection,
                        shape = RoundedCornerShape(8.dp),
                        onClick = openObjectViewer,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Black,
                            contentColor = Color.White,
                            disabledContainerColor = colorResource(id = R.color.colorLightGreen),
                            disabledContentColor = Color.White
                        ),
                    ) {
                        Text(
                            text = stringResource(
                                R.string.inspection_photo_count,
                                objectDetectionViewModel.photoList.size
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

                Spacer(modifier = Modifier.weight(2f))

                Button(
                    modifier = Modifier.weight(1.7f),
                    shape = RoundedCornerShape(8.dp),
                    onClick = {
                        isRunningDetection = !isRunningDetection
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(
                            id = if (isRunningDetection) R.color.cd_red_light
                            else R.color.colorPrimary
                        ),
                        contentColor = Color.White
                    ),
                ) {
                    Text(
                        text = stringResource(
                            if (isRunningDetection) R.string.msg_stop_detection
                            else R.string.msg_start_detection
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // Boxes are drawn only while the observed list holds recognitions; an empty list from
            // the analyzer removes them.
            if (!recognitions.isNullOrEmpty()) {
                Canvas(
                    modifier = Modifier.matchParentSize(),
                    onDraw = {

                        recognitions?.forEachIndexed { index, recognition ->
                            recognition.box?.let { box ->
                                val boxRect = Rect().apply {
                                    // roundOut rounds the box outward to whole pixels, so the
                                    // drawn outline is never smaller than the detected area.
                                    box.roundOut(this)
                                }.toComposeRect()

                                drawRect(
                                    color = Color.Red,
                                    topLeft = boxRect.topLeft,
                                    size = boxRect.size,
                                    style = Stroke(5f)
                                )
                            }

                            // Only the first recognition is saved. This runs on each draw, and
                            // storeDetectedObject drops repeats within the same second.
                            if (index == 0) {
                                storeDetectedObject(recognition)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Ends the activity.
     */
    override fun abortDetection() {
        this.finish()
    }

    /**
     * Called by the analyzer on the camera thread with each frame's results, including an empty
     * list when nothing was found.
     */
    override fun detected(items: List<Recognition>) {
        objectDetectionViewModel.updateData(items)
    }

    /**
     * Deletes the stored model only when a model URL is configured, then downloads it again and
     * rebuilds the analyzer's detector once the file is saved.
     */
    override fun downloadNewModel() {
        appConfig?.detectionModel?.let { url ->
            downloadHelper.removeDownloadedModel(appConfig?.detectionModel)
        }

        startNewDownload { analyzer.initObjectDetector() }
    }

    /**
     * Keeps the latest fix so the next saved photo can carry its latitude and longitude.
     */
    override fun onContinuesUpdate(currentLocation: Location?) {
        this.currentLocation = currentLocation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars; the back button uses systemBarsPadding to
        // stay clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setScreenOrientation()
        startLocationUpdate()
        // Seeds the location from the last known fix, so photos saved before the first update can
        // still have coordinates.
        this.currentLocation = latestLocation()

        this.analyzer = ImageAnalyzer(
            ctx = this,
            modelPath = modelPath,
            minAccuracy = minDetectionAccuracy,
            listener = this
        ).apply {
            // With isPortrait false, each Recognition carries the frame's rotation, which
            // storeDetectedObject applies before saving.
            isPortrait = false
        }

        setContent {
            // Hides the system bars so the preview fills the whole screen.
            rememberSystemUiController().isSystemBarsVisible = false
            CameraPreviewScreen(
                modifier = Modifier.fillMaxSize(),
                imageAnalyzer = analyzer,
                openObjectViewer = {
                    startActivity(
                        intentFactory.createIntentDetectedObjectMapViewActivity(
                            this,
                            uuid
                        )
                    )
                },
            )
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        cameraExecutor.shutdown()
        scope.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onlyOneTime(): Boolean = false

    override fun setupData() {
        // A missing extra gives an empty uuid, which no report row is expected to match, so no
        // photo is stored.
        uuid = intent.getStringExtra(EXTRA_REPORT_UUID) ?: ""
        // Each time the rows change, the matching report is taken again and its photos are
        // rebound, which keeps the photo counter in step with saved photos.
        objectDetectionViewModel.listAiReportRows().observe(this) {
            it.firstOrNull { report -> report.reportUuid == uuid }?.let { report ->
                reportAi = report
                objectDetectionViewModel.bindPhoto(reportAi.photos)
            }
        }
        appConfig = preferenceProvider.appConfig
        appConfig?.let { config ->
            minDetectionAccuracy = config.detectionAccuracy / 100f
        }

        // The detector later loads the model from this local path, derived from the configured
        // model URL.
        modelPath = downloadHelper.getFilePath(appConfig?.detectionModel)
    }

    /**
     * Downloads the model named by the last path segment of its URL and runs callback only after
     * the file has been written.
     */
    private fun startNewDownload(callback: () -> Unit) {
        objectDetectionViewModel.downloadFile(Uri.parse(appConfig?.detectionModel).lastPathSegment).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    // showSnackBar is called with the flag set while loading and without it when
                    // the download succeeds or fails.
                    downloadHelper.showSnackBar(this, true)
                }

                ResourceState.SUCCESS -> {
                    downloadHelper.showSnackBar(this)
                    it.data?.body()?.let { body ->
                        scope.launch {
                            // Runs on the main dispatcher through scope, so onDestroy's cancel
                            // also stops a save that has not finished; callback follows once
                            // saveModelToFile returns.
                            Util.saveModelToFile(this@ObjectDetectionActivity, appConfig?.detectionModel.orEmpty(), body)
                            callback()
                        }
                    }
                }

                else -> {
                    // Any other status is handled as a failure and shows the error message, if
                    // there is one.
                    downloadHelper.showSnackBar(this)
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * Turns CameraX's provider future into a suspend call and resumes on the main thread once the
     * future completes.
     */
    private suspend fun getCameraProvider(context: Context): ProcessCameraProvider =
        suspendCoroutine { continuation ->
            ProcessCameraProvider.getInstance(context).also { future ->
                future.addListener({
                    continuation.resume(future.get())
                }, ContextCompat.getMainExecutor(context))
            }
        }

    /**
     * Locks the screen to landscape, which matches the analyzer running with isPortrait set to
     * false.
     */
    private fun setScreenOrientation() {
        @SuppressLint("SourceLockedOrientationActivity")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Ten seconds, in milliseconds.
     */
    fun updateInterval(): Long = 10000L

    /**
     * Times are formatted down to the second, so all calls within one second return the same name.
     */
    private fun generateFileName(): String =
        SimpleDateFormat(FILENAME, Locale.getDefault()).format(Date(System.currentTimeMillis()))

    /**
     * Saves a recognition's frame as a JPEG, adds it to the report's photos and persists the
     * report; it returns early until the report is found or when the frame has no bitmap.
     */
    internal fun storeDetectedObject(recognition: Recognition) {
        if (!::reportAi.isInitialized) return
        var bitmap = recognition.processedBitmap ?: return
        // Rotates the frame by the recognition's rotation: 0 in portrait mode, otherwise the
        // camera frame's rotation, for example 90.
        val matrix = android.graphics.Matrix().apply {
            postRotate(recognition.rotationDegree.toFloat())
        }
        bitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
        val fileName = generateFileName()
        // The name-based check keeps repeated draws within the same second from adding duplicate
        // photos.
        if (fileName != lastFileName) {
            val filePath = writeBitmapToFile(
                this,
                reportAi.reportUuid,
                bitmap,
                fileName
            )
            // Id 0 and type "inspection" are passed for every photo; its path points to the JPEG
            // just written.
            val imagePhoto = Photo(
                0,
                type = "inspection",
                path = filePath,
                uuid = reportAi.reportUuid
            )
            currentLocation?.let {
                imagePhoto.latitude = it.latitude
                imagePhoto.longitude = it.longitude
            }
            reportAi.photos.add(imagePhoto)
            // The report is saved with the new photo; the rows observer then rebinds the photo
            // list.
            objectDetectionViewModel.updateAiReport(reportAi)

            lastFileName = fileName
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 into a folder named after the report uuid inside app
     * storage and returns the absolute path.
     */
    private fun writeBitmapToFile(
        context: Context,
        uuid: String?,
        bitmap: Bitmap,
        fileName: String
    ): String {
        val fileNameWithExtension = String.format("detected-object-%s.jpg", fileName)
        // uuid must not be null here, or the !! throws; the folder is created on first use.
        val storageDir = File(context.filesDir, uuid!!)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val file = File(storageDir, fileNameWithExtension)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        }
        return file.absolutePath
    }

    /**
     * Turns CameraX frames into bitmaps, runs the TFLite detector on them and reports the results
     * to the listener on the camera thread.
     */
    class ImageAnalyzer(
        private val ctx: Context,
        private val modelPath: String,
        private val minAccuracy: Float,
        private val listener: RecognitionListener
    ) : ImageAnalysis.Analyzer {
        /**
         * Stays null until the TfLite runtime is ready and the model loads; while it is null,
         * detect is not called.
         */
        private var detector: ObjectDetector? = null
        private val yuvToRgbConverter = YuvToRgbConverter()
        /**
         * The bitmap buffer and rotation matrix are created from the first frame and reused, so
         * later frames are taken to have the same size and rotation.
         */
        private lateinit var bitmapBuffer: Bitmap
        private lateinit var rotationMatrix: Matrix
        var isPortrait = true
        private var initialized = false

        /**
         * Starts the TfLite runtime asynchronously; the detector is built only from the success
         * callback, so frames that arrive earlier are skipped.
         */
        init {
            TfLiteVision
                .initialize(ctx, TfLiteInitializationOptions.builder().build())
                .addOnSuccessListener {
                    initialized = true
                    initObjectDetector()
                    Timber.d("init success")
                }
                .addOnFailureListener {
                    initialized = false
                    Timber.d("init failed")
                }
        }

        /**
         * Memory-maps the model file read-only; the mapping stays valid after the stream is
         * closed.
         */
        private fun modelLoader(path: String): MappedByteBuffer {
            val file = File(path)
            val fis = FileInputStream(file)
            val channel = fis.channel
            return fis.use { channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length()) }
        }

        @SuppressLint("UnsafeOptInUsageError")
        private fun toBitmap(image: ImageProxy): Bitmap? {
            val img = image.image ?: return null

            // Initialise Buffer
            if (!::bitmapBuffer.isInitialized) {
                rotationMatrix = Matrix()
                rotationMatrix.postRotate(image.imageInfo.rotationDegrees.toFloat())
                // ARGB_8888 uses 4 bytes per pixel, so a 640x480 frame fills 1,228,800 bytes,
                // which the converted buffer must provide.
                bitmapBuffer = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            }

            val inputBuffer = ByteBuffer.wrap(yuvToRgbConverter.yuvToRgb(img))
            bitmapBuffer.copyPixelsFromBuffer(inputBuffer)
            // Each call returns a new bitmap rotated by the first frame's rotation, so a
            // Recognition's bitmap is not overwritten by the next frame.
            return Bitmap.createBitmap(
                bitmapBuffer,
                0,
                0,
                bitmapBuffer.width,
                bitmapBuffer.height,
                rotationMatrix,
                false
            )
        }

        /**
         * The listener is called for every frame, even before initialization, so the view model
         * always holds the latest frame's results.
         */
        override fun analyze(imageProxy: ImageProxy) {
            val items = mutableListOf<Recognition>()
            val bitmap = toBitmap(imageProxy)
            val tfImage = TensorImage.fromBitmap(bitmap)
            if (initialized) {
                val results = detector?.detect(tfImage)
                results?.forEach { detection ->
                    // Take the top 1 result only
                    val category = detection.categories[0]
                    if (detection.boundingBox != null) {
                        items.add(
                            Recognition(
                                category.label,
                                category.score,
                                detection.boundingBox,
                                bitmap,
                                if (isPortrait) 0 else imageProxy.imageInfo.rotationDegrees
                            )
                        )
                    }
                }
            } else Timber.d("still not analyzed")

            listener.detected(items.toList())


            // CameraX delivers no further frames to this analyzer until the current image is
            // closed.
            imageProxy.close()

        }

        /**
         * Builds the detector from the model at modelPath, capped at MAX_RESULT_DISPLAY results at
         * or above minAccuracy; any failure starts a model download through the listener.
         */
        fun initObjectDetector() {
            try {
                val tfliteBuffer = modelLoader(modelPath)

                val optionsBuilder = ObjectDetector.ObjectDetectorOptions.builder()
                optionsBuilder
                    .setMaxResults(MAX_RESULT_DISPLAY)
                    .setScoreThreshold(minAccuracy)
                    .build()

                detector = ObjectDetector.createFromBufferAndOptions(
                    tfliteBuffer,
                    optionsBuilder.build()
                )
            } catch (e: Exception) {
                // The download deletes the model file, fetches it again and calls this method once
                // more when it is saved.
                listener.downloadNewModel()
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    companion object {
        const val INPUT_SIZE = 640
        const val EXTRA_REPORT_UUID = "extra-report-uuid"

        /**
         * No frame reports more than three detections.
         */
        private const val MAX_RESULT_DISPLAY = 3
        /**
         * Second resolution is what limits saved photos to one per second.
         */
        private const val FILENAME = "yyyyMMddHH-mm-ss"
    }
}
