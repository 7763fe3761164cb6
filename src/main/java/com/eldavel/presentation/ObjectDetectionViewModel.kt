/*
 * Holds the object detection screen's state: recognition results as LiveData, a photo list Compose
 * can observe, and an AI report form kept in a StateFlow. Upload and download calls each return
 * their own LiveData. That LiveData starts at loading and later receives success or error from the
 * use-case callbacks. Report rows and report writes go straight to the repository. Clearing the
 * ViewModel disposes both use cases.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldavel.domain.DownloadFileUseCase
import com.eldavel.domain.UploadDetectedObjectPhotoUseCase
import com.eldavel.domain.UploadPhotoUseCase
import com.eldavel.entity.Contractor
import com.eldavel.entity.InspectionReportAi
import com.eldavel.entity.Photo
import com.eldavel.entity.Recognition
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.repository.ObjectDetectionRepository
import com.eldavel.rest.response.BaseResponse
import com.eldavel.ui.state.AiFormState
import com.eldavel.util.Util
import okhttp3.ResponseBody
import retrofit2.Response
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class ObjectDetectionViewModel @Inject constructor(
    private val detectedObjectPhotoUseCase: UploadDetectedObjectPhotoUseCase,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val objectDetectionRepository: ObjectDetectionRepository
): ViewModel() {
    /**
     * updateData uses postValue, so recognitions can be delivered from a background thread; if
     * several posts land before the main thread runs, observers see only the last one.
     */
    private val _recognitionList = MutableLiveData<List<Recognition>>()
    val recognitionList: LiveData<List<Recognition>> = _recognitionList
    /**
     * A Compose snapshot list, so changes trigger recomposition; callers get it only as a
     * read-only List.
     */
    private val _photoList = mutableStateListOf<Photo>()
    val photoList: List<Photo> = _photoList

    /**
     * Replaces the contents rather than appending, so passing an empty list empties the photo
     * list.
     */
    fun bindPhoto(list: List<Photo>) {
        _photoList.clear()
        _photoList.addAll(list)
    }

    /**
     * Holds the selected contractor, state, route and district; each bind method below changes one
     * field through copy and keeps the others.
     */
    private val _aiFormState = MutableStateFlow(AiFormState())
    val aiFormState = _aiFormState.asStateFlow()

    fun listAiReportRows() = objectDetectionRepository.listAiReportRows()

    fun updateData(recognitions: List<Recognition>) {
        _recognitionList.postValue(recognitions)
    }

    /**
     * Each call gets a fresh LiveData. Loading is set synchronously through value, so this must be
     * called on the main thread. The use-case callbacks then post either success or the Resource
     * built by Util.handleError.
     */
    fun uploadPhoto(uploadPhotoParam: UploadPhotoUseCase.UploadPhotoParam): LiveData<Resource<BaseResponse>> {
        val result = MutableLiveData<Resource<BaseResponse>>()
        result.value = Resource.loading()

        detectedObjectPhotoUseCase.execute(
            params = uploadPhotoParam,
            onSuccess = {
                result.postValue(Resource.success(it))
            },
            onError = {
                result.postValue(Util.handleError(it))
            }
        )
        return result
    }

    /**
     * The path goes to downloadFileUseCase unchanged, even when it is null, and follows the same
     * loading, then success or error, sequence as uploadPhoto.
     */
    fun downloadFile(path: String?): LiveData<Resource<Response<ResponseBody>>> {
        val result = MutableLiveData<Resource<Response<ResponseBody>>>()
        result.value = Resource.loading()

        downloadFileUseCase.execute(
            params = path,
            onSuccess = {
                result.postValue(Resource.success(it))
            },
            onError = {
                result.postValue(Util.handleError(it))
            }
        )
        return result
    }

    /**
     * These are the only dispose calls for the two use cases, tied to the ViewModel's end of life.
     */
    override fun onCleared() {
        super.onCleared()
        detectedObjectPhotoUseCase.dispose()
        downloadFileUseCase.dispose()
    }

    fun updateAiReport(reportAi: InspectionReportAi) {
        objectDetectionRepository.updateAiReport(reportAi)
    }

    fun createDetectionHeaderReport(report: InspectionReportAi) {
        objectDetectionRepository.createAiReport(report)
    }

    fun bindSelectedContractor(contractor: Contractor) {
        // update applies the copy atomically, so binds of different fields running at once do not
        // overwrite each other.
        _aiFormState.update {
            it.copy(contractor = contractor)
        }
    }

    fun bindSelectedState(state: RemoteState) {
        _aiFormState.update {
            it.copy(state = state)
        }
    }

    fun bindSelectedRoute(route: RemoteRoute) {
        _aiFormState.update {
            it.copy(route = route)
        }
    }

    fun bindSelectedDistrict(district: RemoteDistrict) {
        _aiFormState.update {
            it.copy(district = district)
        }
    }
}
