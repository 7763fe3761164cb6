/*
 * Maps a list index to the key computed for that index's item.
 */
package com.eldavel.ui

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
