// Stand-in for the Bouquet PDF reader (VerticalPdfReaderState, rememberVerticalPdfReaderState), which no registry here serves.
package com.rizzi.bouquet

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File

/** What [VerticalPDFReader] has fetched: [isLoaded] once the file is on hand, then its pages if Android can read it. */
class VerticalPdfReaderState(val resource: ResourceType, val isZoomEnable: Boolean) {
    /**
     * Bouquet's state also reports load progress, the current page and a public page count, while
     * this one keeps only these fields and holds the page count internally.
     */
    var isLoaded by mutableStateOf(false)
        internal set
    var file: File? by mutableStateOf(null)
        internal set
    var error: Throwable? by mutableStateOf(null)
        internal set
    internal var pageCount by mutableStateOf(0)
    internal var renderer: PdfRenderer? = null

    internal fun renderPage(index: Int, width: Int): ImageBitmap {
        val renderer = checkNotNull(renderer)
        synchronized(renderer) {
            renderer.openPage(index).use { page ->
                val height = maxOf(1, (width.toLong() * page.height / maxOf(1, page.width)).toInt())
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                return bitmap.asImageBitmap()
            }
        }
    }
}

@Composable
fun rememberVerticalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean = true): VerticalPdfReaderState =
    remember(resource) { VerticalPdfReaderState(resource, isZoomEnable) }
