/*
 * Holds four shared composable lambdas for a photo choice screen: a loading spinner for a Coil
 * subcompose image, and three texts for Row-scoped slots, which are a gallery label, an or
 * separator and a take-photo label. Each is created once and reached through a static field, so
 * every use gets the same instance.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.eldavel.R

// Shared composable lambdas for PhotoOptionActivity.
object ComposableSingletonsPhotoOptionActivityKt {
    // Progress spinner shown while the photo is loading.
    @JvmField
    val lambda_1 = composableLambdaInstance(
        1838884090, false, @Composable { _: SubcomposeAsyncImageScope, _: AsyncImagePainter.State.Loading ->
            Box {
                // Modifier.align works here because the spinner sits in the Box's scope, and it
                // centers the spinner inside that Box.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = b1.A0_2.b.a()
                )
            }
        })

    @JvmField
    val lambda_2 = composableLambdaInstance(
        623228675, false, @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.btn_gallery),
                textDecoration = L1.k_2.b.d()
            )
        })

    /**
     * Separator label set at 14sp, with no text decoration, unlike the gallery and take-photo
     * labels.
     */
    @JvmField
    val lambda_3 = composableLambdaInstance(
        751761904, false, @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.lbl_or),
                fontSize = 14.sp,
                fontWeight = F1.q_2.b.b()
            )
        })

    /**
     * Uses the same text decoration as the gallery label, so both choices render alike.
     */
    @JvmField
    val lambda_4 = composableLambdaInstance(
        1685911493, false, @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.lbl_take_photo),
                textDecoration = L1.k_2.b.d()
            )
        })
}
