package com.eldavel.ui.fragment

import com.eldavel.entity.Report

// Maps a list index to the key of the item at that index.
internal class WarningSiteItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Report>
) : (Int) -> Any {
    /**
     * Keys come from the report at index; index must be in range.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
