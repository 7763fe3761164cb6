package com.eldavel.entity

/**
 * Page and month filter of the toolbox list.
 */
data class ToolboxParam(
    var page: Int = 1,
    var month: Int? = null,
    var year: Int? = null
)
