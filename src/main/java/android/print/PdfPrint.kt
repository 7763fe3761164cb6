package android.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File

/**
 * Writes what a print adapter (here a WebView's) lays out with the given attributes into a PDF
 * file in dir, without the system print dialog. The callback hears when writing starts, the path
 * of the written file, or that layout or writing failed. It sits in android.print, as the public
 * SDK keeps the two callbacks' constructors to that package.
 */
class PdfPrint(private val attributes: PrintAttributes) {

    interface Callback {
        fun success(path: String)
        fun onProcess()
        fun onFailure()
    }

    fun print(adapter: PrintDocumentAdapter, dir: File, fileName: String, callback: Callback) {
        callback.onProcess()
        adapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                dir.mkdirs()
                val file = File(dir, fileName)
                val descriptor = ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_READ_WRITE
                )
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), descriptor, CancellationSignal(),
                    object : PrintDocumentAdapter.WriteResultCallback() {
                        override fun onWriteFinished(pages: Array<out PageRange>?) {
                            descriptor.close()
                            callback.success(file.absolutePath)
                        }

                        override fun onWriteFailed(error: CharSequence?) {
                            descriptor.close()
                            callback.onFailure()
                        }
                    })
            }

            override fun onLayoutFailed(error: CharSequence?) {
                callback.onFailure()
            }
        }, null)
    }
}
