/*
 * Reports the outcome of an image download, with the saved file URIs, share mode and page mode,
 * and writes itself into a Parcel so it can be passed between components.
 */
package com.eldavel.service

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class DownloadEvent(
    val isDownloaded: Boolean,
    val downloadedFileNames: List<Uri> = emptyList(),
    val shareMode: Boolean = false,
    val pageMode: Int
) : Parcelable {

    /**
     * Fields are written as the download flag, the URI count, each URI, the share flag and then
     * the page mode, and createFromParcel must read them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeInt(downloadedFileNames.size)
        for (uri in downloadedFileNames) {
            parcel.writeParcelable(uri, flags)
        }
        parcel.writeInt(if (shareMode) 1 else 0)
        parcel.writeInt(pageMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadEvent> {
        override fun createFromParcel(parcel: Parcel): DownloadEvent {
            val isDownloaded = parcel.readInt() != 0
            // The count says how many URIs follow; for example, 2 means two readParcelable calls
            // before the share flag is read.
            val size = parcel.readInt()
            val downloadedFileNames = ArrayList<Uri?>(size)
            for (i in 0 until size) {
                downloadedFileNames.add(parcel.readParcelable(DownloadEvent::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return DownloadEvent(
                isDownloaded,
                downloadedFileNames as List<Uri>,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DownloadEvent?> {
            return arrayOfNulls(size)
        }
    }
}
