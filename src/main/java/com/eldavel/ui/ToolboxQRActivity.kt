/*
 * Shows a full-screen QR code for a link handed in through the launching intent, with a top bar
 * whose close button finishes the activity. setupData copies the intent extra into shareLink, and
 * the composable content reads that field when it builds the QR image.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.eldavel.base.BaseComposeActivity
import com.eldavel.ui.compose.rememberQrBitmapPainter

class ToolboxQRActivity : BaseComposeActivity() {

    /**
     * A plain field rather than Compose state, so it is read when the content composes and a later
     * assignment does not by itself redraw the image.
     */
    private var shareLink: String? = null

    @Composable
    fun ActivityContent() {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = "QR") },
                    backgroundColor = Color.White,
                    elevation = 5.dp,
                    navigationIcon = {
                        IconButton(
                            onClick = { finish() }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(it),
                    contentAlignment = Alignment.Center
                ) {
                    // The painter is built from the link text, or from an empty string when the
                    // extra was absent, with a 300 dp size. The image's own TopCenter alignment
                    // overrides the box's Center.
                    Image(
                        painter = rememberQrBitmapPainter(shareLink.orEmpty(), 300.dp),
                        contentDescription = "qr",
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(alignment = Alignment.TopCenter)
                    )
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ActivityContent()
        }
    }

    override fun setupData() {
        // getStringExtra returns null when the intent lacks this key.
        shareLink = intent.getStringExtra(EXTRA_TOOLBOX_LINK)
    }

    companion object{
        /**
         * Launchers must put the link under this key for the QR code to show it.
         */
        const val EXTRA_TOOLBOX_LINK = "extra-toolbox-link"
    }
}
