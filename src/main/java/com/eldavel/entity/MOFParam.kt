/*
 * Holds a page number plus optional month, year and status values.
 */
package com.eldavel.entity

data class MOFParam(
    var page: Int,
    var month: Int? = null,
    var year: Int? = null,
    var status: Int? = 0
)
