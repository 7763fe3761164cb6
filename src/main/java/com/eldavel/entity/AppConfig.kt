/*
 * Holds app-wide settings mapped from JSON keys such as use_firebase_phone and max_action_photo,
 * and passes them between Android components as a Parcelable. Every parameter has a default, so
 * AppConfig() builds a full configuration with no input. The parcel constructor reads the nineteen
 * values in the same positional order that writeToParcel writes them. Booleans travel as 1 or 0
 * ints, strings may be null, and the landing list goes through writeStringList. Adding, removing
 * or reordering a field means changing both methods in step, or later values are read from the
 * wrong slots.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("use_firebase_phone")
    val useFirebasePhone: Boolean = true,
    @SerializedName("show_cidb")
    val showCidb: Boolean = false,
    @SerializedName("tab_amaran")
    private val tabAmaran: Boolean = true,
    @SerializedName("tab_arahan")
    val tabArahan: Boolean = true,
    @SerializedName("support_phone")
    val supportPhone: String? = "60100000000",
    @SerializedName("background_auth_photo")
    private val backgroundAuthPhoto: String? = null,
    @SerializedName("docket_receipt_example")
    val docketReceiptExample: String? = null,
    @SerializedName("landing")
    private val landingImages: List<String> = arrayListOf(),
    @SerializedName("notification_settings")
    private val notificationSettings: Boolean = false,
    @SerializedName("enable_detection")
    val enableDetection: Boolean = false,
    @SerializedName("detection_model")
    val detectionModel: String? = null,
    @SerializedName("detection_label")
    private val detectionLabel: String? = null,
    @SerializedName("detection_version")
    private val detectionVersion: Int = 1,
    @SerializedName("inspection_enable_gallery")
    val inspectionEnableGallery: Boolean = false,
    @SerializedName("warning_site_enable_gallery")
    val warningSiteEnableGallery: Boolean = false,
    @SerializedName("enable_sign_with_email")
    private val enableSignWithEmail: Boolean = true,
    @SerializedName("allow_qr_login")
    val allowQrLogin: Boolean = false,
    @SerializedName("detection_accuracy")
    val detectionAccuracy: Int = 70,
    @SerializedName("max_action_photo")
    val maxActionPhoto: Int = 10
) : Parcelable {

    // The four leading ints become useFirebasePhone, showCidb, tabAmaran and tabArahan in that
    // order, and each is true for any nonzero value. The thirteenth read is detectionVersion, kept
    // as a plain int.
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    // The mix of types follows the parameter list: four flags, three nullable strings, the landing
    // list, two flags, two strings, detectionVersion, four flags, then detectionAccuracy and
    // maxActionPhoto.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (useFirebasePhone) 1 else 0)
        parcel.writeInt(if (showCidb) 1 else 0)
        parcel.writeInt(if (tabAmaran) 1 else 0)
        parcel.writeInt(if (tabArahan) 1 else 0)
        parcel.writeString(supportPhone)
        parcel.writeString(backgroundAuthPhoto)
        parcel.writeString(docketReceiptExample)
        // createStringArrayList rebuilds this list on read, and its !! holds because landingImages
        // is never null when written.
        parcel.writeStringList(landingImages)
        parcel.writeInt(if (notificationSettings) 1 else 0)
        parcel.writeInt(if (enableDetection) 1 else 0)
        parcel.writeString(detectionModel)
        parcel.writeString(detectionLabel)
        parcel.writeInt(detectionVersion)
        parcel.writeInt(if (inspectionEnableGallery) 1 else 0)
        parcel.writeInt(if (warningSiteEnableGallery) 1 else 0)
        parcel.writeInt(if (enableSignWithEmail) 1 else 0)
        parcel.writeInt(if (allowQrLogin) 1 else 0)
        // detectionAccuracy and maxActionPhoto are written as raw ints, with no range check in
        // either direction.
        parcel.writeInt(detectionAccuracy)
        parcel.writeInt(maxActionPhoto)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(parcel: Parcel): AppConfig {
            return AppConfig(parcel)
        }

        override fun newArray(size: Int): Array<AppConfig?> {
            return arrayOfNulls(size)
        }
    }

}
