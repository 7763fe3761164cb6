/*
 * Reports whether a lazy list moved up since the previous call, keeping the last index and offset
 * in caller-owned state so each call compares against the one before.
 */
package com.eldavel.ui.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListState

internal class IsScrollingUpChecker(private val listState: LazyListState, private val previousIndex: MutableIntState, private val previousScrollOffset: MutableIntState) : () -> Boolean {
    override fun invoke(): Boolean {
        // A changed first item decides by index; otherwise the offset decides, e.g. offset 40 then
        // 30 gives true, and no movement also gives true.
        val isScrollingUp = if (previousIndex.intValue != listState.firstVisibleItemIndex) {
            previousIndex.intValue > listState.firstVisibleItemIndex
        } else {
            previousScrollOffset.intValue >= listState.firstVisibleItemScrollOffset
        }
        previousIndex.intValue = listState.firstVisibleItemIndex
        previousScrollOffset.intValue = listState.firstVisibleItemScrollOffset

        return isScrollingUp
    }
}
