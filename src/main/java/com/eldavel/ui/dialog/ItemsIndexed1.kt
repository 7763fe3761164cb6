/*
 * Turns a key function of index and item into one that takes only the index.
 */
package com.eldavel.ui.dialog

fun <T> itemsIndexedKey(key: (Int, T) -> Any, items: List<T>): (Int) -> Any = { key(it, items[it]) }
