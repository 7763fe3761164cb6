/*
 * Acts as a factory function that builds a CalendarView under a fixed theme by wrapping the given
 * context, which itself stays unchanged.
 */
package com.eldavel.ui.compose

import android.content.Context
import android.widget.CalendarView
import androidx.appcompat.view.ContextThemeWrapper

private object CustomCalendarViewFactory : (Context) -> CalendarView {
    override fun invoke(context: Context): CalendarView {
        return CalendarView(
            ContextThemeWrapper(context, 2132017525)
        )
    }
}
