/*
 * Turns an index-and-item key function into an index-only one by looking up the item in items.
 */
package com.eldavel.ui.dialog

fun <T> orderItemsIndexedKey(key: (Int, T) -> Any, items: List<T>): (Int) -> Any = { key(it, items[it]) }
