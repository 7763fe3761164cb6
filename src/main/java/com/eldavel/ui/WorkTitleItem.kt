/*
 * Shows the work type as a FormFieldItem, falling back to the grey empty-data label when workTitle
 * is missing. It allows up to five lines of text, and its click handler does nothing.
 */
package com.eldavel.ui

import A0.b0_2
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

class WorkTitleItem(
    private val detailPeriodic: State<DetailPeriodic?>
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {

        // Value and color both depend on whether workTitle is null, so a null DetailPeriodic shows
        // the grey placeholder. An empty string keeps the non-grey color. maxLines = 5 lets long
        // titles wrap.
        FormFieldItem(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp
            ),
            icon = b0_2.a(a_2.c_2.a),
            title = stringResource(R.string.work_type),
            value = detailPeriodic.value?.workTitle ?: stringResource(R.string.label_empty_data),
            valueColor = if (detailPeriodic.value?.workTitle == null) colorResource(R.color.color_grey1) else A0_2.b.a(),
            maxLines = 5,
            onClick = WorkTitleNoOp
        )

    }

}
