/*
 * Reads the float state on each call, so callers get its current value.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableFloatState

internal class ProgressProvider(private val progress: MutableFloatState) : () -> Float {
    override fun invoke(): Float = progress.floatValue
}
