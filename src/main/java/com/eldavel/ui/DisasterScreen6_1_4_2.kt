/*
 * A content lambda taking an AnimatedVisibilityScope, a Composer and an int. Its whole body is one
 * q0_2.a call, which receives a DisasterScreen6_1_4_2_1 built from the activity,
 * RoundedCornerShapeKt.g(), two colors resolved from resources through the composer, and a shared
 * lambda from ComposableSingletons$DisasterActivityKt as content. The ComposerKt.Q and
 * ComposerKt.P calls sit on either side of that call.
 */
package com.eldavel.ui

import Db.Function3
import H0.Composer
import H0.ComposerKt
import a0.AnimatedVisibilityScope
import kotlin.jvm.internal.Lambda
import n0.RoundedCornerShapeKt
import pb.Unit
import v0.q0_2
import w1.ColorResources_androidKt

// Composable lambda class
class DisasterScreen6_1_4_2(
    private val activity: DisasterActivity
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ): Unit {
        // ComposerKt.H() is checked on both sides, so Q and P either both run or both are skipped
        // within one call.
        if (ComposerKt.H()) {
            ComposerKt.Q(
                853940309,
                i,
                -1,
                "com.eldavel.ui.DisasterActivity.DisasterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DisasterActivity.kt:409)"
            )
        }
        q0_2.a(
            DisasterScreen6_1_4_2_1(activity),
            null,
            null,
            RoundedCornerShapeKt.g(),
            ColorResources_androidKt.a(2131099685, composer, 6),
            ColorResources_androidKt.a(2131100549, composer, 6),
            null,
            `ComposableSingletons$DisasterActivityKt`.INSTANCE.`getLambda_1$app_bdbRelease`(),
            composer,
            12582912,
            70
        )
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
        return Unit.INSTANCE
    }
}
