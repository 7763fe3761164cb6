/*
 * Backs the user account screens: Google and email-token login, OTP request and verification,
 * profile and personal edits, signature upload, notification subscriptions, QR login confirmation,
 * Pushy push setup and cache clearing. Most actions go through a use case's execute(param,
 * onSuccess, onError), and each call returns its own LiveData that starts at loading and later
 * gets success or a Util.handleError result. The OTP and flow-based profile actions instead
 * collect a use-case Flow in viewModelScope and write each emission into a shared StateFlow
 * through Util.apiCallHandler. profileUiState is seeded from UserRepository at construction and
 * afterwards changes only through the update methods.
 */
package com.eldavel.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.DeleteSubscribeNotificationUseCase
import com.eldavel.domain.EditPersonelUseCase
import com.eldavel.domain.EditProfileFlowUseCase
import com.eldavel.domain.EditProfileUseCase
import com.eldavel.domain.FetchNavigationIndicatorUseCase
import com.eldavel.domain.FetchSubscribeNotificationUseCase
import com.eldavel.domain.GoogleSignInUseCase
import com.eldavel.domain.LogoutUseCase
import com.eldavel.domain.QRCodeAuthUseCase
import com.eldavel.domain.RequestOtpCodeUseCase
import com.eldavel.domain.SendTokenUseCase
import com.eldavel.domain.SubscribeNotificationUseCase
import com.eldavel.domain.UploadSignatureUseCase
import com.eldavel.domain.VerifyOtpCodeUseCase
import com.eldavel.entity.User
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.EditPersonalBody
import com.eldavel.rest.body.EditProfileBody
import com.eldavel.rest.body.GoogleLoginBody
import com.eldavel.rest.body.SendTokenBody
import com.eldavel.rest.body.SubscribeBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.EditPersonelResponse
import com.eldavel.rest.response.LoginResponse
import com.eldavel.rest.response.NavigationIndicatorResponse
import com.eldavel.rest.response.SubscribeNotificationResponse
import com.eldavel.ui.MobileLoginActivity
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.ProfileState
import com.eldavel.util.GlideApp
import com.eldavel.util.Util
import io.reactivex.rxjava3.core.Single
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import me.pushy.sdk.Pushy
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import javax.inject.Inject

/**
 * The use cases run through execute are disposed in onCleared. The three invoked as flows are not,
 * because their collection is bound to viewModelScope and is cancelled with it.
 */
