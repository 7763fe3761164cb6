/*
 * Stores DefectScore lists, not a single score, as JSON through the shared Gson list converter.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.DefectScore
import java.lang.reflect.Type

class DefectScoreConverter : BaseListConverter<DefectScore>() {
    override fun getType(): Type {
        return object : TypeToken<List<DefectScore>>() {}.type
    }
}
