/*
 * Holds three fixed composable blocks: a padded text, a back icon, and an empty-list placeholder
 * for a lazy list. Its texts come from string resources, so they follow the device locale.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.ui.compose.EmptyList

object ComposableSingletonsTrackingClaimActivityKt {

    /**
     * Padding is applied only on the start side, so the end edge of the text stays flush with its
     * container.
     */
    internal val lambda1: @Composable () -> Unit = {
        Text(
            stringResource(2131953080),
            Modifier.padding(start = 16.dp),
            fontWeight = F1.q_2.b.b()
        )
    }

    /**
     * With a null content description, screen readers skip the icon and announce only a label from
     * an enclosing element.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(R.drawable.back_btn_md), null)
    }

    /**
     * The LazyItemScope receiver means this block can only be emitted inside a lazy list item, and
     * fillMaxWidth stretches it across the list.
     */
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        EmptyList(Modifier.fillMaxWidth(), 2131231407, stringResource(2131952706))
    }
}
