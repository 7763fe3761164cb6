/*
 * Builds a Material 2 TopAppBar with a bold 20sp title on the colorToolbar background, white
 * content and 5dp elevation. Its navigation slot holds a back arrow whose button calls
 * onClickNavIcon.
 */
package com.eldavel.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * Toolbar with a back arrow that calls onClickNavIcon.
 */
@Composable
fun CustomAppBar(title: String = "", onClickNavIcon: () -> Unit) {
    TopAppBar(
        title = { Text(text = title, fontSize = 20.sp, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = onClickNavIcon) {
                // The empty contentDescription gives the arrow no spoken label, and the arrow is
                // tinted white explicitly.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "", tint = Color.White)
            }
        },
        backgroundColor = colorResource(id = R.color.colorToolbar),
        contentColor = Color.White,
        elevation = 5.dp
    )
}
