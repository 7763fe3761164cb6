/*
 * Stores Form lists as JSON, with a TypeToken giving Gson the List<Form> element type.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.Form
import java.lang.reflect.Type

class FormListConverter : BaseListConverter<Form>() {
    override fun getType(): Type {
        return object : TypeToken<List<Form>>() {}.type
    }
}
