/*
 * Holds the state for the disaster list, create and detail screens, exposing each as a read-only
 * StateFlow or Compose state list. Each remote action calls a use case, collects its flow in
 * viewModelScope and passes every emitted resource to Util.apiCallHandler with the matching state
 * flow. The UI calls the reset methods to return a flow to IDLE after handling a result. Locally
 * stored photos come from the repository, and prepareForSubmit turns them into one multipart
 * DisasterBody each. Delete, update, photo delete and photo submit all report through the same
 * edit state.
 */
package com.eldavel.presentation

import android.content.Context
import android.location.Location
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.DeleteDisasterPhotoUseCase
import com.eldavel.domain.DeleteDisasterUseCase
import com.eldavel.domain.FetchDetailDisasterUseCase
import com.eldavel.domain.FetchDisasterPhotoUseCase
import com.eldavel.domain.FetchDisasterUseCase
import com.eldavel.domain.SubmitDisasterPhotoUseCase
import com.eldavel.domain.SubmitDisasterUseCase
import com.eldavel.domain.UpdateDisasterUseCase
import com.eldavel.entity.BaseApiCallId
import com.eldavel.entity.DetailDisaster
import com.eldavel.entity.Disaster
import com.eldavel.entity.DisasterCategory
import com.eldavel.entity.DisasterFilter
import com.eldavel.entity.DisasterParam
import com.eldavel.entity.DisasterPhoto
import com.eldavel.entity.FilterDate
import com.eldavel.entity.RemotePhoto
import com.eldavel.repository.DisasterRepository
import com.eldavel.rest.body.DisasterBody
import com.eldavel.rest.body.DisasterPhotoBody
import com.eldavel.rest.body.EditDisasterBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DetailDisasterResponse
import com.eldavel.rest.response.DisasterDataResponse
import com.eldavel.rest.response.DisasterPhotoDataResponse
import com.eldavel.rest.response.SubmitDisasterResponse
import com.eldavel.ui.DetailDisasterActivity
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import javax.inject.Inject

