/*
 * A content lambda for a constraint layout. It captures the same screen values as
 * ConstraintLayout5, plus a ConstraintLayoutScope, a channel, and start and end states like those
 * ConstraintLayout1_1 fills. It returns early when the composer check below holds. Otherwise,
 * after the optional ComposerKt.Q call, it writes Unit into contentTracker.
 */
package com.eldavel.ui

import Db.Function2
import H0.Composer
import H0.ComposerKt
import H0.MutableState
import H0.State
import P1.ConstraintLayoutScope
import Pb.Channel
import kotlin.jvm.internal.Lambda
import pb.Unit
import t1.z0_2

class DisasterScreen6_1_5_ConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    compositionSource: z0_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any?>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val screenState: State<*>,
    private val activity: DisasterActivity,
    private val googleMapState: MutableState<*>,
    private val images: State<*>,
    private val isAllowGallery: MutableState<*>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    var compositionSource: z0_2? = null

    override fun invoke(composer: Composer, i: Int): Unit {
        // Only the low two bits of i matter. For i = 6, 6 and 3 is 2, so when composer.x() is true
        // only composer.D() runs. For i = 7 the bits are 3, and the early return is never taken.
        if ((i and 3) == 2 && composer.x()) {
            composer.D()
            return Unit.INSTANCE
        }
        if (ComposerKt.H()) {
            ComposerKt.Q(
                -74958949,
                i,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // ConstraintLayout2.measure reads a state with this same name, so the two classes connect
        // through it when they are given the same object.
        contentTracker.value = Unit.INSTANCE
        throw NullPointerException()
    }
}
