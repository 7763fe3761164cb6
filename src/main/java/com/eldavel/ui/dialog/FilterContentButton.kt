/*
 * Draws a close icon button whose click calls dismiss on the passed WarningSearchFilterFragment;
 * the icon carries no content description.
 */
package com.eldavel.ui.dialog

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Composable
internal fun filterButtonClose(fragment: WarningSearchFilterFragment) {
    IconButton(onClick = { fragment.dismiss() }) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}
