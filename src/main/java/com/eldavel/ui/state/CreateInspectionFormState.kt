/*
 * Holds the selections of a create-inspection form. Each selection stays null until it is chosen.
 * validated() reports whether the form can be submitted.
 */
package com.eldavel.ui.state

import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteInspectionCategory
import com.eldavel.entity.RemoteInspectionCategoryItem
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState

data class CreateInspectionFormState(
        val inspectionCategory: RemoteInspectionCategory? = null,
        val inspectionCategoryItem: RemoteInspectionCategoryItem? = null,
        val state: RemoteState? = null,
        val district: RemoteDistrict? = null,
        val route: RemoteRoute? = null,
        val isRangeSection: Boolean = false,
        val sectionStart: String? = null,
        val sectionEnd: String? = null,
        val isValidSection: Boolean = false
) {
    /**
     * Requires all five selections plus the isValidSection flag. isRangeSection, sectionStart and
     * sectionEnd are not read here, so the section affects the result only through isValidSection.
     */
    fun validated(): Boolean {
            return inspectionCategory != null &&
                    inspectionCategoryItem != null &&
                    state != null &&
                    district != null &&
                    route != null &&
                    isValidSection
    }
}