class DisasterViewModel @Inject constructor(
    private val disasterRepository: DisasterRepository,
    private val fetchDisasterUseCase: FetchDisasterUseCase,
    private val submitDisasterUseCase: SubmitDisasterUseCase,
    private val fetchDetailDisasterUseCase: FetchDetailDisasterUseCase,
    private val updateDisasterUseCase: UpdateDisasterUseCase,
    private val deleteDisasterUseCase: DeleteDisasterUseCase,
    private val disasterPhotoUseCase: FetchDisasterPhotoUseCase,
    private val deleteDisasterPhotoUseCase: DeleteDisasterPhotoUseCase,
    private val submitDisasterPhotoUseCase: SubmitDisasterPhotoUseCase,
    private val preferenceProvider: PreferenceProvider
) : ViewModel() {

    /**
     * Changed only through update with copy; MutableStateFlow.update retries on contention, so two
     * concurrent changes to different fields both survive.
     */
    private val _screenState = MutableStateFlow(DisasterState())
    val screenState = _screenState.asStateFlow()

    private val _screenDetailState = MutableStateFlow(DetailDisasterActivity.DetailState())
    val screenDetailState = _screenDetailState.asStateFlow()

    private val _fetchState = MutableStateFlow(ApiCallerState<DisasterDataResponse>())
    val apiFetchState = _fetchState.asStateFlow()

    private val _submitState = MutableStateFlow(ApiCallerState<SubmitDisasterResponse>())
    val submitApiState = _submitState.asStateFlow()

    private val _fetchDetailState = MutableStateFlow(ApiCallerState<DetailDisasterResponse>())
    val detailApiState = _fetchDetailState.asStateFlow()

    /**
     * Shared by four operations. Delete and update pass a DetailApiCallId so an observer can tell
     * them apart; photo delete and photo submit pass none.
     */
    private val _editState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val editState = _editState.asStateFlow()

    private val _fetchPhotoState = MutableStateFlow(ApiCallerState<DisasterPhotoDataResponse>())
    val photoApiState = _fetchPhotoState.asStateFlow()

    /**
     * A snapshot state list, so clear and addAll trigger recomposition. The public property is a
     * read-only view of this same instance.
     */
    private val _listDisaster = mutableStateListOf<Disaster>()
    val listDisaster: List<Disaster> = _listDisaster

    private val _filterState = MutableStateFlow(DisasterFilter())
    val filterState = _filterState.asStateFlow()

    /**
     * Both repository values are read once, when the view model is built.
     */
    val images = disasterRepository.loadPhotoLiveData()

    val totalImage = disasterRepository.totalPhoto()

    private val _listPhoto = mutableStateListOf<RemotePhoto>()
    /**
     * The cast exposes the same mutable instance under a read-only type; bindPhoto is the only
     * writer.
     */
    val listPhoto = _listPhoto as List<RemotePhoto>

    fun deletePhoto(photo: DisasterPhoto) {
        disasterRepository.deletePhoto(photo)
    }

    fun addPhoto(photo: DisasterPhoto) {
        disasterRepository.addPhoto(photo)
    }

    /**
     * Measures each item's distance from the last stored user position, or from 0,0 if there is
     * none. It writes the result into the passed items themselves, then replaces the list sorted
     * nearest first.
     */
    fun bindDisasterData(data: List<Disaster>) {
        val lastPos = preferenceProvider.lastUserPosition
        val results = floatArrayOf(0f)
        data.forEach {
            // distanceBetween writes metres into results[0]. The one array is reused and
            // overwritten for each item.
            Location.distanceBetween(lastPos?.latitude ?: 0.0, lastPos?.longitude ?: 0.0, it.latitude, it.longitude, results)
            val distanceInKm = results[0] / 1000
            // For example, 1500 m gives 1.5 km, stored as "1.50". Locale.US forces a dot
            // separator, which the toFloat parse below needs; a comma would make it throw.
            it.distance = String.format(Locale.US, "%.2f", distanceInKm)
        }
        // Sorts on the parsed number rather than the string, since as text "10.00" would come
        // before "9.00".
        val sorted = data.sortedBy { it.distance.toFloat() }

        _listDisaster.clear()
        _listDisaster.addAll(sorted)

        // Clears the selection after every rebind, even when the selected item is still in the
        // list.
        setSelectedDisaster(null)
    }

    fun bindPhoto(data: List<RemotePhoto>){
        _listPhoto.clear()
        _listPhoto.addAll(data)
    }

    /**
     * Clears the repository's photo records and the temporary "disaster" image folder; context is
     * used only to locate that folder.
     */
    fun deleteAllDisasterPhoto(context: Context) {
        disasterRepository.deleteAll()
        Util.deleteTemporaryImageFolder(context, "disaster")
    }

    fun bindMenu(menu: List<DisasterCategory>, totalData: Int) {
        _screenState.update {
            it.copy(menu = menu, totalDisaster = totalData)
        }
    }

    fun setSelectedMenu(menuId: Int) {
        _screenState.update {
            it.copy(selectedMenuId = menuId)
        }
    }

    fun bindDetailDisaster(detailDisaster: DetailDisaster) {
        _screenDetailState.update {
            it.copy(detailDisaster)
        }
    }

    fun setSelectedDisaster(disaster: Disaster?) {
        _screenState.update {
            it.copy(selectedDisaster = disaster)
        }
    }

    fun bindSelectedDate(date: FilterDate?) {
        _screenState.update {
            it.copy(selectedDate = date)
        }
    }

    // Builds one submission body per stored photo; all bodies share the same verificator.
    fun prepareForSubmit(onReadySubmit: (List<DisasterBody>) -> Unit) {
        // One UUID per call is shared by every body in the batch.
        val verificator = UUID.randomUUID().toString()
        // This is the currently selected category, which defaults to 1 in DisasterState.
        val category = _screenState.value.selectedMenuId
        val position = preferenceProvider.lastUserPosition
        // Both coordinates are null when no last position is stored.
        val lat = position?.latitude
        val lng = position?.longitude
        val photos = disasterRepository.loadPhoto()
        // Each stored photo path becomes a multipart part named "photo" with type image/jpeg.
        val submitPhoto = photos.map {
            val file = File(it.path)
            val reqFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("photo", file.name, reqFile)
        }
        // submitPhoto was mapped from the same list in the same order, so index pairs each part
        // with its own photo record and uuid.
        val bodies = photos.mapIndexed { index, disasterPhoto ->
            val timeStamps = System.currentTimeMillis()
            DisasterBody(
                submitPhoto[index],
                category,
                lat,
                lng,
                timeStamps,
                disasterPhoto.uuid,
                verificator
            )
        }
        // The callback runs synchronously on the caller's thread; with no stored photos it
        // receives an empty list.
        onReadySubmit(bodies)
    }

    fun changeMenuMode(mode: ScreenMode) {
        _screenState.update {
            it.copy(screenMode = mode)
        }
    }

    /**
     * Only the state field returns to IDLE. Every other ApiCallerState field is kept by copy, and
     * the four reset methods below work the same way.
     */
    fun resetFetchApiState() {
        _fetchState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }

    fun resetSubmitApiState() {
        _submitState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }

    fun resetDetailApiState() {
        _fetchDetailState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }

    fun resetEditApiState() {
        _editState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }

    fun resetPhotoApiState() {
        _fetchPhotoState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }

    /**
     * Re-reads the repository's photo count on each call instead of using the totalImage value
     * captured at construction.
     */
    fun updateImageSize() {
        _screenState.update {
            it.copy(imageSize = disasterRepository.totalPhoto())
        }
    }

    fun showItem(show: Boolean) {
        _screenState.update {
            it.copy(visibleItem = show)
        }
    }

    /**
     * A null filter is ignored, so the previous filter stays in place.
     */
    fun updateFilter(filter: DisasterFilter?) {
        if (filter != null) {
            _filterState.value = filter
        }
    }

    /**
     * Each call starts a new collection that lives until the flow ends or the view model is
     * cleared. Repeated calls therefore run side by side and write to the same state.
     */
    fun submitDisaster(param: DisasterBody) {
        submitDisasterUseCase
            .invoke(param)
            .onEach {
                Util.apiCallHandler(resource = it, state = _submitState)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The optional callback fires only on a SUCCESS resource and only after apiCallHandler has
     * updated the fetch state.
     */
    fun fetchDisaster(param: DisasterParam, onRequestFinished: ((DisasterFilter?) -> Unit)?) {
        fetchDisasterUseCase
            .invoke(param)
            .onEach {
                Util.apiCallHandler(resource = it, state = _fetchState)
                if (onRequestFinished != null) {
                    if (it.status == ResourceState.SUCCESS) {
                        val filter = it.data?.searchFilter
                        // Overwrites the filter's total with the response's totalDisaster, or 0 if
                        // that is null. A null filter is still passed on to the callback.
                        filter?.total = it.data?.totalDisaster ?: 0
                        onRequestFinished.invoke(filter)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun fetchDetailDisaster(id: Int) {
        fetchDetailDisasterUseCase
            .invoke(id)
            .onEach {
                Util.apiCallHandler(resource = it, state = _fetchDetailState)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Tags results in the shared edit state as coming from a delete or an update.
     */
    enum class DetailApiCallId: BaseApiCallId {
        DeleteCallId, UpdateCallId
    }

    fun removeDisaster(id: Int) {
        deleteDisasterUseCase
            .invoke(id)
            .onEach {
                // Uses the same shared edit state as editDetailDisaster, so a second call can
                // overwrite a result the UI has not read yet.
                Util.apiCallHandler(DetailApiCallId.DeleteCallId,it, _editState)
            }.launchIn(viewModelScope)
    }

    fun editDetailDisaster(body: EditDisasterBody) {
        updateDisasterUseCase(body)
            .onEach {
                Util.apiCallHandler(DetailApiCallId.UpdateCallId ,it, _editState)
            }
            .launchIn(viewModelScope)
    }

    fun fetchPhotoDisaster(id: Int) {
        disasterPhotoUseCase
            .invoke(id)
            .onEach {
                Util.apiCallHandler(resource = it, state = _fetchPhotoState)
            }
            .launchIn(viewModelScope)
    }

    fun removeDisasterPhoto(id: Int) {
        deleteDisasterPhotoUseCase.invoke(id)
            .onEach {
                // No call id is passed, so this result cannot be told apart from the other
                // edit-state writers by its tag.
                Util.apiCallHandler(resource = it, state = _editState)
            }.launchIn(viewModelScope)
    }

    fun submitDisasterPhoto(param: DisasterPhotoBody) {
        submitDisasterPhotoUseCase.invoke(param)
            .onEach {
                Util.apiCallHandler(resource = it, state = _editState)
            }.launchIn(viewModelScope)
    }

    /**
     * Switches the main screen between the list and the create form.
     */
    enum class ScreenMode {
        DisasterList, CreateDisaster
    }

    /**
     * The defaults describe the first screen: list mode, category 1 selected, nothing selected and
     * items visible.
     */
    data class DisasterState(
        val screenMode: ScreenMode = ScreenMode.DisasterList,
        val menu: List<DisasterCategory> = emptyList(),
        val selectedMenuId: Int = 1,
        val totalDisaster : Int = 0,
        val imageSize : Int = 0,
        val selectedDisaster: Disaster? = null,
        val selectedDate: FilterDate? = null,
        val visibleItem: Boolean = true
    )
}
