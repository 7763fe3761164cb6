/*
 * Dismiss action that does nothing, shared as a single object.
 */
package com.eldavel.ui

import kotlin.jvm.internal.Lambda

internal object InfoDialogDismiss : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing
    }
}
