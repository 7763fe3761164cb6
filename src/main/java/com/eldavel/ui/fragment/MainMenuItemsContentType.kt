/*
 * Turns a content-type function that takes an item into the index-based form the lazy grid calls,
 * by passing items[index] through it.
 */
package com.eldavel.ui.fragment

    class MainMenuItemsContentType(
        private val contentType: (Any?) -> Any?,
        private val items: List<Any?>
    ) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            return contentType(items[index])
        }
    }
