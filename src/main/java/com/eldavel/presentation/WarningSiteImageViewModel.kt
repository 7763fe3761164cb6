/*
 * Wraps the image fetch, upload and delete use cases for a warning site response as LiveData, and
 * keeps a list of remote photos for a Compose screen. Each request method makes a fresh LiveData
 * and sets it to loading before returning it. The use case's success and error callbacks then post
 * the final Resource, with errors passed through Util.handleError. The photo list is separate from
 * the requests, and bindPhotoList replaces its contents.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldavel.domain.DeleteResponseImageUseCase
import com.eldavel.domain.FetchResponseImageUseCase
import com.eldavel.domain.UploadResponseImageUseCase
import com.eldavel.entity.RemotePhoto
import com.eldavel.rest.body.ImageParam
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.WarningImageDataResponse
import com.eldavel.util.Util
import javax.inject.Inject

class WarningSiteImageViewModel @Inject constructor(
    private val fetchResponseImageUseCase: FetchResponseImageUseCase,
    private val uploadResponseImageUseCase: UploadResponseImageUseCase,
    private val deleteResponseImageUseCase: DeleteResponseImageUseCase
) : ViewModel() {

    fun fetchResponseImage(schedule: Int, report: Int): LiveData<Resource<WarningImageDataResponse>> {
        // A new LiveData per call means an observer sees only this request's loading state and
        // result. Setting value directly needs the main thread, while the callbacks use postValue
        // and may run on any thread.
        val data = MutableLiveData<Resource<WarningImageDataResponse>>()
        data.value = Resource.loading()

        // report goes into id and schedule into reportType, so swapping the arguments sends the wrong
        // pair.
        val param = ImageParam(
            id = report,
            reportType = schedule
        )

        fetchResponseImageUseCase.execute(param, { data.postValue(Resource.success(it)) }, { data.postValue(Util.handleError(it)) })

        return data
    }

    fun uploadResponseImage(
        responseImageParam: UploadResponseImageUseCase.ResponseImageParam
    ): LiveData<Resource<BaseResponse>> {
        val data = MutableLiveData<Resource<BaseResponse>>()
        data.value = Resource.loading()

        uploadResponseImageUseCase.execute(responseImageParam, { data.postValue(Resource.success(it)) }, { data.postValue(Util.handleError(it)) })

        return data
    }

    fun deleteResponseImage(schedule: Int, report: Int): LiveData<Resource<BaseResponse>> {
        val data = MutableLiveData<Resource<BaseResponse>>()
        data.value = Resource.loading()

        val param = ImageParam(
            id = report,
            reportType = schedule
        )

        deleteResponseImageUseCase.execute(param, { data.postValue(Resource.success(it)) }, { data.postValue(Util.handleError(it)) })

        return data
    }

    /**
     * A Compose snapshot list, exposed read-only below as the same instance, so changes made by
     * bindPhotoList recompose readers of listPhotoState.
     */
    private val _listPhoto = mutableStateListOf<RemotePhoto>()
    val listPhotoState: List<RemotePhoto> = _listPhoto

    /**
     * Clearing before adding replaces the whole list, and an empty input leaves it empty.
     */
    fun bindPhotoList(data: List<RemotePhoto>) {
        _listPhoto.clear()
        _listPhoto.addAll(data)
    }
}
