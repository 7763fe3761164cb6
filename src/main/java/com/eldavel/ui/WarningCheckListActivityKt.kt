/*
 * Supplies an NFC icon and two text labels as composable lambdas for button-like slots. Both
 * labels take a RowScope receiver. The icon lambda takes no receiver, so it fits a plain slot such
 * as a leading icon. Nothing is drawn until a caller runs a returned lambda in composition.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.eldavel.R

@Composable
private fun nfcIcon() : (@Composable() (() -> Unit)) { val r:  @Composable() (() -> Unit) = { Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_nfc),
    contentDescription = null // Decorative icon, hence no content description
) }; return r

}

@Composable
private fun captureNewLabel() : (@Composable() (RowScope.() -> Unit)) { val r:  @Composable() (RowScope.() -> Unit) = { Text(text = stringResource(id = R.string.capture_new)) }; return r

}

@Composable
private fun skipLabel() : (@Composable() (RowScope.() -> Unit)) { val r:  @Composable() (RowScope.() -> Unit) = { Text(text = stringResource(id = R.string.skip)) };return r
}
