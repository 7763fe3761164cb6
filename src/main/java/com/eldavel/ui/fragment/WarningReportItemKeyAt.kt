package com.eldavel.ui.fragment

import com.eldavel.entity.WarningInbox

// Maps a list index to the key of the item at that index.
internal class WarningReportItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<WarningInbox>
) : (Int) -> Any {
    /**
     * Index must be within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
