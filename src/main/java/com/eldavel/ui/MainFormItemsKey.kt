/*
 * Adapts an item-based key function to an index-based one by passing items[index] to it.
 */
package com.eldavel.ui

class MainFormItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
