/*
 * Holds four composable lambdas, created once when the object initializes and each keyed by a
 * fixed integer with tracking turned off. Two are texts read from string resources: a 20sp bold
 * schedules title and a 14sp white new_ label. The other two are icons with no content
 * description: the ic_back vector and one whose vector comes from Z_2.a applied to a_2.c_2.a. All
 * four are Function2 values that take only the Composer and the change bits.
 */
package com.eldavel.ui

import A0.Z_2
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import w0.a_2

internal object ComposableSingletonsWorkScheduleActivityKt {

    internal var lambda_1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            218737296,
            false
        ) @Composable {
            // Start padding follows layout direction, so in right-to-left locales the 15dp inset
            // sits on the right.
            Text(
                text = stringResource(id = R.string.schedules),
                modifier = Modifier.padding(start = 15.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }

    internal var lambda_2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1428420972,
            false
        ) @Composable {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_back),
                contentDescription = null
            )
        }

    internal var lambda_3: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1195227769,
            false
        ) @Composable {
            Icon(
                imageVector = Z_2.a(a_2.c_2.a),
                contentDescription = null
            )
        }

    internal var lambda_4: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1143578579,
            false
        ) @Composable {
            // colorResource resolves the colour for the current configuration.
            Text(
                text = stringResource(id = R.string.new_),
                color = colorResource(id = R.color.white),
                fontSize = 14.sp
            )
        }
}
