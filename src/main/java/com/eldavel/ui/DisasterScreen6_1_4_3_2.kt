/*
 * A callback that passes the captured disaster's disasterId to activity.openDetail. The disaster
 * is fixed when the callback is built, so every call opens the same id.
 */
package com.eldavel.ui

import Db.Function0
import com.eldavel.entity.Disaster
import kotlin.jvm.internal.Lambda
import pb.Unit

class DisasterScreen6_1_4_3_2(
    private val activity: DisasterActivity,
    private val disaster: Disaster
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        activity.openDetail(disaster.disasterId)
        return Unit.INSTANCE
    }
}
