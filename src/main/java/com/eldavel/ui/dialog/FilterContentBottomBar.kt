/*
 * Lays out the filter sheet's bottom bar row: a reset control at the start, a flexible spacer, and
 * a submit button at the end. The submit button's enabled state and color both come from totalData
 * in the shared filter state, so it can only be tapped when that count is above zero. Its label
 * comes from FilterContentSubmitLabel, and reset runs FilterContentResetAction; both receive the
 * same fragment.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.z
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.d
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.eldavel.R

class FilterContentBottomBar(
    private val onNextClicked: () -> Unit,
    private val fragment: SearchFilterFragment,
    private val filter: State<FilterState>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(bottomBar: RowScope) {

        d(
            onClick = FilterContentResetAction(fragment),
            modifier = Modifier.padding(start = 16.dp),
            colors = ButtonDefaults.i(
                contentColor = colorResource(id = R.color.blue700)
            ),
        ) {
            Text(text = stringResource(id = R.string.reset))
        }

        Spacer(
            modifier = with(bottomBar) {
                Modifier.g(1.0f).weight(1f)
            }
        )

        Button(
            onClick = onNextClicked,
            modifier = Modifier.padding(end = 16.dp).z(100.dp).clip(RoundedCornerShape(22.5.dp)),
            enabled = filter.value.totalData > 0L,
            elevation = null,
            shape = RoundedCornerShape(22.5.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (filter.value.totalData > 0L) {
                    colorResource(id = R.color.blue700)
                } else {
                    colorResource(id = R.color.lightPurple)
                },
                contentColor = colorResource(id = R.color.white)
            ),
            content = FilterContentSubmitLabel(fragment, filter)
        )
    }
}
