/*
 * Draws the acknowledgement step of a report: a round tick toggle with a label, a divider, and a
 * full-width confirm button. The tick state lives in the caller's isChecked holder. It is read and
 * written only through the activity's static isReportChecked and setReportChecked helpers, so the
 * circle's fill, its border colour and the button's enabled flag all follow one value. Tapping the
 * circle flips that value. The button calls onAgree only while the value reads as checked, because
 * a disabled Material button ignores clicks.
 */
package com.eldavel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

@Composable
fun AgreeCheckboxContent(onAgree: () -> Unit, isChecked: MutableState<Boolean>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When checked, the circle is a black disc with a black border; when unchecked, it is a
        // white disc with a border in a resource colour. The white tick icon is always drawn, so
        // it only shows against the black fill. remember keeps one toggle action across
        // recompositions, bound to the first isChecked holder passed in.
        Box(
            modifier = Modifier.size(30.dp)
                .background(
                    if (DetailWarningInboxActivity.isReportChecked(isChecked)) Color.Black else Color.White,
                    CircleShape
                )
                .border(
                    0.8.dp,
                    if (!DetailWarningInboxActivity.isReportChecked(isChecked)) colorResource(id = 2131099778) else Color.Black,
                    CircleShape
                )
                .clickable(onClick = remember { ToggleCheckedAction(isChecked) })
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "check",
                modifier = Modifier.align(Alignment.Center),
                tint = Color.White
            )
        }
        Text(text = stringResource(R.string.report_acknowledge_button), color = Color.Black, fontSize = 14.sp)
    }
    HorizontalDivider(
        modifier = Modifier.padding(top = 15.dp, bottom = 15.dp),
        thickness = 0.8.dp,
        color = colorResource(id = 2131100540)
    )
    // The disabled container uses the same resource colour as the unchecked border. The button
    // label reuses the tick's label string.
    Button(
        onClick = { onAgree() },
        modifier = Modifier.fillMaxWidth(),
        enabled = DetailWarningInboxActivity.isReportChecked(isChecked),
        shape = RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Black,
            contentColor = Color.White,
            disabledContainerColor = colorResource(id = 2131099778),
            disabledContentColor = Color.White
        )
    ) { Text(stringResource(R.string.report_acknowledge_button)) }
}
