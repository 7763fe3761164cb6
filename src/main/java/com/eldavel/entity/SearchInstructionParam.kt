/*
 * Mutable instruction search criteria; every field except query defaults to null.
 */
package com.eldavel.entity

data class SearchInstructionParam constructor(
    var query: String,
    var type: String?=null,
    var page: Int?=null,
    var categoryId: Int?=null,

    var month : String? = null,
    var year : String? = null
)
