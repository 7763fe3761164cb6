/*
 * Shows the work deadline as a FormFieldItem with the deadline label as title. When workStartEnd
 * is missing, the value falls back to the empty-data label, drawn in grey. A no-op click handler
 * makes the row inert.
 */
package com.eldavel.ui

import A0.c0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import b1.A0_2
import com.eldavel.R
import com.eldavel.entity.DetailPeriodic
import com.eldavel.ui.compose.FormFieldItem
import w0.a_2

class WorkStartEndItem(
    private val detailPeriodic: State<DetailPeriodic?>
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {

        // The same null check on workStartEnd picks both the text and the color, so they switch
        // together. A null DetailPeriodic also counts as missing. An empty string is not null, so
        // it is shown as is, without the grey color.
        FormFieldItem(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp
            ),
            icon = c0_2.a(a_2.c_2.a),
            title = stringResource(R.string.label_work_deadline),
            value = detailPeriodic.value?.workStartEnd ?: stringResource(R.string.label_empty_data),
            valueColor = if (detailPeriodic.value?.workStartEnd == null) colorResource(R.color.color_grey1) else A0_2.b.a(),
            onClick = WorkStartEndNoOp
        )

    }

}
