/*
 * Holds a docket's number, its quantity as text and the chosen quarry.
 */
package com.eldavel.ui.state

import com.eldavel.entity.CommonIdNameItem

data class DocketState(
    val noDocket : String? = null ,
    val quantity : String? = null ,
    val quarry : CommonIdNameItem? =  null
)
