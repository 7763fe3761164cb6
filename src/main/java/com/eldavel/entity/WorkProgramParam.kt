/*
 * A mutable page number with an optional month and year, both null by default.
 */
package com.eldavel.entity

data class WorkProgramParam(
    var page: Int,
    var month: Int? = null,
    var year: Int? = null,
)
