/*
 * Renders one cell of the date grid by taking the calendar item at the index and reading its
 * selection from the activity's selectedDate. It also passes a MainFormDateToggle, so a tap writes
 * back to that same collection.
 */
package com.eldavel.ui

import H0.Composer
import androidx.compose.runtime.Composable
import com.eldavel.entity.CalendarItem
import j0.LazyGridItemScope

class MainFormItemContent(
    private val items: List<CalendarItem>,
    private val activity: ProgramRouteFormActivity
) : Function4<LazyGridItemScope, Int, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer?,
        flags: Int
    ) {
        val item = items.get(index)
        // Selection is read from the shared collection on each composition.
        val isSelected = activity.selectedDate.contains(item)
        activity.ProgramDateView(item, isSelected, MainFormDateToggle(activity, item))
    }
}
