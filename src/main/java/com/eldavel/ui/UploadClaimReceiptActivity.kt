/*
 * Collects a receipt photo and two EFT fields for one claim, then posts them as a multipart
 * upload. The camera screen returns an image through activityResult, which turns it into a file
 * path. ReportViewModel compresses that file, and the result is stored in photoPath. photoPath,
 * eftNumber and eftDate are Compose state, so the preview, the text fields and the Submit button's
 * enabled flag follow them. Submit hands the compressed file to UploadClaimViewModel, and the
 * screen watches apiUploadState to close on success or show the error.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.models.LocationType
import com.eldavel.entity.TrackingClaim
import com.eldavel.entity.UploadClaimParam
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UploadClaimViewModel
import com.eldavel.util.Util
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject

/**
 * Uploads the receipt of a tracking claim (opened from DetailTrackingClaim with "extra-claim"): a
 * photo taken or attached, compressed, sent with the EFT number and date; the screen closes once
 * the server accepts it.
 */
class UploadClaimReceiptActivity : BaseComposeActivity() {
    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var uploadClaimViewModel: UploadClaimViewModel

    /**
     * Read once from the intent. It may be null, in which case the upload carries a null id.
     */
    private var claim: TrackingClaim? = null
    /**
     * Path of the compressed receipt. It stays null until a photo has been processed, and while it
     * is null Submit is disabled.
     */
    private var photoPath by mutableStateOf<String?>(null)
    private var eftNumber by mutableStateOf("")
    private var eftDate by mutableStateOf("")

    @Suppress("DEPRECATION")
    override fun setupData() {
        // Uses the deprecated untyped getParcelableExtra on every API level, hence the
        // suppression.
        claim = intent.getParcelableExtra("extra-claim")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { UploadClaimReceiptScreen() }
    }

    /**
     * Does nothing when launcher is null. The attach button passes true to offer the gallery, and
     * the capture button passes false.
     */
    private fun openCamera(fromGallery: Boolean) =
        launcher?.launch(intentFactory.createIntentCameraActivity(this, CameraOptions(hasGallery = fromGallery)))

    /** A taken photo is a private file; an attached one is copied out of its content uri first. */
    override fun activityResult(requestCode: Int, intent: Intent?, resultCode: Int) {
        // Results not meant for the camera flow are ignored. Of the returned images, only the
        // first is used.
        if (!CameraActivity.shouldHandleRequest(requestCode, intent)) return
        val image = CameraActivity.getImages(intent).firstOrNull() ?: return
        // A private image already has a file path. Any other image is copied into
        // claim-receipt.jpg in the cache directory, which replaces the copy from an earlier pick.
        val path = if (image.locationType == LocationType.Private) image.contentUrl.path else {
            val file = File(cacheDir, "claim-receipt.jpg")
            contentResolver.openInputStream(image.contentUrl)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.path
        }
        // photoPath changes only after compression succeeds, so the preview and Submit use the
        // compressed file, not the raw one. A failure shows a message and leaves any earlier photo
        // in place.
        reportViewModel.compressImages(this, path, "claim", onError = {
            Util.showMessage(this, getString(R.string.compress_failed))
        }, onCompressCompleted = { photoPath = it })
    }

    private fun upload(path: String) {
        val file = File(path)
        // The form field is named photo and always declares image/jpeg, whatever the picked file's
        // type.
        val part = MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        // The EFT number and date are sent exactly as typed, empty strings included.
        uploadClaimViewModel.uploadClaimReceipt(UploadClaimParam(part, claim?.id, eftNumber, eftDate))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun UploadClaimReceiptScreen() {
        val uploadState by uploadClaimViewModel.apiUploadState.collectAsState()
        // Keyed on the state, so the effect runs each time the state changes. SUCCESS closes the
        // screen, and ERROR shows the message when there is one.
        LaunchedEffect(uploadState.state) {
            if (uploadState.state == ResourceState.SUCCESS) finish()
            if (uploadState.state == ResourceState.ERROR) uploadState.errorMessage?.show(this@UploadClaimReceiptActivity)
        }
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.upload_claim_other_info), maxLines = 1) },
                navigationIcon = {
                    IconButton(onClick = { finish() }) { Icon(ImageVector.vectorResource(R.drawable.back_btn_md), null) }
                }
            )
        }) { padding ->
            Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.toll_receipt))
                photoPath?.let {
                    SubcomposeAsyncImage(model = File(it), contentDescription = null, modifier = Modifier.fillMaxWidth().height(240.dp))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onClick = { openCamera(true) }) {
                        Text(stringResource(R.string.attach), textDecoration = TextDecoration.Underline)
                    }
                    OutlinedButton(onClick = { openCamera(false) }) {
                        Text(stringResource(R.string.capture_new), color = Color(0xFF000000))
                    }
                }
                OutlinedTextField(eftNumber, { eftNumber = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.eft_number)) })
                OutlinedTextField(eftDate, { eftDate = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.eft_date)) })
                // Enabled only when a compressed photo exists and no upload is loading, so
                // repeated taps cannot start a second upload while the first is loading.
                Button(
                    onClick = { photoPath?.let(::upload) },
                    enabled = photoPath != null && uploadState.state != ResourceState.LOADING,
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.submit)) }
            }
        }
    }
}
