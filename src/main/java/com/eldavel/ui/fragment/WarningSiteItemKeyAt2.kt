package com.eldavel.ui.fragment

import com.eldavel.entity.RemoteReport

// Maps a list index to the key of the item at that index.
internal class WarningSiteItemKeyAt2(
    private val key: (Any) -> Any,
    private val items: List<RemoteReport>
) : (Int) -> Any {
    /**
     * Index must be within the remote report list, or the lookup throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
