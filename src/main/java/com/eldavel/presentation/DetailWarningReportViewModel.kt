/*
 * Runs report-warning actions for the UI. Each public method starts one use-case call and returns
 * a new LiveData that first holds a loading Resource and later receives the outcome the use case
 * reports. No state is kept between calls, so calling a method twice starts two independent
 * requests with two separate LiveData objects. The injected use cases live as long as this
 * ViewModel and are disposed together in onCleared.
 */
package com.eldavel.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.eldavel.domain.DeleteReportWarningUseCase
import com.eldavel.domain.FetchDetailLocationUseCase
import com.eldavel.domain.FetchDetailWarningInboxUseCase
import com.eldavel.domain.FetchInstructionReportUseCase
import com.eldavel.domain.MarkWarningAsCompleteUseCase
import com.eldavel.domain.SubmitFeedbackUseCase
import com.eldavel.rest.body.FeedbackParam
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DetailWarningInboxResponse
import com.eldavel.util.Util
import javax.inject.Inject

class DetailWarningReportViewModel @Inject constructor(
    private val deleteReportWarningUseCase: DeleteReportWarningUseCase,
    private val markWarningAsCompleteUseCase: MarkWarningAsCompleteUseCase,
    private val fetchDetailWarningInboxUseCase: FetchDetailWarningInboxUseCase,
    private val fetchInstructionReportUseCase: FetchInstructionReportUseCase,
    private val fetchDetailLocationUseCase: FetchDetailLocationUseCase,
    private val submitFeedbackUseCase: SubmitFeedbackUseCase
) : ViewModel() {
    /**
     * Disposes each of the six injected use cases once the ViewModel is cleared, so they are
     * released with it.
     */
    override fun onCleared() {
        super.onCleared()
        deleteReportWarningUseCase.dispose()
        markWarningAsCompleteUseCase.dispose()
        fetchDetailWarningInboxUseCase.dispose()
        fetchInstructionReportUseCase.dispose()
        fetchDetailLocationUseCase.dispose()
        submitFeedbackUseCase.dispose()
    }

    fun deleteReportWarning(id: Int?): LiveData<Resource<BaseResponse>> {
        val liveData = MutableLiveData<Resource<BaseResponse>>()
        // This is set synchronously through value rather than postValue, so the caller must be on
        // the main thread. Observers then see loading before any posted result replaces it.
        liveData.value = Resource.loading()

        // The nullable id is passed on unchecked. The first lambda wraps its argument in a success
        // Resource, and the second posts whatever Util.handleError returns for its argument. Both
        // use postValue, so the use case may invoke them from any thread.
        deleteReportWarningUseCase.execute(id, {
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Util.handleError(it))
        })

        // Returned at once, before the use case reports back, so the caller must observe it to get
        // the result.
        return liveData
    }

    fun getDetailWarningInbox(id : Int): LiveData<Resource<DetailWarningInboxResponse>> {
        val liveData = MutableLiveData<Resource<DetailWarningInboxResponse>>()
        // Same loading-then-posted-result pattern as deleteReportWarning, but the id here is
        // non-null.
        liveData.value = Resource.loading()

        fetchDetailWarningInboxUseCase.execute(id, {
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Util.handleError(it))
        })

        return liveData
    }

    fun markWarningAsComplete(id: Int?): LiveData<Resource<BaseResponse>> {
        val liveData = MutableLiveData<Resource<BaseResponse>>()
        liveData.value = Resource.loading()

        markWarningAsCompleteUseCase.execute(id, {
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Util.handleError(it))
        })

        return liveData
    }

    /**
     * The feedback parameter object goes to the use case unchanged, and the outcome is posted like
     * the other calls.
     */
    fun submitFeedback(feedbackParam : FeedbackParam): LiveData<Resource<BaseResponse>> {
        val liveData = MutableLiveData<Resource<BaseResponse>>()
        liveData.value = Resource.loading()

        submitFeedbackUseCase.execute(feedbackParam, {
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Util.handleError(it))
        })

        return liveData
    }


}
