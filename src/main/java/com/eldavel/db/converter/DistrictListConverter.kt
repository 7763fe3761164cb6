/*
 * Room converter for District lists; its TypeToken lets Gson rebuild List<District> from stored
 * JSON.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.District
import java.lang.reflect.Type

class DistrictListConverter : BaseListConverter<District>() {
    override fun getType(): Type {
        return object : TypeToken<List<District>>() {}.type
    }
}
