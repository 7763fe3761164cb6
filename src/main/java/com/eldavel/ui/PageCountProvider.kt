/*
 * Reads the page count on each call by passing the held state to
 * DetailDisasterActivity.getPageCount.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

/**
 * Provides the current page count.
 */
internal class PageCountProvider(
    private val pageCount: MutableState<Int>
) : () -> Int {
    override fun invoke(): Int {
        return DetailDisasterActivity.getPageCount(pageCount)
    }
}
