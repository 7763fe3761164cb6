/*
 * FlowRow content that emits one menu item per category in list, each at a fixed 100dp width so
 * the flow row wraps them onto new lines. Every item gets the same selectedMenuId, and each item's
 * click handler selects its own category in the view model.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.DisasterCategory

@OptIn(ExperimentalLayoutApi::class)
class MenuItemsContent(
    private val list: List<DisasterCategory>,
    private val activity: DisasterActivity,
    private val selectedMenuId: Int,
) : (@Composable FlowRowScope.() -> Unit) {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        list.forEach { item ->
            activity.CreateMenuItem(
                modifier = Modifier.width(100.dp),
                item = item,
                selectedMenuId = selectedMenuId,
                onMenuClicked = MenuItemSelected(activity, item)
            )
        }
    }
}
