/*
 * Renders the contractor list of the DetailPeriodic held in Compose State. When there are no
 * contractors it shows a grey empty-data label with fixed padding. Otherwise it delegates each
 * contractor string to the activity's ContractorItem.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import com.eldavel.entity.DetailPeriodic

class DetailInfoContent(
    private val detailPeriodic: State<DetailPeriodic?>,
    private val activity: DetailPeriodicActivity
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        // isNullOrEmpty is true for a null DetailPeriodic, a null contractors list and an empty
        // list alike, so the placeholder also shows before any data is loaded.
        if (detailPeriodic.value?.contractors.isNullOrEmpty()) {

            Text(
                text = stringResource(R.string.label_empty_data),
                modifier = Modifier.padding(start = 20.dp, top = 28.dp, bottom = 28.dp),
                color = colorResource(R.color.color_grey1),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )

        } else { // contractors not empty

            // hideSpace is true only for the last entry. With three contractors, index 2 equals
            // size 3 minus 1. The size is re-read from the state for each entry.
            detailPeriodic.value?.contractors?.forEachIndexed { index, contractor ->

                activity.ContractorItem(
                    title = contractor,
                    hideSpace = index == (detailPeriodic.value?.contractors?.size ?: 0) - 1
                )

            }

        }

    }

}
