/*
 * Key/value entry with an optional id and a type id. It is Parcelable, so lists of it can travel
 * inside QuantityWrapperBody. The Parcel constructor reads the id flag, key, value and type id in
 * the same order writeToParcel writes them.
 */
package com.eldavel.rest.body

import android.os.Parcel
import android.os.Parcelable

data class QuantityBody(private val id: Int? = null,
                   private val key: String?,
                   private val value: String?,
                   private val type_id: Int) : Parcelable {
   companion object {
      @JvmField val CREATOR: Parcelable.Creator<QuantityBody> = object : Parcelable.Creator<QuantityBody> {
         override fun newArray(size: Int): Array<QuantityBody?> {
            return arrayOfNulls(size)
         }

         override fun createFromParcel(parcel: Parcel): QuantityBody {
            return QuantityBody(parcel)
         }
      }
   }
   override fun describeContents() = 0

   constructor(parcel: Parcel) : this(
           if (parcel.readInt() == 0) null else parcel.readInt(),
           parcel.readString(),
           parcel.readString(),
           parcel.readInt())
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      with(parcel) {

                 // A null id writes only a 0 flag; otherwise it writes 1 and then the id, so id 12
                 // becomes 1, 12.
                 if (id == null) {
                    writeInt(0)
                 } else {
                    writeInt(1)
                    writeInt(id)
                 }
                 writeString(key)
                 writeString(value)
                 writeInt(type_id)
      }
   }
}
