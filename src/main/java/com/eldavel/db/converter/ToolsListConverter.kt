/*
 * Stores Tools lists as JSON, with a TypeToken giving Gson the List<Tools> element type.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.Tools
import java.lang.reflect.Type

class ToolsListConverter : BaseListConverter<Tools>() {
    override fun getType(): Type {
        return object : TypeToken<List<Tools>>() {}.type
    }
}
