/*
 * Holds two shared composable lambdas for DisasterLocationActivity, each created once by
 * composableLambdaInstance with the same key its body later passes to traceEventStart. Each body
 * has a generic invoke that casts the composer and the changed mask and forwards to a typed
 * invoke. The typed invoke skips on unchanged inputs, or else draws one icon: either a mirrored
 * direction icon described as "direction", or a vector-resource icon with no description.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.Modifier

import base.Unit

import composablelambda.ComposableLambdas

import dimension.DpKt

import functions.Function2

import graphics.ImageVector

import icons.Icons

import kotlin.jvm.internal.Lambda

import material.IconKt

import mirroredvectors.DirectionIconKt

import resources.PainterResourcesKt

import runtime.Composer
import runtime.ComposerTracing

/**
 * Keys -2139296570 and -197995109 match the trace event ids in bodies $1 and $2, so keep them in
 * step if either changes.
 */
object `ComposableSingletons$DisasterLocationActivityKt` {
    internal var lambda_1: Function2<*, *, *> =
        ComposableLambdas.composableLambdaInstance(-2139296570, false, `ComposableSingletons$DisasterLocationActivityKt$1`)

    internal var lambda_2: Function2<*, *, *> =
        ComposableLambdas.composableLambdaInstance(-197995109, false, `ComposableSingletons$DisasterLocationActivityKt$2`)
}

internal object `ComposableSingletons$DisasterLocationActivityKt$1` : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * A composer that is not a Composer, or a changed value that is not a Number, fails here with
     * a cast exception before anything is drawn.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit.INSTANCE
    }

    fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous output
        if ((changed and 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    -2139296570, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterLocationActivityKt.lambda-1.<anonymous> (DisasterLocationActivity.kt:144)"
                )
            }
            // The direction icon comes from the Mirrored icon set, and its padding modifier is
            // given a 5 dp value.
            IconKt.Icon(
                DirectionIconKt.getDirection(Icons.Mirrored.INSTANCE), "direction",
                PaddingKt.m(Modifier.Companion, 0.0f, 0.0f, DpKt.dp(5f), 0.0f, 11, null), 0L, composer,
                432, 8
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}

internal object `ComposableSingletons$DisasterLocationActivityKt$2` : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit.INSTANCE
    }

    fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous output
        if ((changed and 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    -197995109, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterLocationActivityKt.lambda-2.<anonymous> (DisasterLocationActivity.kt:194)"
                )
            }
            // No content description is given, so this icon carries no label of its own for
            // accessibility services.
            IconKt.Icon(
                PainterResourcesKt.vectorResource(ImageVector.Companion, 2131231304, composer, 56),
                null, null, 0L, composer, 48, 12
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}
