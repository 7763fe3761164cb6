/*
 * Collects an email address on a login screen, checks it against a pattern as the user types, and
 * turns the result into the next button's enabled state and colour. Tapping next fills the
 * confirmation text, locks the button and builds a login body from the email and this device's id.
 * A login Resource is handled by showing progress, showing an error and unlocking the form, moving
 * to the main screen, or switching the layout to a confirmation scene. Every Rx subscription goes
 * into one CompositeDisposable, which onDestroy disposes.
 */
package com.eldavel.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityEmailLoginBinding
import com.eldavel.databinding.ViewEmailLoginConfirmationBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.rest.body.EmailLoginBody
import com.eldavel.rest.response.LoginResponse
import com.eldavel.util.Util
import java.util.regex.Pattern
import javax.inject.Inject
import androidx.transition.AutoTransition
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class EmailLoginActivity : BaseActivity<ActivityEmailLoginBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityEmailLoginBinding =  { ActivityEmailLoginBinding.inflate(it) }
    private val compositeDisposable = CompositeDisposable()
    private lateinit var emailConfirmationScene: Scene
    @Inject
    lateinit var userViewModel: UserViewModel
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    /**
     * Assigned at the start of onCreate, before any click can reach executeEmailLogin; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var deviceId: String

    companion object{
        const val GMAIL_PACKAGE = "com.google.android.gm"
        const val EMAIL_REGEX = "[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = Util.getDeviceUniqueID(this)
        Timber.d("Device id : $deviceId")
        // binding.root is passed only for layout params (attachToRoot is false), so the view stays
        // off screen until the scene is entered.
        val emailConfirmationContainer = LayoutInflater.from(this).inflate(R.layout.view_email_login_confirmation,
            binding.root, false)
        val confirmationBinding = ViewEmailLoginConfirmationBinding.bind(emailConfirmationContainer)
        // Entering this scene replaces the children of rootContainer with the confirmation view.
        emailConfirmationScene = Scene(binding.rootContainer, emailConfirmationContainer)
        binding.emailEditText.requestFocus()
        // Text changes of the email field, without the initial value
        val emailChanges = binding.emailEditText.textChanges().skip(1L)
        // Repeated identical strings are dropped, so validation runs only when the text really
        // changes.
        val emailObservable = emailChanges
            .map(CharSequence::toString)
            .distinctUntilChanged()
        // With a single source, combineLatest emits once per email value; validateForm also sets
        // or clears the field error as a side effect.
        val formValidObservable = Observable.combineLatest(arrayOf(emailObservable)) { args ->
            val email = args[0] as String
            validateForm(email)
        }.distinctUntilChanged()
        compositeDisposable.add(formValidObservable.subscribe { formValid ->
            binding.nextButton.isEnabled = formValid
            // The disabled colour here is disabled_button, while enableForm(false) uses
            // colorLoginButtonDisabled.
            if(formValid) binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            else binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.disabled_button))
        })

        compositeDisposable.add(binding.nextButton.clicks().subscribe {
            // The text is read at click time, not taken from the validation stream.
            val emailString = binding.emailEditText.text.toString()
            confirmationBinding.instructionTextView.text = String.format(getString(R.string.email_check_instruction_format), emailString)
            // Locks the button against repeat taps; a later text change that flips validity
            // re-enables it through the subscription above.
            enableForm(false)
            executeEmailLogin(emailString)
        })

        compositeDisposable.add(binding.backButton.clicks().subscribe { finish() })

        compositeDisposable.add(confirmationBinding.closeButton.clicks().subscribe { finish() })

        compositeDisposable.add(confirmationBinding.openEmailButton.clicks().subscribe { openEmailApp() })
    }

    /**
     * Sets the enabled state and tint together, so the button's colour matches whether it can be
     * tapped.
     */
    private fun enableForm(enabled: Boolean){
        binding.nextButton.isEnabled = enabled
        if(enabled) binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
        else binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorLoginButtonDisabled))
    }

    override fun onDestroy() {
        // Disposing before super stops the text and click subscriptions before the activity is
        // torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun validateForm(email: String): Boolean {
        var valid = true
        val emailPattern = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE)
        // The empty check short-circuits, so an empty field is invalid and shows the error without
        // running the matcher.
        if(!(email.isNotEmpty() && emailPattern.matcher(email).matches())){
            binding.emailInputLayout.error = getString(R.string.please_enter_a_valid_email)
            valid = false
        }else binding.emailInputLayout.error = null
        return valid
    }

    private fun executeEmailLogin(email: String){
        // Only the request body is built here; no request is sent
        EmailLoginBody(email, deviceId)
    }

    private fun openEmailApp(){
        try{
            // If no launch intent exists, the method returns silently with no toast; the toast
            // shows only if startActivity throws.
            val intent = packageManager.getLaunchIntentForPackage(GMAIL_PACKAGE) ?: return
            startActivity(intent)
            finish()
        }
        catch (e: Exception){
            Util.showToastMessage(this, getString(R.string.cannot_find_other_email_app))
            Timber.d("cannot find any email app")
        }
    }

    private fun handleLoginData(resource: Resource<LoginResponse>?) {
        if (resource == null) return
        when (resource.status) {
            ResourceState.SUCCESS -> {
                hideProgress();
                resource.data?.let{ loginResponse ->
                    if (loginResponse.user == null) {
                        TransitionManager.go(emailConfirmationScene, AutoTransition())
                        return
                    }
                    preferenceProvider.loggedUser = loginResponse.user
                    val intent = intentFactory.createIntentMainActivity(this)
                    // Clearing the task removes this screen from the back stack, so Back from the
                    // main screen does not return to login.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            }
            ResourceState.LOADING -> showProgress()
            else -> {
                // Any status other than SUCCESS or LOADING hides progress, shows the error if
                // there is one, and unlocks the button.
                hideProgress()
                resource.errorMessage?.show(this)
                enableForm(true)
            }
        }
    }

    private fun showProgress(){
        binding.emailLoginProgressBar.visibility = View.VISIBLE
    }

    private fun hideProgress(){
        binding.emailLoginProgressBar.visibility = View.GONE
    }
}
