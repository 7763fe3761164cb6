/*
 * A function that ignores its argument and always returns null, used where no per-item value is
 * wanted.
 */
package com.eldavel.ui.fragment

    object MainMenuItemsNoKey
        : (Any?) -> Nothing? {
        override fun invoke(p1: Any?): Nothing? {
            return null
        }
    }
