/*
 * Runs warning-site actions (fetch, edit, delete, mark complete, change contractor and feedback),
 * each through one injected use case, and reports back through a fresh LiveData per call. Every
 * method sets a loading Resource synchronously, then lets the use case's two lambdas post either
 * Resource.success or the value returned by Util.handleError. All results are typed Resource<Any>,
 * so observers must cast the payload to what they expect. Nothing is cached between calls, and
 * every injected use case is disposed in onCleared.
 */
package com.eldavel.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.eldavel.domain.ChangeContractorUseCase
import com.eldavel.domain.DeleteWarningSiteUseCase
import com.eldavel.domain.EditWarningSiteUseCase
import com.eldavel.domain.FetchDetailWarningSiteUseCase
import com.eldavel.domain.MarkWarningSiteAsCompleteUseCase
import com.eldavel.domain.SubmitFeedbackUseCase
import com.eldavel.domain.WarningFeedbackUseCase
import com.eldavel.rest.body.ChangeContractorBody
import com.eldavel.rest.body.EditWarningSiteBody
import com.eldavel.rest.body.WarningFeedbackBody
import com.eldavel.util.Util
import javax.inject.Inject

class DetailWarningSiteViewModel @Inject constructor(
    private val fetchDetailWarningSiteUseCase: FetchDetailWarningSiteUseCase,
    private val deleteWarningSiteUseCase: DeleteWarningSiteUseCase,
    private val markWarningSiteAsCompleteUseCase: MarkWarningSiteAsCompleteUseCase,
    private val changeContractorUseCase: ChangeContractorUseCase,
    private val feedbackUseCase: WarningFeedbackUseCase,
    private val submitFeedbackUseCase: SubmitFeedbackUseCase,
    private val editWarningSiteUseCase: EditWarningSiteUseCase
) : ViewModel() {
    /**
     * Disposes all seven injected use cases when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        fetchDetailWarningSiteUseCase.dispose()
        deleteWarningSiteUseCase.dispose()
        markWarningSiteAsCompleteUseCase.dispose()
        feedbackUseCase.dispose()
        changeContractorUseCase.dispose()
        submitFeedbackUseCase.dispose()
        editWarningSiteUseCase.dispose()
    }

    fun changeContractor(contractorBody: ChangeContractorBody): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        // Setting value directly requires the main thread. It makes loading the first state
        // observers see, before a postValue from either lambda replaces it.
        liveData.value = Resource.loading()

        // The request body is forwarded as is. A success result is wrapped in Resource.success,
        // and an error is converted by Util.handleError before posting.
        changeContractorUseCase.execute(contractorBody, {
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Util.handleError(it))
        })

        return liveData
    }

    /**
     * The id is nullable and goes to the use case without a check here.
     */
    fun deleteWarningSite(id: Int?): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        liveData.value = Resource.loading()

        deleteWarningSiteUseCase.execute(id, {
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Util.handleError(it))
        })

        return liveData
    }

    fun editWarningSite(warningSiteBody: EditWarningSiteBody): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        liveData.value = Resource.loading()

        editWarningSiteUseCase.execute(warningSiteBody, {
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Util.handleError(it))
        })

        return liveData
    }

    /**
     * Unlike delete and mark-complete, this takes a non-null id.
     */
    fun getDetailWarningSite(id: Int): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        liveData.value = Resource.loading()

        fetchDetailWarningSiteUseCase.execute(id, {
            liveData.postValue(Resource.success(it))
        }, {
            // Error handling matches the other methods: the handled error is posted in place of
            // the loading value.
            liveData.postValue(Util.handleError(it))

        })

        return liveData
    }

    fun markWarningSiteAsComplete(id: Int?): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        liveData.value = Resource.loading()

        markWarningSiteAsCompleteUseCase.execute(id, {
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Util.handleError(it))
        })

        return liveData
    }


    /**
     * Feedback here goes through the WarningFeedbackUseCase with a WarningFeedbackBody and follows
     * the same loading-then-posted-result flow.
     */
    fun warningSiteFeedback(feedbackBody: WarningFeedbackBody): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        liveData.value = Resource.loading()

        feedbackUseCase.execute(feedbackBody, {
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Util.handleError(it))
        })

        // Returned before the use case finishes, so the caller must observe it for the final
        // state.
        return liveData
    }


}
