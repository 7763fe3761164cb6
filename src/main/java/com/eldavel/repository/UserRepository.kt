/*
 * Keeps the logged-in user and a few UI flags in PreferenceProvider and forwards every account,
 * login, notification and OTP call to EldaVelRestService. The older calls return RxJava Single and
 * the newer ones are suspend functions. Neither kind changes local state. The stored user is
 * shared state: saveUserData writes it, and loadLoggedUser and getUserData read it back, so login
 * results reach storage only when a caller passes them to saveUserData. Account removal takes two
 * calls, requestRemoveAccount and then verifyRemoveAccount, and both send the same type constant.
 */
package com.eldavel.repository

import io.reactivex.Single

import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.User
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.EditPersonalBody
import com.eldavel.rest.body.EditProfileBody
import com.eldavel.rest.body.GoogleLoginBody
import com.eldavel.rest.body.SendTokenBody
import com.eldavel.rest.body.SubscribeBody
import com.eldavel.rest.body.VerifyOtpEmailBody
import com.eldavel.rest.body.VerifyOtpPhoneNumberBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.EditPersonelResponse
import com.eldavel.rest.response.LoginResponse
import com.eldavel.rest.response.NavigationIndicatorResponse
import com.eldavel.rest.response.RequestRemoveResponse
import com.eldavel.rest.response.SubscribeNotificationResponse

import okhttp3.MultipartBody
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService,
    private val preferenceProvider: PreferenceProvider
) {

   /**
    * Only the user part of the response is stored. getUserData later wraps that user in a new
    * LoginResponse, so no other field survives the round trip.
    */
   fun saveUserData(loginResponse: LoginResponse) {
        this.preferenceProvider.loggedUser = loginResponse.user
    }

    /**
     * Returns null when no user has been saved yet. Use this for a safe check before calling
     * getUserData.
     */
    fun loadLoggedUser() : User? {
        return this.preferenceProvider.loggedUser
    }

    fun getUserData() : LoginResponse {
        // The non-null assertion throws NullPointerException when nothing is stored, so this must
        // only run after saveUserData has stored a user.
        val user = preferenceProvider.loggedUser!!
        return LoginResponse(user)
    }

    /**
     * This and the three setters below each overwrite one stored flag with the given value.
     * Nothing is read back or combined.
     */
    fun setAddAmaranFilterButton(bool: Boolean) {
        preferenceProvider.showAmaranFilterButton = bool
    }

    fun setAddAmaranTapakButton(bool: Boolean) {
        preferenceProvider.showAmaranTapakButton = bool
    }

    fun setAddArahanProgramButton(bool: Boolean) {
        preferenceProvider.showArahanProgramButton = bool
    }

    fun setAddArahanTapakButton(bool: Boolean) {
        preferenceProvider.showArahanTapakButton = bool
    }

    fun checkAllowQRLogin(): Boolean {
        val appConfig = preferenceProvider.appConfig
        // A missing app config counts as false, so QR login stays off until a config with
        // allowQrLogin set is stored.
        return appConfig?.allowQrLogin ?: false
    }

    /**
     * The LoginResponse is returned as it is. A caller that wants the user kept must pass it to
     * saveUserData, and the same holds for sendToken and both OTP verifications.
     */
    fun googleLogin(googleLoginBody: GoogleLoginBody): Single<LoginResponse> {
        return eldaVelRestService.googleSignIn(googleLoginBody)
    }

    fun editProfile(editProfileBody: EditProfileBody): Single<BaseResponse> {
        return eldaVelRestService.editProfile(editProfileBody)
    }

    /**
     * This is the suspend form of editProfile. Unlike the Single version it accepts a null body
     * and hands it to the service unchanged.
     */
    suspend fun editProfileFlow(editProfileBody: EditProfileBody?) : BaseResponse {
        return eldaVelRestService.editProfileFlow(editProfileBody)
    }

    fun logout(): Single<BaseResponse> {
        return eldaVelRestService.logout()
    }

    fun subscribeNotification(subscribeBody: SubscribeBody): Single<BaseResponse> {
        return eldaVelRestService.subscribeNotification(subscribeBody)
    }

    fun fetchSubscribeNotification(): Single<SubscribeNotificationResponse> {
        return eldaVelRestService.fetchSubscribeNotification()
    }

    fun deleteSubscribeNotification(param: Map<String, Int?>): Single<BaseResponse> {
        return eldaVelRestService.deleteSubscribeNotification(param)
    }

    fun qrConfirmation(mapBody: Map<String, String?>): Single<BaseResponse> {
        return eldaVelRestService.qrConfirmation(mapBody)
    }

    fun fetchNavigationIndicator(): Single<NavigationIndicatorResponse> {
        return eldaVelRestService.fetchNavigationIndicator()
    }

    fun uploadSignature(image: MultipartBody.Part): Single<BaseResponse> {
        return eldaVelRestService.uploadSignature(image)
    }

    suspend fun verifyOtpEmail(body: VerifyOtpEmailBody): LoginResponse {
        return eldaVelRestService.verifyOtpEmail(body)
    }

    suspend fun verifyOtpPhoneNumber(body: VerifyOtpPhoneNumberBody): LoginResponse {
        return eldaVelRestService.verifyOtpPhoneNumber(body)
    }

    /**
     * Starts account removal. The returned response comes before verifyRemoveAccount, which
     * completes the step with the same type.
     */
    suspend fun requestRemoveAccount(): RequestRemoveResponse {
        return eldaVelRestService.requestRemoveAccount(REMOVE_ACCOUNT_TYPE)
    }

    /**
     * This is the second removal step. The map goes to the service as given, with no keys added or
     * checked here.
     */
    suspend fun verifyRemoveAccount(map: Map<String, String>): BaseResponse {
        // The service's first parameter keeps its default value
        return eldaVelRestService.verifyRemoveAccount(REMOVE_ACCOUNT_TYPE, map)
    }

    suspend fun requestOtpEmail(map: Map<String?, String?>): BaseResponse {
        return eldaVelRestService.requestOtpEmail(map)
    }

    suspend fun requestOtpPhoneNumber(map: Map<String?, String?>): BaseResponse {
        return eldaVelRestService.requestOtpPhoneNumber(map)
    }

    fun sendToken(sendTokenBody: SendTokenBody): Single<LoginResponse> {
        return eldaVelRestService.sendToken(sendTokenBody)
    }

    fun editPersonal(editPersonalBody: EditPersonalBody): Single<EditPersonelResponse> {
        return eldaVelRestService.editPersonal(editPersonalBody)
    }

    companion object {
        /**
         * The type both remove-account steps send, so the confirmation matches the request.
         */
        private const val REMOVE_ACCOUNT_TYPE = "account"
    }
}
