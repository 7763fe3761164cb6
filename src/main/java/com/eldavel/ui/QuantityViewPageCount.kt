/*
 * Supplies the pager's page count by reading the State at each call.
 */
package com.eldavel.ui

import androidx.compose.runtime.State

class QuantityViewPageCount(private val pageCountDelegate: State<Int>) : () -> Int {

    override fun invoke() = pageCountDelegate.value

}
