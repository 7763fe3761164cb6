/*
 * Fills the submit button's row with either a progress spinner or a text label, chosen by the
 * fragment's showSubmitProgress flag, which filterActionReset sets to true. The label reads the
 * current FilterState: a positive totalData picks a string resource formatted with that count,
 * while zero or less picks a different resource with no argument.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.ui.compose.ProgressIndicator

@Composable
internal fun RowScope.filterButtonActionSubmit(fragment: WarningSearchFilterFragment, filter: State<FilterState>) {
    if (fragment.showSubmitProgress) {
        ProgressIndicator(
            size = 24.dp,
            color = colorResource(id = R.color.blue),
            strokeWidth = 4.dp,
        )
    } else {
        // Label shows the result count when there is data
        val text = if (filter.value.totalData > 0L) {
            stringResource(2131953073, filter.value.totalData)
        } else {
            stringResource(2131952706)
        }
        Text(
            text = text,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 1.sp,
            )
        )
    }
}
