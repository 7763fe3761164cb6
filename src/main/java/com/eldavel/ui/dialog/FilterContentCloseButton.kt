/*
 * Shows an icon button that runs FilterContentDismissAction when tapped, dismissing the fragment.
 * Because the icon has no content description, screen readers announce no label for it.
 */
package com.eldavel.ui.dialog

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

class FilterContentCloseButton(
    private val fragment: SearchFilterFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = FilterContentDismissAction(fragment),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
