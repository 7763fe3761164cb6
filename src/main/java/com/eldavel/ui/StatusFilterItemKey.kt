/*
 * Turns a key function over a fixed item list into a key lookup by index, the form that lazy lists
 * expect.
 */
package com.eldavel.ui

import com.eldavel.entity.CommonFilterItem

class StatusFilterItemKey(
    private val key: (CommonFilterItem) -> Any?,
    private val items: List<CommonFilterItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
