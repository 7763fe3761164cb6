/*
 * Room converter for Contractor lists; the anonymous TypeToken keeps the full List<Contractor>
 * type for decoding.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.Contractor
import java.lang.reflect.Type

class ContractorListConverter : BaseListConverter<Contractor>() {
    override fun getType(): Type {
        return object : TypeToken<List<Contractor>>() {}.type
    }
}
