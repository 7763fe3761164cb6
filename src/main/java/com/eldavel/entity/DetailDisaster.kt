/*
 * Holds a disaster detail record that Gson fills from JSON using the SerializedName keys, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes every field in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order, so any added, removed
 * or reordered field must be changed in both places. Nullable longs get a 0/1 presence flag, lists
 * get their size followed by each element, and booleans are written as ints. The nested
 * RemotePhoto, CommonIdNameItem and DisasterEdit values are written with their own writeToParcel
 * and read back through their CREATOR.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailDisaster(
    @SerializedName("disaster_id") val disasterId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("user") val user: String,
    @SerializedName("remark") val remark: String?,
    @SerializedName("from_date") val fromDate: Long?,
    @SerializedName("to_date") val toDate: Long?,
    @SerializedName("route") val route: String?,
    @SerializedName("route_section") val routeSection: String?,
    @SerializedName("area_involve") val areaInvolve: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("photos") val photos: List<RemotePhoto>,
    @SerializedName("water_depth_start") val waterDepthStart: String?,
    @SerializedName("water_depth_current") val waterDepthCurrent: String?,
    @SerializedName("water_depth_max") val waterDepthMax: String?,
    @SerializedName("district_name") val district: String?,
    @SerializedName("date_created") val dateCreated: Long,
    @SerializedName("disaster_type") val disasterType: String?,
    @SerializedName("disaster_type_list") val disasterTypeList: List<CommonIdNameItem>,
    @SerializedName("status_route") val statusRoute: String?,
    @SerializedName("status_route_list") val statusRouteList: List<CommonIdNameItem>,
    @SerializedName("show_share_button") val showShareButton: Boolean,
    @SerializedName("show_history_remark") val showHistoryRemark: Boolean,
    @SerializedName("show_update_button") val showUpdateButton: Boolean,
    @SerializedName("show_water_depth") val showWaterDepth: Boolean,
    @SerializedName("share_link") val shareLink: String?,
    @SerializedName("menu_update") val menuUpdate: DisasterEdit
) : Parcelable {
    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(disasterId)
        out.writeString(title)
        out.writeString(user)
        out.writeString(remark)
        if (fromDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(fromDate)
        }
        if (toDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(toDate)
        }
        // writeString accepts null and readString gives it back, so the nullable strings need no
        // presence flag.
        out.writeString(route)
        out.writeString(routeSection)
        out.writeString(areaInvolve)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(photos.size)
        for (photo in photos) {
            // Each photo is written inline with no separator, so the reader must consume exactly
            // the same bytes per element.
            photo.writeToParcel(out, flags)
        }
        out.writeString(waterDepthStart)
        out.writeString(waterDepthCurrent)
        out.writeString(waterDepthMax)
        out.writeString(district)
        out.writeLong(dateCreated)
        out.writeString(disasterType)
        out.writeInt(disasterTypeList.size)
        for (disasterTypeItem in disasterTypeList) {
            disasterTypeItem.writeToParcel(out, flags)
        }
        out.writeString(statusRoute)
        out.writeInt(statusRouteList.size)
        for (statusRouteItem in statusRouteList) {
            statusRouteItem.writeToParcel(out, flags)
        }
        out.writeInt(if (showShareButton) 1 else 0)
        out.writeInt(if (showHistoryRemark) 1 else 0)
        out.writeInt(if (showUpdateButton) 1 else 0)
        out.writeInt(if (showWaterDepth) 1 else 0)
        out.writeString(shareLink)
        menuUpdate.writeToParcel(out, flags)
    }

    // Rebuilds a DetailDisaster by reading values in the same sequence that writeToParcel wrote
    // them.
    class Creator : Parcelable.Creator<DetailDisaster> {

        override fun createFromParcel(parcel: Parcel): DetailDisaster {
            val disasterId = parcel.readInt()
            // title and user are non-null here, so a null read throws NullPointerException. That
            // can only happen if the read sequence drifts from the write sequence.
            val title = parcel.readString()!!
            val user = parcel.readString()!!
            val remark = parcel.readString()
            val valFrom = parcel.readInt()
            // The long is read only when the flag is non-zero, which keeps the stream aligned for
            // the reads that follow.
            val fromDate: Long? = if (valFrom == 0) null else parcel.readLong()
            val valTo = parcel.readInt()
            val toDate: Long? = if (valTo == 0) null else parcel.readLong()
            val route = parcel.readString()
            val routeSection = parcel.readString()
            val area = parcel.readString()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val size_photos = parcel.readInt()
            // The list is pre-sized to the count that was written. A count of 0 yields an empty
            // list and skips the loop.
            val photos: MutableList<RemotePhoto> = ArrayList(size_photos)
            for (i in 0 until size_photos) {
                photos.add(RemotePhoto.CREATOR.createFromParcel(parcel))
            }
            val waterLevelStart = parcel.readString()
            val waterLevelCurrent = parcel.readString()
            val waterLevelMax = parcel.readString()
            val district = parcel.readString()
            // dateCreated is non-nullable, so it is written and read without a flag.
            val dateCreated = parcel.readLong()
            val disasterType = parcel.readString()
            val sizeDisasterType = parcel.readInt()
            val disasterTypeList: MutableList<CommonIdNameItem> = ArrayList(sizeDisasterType)
            for (i in 0 until sizeDisasterType) {
                disasterTypeList.add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
            }
            val statusRoute = parcel.readString()
            val sizeStatusRoute = parcel.readInt()
            val statusRouteList: MutableList<CommonIdNameItem> = ArrayList(sizeStatusRoute)
            for (i in 0 until sizeStatusRoute) {
                statusRouteList.add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
            }
            val showShareButton = parcel.readInt() != 0
            val showHistoryRemark = parcel.readInt() != 0
            val showUpdateButton = parcel.readInt() != 0
            val showWaterDepth = parcel.readInt() != 0
            val shareLink = parcel.readString()
            val menuUpdate = DisasterEdit.CREATOR.createFromParcel(parcel)
            // The locals are passed in constructor order. For example, area maps to areaInvolve
            // and waterLevelStart maps to waterDepthStart.
            return DetailDisaster(
                disasterId,
                title,
                user,
                remark,
                fromDate,
                toDate,
                route,
                routeSection,
                area,
                latitude,
                longitude,
                photos,
                waterLevelStart,
                waterLevelCurrent,
                waterLevelMax,
                district,
                dateCreated,
                disasterType,
                disasterTypeList,
                statusRoute,
                statusRouteList,
                showShareButton,
                showHistoryRemark,
                showUpdateButton,
                showWaterDepth,
                shareLink,
                menuUpdate
            )
        }

        /**
         * Supplies an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<DetailDisaster?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailDisaster> = Creator()
    }
}
