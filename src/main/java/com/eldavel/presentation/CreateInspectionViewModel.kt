/*
 * Accumulates the create-inspection form in one CreateInspectionFormState flow. Each bind method
 * copies the current state with one group of fields replaced, so earlier selections survive later
 * ones. The class makes no calls and does no validation; screens collect createInspectionState and
 * push selections in any order.
 */
package com.eldavel.presentation

import androidx.lifecycle.ViewModel
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteInspectionCategory
import com.eldavel.entity.RemoteInspectionCategoryItem
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.ui.state.CreateInspectionFormState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class CreateInspectionViewModel @Inject constructor() : ViewModel() {
    private val _createInspectionState = MutableStateFlow(CreateInspectionFormState())
    val createInspectionState = _createInspectionState.asStateFlow()

    fun bindCategory(cat: RemoteInspectionCategory) {
        // update applies the copy as a compare-and-set and retries if another update raced it, so
        // no concurrent bind is lost.
        _createInspectionState.update { it.copy(inspectionCategory = cat) }
    }

    fun bindCategoryItem(item: RemoteInspectionCategoryItem) {
        _createInspectionState.update { it.copy(inspectionCategoryItem = item) }
    }

    fun bindSection(
        isValid: Boolean,
        isRange: Boolean,
        start: String?,
        end: String?
    ) {
        // The four section fields are written in one copy, so the validity flag, the range flag
        // and both ends always come from the same call.
        _createInspectionState.update {
            it.copy(
                isValidSection = isValid,
                isRangeSection = isRange,
                sectionStart = start,
                sectionEnd = end
            )
        }
    }

    fun bindSelectedDistrict(district: RemoteDistrict) {
        _createInspectionState.update { it.copy(district = district) }
    }

    fun bindSelectedRoute(route: RemoteRoute) {
        _createInspectionState.update { it.copy(route = route) }
    }

    fun bindSelectedState(state: RemoteState) {
        _createInspectionState.update { it.copy(state = state) }
    }
}
