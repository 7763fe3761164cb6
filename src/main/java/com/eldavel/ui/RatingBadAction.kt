/*
 * Reports a bad rating by passing "bad" to onRate.
 */
package com.eldavel.ui

class RatingBadAction(private val onRate: (String) -> Unit) : () -> Unit {

    override fun invoke() {
        onRate("bad")
    }
}
