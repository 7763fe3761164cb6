/*
 * Holds four composable lambdas, each built once by composableLambdaInstance with a fixed key and
 * tracked set to false, then shared by every caller through a static field. Together they supply a
 * screen's title text, two icons and a placeholder item for an empty lazy list.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.ui.compose.EmptyList

// Shared composable lambdas for PeriodicWorkTypeActivity.
object ComposableSingletonsPeriodicWorkTypeActivityKt {
    @JvmField
    val lambda_1 = composableLambdaInstance(
        1560261428, false, @Composable {
            // Title text: the works-list label, indented 20dp from the start and set at 20sp.
            Text(
                text = stringResource(R.string.lbl_works_list),
                modifier = Modifier.padding(start = 20.dp),
                fontSize = 20.sp,
                fontWeight = F1.q_2.b.b()
            )
        })

    @JvmField
    val lambda_2 = composableLambdaInstance(
        1069638456, false, @Composable {
            // Draws the logo vector drawable with no content description.
            Icon(ImageVector.vectorResource(id = R.drawable.logo), contentDescription = null)
        })

    @JvmField
    val lambda_3 = composableLambdaInstance(
        695415179, false, @Composable {
            Icon(A0.d_2.a(w0.a_2.c_2.a), contentDescription = null)
        })

    /**
     * Takes LazyItemScope, so it is emitted as a lazy list item; the placeholder sits 70dp below
     * the top.
     */
    @JvmField
    val lambda_4 = composableLambdaInstance(
        889560881, false, @Composable { _: LazyItemScope ->
            EmptyList(
                modifier = Modifier.padding(top = 70.dp),
                img = R.drawable.img_list_empty,
                txt = stringResource(R.string.txt_no_data_available)
            )
        })
}
