/*
 * Room stores lists as Gson JSON strings through these converters; decoding needs getType because
 * T is erased at runtime.
 */
package com.eldavel.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.lang.reflect.Type

abstract class BaseListConverter<T> {
    private val gson = Gson()

    abstract fun getType(): Type

    @TypeConverter
    fun objectListToString(someObjects: List<T>): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToObjectList(data: String?): List<T> {
        // A null column value reads back as an empty list, never null.
        if (data == null) return emptyList()
        return gson.fromJson(data, getType())
    }
}
