/*
 * Adapts a plain callback to Function0, calling it unchanged on each invocation.
 */
package com.eldavel.ui

class PhotoSectionImageClick(
    private val onImageClicked: () -> Unit
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        onImageClicked.invoke()
    }
}
