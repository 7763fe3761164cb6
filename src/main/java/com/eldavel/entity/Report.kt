/*
 * Report holds one field report: where it was made (state, district, route, section, coordinates),
 * its category, photos, quantities, workers, contractors and program dates. It moves between
 * Android components as a Parcel, with writeToParcel and CREATOR.createFromParcel reading and
 * writing the fields in the same fixed order. The BaseReport and Editable methods turn stored
 * fields into display values, such as the route label and the section bounds. draftProgress scores
 * how complete the report is, with rules that depend on reportType. equals and hashCode cover
 * every field, including the var fields and the mutable lists.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable
import com.eldavel.util.Util

/**
 * weather is the only constructor parameter without a default besides the location, category and
 * section ones. photoMode starts as "sebelum" and warningNotes as the string "[]", so defaults are
 * not null even though notes and warningNotes are nullable.
 */
class Report(
        val reportUuid: String,
        val state: State,
        val district: District,
        val route: Route,
        val category: Category,
        val section: String,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        val createdAt: Long = 0,
        val updatedAt: Long = 0,
        val photos: MutableList<Photo> = mutableListOf(),
        val quantities: MutableList<Quantity> = mutableListOf(),
        var numberOfWorker: Int = 0,
        var photoMode: String = "sebelum",
        val weather: Int,
        var notes: String? = "",
        val otherTools: MutableList<String> = mutableListOf(),
        val docketNumber: String = "",
        val docketQuantity: String = "",
        var typeId: Int = 0,
        var direction: Int = 0,
        var totalLength: Int = 0,
        val quantityDetail: MutableList<R02QuantityItem> = mutableListOf(),
        val reportType: Int = 0,
        val contractors: MutableList<Contractor> = mutableListOf(),
        val instructionId: Int = 0,
        val companyId: Int = 0,
        var programDateStart: Long = 0,
        var programDateEnd: Long = 0,
        var isTipsShown: Boolean = false,
        var warningNotes: String? = "[]"
): Parcelable, Editable, BaseReport {

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, and naming the
     * companion object CREATOR produces exactly that field on Report.
     */
    companion object CREATOR : Parcelable.Creator<Report> {
        override fun createFromParcel(parcel: Parcel): Report {
            // Reads must follow the exact order of writeToParcel, and each list is a size Int
            // followed by that many elements. The !! on the non-null strings throws if the parcel
            // holds null there, while notes and warningNotes are read without it because they are
            // nullable.
            return Report(
                    parcel.readString()!!,
                    State.CREATOR.createFromParcel(parcel),
                    District.CREATOR.createFromParcel(parcel),
                    Route.CREATOR.createFromParcel(parcel),
                    Category.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readLong(),
                    mutableListOf<Photo>().apply { repeat(parcel.readInt()) { add(Photo.CREATOR.createFromParcel(parcel)) } },
                    mutableListOf<Quantity>().apply { repeat(parcel.readInt()) { add(Quantity.CREATOR.createFromParcel(parcel)) } },
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    mutableListOf<R02QuantityItem>().apply { repeat(parcel.readInt()) { add(R02QuantityItem.CREATOR.createFromParcel(parcel)) } },
                    parcel.readInt(),
                    mutableListOf<Contractor>().apply { repeat(parcel.readInt()) { add(Contractor.CREATOR.createFromParcel(parcel)) } },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        /**
         * Called by the Parcel framework when it unpacks an array of reports. The array starts
         * filled with nulls.
         */
        override fun newArray(size: Int): Array<Report?> {
            return arrayOfNulls(size)
        }
    }

    override fun getReportUniqueId(): String {
        return reportUuid
    }

    /**
     * The same reportType value also chooses the scoring branch in draftProgress.
     */
    override fun getType(): Int {
        return reportType
    }

    override fun getLocationName(): String {
        return district.districtName
    }

    /**
     * With routeNumber "12" and routeName "Main", the result is "12 - Main". If routeNumber is
     * empty, only "Main" is returned.
     */
    override fun getRouteName(): String {
        return if (route.routeNumber.isNotEmpty()) "${route.routeNumber} - ${route.routeName}" else route.routeName
    }

    override fun getTimeCreateAt(): Long {
        return createdAt
    }

    override fun getCategoryName(): String {
        return category.categoryName
    }

    /**
     * Splits section at "-" and keeps the first piece: "3-7" gives "3". A section without a dash,
     * such as "5", is returned whole.
     */
    override fun getSectionStart(): String {
        val mSection = section
        return if (mSection.contains("-")) {
            mSection.split("-")[0]
        } else mSection
    }

    /**
     * Takes the piece after the first dash: "3-7" gives "7" and "3-7-9" also gives "7". A section
     * without a dash, such as "5", gives "".
     */
    override fun getSectionEnd(): String {
        val mSection = section
        return if (mSection.contains("-")) {
            mSection.split("-")[1]
        } else ""
    }

    /**
     * Always returns 0 for this type, whatever the photos list holds.
     */
    override fun numberOfTakenPhoto(): Int {
        return 0
    }

    /**
     * Always false for this type.
     */
    override fun automation(): Boolean {
        return false
    }

    /**
     * Adds points for each part that is filled in. For reportType 0 the most it can reach is
     * 10+10+15*4 = 80, and for any other type it is 50+10+25 = 85.
     */
    override fun draftProgress(): Int {
        var progress = 0

        when (reportType) {

            0 -> {
                // Worked example for type 0: quantities are present, no tools are selected,
                // numberOfWorker is 3 with a "pekerja" photo, and only a "sebelum" photo is taken.
                // That gives 10+0+15+15 = 40.
                if (quantities.isNotEmpty()) progress += 10
                if (Util.selectedToolsFilter(category.tools).isNotEmpty()) progress += 10
                // Worker points need both a nonzero numberOfWorker and a non-empty result from
                // Util.selectedLocalPhotoFilter for the "pekerja" tag. The empty if branch adds
                // nothing.
                if (numberOfWorker == 0 || Util.selectedLocalPhotoFilter(photos, "pekerja").isEmpty()) {
                } else progress += 15
                // Each photo tag ("sebelum", "semasa", "selepas") scores 15 on its own, only when
                // the filtered list for that tag is not empty.
                if (Util.selectedLocalPhotoFilter(photos, "sebelum").isEmpty()) {
                } else progress += 15
                if (Util.selectedLocalPhotoFilter(photos, "semasa").isEmpty()) {
                } else progress += 15
                if (Util.selectedLocalPhotoFilter(photos, "selepas").isEmpty()) {
                } else progress += 15
            }

            else -> {
                // For any other reportType, having any photo at all is enough for 50, with no tag
                // filtering.
                if (photos.isNotEmpty()) progress += 50
                // The test is only for non-null values. notes defaults to "" and warningNotes to
                // "[]", so a report built with defaults earns these 10 unless both fields are set
                // to null.
                if (notes != null || warningNotes != null) progress += 10
                if (contractors.isNotEmpty()) progress += 25
            }
        }

        return progress
    }

    /**
     * Two reports are equal only when every constructor field matches, so a report compared with a
     * copy whose latitude or photo list was later changed is no longer equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Report) return false

        if (reportUuid != other.reportUuid) return false
        if (state != other.state) return false
        if (district != other.district) return false
        if (route != other.route) return false
        if (category != other.category) return false
        if (section != other.section) return false
        // Double.compareTo orders values fully: NaN matches NaN, and 0.0 does not match -0.0.
        // Double.hashCode agrees with this, which keeps equals and hashCode in step.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        // List equality checks size, order and each element's equals, so the same photos in a
        // different order are not equal.
        if (photos != other.photos) return false
        if (quantities != other.quantities) return false
        if (numberOfWorker != other.numberOfWorker) return false
        if (photoMode != other.photoMode) return false
        if (weather != other.weather) return false
        if (notes != other.notes) return false
        if (otherTools != other.otherTools) return false
        if (docketNumber != other.docketNumber) return false
        if (docketQuantity != other.docketQuantity) return false
        if (typeId != other.typeId) return false
        if (direction != other.direction) return false
        if (totalLength != other.totalLength) return false
        if (quantityDetail != other.quantityDetail) return false
        if (reportType != other.reportType) return false
        if (contractors != other.contractors) return false
        if (instructionId != other.instructionId) return false
        if (companyId != other.companyId) return false
        if (programDateStart != other.programDateStart) return false
        if (programDateEnd != other.programDateEnd) return false
        if (isTipsShown != other.isTipsShown) return false
        if (warningNotes != other.warningNotes) return false

        return true
    }

    /**
     * Folds each field into the result with the factor 31, and Int overflow simply wraps. Because
     * var fields and mutable lists take part, changing one alters the hash, so a report must not
     * be changed while it is a key in a HashMap or HashSet.
     */
    override fun hashCode(): Int {
        var result = reportUuid.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + district.hashCode()
        result = 31 * result + route.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + section.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + photos.hashCode()
        result = 31 * result + quantities.hashCode()
        result = 31 * result + numberOfWorker
        result = 31 * result + photoMode.hashCode()
        result = 31 * result + weather
        // A null notes value adds 0, which still matches equals, because two null notes compare as
        // equal.
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + otherTools.hashCode()
        result = 31 * result + docketNumber.hashCode()
        result = 31 * result + docketQuantity.hashCode()
        result = 31 * result + typeId
        result = 31 * result + direction
        result = 31 * result + totalLength
        result = 31 * result + quantityDetail.hashCode()
        result = 31 * result + reportType
        result = 31 * result + contractors.hashCode()
        result = 31 * result + instructionId
        result = 31 * result + companyId
        result = 31 * result + programDateStart.hashCode()
        result = 31 * result + programDateEnd.hashCode()
        result = 31 * result + isTipsShown.hashCode()
        result = 31 * result + (warningNotes?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested objects and whole lists appear through their own toString, so the output grows with
     * the number of photos, quantities and contractors.
     */
    override fun toString(): String {
        return "Report(reportUuid=$reportUuid, state=$state, district=$district, route=$route," +
                " category=$category, section=$section, latitude=$latitude, longitude=$longitude, createdAt=$createdAt, " +
                "updatedAt=$updatedAt, photos=$photos, quantities=$quantities, numberOfWorker=$numberOfWorker, photoMode=$photoMode," +
                " weather=$weather, notes=$notes, otherTools=$otherTools, docketNumber=$docketNumber, docketQuantity=$docketQuantity," +
                " typeId=$typeId, direction=$direction, totalLength=$totalLength, quantityDetail=$quantityDetail," +
                " reportType=$reportType, contractors=$contractors, instructionId=$instructionId, companyId=$companyId, " +
                "programDateStart=$programDateStart, programDateEnd=$programDateEnd, isTipsShown=$isTipsShown, warningNotes=$warningNotes)"
    }

    /**
     * The order of writes here is what createFromParcel relies on. Adding, removing or moving a
     * field means changing both methods the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reportUuid)
        state.writeToParcel(out, flags)
        district.writeToParcel(out, flags)
        route.writeToParcel(out, flags)
        category.writeToParcel(out, flags)
        out.writeString(section)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeLong(createdAt)
        out.writeLong(updatedAt)
        // The count comes first so the reader knows how many Photo entries to rebuild. The same
        // pattern is used for quantities, quantityDetail and contractors.
        out.writeInt(photos.size)
        photos.forEach { it.writeToParcel(out, flags) }
        out.writeInt(quantities.size)
        quantities.forEach { it.writeToParcel(out, flags) }
        out.writeInt(numberOfWorker)
        out.writeString(photoMode)
        out.writeInt(weather)
        out.writeString(notes)
        // otherTools goes through writeStringList, which pairs with createStringArrayList on the
        // read side.
        out.writeStringList(otherTools)
        out.writeString(docketNumber)
        out.writeString(docketQuantity)
        out.writeInt(typeId)
        out.writeInt(direction)
        out.writeInt(totalLength)
        out.writeInt(quantityDetail.size)
        quantityDetail.forEach { it.writeToParcel(out, flags) }
        out.writeInt(reportType)
        out.writeInt(contractors.size)
        contractors.forEach { it.writeToParcel(out, flags) }
        out.writeInt(instructionId)
        out.writeInt(companyId)
        out.writeLong(programDateStart)
        out.writeLong(programDateEnd)
        // A Boolean is stored as 1 or 0, and the reader turns any nonzero value back into true.
        out.writeInt(if (isTipsShown) 1 else 0)
        out.writeString(warningNotes)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * latitude and longitude are var fields, so these getters return whatever value was last
     * assigned.
     */
    override fun getLat(): Double {
        return latitude
    }

    override fun getLng(): Double {
        return longitude
    }
}
