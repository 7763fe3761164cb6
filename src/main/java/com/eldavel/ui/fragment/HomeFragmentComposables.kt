/*
 * Reusable Compose content for a home screen: two horizontal dividers, an empty-reports
 * placeholder and a centered app logo. Each value is a lambda with a receiver, so a caller can
 * hand it straight to a slot expecting that scope. The LazyItemScope values fit lazy list items
 * and the ColumnScope value fits a column-scoped slot. The values share no state and need no call
 * order. Colors and strings are looked up from resources during composition, so they follow the
 * current theme and locale.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.ui.compose.EmptyList

internal object HomeFragmentComposables {

    /**
     * The divider keeps 20dp clear at each side and adds 25dp above and 25dp below. Each use
     * therefore takes 25 + 0.8 + 25 = 50.8dp of vertical space.
     */
    val headerDivider: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 25.dp),
            thickness = .8.dp,
            color = colorResource(id = R.color.divider)
        )
    }

    /**
     * Same divider as headerDivider, but a separate value, so a style change must be made in both.
     */
    val menuDivider: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 25.dp),
            thickness = .8.dp,
            color = colorResource(id = R.color.divider)
        )
    }

    /**
     * Placeholder row pairing the error drawable with the warned title and subtitle strings. It
     * has 15dp above and below, which is less than the 50dp top padding used by the other screens'
     * empty lists.
     */
    val emptyReports: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp, bottom = 15.dp),
            iconIdRes = R.drawable.error,
            message = stringResource(id = R.string.has_been_warned_title),
            subtitle = stringResource(id = R.string.has_been_warned)
        )
    }

    /**
     * The ColumnScope receiver goes unused by the body. The Box fills whatever size the slot
     * gives, so the logo centers within that area, not just within its own bounds.
     */
    val appLogoContent: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            // The clip is applied before alignment and crops the vector to a circle. Its fixed
            // description is not localized and is what accessibility services announce.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.new_app_logo),
                contentDescription = "app-logo",
                modifier = Modifier
                    .clip(CircleShape)
                    .align(Alignment.Center)
            )
        }
    }
}
