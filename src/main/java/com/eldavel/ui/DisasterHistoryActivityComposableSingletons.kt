/*
 * Holds one shared composable lambda for DisasterHistoryActivity, created once through
 * composableLambdaInstance. Its body casts the generic arguments, skips when inputs are unchanged,
 * and otherwise draws an icon from a vector resource with the content description "back button".
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier

import base.Unit

import composablelambda.ComposableLambdas

import dimension.DpKt

import functions.Function2

import graphics.ImageVector

import kotlin.jvm.internal.Lambda

import material.IconKt

import resources.PainterResourcesKt

import runtime.Composer
import runtime.ComposerTracing

object `ComposableSingletons$DisasterHistoryActivityKt` {
    internal var lambda_1: Function2<*, *, *> =
        ComposableLambdas.composableLambdaInstance(1088713733, false, `ComposableSingletons$DisasterHistoryActivityKt$1`)
}

internal object `ComposableSingletons$DisasterHistoryActivityKt$1` : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit.INSTANCE
    }

    /**
     * The icon's modifier is built from Modifier.Companion with a 20 dp value. The same vector
     * resource id appears in DisasterActivity and DisasterLocationActivity, where it has no
     * content description.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous output
        if ((changed and 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    1088713733, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterHistoryActivityKt.lambda-1.<anonymous> (DisasterHistoryActivity.kt:152)"
                )
            }
            val modifier: Modifier = SizeKt.t(Modifier.Companion, DpKt.dp(20f))
            IconKt.Icon(
                PainterResourcesKt.vectorResource(ImageVector.Companion, 2131231304, composer, 56),
                "back button", modifier, 0L, composer, 432, 8
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}
