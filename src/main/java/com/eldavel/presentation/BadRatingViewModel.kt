/*
 * Holds the report aspects for a bad rating in a Compose snapshot list and submits the rating.
 * Each emission from the use case is passed to Util.apiCallHandler, which writes it into a
 * StateFlow. bindReportAspectData appends aspects, and updateAspectItem replaces one by id.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.SubmitBadRatingUseCase
import com.eldavel.entity.ReportAspect
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.body.RatingParam
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class BadRatingViewModel @Inject constructor(private val submitBadRatingUseCase: SubmitBadRatingUseCase) : ViewModel() {
    private val _listReportAspect = mutableStateListOf<ReportAspect>()
    val listReportAspectState: List<ReportAspect> = _listReportAspect

    private val _badRatingState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val ratingApiCallerState = _badRatingState.asStateFlow()

    fun bindReportAspectData(list: List<ReportAspect>) {
        // Appends rather than replaces, so binding the same list twice leaves duplicate entries.
        _listReportAspect.addAll(
            list
        )
    }

    fun submitBadRating(param: RatingParam) {
        // Collection runs in viewModelScope and stops when the ViewModel is cleared.
        submitBadRatingUseCase.invoke(param).onEach {
            Util.apiCallHandler(
                resource = it,
                state = _badRatingState
            )
        }.launchIn(viewModelScope)
    }

    fun updateAspectItem(editedAspect: ReportAspect) {
        val aspectItem = _listReportAspect.firstOrNull { it.id == editedAspect.id }
        val itemIndex = _listReportAspect.indexOf(aspectItem)
        // The snapshot list sees the change because the element is replaced with a copy rather
        // than mutated; only the item field comes from editedAspect. An id that is not in the list
        // gives index -1, and this assignment throws.
        _listReportAspect[itemIndex] = _listReportAspect[itemIndex].copy(item = editedAspect.item)
    }
}
