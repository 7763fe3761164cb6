/*
 * A shared click handler whose invoke does nothing at all.
 */
package com.eldavel.ui

object WorkTitleNoOp : () -> Unit {
    override fun invoke() {}
}
