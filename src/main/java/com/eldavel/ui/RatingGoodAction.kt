/*
 * Reports a good rating by passing "good" to onRate.
 */
package com.eldavel.ui

class RatingGoodAction(private val onRate: (String) -> Unit): () -> Unit {

    override fun invoke() {
        onRate("good")
    }

}
