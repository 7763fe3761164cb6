/*
 * Shows a report's photos as titled groups of three-column grids and lets the user pick some of
 * them to share or save. setupData fills the fields from the intent extras and gives the photo
 * list to the view model. The composables read listPhotoState and listSelectedPhotoState, so every
 * change the view model makes to them redraws the grid and the top bar. Taps and long presses go
 * through onPhotoClicked and togglePhoto, and the share and download buttons start the view
 * model's download with this screen's page mode. The result comes back as a DownloadEvent on the
 * event bus. That event either opens the system share sheet or shows a message, and then the
 * selection is cleared.
 */
package com.eldavel.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.entity.BasePhoto
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.presentation.PhotoViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.service.DownloadEvent
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import com.google.gson.Gson
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Photos of a report grouped by type. A tap opens the group in the image viewer; where sharing is
 * allowed, a long press selects photos, which are then downloaded or shared with the share text.
 */
class PhotoOptionActivity : BaseComposeActivity(), PermissionManager.PermissionCallback {

    companion object {
        /**
         * Keys callers must use when building the intent. EXTRA_REMOTE_IMAGE carries an ArrayList
         * of ReportPhotoWrapper parcelables.
         */
        const val EXTRA_REMOTE_IMAGE = "extra-remote-image"
        const val EXTRA_SHARE_TEXT = "extra-share-text"
        const val EXTRA_PREVIEW_MODE = "extra-preview-mode"
        const val EXTRA_ALLOW_SHARE_DOWNLOAD = "extra-allow-share-download"
        const val EXTRA_REPORT_TYPE = "extra-report-type"

        /** pageMode of this screen's downloads; the image viewer uses 2. */
        private const val PAGE_MODE = 1
    }

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var photoViewModel: PhotoViewModel

    @Inject
    lateinit var gson: Gson

    /**
     * Copied from the intent once in setupData. shareText titles the top bar and the share chooser
     * and is also sent as the share text; it may be null.
     */
    private var shareText: String? = null
    private var previewMode = false
    private var allowShareDownload = false
    /**
     * Stays -1 when the intent has no report type, and is passed unchanged to the image viewer.
     */
    private var reportType = -1

