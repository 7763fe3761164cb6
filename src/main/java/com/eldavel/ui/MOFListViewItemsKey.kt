/*
 * Turns an item-based key function into an index-based lookup over this list.
 */
package com.eldavel.ui

class MOFListViewItemsKey (
    private val key : (Any?)->Any,
    private val items : List<Any?>
) : (Int)->Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
