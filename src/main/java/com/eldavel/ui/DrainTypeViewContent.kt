/*
 * Renders each drain type as a toggle chip and reports taps through onItemSelected instead of
 * changing the selection itself. Selection is read only from selectedItems, so a chip changes its
 * look only after the caller recomposes this content with an updated list.
 */
package com.eldavel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

internal class DrainTypeViewContent(
    private val drainTypes: List<String>,
    private val selectedItems: List<String>,
    private val onItemSelected: (Boolean, String) -> Unit
) {

    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        // Membership is checked by equality, so duplicate entries in drainTypes each get a chip
        // and always show the same selected state.
        drainTypes.forEach { item ->
            val selected = selectedItems.contains(item)
            // A selected chip gets a primary background, white bold text and the primary border.
            // An unselected chip gets a white background, primary normal-weight text and the same
            // border.
            FilterChip(
                onClick = {
                    if (selectedItems.contains(item)) {
                        // A tap on a chip that is already selected asks the caller to deselect it
                        // by passing false. A tap on any other chip passes true, so each tap
                        // requests the opposite of the current state.
                        onItemSelected(false, item)
                    } else {
                        onItemSelected(true, item)
                    }
                },
                content = {
                    Text(
                        text = item,
                        fontWeight = if (selectedItems.contains(item)) FontWeight.Bold else FontWeight.Normal,
                        fontSize = 14.sp
                    )
                },
                selected = selected,
                shape = RoundedCornerShape(25.dp),
                border = BorderStroke(width = 1.dp, color = colorResource(R.color.primary)),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = if (selectedItems.contains(item)) colorResource(R.color.primary) else colorResource(R.color.white),
                    contentColor = if (selectedItems.contains(item)) colorResource(R.color.white) else colorResource(R.color.primary)
                )
            )
        }
    }
}
