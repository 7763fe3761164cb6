/*
 * Callback given to MOFListView as its first function; each call runs the activity's
 * updateFilterCounter.
 */
package com.eldavel.ui

import kotlin.jvm.internal.Lambda

internal class MaterialOrderSearchActivityOnCreate1_2_1_1(private val activity: MaterialOrderSearchActivity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.updateFilterCounter()
    }
}
