/*
 * A shared click handler whose invoke does nothing at all.
 */
package com.eldavel.ui

object WorkStartEndNoOp : () -> Unit {
    override fun invoke() {}
}
