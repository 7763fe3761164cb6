/*
 * Wraps a callback as a Function0 and forwards each invocation to it unchanged.
 */
package com.eldavel.ui

class PhotoSectionImageClickAlt(
    private val onImageClicked: () -> Unit
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        onImageClicked.invoke()
    }
}
