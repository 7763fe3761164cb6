/*
 * A content lambda that builds a DisasterScreen6_1_5_1_2_1 from the activity and googleMapState.
 * It passes that object, false and a shared lambda from ComposableSingletons$DisasterActivityKt to
 * r0_2.a. ConstraintLayout5 wraps this class with ComposableLambdaKt.b under the number
 * 1606859437, which is the same number this class passes to ComposerKt.Q. Q and P run only when
 * ComposerKt.H() is true.
 */
package com.eldavel.ui

import Db.Function3
import H0.Composer
import H0.ComposerKt
import H0.MutableState
import a0.AnimatedVisibilityScope
import kotlin.jvm.internal.Lambda
import pb.Unit
import v0.r0_2

// Composable lambda class
class DisasterScreen6_1_5_1_2(
    private val activity: DisasterActivity,
    private val googleMapState: MutableState<*>
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ): Unit {
        if (ComposerKt.H()) {
            ComposerKt.Q(
                1606859437,
                i,
                -1,
                "com.eldavel.ui.DisasterActivity.DisasterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DisasterActivity.kt:469)"
            )
        }
        r0_2.a(
            DisasterScreen6_1_5_1_2_1(activity, googleMapState),
            null,
            false,
            null,
            `ComposableSingletons$DisasterActivityKt`.INSTANCE.`getLambda_2$app_bdbRelease`(),
            composer,
            24576,
            14
        )
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
        return Unit.INSTANCE
    }
}
