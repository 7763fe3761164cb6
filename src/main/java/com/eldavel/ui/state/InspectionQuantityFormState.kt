/*
 * Holds the inspection quantity form's choices and text inputs as an immutable data class; each
 * field defaults to null, and the agency list defaults to empty.
 */
package com.eldavel.ui.state

import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.Defect
import com.eldavel.entity.Weather

data class InspectionQuantityFormState(
    val direction: Weather? = null,
    val defect: Defect? = null,
    val size: String? = null,
    val unit: String? = null,
    val notes: String? = null,
    val agency: CommonIdNameItem? = null,
    val agencyList: List<CommonIdNameItem> = emptyList()
)
