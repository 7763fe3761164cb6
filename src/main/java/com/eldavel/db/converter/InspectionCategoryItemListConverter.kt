/*
 * Room converter for InspectionCategoryItem lists; the TypeToken preserves the generic list type
 * so Gson decodes each element correctly.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.InspectionCategoryItem
import java.lang.reflect.Type

class InspectionCategoryItemListConverter : BaseListConverter<InspectionCategoryItem>() {
    override fun getType(): Type {
        return object : TypeToken<List<InspectionCategoryItem>>() {}.type
    }
}
