/*
 * Room converter for R02QuantityItem lists; its TypeToken lets Gson rebuild List<R02QuantityItem>
 * from stored JSON text.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.R02QuantityItem
import java.lang.reflect.Type

class R02QuantityListConverter : BaseListConverter<R02QuantityItem>() {
    override fun getType(): Type {
        return object : TypeToken<List<R02QuantityItem>>() {}.type
    }
}
