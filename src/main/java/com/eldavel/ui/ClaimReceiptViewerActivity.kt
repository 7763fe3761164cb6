/*
 * Shows a single receipt image from a URL passed in the launching intent, full screen on black,
 * with pinch zoom, a back button that closes the activity and a button that starts a download of
 * that image. setupData registers the activity with the default EventBus and stores the URL. The
 * compose screen reads that stored URL when it is composed. The download button hands the URL to
 * photoViewModel.downloadImage, and the outcome comes back as a DownloadEvent on the main thread,
 * where a success or failure message is shown. onDestroy unregisters from the bus.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults.topAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.entity.RemotePhoto
import com.eldavel.presentation.PhotoViewModel
import com.eldavel.service.DownloadEvent
import com.eldavel.util.Util
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClaimReceiptViewerActivity : BaseComposeActivity() {

    /**
     * Starts as an empty string but becomes null if the intent has no EXTRA_RECEIPT_URL, because
     * getStringExtra returns null for a missing key; both the screen and startDownLoad accept
     * null.
     */
    private var receiptUr: String? = ""

    @Inject
    lateinit var photoViewModel: PhotoViewModel

    companion object{

        /**
         * Intent extra key whose string value setupData copies into receiptUr.
         */
        const val EXTRA_RECEIPT_URL = "extra-receipt-url"
    }

    /**
     * Wraps the one receipt URL in a one-item list with photo id 1 and 0.0 coordinates; a null URL
     * is passed as an empty string.
     */
    private fun startDownLoad(){
        val files = listOf(RemotePhoto(photoId = 1, latitude = 0.0, longitude = 0.0, url = receiptUr ?: ""))

       // shareMode is false here; handleDownloadEvent shows a message only for events whose
       // shareMode is false.
       photoViewModel.downloadImage(this@ClaimReceiptViewerActivity, files, shareMode = false, mode = 2)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // receiptUr is a plain field, not compose state, so the screen uses the value it holds
        // when composed and does not recompose if the field changes later.
        setContent{
            ClaimReceiptViewerScreen(url = receiptUr)
        }
    }

    /**
     * Black scaffold with a "RECEIPT" title; its navigation button calls finish(), so back
     * navigation closes this activity.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ClaimReceiptViewerScreen(modifier: Modifier = Modifier, url: String?){

        Scaffold(
            modifier = modifier,
            topBar = {

                TopAppBar(colors = topAppBarColors(containerColor = Color.Black),
                    title = {
                        Text("RECEIPT", color = Color.White,
                            fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    },
                    navigationIcon = {

                        FloatingActionButton(
                            modifier = Modifier.padding(start = 16.dp)
                                .width(46.dp),
                            shape = CircleShape,
                            containerColor = Color.Black,
                            contentColor = Color.White,
                            onClick = { finish() }) {


                            // Fixed 26dp box so the back icon, which fills it, keeps the same size
                            // inside the 46dp-wide round button.
                            Box(modifier = Modifier
                                .width(26.dp)
                                .height(26.dp)
                                .background(color = Color.Transparent, RectangleShape)) {

                                Image(painter = painterResource(id = R.drawable.ic_back_top),
                                    contentDescription = "", modifier = Modifier.fillMaxSize())
                            }

                        }


                    }
                )
            },
            containerColor = Color.Black,
            content = { padding->

                ClaimReceiptViewer(modifier = Modifier.fillMaxSize().padding(padding), url = url )

            }
        )


    }

    @Composable
    fun ClaimReceiptViewer(modifier: Modifier = Modifier, url: String?){

        Box(modifier = modifier, contentAlignment = Alignment.Center) {

            // Bottom padding of 70dp keeps the zoomable image area above the button, which takes
            // 46dp height plus 10dp bottom padding. The zoom state is remembered, so zoom survives
            // recomposition. A spinner shows until Coil finishes loading.
            SubcomposeAsyncImage(
                modifier = Modifier.matchParentSize().padding(bottom = 70.dp).zoomable(rememberZoomState()),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .crossfade(true)
                    .scale(Scale.FIT)
                    .build(),
                contentDescription = "complain photo",
                loading = {
                    CircularProgressIndicator()
                },
                contentScale = ContentScale.Fit
            )

            // Pinned to the bottom centre of the box, full width minus 20dp on each side.
            Button(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 10.dp).align(Alignment.BottomCenter).height(46.dp),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                ),
                onClick = {
                startDownLoad()
            })
            {

                Text(text = "DOWNLOAD", fontWeight = FontWeight.Bold, maxLines = 1)

            }

        }

    }


    /**
     * MAIN thread mode lets getString and Util.showMessage run on the UI thread. Events arrive
     * only between the register call in setupData and the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDownloadEvent(event: DownloadEvent) {

        // Maps the boolean outcome to a localized string; the two branches cover every value, so
        // status is never unset.
        val status = when (event.isDownloaded) {
            true -> {
                getString(R.string.photo_download_success)
            }
            false -> {
                getString(R.string.photo_download_failed)
            }
        }


        // Events marked as share mode are ignored here, so no message is shown for them.
        if (!event.shareMode) {
            Util.showMessage(
                this@ClaimReceiptViewerActivity,
                status
            )
        }
    }

    override fun onDestroy() {
        // Unregisters before the activity is torn down so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    override fun setupData() {
        // Registration must come before any download starts, or the DownloadEvent for it would not
        // reach handleDownloadEvent.
        EventBus.getDefault().register(this)
        this@ClaimReceiptViewerActivity.receiptUr = intent.getStringExtra(EXTRA_RECEIPT_URL)

    }
}
