/*
 * Adapts a span function that takes the scope, index and item to the grid's scope-and-index form,
 * fetching the item from items by index so the span can depend on it.
 */
package com.eldavel.ui

import j0.GridItemSpan
import j0.LazyGridItemSpanScope

class MainFormItemsIndexedSpan(
    private val span: Function3<LazyGridItemSpanScope, Int, Any?, GridItemSpan>,
    private val items: List<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, index, items[index])
}
