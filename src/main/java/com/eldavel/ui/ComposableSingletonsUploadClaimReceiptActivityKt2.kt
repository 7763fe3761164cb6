/*
 * Defines one fixed back-icon block drawn from a vector drawable.
 */
package com.eldavel.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.eldavel.R

/**
 * The null content description means screen readers skip the icon unless an enclosing element
 * supplies a label.
 */
internal val uploadClaimReceiptLambda2: @Composable () -> Unit = {
    Icon(
        ImageVector.vectorResource(R.drawable.back_btn_md),
        null
    )
}
