/*
 * Holds one mutable Compose lambda that renders the multiple-select sheet's confirm label and
 * needs a RowScope receiver.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldavel.R

object ComposableSingletonsMultipleSelectListBottomSheet {

    /**
     * uppercase() ignores the device locale, so the resource text is uppercased the same way
     * everywhere, for example "ok" becomes "OK".
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        val textContent = stringResource(R.string.multiple_select_bottom_sheet_ok_btn)
        val upperCaseTextContent = textContent.uppercase()

        Text(
            upperCaseTextContent,
            fontWeight = FontWeight.b.b(),
            fontSize = 16.sp
        )
    }
}
