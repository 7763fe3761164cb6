/*
 * Composable button content chosen by a shared loading flag, showing pulsing dots while loading
 * and otherwise the continue prompt text.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.eldavel.R
import com.eldavel.ui.compose.DotsPulsing

class BottomBarSubmitButtonContent(
    private val loading: MutableState<Boolean>
) {
    @Composable
    operator fun RowScope.invoke() {
        // Reading the state here makes the content recompose whenever the flag flips.
        if (loading.value){
            DotsPulsing()
        } else {
            Text(stringResource(id = R.string.prompt_btn_continue))
        }
    }
}
