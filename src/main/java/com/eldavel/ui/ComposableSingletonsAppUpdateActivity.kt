/*
 * Keeps the pieces of an update-needed screen as stored composable lambdas: a title, a back icon,
 * two short labels and a body. The two labels take a RowScope receiver, so they can only be called
 * from content laid out as a row. The body takes a PaddingValues argument and applies it to its
 * column.
 */
package com.eldavel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

object ComposableSingletonsAppUpdateActivity {
    internal val updateNeededTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.app_version_update_needed))
    }

    /**
     * The contentDescription is null, so accessibility services get no label for this back icon.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_navigate_back),
            contentDescription = null
        )
    }

    /**
     * This label uses the grey_600 color resource, while the update label below uses the white
     * color resource.
     */
    internal val laterButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.later),
            color = colorResource(id = R.color.grey_600)
        )
    }

    internal val updateButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.update),
            color = colorResource(id = R.color.white)
        )
    }

    /**
     * The PaddingValues argument (it) is applied after fillMaxWidth, so the column keeps the full
     * width while its content is inset by the given padding.
     */
    internal val updateNeededContent: @Composable (PaddingValues) -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With Arrangement.Top the graphic would sit at the padded top edge, so the 95.dp top
            // padding moves it down.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.graphic_update_needed),
                contentDescription = null,
                modifier = Modifier.padding(top = 95.dp)
            )
            // The 25.dp top padding puts space between the description and the graphic above it,
            // and the text is set to 16.sp.
            Text(
                text = stringResource(R.string.update_needed_description),
                modifier = Modifier.padding(top = 25.dp),
                fontSize = 16.sp
            )
        }
    }
}
