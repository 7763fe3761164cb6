/*
 * Effect body that reacts to the submit request's Resource state. It toggles the activity's submit
 * progress indicator, opens the detail screen on SUCCESS, and shows the attached error message on
 * ERROR.
 */
package com.eldavel.ui

import androidx.compose.runtime.State
import com.eldavel.presentation.ErrorMessage
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import kotlinx.coroutines.CoroutineScope

internal class OnCreateApiStateEffect(
    private val activity: ProgramRouteFormActivity,
    private val apiState: State<Resource<Unit>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is recomputed on every run, so the progress flag is cleared as soon as the state
        // leaves LOADING.
        activity.setShowSubmitProgress(apiState.value.state == ResourceState.LOADING)
        if (apiState.value.state == ResourceState.SUCCESS) {
            activity.openDetail()
        }
        if (apiState.value.state == ResourceState.ERROR) {
            val errorMessage: ErrorMessage? = apiState.value.errorMessage
            // A null errorMessage means an ERROR state shows nothing.
            errorMessage?.show(activity)
        }
    }
}
