/*
 * Turns a per-item contentType function into an index-based one by looking up items[index] first.
 */
package com.eldavel.ui.fragment

internal class DailyItemContentTypeWrapper<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
