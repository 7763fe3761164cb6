/*
 * Lists BaseBottomSheetData items as StateView rows keyed by each item's id. The nav icon and
 * selectability are fixed by the constructor, and the last row hides its divider. Taps are passed
 * to itemListener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.BaseBottomSheetData
import com.eldavel.epoxy.model.StateView_

class StateController<T: BaseBottomSheetData>(
    private val hasNavIcon: Boolean = false, private val selectable: Boolean = true,
    var itemListener: ((T) -> Unit) = { },
) : TypedEpoxyController<List<T>>() {
    override fun buildModels(states: List<T>) {
        states.forEachIndexed { index, state ->
            StateView_<T>()
                .id(state.id)
                .state(state)
                .hasNextIcon(hasNavIcon)
                .selectableItem(selectable)
                .hideDivider(index == states.size - 1)
                .itemListener {
                    // itemListener is read at tap time, so assigning a new listener also affects
                    // rows that are already built.
                    itemListener.invoke(it)
                }.addTo(this)
        }
    }
}
