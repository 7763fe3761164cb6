/*
 * Room converter for InspectionQuantity lists; the TypeToken preserves the generic list type so
 * Gson decodes each element correctly.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.InspectionQuantity
import java.lang.reflect.Type

class InspectionQuantityListConverter : BaseListConverter<InspectionQuantity>() {
    override fun getType(): Type {
        return object : TypeToken<List<InspectionQuantity>>() {}.type
    }
}
