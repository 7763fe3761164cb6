/*
 * Validates typed route-size text before storing it. Text is kept only when it is non-empty, has
 * no dot, matches the pattern and does not exceed the route's totalLength.
 */
package com.eldavel.ui

import H0.MutableState
import com.eldavel.entity.ProgramRoute

internal class RouteInputFieldSizeChange(
    private val pattern: Regex,
    private val programRoute: ProgramRoute,
    private val onSizeFilled: (String) -> Unit,
    private val sizeState: MutableState<String>,
    private val errorState: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        var hasError = false
        // Text containing a dot is handled like empty input: the field is cleared, "" is reported
        // and no error is shown.
        if (text.length > 0 && !text.contains(".")) {
            // The pattern is checked first, so toFloat runs only on matching text; with
            // totalLength 50, "30" is stored and reported, while "60" sets the error and leaves
            // sizeState as it was.
            if (pattern.matches(text) && text.toFloat() <= programRoute.totalLength) {
                sizeState.value = text
                onSizeFilled(text)
            } else {
                hasError = true
            }
            errorState.value = hasError
        } else {
            sizeState.value = ""
            onSizeFilled(sizeState.value)
            errorState.value = hasError
        }
    }
}
