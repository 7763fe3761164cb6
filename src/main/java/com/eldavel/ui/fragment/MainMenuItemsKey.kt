/*
 * Turns a per-item key function into an index-based one by applying it to items[index]; an
 * out-of-range index throws.
 */
package com.eldavel.ui.fragment

    class MainMenuItemsKey(
        private val key: (Any?) -> Any?,
        private val items: List<Any?>
    ) :
        (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            return key(items[index])
        }
    }
