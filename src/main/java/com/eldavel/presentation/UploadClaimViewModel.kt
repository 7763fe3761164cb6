/*
 * Uploads a claim receipt through its use case and publishes the progress as state. Each call
 * starts a collection in viewModelScope that hands every emitted resource, together with
 * _uploadState, to Util.apiCallHandler, and screens read the result through the read-only
 * apiUploadState.
 */
package com.eldavel.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eldavel.domain.UploadClaimReceiptUseCase
import com.eldavel.entity.UploadClaimParam
import com.eldavel.rest.response.BaseResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class UploadClaimViewModel @Inject constructor(private val claimReceiptUseCase: UploadClaimReceiptUseCase) : ViewModel() {

    private val _uploadState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val apiUploadState = _uploadState.asStateFlow()

    fun uploadClaimReceipt(param: UploadClaimParam) {
        claimReceiptUseCase(param).onEach {
            Util.apiCallHandler(resource = it, state = _uploadState)
        }.launchIn(viewModelScope)
    }
}
