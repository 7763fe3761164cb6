/*
 * Shows a not-found page as one column centred on both axes, inside the caller's modifier plus
 * 20dp of padding. The column holds a bold title, a message line and a button whose click calls
 * onBack.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Centred "not found" page: a title, a message and a button (its label from
 * ComposableSingletonsCommonPageNotFoundViewKt) that calls onBack.
 */
@Composable
fun CommonPageNotFoundView(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    message: String? = subtitle,
    onBack: () -> Unit
) {
    // message defaults to subtitle, so a caller that passes only subtitle sees it as the message.
    // A null message still shows an empty line that keeps its 8dp and 20dp padding.
    Column(
        modifier = modifier.padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(
            text = message.orEmpty(),
            modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // The button's content is a composable lambda taken from
        // ComposableSingletonsCommonPageNotFoundViewKt, not one built here.
        Button(onClick = onBack, content = ComposableSingletonsCommonPageNotFoundViewKt.okButtonLabel)
    }
}
