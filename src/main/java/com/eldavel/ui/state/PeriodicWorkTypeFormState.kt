/*
 * Holds the periodic work-type form's chosen work item, material and quantity entries, and checks
 * whether they are complete.
 */
package com.eldavel.ui.state

import com.eldavel.entity.CommonKeyValueItem
import com.eldavel.entity.PeriodicMaterialItem
import com.eldavel.entity.PeriodicWorkItem

data class PeriodicWorkTypeFormState(
    val periodicWorkItem: PeriodicWorkItem? = null,
    val periodicMaterialItem: PeriodicMaterialItem? = null,
    val quantityValues: List<CommonKeyValueItem> = emptyList()
) {

    /**
     * With the flag true, which is the default, a material is also required; with it false, a work
     * item and at least one quantity are enough.
     */
    fun validated(isSplashAddMaterialEnabled: Boolean = true) = if (isSplashAddMaterialEnabled) {
        periodicWorkItem != null && periodicMaterialItem != null && quantityValues.isNotEmpty()
    } else {
        periodicWorkItem != null && quantityValues.isNotEmpty()
    }

}
