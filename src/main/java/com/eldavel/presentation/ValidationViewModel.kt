/*
 * Requests a validation code and verifies it, with both calls writing into one shared state flow
 * that screens observe through apiState. Each call collects its use case flow in viewModelScope
 * and passes every resource to Util.apiCallHandler, tagged with a ValidationCodeApiCallId, because
 * both requests share the state.
 */
package com.eldavel.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eldavel.domain.ValidationCodeRequestUseCase
import com.eldavel.domain.VerifyValidationCodeUseCase
import com.eldavel.entity.BaseApiCallId
import com.eldavel.rest.body.CodeRequestBody
import com.eldavel.rest.body.VerifyCodeBody
import com.eldavel.rest.response.ValidationCodeResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class ValidationViewModel @Inject constructor(
    private val codeRequestUseCase: ValidationCodeRequestUseCase,
    private val validationCodeUseCase: VerifyValidationCodeUseCase
) : ViewModel() {

    private val _apiState = MutableStateFlow(ApiCallerState<ValidationCodeResponse>())
    val apiState = _apiState.asStateFlow()

    /**
     * A new collection starts on every call, so repeated requests all update _apiState.
     */
    fun codeRequest(requestBody: CodeRequestBody) {
        codeRequestUseCase(requestBody).onEach {
            Util.apiCallHandler(
                ValidationCodeApiCallId.RequestCode,
                it,
                _apiState,
            )
        }.launchIn(viewModelScope)
    }

    fun verifyCode(requestBody: VerifyCodeBody) {
        validationCodeUseCase(requestBody).onEach {
            Util.apiCallHandler(
                ValidationCodeApiCallId.VerifyCode,
                it,
                _apiState
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the shared state to IDLE through copy, keeping its other fields, and clears it for
     * both request kinds at once.
     */
    fun resetApiState() {
        _apiState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }

    /**
     * Implements BaseApiCallId so that these values can be passed as the call id to
     * Util.apiCallHandler.
     */
    enum class ValidationCodeApiCallId : BaseApiCallId {
        RequestCode,
        VerifyCode
    }
}
