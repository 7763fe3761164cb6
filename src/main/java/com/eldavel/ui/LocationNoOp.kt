/*
 * A shared click handler whose invoke does nothing at all.
 */
package com.eldavel.ui

object LocationNoOp : () -> Unit {
    override fun invoke() {}
}
