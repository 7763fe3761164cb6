/*
 * Click handler for the filter button; each press calls the activity's showFilter.
 */
package com.eldavel.ui

import kotlin.jvm.internal.Lambda

internal class MaterialOrderSearchActivityOnCreate1_2_1_3(private val activity: MaterialOrderSearchActivity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.showFilter()
    }
}
