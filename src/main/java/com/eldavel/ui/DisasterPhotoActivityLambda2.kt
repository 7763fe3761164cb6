/*
 * Draws a filled camera icon described as "camera" and tinted with the icon tint colour from
 * Color.Companion, as a shared composable lambda body for DisasterPhotoActivity. The generic
 * invoke casts its arguments and calls the typed one. The typed one skips on unchanged inputs and
 * otherwise emits the icon between guarded trace calls.
 */
package com.eldavel.ui

import base.Unit

import color.Color

import functions.Function2

import icons.Icons

import kotlin.jvm.internal.Lambda

import material.IconKt

import runtime.Composer
import runtime.ComposerTracing

import vectors.CameraIconKt

internal object `ComposableSingletons$DisasterPhotoActivityKt$2` : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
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
                    -934102506, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterPhotoActivityKt.lambda-2.<anonymous> (DisasterPhotoActivity.kt:257)"
                )
            }
            // Passes a colour value in the slot where the other icons in this package pass 0L.
            IconKt.Icon(
                CameraIconKt.getCamera(Icons.Filled.INSTANCE),
                "camera",
                null,
                Color.Companion.getIconTint(),
                composer,
                3120,
                4
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}
