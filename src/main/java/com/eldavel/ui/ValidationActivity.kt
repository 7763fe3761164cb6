/*
 * Shows a one-time-code entry screen that verifies a phone number or email in one of three flows:
 * signing in, removing the account, or a plain contact check. setupData reads the launch extras
 * into the flow fields, and sendOtpCode and sendRequestCode use those fields to pick one of three
 * view models. ScaffoldContent collects four API state flows, reacts to each success or error, and
 * resets each handled state so it is not handled twice. A 30-second countdown hides the resend
 * option until it reaches zero, and pressing resend starts the countdown again.
 */
package com.eldavel.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseScaffoldComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.LogoutEvent
import com.eldavel.presentation.RemoveAccountViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.presentation.ValidationViewModel
import com.eldavel.rest.body.CodeRequestBody
import com.eldavel.rest.body.VerifyCodeBody
import com.eldavel.rest.response.LoginResponse
import com.eldavel.ui.compose.CodeTextField
import com.eldavel.ui.compose.TextWithStyle
import com.eldavel.ui.compose.textMultiStyle
import com.eldavel.ui.fragment.ProfileFragment
import com.eldavel.util.Util
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class ValidationActivity : BaseScaffoldComposeActivity() {

    /**
     * Defaults to phone validation; setupData overwrites it from the extra, whose int is taken as
     * an index into ValidationMode.values(), so 0 means phone and 1 means email.
     */
    private var mode: ValidationMode = ValidationMode.PhoneValidation
    private lateinit var emailOrPhone: String
    /**
     * When true, both sending and verifying go through UserViewModel, and that choice is made
     * before isRemoveAccount is checked.
     */
    private var fromLogin: Boolean = false
    private var isRemoveAccount: Boolean = false
    /**
     * Read from the literal key "extra-deep-link"; when it is set, a successful login that needs
     * no onboarding opens this link instead of the main screen.
     */
    private var deepLink: String? = null

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    override fun setupData() {
        intent.let {
            mode = ValidationMode.values().get(it.getIntExtra(EXTRA_VALIDATION_MODE, 0))
            emailOrPhone = it.getStringExtra(EXTRA_EMAIL_OR_PHONE_NUMBER).orEmpty()
            fromLogin = it.getBooleanExtra(EXTRA_FROM_LOGIN, false)
            isRemoveAccount = it.getBooleanExtra(EXTRA_IS_REMOVE_ACCOUNT, false)
            // The flow fields must be filled here before title or ScaffoldContent read them; a
            // missing phone or email extra becomes an empty string, not null.
            deepLink = it.getStringExtra("extra-deep-link")
        }
    }

    @Inject
    lateinit var validationViewModel: ValidationViewModel
    @Inject
    lateinit var removeAccountViewModel: RemoveAccountViewModel
    @Inject
    lateinit var userViewModel: UserViewModel

    override fun title(): String {
        // The remove-account flow has its own title whatever the mode is.
        if (isRemoveAccount) return getString(R.string.remove_account_text)
        return when (mode) {
            ValidationMode.PhoneValidation -> getString(R.string.phone_verification_text)
            ValidationMode.EmailValidation -> getString(R.string.email_verification_text)
        }
    }

    @Composable
    override fun ScaffoldContent(padding: PaddingValues) {

        val apiState by validationViewModel.apiState.collectAsState()
        val verifyState by userViewModel.apiVerifyOtpState.collectAsState()
        val requestState by userViewModel.apiRequestOtpState.collectAsState()
        val removeAccApiState by removeAccountViewModel.apiState.collectAsState()

        // Remaining fraction of the countdown, for example 29000 / 30000 ≈ 0.967 after ten ticks.
        val progressValue = remember { mutableFloatStateOf(1f) }
        val duration = remember { mutableLongStateOf(30000) } // 30 seconds in milliseconds
        val currentTime = remember { mutableLongStateOf(duration.longValue) }
        val isTimerRunning = remember { mutableStateOf(true) }

        // Update the progress and remaining time
        LaunchedEffect(currentTime.longValue, isTimerRunning.value) {
            if (currentTime.longValue > 0 && isTimerRunning.value) {
                delay(100)
                currentTime.longValue -= 100
                progressValue.floatValue = currentTime.longValue.toFloat() / duration.longValue
            } else {
                isTimerRunning.value = false
                currentTime.longValue = duration.longValue
            }
        }

        // Runs again whenever any of the four request states changes. Each handled SUCCESS or
        // ERROR is reset through its view model, so the next run of this effect does not show the
        // same toast or error again.
        LaunchedEffect(apiState.state, verifyState.state, requestState.state,removeAccApiState.state) {
            // The shared progress bar stays visible while any of the four calls is loading.
            showProgressBar =
                apiState.state == ResourceState.LOADING || verifyState.state == ResourceState.LOADING || requestState.state == ResourceState.LOADING || removeAccApiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                val response = apiState.dataResponse
                Util.showToastMessage(this@ValidationActivity, response?.msg.orEmpty())
                validationViewModel.resetApiState()
                // Only a successful code check closes the screen, after telling the profile screen
                // through the event bus. A successful code request only shows its message.
                if (apiState.apiCallId == ValidationViewModel.ValidationCodeApiCallId.VerifyCode) {
                    EventBus.getDefault().post(ProfileFragment.ProfileEvent(true))
                    finish()
                }
            }
            // A login verification that returns no response body is reset without navigating
            // anywhere.
            if (verifyState.state == ResourceState.SUCCESS) {
                val response = verifyState.dataResponse
                if (response != null) {
                    navigateToNextPage(response)
                }
                userViewModel.resetApiState()
            }

            if(removeAccApiState.state == ResourceState.SUCCESS){
               // Only the remove-account check clears the login and posts the logout event. Other
               // successes of that view model are ignored here.
               if(removeAccApiState.apiCallId == RemoveAccountViewModel.RemoveAccountApiCallId.VerifyRemoveId){
                   backToLogin()
               }
            }

            if (requestState.state == ResourceState.SUCCESS) {
                val response = requestState.dataResponse
                Util.showToastMessage(this@ValidationActivity, response?.msg.orEmpty())
                userViewModel.resetRequestApiState()
            }

            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@ValidationActivity)
                validationViewModel.resetApiState()
            }
            if (verifyState.state == ResourceState.ERROR) {
                verifyState.errorMessage?.show(this@ValidationActivity)
                userViewModel.resetApiState()
            }

            if (requestState.state == ResourceState.ERROR) {
                requestState.errorMessage?.show(this@ValidationActivity)
                userViewModel.resetRequestApiState()
            }
            if(removeAccApiState.state == ResourceState.ERROR){
                removeAccApiState.errorMessage?.show(this@ValidationActivity)
                removeAccountViewModel.resetApiState()
            }

        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(start = 20.dp, end = 20.dp)
        ) {
            Text(
                text = textMultiStyle(
                    stringResource(R.string.enter_code_text, emailOrPhone),
                    listOf(
                        TextWithStyle(
                            emailOrPhone,
                            TextStyle(
                                color = Color.Black,
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    )
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp)
            )

            // Input is turned off, and drawn as an error, only from the verify, validation and
            // remove-account states; the resend request state affects neither.
            CodeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 30.dp),
                enable = apiState.state != ResourceState.LOADING && verifyState.state != ResourceState.LOADING && removeAccApiState.state != ResourceState.LOADING,
                error = apiState.state == ResourceState.ERROR || verifyState.state == ResourceState.ERROR || removeAccApiState.state == ResourceState.ERROR
            ) { text ->
                sendOtpCode(text)
            }

            // Whole seconds are shown with integer division, so 29900 ms reads as 29.
            if (isTimerRunning.value) {
                Text(
                    text = stringResource(R.string.seconds_text, (currentTime.longValue / 1000).toString()),
                    modifier = Modifier.padding(end = 5.dp),
                    textAlign = TextAlign.Center
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.resend_code_text),
                        modifier = Modifier.padding(end = 5.dp),
                        textAlign = TextAlign.Center
                    )
                    // Restarting the timer right after sending the request makes the effect above
                    // count down from 30000 again.
                    Button(onClick = {
                        sendRequestCode()
                        isTimerRunning.value = true
                    }
                    ) {
                    }
                }
            }

        }
    }

    /**
     * The flow checks go in a fixed order: login first, then account removal, then the plain
     * contact check, which is the only path that sends mode.verifyType and turns the code into an
     * Int.
     */
    private fun sendOtpCode(code: String) {
        if (fromLogin) {
            // Turns the validation mode into the matching login form mode so the login view model
            // knows whether emailOrPhone is a phone number or an email.
            val formMode =
            if(mode == ValidationMode.PhoneValidation) MobileLoginActivity.FormMode.PhoneNumberFormMode else MobileLoginActivity.FormMode.EmailFormMode
            userViewModel.verifyOtp(
                formMode, emailOrPhone, code
            )
        }else{
            if(isRemoveAccount){
                removeAccountViewModel.verifyRemoveAccount(code)
            }else{
                val verifyCodeBody = VerifyCodeBody(mode.verifyType, code.toInt(), emailOrPhone)
                validationViewModel.verifyCode(verifyCodeBody)
            }
        }
    }

    /**
     * Uses the same flow order as sendOtpCode. Account removal requests a new code without
     * emailOrPhone, and the contact check sends mode.requestType.
     */
    private fun sendRequestCode() {
        if (fromLogin) {
            val formMode =
                if(mode == ValidationMode.PhoneValidation) MobileLoginActivity.FormMode.PhoneNumberFormMode else MobileLoginActivity.FormMode.EmailFormMode
            userViewModel.requestOtp(formMode, emailOrPhone)
        }else if(isRemoveAccount){
            removeAccountViewModel.removeAccountRequest()
        }
        else{
            validationViewModel.codeRequest(CodeRequestBody(mode.requestType, emailOrPhone))
        }
    }

    /**
     * Called only after a successful login verification. Onboarding takes priority over the deep
     * link, and this screen finishes on every branch.
     */
    private fun navigateToNextPage(loginResponse: LoginResponse) {
        if (loginResponse.requireOnBoarding) {
            startActivity(intentFactory.createIntentOnboardingActivity(this)
                .apply {
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so Back cannot
                    // return to the login or code screens.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
        } else {
            if (deepLink == null) {
                startActivity(intentFactory.createIntentMainActivity(this).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            } else {
                // A deep link is opened through the intent factory's startActivities instead of a
                // single intent with cleared-task flags.
                intentFactory.createIntentForDeepLink(this, Uri.parse(deepLink), true)
                    .startActivities()
            }
        }
        finish()
    }

    /**
     * Clears the stored login first and then posts LogoutEvent, so any listener of that event sees
     * the user already logged out.
     */
    private fun backToLogin(){
        preferenceProvider.logout()
        EventBus.getDefault().post(LogoutEvent(true))
    }

    companion object {
        /**
         * Launchers must put these keys; the ordinal of a ValidationMode goes under
         * EXTRA_VALIDATION_MODE.
         */
        const val EXTRA_VALIDATION_MODE = "extra-validation-mode"
        const val EXTRA_EMAIL_OR_PHONE_NUMBER = "extra-email-or-phone-number"
        const val EXTRA_FROM_LOGIN = "extra-from-login"
        const val EXTRA_IS_REMOVE_ACCOUNT = "extra-is-remove-account"
    }

    /**
     * requestType is sent when a code is requested and verifyType when a code is checked, both on
     * the contact-check path only.
     */
    enum class ValidationMode(val requestType: String, val verifyType: String) {
        PhoneValidation("phone", "verify_phone"), EmailValidation("email","verify_email")
    }
}
