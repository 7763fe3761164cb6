/*
 * Keeps two composable lambdas as fields of one internal object, so every use shares the same
 * instance. lambda_1 takes four arguments and draws a black Material3 spinner. lambda_2 draws the
 * icon that l_2.a returns for the default icon set, with no content description.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import u3.b_2
import u3.w_2
import z0.l_2

@Suppress("ktlint", "detekt")
internal object `ComposableSingletons$AiPhotoViewerBottomSheetKt` {
  /**
   * The scope and state arguments are never read, so the spinner looks the same whatever state is
   * passed in.
   */
  internal val lambda_1: Function4<w_2, b_2.b_3.c_2, Composer, Int, Unit> =
      composableLambdaInstance(
          662708088,
          false,
      ) { subcomposeAsyncImageScope, state, composer, _ ->
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
          CircularProgressIndicator(
              modifier = Modifier.align(Alignment.Center),
              color = Color.Black,
          )
        }
      }

  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          863165491,
          false,
      ) { composer, _ ->
        Icon(imageVector = l_2.a(Icons.Default), contentDescription = null)
      }
}
