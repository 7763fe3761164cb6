/*
 * Stores Route lists as JSON, with a TypeToken giving Gson the List<Route> element type.
 */
package com.eldavel.db.converter

import com.google.gson.reflect.TypeToken
import com.eldavel.entity.Route
import java.lang.reflect.Type

class RouteListConverter : BaseListConverter<Route>() {
    override fun getType(): Type {
        return object : TypeToken<List<Route>>() {}.type
    }
}
