/*
 * Stores plain string lists as a single JSON array text column in Room.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StringListConverter : BaseListConverter<String>() {
    override fun getType(): Type {
        return object : TypeToken<List<String>>() {}.type
    }
}
