/*
 * Holds the settings for one camera or gallery session and lets Android pass them between
 * components as a Parcelable. writeToParcel writes the 14 properties into a Parcel in a fixed
 * order. CREATOR.createFromParcel reads them back in that same order to rebuild an instance.
 * equals, hashCode and toString all work on every property by value, so two instances with the
 * same settings compare equal.
 */
package com.eldavel.camera

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.eldavel.camera.models.Mode

/**
 * Every parameter has a default, so callers name only the ones they change. preSelectedUrls is the
 * only property whose contents can change after construction, and equals and hashCode read its
 * current contents.
 */
class CameraOptions(
    val hasGallery: Boolean = false,
    val maxSelection: Int = 1,
    val mode: Mode = Mode.Picture,
    val preSelectedUrls: MutableList<Uri> = arrayListOf(),
    val showSaveConfirmation: Boolean = true,
    val showImageCategory: Boolean = false,
    val allowZoom: Boolean = false,
    val captureWorkerPhoto :Boolean = false,
    val numberOfWorker :Int = 0,
    val withTimer :Boolean = false,
    val captureDocketPhoto :Boolean = false,
    val docketType :Int = 0,
    val docketNumber :String? = null,
    val hotMixWeight :String? = null
) : Parcelable {

    /**
     * Returns 0, which declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int = 0

    /**
     * A Parcel stores no field names, so this order must match createFromParcel exactly. Moving
     * one write shifts every later read onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as ints (1 or 0), and the reader turns them back with != 0.
        out.writeInt(if (hasGallery) 1 else 0)
        out.writeInt(maxSelection)
        mode.writeToParcel(out, flags)
        // The count goes in ahead of the entries so the reader knows how many readParcelable calls
        // to make. For example, two Uris are written as the int 2 followed by two parcelables.
        out.writeInt(preSelectedUrls.size)
        preSelectedUrls.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(if (showSaveConfirmation) 1 else 0)
        out.writeInt(if (showImageCategory) 1 else 0)
        out.writeInt(if (allowZoom) 1 else 0)
        out.writeInt(if (captureWorkerPhoto) 1 else 0)
        out.writeInt(numberOfWorker)
        out.writeInt(if (withTimer) 1 else 0)
        out.writeInt(if (captureDocketPhoto) 1 else 0)
        out.writeInt(docketType)
        // writeString accepts null and readString returns it, so the two optional strings keep
        // null through the round trip.
        out.writeString(docketNumber)
        out.writeString(hotMixWeight)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which the companion's name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<CameraOptions> {
        /**
         * This covers the cast from ArrayList<Uri?> to MutableList<Uri> in the constructor call
         * below.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CameraOptions {
            val hasGallery = parcel.readInt() != 0
            val maxSelection = parcel.readInt()
            // Reads exactly what mode.writeToParcel wrote, keeping the parcel position in step for
            // the fields after it.
            val mode = Mode.CREATOR.createFromParcel(parcel)

            val size = parcel.readInt()
            // Entries are read as-is; a null entry is kept rather than rejected.
            val preSelectedUrls = ArrayList<Uri?>(size).apply {
                for (i in 0 until size) {
                    // Passes this class's loader so readParcelable can resolve the stored Uri
                    // class.
                    add(parcel.readParcelable(CameraOptions::class.java.classLoader))
                }
            }
            val showSaveConfirmation = parcel.readInt() != 0
            val showImageCategory = parcel.readInt() != 0
            val allowZoom = parcel.readInt() != 0
            val captureWorkerPhoto = parcel.readInt() != 0
            val numberOfWorker = parcel.readInt()
            val withTimer = parcel.readInt() != 0
            val captureDocketPhoto = parcel.readInt() != 0
            val docketType = parcel.readInt()
            val docketNumber = parcel.readString()
            val hotMixWeight = parcel.readString()
            return CameraOptions(
                hasGallery = hasGallery,
                maxSelection = maxSelection,
                mode = mode,
                preSelectedUrls = preSelectedUrls as MutableList<Uri>,
                showSaveConfirmation = showSaveConfirmation,
                showImageCategory = showImageCategory,
                allowZoom = allowZoom,
                captureWorkerPhoto = captureWorkerPhoto,
                numberOfWorker = numberOfWorker,
                withTimer = withTimer,
                captureDocketPhoto = captureDocketPhoto,
                docketType = docketType,
                docketNumber = docketNumber,
                hotMixWeight = hotMixWeight
            )
        }

        override fun newArray(size: Int): Array<CameraOptions?> {
            return arrayOfNulls(size)

        }
    }

    /**
     * preSelectedUrls uses List equality, so the same Uris in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraOptions) return false

        if (hasGallery != other.hasGallery) return false
        if (maxSelection != other.maxSelection) return false
        if (mode != other.mode) return false
        if (preSelectedUrls != other.preSelectedUrls) return false
        if (showSaveConfirmation != other.showSaveConfirmation) return false
        if (showImageCategory != other.showImageCategory) return false
        if (allowZoom != other.allowZoom) return false
        if (captureWorkerPhoto != other.captureWorkerPhoto) return false
        if (numberOfWorker != other.numberOfWorker) return false
        if (withTimer != other.withTimer) return false
        if (captureDocketPhoto != other.captureDocketPhoto) return false
        if (docketType != other.docketType) return false
        if (docketNumber != other.docketNumber) return false
        if (hotMixWeight != other.hotMixWeight) return false


        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash. For example,
     * Boolean false hashes to 1237, so with maxSelection 1 the value becomes 31*1237+1 = 38348.
     * Int properties are added directly, and a null string adds 0.
     */
    override fun hashCode(): Int {
        var result = hasGallery.hashCode()
        result = 31 * result + maxSelection
        result = 31 * result + mode.hashCode()
        result = 31 * result + preSelectedUrls.hashCode()
        result = 31 * result + showSaveConfirmation.hashCode()
        result = 31 * result + showImageCategory.hashCode()
        result = 31 * result + allowZoom.hashCode()
        result = 31 * result + captureWorkerPhoto.hashCode()
        result = 31 * result + numberOfWorker
        result = 31 * result + withTimer.hashCode()
        result = 31 * result + captureDocketPhoto.hashCode()
        result = 31 * result + docketType
        result = 31 * result + (docketNumber?.hashCode() ?: 0)
        result = 31 * result + (hotMixWeight?.hashCode() ?: 0)


        return result
    }

    override fun toString(): String {
        return "CameraOptions(hasGallery=$hasGallery, maxSelection=$maxSelection, mode=$mode, preSelectedUrls=$preSelectedUrls, showSaveConfirmation=$showSaveConfirmation, showImageCategory=$showImageCategory, allowZoom=$allowZoom, captureWorkerPhoto=$captureWorkerPhoto, numberOfWorker=$numberOfWorker, withTimer=$withTimer, captureDocketPhoto=$captureDocketPhoto, docketType=$docketType, docketNumber=$docketNumber, hotMixWeight=$hotMixWeight)"
    }


}
