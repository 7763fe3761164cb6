/*
 * Room converter for WarningCheck lists; its TypeToken lets Gson rebuild List<WarningCheck> from
 * stored JSON text.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.WarningCheck
import java.lang.reflect.Type

class WarningCheckListConverter : BaseListConverter<WarningCheck>() {
    override fun getType(): Type {
        return object : TypeToken<List<WarningCheck>>() {}.type
    }
}
