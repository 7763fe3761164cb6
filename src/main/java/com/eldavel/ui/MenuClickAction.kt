/*
 * Wrapper callback that simply invokes the function it was given.
 */
package com.eldavel.ui

class MenuClickAction(
    private val onMenuClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onMenuClicked.invoke()
    }
}
