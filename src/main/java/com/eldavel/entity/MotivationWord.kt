/*
 * Wraps an id, a text and a selected flag read from the Gson keys "id", "text" and "selected", and
 * exposes the text and id as BaseBottomSheetData's title and id. Its parcel form is the id, the
 * text, then the flag as an int, and CREATOR reads them back in that order.
 */
package com.eldavel.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MotivationWord(
        @SerializedName("id") private val suggestionId: Int,
        @SerializedName("text") private val text: String,
        @SerializedName("selected") private val selected: Boolean) : BaseBottomSheetData {
  override fun getTitle() = text
  override fun getId() = suggestionId

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MotivationWord) return false

    if (suggestionId != other.suggestionId) return false
    if (text != other.text) return false
    if (selected != other.selected) return false

    return true
  }

  /**
   * For id 5 the seed is 5, next 155 plus the text's hash, then that times 31 plus the Boolean
   * hash (1231 for true, 1237 for false).
   */
  override fun hashCode(): Int {
    var result = suggestionId
    result = 31 * result + text.hashCode()
    result = 31 * result + selected.hashCode()
    return result
  }

  override fun toString(): String {
    return "MotivationWord(suggestionId=$suggestionId, text=$text, selected=$selected)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeInt(suggestionId)
      writeString(text)
      writeInt(if (selected) 1 else 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<MotivationWord> {
    override fun createFromParcel(parcel: Parcel): MotivationWord {
      val id = parcel.readInt()
      // text is non-null, so a null string in the parcel fails here with NullPointerException.
      val text = parcel.readString()!!
      // Any nonzero int counts as selected, which covers the 1 or 0 written above.
      val selected = parcel.readInt() != 0
      return MotivationWord(
              suggestionId = id,
              text = text,
              selected = selected)
    }

    override fun newArray(size: Int): Array<MotivationWord?> {
      return arrayOfNulls(size)
    }
  }
}
