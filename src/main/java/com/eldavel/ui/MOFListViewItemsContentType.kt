/*
 * Turns an item-based content-type function into an index-based lookup over the list.
 */
package com.eldavel.ui

class MOFListViewItemsContentType (
    private val contentType : (Any?)-> Any?,
    private val items : List<Any?>
) : (Int)->Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
