/*
 * Checks that RouteListConverter reads a null column value as an empty route list, not null.
 */
package com.eldavel.db.converter

import com.eldavel.entity.Route
import org.junit.Assert.assertEquals
import org.junit.Test

class RouteListConverterTest {
    private val converter = RouteListConverter()

    @Test
    fun aNullColumnReadsBackAsAnEmptyList() {
        assertEquals(emptyList<Route>(), converter.stringToObjectList(null))
    }
}
