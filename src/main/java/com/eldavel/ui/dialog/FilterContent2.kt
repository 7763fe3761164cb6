/*
 * Draws a white bottom bar with a text button on the left and a rounded action button pushed to
 * the right. The action button's enabled state and background both follow whether the current
 * filter data reports a positive totalData. Its label is chosen from categoryID. Because
 * filterData.value is read during composition, any change to the filter data recomposes both the
 * enabled state and the label.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * Нижняя панель фильтра с кнопками сброса и перехода далее
 */
@Composable
fun FilterContent2(
    onNextClicked: () -> Unit,
    filterFragment: WarningSearchFilterFragment,
    filterData: State<FilterData>
) {
    // The content lambda is laid out as a row, which is why the Spacer below can take a weight.
    BottomAppBar(
        backgroundColor = Color.White,
        elevation = 10.dp
    ) {
            TextButton(
                onClick = { },
                modifier = Modifier.padding(start = 16.dp),
                colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.theme_color))
            ) { Text(text = stringResource(id = R.string.reset), fontSize = 12.sp) }

            // The weight of 1f gives the spacer all leftover width, so the action button sits at
            // the far end of the bar.
            Spacer(modifier = Modifier.fillMaxWidth(1f).weight(1f))

            // The name disable is the reverse of what it holds: it is true when totalData is above
            // zero, and it is passed as enabled. For example, a total of 3 enables the button in
            // theme_color, while 0 disables it and shows filter_content_color.
            val disable = filterData.value.totalData > 0
            // Both clip and shape use the same 22.5 dp radius so the pressed area matches the
            // drawn outline, and elevation null removes the shadow.
            Button(
                onClick = onNextClicked,
                enabled = disable,
                modifier = Modifier.padding(end = 16.dp)
                    .defaultMinSize(minWidth = 100.dp).clip(shape = RoundedCornerShape(22.5.dp)),
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (disable) colorResource(id = R.color.theme_color) else colorResource(
                        id = R.color.filter_content_color
                    ), contentColor = colorResource(id = R.color.filter_reset_color)
                ),
                shape = RoundedCornerShape(22.5.dp)
            ) {
                // MAP and TABLE get their own labels, and any other category falls through to the
                // generic next label.
                when (filterData.value.categoryID) {
                    WarningType.MAP -> Text(text = stringResource(id = R.string.warnings_on_map), fontSize = 12.sp)
                    WarningType.TABLE -> Text(text = stringResource(id = R.string.action_search), fontSize = 12.sp)
                    else -> Text(text = stringResource(id = R.string.action_next), fontSize = 12.sp)
                }
            }
    }
}
