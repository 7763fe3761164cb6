/*
 * Chooses what the submit button shows: a 24 dp spinner while the fragment's showSubmitProgress
 * flag is set, otherwise a text label built from totalData in the filter state. The order, year
 * and reset click handlers set that flag to true, and nothing here clears it.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.eldavel.R
import com.eldavel.ui.compose.ProgressIndicator

class FilterContentSubmitLabel(
    private val fragment: SearchFilterFragment,
    private val filter: State<FilterState>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        if (fragment.showSubmitProgress) {
            ProgressIndicator(diameter = 24.dp, color = colorResource(id = R.color.blue700), strokeWidth = 4.dp)
        } else {
            val itemCount = filter.value.totalData

            // A positive count is formatted into the see_x_result string; for example, totalData
            // 42 fills its placeholder with 42. Zero or a negative value falls back to the plain
            // lbl_see_result text.
            val text = if (itemCount > 0L) {
                stringResource(id = R.string.see_x_result, itemCount)
            } else {
                stringResource(id = R.string.lbl_see_result)
            }

            Text(
                text = text,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.d(),
                    letterSpacing = 1.sp
                )
            )
        }
    }
}
