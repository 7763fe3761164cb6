/*
 * Two Compose slot lambdas for a profile screen: lambda1 draws an icon built from
 * x_2.a(a_2.a.a()), and lambda2 shows the localized logout label.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eldavel.R
import w0.a_2
import z0.x_2

internal object ProfileFragmentComposables {
    val lambda1: @Composable (() -> Unit) = {
        Icon(imageVector = x_2.a(a_2.a.a()), contentDescription = "qr code login")
    }

    /**
     * The RowScope receiver matches the content slot of a Material Button.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.logout))
    }
}
