/*
 * Adapts a key function that takes both index and item to the grid's index-only form, looking the
 * item up in items.
 */
package com.eldavel.ui

class MainFormItemsIndexedKey(
    private val key: Function2<Int, Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(index, items[index])
}
