/*
 * Room converter for Quantity lists; its TypeToken lets Gson rebuild List<Quantity> from stored
 * JSON text.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.Quantity
import java.lang.reflect.Type

class QuantityListConverter : BaseListConverter<Quantity>() {
    override fun getType(): Type {
        return object : TypeToken<List<Quantity>>() {}.type
    }
}
