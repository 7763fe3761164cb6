/*
 * Holds one mutable Compose lambda that renders the periodic-photo-tips sheet's confirm label from
 * a string resource and needs a RowScope receiver.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.eldavel.R

object ComposableSingletonsPeriodicPhotoTipsBottomSheet {

    /**
     * Uses the Material 3 Text, while the other label lambdas shown here use the Material 2 Text.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.periodic_photo_tips_bottom_sheet_ok_btn),
            color = Color.b.h()
        )
    }
}
