/*
 * Supplies two icons as composable lambdas for icon slots. One is a Material filter icon with a
 * fixed accessibility label; the other is an NFC icon loaded from an app vector resource.
 */
package com.eldavel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.eldavel.R

@Composable
private fun filterIcon(): @Composable (() -> Unit) { val r: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.FilterAlt,
        contentDescription = "filter"
    )
}
return r
}

/**
 * Being private, this does not clash with the nfcIcon of the same name in
 * WarningCheckListActivityKt.kt.
 */
@Composable
private fun nfcIcon(): @Composable (() -> Unit) { val r: @Composable (() -> Unit) = {
    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_nfc),
        contentDescription = null // Decorative icon, hence no content description
    )
}
return r }
