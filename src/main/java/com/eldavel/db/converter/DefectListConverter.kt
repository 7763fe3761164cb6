/*
 * Stores Defect lists as JSON, with a TypeToken giving Gson the List<Defect> element type.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.Defect
import java.lang.reflect.Type

class DefectListConverter : BaseListConverter<Defect>() {
    override fun getType(): Type {
        return object : TypeToken<List<Defect>>() {}.type
    }
}
