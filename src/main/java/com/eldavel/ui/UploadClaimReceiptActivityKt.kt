/*
 * Builds small pieces of Compose content as composable lambdas instead of drawing them directly:
 * text labels, empty slots and a loading spinner. Calling one of these factories shows nothing.
 * The returned lambda renders only when a caller invokes it inside a composition, and its string
 * resources are looked up at that point. Lambdas with a RowScope receiver fit row-shaped slots
 * such as button content. The loading lambda fits the loading slot of Coil's SubcomposeAsyncImage.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.eldavel.R

/**
 * Returns a lambda that draws nothing, for a slot that needs a value but should stay blank;
 * lambda_2 does the same.
 */
@Composable
private fun lambda_1(): @Composable (() -> Unit) { val r: @Composable (() -> Unit) = {
}; return r }

@Composable
private fun lambda_2() : @Composable() (() -> Unit) { val r:@Composable() (() -> Unit) = {
}; return r }

@Composable
private fun lambda_3() :@Composable() (RowScope.() -> Unit) { val r :@Composable() (RowScope.() -> Unit) = {
    Text(

        text = stringResource(id = R.string.attach), // Text inside the button

        textDecoration = TextDecoration.Underline // Underline the text
        )

}; return r }

/**
 * 0xFF000000 is ARGB with full alpha, so the label is opaque black and overrides the default
 * content color.
 */
@Composable
private fun lambda_4() : @Composable() (RowScope.() -> Unit) { val r: @Composable() (RowScope.() -> Unit) = {
    Text(

        text = stringResource(id = R.string.capture_new),
        color =  Color(0xFF000000)
    )
}; return r }
@Composable
private fun lambda_5() : @Composable() (RowScope.() -> Unit) { val r: @Composable() (RowScope.() -> Unit) = {
    Text(

        text = stringResource(id = R.string.attach), // Text inside the button

          color =  Color(0xFF000000),

        )
}; return r }

@Composable
private fun lambda_6() : @Composable()  (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) { val r: @Composable()  (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)  = {
    // Display a CircularProgressIndicator while the image is loading
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center),
            color = Color.Black
        )
    }
};return r }

@Composable
private fun lambda_7() : @Composable()  (() -> Unit)  { val r:  @Composable() (() -> Unit) = {
    Text(
        text = stringResource(id = R.string.toll_receipt),
    )
};return r }
