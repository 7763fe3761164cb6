/*
 * An action that first calls activity.appLocation.start(). It then calls activity.locateMe with
 * two arguments: the value DisasterScreen$lambda$6 reads from googleMapState, and true.
 */
package com.eldavel.ui

import Db.Function0
import H0.MutableState
import kotlin.jvm.internal.Lambda
import pb.Unit

class DisasterScreen6_1_5_1_2_1(
    private val activity: DisasterActivity,
    private val googleMapState: MutableState<*>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        activity.appLocation.start()
        activity.locateMe(DisasterActivity.`DisasterScreen$lambda$6`(googleMapState), true)
        return Unit.INSTANCE
    }
}
