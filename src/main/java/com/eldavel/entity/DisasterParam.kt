/*
 * Holds optional category, month and year values; each defaults to null.
 */
package com.eldavel.entity

data class DisasterParam(
    var categoryId: Int? = null,
    var month: Int? = null,
    var year: Int? = null
)
