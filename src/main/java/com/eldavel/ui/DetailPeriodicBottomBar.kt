/*
 * Renders a full-width pill-shaped edit button whose click goes straight to the callback passed in
 * and whose label comes from DetailPeriodicActivity.editButtonContent.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DetailPeriodicBottomBar(
    private val onEditClicked: () -> Unit
) {
    @Composable
    operator fun invoke(
        value: RowScope
    ) {
        Button(
            onClick = onEditClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .height(45.dp)
                .clip(RoundedCornerShape(50.dp)),
            shape = RoundedCornerShape(50.dp),
            colors = ButtonDefaults.buttonColors(Color.a(), Color.h()),
            content = DetailPeriodicActivity.editButtonContent
        )
    }
}
