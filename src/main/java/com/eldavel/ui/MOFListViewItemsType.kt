/*
 * A content-type function that returns null for every item, so all items share one type.
 */
package com.eldavel.ui

object MOFListViewItemsType : (Any?)->Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
