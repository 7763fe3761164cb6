/*
 * Combines a menu tile with its badge in a Material BadgedBox that fills the available space; the
 * click handler and interaction source pass straight through to the tile.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.eldavel.entity.CardMenuItem

@Composable
internal fun ColumnScope.SmallMenuCard(menuItem: CardMenuItem, interactionSource: MutableInteractionSource, onClick: () -> Unit) {
    BadgedBox(
        modifier = Modifier.fillMaxSize(),
        badge = { SmallMenuBadge(menuItem) },
    ) {
        SmallMenuItem(menuItem, interactionSource, onClick)
    }
}