class UserViewModel @Inject constructor(private val googleSignInUseCase: GoogleSignInUseCase,
                    private val sendTokenUseCase: SendTokenUseCase,
                    private val logoutUseCase: LogoutUseCase,
                    private val editPersonelUseCase: EditPersonelUseCase,
                    private val editProfileUseCase: EditProfileUseCase,
                    private val  uploadSignatureUseCase: UploadSignatureUseCase,
                    private val fetchNavigationIndicatorUseCase : FetchNavigationIndicatorUseCase,
                    private val requestOTPCodeUseCase: RequestOtpCodeUseCase,
                    private val verifyOtpCodeUseCase: VerifyOtpCodeUseCase,
                    private val subscribeNotificationUseCase: SubscribeNotificationUseCase,
                    private val fetchSubscribeNotificationUseCase: FetchSubscribeNotificationUseCase,
                    private val deleteSubscribeNotificationUseCase: DeleteSubscribeNotificationUseCase,
                    private val qrCodeAuthUseCase: QRCodeAuthUseCase,
                    private val editProfileFlowUseCase: EditProfileFlowUseCase,
                    private val userRepository: UserRepository
                    )  : ViewModel() {

    /**
     * Holds screen-level profile data that is separate from any single API call. The seed values
     * are filled in by init, and the public view below is read-only.
     */
    private val _profileUiState = MutableStateFlow(ProfileState())
    val profileUiState: StateFlow<ProfileState> = _profileUiState.asStateFlow()

    /**
     * Shared by every requestOtp call. A new call writes into the same state instead of creating a
     * fresh one, so a result stays here until resetRequestApiState sets it back to IDLE.
     */
    private val _requestOtpState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val apiRequestOtpState: StateFlow<ApiCallerState<BaseResponse>> = _requestOtpState.asStateFlow()

    /**
     * Shared by every verifyOtp call. It keeps the last emitted result until resetApiState runs.
     */
    private val _verifyOtpState = MutableStateFlow(ApiCallerState<LoginResponse>())
    val apiVerifyOtpState: StateFlow<ApiCallerState<LoginResponse>> = _verifyOtpState.asStateFlow()

    /**
     * Written only by editProfileFlow. The LiveData-based editProfile does not touch it.
     */
    private val _editProfileState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val editProfileState: StateFlow<ApiCallerState<BaseResponse>> = _editProfileState.asStateFlow()

    /**
     * Runs once per ViewModel instance, before any observer can collect, so the first value seen
     * already carries the repository's QR-login flag and logged user.
     */
    init {
        _profileUiState.update {
            it.copy(
                qrLogin = userRepository.checkAllowQRLogin(),
                userData = userRepository.loadLoggedUser()
            )
        }
    }

    /**
     * Disposes the execute-style use cases so callbacks from their pending work can stop when the
     * screen owner goes away.
     */
    override fun onCleared() {
        super.onCleared()
        googleSignInUseCase.dispose()
        sendTokenUseCase.dispose()
        logoutUseCase.dispose()
        editPersonelUseCase.dispose()
        editProfileUseCase.dispose()
        uploadSignatureUseCase.dispose()
        fetchNavigationIndicatorUseCase.dispose()
        subscribeNotificationUseCase.dispose()
        fetchSubscribeNotificationUseCase.dispose()
        deleteSubscribeNotificationUseCase.dispose()
        qrCodeAuthUseCase.dispose()
    }

    /**
     * Null is accepted and stored as is. update makes the copy atomic against concurrent writers.
     */
    fun updateUserData(user : User?) {
        _profileUiState.update {
            it.copy(userData = user)
        }
    }

    fun updateLoading(loading : Boolean) {
        _profileUiState.update {
            it.copy(loading = loading)
        }
    }

    /**
     * The loading value is assigned directly through value, which LiveData allows only on the main
     * thread, so this must be called from there. Results arrive via postValue, which works from
     * any thread.
     */
    fun googleLogin(googleLoginBody: GoogleLoginBody): LiveData<Resource<LoginResponse>> {
        val googleLoginResponse = MutableLiveData<Resource<LoginResponse>>()
        googleLoginResponse.value = Resource.loading()

        googleSignInUseCase.execute(googleLoginBody,
            { result ->
                googleLoginResponse.postValue(Resource.success(result))
            },
            { error ->
                googleLoginResponse.postValue(Util.handleError(error))
            })

        return googleLoginResponse
    }


    /**
     * Returns a new LiveData per call, so every caller observes only its own request. The
     * flow-based editProfileFlow reports through editProfileState instead.
     */
    fun editProfile(editProfileBody: EditProfileBody): LiveData<Resource<BaseResponse>> {
        val baseResponse = MutableLiveData<Resource<BaseResponse>>()
        baseResponse.value = Resource.loading()

        editProfileUseCase.execute(editProfileBody,
            { result ->
                baseResponse.postValue(Resource.success(result))
            },
            { error ->
                baseResponse.postValue(Util.handleError(error))
            })

        return baseResponse
    }

      /**
       * Each call launches a new collector. Repeated calls run side by side and all write into
       * _editProfileState, so whichever emits last decides the visible state.
       */
      fun editProfileFlow(editProfileBody: EditProfileBody) {
        editProfileFlowUseCase.invoke(editProfileBody).onEach {
            Util.apiCallHandler(resource = it,state = _editProfileState)
        }.launchIn(viewModelScope)
    }

    /**
     * Same pattern as editProfile, but the success payload is EditPersonelResponse.
     */
    fun editPersonal(editPersonalBody: EditPersonalBody): LiveData<Resource<EditPersonelResponse>> {
        val baseResponse = MutableLiveData<Resource<EditPersonelResponse>>()
        baseResponse.value = Resource.loading()

        editPersonelUseCase.execute(editPersonalBody,
            { result ->
                baseResponse.postValue(Resource.success(result))
            },
            { error ->
                baseResponse.postValue(Util.handleError(error))
            })

        return baseResponse
    }

    /**
     * The loading value is set synchronously before the request starts. userProfile uses the same
     * use case without that loading value.
     */
    fun sendEmailToken(sendTokenBody: SendTokenBody): LiveData<Resource<LoginResponse>> {
        val emailTokenResponse = MutableLiveData<Resource<LoginResponse>>()
        emailTokenResponse.value = Resource.loading()

        sendTokenUseCase.execute(sendTokenBody,
            { result ->
                emailTokenResponse.postValue(Resource.success(result))
            },
            { error ->
                emailTokenResponse.postValue(Util.handleError(error))
            })

        return emailTokenResponse
    }

    fun logout(): LiveData<Resource<BaseResponse>> {
        val logoutResponse = MutableLiveData<Resource<BaseResponse>>()
        logoutResponse.value = Resource.loading()

        // The logout use case takes no parameter, so null is passed as its input.
        logoutUseCase.execute(null,
            { result ->
                logoutResponse.postValue(Resource.success(result))
            },
            { error ->
                logoutResponse.postValue(Util.handleError(error))
            })

        return logoutResponse
    }

    /**
     * Returns a cold Single, so Pushy is not contacted until it is subscribed. The callable runs
     * on whatever thread subscribes unless the caller adds subscribeOn. On success it always emits
     * the same fixed text for both subscribe and unsubscribe. doOnError only logs, and the error
     * still reaches the subscriber.
     */
    fun subscribePushyTopics(context: Context,subscribe : Boolean,topic: List<String>): Single<String> {

        return Single.fromCallable {
            if(subscribe) {
                Pushy.subscribe(topic.toTypedArray(), context);
            } else {
                Pushy.unsubscribe(topic.toTypedArray(), context);
            }
            "success topic subscribed"
        }.doOnError { Timber.d("error subscription")}
    }

    /**
     * Cold like subscribePushyTopics. Both toggles are applied before register inside the same
     * callable, and the Single emits whatever Pushy.register returns.
     */
    fun registerPushyToken(context: Context): Single<String> {
        return Single.fromCallable {
            Pushy.toggleFCM(true, context)
            Pushy.toggleDirectConnectivity(true, context)
            Pushy.register(context)
        }.doOnError { Timber.d("error register pushy")}
    }

    /**
     * body may be null and is passed to the use case unchanged.
     */
    fun subscribeNotification(body : SubscribeBody?) : LiveData<Resource<BaseResponse>> {
        val response = MutableLiveData<Resource<BaseResponse>>()
        response.value = Resource.loading()
        subscribeNotificationUseCase.execute(
            body,
            {
                    result ->
                response.postValue(Resource.Companion.success(result))
            },
            {
                    error ->
                response.postValue(Util.handleError(error))
            })
        return response
    }

    /**
     * Passes null because the list fetch takes no input.
     */
    fun subscribeNotificationList() :  LiveData<Resource<SubscribeNotificationResponse>> {
        val response = MutableLiveData<Resource<SubscribeNotificationResponse>>()
        response.value = Resource.loading()
        fetchSubscribeNotificationUseCase.execute(
            null,
            {
                    result ->
                response.postValue(Resource.Companion.success(result))
            },
            {
                    error ->
                response.postValue(Util.handleError(error))
            })
        return response
    }


    /**
     * The id is handed straight to the delete use case. The caller is expected to refresh the list
     * afterwards if needed, since nothing here does.
     */
    fun removeSubscribeNotification(id : Int) : LiveData<Resource<BaseResponse>> {
        val response = MutableLiveData<Resource<BaseResponse>>()
        response.value = Resource.loading()
        deleteSubscribeNotificationUseCase.execute(
            id,
            {
                    result ->
                response.postValue(Resource.Companion.success(result))
            },
            {
                    error ->
                response.postValue(Util.handleError(error))
            })
        return response
    }

    /**
     * Wraps the scanned value in a one-entry map under the key "token". For example, id "abc"
     * becomes {token=abc}, and a null id is kept as a null value rather than dropped.
     */
    fun qrConfirmation(id : String?) : LiveData<Resource<BaseResponse>> {
        val body = mutableMapOf<String,String?>()
        body["token"] = id
        val response = MutableLiveData<Resource<BaseResponse>>()
        response.value = Resource.loading()
        qrCodeAuthUseCase.execute(
            body,
            {
                    result ->
                response.postValue(Resource.Companion.success(result))
            },
            {
                    error ->
                response.postValue(Util.handleError(error))
            })
        return response
    }

    /**
     * Unlike sendEmailToken, no loading value is set, so observers receive nothing until the
     * request succeeds or fails.
     */
    fun userProfile(sendTokenBody: SendTokenBody) : LiveData<Resource<LoginResponse>> {
        val emailTokenResponse = MutableLiveData<Resource<LoginResponse>>()

        sendTokenUseCase.execute(sendTokenBody,
            { result ->
                emailTokenResponse.postValue(Resource.success(result))
            },
            { error ->
                // this function sets the error message in the
                // on Error function in LiveData object
                emailTokenResponse.postValue(Util.handleError(error))
            })

        return emailTokenResponse
    }

    /**
     * asRequestBody reads the file only when the request body is written, so the file must still
     * exist when the upload actually runs. The part is sent under the form field "photo" with the
     * file's own name and an image/jpeg type, whatever the file really contains.
     */
    fun uploadSignature(signatureFile : File) : LiveData<Resource<BaseResponse>> {
        val requestFile: RequestBody = signatureFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body: MultipartBody.Part = MultipartBody.Part.Companion.createFormData("photo", signatureFile.name, requestFile)
        val signatureResponse = MutableLiveData<Resource<BaseResponse>>()
        // Loading is posted rather than set, so this may be called off the main thread. Because
        // postValue keeps only the latest pending value, a result posted before the main thread
        // dispatches replaces loading, and observers then see only the result.
        signatureResponse.postValue(Resource.loading())
        uploadSignatureUseCase.execute(
            body,
            { result ->
                signatureResponse.postValue(Resource.success(result))
            },
            { error ->
                signatureResponse.postValue(Util.handleError(error))
            })
        return signatureResponse
    }

    /**
     * No loading value is set, so the LiveData stays empty until the use case answers.
     */
    fun navigationIndicator() : LiveData<Resource<NavigationIndicatorResponse>> {
        val navigationIndicatorResponse = MutableLiveData<Resource<NavigationIndicatorResponse>>()
        fetchNavigationIndicatorUseCase.execute(
            null,
            { result ->
                navigationIndicatorResponse.postValue(Resource.success(result))
            },
            { error ->
                navigationIndicatorResponse.postValue(Util.handleError(error))
            })
        return navigationIndicatorResponse
    }

    /**
     * Each call adds a collector that writes into _requestOtpState. Call resetRequestApiState
     * after handling a result so the next observer does not react to the old one.
     */
    fun requestOtp(requestMode: MobileLoginActivity.FormMode,phoneOrEmail : String) {
        val param = RequestOtpCodeUseCase.OtpParam(requestMode,phoneOrEmail)
        requestOTPCodeUseCase.invoke(param).onEach {
            Util.apiCallHandler(resource = it,state = _requestOtpState) }.launchIn(viewModelScope)
    }

    /**
     * Only the state field changes. The other fields of ApiCallerState are kept by copy.
     */
    fun resetRequestApiState() {
        _requestOtpState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }

    /**
     * Same shared-state pattern as requestOtp, but it targets _verifyOtpState and carries the
     * entered code.
     */
    fun verifyOtp(requestMode: MobileLoginActivity.FormMode,phoneOrEmail : String,otp : String) {
        val param = VerifyOtpCodeUseCase.SendOtpParam(requestMode,phoneOrEmail,otp)
        verifyOtpCodeUseCase.invoke(param).
                onEach {Util.apiCallHandler(resource = it,state = _verifyOtpState)}.launchIn(viewModelScope)
    }

    /**
     * Resets only the verify state. The request-OTP state has its own reset.
     */
    fun resetApiState() {
        _verifyOtpState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }

    /**
     * Glide's disk-cache clearing blocks and must not run on the main thread, so it is moved to
     * the IO dispatcher.
     */
    private suspend fun clearGlideCache (context : Context) {
        withContext(Dispatchers.IO) {
            GlideApp.get(context).clearDiskCache()
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled if the ViewModel is cleared. The PDF folder is
     * deleted only after the Glide disk cache has finished clearing, because the two steps run in
     * sequence in one coroutine.
     */
    fun clearCache(context : Context) {
        viewModelScope.launch {
            clearGlideCache(context)
            Util.deletePdfFolder(context)
        }
    }

}
