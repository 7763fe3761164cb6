/*
 * Holds six mutable Compose content lambdas for a periodic-cost input sheet: a close icon, two
 * "0.0" texts, two "RM" labels and a confirm label. The pairs lambda_2/lambda_3 and
 * lambda_4/lambda_5 have the same content but are separate vars, so reassigning one leaves the
 * other unchanged. Only lambda_6 needs a RowScope receiver.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

object ComposableSingletonsPeriodicCostInputBottomSheet {

    /**
     * The description is the literal "close" rather than a string resource, so it is not
     * localized.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "close",
            tint = Color.b.h()
        )
    }

    /**
     * Renders the literal "0.0" in the default text style.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Text("0.0")
    }

    /**
     * A start padding of 0.dp adds no space, so the layout is the same as having no padding
     * modifier.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Text(
            text = "RM",
            color = Color.b.a(),
            fontWeight = FontWeight.b.b(),
            fontSize = 16.sp,
            modifier = Modifier.padding(PaddingValues(start = 0.dp))
        )
    }

    /**
     * Same content as lambda_2.
     */
    internal var lambda_4: @Composable () -> Unit = {
        Text("0.0")
    }

    /**
     * Same content as lambda_3.
     */
    internal var lambda_5: @Composable () -> Unit = {
        Text(
            text = "RM",
            color = Color.b.a(),
            fontWeight = FontWeight.b.b(),
            fontSize = 16.sp,
            modifier = Modifier.padding(PaddingValues(start = 0.dp))
        )
    }

    /**
     * This is the only text in this file that comes from resources, so it is the only one that
     * follows the app's locale.
     */
    internal var lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.periodic_cost_input_bottom_sheet_ok_btn),
            color = Color.b.h(),
            letterSpacing = 1.sp,
            fontWeight = FontWeight.b.b(),
            fontSize = 16.sp
        )
    }
}
