/*
 * Turns a per-item content type function into a function of the list index, so it can be used by
 * an index-based lazy list. An index outside the list throws.
 */
package com.eldavel.ui

import com.eldavel.entity.WarningStatisticProgress

internal class StatisticItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<WarningStatisticProgress>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
