/*
 * Draws an add-photo icon from the default icon set, described as "add photo", as a shared
 * composable lambda body for DisasterPhotoActivity. The generic invoke casts the composer and the
 * changed mask and forwards to the typed one, which skips on unchanged inputs or emits the icon
 * between guarded trace calls.
 */
package com.eldavel.ui

import base.Unit

import functions.Function2

import icons.Icons

import kotlin.jvm.internal.Lambda

import material.IconKt

import runtime.Composer
import runtime.ComposerTracing

import vectors.AddPhotoIconKt

internal object `ComposableSingletons$DisasterPhotoActivityKt$3` : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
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
                    340869440, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterPhotoActivityKt.lambda-3.<anonymous> (DisasterPhotoActivity.kt:304)"
                )
            }
            // The icon comes from Icons.INSTANCE.getDefault(), whereas the camera icon uses
            // Icons.Filled. This call passes 0L where the camera icon passes a tint colour.
            IconKt.Icon(
                AddPhotoIconKt.getAddPhoto(Icons.INSTANCE.getDefault()),
                "add photo",
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}
