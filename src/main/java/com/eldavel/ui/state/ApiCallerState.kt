/*
 * Tracks one API call by its id, along with its resource state, response data and error. The
 * defaults describe an idle call with no result.
 */
package com.eldavel.ui.state

import com.eldavel.entity.BaseApiCallId
import com.eldavel.entity.DefaultApiCallId
import com.eldavel.presentation.ErrorMessage
import com.eldavel.presentation.ResourceState

data class ApiCallerState<T>(
    val apiCallId: BaseApiCallId = DefaultApiCallId.Default,
    val state: ResourceState = ResourceState.IDLE,
    val dataResponse: T? = null,
    val errorMessage: ErrorMessage? = null
)
