/*
 * Key selector that returns null for every item it receives.
 */
package com.eldavel.ui

object NullItemKey : Function1<Any, Nothing?> {
    override fun invoke(it: Any): Nothing? {
        return null
    }
}
