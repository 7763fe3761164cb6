// Stand-in for the Bouquet PDF reader (VerticalPDFReader), which no registry here serves.
package com.rizzi.bouquet

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the state's file, then shows its pages one under the other with Android's PdfRenderer, or says it can't. */
@Composable
fun VerticalPDFReader(state: VerticalPdfReaderState, modifier: Modifier) {
    val context = LocalContext.current
    LaunchedEffect(state) {
        try {
            val file = withContext(Dispatchers.IO) { fetch(context, state.resource) }
            state.file = file
            state.isLoaded = true
            val renderer = withContext(Dispatchers.IO) {
                PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            }
            state.renderer = renderer
            state.pageCount = renderer.pageCount
        } catch (e: Exception) {
            state.error = e
        } catch (e: LinkageError) {
            // Robolectric's PdfRenderer lacks Android's file descriptor parts (NoSuchMethodError): it can't render here.
            state.error = e
        }
    }
    DisposableEffect(state) {
        onDispose { state.renderer?.close() }
    }
    BoxWithConstraints(modifier) {
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else context.resources.displayMetrics.widthPixels
        if (state.error != null) {
            Text("This document can't be shown here.", Modifier.align(Alignment.Center))
        } else {
            // Pages are plain images in a column and isZoomEnable is never read, while Bouquet
            // lets the user zoom when it is true.
            LazyColumn(Modifier.fillMaxSize()) {
                items(state.pageCount) { index ->
                    val page = remember(index, width) { state.renderPage(index, width) }
                    Image(page, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                }
            }
        }
    }
}

/**
 * Only remote sources are handled here, unlike Bouquet, which also reads local files, assets and
 * Base64 data.
 */
private fun fetch(context: Context, resource: ResourceType): File = when (resource) {
    is ResourceType.Remote -> {
        val file = File(context.cacheDir, "bouquet-${resource.url.hashCode().toUInt()}.pdf")
        val part = File(file.path + ".part")
        val connection = URL(resource.url).openConnection()
        resource.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        connection.getInputStream().use { input -> part.outputStream().use { input.copyTo(it) } }
        check(part.renameTo(file)) { "Can't keep $file" }
        file
    }
}
