/*
 * Drives a two-step account removal: first a removal request, then verification with a code. Both
 * calls write into one shared API state flow. Each call is tagged with its own call id, so an
 * observer can tell which step a result belongs to. resetApiState puts that shared flow back to
 * IDLE between steps. A separate UI state records a sheet type and starts at Confirmation.
 */
package com.eldavel.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.RequestRemoveAccountUseCase
import com.eldavel.domain.VerifyRemoveAccountUseCase
import com.eldavel.entity.BaseApiCallId
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.RequestRemoveResponse
import com.eldavel.ui.RemoveAccountActivity
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class RemoveAccountViewModel @Inject constructor(
    private val requestRemoveAccountUseCase: RequestRemoveAccountUseCase,
    private val verifyRemoveAccountUseCase: VerifyRemoveAccountUseCase
) : ViewModel() {

    /**
     * Passed to Util.apiCallHandler so results from the two calls can be told apart, since they
     * share _apiState.
     */
    enum class RemoveAccountApiCallId: BaseApiCallId {
        RemoveRequestId,
        VerifyRemoveId
    }

    data class RemoveAccountUiState(
        private val type: RemoveAccountActivity.SheetType
    )

    /**
     * Shared by both removal and verification, so a later call's result replaces an earlier one's.
     */
    private val _apiState: MutableStateFlow<ApiCallerState<BaseResponse>> = MutableStateFlow(
        ApiCallerState()
    )
    val apiState: StateFlow<ApiCallerState<BaseResponse>> =
        _apiState.asStateFlow()

    private val _uiState =
        MutableStateFlow(RemoveAccountUiState(RemoveAccountActivity.SheetType.Confirmation))
    private val uiState: StateFlow<RemoveAccountUiState> =
        _uiState.asStateFlow()

    fun removeAccountRequest() {
        requestRemoveAccountUseCase
            .invoke()
            .onEach { resource ->
                Util.apiCallHandler(
                    RemoveAccountApiCallId.RemoveRequestId,
                    resource,
                    _apiState
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Uses copy so only the state field changes; any other data already held in the ApiCallerState
     * stays as it was.
     */
    fun resetApiState() {
        _apiState.update {
            it.copy(
                state = ResourceState.IDLE
            )
        }
    }

    /**
     * The code is sent as a single-entry map, for example "1234" becomes {"code": "1234"}.
     */
    fun verifyRemoveAccount(code: String) {
        val request = mapOf(
            "code" to code
        )

        verifyRemoveAccountUseCase
            .invoke(request)
            .onEach { resource ->
                Util.apiCallHandler(
                    RemoveAccountApiCallId.VerifyRemoveId,
                    resource,
                    _apiState
                )
            }
            .launchIn(viewModelScope)
    }
}
