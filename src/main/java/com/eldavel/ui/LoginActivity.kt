/*
 * Shows a Compose login screen with phone, Google and email sign-in buttons and a language switch,
 * then routes the user on after a successful login. Phone and email open MobileLoginActivity in
 * the matching form mode and pass the deep link along. Google sign-in asks CredentialManager for a
 * credential, pulls out the Google ID token and posts it with the device id through
 * userViewModel.googleLogin. Each status that call emits goes to handleLoginData, which opens the
 * main screen or the deep link on success. The Compose state `loading` is shared by every path: it
 * shows the spinner and disables the login buttons.
 */
package com.eldavel.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialException
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Language
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.rest.body.GoogleLoginBody
import com.eldavel.rest.response.LoginResponse
import com.eldavel.util.LocaleManager
import com.eldavel.util.Util
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjector
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

class LoginActivity : BaseComposeActivity() {

    @Inject
    lateinit var userViewModel: UserViewModel

    /**
     * The Default dispatcher keeps this scope off the main thread, and SupervisorJob stops one
     * failed child from cancelling others launched later; only the credential clearing after a
     * failed Google login uses it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Inject
    lateinit var credentialManager: CredentialManager

    /**
     * Passed unchanged to getCredential on every Google attempt, so the options the sign-in sheet
     * offers come from whoever provides this request.
     */
    @Inject
    lateinit var credentialRequest: GetCredentialRequest

    /**
     * Assigned in setupData; sendGoogleSignInToken reads it, so setupData must have run first or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceId: String

    /**
     * Read from the launching intent; null sends a successful login to the main activity,
     * otherwise to this link, and it is forwarded to MobileLoginActivity for phone and email
     * logins.
     */
    private var deepLink: String? = null

    /**
     * Unregistered in onDestroy; the safe call makes that a no-op while it is still null.
     */
    private var senderLauncher: ActivityResultLauncher<*>? = null

    /**
     * Holds the last button pressed; the failure branch of handleLoginData reads it to decide
     * whether Google credential state should be cleared.
     */
    private var loginMode: LoginMode = LoginMode.GoogleMode

    /**
     * Compose state read by LoginScreen: true draws the spinner and sets enabled = false on all
     * three login buttons, so a second login cannot start mid-request.
     */
    private var loading by mutableStateOf(false)

    /**
     * Starts as Malay until onCreate reads the stored language, then changes only when a different
     * language is picked in the sheet. Being Compose state, a change recomposes LoginScreen.
     */
    private var langCode by mutableStateOf(LANG_CODE_MALAYSIA)

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Defaults to true and is replaced only when preferenceProvider.appConfig is non-null in
     * setupData.
     */
    private var useFirebasePhoneAuth = true

    /**
     * Copies the current configuration, swaps in the given locale and resolves the string through
     * a configuration context, so one string can be in another language without changing the
     * activity's locale; e.g. Locale("en") yields the English text even while resources are Malay.
     */
    private fun getLocaleString(resId: Int, locale: Locale): String {
        val conf = Configuration(resources.configuration)
        conf.setLocale(locale)
        val localizedCtx = createConfigurationContext(conf)
        return localizedCtx.getString(resId)
    }

    /**
     * Observing with the activity as lifecycle owner sends each emission (loading, success, error)
     * to handleLoginData; every call adds a new observer to the LiveData that googleLogin returns.
     */
    private fun sendGoogleSignInToken(token: String) {
        val body = GoogleLoginBody(token, deviceId)
        userViewModel.googleLogin(body).observe(this) {
            handleLoginData(it)
        }
    }

    /**
     * Logs a "LOGIN" analytics event whose "method" is "sms", "google" or "email", matching the
     * button pressed.
     */
    private fun sendEvent(method: String) {
        val bundle = Bundle().apply {
            putString("method", method)
        }
        FirebaseAnalytics.getInstance(this).logEvent("LOGIN", bundle)
    }

