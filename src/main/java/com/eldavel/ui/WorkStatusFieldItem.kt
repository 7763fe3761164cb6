/*
 * Shows the work status of the current DetailPeriodic as a read-only form field with a leading
 * icon. Because invoke is an operator, an item inside a lazy list can call the instance like a
 * composable.
 */
package com.eldavel.ui

import A0.C_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import b1.A0_2
import com.eldavel.R
import com.eldavel.entity.DetailPeriodic
import com.eldavel.ui.compose.FormFieldItem
import w0.a_2

class WorkStatusFieldItem(
    private val detailPeriodicState : State<DetailPeriodic?>
) {

    @Composable
    operator fun invoke(owner : LazyItemScope){
        // The state is read during composition, so a change to the detail redraws the field.
        val detailPeriodic = detailPeriodicState.value
        // A null detail and a null workStatus both show the empty string resource. The same null
        // test colors that placeholder colorSecondary and any real status A0_2.b.a(). The action
        // is empty, so tapping does nothing.
        FormFieldItem(
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            leadingIcon = C_2.a(a_2.c_2.a),
            label = stringResource(R.string.status),
            value = detailPeriodic?.workStatus ?: stringResource(R.string.empty),
            isDropdown = false,
            textColor = if (detailPeriodic?.workStatus == null) colorResource(R.color.colorSecondary) else A0_2.b.a(),
            action = {}
        )
    }

}
