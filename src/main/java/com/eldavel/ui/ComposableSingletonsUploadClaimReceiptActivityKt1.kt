/*
 * Defines one fixed single-line text block that shows the upload_claim_other_info string at 20sp,
 * with 16dp padding on both sides.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * Because maxLines is 1, text wider than the space between the two 16dp paddings does not wrap and
 * is cut according to the overflow setting.
 */
internal val uploadClaimReceiptLambda1: @Composable () -> Unit = {
    Text(
        stringResource(R.string.upload_claim_other_info),
        Modifier.padding(
            start = 16.dp,
            end = 16.dp
        ),
        fontSize = 20.sp,
        fontWeight = F1.q_2.b.b(),
        overflow = L1.u_2.a.b(),
        maxLines = 1
    )
}
