/*
 * Shows a confirmation screen for a login token read from the launching intent, and sends that
 * token to the user view model when the next button is pressed. The button has two modes held in
 * `mode`. Each response from `confirmToken` goes through `showLoading`, which shows a spinner
 * while loading, closes the screen on success, and switches to rescan mode when the error code is
 * 403. In rescan mode the label, image and text change, and the next press opens the scanner
 * instead. Both click subscriptions live in `compositeDisposable` until `onDestroy`.
 */
package com.eldavel.ui

import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityQrCodeConfirmationBinding
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.SnackBarErrorMessage
import com.eldavel.presentation.UserViewModel
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject

class QRCodeConfirmationActivity : BaseActivity<ActivityQrCodeConfirmationBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityQrCodeConfirmationBinding =
        { ActivityQrCodeConfirmationBinding.inflate(it) }
    @Inject
    lateinit var userViewModel: UserViewModel
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null if the intent has no such extra, and is passed to `qrConfirmation` as it is.
     */
    private var token: String? = null
    /**
     * Decides what the next button does; only `showLoading` changes it.
     */
    private var mode = BUTTON_MODE_CONFIRM

    companion object {
        const val EXTRA_AUTH_TOKEN = "extra-auth-token"
        private const val BUTTON_MODE_CONFIRM = 1
        private const val BUTTON_MODE_RESCAN = 2
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        token = intent.getStringExtra(EXTRA_AUTH_TOKEN)
        // Binds the button so the later `showProgress` and `hideProgress` calls in `showLoading`
        // can swap its label for a spinner.
        bindProgressButton(binding.nextButton)
        compositeDisposable.add(
            binding.cancelButton.clicks().subscribe {
                finish()
            }
        )
        compositeDisposable.add(
            binding.nextButton.clicks().subscribe {
                if (mode == BUTTON_MODE_CONFIRM) {
                    // Disabled to block a second request while one is running; only the error
                    // branch of `confirmToken` enables it again, and success closes the screen.
                    binding.nextButton.isEnabled = false
                    confirmToken()
                } else {
                    // Finishing here keeps the expired-code screen off the back stack behind the
                    // scanner.
                    startActivity(intentFactory.createIntentQRCodeScannerActivity(this))
                    finish()
                }
            }
        )
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun confirmToken() {
        // Each press starts a new observation tied to this activity's lifecycle.
        userViewModel.qrConfirmation(token).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showLoading(true)
                }

                ResourceState.SUCCESS -> {
                    showLoading(false)
                    finish()
                }

                else -> {
                    binding.nextButton.isEnabled = true
                    if (it.errorMessage != null) {
                        // `errorCode` is null when there is no response, and `showLoading` treats
                        // that like any code other than 403.
                        val errorCode = (it.errorMessage as SnackBarErrorMessage).response?.code
                        showLoading(errorCode = errorCode)
                    }
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * Example: LOADING calls `showLoading(true)` and shows the spinner. SUCCESS calls
     * `showLoading(false)` with the default 200, so the mode is confirm and the label is "yes". An
     * error with code 403 sets rescan mode.
     */
    private fun showLoading(isLoading: Boolean = false, errorCode: Int? = 200) {
        if (isLoading) {
            binding.nextButton.showProgress {
                progressColorRes = R.color.white_container
            }
        } else {
            // 403 means the login QR code has expired, so the button switches to rescanning
            if (errorCode != 403) {
                mode = BUTTON_MODE_CONFIRM
                binding.nextButton.hideProgress(getString(R.string.action_yes))
            } else {
                mode = BUTTON_MODE_RESCAN
                binding.nextButton.hideProgress(getString(R.string.cta_request_new_login_qr_code))
                binding.imageView5.setImageResource(R.drawable.ic_expired_qr_code)
                binding.textView2.setText(getString(R.string.msg_expired_login_qr_code))
            }
        }
    }
}
