package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.AddPeriodicImageSectionUseCase
import com.eldavel.domain.DeletePeriodicImageUseCase
import com.eldavel.domain.FetchPeriodicImageUseCase
import com.eldavel.domain.UploadPeriodicPhotoUseCase
import com.eldavel.entity.BaseApiCallId
import com.eldavel.entity.PeriodicPhoto
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.PeriodicPhotoResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Upload and delete both report into _addPhotoState, and PhotoCallId tells observers which call
 * produced the current value. Fetch has its own state and no call id.
 */
class PeriodicImageViewModel @Inject constructor(
    private val fetchPeriodicImageUseCase: FetchPeriodicImageUseCase,
    private var periodicPhotoUseCase: UploadPeriodicPhotoUseCase,
    private val deletePeriodicImageUseCase: DeletePeriodicImageUseCase,
    private val addPeriodicImageSectionUseCase: AddPeriodicImageSectionUseCase
) : ViewModel() {
    enum class PhotoCallId : BaseApiCallId {
        UploadPhoto, DeletePhoto
    }

    private val _fetchState = MutableStateFlow(ApiCallerState<PeriodicPhotoResponse>())
    val apiFetchState = _fetchState.asStateFlow()
    /**
     * This state is shared by uploadPeriodicImage and deletePeriodicImage. When both run at once,
     * the last emission from either one wins.
     */
    private val _addPhotoState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val apiAddPhotoState = _addPhotoState.asStateFlow()

    private val _listPeriodicPhoto = mutableStateListOf<PeriodicPhoto>()
    val listPeriodicPhotoState: List<PeriodicPhoto> = _listPeriodicPhoto


    /**
     * Func to bind list of [PeriodicPhoto] data to the [_listPeriodicPhoto]
     *
     * @property [filter] is a filtered list of PeriodicPhoto data
     *
     * @see [_listPeriodicPhoto]
     */

    fun bindPeriodicPhoto(filter: List<PeriodicPhoto>) {
        // This replaces the list rather than appending to it. An empty filter leaves the list
        // empty.
        _listPeriodicPhoto.clear()
        _listPeriodicPhoto.addAll(filter)
    }


    /**
     * Fucntion to delete saved Photo
     *
     * @param [param] identifies the photo to delete
     *
     * @see [DeletePeriodicImageUseCase.DeletePeriodicPhotoParam]
     * @see [deletePeriodicImageUseCase]
     * @see [Util.apiCallHandler]
     * @see [PhotoCallId]
     *
     */
    fun deletePeriodicImage(param: DeletePeriodicImageUseCase.DeletePeriodicPhotoParam) {
        // Each call starts a new collection in viewModelScope. Earlier calls are not cancelled,
        // and all of them stop when the ViewModel is cleared.
        deletePeriodicImageUseCase.invoke(param).onEach { resource ->
            Util.apiCallHandler(PhotoCallId.DeletePhoto, resource, _addPhotoState)
        }.launchIn(viewModelScope)
    }


    /**
     * Function to get the saved photo
     *
     * @param [scope] optional scope of the photos, null by default
     *
     * @property [periodicId] is the ID of the periodic report
     * from which we are trying to get the photo
     *
     * @see [fetchPeriodicImageUseCase]
     * @see [Util.apiCallHandler]
     *
     */
    fun fetchPeriodicImage(
        periodicId: Int, scope: String? = null
    ) {
        // scope is passed through as given. Null is the default when no scope is wanted.
        fetchPeriodicImageUseCase.invoke(FetchPeriodicImageUseCase.ImageParam(periodicId, scope)).onEach { resource ->
            Util.apiCallHandler(resource = resource, state = _fetchState)
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // The use case is disposed after the base cleanup, because this ViewModel will not be used
        // again.
        addPeriodicImageSectionUseCase.dispose()
    }


    /**
     * Upload Periodic Image
     *
     * @param [param] the upload parameter of the photo
     *
     * @see [periodicPhotoUseCase]
     * @see [UploadPeriodicPhotoUseCase.UploadPeriodicPhotoParam]
     * @see [Util.apiCallHandler]
     * @see [PhotoCallId]
     *
     * */
    fun uploadPeriodicImage(param: UploadPeriodicPhotoUseCase.UploadPeriodicPhotoParam) {
        periodicPhotoUseCase.invoke(param).onEach { resource ->
            Util.apiCallHandler(PhotoCallId.UploadPhoto, resource, _addPhotoState)
        }.launchIn(viewModelScope)
    }


    /**
     * Reset the api state to ResourceState.IDLE
     *
     * @see [_addPhotoState]
     */
    fun resetApiState() {
        // update swaps the value atomically. Only the state field changes, and the rest of the
        // last result is kept.
        _addPhotoState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }


    /**
     * Reset the fetch api state to ResourceState.IDLE
     *
     * @see [_fetchState]
     * */
    fun resetFetchApiState() {
        // Only _fetchState returns to IDLE here. _addPhotoState is left as it is.
        _fetchState.update { it.copy(state = ResourceState.IDLE) }
    }
}