    override fun setupData() {
        // Registered here and unregistered in onDestroy, so handleDownloadEvent receives events
        // between the two calls.
        EventBus.getDefault().register(this)
        // The typed getParcelableArrayListExtra exists from API 33, and older versions use the
        // deprecated untyped call. Either one returns null when the extra is missing, which
        // becomes an empty list below.
        val photos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(EXTRA_REMOTE_IMAGE, ReportPhotoWrapper::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<ReportPhotoWrapper>(EXTRA_REMOTE_IMAGE)
        }
        shareText = intent.getStringExtra(EXTRA_SHARE_TEXT)
        previewMode = intent.getBooleanExtra(EXTRA_PREVIEW_MODE, false)
        allowShareDownload = intent.getBooleanExtra(EXTRA_ALLOW_SHARE_DOWNLOAD, false)
        reportType = intent.getIntExtra(EXTRA_REPORT_TYPE, -1)
        // The selection is cleared before binding, so the screen starts with nothing selected
        // whatever the view model held before.
        photoViewModel.resetSelectedPhoto()
        photoViewModel.bindPhotoList(photos.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { PhotoOptionScreen() }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Selection is possible only where the caller allows sharing and the screen is not a preview.
     */
    private fun canSelect() = allowShareDownload && !previewMode

    /**
     * index is the photo's position in the whole group.photos list, not in its grid row, so the
     * viewer opens on that photo with the entire group behind it.
     */
    private fun onPhotoClicked(group: ReportPhotoWrapper, index: Int) {
        val photo = group.photos[index]
        // While some photos are selected, a tap changes the selection instead of opening the viewer.
        if (photoViewModel.listSelectedPhotoState.isNotEmpty()) {
            togglePhoto(photo)
        } else {
            startActivity(
                intentFactory.createIntentImageViewerActivity(
                    this, group.photoType, group.photos, false, index, reportType
                )
            )
        }
    }

    private fun togglePhoto(photo: BasePhoto) {
        // When sharing is not allowed, or in preview mode, taps and long presses never select
        // anything. The selection then stays empty, and the share and download buttons never show.
        if (!canSelect()) return
        // Passes true when the photo is not yet selected and false when it is, so one call flips
        // its state.
        photoViewModel.bindPhotoList(photo, !photoViewModel.listSelectedPhotoState.contains(photo))
    }

    private fun sharePhotos() {
        // Sends a copy of the current selection, so later changes to the selected list do not
        // alter this request.
        photoViewModel.downloadImage(
            this, photoViewModel.listSelectedPhotoState.toList(), true, shareMode = true, mode = PAGE_MODE
        )
    }

    private fun downloadPhotos() {
        // Saving waits for the permission manager. onAllGranted starts the download, while a
        // denial opens the settings screen instead.
        permissionManager.request()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDownloadEvent(event: DownloadEvent) {
        // Events of the image viewer's downloads carry another page mode.
        if (event.pageMode != PAGE_MODE) return
        // A download for sharing opens the chooser only when it succeeded and shows nothing on
        // failure. A plain download reports success or failure in a message.
        if (event.shareMode) {
            if (event.isDownloaded) startShare(event.downloadedFileNames)
        } else {
            Util.showMessage(
                this,
                getString(if (event.isDownloaded) R.string.successful_data_download else R.string.failed_data_download)
            )
        }
        // Every event with this page mode clears the selection, which also hides the share and
        // download buttons again.
        photoViewModel.resetSelectedPhoto()
    }

    private fun startShare(files: List<Uri>) {
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "image/*"
            // The uris are copied into an ArrayList<Parcelable> because
            // putParcelableArrayListExtra takes an ArrayList.
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Parcelable>(files))
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        startActivity(Intent.createChooser(share, shareText))
    }

    /**
     * The storage permission is asked for only below Android 11 (API 30). From API 30 on, the list
     * is empty.
     */
    override fun permissionList(): Array<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) arrayOf(storagePermission) else emptyArray()

    override fun permissionCallback(): PermissionManager.PermissionCallback = this

    override fun onAllGranted() {
        photoViewModel.downloadImage(
            this, photoViewModel.listSelectedPhotoState.toList(), shareMode = false, mode = PAGE_MODE
        )
    }

    /**
     * A denial and a permission left ungranted both send the user to the settings screen with the
     * same message.
     */
    override fun onAnyDeny() {
        openSetting(getString(R.string.permission_access_denied))
    }

    override fun onAnyNotGranted() {
        openSetting(getString(R.string.permission_access_denied))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PhotoOptionScreen() {
        // Read during composition, so adding or removing a selected photo redraws both the top-bar
        // actions and the borders in every group.
        val selected = photoViewModel.listSelectedPhotoState
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = shareText.orEmpty(), maxLines = 1) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (selected.isNotEmpty()) {
                            // Share and download appear only while at least one photo is selected.
                            IconButton(onClick = { sharePhotos() }) {
                                Icon(Icons.Filled.Share, contentDescription = "share")
                            }
                            IconButton(onClick = { downloadPhotos() }) {
                                Icon(Icons.Filled.Download, contentDescription = "download")
                            }
                        }
                    }
                )
            }
        ) { padding ->
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                // Draws one block per ReportPhotoWrapper, and each block gets the same selection
                // list to draw its borders.
                items(photoViewModel.listPhotoState) { group ->
                    PhotoGroup(group, selected)
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PhotoGroup(group: ReportPhotoWrapper, selected: List<BasePhoto>) {
        // The first character of the type title is upper-cased. A null photoType gives an empty
        // title.
        Text(
            text = group.photoType.orEmpty().replaceFirstChar { it.uppercase() },
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Three photos a row; the last row is filled with empty cells.
        group.photos.withIndex().chunked(3).forEach { row ->
            Row(modifier = Modifier.padding(horizontal = 14.dp)) {
                row.forEach { (index, photo) ->
                    val isSelected = selected.contains(photo)
                    // A selected cell gets a 3dp black border. A long press always toggles the
                    // selection. A tap toggles only when something is already selected, and
                    // otherwise opens the viewer.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .padding(2.dp)
                            .border(if (isSelected) 3.dp else 0.dp, if (isSelected) Color.Black else Color.Transparent)
                            .combinedClickable(
                                onClick = { onPhotoClicked(group, index) },
                                onLongClick = { togglePhoto(photo) }
                            )
                    ) {
                        // The image is cropped to fill the square cell, with a black spinner shown
                        // while it loads.
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(photo.imageUrl)
                                .crossfade(true)
                                .build(),
                            contentDescription = photo.imageCaption,
                            modifier = Modifier.fillMaxSize(),
                            loading = {
                                Box {
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Color.Black
                                    )
                                }
                            },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // For example, seven photos make rows of 3, 3 and 1. The last row then gets two
                // empty weighted boxes, so its single photo keeps a third of the width.
                repeat(3 - row.size) { Box(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
