/*
 * Converts entity Type lists to JSON; the override spells java.lang.reflect.Type fully because
 * Type here means the entity.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.Type

class TypeListConverter : BaseListConverter<Type>() {
    override fun getType(): java.lang.reflect.Type {
        return object : TypeToken<List<Type>>() {}.type
    }
}
