/*
 * Adapts an item-based span function to the grid's scope-and-index form; only the scope and
 * items[index] are passed on, not the index.
 */
package com.eldavel.ui

import j0.GridItemSpan
import j0.LazyGridItemSpanScope

class MainFormItemsSpan(
    private val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    private val items: List<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, items[index])
}
