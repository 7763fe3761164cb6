/*
 * Item-key function that returns null for any item.
 */
package com.eldavel.ui

private object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