    /**
     * loading is set before launching so the buttons disable at once; getCredential suspends while
     * the system sign-in UI is shown, and a GetCredentialException such as a cancelled picker just
     * resets loading.
     */
    private fun signInWithGoogle(context: Context, scope: CoroutineScope) {
        loading = true
        scope.launch {
            try {
                val result = credentialManager.getCredential(
                    context = context,
                    request = credentialRequest
                )
                handleSignIn(result = result)
            } catch (e: GetCredentialException) {
                loading = false
            }
        }
    }

    /**
     * Accepts only a CustomCredential of the Google ID token type; any other credential, or token
     * data that fails to parse, stops the spinner and shows a message instead of calling the
     * server.
     */
    private fun handleSignIn(result: GetCredentialResponse) {
        when (val credential = result.credential) {
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // createFrom reads the token fields from the credential's data bundle and
                        // throws GoogleIdTokenParsingException if they are not valid.
                        val googleIdTokenCredential =
                            GoogleIdTokenCredential.createFrom(credential.data)
                        // Keeps loading true across the server call; handleLoginData clears it
                        // once a result arrives.
                        showProgress()
                        sendGoogleSignInToken(googleIdTokenCredential.idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        showProgress(false)
                        Util.showMessage(this, e.localizedMessage)
                    }
                } else {
                    showProgress(false)
                    Util.showMessage(this, getString(R.string.error_invalid_credential))
                }
            }
            else -> {
                showProgress(false)
                Util.showMessage(this, getString(R.string.error_invalid_credential))
            }
        }
    }

    /**
     * With no argument this turns the spinner on; callers pass false to stop it.
     */
    private fun showProgress(value: Boolean = true) {
        loading = value
    }

    override fun androidInjector(): AndroidInjector<Any> =
        dispatchingAndroidInjector

    /**
     * Turning off decor fitting before super.onCreate lets content draw behind the system bars,
     * which is why the top controls add statusBarsPadding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // Read before setContent so the first composition already uses the stored language.
        langCode = preferenceProvider.appLanguage
        setContent {
            val systemUiControl = rememberSystemUiController()
            val coroutineScope = rememberCoroutineScope()
            val context = LocalContext.current
            // SideEffect runs after every successful composition, so the transparent status bar
            // with dark icons is applied again after each recomposition.
            SideEffect {
                systemUiControl.setStatusBarColor(Color.Transparent, darkIcons = true)
            }
            LoginScreen(
                modifier = Modifier.fillMaxSize(),
                langCode = langCode,
                onChange = {
                    showLanguageSelection()
                },
                onLogin = {
                    when (it) {
                        // Records the mode and starts MobileLoginActivity in phone form; this
                        // activity stays open underneath it.
                        LoginMode.PhoneNumberMode -> {
                            loginMode = it
                            sendEvent("sms")
                            startActivity(
                                intentFactory.createIntentMobileLoginActivity(
                                    this,
                                    MobileLoginActivity.FormMode.PhoneNumberFormMode,
                                    deepLink
                                )
                            )
                        }
                        // Google sign-in uses the composition's coroutine scope, so the pending
                        // credential request is cancelled when the composition leaves.
                        LoginMode.GoogleMode -> {
                            loginMode = it
                            sendEvent("google")
                            signInWithGoogle(context, coroutineScope)
                        }
                        else -> {
                            loginMode = it
                            sendEvent("email")
                            startActivity(
                                intentFactory.createIntentMobileLoginActivity(
                                    this,
                                    MobileLoginActivity.FormMode.EmailFormMode,
                                    deepLink
                                )
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Null emissions are ignored; LOADING only turns the spinner on, and the other statuses finish
     * the request.
     */
    private fun handleLoginData(resource: Resource<LoginResponse>?) {
        if (resource == null) return
        when (resource.status) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                showProgress(false)
                // Without a deep link the main activity starts with NEW_TASK, CLEAR_TOP and
                // CLEAR_TASK, so the old task, this screen included, is cleared and Back cannot
                // return to login.
                if (deepLink == null) {
                    intentFactory.createIntentMainActivity(this).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(this)
                    }
                } else {
                    // The stored string is parsed into a Uri and handed to intentFactory;
                    // startActivities on the result launches the deep-link destination.
                    val data = Uri.parse(deepLink)
                    intentFactory.createIntentForDeepLink(this, data, true).startActivities()
                }
                // Runs after either success branch, so the login screen always closes after a
                // successful login.
                finish()
            }
            else -> {
                // Any status other than LOADING or SUCCESS counts as a failure: the spinner stops
                // and the error message, if any, is shown.
                showProgress(false)
                resource.errorMessage?.show(this)
                if (loginMode == LoginMode.GoogleMode) {
                    // Clear the stored credential state after a failed Google login
                    scope.launch {
                        try {
                            // Runs on the background scope, and a ClearCredentialException is
                            // swallowed, so a failed clear leaves the UI as it is.
                            credentialManager.clearCredentialState(ClearCredentialStateRequest())
                        } catch (e: ClearCredentialException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds two entries whose selected flag compares each code with the stored language, and
     * titles the sheet in that language; with "en" stored, the English entry is marked and the
     * title is English.
     */
    private fun showLanguageSelection() {
        val entries = arrayListOf(
            Language(1, getString(R.string.language_na), LANG_CODE_MALAYSIA, preferenceProvider.appLanguage == LANG_CODE_MALAYSIA),
            Language(2, getString(R.string.language_us), LANG_CODE_US, preferenceProvider.appLanguage == LANG_CODE_US)
        )
        ListBottomSheet.newInstance(
            states = entries,
            title = getLocaleString(R.string.label_language, Locale(preferenceProvider.appLanguage))
        ).apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<Language> {
                override fun onBottomSheetItemClicked(data: Language) {
                    // Picking the current language does nothing; a new one is written to
                    // preferences, to LocaleManager and to langCode, and the langCode write
                    // recomposes the screen.
                    if (preferenceProvider.appLanguage != data.languageCode) {
                        preferenceProvider.appLanguage = data.languageCode
                        LocaleManager.language = data.languageCode
                        langCode = data.languageCode
                    }
                }
            }
        }.show(supportFragmentManager, "bottom-sheet-language")
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the launcher is released while the activity is still
        // valid.
        senderLauncher?.unregister()
        super.onDestroy()
    }

    /**
     * Reads the launch inputs: the optional deep link, the phone-auth flag from the app config and
     * the device id sent with Google logins.
     */
    override fun setupData() {
        deepLink = intent.getStringExtra(EXTRA_FOR_DEEP_LINK)

        preferenceProvider.appConfig?.let {
            useFirebasePhoneAuth = it.useFirebasePhone
        }

        // The id is written to the debug log through Timber before it is stored.
        deviceId = Util.getDeviceUniqueID(this).also {
            Timber.d("Device id : $it")
        }
    }

    /**
     * The screen reads the activity's loading state directly but takes langCode as a parameter;
     * showEmailLogin is nullable and only true shows the email button, so null or false hide it.
     */
    @Composable
    fun LoginScreen(
        modifier: Modifier = Modifier,
        showEmailLogin: Boolean? = true,
        langCode: String,
        onChange: () -> Unit,
        onLogin: (LoginMode) -> Unit
    ) {

        // Three gradient stops at 0, 0.46 and 1 fill the whole box behind every other element.
        Box(
            modifier = modifier
                .background(
                    Brush.linearGradient(
                        0f to colorResource(id = R.color.login_gradient_start),
                        0.46f to colorResource(id = R.color.login_gradient_center),
                        1f to colorResource(id = R.color.login_gradient_end)
                    )
                )
        ) {
            // The spinner sits top-start, opposite the language button, and appears only while
            // loading is true.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = 30.dp, top = 15.dp)
                        .statusBarsPadding()
                        .align(Alignment.TopStart),
                    color = Color.White
                )
            }

            // Language switch in the top end corner
            Button(
                modifier = Modifier
                    .padding(top = 15.dp, end = 30.dp)
                    .statusBarsPadding()
                    .align(Alignment.TopEnd),
                onClick = onChange,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp)
            ) {
                // Only "ms" shows the language_na label; every other code shows language_us.
                Text(
                    text = stringResource(
                        id = if (langCode == LANG_CODE_MALAYSIA) R.string.language_na else R.string.language_us
                    ),
                    fontSize = 14.sp
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.icon),
                    contentDescription = "logo",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 40.dp)
                )

                // Locale.ROOT keeps the uppercasing the same on every device, whatever special
                // casing rules the device's language has.
                Text(
                    text = stringResource(id = R.string.app_name).uppercase(Locale.ROOT),
                    modifier = Modifier.padding(bottom = 5.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                // getLocaleString with Locale(langCode) follows the picked language as soon as
                // langCode changes, while stringResource texts such as the app name follow the
                // activity's own configuration.
                Text(
                    text = getLocaleString(R.string.login_description, Locale(langCode)),
                    color = Color.White
                )

                // The phone button carries the larger top padding, which sets the gap between the
                // description and the button group.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, top = 50.dp, end = 30.dp, bottom = 20.dp)
                        .height(45.dp),
                    onClick = {
                        onLogin(LoginMode.PhoneNumberMode)
                    },
                    enabled = !loading,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = Color.Black
                    ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp)
                ) {
                    Icon(
                        Icons.Default.Phone,
                        contentDescription = "phone"
                    )

                    Spacer(modifier = Modifier.width(24.dp))

                    Text(
                        text = getLocaleString(R.string.via_phone_number, Locale(langCode)),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, end = 30.dp, bottom = 20.dp)
                        .height(45.dp),
                    onClick = {
                        onLogin(LoginMode.GoogleMode)
                    },
                    enabled = !loading,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = Color.Black
                    ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp)
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.google_logo),
                        contentDescription = "google",
                    )

                    Spacer(modifier = Modifier.width(24.dp))

                    Text(
                        text = getLocaleString(R.string.via_google, Locale(langCode)),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // The strict comparison with true is needed because the parameter is a nullable
                // Boolean.
                if (showEmailLogin == true) {
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp, end = 30.dp, bottom = 20.dp)
                            .height(45.dp),
                        onClick = {
                            onLogin(LoginMode.EmailMode)
                        },
                        enabled = !loading,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp)
                    ) {
                        Icon(
                            Icons.Default.Email,
                            contentDescription = "email"
                        )

                        Spacer(modifier = Modifier.width(24.dp))

                        Text(
                            text = getLocaleString(R.string.via_email, Locale(langCode)),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }


    /**
     * Set by the onLogin callback in onCreate; its value picks the analytics label, the form mode
     * passed to MobileLoginActivity and whether a failed login clears credential state.
     */
    enum class LoginMode {
        PhoneNumberMode, GoogleMode, EmailMode
    }

    companion object {
        /**
         * Intent extra key that setupData reads to fill deepLink.
         */
        const val EXTRA_FOR_DEEP_LINK = "extra-deep-link"
        const val RC_ONE_TAP_SIGN_IN = 2021
        const val RC_GOOGLE_SIGN_IN = 2020
        /**
         * Language codes compared with preferenceProvider.appLanguage and passed to Locale to
         * localize strings.
         */
        const val LANG_CODE_MALAYSIA = "ms"
        const val COUNTRY_CODE_MALAYSIA = "MY"
        const val LANG_CODE_US = "en"
        const val COUNTRY_CODE_US = "US"
    }
}
