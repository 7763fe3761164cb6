/*
 * Second callback for MOFListView: each call logs the activity's current dataPage and then calls
 * retrieveData.
 */
package com.eldavel.ui

import kotlin.jvm.internal.Lambda

internal class MaterialOrderSearchActivityOnCreate1_2_1_2(private val activity: MaterialOrderSearchActivity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ld.a_2.a.a("loading ${activity.dataPage} page");
        activity.retrieveData()
    }
}
