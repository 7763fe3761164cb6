/*
 * Draws the company row of the form as a FormFieldItem. It shows the selected company's name, uses
 * the disabled colour when no company is chosen, and opens the activity's company selection dialog
 * when clicked. While topLoading is true the row is disabled, so a new selection cannot start
 * during loading.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.ui.compose.FormFieldItem

internal class CompanyFieldItem(
    private val formState: State<ProgramDeleteFormState>,
    private val topLoading: MutableState<Boolean>,
    private val activity: ProgramBulkDeleteActivity
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val label = stringResource(id = R.string.home_tab_company)
        val company = formState.value.company
        // A null company and a null companyName both fall back to the localized unspecified label.
        var value = company?.companyName
        if (value == null) {
            value = stringResource(id = R.string.common_unspecified)
        }
        // The colour depends only on whether a company is set, so a company with a null name shows
        // the unspecified label in the normal value colour.
        val valueTextColor = if (formState.value.company == null) {
            colorResource(id = R.color.dope_request_value_disabled)
        } else {
            colorResource(id = R.color.common_value)
        }
        FormFieldItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 30.dp, end = 20.dp),
            icon = A0.F_2.a(w0.a_2.c_2.a),
            label = label,
            value = value,
            enabled = !topLoading.value,
            valueTextColor = valueTextColor,
            onItemClick = { activity.showCompanySelectionDialog() },
        )
    }
}
