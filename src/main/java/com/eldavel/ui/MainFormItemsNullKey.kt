/*
 * Key function that returns null for any item; the single INSTANCE is shared wherever it is used.
 */
package com.eldavel.ui

class MainFormItemsNullKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = MainFormItemsNullKey()
    }
}
