/*
 * Supplies a null content type for every index; reading items[index] still fails for an index
 * outside the list.
 */
package com.eldavel.ui

class MainFormItemsIndexedContentType(private val items: List<Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
