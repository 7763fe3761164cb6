/*
 * Holds five filter lists and moves them through an Android Parcel as well as through Gson JSON.
 * writeToParcel emits each list as a count followed by its items. CREATOR.createFromParcel reads
 * the same five count-plus-items blocks back in the same order, handing each item to that element
 * type's own CREATOR, so the two methods must change together. equals and hashCode compare all
 * five lists, including the private ones.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the first property from either a "company" or a "location" key and writes it back
 * under "company"; each of the other four has a single key.
 */
class MonthlySearchFilter(
        @SerializedName(alternate = ["location"], value = "company") val company: List<TermItem>,
        @SerializedName(value = "dates") private val customDate: List<MapFilterCustomDate>,
        @SerializedName(value = "category") private val category: List<MapFilterCategory>,
        @SerializedName(value = "state") private val states: List<FilterState>,
        @SerializedName(value = "branch") val branches: List<TermItem>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MonthlySearchFilter) return false

    if (company != other.company) return false
    if (customDate != other.customDate) return false
    if (category != other.category) return false
    if (states != other.states) return false
    if (branches != other.branches) return false

    return true
  }

  /**
   * Each step multiplies by 31 and adds the next list's hash, so field order matters: swapping the
   * contents of company and branches, both TermItem lists, usually gives a different hash.
   */
  override fun hashCode(): Int {
    var result = company.hashCode()
    result = 31 * result + customDate.hashCode()
    result = 31 * result + category.hashCode()
    result = 31 * result + states.hashCode()
    result = 31 * result + branches.hashCode()
    return result
  }

  override fun toString(): String {
    return "MonthlySearchFilter(company=$company, customDate=$customDate, category=$category, states=$states, branches=$branches)"
  }


  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // Every list is prefixed with its size so the reader knows how many items to pull; an empty
      // list writes just 0.
      writeInt(company.size)
      company.forEach { it.writeToParcel(dest, flags) }
      writeInt(customDate.size)
      customDate.forEach { it.writeToParcel(dest, flags) }
      writeInt(category.size)
      category.forEach { it.writeToParcel(dest, flags) }
      writeInt(states.size)
      states.forEach { it.writeToParcel(dest, flags) }
      writeInt(branches.size)
      branches.forEach { it.writeToParcel(dest, flags) }
    }

  }

  companion object CREATOR : Parcelable.Creator<MonthlySearchFilter> {
    /**
     * For example, a parcel holding 2, two TermItems, 0, 0, 1, one FilterState, 0 yields two
     * companies, empty customDate and category, one state and no branches.
     */
    override fun createFromParcel(parcel: Parcel): MonthlySearchFilter {
      val companySize = parcel.readInt()
      // MutableList runs the lambda once per index in ascending order, so each call consumes the
      // next item from the parcel.
      val company = MutableList(companySize) { TermItem.CREATOR.createFromParcel(parcel) }
      val customDateSize = parcel.readInt()
      val customDate = MutableList(customDateSize) { MapFilterCustomDate.CREATOR.createFromParcel(parcel) }
      val categorySize = parcel.readInt()
      val category = MutableList(categorySize) { MapFilterCategory.CREATOR.createFromParcel(parcel) }
      val stateSize = parcel.readInt()
      val states = MutableList(stateSize) { FilterState.CREATOR.createFromParcel(parcel) }
      val branchSize = parcel.readInt()
      // branches reuses the same creator as company, so only their position in the parcel tells
      // the two blocks apart.
      val branches = MutableList(branchSize) { TermItem.CREATOR.createFromParcel(parcel) }
      return MonthlySearchFilter(
              company = company,
              customDate = customDate,
              category = category,
              states = states,
              branches = branches)
    }

    override fun newArray(size: Int): Array<MonthlySearchFilter?> {
      return arrayOfNulls(size)
    }

  }
}
