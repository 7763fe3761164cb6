/*
 * Holds one inspection report with its state, district and route, its category, section bounds,
 * coordinates, timestamps and three child lists, and serves them to list and detail screens
 * through the BaseReport accessors. writeToParcel and CREATOR.createFromParcel are a matched pair.
 * Fields are written and read in exactly the same order, and each list is preceded by its element
 * count, so adding or reordering a field means changing both methods together. draftProgress turns
 * which child lists are filled into a completion percentage for drafts.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

data class InspectionReport(
    val reportUuid: String,
    val state: State,
    val district: District,
    val route: Route,
    val category: InspectionCategory,
    val categoryItem: InspectionCategoryItem,
    val startSection: String,
    val endSection: String,
    var latitude: Double = .0,
    var longitude: Double = .0,
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
    val photos: MutableList<Photo> = mutableListOf(),
    val contractors: MutableList<Contractor> = mutableListOf(),
    val quantityList: MutableList<InspectionQuantity> = mutableListOf(),
    val inspectionMode: Int = 1
) : BaseReport
{
    // Mode 2 marks a report created by automation
    override fun automation(): Boolean = inspectionMode == 2

    override fun getReportUniqueId(): String = reportUuid

    // Prefixes the route number when there is one, e.g. number "12" and name "Main" give "12 -
    // Main"; an empty number gives just "Main".
    override fun getRouteName(): String = if (route.routeNumber.isNotEmpty()) "${route.routeNumber} - ${route.routeName}" else route.routeName

    override fun getLocationName(): String = district.districtName

    override fun getCategoryName(): String = categoryItem.categoryName

    override fun getSectionStart(): String = startSection

    override fun getSectionEnd(): String = endSection

    override fun getTimeCreateAt(): Long = createdAt

    override fun getLat(): Double = latitude

    override fun getLng(): Double = longitude

    override fun numberOfTakenPhoto(): Int = photos.size

    // Adds fixed weights for each filled part: 50 for photos, 15 for contractors and 25 for
    // quantities. For example, photos and quantities with no contractors give 75.
    override fun draftProgress(): Int {
        var percent = 0
        if (photos.isNotEmpty())
            percent += 50
        // Contractors only earn their 15 points when the category item requires a company;
        // otherwise they add nothing, even if the list has entries.
        if (categoryItem.requiredCompany)
        {
            if (contractors.isNotEmpty())
                percent += 15
        }
        if (quantityList.isNotEmpty())
            percent += 25

        return percent
    }

    // Returns the same type code for every instance of this class, whatever its contents.
    override fun getType(): Int {
        return 6
    }

    override fun describeContents(): Int = 0

    // Nested objects write themselves inline into the same parcel, so each one's reader must
    // consume exactly what its writer produced, or every later field is read out of step.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reportUuid)
        state.writeToParcel(out, flags)
        district.writeToParcel(out, flags)
        route.writeToParcel(out, flags)
        category.writeToParcel(out, flags)
        categoryItem.writeToParcel(out, flags)
        out.writeString(startSection)
        out.writeString(endSection)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeLong(createdAt)
        out.writeLong(updatedAt)

        // The count goes first so the reader knows how many Photo records follow; an empty list
        // writes only a zero.
        out.writeInt(photos.size)
        for (photo in photos)
        {
            photo.writeToParcel(out, flags)
        }

        out.writeInt(contractors.size)
        for (contractor in contractors)
        {
            contractor.writeToParcel(out, flags)
        }

        out.writeInt(quantityList.size)
        for (quantity in quantityList)
        {
            quantity.writeToParcel(out, flags)
        }

        // The mode is written after all three lists, so the reader picks it up only once every
        // list element has been consumed.
        out.writeInt(inspectionMode)
    }

    companion object CREATOR : Parcelable.Creator<InspectionReport> {
        override fun createFromParcel(parcel: Parcel): InspectionReport {
            // readString can return null here; the !! at construction then throws
            // NullPointerException instead of building a report with a missing id.
            val reportUuid = parcel.readString()
            val state = State.CREATOR.createFromParcel(parcel)
            val district = District.CREATOR.createFromParcel(parcel)
            val route = Route.CREATOR.createFromParcel(parcel)
            val category = InspectionCategory.CREATOR.createFromParcel(parcel)
            val categoryItem = InspectionCategoryItem.CREATOR.createFromParcel(parcel)
            val startSection = parcel.readString()
            val endSection = parcel.readString()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val createdAt = parcel.readLong()
            val updatedAt = parcel.readLong()

            val countPhoto = parcel.readInt()
            // Capacity is preset from the count; with a count of zero the loop is skipped and the
            // list stays empty.
            val photos = ArrayList<Photo>(countPhoto)
            if (countPhoto != 0) {
                repeat(countPhoto) {
                    photos.add(Photo.CREATOR.createFromParcel(parcel))
                }
            }

            val countContractor = parcel.readInt()
            val contractors = ArrayList<Contractor>(countContractor)
            if (countContractor != 0){
                repeat(countContractor) {
                    contractors.add(Contractor.CREATOR.createFromParcel(parcel))
                }
            }

            val countQuantity = parcel.readInt()
            val quantityList = ArrayList<InspectionQuantity>(countQuantity)
            if (countQuantity != 0) {
                repeat(countQuantity) {
                    quantityList.add(InspectionQuantity.CREATOR.createFromParcel(parcel))
                }
            }

            val inspectionMode = parcel.readInt()

            // startSection and endSection are forced non-null the same way as reportUuid, so a
            // parcel holding a null there fails at this call.
            return InspectionReport(reportUuid!!, state, district, route, category, categoryItem, startSection!!, endSection!!, latitude, longitude, createdAt, updatedAt, photos, contractors, quantityList, inspectionMode)
        }

        /**
         * Required by Parcelable.Creator; every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<InspectionReport?> {
            return arrayOfNulls(size)
        }
    }
}
