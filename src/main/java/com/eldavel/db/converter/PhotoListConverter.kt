/*
 * Stores Photo lists as JSON, with a TypeToken giving Gson the List<Photo> element type.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.Photo
import java.lang.reflect.Type

class PhotoListConverter : BaseListConverter<Photo>() {
    override fun getType(): Type {
        return object : TypeToken<List<Photo>>() {}.type
    }
}
