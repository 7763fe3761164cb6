/*
 * Maps a list index to its item's key through the supplied key function. An index outside the list
 * throws.
 */
package com.eldavel.ui

import com.eldavel.entity.WarningStatisticProgress

internal class StatisticItemKey(
    private val key: (Any) -> Any,
    private val items: List<WarningStatisticProgress>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
